/*
 * A screen where the user picks either the last period date or the conception date. The app
 * derives a due date from that choice with the PregnancyAppUtils converters and fills the other
 * field from the same due date. It then stores the due date in shared preferences and, when
 * online, on the Parse current user, and shows a confirmation alert whose OK button pops the back
 * stack. The picker callbacks set the shared fields time and isDateChanged, and saveDataAndReturn
 * and the Save button read them. The info button loads help HTML into a WebView owned by the
 * hosting PregnancyActivity.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.hp.pregnancy.util.PregnancyAppUtils.DOCToDueDate;
import static com.hp.pregnancy.util.PregnancyAppUtils.DueDateToDOC;
import static com.hp.pregnancy.util.PregnancyAppUtils.DueDateToLMP;
import static com.hp.pregnancy.util.PregnancyAppUtils.LMPToDueDate;
import static com.hp.pregnancy.util.PregnancyAppUtils.getFormattedDueDate;
import static com.hp.pregnancy.util.PregnancyAppUtils.myDueDate;

public class CalculateDueDateScreenTab extends PregnancyFragment implements PregnancyAppConstants, AdapterView.OnItemClickListener, OnClickListener {

    /**
     * Tag under which both date pickers are shown in the activity's FragmentManager.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private View mMainView = null;
    TextView mLastPeriodDate;
    TextView mConceptionDate;
    /**
     * Seconds since the epoch as text, set in initDefaultValues and used as the fallback when no
     * due date is stored.
     */
    private String currentTime;
    /**
     * Set to false by initDefaultValues and to true by either picker callback; it decides whether
     * saving stores a date or just leaves the screen.
     */
    Boolean isDateChanged;
    /**
     * Due date at midnight in milliseconds, written to preferences as a decimal string and to
     * Parse as a Date.
     */
    long time;
    /**
     * Progress dialog; dismissed in onPause, in onDestroy and before the confirmation alert so it
     * does not outlive the screen.
     */
    ProgressDialog dialog;
    private RelativeLayout mLastPeriodLayout, mConceptionLayout, topLayout;
    private PregnancyAppDataManager mPregDataManager;
    private Typeface tfLight;
    private TextView mHeadingText, mOption1Text, mOption2Text, mPeriodText, mConceptionText;
    private Button mSaveBtn;
    private ListView helpListView;
    private ArrayList lstInfo;
    private Dialog helpDialog;
    /**
     * elapsedRealtime of the last accepted click, used to drop rapid repeat taps.
     */
    private long mLastClickTime = 0;
    private WebView mMainWebView;
    private ImageView progressDialog;
    private ImageView mInfoBtn;
    private PregnancyAppSharedPrefs mAppPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated first because initUI looks every view up inside mMainView.
        mMainView = inflater.inflate(com.hp.pregnancy.R.layout.due_date_calc, container, false);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity().getApplicationContext());
        // Order matters: mAppPrefs and the data manager are needed later, initUI assigns the text
        // views, and initDefaultValues then writes into those views.
        initDBDetails();
        getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initUI();
        initDefaultValues();
        return mMainView;
    }

    @Override
    public void onClick(View v) {

        // Debounce: a click counts only if more than CONST_LAST_CLICK_TIME ms passed since the
        // last accepted one. elapsedRealtime is monotonic, so changing the wall clock does not
        // affect it.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();

            if (v == mLastPeriodLayout) {
                displayDatePickerPeriod();
            } else if (v == mConceptionLayout) {
                displayDatePickerConception();
            } else if (v == mInfoBtn) {
                showHelpPopUp();
            } else if (v == mSaveBtn) {
                // Save shows a progress dialog and then runs the same store-and-sync steps as
                // saveDataAndReturn; displaySavedDueDateDialog later dismisses whatever dialog the
                // field holds.
                dialog = ProgressDialog.show(getActivity(), null, getResources().getString(com.hp.pregnancy.R.string.pleaseWait));
                if (isDateChanged) {
                    // Each preference is written with its own synchronous commit; the due date is
                    // stored as the millisecond value in text form.
                    mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                    mAppPrefs.getAppPrefs().edit().putString("DueDate", time + "").commit();
                    PregnancyAppDelegate delegate = (PregnancyAppDelegate) this.getActivity().getApplicationContext();
                    if (PregnancyAppDelegate.isNetworkAvailable(this.getActivity())) {
                        dialog = ProgressDialog.show(getActivity(), null, getResources().getString(com.hp.pregnancy.R.string.pleaseWait));
                        ParseUser currentUser = ParseUser.getCurrentUser();
                        if (currentUser != null) {
                            // time is turned into text and back into a long, so the Parse Date
                            // carries the same midnight instant as the preference.
                            currentUser.put("duedate", new java.util.Date(Long.valueOf(time + "")));
                            // done runs whether the save succeeded or failed; the exception is not
                            // inspected, so the confirmation appears in both cases.
                            currentUser.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(com.parse.ParseException e) {
                                    displaySavedDueDateDialog();
                                }
                            });
                        } else {
                            displaySavedDueDateDialog();
                        }
                    } else {
                        displaySavedDueDateDialog();
                    }

                } else {
                    // No date was picked, so the screen simply leaves without writing anything.
                    getFragmentManager().popBackStack();
                }

            }
        }
    }

    private void displayDatePickerConception() {
        TextView textView = mConceptionDate;
        String curDate = textView.getText().toString();
        int month;
        int day;
        int year;
        // An empty field opens the picker on today; otherwise the picker opens on the date
        // currently shown.
        if (curDate.length() == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar myCalendar = PregnancyAppUtils.getCalendarFromLocalDate(curDate, null);
            month = myCalendar.get(Calendar.MONTH);
            day = myCalendar.get(Calendar.DAY_OF_MONTH);
            year = myCalendar.get(Calendar.YEAR);

        }

        final DatePickerDialog dialog = new DatePickerDialog();
        dialog.initialize(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The chosen date is written as display text first and then read back, so
                        // the due date is computed from the formatted text rather than the raw
                        // picker values.
                        mConceptionDate.setText(PregnancyAppUtils.ConstructDate(dayOfMonth, monthOfYear, year, null));

                        java.util.Calendar myCalender = DOCToDueDate(mConceptionDate.getText().toString());
                        // Clears hours, minutes and seconds so time refers to the start of the due
                        // date's day.
                        myCalender.set(myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DATE), 0, 0, 0);
                        time = myCalender.getTimeInMillis();
                        isDateChanged = true;
                        // The due date goes through myDueDate and formatting, then DueDateToLMP,
                        // so the period field shows the period date matching the same due date.
                        String mDueDate = getFormattedDueDate(myDueDate(time + ""));
                        mLastPeriodDate.setText(getFormattedDueDate(DueDateToLMP(mDueDate)));
                        // Picking a date saves at once; the Save button is not needed after a
                        // pick.
                        saveDataAndReturn();
                    }
                },
                year,
                month,
                day
        );


        // Round-trip through the display format to drop the time of day
        Date minDate = PregnancyAppUtils.DOCMinDate().getTime();
        // This formatter uses the default locale implicitly and the parser below uses it
        // explicitly, so the text parses back to the same day.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String _minDate = formatter.format(minDate);
        Date mDate = minDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            // If parsing fails, mDate keeps the unrounded minDate and the limit keeps its time of
            // day.
            mDate = f.parse(_minDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Calendar minCal = Calendar.getInstance();
        minCal.setTime(mDate);
        // Limits the picker to the conception range that PregnancyAppUtils gives.
        dialog.setMinDate(minCal);


        Date maxDate = PregnancyAppUtils.DOCMaxDate().getTime();
        String _maxDate = formatter.format(maxDate);
        Date mmaxDate = maxDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            mmaxDate = f.parse(_maxDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(mmaxDate);
        dialog.setMaxDate(maxCal);


        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // Shown through the activity's framework FragmentManager, which is the kind this picker
        // dialog takes.
        dialog.show(fragmentManager, DATEPICKER_TAG);
    }

    private void displayDatePickerPeriod() {
        TextView textView = mLastPeriodDate;
        String curDate = textView.getText().toString();
        int month;
        int day;
        int year;
        // Same rule as the conception picker: an empty field starts on today, otherwise on the
        // shown date.
        if (curDate.length() == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            //Last Period was entered
            Calendar myCalendar = PregnancyAppUtils.getCalendarFromLocalDate(curDate, null);
            month = myCalendar.get(Calendar.MONTH);
            day = myCalendar.get(Calendar.DAY_OF_MONTH);
            year = myCalendar.get(Calendar.YEAR);
        }

        final DatePickerDialog dialog = new DatePickerDialog();

        dialog.initialize(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        mLastPeriodDate.setText(PregnancyAppUtils.ConstructDate(dayOfMonth, monthOfYear, year, null));
                        // The period date is read back from its display text and converted to a
                        // due date.
                        java.util.Calendar myCalender = LMPToDueDate(mLastPeriodDate.getText().toString());
                        myCalender.set(myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DATE), 0, 0, 0);
                        time = myCalender.getTimeInMillis();
                        isDateChanged = true;
                        String mDueDate = getFormattedDueDate(myDueDate(time + ""));
                        // The conception field is filled from the same due date, keeping both
                        // fields consistent.
                        mConceptionDate.setText(getFormattedDueDate(DueDateToDOC
                                (mDueDate)));
                        saveDataAndReturn();
                    }
                },
                year,
                month,
                day
        );

        // Period limits, cut to midnight with the same format-and-parse round trip used for
        // conception.
        Date minDate = PregnancyAppUtils.LMPMinDate().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        String _minDate = formatter.format(minDate);
        Date mDate = minDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            mDate = f.parse(_minDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Calendar minCal = Calendar.getInstance();
        minCal.setTime(mDate);
        dialog.setMinDate(minCal);

        Date maxDate = PregnancyAppUtils.LMPMaxDate().getTime();
        String _maxDate = formatter.format(maxDate);
        Date mmaxDate = maxDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            mmaxDate = f.parse(_maxDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(mmaxDate);
        dialog.setMaxDate(maxCal);


        FragmentManager fragmentManager = getActivity().getFragmentManager();
        dialog.show(fragmentManager, DATEPICKER_TAG);
    }

    /**
     * Dismisses any progress dialog, then shows an alert titled with the screen heading; its OK
     * button returns to the previous screen.
     */
    final void displaySavedDueDateDialog() {
        if ((dialog != null && dialog.isShowing())) {
            dialog.dismiss();

        }
        AlertDialogStub.getAlertDialog(getActivity(), mHeadingText.getText().toString(), getResources().getString(com.hp.pregnancy.R.string.ConformationMessage), getResources().getString(com.hp.pregnancy.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getFragmentManager returns null once the fragment is detached, for example if
                // the user left before the background save finished, so OK then does nothing.
                if (getFragmentManager() != null) {
                    popUpBackStack();
                    AlertDialogStub.dismiss();
                }
            }
        });
        AlertDialogStub.show();
    }

    private void initDBDetails() {
        // Shared data manager instance, later passed to the activity's help popup.
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(this.getActivity());
    }

    @Override
    public void onDestroy() {

        // Dismissing here keeps the progress dialog from outliving the fragment's window.
        if ((dialog != null && dialog.isShowing())) {
            dialog.dismiss();

        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // position indexes the activity's help list, which supplies the file to show.
        Info info = ((PregnancyActivity) getActivity()).lstInfo.get(position);
        String fileName = info.getFileName();

        // Local help references are cleared, the activity rebuilds its help view with this
        // fragment as listener, and then the chosen file loads.
        this.mMainWebView = null;
        this.progressDialog = null;
        this.helpListView = null;
        this.lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(fileName);
    }

    @Override
    public void onPause() {

        if ((dialog != null && dialog.isShowing())) {
            dialog.dismiss();

        }
        super.onPause();
    }

    /**
     * Called from both picker callbacks. It stores the due date, syncs it to Parse if possible and
     * always ends in the confirmation alert when a date was chosen.
     */
    public void saveDataAndReturn() {
        if (isDateChanged) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
            mAppPrefs.getAppPrefs().edit().putString("DueDate", time + "").commit();
            PregnancyAppDelegate delegate = (PregnancyAppDelegate) this.getActivity().getApplicationContext();
            if (PregnancyAppDelegate.isNetworkAvailable(this.getActivity())) {
                // The progress dialog appears only on the online path, and each branch below
                // dismisses it before the alert.
                dialog = ProgressDialog.show(getActivity(), null, getResources().getString(com.hp.pregnancy.R.string.pleaseWait));
                ParseUser currentUser = ParseUser.getCurrentUser();
                if (currentUser != null) {
                    currentUser.put("duedate", new java.util.Date(Long.valueOf(time + "")));
                    currentUser.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(com.parse.ParseException e) {
                            if ((dialog != null && dialog.isShowing())) {
                                dialog.dismiss();
                            }
                            // Reached after a Parse save whether it failed or not, because the
                            // callback ignores its exception.
                            displaySavedDueDateDialog();
                        }
                    });
                } else {
                    if ((dialog != null && dialog.isShowing())) {
                        dialog.dismiss();
                    }
                    displaySavedDueDateDialog();
                }
            } else {
                // Offline: the date is kept only in local preferences and Parse is not updated.
                displaySavedDueDateDialog();
            }

        } else {
            // Both picker callbacks set isDateChanged to true before calling here, so this branch
            // only matters for calls made without a pick.
            getFragmentManager().popBackStack();
        }
    }

    private void initUI() {

        // One light typeface is loaded once and applied to every text view and the Save button
        // below.
        tfLight = PregnancyConfiguration.getHelviticaLight(this.getActivity());

        //TITLE
        mHeadingText = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.Heading);
        mHeadingText.setTypeface(tfLight);
        // SUBPIXEL_TEXT_FLAG is added to the existing paint flags with a bitwise OR, so flags
        // already set stay in place.
        mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        //OPTION 1
        mOption1Text = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.option1Text);
        mOption1Text.setTypeface(tfLight);
        mOption1Text.setPaintFlags(mOption1Text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mPeriodText = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.option1dateText);
        mPeriodText.setTypeface(tfLight);
        mPeriodText.setPaintFlags(mPeriodText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        //OPTION 2
        mOption2Text = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.option2Text);
        mOption2Text.setTypeface(tfLight);
        mOption2Text.setPaintFlags(mOption2Text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mConceptionText = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.option2dateText);
        mConceptionText.setTypeface(tfLight);
        mConceptionText.setPaintFlags(mConceptionText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        //DatePicker from which user choose a date
        mLastPeriodLayout = (RelativeLayout) mMainView.findViewById(com.hp.pregnancy.R.id.period_layout);
        mLastPeriodLayout.setOnClickListener(this);
        mConceptionLayout = (RelativeLayout) mMainView.findViewById(com.hp.pregnancy.R.id.concieved_layout);
        mConceptionLayout.setOnClickListener(this);

        //Dates Displayed according to above data picker
        mLastPeriodDate = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.period);
        mLastPeriodDate.setTypeface(tfLight);
        mLastPeriodDate.setPaintFlags(mLastPeriodDate.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mConceptionDate = (TextView) mMainView.findViewById(com.hp.pregnancy.R.id.conceived);
        mConceptionDate.setTypeface(tfLight);
        mConceptionDate.setPaintFlags(mConceptionDate.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mInfoBtn = (ImageView) mMainView.findViewById(com.hp.pregnancy.R.id.infoBtn_smallscreen);
        mInfoBtn.setOnClickListener(this);
        mSaveBtn = (Button) mMainView.findViewById(com.hp.pregnancy.R.id.btn_save);
        mSaveBtn.setTypeface(tfLight);
        mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mSaveBtn.setOnClickListener(this);
        // topLayout is not clickable; it is handed to the activity's help popup.
        topLayout = (RelativeLayout) mMainView.findViewById(com.hp.pregnancy.R.id.top_bar);


    }

    private void initDefaultValues() {
        isDateChanged = false;
        mLastClickTime = 0;
        // Division by 1000 gives seconds, not milliseconds.
        currentTime = (System.currentTimeMillis() / 1000) + "";
        String mCalender = "";
        // getString returns currentTime when the key is absent, so the else branch only covers a
        // stored empty string.
        if (mAppPrefs.getAppPrefs().getString("DueDate", currentTime) != null && mAppPrefs.getAppPrefs().getString("DueDate", currentTime).length() > 0) {
            mCalender = mAppPrefs.getAppPrefs().getString("DueDate", currentTime);
        } else {
            mCalender = currentTime;
        }
        // The stored value goes through myDueDate and formatting, then through DueDateToLMP or
        // DueDateToDOC, so both fields come from one due date.
        mLastPeriodDate.setText(getFormattedDueDate(DueDateToLMP(getFormattedDueDate(myDueDate(mCalender)))));
        mConceptionDate.setText(getFormattedDueDate
                (DueDateToDOC(getFormattedDueDate(myDueDate(mCalender)))));
    }

    final void popUpBackStack() {

        // Pops from this fragment's manager when it holds more than one fragment; otherwise the
        // activity's support manager pops, if the activity is still attached.
        if (getFragmentManager() != null && getFragmentManager().getFragments().size() > 1) {
            getFragmentManager().popBackStack();
        } else if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().getSupportFragmentManager().popBackStack();

    }

    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        // The default help page, resolved against the locale folder in startWebView.
        startWebView("Info_today.html");
    }

    private void startWebView(String url) {
        // The file name is prefixed with the folder chosen for the device locale.
        String mUrl = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        // Captured once so onPageFinished does not depend on getActivity; onPageStarted still
        // looks the activity up on each call.
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Stops the spinner's rotation and hides it once the page has loaded.
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {


                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            // Every link is loaded in the same WebView; returning true tells the WebView the app
            // handled the navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(mUrl);
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the fields keep whatever the last pick or
        // initDefaultValues set.
        super.onResume();
    }

}
