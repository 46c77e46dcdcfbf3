/*
 * Settings screen where the user sets a due date or, after marking the baby as born, a birth date,
 * and can reset the app. onResume loads the mode and dates from shared preferences into the views,
 * and taps arrive in onClick, which opens the date picker, the due-date calculator screen, the
 * help web view or the reset dialog. Picking a date writes it to preferences, and for a signed-in
 * user also to the Parse user record, then leaves the screen through the back stack. Reset deletes
 * the local database file, copies a fresh one from assets and rewrites preference defaults. For a
 * signed-in user the cloud row is deleted first, and the flow ends logged out on the landing
 * screen.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * The fragment is itself the listener for the baby-born switch, for every clickable row and
 * button, and for the help list. The current mode lives in isDueDate and the picked due date in
 * time; neither is persisted until saveDateAndReturn or the save button writes them.
 */
public class DueDateSettingScreenTab extends PregnancyFragment implements PregnancyAppConstants, OnCheckedChangeListener,
        OnItemClickListener, OnClickListener {
    private ImageView mInfoBtn;
    private View mMainView;
    private Button mSaveBtn;
    /**
     * Elapsed-realtime of the last accepted tap. onClick ignores taps that come within
     * CONST_LAST_CLICK_TIME of it, and onResume sets it back to 0.
     */
    private long mLastClickTime = 0;

    /**
     * Not created here: it is borrowed from the hosting PregnancyActivity each time help is shown
     * or a help item is picked.
     */
    private WebView mMainWebView;
    private RelativeLayout topLayout;

    private TextView mHeadingText, mDueDateText, mCalculateDueDateText,
            mBirthDateText, mBabyBornText, mResetAppText;

    private Typeface tfLight;

    private TextView mDueDateMsg, mDueDateStr;
    TextView mDueDate, mBirthDate;
    ToggleButton mBabyBornSwitch;
    private Dialog helpDialog;
    /**
     * Screen mode, read from the "isDueDate" preference. "Yes" means due-date mode and "No" means
     * baby-born mode. The preference can also hold "Reset" or be empty, and onResume treats both
     * like "No".
     */
    String isDueDate;
    private ListView helpListView;
    private ArrayList lstInfo;
    /**
     * Current time in whole seconds, as text. It is set in onResume and is the fallback whenever
     * the "DueDate" preference is missing.
     */
    private String currentTime;
    ImageView progressDialog;

    PregnancyAppDataManager mPregDataManager;
    PregnancyAppSharedPrefs mAppPrefs;


    private RelativeLayout mDueDateLayout, mCalculateDueDateLayout,
            mBirthDateLayout, mResetAppLayout;

    RelativeLayout mHideShowLayout;

    /**
     * Progress dialog for due-date saves and for the database upload chain. onPause and onDestroy
     * dismiss it if it is showing.
     */
    ProgressDialog dialog = null;
    private static final String DATEPICKER_TAG = "datepicker";
    /**
     * UserDB row the upload or delete works on. It is the newest row found in backupDB or a new
     * row, or the first row found in deleteCloudData.
     */
    ParseObject dbObject;
    /**
     * Milliseconds of the due date picked in the date picker. It stays 0 until a due date is
     * picked, and the save button checks for that before storing it.
     */
    long time;
    /**
     * Progress dialog for the cloud-delete flow, kept apart from dialog. The delete callbacks and
     * displayLandingScreenActivity dismiss it.
     */
    ProgressDialog dialogBackup;
    /**
     * Set to false in initUI. It becomes true after a date pick, when the switch is turned off, or
     * when the baby-born confirmation is accepted. Dates are written back to preferences only
     * while it is true.
     */
    Boolean isDateChanged;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.lite_due_date_setting_screen,
                container, false);

        // Preferences and the data manager must be ready before onResume, which reads mAppPrefs
        // straight away.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity().getApplicationContext());

        initDBDetails();

        // Keeps the soft keyboard hidden while this screen is shown, since it has no text input.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // initUI binds every view that onResume and the listeners touch, so it has to run before
        // the view is returned.
        initUI();

        return mMainView;
    }

    /**
     * Shows the progress dialog and compacts the local database. It then asks Parse for this
     * user's newest UserDB row (newest createdAt first, limit 1). The found row, or a new one when
     * there is none, becomes dbObject, and uploadTheDbFileOnParse continues the chain. A query
     * error dismisses the dialog and shows the backup-failed alert.
     */
    private void backupDB() {
        dialog = ProgressDialog.show(getActivity(), null,
                getResources().getString(R.string.upDatingDb));
        mPregDataManager.compactDB();
        ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserDB");
        query.orderByDescending("createdAt");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.setLimit(1);
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> result, ParseException e) {
                if (e == null) {
                    if (result != null && result.size() > 0) {
                        dbObject = result.get(0);
                        uploadTheDbFileOnParse();
                    } else {
                        dbObject = new ParseObject("UserDB");
                        uploadTheDbFileOnParse();
                    }
                } else {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    displayDBFailedAlert();
                }
            }
        });
    }

    /**
     * Single-button alert shown after a logged-in reset. Within this class its button is the only
     * path to displayLandingScreenActivity, which clears preferences and logs out.
     */
    final void displayAlertDialog(String title, String msg, String buttonText) {

        AlertDialogStub.getAlertDialog(getActivity(), title, msg, buttonText,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                        displayLandingScreenActivity();

                    }
                });

        AlertDialogStub.show();
    }

    /**
     * Confirmation for marking the baby as born. Yes switches to birth-date mode: it hides the
     * due-date message block, moves the shown due date into the birth date field and empties the
     * due date field. No turns the switch back off.
     */
    private void displayAlertDialog(String title, String msg,
                                    String positiveButtonTxt, String negativeButtonTxt) {
        AlertDialogStub.getAlertDialog(getActivity(), title, msg,
                positiveButtonTxt, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isDateChanged = true;
                        mHideShowLayout.setVisibility(View.GONE);
                        isDueDate = "No";
                        mBirthDate.setText(mDueDate.getText());
                        mDueDate.setText("");
                        AlertDialogStub.dismiss();
                    }
                }, negativeButtonTxt, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning the switch off here runs onCheckedChanged's unchecked branch,
                        // which reloads the stored due date and sets isDateChanged.
                        mBabyBornSwitch.setChecked(false);
                        mBabyBornSwitch
                                .setBackgroundResource(R.drawable.radio_off_selector);

                        AlertDialogStub.dismiss();
                    }
                }, false);

        AlertDialogStub.show();
    }

    /**
     * Alert for a failed query in backupDB. Its button only closes the alert, so the user stays on
     * this screen.
     */
    final void displayDBFailedAlert() {
        AlertDialogStub.getAlertDialog(getActivity(), getActivity().getResources()
                .getString(R.string.backUpFailedTitle), getActivity().getResources()
                .getString(R.string.backUpFailedMsg), getActivity().getResources()
                .getString(R.string.ok), new OnClickListener() {
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        });

        AlertDialogStub.show();
    }

    /**
     * isFromDueDate is 1 for the due date and 0 for the birth date. dateToShow is the text
     * currently in that field and presets the picker; an empty string makes the picker open on
     * today.
     */
    private void displayDatePicker(final int isFromDueDate, String dateToShow) {
        int year;
        int month;
        int day;

        // Find the day month and year we need to set
        if (dateToShow.length() == 0) {
            // set current days date
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // set duedate or baby born date
            Calendar cal = PregnancyAppUtils.getCalendarFromLocalDate(dateToShow,
                    null);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            year = cal.get(Calendar.YEAR);
        }
        // Months are zero-based like Calendar.MONTH, so the values read above go to the picker
        // unchanged.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = new com.wdullaer.materialdatetimepicker.date.DatePickerDialog();
        datePickerDialog.initialize(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

                // Due-date pick: time gets the chosen day with hour, minute and second set to 0.
                // The screen then switches to due-date mode with the birth date cleared, and
                // showMessage receives the raw millisecond text.
                if (isFromDueDate == 1) {

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    time = calendar.getTimeInMillis();

                    mDueDate.setText(PregnancyAppUtils.ConstructDate(dayOfMonth, monthOfYear,
                            year, null));

                    mBirthDate.setText("");

                    mBabyBornSwitch.setChecked(false);
                    mBabyBornSwitch
                            .setBackgroundResource(R.drawable.radio_off_selector);

                    mHideShowLayout.setVisibility(View.VISIBLE);

                    isDueDate = "Yes";

                    // This is the same millisecond text that saveDateAndReturn stores as
                    // "DueDate", so a later onResume feeds showMessage the same kind of value.
                    showMessage("" + time);
                } else {
                    mBirthDate.setText(PregnancyAppUtils.ConstructDate(dayOfMonth,
                            monthOfYear, year, null));
                }

                // Every pick counts as a change, so the saveDateAndReturn call below always takes
                // its saving branch.
                isDateChanged = true;

                saveDateAndReturn();
            }
        }, year, month, day);

        // Only the due-date picker gets bounds; the birth-date picker accepts any date.
        if (isFromDueDate == 1) {
            Date maxDate = PregnancyAppUtils.minDate().getTime();
            // Each bound is formatted and then parsed back with "MMM dd, yyyy", which drops the
            // time of day: a bound at 15:40 becomes 00:00 of the same day. If parsing fails, the
            // unrounded date is kept.
            DateFormat df = new SimpleDateFormat("MMM dd, yyyy");
            String dueDateStr = df.format(maxDate);

            SimpleDateFormat oFormatter = new SimpleDateFormat("MMM dd, yyyy",
                    Locale.getDefault());
            try {
                maxDate = oFormatter.parse(dueDateStr);
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            Calendar maxDateC = Calendar.getInstance();
            maxDateC.setTime(maxDate);

            // The variable named maxDate holds PregnancyAppUtils.minDate() at this point, so this
            // call sets the earliest due date the picker allows.
            datePickerDialog.setMinDate(maxDateC);

            maxDate = PregnancyAppUtils.maxDate().getTime();
            df = new SimpleDateFormat("MMM dd, yyyy");
            dueDateStr = df.format(maxDate);

            SimpleDateFormat mFormatter = new SimpleDateFormat("MMM dd, yyyy",
                    Locale.getDefault());
            try {
                maxDate = mFormatter.parse(dueDateStr);
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            Calendar maxDateC1 = Calendar.getInstance();
            maxDateC1.setTime(maxDate);

            // maxDateC1 is the latest due date the picker allows, taken from
            // PregnancyAppUtils.maxDate() and rounded the same way.
            datePickerDialog.setMaxDate(maxDateC1);
        }

        // The picker is shown through the activity's platform fragment manager, not the support
        // manager this fragment uses, and is tagged with DATEPICKER_TAG.
        datePickerDialog.show(getActivity().getFragmentManager(), DATEPICKER_TAG);

    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog if it is still showing when the fragment is destroyed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Yes runs resetApp, which picks the local or the cloud path by LoginType. No only closes the
     * dialog.
     */
    private void displayResetAppDialog() {
        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(
                        R.string.resetApp), getResources().getString(R.string.alertMsg),
                getResources().getString(R.string.yes), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                        resetApp();
                    }
                }, getResources().getString(R.string.no), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, false);
        AlertDialogStub.show();
    }

    /**
     * Shown after a due-date save. Its OK button tries an immediate back-stack pop and, if nothing
     * was popped, falls back to popUpBackStack, which tries once more and then uses the parent or
     * activity managers.
     */
    final void displaySavedDueDateDialog() {
        AlertDialogStub.getAlertDialog(getActivity(), mHeadingText.getText()
                .toString(), getResources().getString(
                R.string.savedDueDateDialog), getResources().getString(
                R.string.ok), new OnClickListener() {

            public void onClick(View v) {
                AlertDialogStub.dismiss();
                if (getFragmentManager().popBackStackImmediate() != true) {
                    popUpBackStack();
                }
            }
        }).show();
    }

    private void initDBDetails() {
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
    }

    /**
     * Binds the views and gives them the light typeface (the regular one for the due-date heading)
     * with subpixel text. It registers this fragment as click listener on the save and info
     * buttons and on the four rows; the baby-born switch only gets its listener in onResume.
     */
    private void initUI() {

        topLayout = (RelativeLayout) mMainView.findViewById(R.id.topLayout);

        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        Typeface tfRegular = PregnancyConfiguration
                .getHelviticaRegular(getActivity());

        mHeadingText = (TextView) mMainView.findViewById(R.id.headingId);
        mHeadingText.setTypeface(tfLight);
        mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDueDateText = (TextView) mMainView.findViewById(R.id.dueDateId);
        mDueDateText.setTypeface(tfLight);
        mDueDateText.setPaintFlags(mDueDateText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mCalculateDueDateText = (TextView) mMainView
                .findViewById(R.id.calculateDueDateId);
        mCalculateDueDateText.setTypeface(tfLight);
        mCalculateDueDateText.setPaintFlags(mCalculateDueDateText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBirthDateText = (TextView) mMainView.findViewById(R.id.birthDateId);
        mBirthDateText.setTypeface(tfLight);
        mBirthDateText.setPaintFlags(mBirthDateText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyBornText = (TextView) mMainView.findViewById(R.id.babyBornId);
        mBabyBornText.setTypeface(tfLight);
        mBabyBornText.setPaintFlags(mBabyBornText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mResetAppText = (TextView) mMainView.findViewById(R.id.resetAppId);
        mResetAppText.setTypeface(tfLight);
        mResetAppText.setPaintFlags(mResetAppText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        // Save buttons
        mSaveBtn = (Button) mMainView.findViewById(R.id.sbaSaveButtonId);
        mSaveBtn.setOnClickListener(this);
        mSaveBtn.setTypeface(tfLight);
        mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        // Info button
        mInfoBtn = (ImageView) mMainView.findViewById(R.id.infobuttonId);
        mInfoBtn.setOnClickListener(this);

        mDueDateStr = (TextView) mMainView.findViewById(R.id.dueDateStr);

        mDueDateStr.setTypeface(tfRegular);
        mDueDateStr.setPaintFlags(mDueDateStr.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDueDateMsg = (TextView) mMainView.findViewById(R.id.dueDateMsg);

        mDueDateMsg.setTypeface(tfLight);
        mDueDateMsg.setPaintFlags(mDueDateMsg.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDueDate = (TextView) mMainView.findViewById(R.id.dueDateTextView);
        mDueDate.setTypeface(tfLight);
        mDueDate.setPaintFlags(mDueDate.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBirthDate = (TextView) mMainView.findViewById(R.id.birthDateTextView);
        mBirthDate.setTypeface(tfLight);
        mBirthDate.setPaintFlags(mBirthDate.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyBornSwitch = (ToggleButton) mMainView
                .findViewById(R.id.babyBornSwitchButton);

        mDueDateLayout = (RelativeLayout) mMainView
                .findViewById(R.id.dueDateMsgLayout);
        mDueDateLayout.setOnClickListener(this);

        mCalculateDueDateLayout = (RelativeLayout) mMainView
                .findViewById(R.id.calculateDueDateLayout);
        mCalculateDueDateLayout.setOnClickListener(this);

        // Due-date message block. It is visible in due-date mode and hidden once the baby is
        // marked born.
        mHideShowLayout = (RelativeLayout) mMainView
                .findViewById(R.id.dueDateMsgLayout1);

        mBirthDateLayout = (RelativeLayout) mMainView
                .findViewById(R.id.birthDateLayout);
        mBirthDateLayout.setOnClickListener(this);

        mResetAppLayout = (RelativeLayout) mMainView
                .findViewById(R.id.resetAppLayout);
        mResetAppLayout.setOnClickListener(this);

        // Starts out false on each view creation, so leaving without any edit writes no dates.
        isDateChanged = false;
    }

    /**
     * Copies the asset named fileName, in 1024-byte chunks, into the db folder under
     * PregnancyAppDelegate.getFileDirectory(), replacing the file deleteDb removed. It then calls
     * changeDBWithLocale on the data manager. Every exception is printed and swallowed, so callers
     * carry on as if the copy had worked.
     */
    private void moveDbFileToSDCard(String fileName) {
        try {
            AssetManager assetManager = getActivity().getAssets();

            InputStream in = null;
            OutputStream out = null;

            in = assetManager.open(fileName);
            System.out.println("File Path = " + PregnancyAppDelegate.getFileDirectory() + "/"
                    + "" + "/db" + "/" + fileName);
            // The empty string between the slashes gives a path of the form dir//db/fileName.
            // FileOutputStream does not create folders, so the db folder must already exist; both
            // callers copy only after deleteDb has found that folder.
            out = new FileOutputStream(PregnancyAppDelegate.getFileDirectory() + "/"
                    + "" + "/db" + "/" + fileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            mPregDataManager.changeDBWithLocale();

            in.close();
            in = null;

            out.flush();
            out.close();
            out = null;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries an immediate pop first. If nothing was popped, the fragment count decides the next
     * step: with 2 fragments the parent fragment's manager pops, with 3 this manager pops
     * asynchronously, and otherwise the activity's support manager pops.
     */
    final void popUpBackStack() {
        if (getFragmentManager().popBackStackImmediate() != true) {
            if (getFragmentManager() != null
                    && getFragmentManager().getFragments().size() == 2) {
                getParentFragment().getFragmentManager().popBackStack();
            } else if (getFragmentManager() != null
                    && getFragmentManager().getFragments().size() == 3) {
                getFragmentManager().popBackStack();
            } else if (getActivity().getSupportFragmentManager() != null && getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }

        }
    }

    /**
     * The activity builds the help popup from the data manager, topLayout and mInfoBtn, with this
     * fragment as the item listener so that onItemClick receives taps. The activity's web view and
     * spinner are then borrowed to load the settings info page.
     */
    private void showHelpPopUp() {

        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, this);

        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_pregnancysettings.html");

    }

    /**
     * Shows the updated due date and how far away it is, worded for the
     * user's relation to the baby.
     *
     * @param msg due date timestamp
     */
    final void showMessage(String msg) {

        // The heading repeats whatever mDueDate shows at this moment, so callers set mDueDate
        // before calling this.
        mDueDateStr.setText(getResources()
                .getString(R.string.updatedDueDate) + " "
                + mDueDate.getText().toString());

        // Both helpers get the same timestamp text. daysLeft2 is reduced modulo 7 below to give
        // the leftover days next to the whole weeks.
        int weeks = PregnancyAppUtils.pastWeeks("" + msg);

        int daysLeft2 = PregnancyAppUtils.pastWeeksDays("" + msg);

        String relation;
        String relation_with_baby;
        // if user is not logged in then Relation with baby contains value for
        // this person
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType",
                4);

        if (loginType == 4) {
            relation = (mAppPrefs.getAppPrefs().getString("Relation with baby", ""));
        } else {
            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null) {
                relation = PregnancyAppUtils.updateUserRelation(currentUser);
                if (relation == null) // if value is null
                    relation = getResources().getString(R.string.mother);
            } else {
                relation = getResources().getString(R.string.mother);
            }

        }

        // Names are compared ignoring case. An empty or unknown relation, including the ""
        // default, falls through to the mother wording.
        if (relation.equalsIgnoreCase("Father"))
            relation_with_baby = getResources().getString(R.string.when_father);
        else if (relation.equalsIgnoreCase("Partner"))
            relation_with_baby = getResources().getString(R.string.when_partner);
        else if (relation.equalsIgnoreCase("Grandparent"))
            relation_with_baby = getResources().getString(
                    R.string.when_grand_parent);
        else if (relation.equalsIgnoreCase("Sibling"))
            relation_with_baby = getResources().getString(R.string.when_sibling);
        else if (relation.equalsIgnoreCase("Friend"))
            relation_with_baby = getResources().getString(R.string.when_friend);
        else
            relation_with_baby = getResources().getString(R.string.when_mother);

        // Java's % keeps the sign of its left operand. For example, weeks 3 with a total of 23
        // gives days 2 and the weeks-and-days string with 3 and 2, while weeks 0 with a total of
        // -3 gives days -3 and reaches the final branch with 0 weeks.
        int days = daysLeft2 % 7;

        // Zero days and one day both use the less-than-a-day string, and the day count is still
        // passed as an argument.
        if (weeks == 0 && days == 0) {
            mDueDateMsg.setText(getResources().getString(R.string.due_less_than_a_day_advance,
                    relation_with_baby, days));
        } else if (weeks == 0 && days >= 1) {
            if (days == 1) {
                mDueDateMsg.setText(getResources().getString(R.string.due_less_than_a_day_advance,
                        relation_with_baby, days));

            } else {
                mDueDateMsg.setText(getResources().getString(
                        R.string.due_number_of_days_advance, relation_with_baby, days));
            }
        } else if (weeks >= 1 && days >= 1) {
            if (weeks == 1 && days == 1) {
                mDueDateMsg.setText(getResources().getString(R.string.due_week_day_advance,
                        relation_with_baby, weeks, days));
            } else if (weeks > 1 && days == 1) {
                mDueDateMsg.setText(getResources()
                        .getString(R.string.due_weeks_day_advance,
                                relation_with_baby, weeks, days));
            } else {
                mDueDateMsg.setText(getResources()
                        .getString(R.string.due_weeks_days_advance,
                                relation_with_baby, weeks, days));
            }
        } else {
            if (weeks == 1) {
                mDueDateMsg.setText(getResources().getString(R.string.due_week_advance,
                        relation_with_baby, weeks));
            } else {
                mDueDateMsg.setText(getResources().getString(R.string.due_weeks_advance,
                        relation_with_baby, weeks));
            }
        }

    }

    /**
     * Method to start webview in info popup.
     *
     * @param fileName
     */
    private void startWebView(String fileName) {

        // The file name is appended to the folder for the device locale.
        final String url = PregnancyAppUtils
                .getFolderAccordingToDeviceLocale()
                + fileName;

        mMainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView viewe, String url) {
                viewe.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The page can start after the fragment has been detached; returning early avoids
                // casting a null activity.
                if (getActivity() == null)
                    return;
                progressDialog
                        .startAnimation(((PregnancyActivity) getActivity())
                                .getRotateAnimation());
                progressDialog.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.clearAnimation();
                progressDialog.setVisibility(View.GONE);
            }

        });

        // JavaScript is turned on before loadUrl, so the first page can already run its scripts.
        mMainWebView.getSettings().setJavaScriptEnabled(true);
        mMainWebView.loadUrl(url);
    }

    /**
     * Needs dbObject to be set beforehand. It gzips the local database into the tmp folder,
     * uploads the bytes as a ParseFile, then saves that file and the current user on dbObject. On
     * success it stores the upload time in milliseconds as text under "db_updated", clears
     * "db_changed" and runs doResetAppWhenLoggedIn. Any failure dismisses dialog and shows the
     * reset-failed alert. When zipping returns null, no upload starts.
     */
    final void uploadTheDbFileOnParse() {
        String SOURCE_FILE = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/" + "hppregnancy_v3.0.db";
        String DESTINATION_FILE = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/tmp" + "/"
                + "hppregnancy_v3.0.db" + ".gz";

        byte[] fileData = zipDatabaseFile(SOURCE_FILE, DESTINATION_FILE);

        if (fileData != null) {
            final ParseFile dbFile = new ParseFile("hppregnancy_v3.0.db.gz", fileData);

            dbFile.saveInBackground(new SaveCallback() {
                public void done(ParseException e) {
                    ParseUser currentUser = ParseUser.getCurrentUser();

                    // The user is read again at callback time, so a logout during the file upload
                    // is handled as a failure.
                    if (e == null && currentUser != null) {
                        dbObject.put("database", dbFile);
                        dbObject.put("user", currentUser);

                        dbObject.saveInBackground(new SaveCallback() {
                            public void done(ParseException e) {
                                if (e == null) {
                                    long timestamp = System.currentTimeMillis();
                                    mAppPrefs.getAppPrefs()
                                            .edit()
                                            .putString("db_updated",
                                                    timestamp + "").commit();
                                    mAppPrefs.getAppPrefs()
                                            .edit()
                                            .putBoolean("db_changed", false)
                                            .commit();

                                    doResetAppWhenLoggedIn();

                                } else {
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();

                                    AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                                            getResources().getString(R.string.tryAgainMsg),
                                            getResources().getString(2131165751)).show();
                                }

                            }
                        });
                    } else {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                                getResources().getString(R.string.tryAgainMsg),
                                getResources().getString(2131165751)).show();
                    }
                }
            });
        }
    }

    /**
     * Streams SOURCE_FILE through GZIP into DESTINATION_FILE in 1024-byte chunks, then reads the
     * compressed file back into an array sized from its length. finish() writes the GZIP trailer
     * before close. An IOException at any step returns null, and the caller then skips the upload.
     */
    private byte[] zipDatabaseFile(String SOURCE_FILE, String DESTINATION_FILE) {
        byte[] buffer = new byte[1024];
        byte[] fileData = null;

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(
                    DESTINATION_FILE);
            GZIPOutputStream gzipOut = new GZIPOutputStream(fileOutputStream);
            FileInputStream in = new FileInputStream(SOURCE_FILE);
            int len;
            while ((len = in.read(buffer)) > 0) {
                gzipOut.write(buffer, 0, len);
            }

            in.close();
            gzipOut.finish();
            gzipOut.close();
            System.out.println("The file was compressed successfully!");

            File file = new File(DESTINATION_FILE);
            // File.length() is a long, so the cast assumes the compressed file fits an int-sized
            // array.
            int size = (int) file.length();
            fileData = new byte[size];
            FileInputStream inputStream;
            inputStream = new FileInputStream(file);
            inputStream.read(fileData);
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return fileData;
    }

    /**
     * Strips the due-date, gender and relationship fields from the Parse user (saved without
     * waiting), then deletes the first "UserDB" row found and resets locally on success. When the
     * user has no row the dialog is dismissed and the local reset runs.
     */
    public void deleteCloudData() {
        dialogBackup = ProgressDialog.show(getActivity(), null,
                getResources().getString(R.string.upDatingDb));

        ParseUser currentUser = ParseUser.getCurrentUser();

        if (currentUser != null) {
            currentUser.remove("duedate");
            currentUser.remove("babygender");
            currentUser.remove("android_duedate");
            currentUser.remove("previousduedate");
            currentUser.remove("gender");
            currentUser.remove("relationship");
            // The field removals are saved without a callback, so the UserDB query below neither
            // waits for that save nor sees its errors.
            currentUser.saveInBackground();
            ParseQuery<ParseObject> query = ParseQuery.getQuery("UserDB");
            query.whereEqualTo("user", ParseUser.getCurrentUser());
            query.findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> result, ParseException e) {
                    // A query error and a user who logged out in the meantime both end in the
                    // reset-failed alert.
                    if (e == null && ParseUser.getCurrentUser() != null) {

                        if (result != null && result.size() > 0) {

                            dbObject = result.get(0);
                            Log.e("delete_status", "true => " + result.get(0));
                            dbObject.deleteInBackground(new DeleteCallback() {

                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        if (dialogBackup != null
                                                && dialogBackup.isShowing())
                                            dialogBackup.dismiss();
                                        doResetAppWhenLoggedIn();
                                    } else {
                                        if (dialogBackup != null
                                                && dialogBackup.isShowing())
                                            dialogBackup.dismiss();

                                        AlertDialogStub.getAlertDialog(getActivity(),
                                                getResources().getString(
                                                        R.string.resetAppFailed),
                                                getResources().getString(
                                                        R.string.tryAgainMsg),
                                                getResources().getString(
                                                        2131165751)).show();
                                    }

                                }
                            });
                        } else {
                            if (dialogBackup != null && dialogBackup.isShowing())
                                dialogBackup.dismiss();
                            doResetAppWhenLoggedIn();
                        }
                    } else {
                        Log.e("delete_status", "false");
                        if (dialogBackup != null && dialogBackup.isShowing())
                            dialogBackup.dismiss();

                        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                                getResources().getString(R.string.tryAgainMsg),
                                getResources().getString(2131165751)).show();
                    }
                }
            });
        }

    }

    /**
     * Returns true only when the db folder exists and the database file in it was deleted. It
     * returns false when the folder is missing or File.delete() fails, which includes the file
     * already being gone. Both reset paths stop at the failure alert on false.
     */
    public Boolean deleteDb() {
        File dbFile = new File(PregnancyAppDelegate.getFileDirectory() + "/"
                + "" + "/db");
        String dbPath = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/" + "hppregnancy_v3.0.db";

        File file = new File(dbPath);

        boolean deleted = false;

        if (dbFile.exists()) {
            deleted = file.delete();
        }

        return deleted;
    }

    /**
     * Finds every History_UserDB row of the current user and deletes each one in the background
     * with its own callback. Each successful deletion dismisses dialogBackup and runs
     * doResetAppWhenLoggedIn, and an empty result runs it once directly. A query error or missing
     * user shows the failure alert.
     */
    public void deleteHistory_UserDb() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("History_UserDB");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> result, ParseException e) {
                if (e == null && ParseUser.getCurrentUser() != null) {

                    if (result != null && result.size() > 0) {
                        for (ParseObject obj : result) {
                            obj.deleteInBackground(new DeleteCallback() {

                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        if (dialogBackup != null && dialogBackup.isShowing())
                                            dialogBackup.dismiss();
                                        doResetAppWhenLoggedIn();
                                    } else {
                                        if (dialogBackup != null && dialogBackup.isShowing())
                                            dialogBackup.dismiss();

                                        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                                                getResources().getString(R.string.tryAgainMsg),
                                                getResources().getString(2131165751)).show();
                                    }
                                }
                            });
                        }
                    } else {
                        if (dialogBackup != null && dialogBackup.isShowing())
                            dialogBackup.dismiss();
                        doResetAppWhenLoggedIn();
                    }

                } else {
                    Log.e("delete_status", "false");
                    if (dialogBackup != null && dialogBackup.isShowing())
                        dialogBackup.dismiss();

                    AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                            getResources().getString(R.string.tryAgainMsg),
                            getResources().getString(2131165751)).show();
                }

            }
        });
    }

    /**
     * Ends the session. All preferences are cleared except "trail_period_start_date", which is
     * read before clear() and written back afterwards, as 0 if it was never set. The Parse user is
     * then logged out and LandingScreenActivity started with isDbBackupNeeded off. Finally the
     * activity held in LandingScreenPhoneActivity.landingScreenContext is finished after a 3000 ms
     * sleep.
     */
    public void displayLandingScreenActivity() {
        mAppPrefs.getAppPrefs().getInt("LoginType", 4);

        if (dialogBackup != null && dialogBackup.isShowing())
            dialogBackup.dismiss();

        mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false).commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false).commit();
        mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false)
                .commit();

        Long trialPeriodStartDate = mAppPrefs.getAppPrefs().getLong("trail_period_start_date", 0);
        mAppPrefs.getAppPrefs().edit().clear().commit();

        mAppPrefs.getAppPrefs().edit().putLong("trail_period_start_date", trialPeriodStartDate).commit();

        try {
            // A failed logout is printed and ignored, so the landing screen still starts.
            ParseUser.logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(getActivity(),
                LandingScreenActivity.class);
        // Static flag read by the landing screen; set before startActivity so the new screen sees
        // it.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(intent);

        Thread finishActivityThread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    ((LandingScreenPhoneActivity) LandingScreenPhoneActivity.landingScreenContext).finish();
                }
                super.run();
            }
        };

        finishActivityThread.run();
    }

    /**
     * Final step of the cloud reset. With the local database file deleted, it shows the logged-out
     * alert, copies a fresh database from assets, logs out and rewrites preferences to local-user
     * defaults: LoginType 4, relation "Mother", isDueDate "Reset" and an empty DueDate. If
     * deletion fails, the progress dialog is dismissed and the failure alert shown.
     */
    public void doResetAppWhenLoggedIn() {
        Boolean isDbDeleted = deleteDb();

        if (isDbDeleted) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            // Only shows the alert. The steps below run straight away without waiting for its
            // button, which later clears preferences again in displayLandingScreenActivity.
            displayAlertDialog(getResources().getString(R.string.youAreLoggedOut),
                    getResources().getString(R.string.resetAppLoggedInMessage),
                    getResources().getString(2131165504));

            moveDbFileToSDCard("hppregnancy_v3.0.db");

            try {
                ParseUser.logOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAppPrefs.getAppPrefs().edit()
                    .putInt("LoginType", 4).commit();
            mAppPrefs
                    .getAppPrefs()
                    .edit()
                    .putString("Relation with baby",
                            "Mother")
                    .commit();
            // "Reset" makes onResume open in baby-born mode and sends onCheckedChanged into its
            // reset branch when the switch is turned off.
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset")
                    .commit();
            mAppPrefs.getAppPrefs().edit().putString("First Name", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Last Name", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed")
                    .commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("Dailog displayed", true)
                    .commit();
            mAppPrefs.getAppPrefs().edit().putString("DueDate", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Picture Url", "").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false)
                    .commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false)
                    .commit();
            mAppPrefs.getAppPrefs().edit()
                    .putString("Unit", "LB/IN").commit();
            mAppPrefs.getAppPrefs().edit()
                    .putString("push", "ON").commit();
            mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false)
                    .commit();
            mAppPrefs.getAppPrefs().edit()
                    .putBoolean("Weekly Dailog displayed", false).commit();

        } else {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                    getResources().getString(R.string.tryAgainMsg),
                    getResources().getString(2131165751)).show();

        }

    }

    /**
     * Returns the text after the last "/"; for example "a/b/c.db" gives "c.db". A path without
     * slashes comes back whole, and because split drops trailing empty strings, "a/b/" gives "b".
     */
    public String getLastPathComponent(String filePath) {
        String[] segments = filePath.split("/");
        return segments[segments.length - 1];
    }

    /**
     * Turning the switch on only changes its look and asks for confirmation; the mode change
     * happens in that dialog's Yes button. Turning it off returns to due-date mode at once, clears
     * the birth date and shows the stored due date with its message.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mBabyBornSwitch) {
            if (isChecked) {
                mBabyBornSwitch
                        .setBackgroundResource(R.drawable.radio_on_selector);

                displayAlertDialog(getResources().getString(R.string.resetAppFailed),
                        getResources().getString(R.string.youHaveBeenRegistered),
                        getResources().getString(R.string.yes),
                        getResources().getString(2131165733));
            } else {
                mBabyBornSwitch
                        .setBackgroundResource(R.drawable.radio_off_selector);

                mHideShowLayout.setVisibility(View.VISIBLE);

                isDueDate = "Yes";

                mBirthDate.setText("");

                long l1 = System.currentTimeMillis() / 1000L;

                // Outside a reset, the stored due date is shown, or currentTime when none is
                // stored. After a reset, the fallback is the picked time instead.
                if (!mAppPrefs.getAppPrefs().getString("isDueDate", "")
                        .equals("Reset"))
                    mDueDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(mAppPrefs
                            .getAppPrefs().getString("DueDate", currentTime))));
                else {
                    if (mAppPrefs.getAppPrefs().getString("DueDate", "")
                            .length() == 0)
                        mDueDate.setText(PregnancyAppUtils
                                .getFormattedDueDate(PregnancyAppUtils.myDueDate(mAppPrefs
                                        .getAppPrefs().getString("DueDate", "" + time))));
                    else
                        mDueDate.setText(PregnancyAppUtils
                                .getFormattedDueDate(PregnancyAppUtils.myDueDate(mAppPrefs
                                        .getAppPrefs().getString("DueDate", "" + time))));
                }

                // Uses the stored due date shown above, as onResume does.
                showMessage(mAppPrefs.getAppPrefs().getString("DueDate", currentTime));

                isDateChanged = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap that comes within CONST_LAST_CLICK_TIME of the last accepted tap is dropped,
        // whichever control it hits.
        if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();

            if (v == mSaveBtn) {
                // The mode is saved first, whatever the branches below do.
                mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate).commit();

                if (isDueDate.equals("Yes")) {
                    // time is non-zero only after a due date has been picked, so switching back to
                    // due-date mode without picking keeps the stored "DueDate".
                    if (isDateChanged && time != 0) {
                        mAppPrefs.getAppPrefs().edit()
                                .putString("DueDate", "" + time).commit();
                        PregnancyAppDelegate pregnancyAppDelegate = (PregnancyAppDelegate) getActivity().getApplicationContext();
                        // Offline, or with no Parse session, the date stays only in preferences
                        // and the screen closes at once.
                        if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                            ParseUser currentUser = ParseUser.getCurrentUser();
                            if (currentUser != null) {
                                dialog = ProgressDialog
                                        .show(getActivity(),
                                                null,
                                                getResources()
                                                        .getString(
                                                                R.string.updateOnParse));

                                // The picked milliseconds go into the user's "duedate" field as a
                                // Date. The screen closes when the save completes, whether or not
                                // it failed.
                                currentUser.put("duedate", new Date(
                                        Long.valueOf(time + "")));

                                currentUser.saveInBackground(new SaveCallback() {
                                    public void done(ParseException e) {
                                        if (dialog != null && dialog.isShowing())
                                            dialog.dismiss();

                                        popUpBackStack();
                                    }
                                });
                            } else {
                                popUpBackStack();
                            }
                        } else {
                            popUpBackStack();
                        }
                    } else {
                        popUpBackStack();
                    }
                } else {
                    // In baby-born mode the displayed birth date text is stored as shown, not as a
                    // timestamp.
                    if (isDateChanged) {
                        mAppPrefs.getAppPrefs().edit()
                                .putString("Birth date", mBirthDate.getText().toString()).commit();

                        popUpBackStack();
                    } else
                        popUpBackStack();
                }

            } else if (v == mInfoBtn) {
                showHelpPopUp();
            } else if (v == mDueDateLayout) {
                displayDatePicker(1, mDueDate
                        .getText().toString());

            } else if (v == mCalculateDueDateLayout) {
                // The calculator screen receives this fragment's own arguments bundle, which may
                // be null.
                Bundle bundle = getArguments();

                if (bundle != null && !bundle.isEmpty())
                    bundle.getBoolean("TodayToDueDate");

                CalculateDueDateScreenTab calculateDueDateScreen = new CalculateDueDateScreenTab();
                calculateDueDateScreen.setArguments(bundle);
                Fragment fragment = calculateDueDateScreen;
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.container_fragment_tab, fragment);
                // Because it is on the back stack, Back returns from the calculator to this
                // screen.
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (v == mBirthDateLayout) {
                // The birth date can only be edited in baby-born mode; in due-date mode the tap
                // does nothing.
                if (isDueDate.equals("No"))
                    displayDatePicker(0, mBirthDate
                            .getText().toString());
            } else if (v == mResetAppLayout) {
                // Local users (LoginType 4) can reset offline. Other users need the network,
                // because their reset deletes cloud data.
                int appLoginType = mAppPrefs.getAppPrefs().getInt("LoginType",
                        4);

                if (appLoginType == 4) {
                    displayResetAppDialog();
                } else {
                    PregnancyAppDelegate pregnancyAppDelegate = (PregnancyAppDelegate) getActivity().getApplicationContext();
                    if (PregnancyAppDelegate.isNetworkAvailable(getActivity()))
                        displayResetAppDialog();
                    else
                        PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                }
            }
        }

    }

    @Override
    public void onPause() {
        // Dismisses the progress dialog if it is showing, so it does not stay up once the screen
        // is paused.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View clickedView,
                            int position, long id) {
        // The file name is read from the activity's lstInfo, the list the help view shows; the
        // fields are then nulled so the help views are rebuilt by initHelpView.
        Info currentInfo = (Info) ((PregnancyActivity) getActivity()).lstInfo.get(position);
        String fileName = currentInfo.getFileName();

        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        currentInfo = null;
        lstInfo = null;

        ((PregnancyActivity) getActivity()).initHelpView(this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        // Loads the chosen page in the newly borrowed web view, with the same spinner handling as
        // the info page.
        startWebView(fileName);

    }

    /**
     * For a local user it deletes the database, replaces it from assets, rewrites preference
     * defaults and shows the logged-out alert, whose button opens LandingScreenPhoneActivity. If
     * the deletion fails, it shows the failure alert and writes no preferences. Other users go
     * through deleteCloudData when online, or get the network alert.
     */
    public void resetApp() {
        int appLoginType = mAppPrefs.getAppPrefs().getInt("LoginType",
                4);

        if (appLoginType == 4) {
            if (deleteDb()) {
                moveDbFileToSDCard("hppregnancy_v3.0.db");

                mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
                mAppPrefs.getAppPrefs().edit().putString("First Name", "").commit();
                mAppPrefs.getAppPrefs().edit().putString("Last Name", "").commit();
                mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
                mAppPrefs.getAppPrefs().edit().putBoolean("Dailog displayed", true).commit();
                mAppPrefs.getAppPrefs().edit().putString("DueDate", "").commit();
                mAppPrefs.getAppPrefs().edit().putString("Picture Url", "").commit();
                mAppPrefs.getAppPrefs().edit().putString("Unit", "LB/IN").commit();
                mAppPrefs.getAppPrefs().edit().putString("push", "ON").commit();
                mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
                mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false).commit();
                mAppPrefs.getAppPrefs().edit().putInt("LoginType", 4).commit();
                mAppPrefs.getAppPrefs().edit().putBoolean("Weekly Dailog displayed", false).commit();
                AlertDialogStub.getAlertDialog(getActivity(), getResources()
                                .getString(R.string.youAreLoggedOut),
                        getResources()
                                .getString(R.string.resetAppLoggedInMessage),
                        getResources().getString(2131165504),
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                AlertDialogStub.dismiss();
                                Intent globalIntent = new Intent(getActivity(),
                                        LandingScreenPhoneActivity.class);
                                getActivity().startActivity(globalIntent);
                            }
                        }).show();

            } else {
                AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.resetAppFailed),
                        getResources().getString(R.string.tryAgainMsg),
                        getResources().getString(2131165751)).show();

            }
        } else {
            PregnancyAppDelegate pregnancyAppDelegate = (PregnancyAppDelegate) getActivity().getApplicationContext();
            if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                deleteCloudData();
            } else {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            }
        }
    }

    /**
     * Rebuilds the screen from preferences every time it resumes, so any edit that was not saved
     * is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        isDueDate = mAppPrefs.getAppPrefs().getString("isDueDate", "");
        // Resetting the timer lets the first tap after returning through at once.
        mLastClickTime = 0;

        currentTime = "" + System.currentTimeMillis() / 1000L;
        if (isDueDate.equals("Yes")) {
            mBabyBornSwitch.setChecked(false);
            mBabyBornSwitch
                    .setBackgroundResource(R.drawable.radio_off_selector);

            mHideShowLayout.setVisibility(View.VISIBLE);

            // Shows the stored due date, or now when none is stored, with the matching countdown
            // message.
            mDueDate.setText(PregnancyAppUtils
                    .getFormattedDueDate(PregnancyAppUtils.myDueDate(mAppPrefs
                            .getAppPrefs().getString("DueDate", currentTime))));
            mBirthDate.setText("");
            String dueDateMSG = mAppPrefs.getAppPrefs().getString("DueDate", currentTime);
            showMessage(dueDateMSG);
        } else {
            // Any value other than "Yes" ("No", "Reset" or empty) opens in baby-born mode with the
            // stored birth date text.
            mBabyBornSwitch.setChecked(true);
            mBabyBornSwitch
                    .setBackgroundResource(R.drawable.radio_on_selector);

            mHideShowLayout.setVisibility(View.GONE);

            mBirthDate.setText(mAppPrefs.getAppPrefs().getString(
                    "Birth date", ""));
        }

        // Attached after the switch state is set, so on the first resume those setChecked calls
        // start no dialog or mode change.
        mBabyBornSwitch.setOnCheckedChangeListener(this);

    }

    /**
     * Saves the mode and clears "Date of setting feed". In due-date mode with a change, it stores
     * time, pushes it to the Parse user when online, writes the date the user object holds into
     * the local database and shows the saved dialog. A non-local user without a Parse session gets
     * no dialog. Without a change, or in baby-born mode, it pops the activity's back stack,
     * storing the birth date text first if it changed.
     */
    public void saveDateAndReturn() {
        mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate).commit();

        mAppPrefs.getAppPrefs().edit().putString("Date of setting feed", "").commit();

        if (isDueDate.equals("Yes")) {
            if (isDateChanged) {
                dialog = ProgressDialog.show(getActivity(), null,
                        getResources().getString(R.string.updateOnParse));
                mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + time).commit();

                if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                    final ParseUser currentUser = ParseUser.getCurrentUser();
                    if (currentUser != null) {
                        currentUser.put("duedate", new Date(Long.valueOf("" + time).longValue()));
                        currentUser.saveInBackground(new SaveCallback() {
                            public void done(ParseException e) {
                                // The date is read back from the user object, which holds the
                                // value put above once that put has run.
                                mPregDataManager.updateUserDueDate(currentUser.getDate("duedate"));

                                displaySavedDueDateDialog();
                            }
                        });
                    } else {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        int appLoginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
                        if (appLoginType == 4)
                            displaySavedDueDateDialog();
                    }
                } else
                    displaySavedDueDateDialog();

            } else {
                // Pops asynchronously on the activity's support manager, without the fallback
                // chain of popUpBackStack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else {
            if (isDateChanged) {
                mAppPrefs.getAppPrefs().edit().putString("Birth date", mBirthDate.getText().toString()).commit();

                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

    }

}
