/*
 * Shows two menu rows, questions and appointments, and opens the matching list fragment when one
 * is tapped. On a tablet the new fragment goes into the right-hand pane; on a phone the questions
 * screen goes into the me pane. The class can also write one appointment to the device calendar.
 * saveEventToCalendar first asks the host activity for read and write calendar permission, and
 * only a full grant runs addEvent. addEvent removes older events with the same title, then inserts
 * a one-hour event into the first calendar the provider returns.
 */
package com.hp.pregnancy.lite.me.appointment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.appointment.questions.MyQuestionsScreen;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AppointmentScreen extends PregnancyFragment implements OnClickListener{

	private View mMainView;
	private TextView mHeadingText;
	private RelativeLayout mMyQuestionsLayout;
	private RelativeLayout mMyAppointmentsLayout;
	private PregnancyAppDataManager mPregnancyDataManager;
	private TextView mMyQuestionsText;
	private TextView mMyAppointmentsText;
	private ArrayList appointmentDetails = new ArrayList();

	/**
	 * addEvent reads these values, so they must be set before it runs; a null name throws at its
	 * length check.
	 */
	private String date, name, profession, notes, time;
	private boolean sync;

	/**
	 * Needs mMainView to be inflated first. It styles the three labels with the light typeface,
	 * routes both rows to onClick, and loads every stored appointment through the shared data
	 * manager.
	 */
	private void initUI()
	{

		Typeface tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

		mHeadingText = (TextView) mMainView.findViewById(R.id.heading_text);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mMyQuestionsText = (TextView) mMainView.findViewById(R.id.MyQuestionsText);
		mMyQuestionsText.setTypeface(tfLight);
		mMyQuestionsText.setPaintFlags(mMyQuestionsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mMyAppointmentsText = (TextView) mMainView.findViewById(R.id.MyAppointmentsText);
		mMyAppointmentsText.setTypeface(tfLight);
		mMyAppointmentsText.setPaintFlags(mMyAppointmentsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mMyQuestionsLayout = (RelativeLayout) mMainView.findViewById(R.id.MyQuestions_layout);
		mMyQuestionsLayout.setOnClickListener(this);
		mMyAppointmentsLayout = (RelativeLayout) mMainView.findViewById(R.id.MyAppointment_layout);
		mMyAppointmentsLayout.setOnClickListener(this);
		mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		appointmentDetails = mPregnancyDataManager.getAllMyAppointments();
		Calendar dateTime = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

	}

	/**
	 * The host must be a LandingScreenPhoneActivity, or the cast throws. A denial does nothing, so
	 * no event is written.
	 */
	private void saveEventToCalendar() {

		LandingScreenPhoneActivity landingScreenPhoneActivity = (LandingScreenPhoneActivity) getActivity();
		landingScreenPhoneActivity.requestListOfPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 5, new PermissionResultListener() {

			@Override
			public void onAllPermissionsGranted(int requestCode, String[] perms, int[] grantResults) {
				addEvent();
			}
			@Override
			public void onPermissionDenied(int requestCode, String[] deniedPermissionse, int[] grantResults) {

			}
		});
	}

	public void addEvent() {

		// Deletes every event in every calendar whose title equals the name, so saving the same
		// appointment again replaces its event instead of adding a second one. An empty name skips
		// the delete, which keeps events with an empty title.
		if(name.length()>0)
		{
			getActivity().getContentResolver().delete(Uri.parse("content://com.android.calendar/events"),
					CalendarContract.Events.TITLE+"=?", new String[]{name});

		}

		ContentResolver cr = getActivity().getContentResolver();
		Uri cl = CalendarContract.Calendars.CONTENT_URI;
		// Queries every calendar with all columns, no filter and no sort order.
		Cursor calCursor = cr.query(cl, null, null, null, null);

		final Calendar c = Calendar.getInstance();

		// Get dateTime as input (30-03-2196 10:11 AM)
		// set calendar time
		Calendar calendar = PregnancyAppUtils.getCalendarFromLocalDate(date + " " +time,"dd-MM-yyyy hh:mm aa");

		// 3,600,000 ms is 60 min × 60 s × 1000 ms.
		int defaultDuration = 3600000; // 1 hour

		// the event lasts one hour from its start
		long start = calendar.getTimeInMillis();
		// For a start of 1,000,000,000 ms, the end is 1,003,600,000 ms.
		long end = start+defaultDuration;

		// the event goes into the first calendar found
		if (calCursor.moveToFirst()) {
			// Only the first row of the cursor supplies the calendar id. If the query returns no
			// rows, the block is skipped and no event is inserted.
			long calID =  calCursor.getLong(
					calCursor.getColumnIndex(CalendarContract.Calendars._ID));


			ContentValues values = new ContentValues();

			values.put(CalendarContract.Events.CALENDAR_ID, calID);
			values.put(CalendarContract.Events.TITLE, name);
			// The description comes from a string resource filled with profession and notes, in
			// that order.
			values.put(CalendarContract.Events.DESCRIPTION, getResources().getString(R.string.appointment_desc, profession,notes));
			values.put(CalendarContract.Events.DTSTART, start);
			values.put(CalendarContract.Events.DTEND, end);
			values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getDisplayName());
			// A value of 1 marks the event as having reminders.
			values.put(CalendarContract.Events.HAS_ALARM, 1);

			// now save the event
			Uri uri = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
		}

	}

	@Override
	public void onClick(View v) {

		if(v==mMyQuestionsLayout)
		{
			if(LandingScreenPhoneActivity.isTablet(getActivity())){
				replaceFragment(getFragmentManager(), new MyQuestionsScreen(), R.id.rightFrameLayout, null, null);
			}else{
				replaceFragment(getFragmentManager(), new MyQuestionsScreen(), R.id.meFrameLayout, null, null);
			}

		}
		else if (v==mMyAppointmentsLayout)
		{
			MyAppointmentsListScreen k = new MyAppointmentsListScreen();
			getFragmentManager().beginTransaction();

			// The tablet branch puts the list in the right pane under the tag "Appointments". The
			// phone branch uses the two-argument replaceFragment overload.
			if(LandingScreenPhoneActivity.isTablet(getActivity())){
				replaceFragment(getFragmentManager(), k, R.id.rightFrameLayout, null, "Appointments");
			}else{
				replaceFragment(getFragmentManager(), k);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflates without attaching to the container, as a fragment must. initUI runs next
		// because it looks up views in mMainView.
		mMainView = inflater.inflate(R.layout.activity_appointment, container,false);
		initUI();
		return mMainView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the screen name to analytics each time the fragment becomes visible.
		AnalyticsManager.setScreen("Appointments");
	}

}
