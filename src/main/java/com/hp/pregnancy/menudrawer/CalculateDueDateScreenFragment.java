/*
 * Lets the user set the due date by picking either the last period date or the conception date,
 * and keeps all three dates on screen consistent with each other. onCreateView wires up the views,
 * then fills the three fields from the stored "DueDate" preference. Each picker has its own
 * listener class, which writes the new due date millis into time, sets isDateChanged and refreshes
 * the other two fields. Save commits both preferences. When online with a logged-in ParseUser, it
 * also uploads duedate in the background, and a callback closes the screen when that finishes. The
 * progress dialog field is shared with those callbacks and is dismissed on pause and destroy.
 */
package com.hp.pregnancy.menudrawer;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.ParseUser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This is the CalculateDueDateScreenFragment class
 *<p>
 *     Calculated due date from two options
 * </p>
 */
public class CalculateDueDateScreenFragment extends BaseFragmentWithDrawer implements PregnancyAppConstants,AdapterView.OnItemClickListener {
    /**
     * Fragment tag used when showing either date picker.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private RelativeLayout mLastPeriodLayout, mConceptionLayout;
    private Button mSaveBtn, mCancelBtn;
    /**
     * These are package-private so the date-set listener classes can rewrite them after a pick.
     */
    TextView mLastPeriodDate, mConceptionDate, mDueDate;
    private PregnancyAppDataManager mPregnancyAppDataManager;

    /**
     * Uptime in ms of the last accepted click, compared in onClick to drop rapid repeats.
     */
    private long mLastClickTime = 0;
    /**
     * Due date in epoch millis at local midnight, written by the date-set listeners and saved as
     * the "DueDate" preference and the ParseUser duedate.
     */
    long time;
    /**
     * Starts false in initDefaultValues and becomes true only when a picker delivers a date; it
     * decides whether saving writes anything or just leaves.
     */
    Boolean isDateChanged;
    /**
     * Progress dialog shown during the Parse save; the save callbacks, onPause and onDestroy
     * dismiss it.
     */
    ProgressDialog dialog;
    private String currentTime;
    private View view;
    private WebView mMainWebView;
    private ImageView progressDialog;
    private FragmentActivity mContext;
    private PregnancyAppSharedPrefs mAppPrefs;

    /**
     * Resets the change state and derives the displayed dates from the stored due date string,
     * which holds epoch millis as text. For the LMP and conception fields, a missing or empty
     * stored value falls back to the current time.
     */
    private void initDefaultValues() {

        isDateChanged = false;
        mLastClickTime = 0;
        currentTime = "" + System.currentTimeMillis();
        String mDueDateStr = "";
        if(mAppPrefs.getAppPrefs().getString("DueDate", currentTime) != null && mAppPrefs.getAppPrefs().getString("DueDate", currentTime).length() > 0 )
        mDueDateStr = mAppPrefs.getAppPrefs().getString("DueDate", currentTime);
        else
            mDueDateStr = currentTime;

        // The due date millis are formatted to a date string, converted to the LMP date, then
        // formatted again for display; the conception field below follows the same path with
        // DueDateToDOC.
        mLastPeriodDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.DueDateToLMP(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(mDueDateStr)))));
        mConceptionDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.DueDateToDOC(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(mDueDateStr)))));
        mDueDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs().getString("DueDate", currentTime))));
    }

    /**
     * Finds the views in the inflated layout and routes clicks from both date rows, both buttons
     * and the activity's info button to onClick. Needs view already set and a
     * LandingScreenPhoneActivity host, and must run before initDefaultValues, which writes into
     * the TextViews found here.
     */
    private void initUI() {
        //Font
        Typeface mHelveticaLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        ((LandingScreenPhoneActivity)getActivity()).mBackIcon.setVisibility(View.GONE);

        ((LandingScreenPhoneActivity)getActivity()).info_btn.setOnClickListener(this);


        mLastPeriodLayout = (RelativeLayout) view.findViewById(R.id.last_period_layout);
        mLastPeriodLayout.setOnClickListener(this);
        mConceptionLayout = (RelativeLayout) view.findViewById(R.id.conception_layout);
        mConceptionLayout.setOnClickListener(this);

        mLastPeriodDate = (TextView) view.findViewById(R.id.last_period_date);
        mConceptionDate = (TextView) view.findViewById(R.id.conception_date);
        mDueDate = (TextView) view.findViewById(R.id.due_date);

        mSaveBtn = (Button) view.findViewById(R.id.save_btn);

        mSaveBtn.setTypeface(mHelveticaLight);
        // ORs in subpixel text positioning, keeping the existing paint flags.
        mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
        mSaveBtn.setOnClickListener(this);


        mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);

        mCancelBtn.setTypeface(mHelveticaLight);
        mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
        mCancelBtn.setOnClickListener(this);
    }

    /**
     * Opens the LMP picker at the date currently shown, or at today when the field is empty,
     * limited to the range LMPMinDate to LMPMaxDate.
     */
    private void displayDatePickerPeriod() {
        int year = 0, month = 0, day = 0;
        String date = mLastPeriodDate.getText().toString();
        if (date.length() == 0) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);

        } else {
            // Parses the displayed text back into a Calendar; Calendar.MONTH is zero-based, the
            // form the picker's initialize takes.
            final Calendar c = PregnancyAppUtils.getCalendarFromLocalDate(date, null);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            year = c.get(Calendar.YEAR);

        }
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        CalculateDueDateScreenFragmentLmpDateSetListener mDateSetListener = new CalculateDueDateScreenFragmentLmpDateSetListener(this);
        datePickerDialog.initialize(mDateSetListener,year, month, day);

        Date minDate = PregnancyAppUtils.LMPMinDate().getTime();
        // Formatting the bound as "MMM dd, yyyy" and parsing it back drops the time of day, so the
        // limit falls at local midnight of that date; if parsing fails, the unrounded date is
        // kept.
        DateFormat startDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        String start_Date = startDateFormat.format(minDate);

        try {

            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MMM dd, yyyy", Locale.getDefault());
            minDate = sdf.parse(start_Date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(minDate);

        datePickerDialog.setMinDate(minCal);

        Date maxDate = PregnancyAppUtils.LMPMaxDate().getTime();
        String max_start = startDateFormat.format(maxDate);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MMM dd, yyyy", Locale.getDefault());
            maxDate = sdf.parse(max_start);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(maxDate);

        datePickerDialog.setMaxDate(maxCal);

        // The picker is shown through the host's platform FragmentManager, not the support one
        // that the rest of the class pops.
        android.app.FragmentManager fragmentManager = mContext.getFragmentManager();

        datePickerDialog.show(fragmentManager, DATEPICKER_TAG);
    }

    /**
     * Mirrors the LMP picker for the conception field, bounded by DOCMinDate and DOCMaxDate, with
     * the conception listener receiving the pick.
     */
    private void displayDatePickerConception() {
        int year = 0, month = 0, day = 0;
        String date = mConceptionDate.getText().toString();
        if (date.length() == 0) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            final Calendar c = PregnancyAppUtils.getCalendarFromLocalDate(date, null);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            year = c.get(Calendar.YEAR);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        CalculateDueDateScreenFragmentConceptionDateSetListener mDateSetListener = new CalculateDueDateScreenFragmentConceptionDateSetListener(this);
        datePickerDialog.initialize(mDateSetListener,year, month, day);

        Date minDate = PregnancyAppUtils.DOCMinDate().getTime();
        DateFormat startDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        String start_Date = startDateFormat.format(minDate);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MMM dd, yyyy", Locale.getDefault());
            minDate = sdf.parse(start_Date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(minDate);

        datePickerDialog.setMinDate(minCal);

        Date maxDate = PregnancyAppUtils.DOCMaxDate().getTime();
        String max_start = startDateFormat.format(maxDate);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MMM dd, yyyy", Locale.getDefault());
            maxDate = sdf.parse(max_start);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(maxDate);

        datePickerDialog.setMaxDate(maxCal);

        android.app.FragmentManager fragmentManager = mContext.getFragmentManager();

        datePickerDialog.show(fragmentManager, DATEPICKER_TAG);

    }

    @Override
    public void onResume() {
        super.onResume();

        if(((LandingScreenPhoneActivity)getActivity()).mHeaderTitle != null){
            ((LandingScreenPhoneActivity)getActivity()).mHeaderTitle.setText(getString(R.string.due_date_header));
        }
        if(((LandingScreenPhoneActivity)getActivity()).mHeaderView != null){
            ((LandingScreenPhoneActivity)getActivity()).mHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Ignore clicks that come too quickly after the previous one
        if (SystemClock.elapsedRealtime()- mLastClickTime  <= CONST_LAST_CLICK_TIME) {
            return;
        }
        // The time is recorded only for accepted clicks, so a burst of taps is measured from the
        // first one that got through.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v == mLastPeriodLayout) {
            displayDatePickerPeriod();
        } else if (v == mConceptionLayout) {
            displayDatePickerConception();

        }
        else if (v.getId() == R.id.info_btn_toggle || v.getId() == R.id.info_btn) {

            // On tablets the help opens as a popup inside the activity; on phones a HelpViewScreen
            // activity is started with the help file name in the "filename" extra.
            if (getActivity() != null && LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle b = new Bundle();
                b.putString("filename","Info_pregnancysettings.html");

                Intent helpView = new Intent(mContext, HelpViewScreen.class);
                helpView.putExtras(b);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                startActivity(helpView);
            }

        } else if (v == mSaveBtn) {
            // If nothing was picked since the screen opened, saving just closes the screen.
            if (isDateChanged) {
                // Both preferences are committed before the network check, so the new date stays
                // stored locally even offline, where the network alert is shown and the screen
                // stays open.
                mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                mAppPrefs.getAppPrefs().edit().putString("DueDate", time + "").commit();
                if (PregnancyAppDelegate.isNetworkAvailable(mContext)) {
                    dialog = ProgressDialog.show(mContext, null, getResources().getString(R.string.saving_profile));
                    ParseUser user = ParseUser.getCurrentUser();
                    if ((null != user)) {
                        // time + "" and Long.valueOf turn the same millis back into a Date.
                        user.put("duedate", new Date(Long.valueOf(time + "")));

                        // The callback dismisses the progress dialog and pops this screen whether
                        // the save succeeded or failed.
                        user.saveInBackground(new CalculateDueDateScreenFragmentSaveAndPopCallback(this));

                    } else {
                        // With no logged-in user, the date is kept only locally and the screen
                        // closes at once.
                        if (null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        mContext.getSupportFragmentManager().popBackStack();

                    }

                } else {
                    PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                }

            } else {

                mContext.getSupportFragmentManager().popBackStack();
            }

        } else if (v == mCancelBtn) {
            // Any IllegalStateException from popBackStack is logged and the screen stays open.
            try{
                mContext.getSupportFragmentManager().popBackStack();
            }catch (IllegalStateException e){
                    e.printStackTrace();
            }

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters: initializeResources comes first because initDefaultValues reads mAppPrefs,
     * then initUI finds the TextViews, then initDefaultValues fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.due_date_layout, container, false);
        initializeResources();
        initUI();
        initDefaultValues();
        return view;
    }

    private void initializeResources() {

        // The cast requires the host to be a FragmentActivity.
        mContext = (FragmentActivity) getContext();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
        mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(mContext);
    }

    /**
     * Dismisses the progress dialog and any alert before pausing, so neither outlives the visible
     * screen.
     */
    @Override
    public void onPause() {

        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialogStub.dismiss();
        super.onPause();
    }

    /**
     * Repeats the dismissal, catching a dialog shown after onPause, for example by a save callback
     * that ran while the fragment was still added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialogStub.dismiss();
    }


    /**
     * Reached from save paths, including Parse callbacks; the activity and isAdded check keep it
     * from calling getResources once the fragment is detached. The OK button only dismisses the
     * alert, so the screen stays open.
     */
    final void displaySavedDueDateDialog() {
        if (getActivity() != null && isAdded()) {
            AlertDialogStub.getAlertDialog(
                    mContext, getResources()
                            .getString(R.string.due_date_header), getResources().getString(R.string.due_date_updated),
                    getResources().getString(R.string.alert_ok_button), new CalculateDueDateScreenFragmentAlertOkClickListener(this)).show();
        }
    }

    /**
     * Handles a tap on a help topic taken from the activity's lstInfo list: it re-runs the
     * activity's initHelpView for this fragment and loads that topic's file in the activity's web
     * view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int selectedPosition = position;
        Info modelObj = ((PregnancyActivity) getActivity()).lstInfo.get(selectedPosition);
        String fileName = modelObj.getFileName();
        mMainWebView = null;
        progressDialog = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(fileName);

    }

    /**
     * Tablet help: the activity shows its popup, given topLayout, info_btn and this fragment as
     * item listener, then the settings help page loads in the activity's web view.
     */
    private void showHelpPopUp() {

        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyAppDataManager, (
                (LandingScreenPhoneActivity) getActivity()).topLayout, ((LandingScreenPhoneActivity) getActivity()).info_btn, this);

        mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity)getActivity()).progressDialog;

        startWebView("Info_pregnancysettings.html");

    }

    /**
     * The file name is prefixed with the folder for the device locale. The client set here toggles
     * the activity's spinner while pages load, and JavaScript is enabled before loading.
     */
    private void startWebView(String url) {

        String webFolder = PregnancyAppUtils.getFolderAccordingToDeviceLocale();
        url = webFolder + url;
        ((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new CalculateDueDateScreenFragmentDueDateWebViewClient(this));
        ((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);

    }

    /**
     * Variant of the save button path that stays on screen and reports with the due date updated
     * alert instead of closing. The alert appears after an online save through the show-dialog
     * callback, when offline, or with no Parse user and a LoginType of 4. With no change, it only
     * pops the back stack.
     */
    public void saveDataAndReturn() {

        if (getActivity() != null && isAdded()) {

            if (isDateChanged) { // True means changed
                mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                mAppPrefs.getAppPrefs().edit().putString("DueDate", time + "").commit();
                if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {

                    dialog = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.saving_profile));
                    ParseUser user = ParseUser.getCurrentUser();
                    if (null != user) {

                        user.put("duedate", new Date(Long.valueOf(time + "")));
                        user.saveInBackground(new CalculateDueDateScreenFragmentSaveAndShowDialogCallback(CalculateDueDateScreenFragment.this));
                    } else {
                        if (null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // LoginType defaults to 4 when absent, so a missing value also shows the
                        // alert.
                        if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
                            displaySavedDueDateDialog();
                        }

                    }

                } else {
                    displaySavedDueDateDialog();
                }


            } else {

                ((LandingScreenPhoneActivity) mContext).getSupportFragmentManager().popBackStack();

            }
        }

    }
}
