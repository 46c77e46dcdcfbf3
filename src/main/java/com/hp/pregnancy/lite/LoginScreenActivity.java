/*
 * Collects an email and password and either logs in through Parse or passes them to the due date
 * screen for sign up. A successful log in runs onLoggedIn, which copies the due date and purchase
 * flag into preferences, then restoreDbBackup, which fetches the newest database backup, then
 * unpackDb, which writes it in place, and finally openLandingScreen. The progress dialog shown in
 * doLogin stays up through this whole chain and is closed in openLandingScreen or when the log in
 * fails. isFromInsideApp is fixed in onCreate and decides which app delegate flags are set at the
 * start and at the end.
 */
package com.hp.pregnancy.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.authentication.GooglePlusSignIn;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.FindCallback;
import com.parse.GetDataCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Email log in (Parse) or the first step of an email sign up, plus Google sign-in and the
 * forgotten-password link. The "is_registered_user" extra picks the mode (default: log in).
 */
public class LoginScreenActivity extends PregnancyActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * True means log-in mode, which is also used when the extra is missing.
     */
    private boolean isRegisteredUser = true;
    private boolean isFromInsideApp = false;
    private EditText mEmailText;
    private EditText mPassText;
    private CheckBox mShowPassword;
    private TextView mForgotPassword;
    private Button mDoLoginBtn;
    private View mGooglePlusBtn;
    private PregnancyAppSharedPrefs mAppPrefs;
    private PregnancyAppDataManager mDataManager;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        mDataManager = PregnancyAppDataManager.getSingleInstance(this);
        if (getIntent().getExtras() != null) {
            isRegisteredUser = getIntent().getExtras().getBoolean("is_registered_user", true);
        }
        // Opened from the account screen while the landing screen is alive.
        isFromInsideApp = LandingScreenPhoneActivity.landingScreenContext instanceof Activity
                && !((Activity) LandingScreenPhoneActivity.landingScreenContext).isFinishing();
        // Paired with isUserDoneWithAccountSetting, which openLandingScreen sets for the same
        // case.
        if (isFromInsideApp) {
            PregnancyAppDelegate.isAccountSettingInProgress = true;
        }
        initUI();
    }

    private void initUI() {
        TextView header = (TextView) findViewById(R.id.login_header_text);
        header.setTypeface(PregnancyConfiguration.getHelviticaLight(this));
        header.setText(isRegisteredUser ? R.string.capsLogin : R.string.capsSignUp);

        mEmailText = (EditText) findViewById(R.id.loginEditText);
        mPassText = (EditText) findViewById(R.id.passEditText);
        mShowPassword = (CheckBox) findViewById(R.id.showPassword);
        mShowPassword.setOnCheckedChangeListener(this);

        mForgotPassword = (TextView) findViewById(R.id.forgotpassword);
        mForgotPassword.setOnClickListener(this);
        // The forgotten-password link exists only in log-in mode.
        mForgotPassword.setVisibility(isRegisteredUser ? View.VISIBLE : View.GONE);

        mDoLoginBtn = (Button) findViewById(R.id.dologinBtn);
        mDoLoginBtn.setText(isRegisteredUser ? R.string.login_text : R.string.capsSignUp);
        mDoLoginBtn.setOnClickListener(this);

        mGooglePlusBtn = findViewById(R.id.withGplus);
        mGooglePlusBtn.setOnClickListener(this);
        // Facebook and Twitter log in have no code in this app.
        findViewById(R.id.fbLinear).setVisibility(View.GONE);
        findViewById(R.id.twLinear).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.setScreen(isRegisteredUser ? "Login" : "Signup");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The whole input type is replaced, so TYPE_CLASS_TEXT is combined with the password
        // variation each time.
        mPassText.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end of the text after the type change.
        mPassText.setSelection(mPassText.getText().length());
    }

    @Override
    public void onClick(View v) {
        if (v == mDoLoginBtn) {
            // The email is trimmed and lower-cased before it is validated and used, so entries
            // that differ only in case or surrounding spaces give the same login name.
            String email = mEmailText.getText().toString().trim().toLowerCase();
            String pass = mPassText.getText().toString();
            // The checks run in order (email format, empty password, network) and only the first
            // failure is shown; the password itself is not trimmed.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showAlert(getString(R.string.emailIdInvalid));
            } else if (pass.length() == 0) {
                showAlert(getString(R.string.passwordNotEmpty));
            } else if (!PregnancyAppDelegate.isNetworkAvailable(this)) {
                PregnancyAppUtils.showNetworkAlertDialog(this);
            } else if (isRegisteredUser) {
                doLogin(email, pass);
            } else {
                // The Parse user is created on the due date screen, with the profile.
                Intent intent = new Intent(this, FirstTimeDueDateScreenActivity.class);
                intent.putExtra("Email", email);
                intent.putExtra("Pass", pass);
                // 1 is the same LoginType that onLoggedIn stores for email log in.
                intent.putExtra("LoginType", 1);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the due date
                // screen does not return here.
                finish();
            }
        } else if (v == mForgotPassword) {
            startActivity(new Intent(this, RecoverPassowrdActivity.class));
        } else if (v == mGooglePlusBtn) {
            if (!PregnancyAppDelegate.isNetworkAvailable(this)) {
                PregnancyAppUtils.showNetworkAlertDialog(this);
            } else {
                // The static reference is set before startActivity, so it is in place when the
                // sign-in screen starts.
                GooglePlusSignIn.callingActivity = this;
                startActivity(new Intent(this, GooglePlusSignIn.class));
            }
        }
    }

    private void doLogin(final String email, String pass) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        // Not cancelable, so it stays until dismissProgress runs at the end of the log in chain or
        // on failure.
        mProgressDialog.show();
        ParseUser.logInInBackground(email, pass, new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                // Success needs both a user and no exception; any other outcome closes the dialog
                // and shows the generic error.
                if (user != null && e == null) {
                    AnalyticsManager.sendEvent("Account", "Login", "Email");
                    onLoggedIn(user, email);
                } else {
                    dismissProgress();
                    AnalyticsManager.sendEvent("Account", "Login Failed", "Email");
                    showAlert(getString(R.string.loginerror));
                }
            }
        });
    }

    /**
     * Copies the user's settings into the preferences, like the Google log in does, then
     * restores the user's database backup and opens the app.
     */
    final void onLoggedIn(ParseUser user, String email) {
        PregnancyConfiguration.mCurrentUser = user;
        // Each value is written in its own edit and committed synchronously before the next one.
        mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", true).commit();
        mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
        mAppPrefs.getAppPrefs().edit().putInt("LoginType", 1).commit();
        mAppPrefs.getAppPrefs().edit().putString("userEmail", email).commit();
        // The due date source is, in order: the Parse duedate, stored as a millisecond string
        // (getTime() of 1234 gives "1234"); otherwise android_duedate as stored; otherwise the
        // default due date.
        if (user.has("duedate") && user.getDate("duedate") != null) {
            mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + user.getDate("duedate").getTime()).commit();
        } else if (user.has("android_duedate")) {
            mAppPrefs.getAppPrefs().edit().putString("DueDate", user.getString("android_duedate")).commit();
        } else {
            mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + PregnancyAppUtils.defaultDueDate().getTimeInMillis()).commit();
        }
        // Only the android_duedate branch can leave this empty or absent, and then isDueDate
        // becomes Reset.
        if (mAppPrefs.getAppPrefs().getString("DueDate", "").length() > 0) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
        } else {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
        }
        // This only ever sets the flag; an existing local true is never cleared by a user without
        // the purchase.
        if (user.getBoolean("isAppPurchased")) {
            PregnancyAppUtils.writeToPref("isAppPurchased", "true");
        }
        // Both trackers are reset before the restore; the recover calls after a successful unpack
        // can start them again from the restored database.
        mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();
        restoreDbBackup(user);
    }

    /**
     * Replaces the local user database with the newest "UserDB" backup of the user, if any, then
     * opens the app. Every failure just opens the app with the local database.
     */
    private void restoreDbBackup(ParseUser user) {
        ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserDB");
        // Newest first and limited to one row, so only the most recent backup of this user is
        // fetched.
        query.orderByDescending("createdAt");
        query.whereEqualTo("user", user);
        query.setLimit(1);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                // A query error, no backup row or a row without a database file all open the app
                // with the local database.
                if (e != null || objects == null || objects.isEmpty() || objects.get(0).getParseFile("database") == null) {
                    openLandingScreen();
                    return;
                }
                // The backup's update time in milliseconds, or 0; it is stored as db_updated only
                // after the unpack succeeds.
                final long time = objects.get(0).getUpdatedAt() != null ? objects.get(0).getUpdatedAt().getTime() : 0;
                ParseFile attachment = objects.get(0).getParseFile("database");
                attachment.getDataInBackground(new GetDataCallback() {
                    @Override
                    public void done(byte[] data, ParseException e) {
                        // The reloads run only once the new file is in place, in this order:
                        // locale switch, profile, then any running kick counter and contraction.
                        if (e == null && data != null && unpackDb(data)) {
                            mAppPrefs.getAppPrefs().edit().putString("db_updated", "" + time).commit();
                            mDataManager.changeDBWithLocale();
                            mDataManager.setProfileInfoFromDb();
                            mDataManager.recoverKickCounterIfStarted();
                            mDataManager.recoverContractionIfStarted();
                        }
                        // Reached on success and failure alike, so the user always leaves this
                        // screen.
                        openLandingScreen();
                    }
                });
            }
        });
    }

    /**
     * Writes the gzip backup to note/ and unpacks it to db/hppregnancy_v3.0.db.
     */
    private boolean unpackDb(byte[] data) {
        try {
            File noteDir = new File(PregnancyAppDelegate.getFileDirectory() + "/note");
            File dbDir = new File(PregnancyAppDelegate.getFileDirectory() + "/db");
            noteDir.mkdirs();
            dbDir.mkdirs();
            // The compressed backup is first written to note/ and then streamed from that file for
            // decompression.
            File zipFile = new File(noteDir, "hppregnancy_v3.0.db.gz");
            FileOutputStream zipOut = new FileOutputStream(zipFile);
            zipOut.write(data);
            zipOut.close();
            GZIPInputStream in = new GZIPInputStream(new FileInputStream(zipFile));
            // Decompressed into a .tmp file and renamed at the end, so a failure part way leaves
            // the existing database file untouched.
            File tmpFile = new File(dbDir, "hppregnancy_v3.0.db.tmp");
            FileOutputStream out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[4096];
            int len;
            // Copies 4096-byte chunks until read reports end of stream.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            // A failed rename returns false, so the old database stays and no reload happens.
            return tmpFile.renameTo(new File(dbDir, "hppregnancy_v3.0.db"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    final void openLandingScreen() {
        dismissProgress();
        // Paired with the isAccountSettingInProgress flag set in onCreate for the same case.
        if (isFromInsideApp) {
            PregnancyAppDelegate.isUserDoneWithAccountSetting = true;
        }
        Intent i = new Intent();
        i.putExtra("Is_First_Time", "0");
        i.setClassName(this, LandingScreenPhoneActivity.class.getName());
        // With FLAG_ACTIVITY_CLEAR_TOP, a landing screen already in the task has the activities
        // above it closed and receives this intent.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    private void dismissProgress() {
        // mProgressDialog is null until doLogin runs, which sign-up mode never calls.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showAlert(String message) {
        // The alert title follows the mode, log in or sign up.
        AlertDialogStub.getAlertDialog(this, getString(isRegisteredUser ? R.string.capsLogin : R.string.capsSignUp),
                message, getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }
}
