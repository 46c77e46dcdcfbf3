/*
 * Collects name, location, relation, baby gender and a due date, stores them in shared preferences
 * and the local database, then opens the landing screen. The login type from the intent decides
 * what follows saving: type 4 finishes at once, type 1 signs up a new Parse user with the passed
 * email and password, and any other type saves onto the current Parse user. Both remote paths need
 * a network and report back through onParseUserSaved. The due date is held as epoch milliseconds
 * in mDueDateMillis and mirrored in the "DueDate" preference.
 */
package com.hp.pregnancy.lite;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * First-time profile and due date. Local users (LoginType 4) keep everything on the device; email
 * users (1) are signed up on Parse here, and Google users (5) update the user they signed in as.
 */
public class FirstTimeDueDateScreenActivity extends PregnancyActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Fixed values stored and sent for each spinner position; their order must match the spinner
     * labels built in initUI, because saveProfile indexes them with the selected position.
     */
    private static final String[] RELATION_VALUES = {"Mother", "Father", "Partner"};
    private static final String[] GENDER_VALUES = {"Boy", "Girl", "Twin", "Unknown"};

    /**
     * Falls back to 4, the on-device path, when the intent gives no type.
     */
    private int mLoginType = 4;
    private String mEmail;
    private String mPass;
    private byte[] mImageArray;
    private PregnancyAppSharedPrefs mAppPrefs;
    private PregnancyAppDataManager mDataManager;
    private EditText mFirstName, mLastName, mLocation;
    private Spinner mRelation, mGender;
    private TextView mDueDateText;
    private View mCalculateLink, mTandCLayout;
    private Button mDoneBtn;
    /**
     * 0 means no due date has been chosen yet; onResume, onClick and saveProfile all test it
     * against 0.
     */
    private long mDueDateMillis = 0;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_time_due_date_screen);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        mDataManager = PregnancyAppDataManager.getSingleInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLoginType = extras.getInt("LoginType", 4);
            mEmail = extras.getString("Email");
            mPass = extras.getString("Pass");
            // The image bytes are read only when PicSend is true.
            if (extras.getBoolean("PicSend", false)) {
                mImageArray = extras.getByteArray("ImageArray");
            }
        }
        initUI(extras);
    }

    private void initUI(Bundle extras) {
        TextView title = (TextView) findViewById(R.id.popup_title);
        title.setTypeface(PregnancyConfiguration.getHelviticaLight(this));
        mFirstName = (EditText) findViewById(R.id.firstName);
        mLastName = (EditText) findViewById(R.id.lastName);
        mLocation = (EditText) findViewById(R.id.locationVal);
        if (extras != null) {
            if (extras.getString("First") != null) {
                mFirstName.setText(extras.getString("First"));
            }
            if (extras.getString("Last") != null) {
                mLastName.setText(extras.getString("Last"));
            }
        }
        ImageView userImage = (ImageView) findViewById(R.id.userImage);
        if (mImageArray != null) {
            // decodeByteArray returns null for bytes it cannot decode, and the layout's default
            // image then stays.
            Bitmap bitmap = BitmapFactory.decodeByteArray(mImageArray, 0, mImageArray.length);
            if (bitmap != null) {
                userImage.setImageBitmap(bitmap);
            }
        }

        mRelation = (Spinner) findViewById(R.id.relationWithBaby);
        mRelation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.relMother), getString(R.string.relfather), getString(R.string.relpartner)}));
        mGender = (Spinner) findViewById(R.id.gender);
        mGender.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.babygenderboy), getString(R.string.babygendergirl),
                getString(R.string.babygendertwins), getString(R.string.babygenderunknown)}));
        // Index 3 is the unknown-gender entry, the default until the user picks another.
        mGender.setSelection(3);

        mDueDateText = (TextView) findViewById(R.id.dDate);
        // The activity itself is the click listener for these views; onClick tells them apart by
        // identity.
        mDueDateText.setOnClickListener(this);
        mCalculateLink = findViewById(R.id.dueDateDetails);
        mCalculateLink.setOnClickListener(this);
        mTandCLayout = findViewById(R.id.tandcLayout);
        mTandCLayout.setOnClickListener(this);
        mDoneBtn = (Button) findViewById(R.id.bottomDoneBtn);
        mDoneBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The calculate screen stores its result in "DueDate"; it is read back here.
        String stored = mAppPrefs.getAppPrefs().getString("DueDate", "");
        // An empty preference leaves the current value unchanged, so a date already picked
        // survives a resume; a value that is not a number resets it to 0.
        if (stored.length() > 0) {
            try {
                mDueDateMillis = Long.parseLong(stored);
            } catch (NumberFormatException e) {
                mDueDateMillis = 0;
            }
        }
        // This also runs on return from the calculate screen, so that screen's result appears here
        // without any callback.
        if (mDueDateMillis > 0) {
            mDueDateText.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate("" + mDueDateMillis)));
        } else {
            mDueDateText.setText(R.string.pleaseSetDueDate);
        }
        AnalyticsManager.setScreen("Due Date Setup");
    }

    @Override
    public void onClick(View v) {
        if (v == mDueDateText) {
            Calendar cal = Calendar.getInstance();
            // The picker opens on the chosen date when there is one, otherwise on
            // PregnancyAppUtils.defaultDueDate.
            if (mDueDateMillis > 0) {
                cal.setTimeInMillis(mDueDateMillis);
            } else {
                cal = PregnancyAppUtils.defaultDueDate();
            }
            DatePickerDialog dialog = new DatePickerDialog(this, this, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // The picker accepts only dates between minDate and maxDate.
            dialog.getDatePicker().setMinDate(PregnancyAppUtils.minDate().getTimeInMillis());
            dialog.getDatePicker().setMaxDate(PregnancyAppUtils.maxDate().getTimeInMillis());
            dialog.show();
        } else if (v == mCalculateLink) {
            startActivity(new Intent(this, CalculateFirstTimeDueDateScreen.class));
        } else if (v == mTandCLayout) {
            Intent intent = new Intent(this, TAndCActivity.class);
            intent.putExtra("Heading", getString(R.string.terms_of_use));
            intent.putExtra("Url", PregnancyAppUtils.getFolderAccordingToDeviceLocale() + "Info_Account_Settings.html");
            startActivity(intent);
        } else if (v == mDoneBtn) {
            // Done does nothing but alert until a due date exists.
            if (mDueDateMillis <= 0) {
                showAlert(getString(R.string.pleaseSetDueDate));
            } else {
                saveProfile();
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Hour, minute and second are set to zero for the chosen day in the device time zone.
        c.set(year, month, dayOfMonth, 0, 0, 0);
        mDueDateMillis = c.getTimeInMillis();
        // Stored at once so the next onResume reads back this date rather than an older one.
        mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + mDueDateMillis).commit();
        mDueDateText.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate("" + mDueDateMillis)));
    }

    private void saveProfile() {
        final String first = mFirstName.getText().toString().trim();
        final String last = mLastName.getText().toString().trim();
        // The selected position picks a fixed English value, so the saved relation does not depend
        // on the UI language.
        final String relation = RELATION_VALUES[mRelation.getSelectedItemPosition()];
        final String gender = GENDER_VALUES[mGender.getSelectedItemPosition()];
        final String location = mLocation.getText().toString().trim();

        // Everything goes to local preferences before any network step, so it is kept even if the
        // later sign-up or save fails.
        mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + mDueDateMillis).commit();
        mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
        mAppPrefs.getAppPrefs().edit().putInt("LoginType", mLoginType).commit();
        mAppPrefs.getAppPrefs().edit().putString("First Name", first).commit();
        mAppPrefs.getAppPrefs().edit().putString("Last Name", last).commit();
        mAppPrefs.getAppPrefs().edit().putString("Relation with baby", relation).commit();
        mAppPrefs.getAppPrefs().edit().putString("Gender of baby", gender).commit();
        mAppPrefs.getAppPrefs().edit().putString("Location", location).commit();
        // Show week is set to Completed only when it has no value yet, so an existing choice is
        // kept.
        if (mAppPrefs.getAppPrefs().getString("Show week", "").length() == 0) {
            mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
        }
        mDataManager.updateUserDueDate(new Date(mDueDateMillis));
        if (mImageArray != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(mImageArray, 0, mImageArray.length);
            if (bitmap != null) {
                ImageUtils.createDirectoryAndSaveFile(bitmap);
            }
        }

        // Type 4 needs no account, so setup ends here with no network check.
        if (mLoginType == 4) {
            finishSetup();
            return;
        }
        // Without a network the remote step is not tried; the user stays on this screen with the
        // data already stored locally.
        if (!PregnancyAppDelegate.isNetworkAvailable(this)) {
            PregnancyAppUtils.showNetworkAlertDialog(this);
            return;
        }
        // Not cancelable, so the screen cannot be used until onParseUserSaved dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Type 1 builds a fresh user to sign up; other types edit the user already signed in,
        // which is null when there is none.
        ParseUser user = mLoginType == 1 ? new ParseUser() : ParseUser.getCurrentUser();
        if (user == null) {
            dismissProgress();
            showAlert(getString(R.string.signuperrormsg));
            return;
        }
        user.put("firstName", first);
        user.put("lastName", last);
        user.put("duedate", new Date(mDueDateMillis));
        user.put("relationship", relation);
        user.put("babygender", gender);
        user.put("gender", gender);
        user.put("location", location);
        user.put("showweek", mAppPrefs.getAppPrefs().getString("Show week", "Completed"));
        // The email serves as both username and email for the new account.
        if (mLoginType == 1) {
            user.setUsername(mEmail);
            user.setEmail(mEmail);
            user.setPassword(mPass);
            user.signUpInBackground(new SignUpCallback() {
                @Override
                public void done(ParseException e) {
                    onParseUserSaved(e);
                }
            });
        } else {
            user.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    onParseUserSaved(e);
                }
            });
        }
    }

    /**
     * Runs from Parse's callback for both sign-up and save; a non-null exception leaves the user
     * on this screen with an alert chosen by its code and sends a failure event.
     */
    final void onParseUserSaved(ParseException e) {
        dismissProgress();
        // Analytics label for the login type; every type other than 5, 2 and 3, including 1,
        // counts as Email.
        String label = mLoginType == 5 ? "Google Plus" : mLoginType == 2 ? "Facebook" : mLoginType == 3 ? "Twitter" : "Email";
        if (e != null) {
            AnalyticsManager.sendEvent("Account", "Signup Failed", label);
            if (e.getCode() == ParseException.USERNAME_TAKEN || e.getCode() == ParseException.EMAIL_TAKEN) {
                showAlert(getString(R.string.signuperrormsg202_203));
            } else if (e.getCode() == ParseException.INVALID_EMAIL_ADDRESS) {
                showAlert(getString(R.string.signuperrormsg125));
            } else {
                showAlert(getString(R.string.signuperrormsg));
            }
            return;
        }
        // A successful sign-up makes the new user Parse's current user, so it is read back here
        // for the configuration and the local database.
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            PregnancyConfiguration.mCurrentUser = user;
            mDataManager.updateUserDetails(user);
        }
        if (mEmail != null) {
            mAppPrefs.getAppPrefs().edit().putString("userEmail", mEmail).commit();
        }
        mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", true).commit();
        finishSetup();
    }

    /**
     * The common end of every successful path: marks sign-up as done, resets NotificationPresent
     * to 0, sends the signup event and opens the landing screen with Is_First_Time set to "1".
     */
    private void finishSetup() {
        mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", true).commit();
        mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
        AnalyticsManager.sendEvent("Account", "Signup", mLoginType == 4 ? "Skip" : mLoginType == 5 ? "Google Plus" : "Email");
        Intent i = new Intent();
        i.putExtra("Is_First_Time", "1");
        i.setClassName(this, LandingScreenPhoneActivity.class.getName());
        // CLEAR_TOP removes any activities above an existing landing screen in the task, and
        // finish then closes this one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    private void dismissProgress() {
        // Does nothing when no dialog was created or it is already closed, as on the type 4 path.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows a one-button alert; the static AlertDialogStub holds the dialog, so show and dismiss
     * act on the one it built last.
     */
    private void showAlert(String message) {
        AlertDialogStub.getAlertDialog(this, getString(R.string.app_name), message, getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }
}
