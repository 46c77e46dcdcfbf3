/*
 * Provides the form for creating or editing an appointment: fields are filled from a serialized
 * appointment in the fragment arguments, or from a static snapshot after a weight has been picked
 * on a separate screen. Pickers and dialogs write their results straight into the on-screen
 * labels, and Save reads those labels back, parses them into numbers and a date string, and stores
 * a new appointment through the data manager. When calendar sync is on and calendar permissions
 * are granted, Save also replaces the device calendar event. When sync is off for an appointment
 * that was opened for editing, Save removes the old event instead. Either way, Save then pops the
 * fragment off the back stack.
 */
package com.hp.pregnancy.lite_tab;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * One onClick handles every button and tappable row by comparing the clicked view against the
 * stored fields, so a new clickable row needs both a listener in initUI and a branch in onClick.
 */
public class AddAppointmentTabMe extends PregnancyFragment implements OnCheckedChangeListener,  OnValueChangeListener, OnClickListener {
	private TextView mHeadingText, mName,mProfession,mDate,mTime,mMyWeight,mBP,mBabyHeart,mSyncCalendar,mMyWeightText;
	private EditText mNameText,mNotesText;
	private Button mSaveBtn, mCancelBtn,mClearBtn;
	private RelativeLayout mProfessionTextLayout,mDateTextLayout,mTimeTextLayout,mMyWeightTextLayout,mBPTextLayout,mBabyHeartTextLayout;
	private Typeface tfLight;
	private PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * These labels are the form's real state: Save, the pickers and updateWeightStatus all read
	 * values back from their text, so the text formats written here are the formats the parsing
	 * code expects.
	 */
	TextView mProfessionText,mDateText,mTimeText,mBPText,mBabyHeartText;
	ToggleButton mSyncSwitch ;
	private InputMethodManager imm;
	/**
	 * Current calendar-sync choice; it is changed by the toggle handler and by setStaticTexts, and
	 * Save reads it to decide whether to add or delete a calendar event.
	 */
	boolean sync;
	private boolean alreadyLoaded=false;
	/**
	 * key stays 0 unless an appointment was passed in, and is handed unchanged to the saved
	 * appointment; heartRate 0 means no reading.
	 */
	private int key, heartRate;
	/**
	 * Shared by both number-picker dialogs and reassigned each time one opens, so the Select
	 * handlers read whichever picker was created last.
	 */
	NumberPicker np1, np2;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	/**
	 * Name and date of the appointment as it was loaded, kept apart from the editable text so the
	 * old calendar event can still be matched by its original title and start after the user edits
	 * them.
	 */
	String name;
	/**
	 * date holds the stored start as seconds in decimal text, or an empty string for a new
	 * appointment; weight uses "0.0" to mean no weight recorded.
	 */
	private String profession,bp,notes,weight,date,wtUnit;
	/**
	 * Holds the content URI returned by the last calendar event insert; its id is used to attach
	 * the reminder.
	 */
	private Uri uri_base;

	/**
	 * Static snapshot of the whole form, filled by updateWeightStatus; being static, it is visible
	 * to the next instance of this fragment that setStaticTexts runs in.
	 */
	private static String appName,appProfession,appWeight,appBp,appNotes, appDate, appTime;
	private static int appHeartRate;
	private static boolean appSync = false;
	private static boolean wtFlag=true;
	/**
	 * Set by updateWeightStatus and cleared by onCreateView once the snapshot has been restored,
	 * so the snapshot is applied to a single view creation only.
	 */
	private static boolean isWeightSelected=false;

	private View view;

	
	/**
	 * Callback contract carrying a weight string, declared for a component that reports a chosen
	 * weight back to this form.
	 */
	public interface OnClickUpdateInterface{
	    public void updateAddAppointmentFragment(String weight);
	}



	/**
	 * Must run before initUI, which uses the data manager to look up the weight unit.
	 */
	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());

	}

	/**
	 * Looks up every view, applies the light typeface with subpixel text, attaches this fragment
	 * as listener, reads the weight unit, and finally overwrites the defaults with the appointment
	 * from the arguments if one was passed.
	 */
	private void initUI() {
		alreadyLoaded = true;
		// Resets to the sentinel values setTexts checks for, so a blank form shows placeholders
		// rather than zeros.
		bp=""; notes=""; date=""; profession=""; name=""; weight="0.0"; key=0; heartRate=0;  sync=false;
		tfLight =  PregnancyConfiguration.getHelviticaLight(getActivity());
		mHeadingText = (TextView)view.findViewById(R.id.add_add_app_title);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mName = (TextView)view.findViewById(R.id.add_my_name);
		mName.setTypeface(tfLight);
		mName.setPaintFlags(mName.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mProfession = (TextView)view.findViewById(R.id.add_my_professioin);
		mProfession.setTypeface(tfLight);
		mProfession.setPaintFlags(mProfession.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mDate = (TextView)view.findViewById(R.id.add_my_date);
		mDate.setTypeface(tfLight);
		mDate.setPaintFlags(mDate.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mTime = (TextView)view.findViewById(R.id.add_my_time);
		mTime.setTypeface(tfLight);
		mTime.setPaintFlags(mTime.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mMyWeight = (TextView)view.findViewById(R.id.add_my_weight);
		mMyWeight.setTypeface(tfLight);
		mMyWeight.setPaintFlags(mMyWeight.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mBP = (TextView)view.findViewById(R.id.add_my_bp);
		mBP.setTypeface(tfLight);
		mBP.setPaintFlags(mBP.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mBabyHeart = (TextView)view.findViewById(R.id.add_my_heart);
		mBabyHeart.setTypeface(tfLight);
		mBabyHeart.setPaintFlags(mBabyHeart.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mSyncCalendar = (TextView)view.findViewById(R.id.add_sync_text);
		mSyncCalendar.setTypeface(tfLight);
		mSyncCalendar.setPaintFlags(mSyncCalendar.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		
		mProfessionText = (TextView)view.findViewById(R.id.add_my_profession_text);
		mProfessionText.setTypeface(tfLight);
		mProfessionText.setPaintFlags(mProfessionText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mDateText = (TextView)view.findViewById(R.id.add_my_date_text);
		mDateText.setTypeface(tfLight);
		mDateText.setPaintFlags(mDateText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mTimeText = (TextView)view.findViewById(R.id.add_my_time_text);
		mTimeText.setTypeface(tfLight);
		mTimeText.setPaintFlags(mTimeText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mMyWeightText = (TextView)view.findViewById(R.id.add_my_weight_text);
		mMyWeightText.setTypeface(tfLight);
		mMyWeightText.setPaintFlags(mMyWeightText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mBPText = (TextView)view.findViewById(R.id.add_my_bp_text);
		mBPText.setTypeface(tfLight);
		mBPText.setPaintFlags(mBPText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mBabyHeartText = (TextView)view.findViewById(R.id.add_my_heart_text);
		mBabyHeartText.setTypeface(tfLight);
		mBabyHeartText.setPaintFlags(mBabyHeartText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mNameText = (EditText)view.findViewById(R.id.add_my_name_text);
		mNameText.setTypeface(tfLight);
		mNameText.setPaintFlags(mNameText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mNotesText= (EditText)view.findViewById(R.id.add_my_description_text);
		mNotesText.setTypeface(tfLight);
		mNotesText.setPaintFlags(mNotesText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button)view.findViewById(R.id.add_apt_save_button);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mCancelBtn = (Button)view.findViewById(R.id.add_apt_cancel_button);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);

		mClearBtn = (Button)view.findViewById(R.id.add_my_clear_button);
		mClearBtn.setTypeface(tfLight);
		mClearBtn.setPaintFlags(mClearBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		mClearBtn.setOnClickListener(this);

		mProfessionTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_profession_text_layout);
		mProfessionTextLayout.setOnClickListener(this);
		
		mDateTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_date_text_layout);
		mDateTextLayout.setOnClickListener(this);
		
		mTimeTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_time_text_layout);
		mTimeTextLayout.setOnClickListener(this);
		
		mMyWeightTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_weight_text_layout);
		mMyWeightTextLayout.setOnClickListener(this);
		
		mBPTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_bp_text_layout);
		mBPTextLayout.setOnClickListener(this);
		
		mBabyHeartTextLayout = (RelativeLayout)view.findViewById(R.id.add_my_heart_text_layout);
		mBabyHeartTextLayout.setOnClickListener(this);
		

		mSyncSwitch = (ToggleButton)view.findViewById(R.id.add_sync_toggle);
		mSyncSwitch.setOnCheckedChangeListener(this);
		// Normalizes the stored unit to lower case, so a stored "KG" becomes "kg"; the
		// case-sensitive switch in setTexts only matches the three lower-case forms, and any other
		// value is left as it is.
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyAppDataManager);
		if (!wtUnit.equalsIgnoreCase("")) {
			switch (wtUnit.toLowerCase()) {
				case "kg":
					wtUnit = "kg";
					break;
				case "lb":
					wtUnit = "lb";
					break;
				case "st":
					wtUnit = "st";
					break;
			}
		}

		Bundle bundle = getArguments();
		// An empty or missing bundle means a new appointment, and the defaults above remain in
		// place.
		if(bundle != null && !bundle.isEmpty()){
			MyAppointment alarmDetailObject = (MyAppointment) bundle.getSerializable("MY_APPOINTMENTS_MODEL");
			name = alarmDetailObject.getName();
			profession = alarmDetailObject.getProfession();
			date=alarmDetailObject.getDate();
			notes = alarmDetailObject.getNote();
			// Blood pressure becomes "high/low" text; an appointment with no reading gives "0/0",
			// which setTexts treats as empty.
			bp = alarmDetailObject.getBloodHigh() + "/" + alarmDetailObject.getBloodLow();
			heartRate = alarmDetailObject.getHeartRate();
			// The model keeps weight in kilograms; setTexts converts it to the display unit later.
			weight = String.valueOf(alarmDetailObject.getWeightKg());
			sync = alarmDetailObject.getSync();
			key = alarmDetailObject.getKey();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_add_appointment_tab_me, container,false);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());

		// Keeps the soft keyboard hidden when the form first appears, even though the name field
		// can take focus.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);


		initDB();
		initUI();
		// After a weight was chosen, the form is rebuilt from the static snapshot so earlier
		// unsaved edits are not lost; otherwise it is filled from the instance fields set by
		// initUI.
		if(isWeightSelected){
			setStaticTexts();
			isWeightSelected = false;
		} else {
			setTexts();
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState == null && !alreadyLoaded) {
			alreadyLoaded = true;
		}
	}

	/**
	 * Copies the loaded or default values into the views, leaving a view at its layout text
	 * whenever its field holds the empty sentinel.
	 */
	public void setTexts(){
		if(name.length()!=0){
			mNameText.setText(name);
		}
		if(profession.length()==0){
			mProfessionText.setText(getResources().getString(R.string.prof_details));
		}else{
			mProfessionText.setText(profession);
		}
		// Only a recorded weight is shown, converted from kilograms to the user's unit; for
		// example, with unit "kg" a value of "65.123456" is cut to its first five characters,
		// "65.12", before " " and the kilogram label are added.
		if(!weight.equals("0.0")){
			switch (wtUnit) {
				case "lb":
					mMyWeightText.setText(PregnancyAppUtils.kgToLbs(weight) + " " + getResources().getString(R.string.lbs_initial));
					break;
				case "kg":
					if (weight.length()>5){
						weight = weight.substring(0,5);
					}
					mMyWeightText.setText(weight + " " + getResources().getString(R.string.kg_initial));
					break;
				case "st":
					mMyWeightText.setText(PregnancyAppUtils.kgToStones(weight) + " " + getResources().getString(R.string.lbs_initial));
					break;
			}
		}
		// Skips the "0/0" built in initUI for an appointment with no blood pressure.
		if(!bp.equals("0/0")){
			mBPText.setText(String.valueOf(bp));
		}
		if(heartRate!=0){
			mBabyHeartText.setText(String.valueOf(heartRate));
		}
		if(sync){
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_on);
		}else{
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_off);
		}
		// A new appointment shows the current date and time; an edited one converts its seconds
		// value to milliseconds and shows it in the same dd-MM-yyyy and hh:mm formats that Save
		// and the pickers parse.
		if(date.length()==0){
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			String currentDateandTime = sdf.format(new Date());
			mDateText.setText(currentDateandTime);
			SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
			String currentTime = sdf1.format(new Date());
			mTimeText.setText(currentTime);
		}else{
			Calendar calendar = Calendar.getInstance();
			// stored date is in seconds
			calendar.setTimeInMillis(Long.parseLong(date)*1000);
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			String dateString = df.format(calendar.getTime());
			mDateText.setText(dateString);
			mTimeText.setText(DateTimeUtils.getDateTimeFromCalender(calendar, "hh:mm aa"));
		}
		if(notes.length()>0){
			mNotesText.setText(notes);
		}
	}

	/**
	 * Restores the snapshot taken by updateWeightStatus; appWeight is the weight text already
	 * formatted for display, and a heart rate of 0 becomes an empty field.
	 */
	public void setStaticTexts(){
		mNameText.setText(appName);
		mProfessionText.setText(appProfession);
		mMyWeightText.setText(appWeight);
		mBPText.setText(appBp);
		mBabyHeartText.setText((appHeartRate==0)?"":String.valueOf(appHeartRate));
		if(appSync){
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_on);
		}else{
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_off);
		}
		// The sync flag is restored along with the toggle background, since Save reads the flag
		// and not the toggle.
		sync = appSync;
		mDateText.setText(appDate);
		mTimeText.setText(appTime);
		mNotesText.setText(appNotes);
	}

	/**
	 * Flips the sync state from the stored flag rather than from isChecked, and shows the state
	 * through the toggle's background drawable.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Turning sync on first asks for calendar read and write permission under request code 5,
		// and the flag is set only when both are granted; denial shows an explanation and leaves
		// sync off. Turning sync off needs no permission.
		if(!sync){

			((LandingScreenPhoneActivity)getActivity()).requestListOfPermissions(new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR},5, new PermissionResultListener() {
				@Override
				public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
					sync = true;
					mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_on);
				}

				@Override
				public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
					PregnancyAppUtils.displayCustomPermissionMessage(getActivity(), new String[]{getActivity().getResources().getString(R.string.permission_calender_manifest)},"fragment");
					mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_off);
					sync = false;
				}
			});


		} else {

			mSyncSwitch.setBackgroundResource(R.drawable.toggle_onoff_off);
			sync = false;
		}

	}

	/**
	 * Writes the appointment into the device calendar: first deletes the event created for the
	 * originally loaded appointment, then inserts a one-hour event in the first calendar the
	 * provider returns, plus a reminder.
	 */
	public void addEvent(){

		//DELETE ALREADY SCHEDULED EVENT
		if (name.length()>0 && date.length()>0){
			ContentResolver cr = getActivity().getContentResolver();
			Uri uri = Uri.parse("content://com.android.calendar/events");
			Calendar oldStart = Calendar.getInstance();
			oldStart.setTimeInMillis(Long.parseLong(date)*1000);
			oldStart.set(Calendar.SECOND, 0);
			oldStart.set(Calendar.MILLISECOND, 0);
			String selection = "title"+"=? AND "+CalendarContract.Events.DTSTART+"=?";
			String[] selectionArgs = new String[] {name, String.valueOf(oldStart.getTimeInMillis())};
			cr.delete(uri, selection, selectionArgs);
		}

		ContentResolver contentResolver = getActivity().getContentResolver();

		long calID = 0;
		// All calendars are queried without a filter, and only the first row is used; if there are
		// none, no event is inserted.
		Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);

		Calendar c = Calendar.getInstance();
		String dateCalendar = mDateText.getText().toString();

		String timeCalendar = mTimeText.getText().toString();

		// The start is rebuilt from the displayed date and time labels, for example "dd-MM-yyyy"
		// followed by "09:30 AM", so any picker changes not yet saved elsewhere are included.
		Calendar calendarFromLocalDate = PregnancyAppUtils.getCalendarFromLocalDate(dateCalendar+" "+timeCalendar,"dd-MM-yyyy hh:mm aa");
		long startTime = calendarFromLocalDate.getTimeInMillis();
		// Each event lasts one hour: 60 * 60 * 1000 = 3,600,000 milliseconds after the start.
		long endTime = startTime +60 * 60 * 1000;
		int reminderTime=0;
		c.setTimeInMillis(calendarFromLocalDate.getTimeInMillis());

		if (cursor.moveToFirst()) {
			calID = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events.CALENDAR_ID, calID);
			// The title comes from the edited name field, while the delete above used the original
			// name, so renaming an appointment still removes its old event.
			values.put(CalendarContract.Events.TITLE, mNameText.getText().toString());
			values.put(CalendarContract.Events.DESCRIPTION, getResources().getString(R.string.calendar_profession,mProfessionText.getText().toString(),mNotesText.getText().toString()));
			values.put(CalendarContract.Events.DTSTART, startTime);
			values.put(CalendarContract.Events.DTEND, endTime);
			// The time zone is taken from the default calendar instance, whose zone matches the
			// one the start time was parsed in.
			values.put(CalendarContract.Events.EVENT_TIMEZONE, c.getTimeZone().getDisplayName());
			values.put(CalendarContract.Events.HAS_ALARM, 1);

			uri_base = getActivity().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
			// The new event's id is taken from the inserted URI so the reminder row can refer to
			// it.
			long eventID = ContentUris.parseId(uri_base);

			ContentValues reminders = new ContentValues();
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

			// A reminder of 0 minutes raises the alert at the event's start time.
			reminders.put(CalendarContract.Reminders.MINUTES, reminderTime);
			getActivity().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
		}
	}


	/**
	 * Picker values are read only when the user presses Select, so intermediate changes need no
	 * handling.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
	}

	/**
	 * Shows a 1 to 299 picker for the baby's heart rate, starting from the shown value or 130 when
	 * the field is empty; Select writes the value into the label, while Cancel leaves it
	 * unchanged.
	 */
	public void heartRatePicker() {
		LayoutInflater li = LayoutInflater.from(getActivity());

		View promptsView = li.inflate(R.layout.pregnancy_numberpicker, null);
		final Button btn = (Button) promptsView.findViewById(R.id.select_date_picker_btn);
		String titleText = getResources().getString(R.string.add_my_heart);
		np1 = (NumberPicker) promptsView.findViewById(R.id.np1);
		np1.setMaxValue(299);
		np1.setMinValue(1);
		np1.setWrapSelectorWheel(false);
		np1.setOnValueChangedListener(this);
		// The label only ever holds digits written by this picker or by setTexts, so parsing it
		// back as an integer is expected to succeed.
		if(mBabyHeartText.getText().toString().length()>0){
			np1.setValue(Integer.valueOf(mBabyHeartText.getText().toString()));
		}else{
			np1.setValue(130);
		}
		AlertDialogStub.numberPickerDialog(getActivity(), titleText, promptsView, getResources().getString(R.string.select),
				new OnClickListener() {
					@Override
					public void onClick (View v){
						np1.clearFocus();
						String s = String.valueOf(np1.getValue());
						mBabyHeartText.setText(s);
						AlertDialogStub.dismiss();
					}
				}, getResources().getString(R.string.cancel_letter), new OnClickListener() {
					@Override
					public void onClick (View v){
						np1.clearFocus();
						AlertDialogStub.dismiss();
					}
				}, false).show();
	}

	/**
	 * Routes clicks from the buttons and the tappable rows; the keyboard is hidden before any step
	 * that leaves the text fields, so it does not stay open over a dialog or the next screen.
	 */
	@Override
	public void onClick(View v) {
		if (v == mSaveBtn) {
			imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
			// A blank or whitespace-only name stops the save with an alert, and nothing is stored.
			if (mNameText.getText().toString().trim().length() == 0) {
				displayAlertDialog(getResources().getString(R.string.to_do), getResources().getString(R.string.empty_name_dialog), getResources().getString(R.string.ok));
			}else{

				// Re-expresses the displayed dd-MM-yyyy date as yyyy-MM-dd, the date part of the
				// stored appointment string.
				Calendar c = PregnancyAppUtils.getCalendarFromLocalDate(mDateText.getText().toString(), "dd-MM-yyyy");
				int para_year = c.get(Calendar.YEAR);
				int para_month = c.get(Calendar.MONTH);
				int para_date = c.get(Calendar.DAY_OF_MONTH);
				String date1=PregnancyAppUtils.ConstructDate(para_date, para_month, para_year, "yyyy-MM-dd");
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
				SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");

				// The stored string is the date, an underscore and the time, such as
				// "yyyy-MM-dd_09:30 AM"; the parse and format with the same pattern only normalize
				// the time text, and on a parse error the raw label text stays in place.
				String formatteddate1= date1+"_"+mTimeText.getText();
				try {
					 formatteddate1= date1+"_"+sdf1.format(sdf.parse(""+mTimeText.getText()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				int bloodHigh=0, bloodLow=0, babyHeartRate=0;
				Double wtFinal=0.0;
				// Blood pressure text "high/low" is split on the slash, so "120/80" gives
				// bloodHigh 120 and bloodLow 80; an empty field saves both as 0.
				if(mBPText.getText().toString().length()>0){
					String[] bp_split = mBPText.getText().toString().split("/");
					bloodHigh=Integer.valueOf(bp_split[0]);
					bloodLow=Integer.valueOf(bp_split[1]);
				}
				// Weight is always saved in kilograms: pound text is passed whole to the
				// converter, kilogram text keeps its first space-separated token, and any other
				// unit is read as stones from token 0 and pounds from token 2, converted to pounds
				// and then to kilograms.
				if(mMyWeightText.getText().toString().length()>0){
					if (wtUnit.equalsIgnoreCase("LB")) {
						wtFinal = Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mMyWeightText.getText().toString()));
					} else if (wtUnit.equalsIgnoreCase("KG")) {
						// For example "65.12 kg" splits on spaces into "65.12" and "kg", and 65.12
						// is saved.
						String[] kg_split=mMyWeightText.getText().toString().split(" ");
						wtFinal=Double.valueOf(kg_split[0]);
					} else {
						// This branch needs at least three space-separated tokens with an integer
						// third token, the stones format the weight label is given.
						String[] kg_split=mMyWeightText.getText().toString().split(" ");

						wtFinal = Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(PregnancyAppUtils.stonesToLbs(kg_split[0], Integer.parseInt(kg_split[2]))));
					}
				}
				if(mBabyHeartText.getText().toString().length()>0){
					babyHeartRate=Integer.valueOf(mBabyHeartText.getText().toString());
				}
				// The trailing 0 and the key (0 for a new appointment) are passed straight to the
				// model; the data manager decides how the record is stored.
				MyAppointment myAppointment = new MyAppointment(key,mNameText.getText().toString(),
						mProfessionText.getText().toString(), formatteddate1, bloodLow, bloodHigh, babyHeartRate, wtFinal,
						mNotesText.getText().toString(), sync, 0);
				mPregnancyAppDataManager.addAppointment(myAppointment);

				// The permission request runs again at save time because the calendar work happens
				// here; if permission is denied the appointment is still saved, only without a
				// calendar change.
				if(sync){
					((LandingScreenPhoneActivity)getActivity()).requestListOfPermissions(new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR},5, new PermissionResultListener() {
						@Override
						public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {

							addEvent();
						}

						@Override
						public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

						}
					});
				}else {

					// With sync off, an appointment that was opened for editing has its calendar
					// event removed by title and start.
					if (name.length()>0 && date.length()>0){
						((LandingScreenPhoneActivity)getActivity()).requestListOfPermissions(new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR},5, new PermissionResultListener() {
							@Override
							public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
								// The permission result can arrive after the back stack has been
								// popped below, so the fragment may no longer be attached by then.
								if (getActivity()!=null) {
									ContentResolver cr = getActivity().getContentResolver();
									Uri uri = Uri.parse("content://com.android.calendar/events");
									Calendar oldStart = Calendar.getInstance();
									oldStart.setTimeInMillis(Long.parseLong(date)*1000);
									oldStart.set(Calendar.SECOND, 0);
									oldStart.set(Calendar.MILLISECOND, 0);
									String selection = "title" + "=? AND " + CalendarContract.Events.DTSTART + "=?";
									String[] selectionArgs = new String[]{name, String.valueOf(oldStart.getTimeInMillis())};
									cr.delete(uri, selection, selectionArgs);
								}

							}

							@Override
							public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

							}
						});


					}
				}
				// The form closes right after storing, without waiting for the permission result
				// or the calendar work.
				getFragmentManager().popBackStack();

			}


		}else if(v == mCancelBtn){
			imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
			// Cancel discards all edits by leaving the screen without storing anything.
			getFragmentManager().popBackStack();

		}else if(v == mClearBtn){
			// Clear empties only the notes field.
			mNotesText.setText("");

		} else if (v == mProfessionTextLayout) {
			imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
			displayProfessions();

		} else if (v == mDateTextLayout) {
			displayDatePicker();

		} else if (v == mTimeTextLayout) {
			displayTimePicker();

		} else if (v == mMyWeightTextLayout) {
			imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
			// Opens the weight screen in this fragment's own container and adds it to the back
			// stack, so Back returns to the form.
			SelectWeightFragment sWeightFrgment = new SelectWeightFragment();
			Bundle bundle = new Bundle();
			String wtOppUnit;
			// The weight screen receives an empty string when no weight is shown, just the number
			// for pounds or kilograms (for "65.12 kg" it gets "65.12"), and the full label text
			// for stones.
			if (mMyWeightText.getText().toString().length()==0){
				wtOppUnit = "";
			}else {
				if (wtUnit.equalsIgnoreCase("lb") || wtUnit.equalsIgnoreCase("kg")) {
					wtOppUnit = mMyWeightText.getText().toString().split(" ")[0];
				}else {
					wtOppUnit = mMyWeightText.getText().toString();
				}
			}
			bundle.putString("Weight", wtOppUnit);
			sWeightFrgment.setArguments(bundle);
			FragmentTransaction t = getFragmentManager().beginTransaction();
			t.replace(getId(), sWeightFrgment, "Select Weight");
			t.addToBackStack("Select Weight");
			t.commit();

		} else if (v == mBPTextLayout) {
			showBpPicker();

		} else if (v == mBabyHeartTextLayout) {
			heartRatePicker();

		}
	}

	/**
	 * Shows two 1 to 299 pickers for blood pressure, starting from the shown "high/low" value or
	 * from 120 and 80 when the field is empty; Select writes the result back in the same
	 * "high/low" form that Save splits.
	 */
	public void showBpPicker() {
		LayoutInflater li = LayoutInflater.from(getActivity());

		View promptsView = li.inflate(R.layout.pregnancy_number_picker_two, null);
		final Button btn = (Button) promptsView.findViewById(R.id.select_date_picker_btn);
		String titleText = getResources().getString(R.string.bp);
		np1 = (NumberPicker) promptsView.findViewById(R.id.np1);
		np1.setMaxValue(299);
		np1.setMinValue(1);
		np1.setWrapSelectorWheel(false);
		np1.setOnValueChangedListener(this);
		np2 = (NumberPicker) promptsView.findViewById(R.id.np2);
		np2.setMaxValue(299);
		np2.setMinValue(1);
		np2.setWrapSelectorWheel(false);
		np2.setOnValueChangedListener(this);
		if(mBPText.getText().toString().length()>0){
			String[] bp = mBPText.getText().toString().split("/");
			np1.setValue(Integer.valueOf(bp[0]));
			np2.setValue(Integer.valueOf(bp[1]));
		}else{
			np1.setValue(120);
			np2.setValue(80);
		}
		// Focus is cleared first so a value typed into a picker's text box is committed before
		// getValue is read.
		AlertDialogStub.numberPickerDialog(getActivity(), titleText, promptsView, getResources().getString(R.string.select),
			new OnClickListener() {
				@Override
				public void onClick (View v){
					np1.clearFocus();
					np2.clearFocus();
					String s = String.valueOf(np1.getValue());
					String s1 = String.valueOf(np2.getValue());
					mBPText.setText(s + "/" + s1);
					AlertDialogStub.dismiss();
				}
			}, getResources().getString(R.string.cancel_letter), new OnClickListener() {
				@Override
				public void onClick (View v){
					np1.clearFocus();
					np2.clearFocus();
					AlertDialogStub.dismiss();
				}
			}, false).show();
	}

	/**
	 * Lists the profession strings in a single-choice dialog; the chosen index is looked up in the
	 * same array resource, and the string is written into the profession label.
	 */
	private void displayProfessions() {
		final String[] sizes = getResources().getStringArray(R.array.professions);
		AlertDialogStub.CreateRadioButtionDialog(getActivity(), getResources().getString(R.string.choose_profession_title), mProfessionText,
			getResources().getString(R.string.select), new RadioButtionDialogClickListener() {
				@Override
				public void onRadioButtionDialogClickListener(View view, int index) {
					mProfessionText.setText(sizes[index]);
					AlertDialogStub.dismiss();
				}
			}, R.array.professions);
		AlertDialogStub.show();
	}


	/**
	 * Opens the date picker at the displayed date, or at today when the label is empty, and writes
	 * the chosen date back as dd-MM-yyyy.
	 */
	private void displayDatePicker() {
		int year;
		int month;
		int day;
		String s = mDateText.getText().toString();
		if (s.length() == 0) {
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		} else {

			Calendar calendarFromLocalDate = PregnancyAppUtils.getCalendarFromLocalDate(s, "dd-MM-yyyy");
			// The month is passed through unchanged: both Calendar and the picker count months
			// from zero.
			month = calendarFromLocalDate.get(Calendar.MONTH);
			day = calendarFromLocalDate.get(Calendar.DAY_OF_MONTH);
			year = calendarFromLocalDate.get(Calendar.YEAR);

		}
		com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = new com.wdullaer.materialdatetimepicker.date.DatePickerDialog();

		com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener onDateSetListener;
		onDateSetListener = new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
				Calendar cal = Calendar.getInstance();
				cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
				mDateText.setText(PregnancyAppUtils.ConstructDate(dayOfMonth, monthOfYear, year, "dd-MM-yyyy"));
			}
		};
		datePickerDialog.initialize(onDateSetListener, year, month, day);
		datePickerDialog.show(getActivity().getFragmentManager(), "datepicker");

	}

	/**
	 * Opens a 12-hour time picker at the displayed time, falling back to midnight if the label
	 * cannot be parsed as "hh:mm a".
	 */
	private void displayTimePicker() {
		int hourOfDay;
		int minute;
		String s = mTimeText.getText().toString();

			hourOfDay = 0;
			minute = 0;

			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
			Date date = null;

			try {
				date = sdf.parse(s);
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				// The 12-hour text is turned into a 24-hour hour for the picker, so "02:15 PM"
				// gives hour 14 and minute 15.
				hourOfDay = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		Calendar now = Calendar.getInstance();
		com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePicker = new com.wdullaer.materialdatetimepicker.time.TimePickerDialog();
		com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSetListener = new com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(com.wdullaer.materialdatetimepicker.time.RadialPickerLayout view, int hourOfDay, int minute, int second) {
				// Only the hour and minute are taken from the picker, and just the formatted time
				// is kept.
				Calendar c = Calendar.getInstance();
				c.set(Calendar.HOUR_OF_DAY, hourOfDay);
				c.set(Calendar.MINUTE, minute);
				mTimeText.setText(DateTimeUtils.getDateTimeFromCalender(c, "hh:mm aa"));
			}
		};
		// The trailing false keeps the picker in 12-hour mode, which matches the "hh:mm aa" text
		// that is written back.
		timePicker.initialize(onTimeSetListener, hourOfDay, minute, 0, false);
		timePicker.show(getActivity().getFragmentManager(), "timepicker");
	}

	/**
	 * Shows a one-button alert whose button only dismisses it.
	 */
	private void displayAlertDialog(String title, String message, String yesbtn) {
		AlertDialogStub.getAlertDialog(getActivity(), title, message, yesbtn, new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
			}
		});
		AlertDialogStub.show();
	}

	/**
	 * Saves every current form value, with the newly chosen weight text, into the static snapshot
	 * and sets the flag, so the next onCreateView restores the form through setStaticTexts and not
	 * from the arguments.
	 */
	public void updateWeightStatus(String wt) {
		isWeightSelected = true;
		appName = mNameText.getText().toString();
		appProfession = mProfessionText.getText().toString();
		appWeight = wt;
		appBp = mBPText.getText().toString();
		// An empty heart rate field is stored as 0, which setStaticTexts turns back into an empty
		// field.
		appHeartRate = (mBabyHeartText.getText().toString().trim().length()==0)?0:Integer.parseInt(mBabyHeartText.getText().toString());
		appNotes = mNotesText.getText().toString();
		appDate = mDateText.getText().toString();
		appTime = mTimeText.getText().toString();
		appSync = sync;
	}


}
