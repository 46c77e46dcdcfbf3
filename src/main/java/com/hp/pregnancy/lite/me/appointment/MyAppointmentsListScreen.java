/*
 * Lists the saved appointments in a RecyclerView and reloads them from the database on every
 * resume. Swiping a row goes through the touch-helper callback to onItemDelete. That method
 * removes the row from the list only, keeps it in mLastDeleted and shows a snackbar with an undo
 * action. Undo puts the row back. Any other dismissal calls deleteAppointment, which removes the
 * database record and, for synced appointments, the matching calendar event. Swiping stays off
 * from the delete until the snackbar is dismissed, so only one deletion is pending at a time. The
 * add button opens the add screen, or a disclaimer first. The info button shows help in a web
 * view.
 */
package com.hp.pregnancy.lite.me.appointment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.adapter.me.appointments.AppointmentListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite_tab.AddAppointmentTabMe;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

public class MyAppointmentsListScreen extends PregnancyFragment implements OnClickListener, PregnancyAppConstants,OnItemClickListener, ItemTouchHelperAdapter {


	private View mMainView;
	private Typeface tfLight;
	private TextView headingText,centerText;
	private ImageView mAddItem;
	private ImageView mInfoBtn;
	private Dialog  helpDialog;
	private RelativeLayout topLayout;
	private ListView helpListView;
	private PregnancyAppDataManager mPregnancyDataManager;
	private PregnancyAppSharedPrefs mAppPrefs;
	private ArrayList lstInfo;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private RecyclerView mAppointmentsRecylerView;
	private AppointmentListAdapter appointmentListAdapter;
	private ArrayList appointmentDetails = new ArrayList();
	private Fragment parentFragment;
	private ItemTouchHelper mItemTouchHelper;
	SimpleItemTouchHelperCallback callback;
	/**
	 * Holds the one appointment removed from the list whose database delete waits for the snackbar
	 * to close.
	 */
	MyAppointment mLastDeleted;

	/**
	 * Deletes the record by key. For synced appointments it also removes calendar events whose
	 * title and start equal the appointment's, which needs both calendar permissions. A denied
	 * permission leaves the calendar event in place.
	 */
	final void deleteAppointment(
			final MyAppointment appointment) {
		// The record is removed before permission is asked, so a denial still deletes the stored
		// appointment.
		mPregnancyDataManager.deleteAppointmentRecord(appointment.getKey());

		if(appointment.getSync() && getActivity()!=null) {
			LandingScreenPhoneActivity landingScreenPhoneActivity = (LandingScreenPhoneActivity) getActivity();
			landingScreenPhoneActivity.requestListOfPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 5, new PermissionResultListener() {
				@Override
				public void onAllPermissionsGranted(int requestCode, String[] perms, int[] grantResults) {
					// The cast applies before the division, so the stored date is truncated to
					// whole seconds, floored to the minute and turned into milliseconds. For
					// example, "1490000123" becomes 1490000123 / 60 = 24833335, and × 60000 =
					// 1490000100000.
					getActivity().getContentResolver().delete(Uri.parse("content://com.android.calendar/events"),
							CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
							new String[]{appointment.getName(), String.valueOf((long) Double.parseDouble(appointment.getDate())/60*60000)});
				}

				@Override
				public void onPermissionDenied(int requestCode, String[] deniedPermissionse, int[] grantResults) {

				}
			});
		}
	}

	/**
	 * The adapter is given the appointmentDetails list object itself, which is why getData refills
	 * that object instead of replacing it. The swipe callback gets this fragment as its adapter,
	 * and long-press dragging is off.
	 */
	private void initUI()
	{
		topLayout = (RelativeLayout) mMainView.findViewById(R.id.topLayout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		headingText = (TextView) mMainView.findViewById(R.id.heading_text);
		headingText.setTypeface(tfLight);
		headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		centerText = (TextView) mMainView.findViewById(R.id.CenterText);
		centerText.setTypeface(tfLight);
		centerText.setPaintFlags(centerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		 mAddItem = (ImageView) mMainView.findViewById(R.id.iv_add_item);
		 mAddItem.setOnClickListener(this);

		//info button-on click of the button show list of info
		mInfoBtn = (ImageView) mMainView.findViewById(R.id.info_imgBtn);		
		mInfoBtn.setOnClickListener(this);


		mAppointmentsRecylerView = (RecyclerView) mMainView
				.findViewById(R.id.rv_appointment_list);
		mAppointmentsRecylerView.setLayoutManager(new LinearLayoutManager(
				getActivity()));
		appointmentListAdapter = new AppointmentListAdapter(this, appointmentDetails);
		callback = new SimpleItemTouchHelperCallback(this);
		callback.setLongPressDragEnabled(false);
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(mAppointmentsRecylerView);

		mAppointmentsRecylerView.setAdapter(appointmentListAdapter);

	}

	/**
	 * The host activity builds the tablet help popup and owns its web view and spinner. Those
	 * references are copied here before the info page loads.
	 */
	private void showHelpPopUp()
	{
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoBtn,MyAppointmentsListScreen.this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_appointments.html");
	}

	@SuppressWarnings("deprecation")
	private void startWebView(String url) {
		// The file name is prefixed with the folder chosen for the device locale.
		String newUrl = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;

		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loadUrl keeps followed links inside this web view.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Hides the spinner once the page has loaded, the reverse of onPageStarted.
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}
		});

		WebSettings settings = ((PregnancyActivity)getActivity()).mMainWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(newUrl);

	}

	/**
	 * The position is already a list index, because showSnackbar receives the adapter position
	 * minus one.
	 */
	final void undoDelete(int position) {
		appointmentDetails.add(position, mLastDeleted);
		appointmentListAdapter.notifyItemInserted(position);
		appointmentListAdapter.notifyDataSetChanged();
		callback.setSwipeEnabled(true);
	}

	void getData()
	{
		// Refilling the list in place keeps it the same object the adapter reads.
		if(appointmentDetails==null){
			appointmentDetails = mPregnancyDataManager.getAllMyAppointments();
		}else{
			appointmentDetails.clear();
			appointmentDetails.addAll(mPregnancyDataManager.getAllMyAppointments());
		}

		appointmentListAdapter.notifyDataSetChanged();
	}

	public void initListVisibility(){
		// With no appointments, the centre text takes the place of the list.
		if (appointmentDetails.size()==0) {
			centerText.setVisibility(View.VISIBLE);
			mAppointmentsRecylerView.setVisibility(View.GONE);
		} else {
			mAppointmentsRecylerView.setVisibility(View.VISIBLE);
			centerText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == mAddItem)
		{
			// The disclaimer appears instead of the add screen while the data manager says to show
			// it for "doctorvisit" and the shown flag in preferences is still false.
			if(mPregnancyDataManager.wheatherToShowDisclaimer("doctorvisit") && 
					!mAppPrefs.getAppPrefs().getBoolean("is_disclaimer_shown", false))
			{
				PregnancyAppUtils.displayDisclaimerDialog("Appointments", getActivity());
			}
			else
			{
				 // A tablet shows the add form as a fragment in the right pane; a phone starts a
				 // separate activity.
				 if (LandingScreenPhoneActivity.isTablet(getActivity())) {
					replaceFragment(getFragmentManager(), new AddAppointmentTabMe(), R.id.rightFrameLayout, null, "AddAppointmentTag");
				} else {
					Intent myIntent = new Intent(getActivity(), AddAppointmentScreen.class);
					LandingScreenPhoneActivity.isDbBackupNeeded = false;
					getActivity().startActivity(myIntent);
				}
			}
		}
		else if(v==mInfoBtn)
		{
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				// On a phone the help file name goes to HelpViewScreen in the "filename" extra.
				Bundle bundle = new Bundle();
				bundle.putString("filename",  "Info_appointments.html");        	
				Intent myIntent = new Intent(getActivity(), HelpViewScreen.class);
				myIntent.putExtras(bundle);        	
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(myIntent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater flater, ViewGroup container,Bundle savedInstanceState) {		
		// Inflates with an inflater rethemed by the agendaTextView style, so the views in this
		// layout take that style.
		mMainView = flater
				.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.agendaTextView))
				.inflate(R.layout.activity_my_appointments_list_screen, container, false);
		mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		initUI();
		return mMainView;
	}

	/**
	 * Handles a tap in the tablet help list. The file name is read from the host's list at that
	 * position, the local help references are cleared, and the host rebuilds the help view before
	 * the chosen file loads.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		String fileName = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
		mMainWebView=null;
		progressDialog=null;
		 helpListView=null;
		 lstInfo=null;
		((PregnancyActivity)getActivity()).initHelpView(MyAppointmentsListScreen.this);
		startWebView(fileName);
	}

	/**
	 * The adapter position is one ahead of the list index: swiping position 3 removes index 2.
	 * Swiping is turned off until the snackbar closes, so mLastDeleted is not overwritten.
	 */
	public void onItemDelete(int position) {
		callback.setSwipeEnabled(false);
		mLastDeleted = (MyAppointment) appointmentDetails.get(position - 1);
		appointmentDetails.remove(position - 1);
		appointmentListAdapter.notifyItemRemoved(position - 1);
		showSnackbar(position - 1);
		appointmentListAdapter.notifyDataSetChanged();

	}

	public void onItemDismiss(int position) {

	}

	/**
	 * Returning false rejects every move.
	 */
	public boolean onItemMove(int fromPosition, int toPosition) {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("Appointments");
		// Reloading here picks up appointments added on the add screen once the user returns.
		getData();
	}

	/**
	 * The undo action and the dismiss callback both use this list index and mLastDeleted.
	 */
	public void showSnackbar(final int position) {
		final Snackbar snackbar = Snackbar.make(
				mMainView.findViewById(R.id.rl_fragment_my_appointment),
				R.string.lbl_deleted, Snackbar.LENGTH_SHORT).setAction(
				R.string.lbl_undo, new OnClickListener() {
					@Override
					public void onClick(View v) {
						undoDelete(position);
					}
				}).setCallback(new Snackbar.Callback() {

					@Override
					public void onDismissed(Snackbar snackbar, int event) {
						Log.e("Dismissed", "position : " + position);
						// A timeout, a swipe or a newer snackbar replacing this one all commit the
						// delete. Only a tap on undo, which reports DISMISS_EVENT_ACTION, keeps
						// the record.
						if (event != DISMISS_EVENT_ACTION) {
							deleteAppointment(mLastDeleted);
						}
						super.onDismissed(snackbar, event);
						// Swiping comes back on after every dismissal, including one after undo.
						callback.setSwipeEnabled(true);
					}
				});

		View view = snackbar.getView();
		// The snackbar message view is looked up by the design library's snackbar_text id and
		// shown in white.
		TextView txtv = (TextView) view.findViewById(R.id.snackbar_text);
		txtv.setTextColor(Color.WHITE);
		snackbar.show();
	}

	
}
