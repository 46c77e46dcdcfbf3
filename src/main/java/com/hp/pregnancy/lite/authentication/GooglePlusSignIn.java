/*
 * Runs Google sign-in as soon as the activity is created, hands the returned result to
 * GoogleLoginUtils, and reacts in googleLoginUtilsCallback, which has three success paths. A
 * returning sign-up user has stored preferences rebuilt and the Parse user updated. A new sign-up
 * downloads the profile picture and opens the due-date screen. A login writes preferences and
 * opens the landing screen. When the static callingActivity is a PregnancyActivity, the two
 * landing-screen paths also call downloadParseDb, which fetches the newest "UserDB" backup, writes
 * it as a .gz file and has unpackZip install it. mAppPrefs and mDataManager must be set in
 * onCreate before any callback arrives.
 */
package com.hp.pregnancy.lite.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.GoogleAuthCallback;
import com.hp.pregnancy.lite.FirstTimeDueDateScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.GoogleData;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.GoogleLoginUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.FindCallback;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class GooglePlusSignIn extends PregnancyActivity implements PregnancyAppConstants, GoogleAuthCallback {
    private static final String TAG = "Google Plus Signin";
    private static final int STATE_DEFAULT = 0;
    /**
     * Request code passed to startActivityForResult in onCreate; onActivityResult ignores any
     * other code.
     */
    public static final int RC_SIGN_IN = 22;
    /**
     * Built in onCreate and reused by revokeAccess on the failure branches of
     * googleLoginUtilsCallback.
     */
    private GoogleApiClient mGoogleApiClient;
    public Intent signInIntent;
    public static String googleAuthToken;
    /**
     * Shown at the end of onCreate and closed only through closeDialog; it is separate from the
     * dialog field used by the Parse callbacks.
     */
    private ProgressDialog mainDialog;
    PregnancyAppSharedPrefs mAppPrefs;
    /**
     * Static, so the screen that launched sign-in must set it beforehand. Each success path that
     * leaves this activity finishes it when non-null. Only the landing-screen paths also restore
     * the backup and clear the back stack, and only when it is a PregnancyActivity.
     */
    public static Activity callingActivity;
    /**
     * Set in onPostExecute of updateUserData and sent as the "PicSend" extra so the next screen
     * knows whether "ImageArray" is present.
     */
    public boolean isPicSelected = false;
    Context mContext;
    /**
     * JPEG bytes of the downloaded profile picture; filled only when decoding succeeded.
     */
    byte[] imageArray;
    PregnancyAppDataManager mDataManager;

    /**
     * Checks that the dialog exists and is showing, so it can run more than once, e.g. after a
     * successful sign-in and again from onDestroy.
     */
    final void closeDialog() {
        if (mainDialog != null && mainDialog.isShowing()) {
            mainDialog.dismiss();
        }
    }

    /**
     * The button dismisses the alert and ends this activity with an "is_success" extra of false.
     * Every failure path ends here, so callers learn the outcome from that extra.
     */
    private void displayAlertDialog(final String title, final String message, final String buttonText) {
        AlertDialogStub.getAlertDialog(this, title, message, buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
                Intent failedIntent = new Intent();
                failedIntent.putExtra("is_success", false);
                // The result code is RESULT_OK even though sign-in failed; only the extra carries
                // the failure.
                setResult(RESULT_OK, failedIntent);
                finish();
            }
        });
        AlertDialogStub.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // The intent data is parsed into a GoogleSignInResult and passed to GoogleLoginUtils
            // without being checked here.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            GoogleLoginUtils.handleSignInResult(result);
        }
    }

    /**
     * Decompresses note/hppregnancy_v3.0.db.gz into db/hppregnancy_v3.0.db, replacing any existing
     * target only once decompression completes. Returns false on any IOException; a partially
     * written temporary file may then be left behind.
     */
    final boolean unpackZip() {
        try {

            String filename = "hppregnancy_v3.0.db";
            String zipname = filename + ".gz";
            // With the empty segment the path becomes "<files dir>//note/"; downloadParseDb writes
            // the .gz to the same string, so the two must change together.
            String path = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/note" + "/";
            String destination = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/";

            String unzipTargetFile = path + zipname;
            String newUnzipFile = destination + filename;
            File targetFileStream = new File(newUnzipFile);
            // Decompressing into a ".tmp" sibling means the existing database is not touched until
            // the whole stream has been read.
            File tempFileStream = new File(newUnzipFile + ".tmp");
            byte[] dataBuffer = new byte[1024];

            GZIPInputStream gzipIn =
                    new GZIPInputStream(new FileInputStream(unzipTargetFile));

            FileOutputStream out =
                    new FileOutputStream(tempFileStream);

            int len;
            // GZIPInputStream.read returns -1 at the end of the stream, which stops the loop.
            while ((len = gzipIn.read(dataBuffer)) > 0) {
                out.write(dataBuffer, 0, len);
            }

            gzipIn.close();
            out.close();
            // The old database is deleted before the rename so the result does not depend on
            // whether renameTo can overwrite an existing file.
            if (targetFileStream.exists())
                targetFileStream.delete();
            if (!tempFileStream.renameTo(targetFileStream))
                return false;


            System.out.println("Done");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies every non-null field of the Google data onto the current Parse user; the two boolean
     * flags and account_type "g" are always written. Navigation happens only if the save succeeds;
     * on a save error the dialogs close and a failure alert is shown.
     */
    private void updateExistingNewUserData(final GoogleData data) {
        // Without a current Parse user nothing is written, and the else branch shows the failure
        // alert instead.
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            if (data.dueDate != null) {
                user.put("duedate", data.dueDate);
            }
            if (data.babyGender != null) {
                user.put("babygender", data.babyGender);
            }
            if (data.firstName != null) {
                user.put("firstName", data.firstName);
            }
            if (data.lastName != null) {
                user.put("lastName", data.lastName);
            }

            if (data.gender != null) {
                user.put("gender", data.gender);
            }
            if (data.showWeek != null) {
                user.put("showweek", data.showWeek);
            }
            if (data.email != null) {
                user.put("accountEmail", data.email);
            }
            if (data.relationship != null) {
                user.put("relationship", data.relationship);
            }
            if (data.location != null) {
                user.put("location", data.location);
            }
            if (data.profileUrl != null) {
                user.put("pictureURL", data.profileUrl);
            }
            user.put("isAppPurchased", data.isAppPurchased);
            user.put("emailVerified", data.emailVerified);

            user.put("account_type", "g");
            // The save runs asynchronously. Navigation, the backup restore and finishing happen
            // only inside the callback, after the server has answered.
            user.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // The dialog field is dismissed first; closeDialog below then handles
                    // mainDialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (e == null) {
                        Intent i = new Intent();
                        i.putExtra("Is_First_Time", "0");
                        i.setClassName(GooglePlusSignIn.this, LandingScreenPhoneActivity.class.getName());
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing landing screen in the task
                        // and removes the activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PregnancyAppDelegate.isUserDoneWithAccountSetting = true;
                        startActivity(i);
                        closeDialog();
                        if (callingActivity instanceof PregnancyActivity) {
                            // data.oldUser is passed through, so downloadParseDb looks up that
                            // user's backup and falls back to the current user when it is null.
                            downloadParseDb(data.oldUser);
                            // popBackStack is asynchronous, so the count stays the same during the
                            // loop and one pop is queued per entry.
                            for (int i1 = 0; i1 < getFragmentManager().getBackStackEntryCount(); i1++) {
                                getFragmentManager().popBackStack();
                            }
                            // commit writes synchronously, so the flag is stored before this
                            // activity finishes.
                            mAppPrefs.getAppPrefs().edit().putString("Is_First_Time", "0").commit();
                            LandingScreenPhoneActivity.moveToFirstTab = true;
                        }
                        if (callingActivity != null) {
                            callingActivity.finish();
                        }
                        finish();
                    } else {
                        closeDialog();
                        displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.failed), getResources().getString(R.string.dismiss_button));
                    }
                }
            });
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.failed), getResources().getString(R.string.dismiss_button));

        }
    }

    /**
     * Prepares the intent for FirstTimeDueDateScreenActivity with the Google name and email, an
     * empty password and LoginType 5, the same login type the other paths store. The profile
     * picture is fetched on a background thread, and onPostExecute decides which picture extras to
     * add before starting that screen.
     */
    private void updateUserData(final GoogleData data) {
        final Intent intent = new Intent();
        intent.setClassName(this, FirstTimeDueDateScreenActivity.class.getName());
        intent.putExtra("First", data.firstName);
        intent.putExtra("Email", data.email);
        intent.putExtra("Last", data.lastName);
        intent.putExtra("Pass", "");
        intent.putExtra("LoginType", 5);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(final Void... params) {
                Bitmap mIcon11 = null;
                try {
                    // A null or malformed profileUrl makes new URL throw MalformedURLException, an
                    // IOException. It is caught below, so the method returns null and the flow
                    // continues without a picture.
                    InputStream in = new URL(data.profileUrl).openStream();
                    File sdcard = PregnancyAppDelegate.getFileDirectory();
                    // The picture is staged in a file in the app's file directory and decoded from
                    // there, not from the network stream.
                    OutputStream output = new FileOutputStream(sdcard + "/myImage.png");
                    try {
                        byte[] bytes = new byte[1024];
                        int no = 0;
                        // The loop stops only at -1, the end of the stream; a zero-length read
                        // just repeats.
                        while ((no = in.read(bytes, 0, bytes.length)) >= 0) {
                            output.write(bytes, 0, no);
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // BitmapFactory returns null when the bytes are not a decodable image,
                        // which also leads to "PicSend" being false.
                        mIcon11 = BitmapFactory.decodeFile(PregnancyAppDelegate.getFileDirectory() + "/myImage.png", options);
                    } finally {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return mIcon11;
            }

            @Override
            protected void onPostExecute(final Bitmap result) {

                if (result != null) {
                    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as JPEG at quality 80 so the extra carries a
                    // compact byte array instead of the Bitmap.
                    result.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    imageArray = bos.toByteArray();
                    GooglePlusSignIn.this.isPicSelected = true;
                    intent.putExtra("PicSend", GooglePlusSignIn.this.isPicSelected);
                    intent.putExtra("ImageArray", imageArray);
                } else {
                    GooglePlusSignIn.this.isPicSelected = false;
                    intent.putExtra("PicSend", GooglePlusSignIn.this.isPicSelected);
                }

                startActivity(intent);
                // The staged file is removed only after the next screen has been started; by then
                // its bytes are in the intent, if it decoded.
                File file = new File(PregnancyAppDelegate.getFileDirectory() + "/myImage.png");
                if (file.exists()) {
                    file.delete();
                }
                // Any landing screen still open is finished because the due-date screen takes its
                // place for a new user.
                if (LandingScreenPhoneActivity.landingScreenContext != null) {
                    ((LandingScreenPhoneActivity) LandingScreenPhoneActivity.landingScreenContext).finish();
                }
                if (callingActivity != null) {
                    callingActivity.finish();
                }
                finish();
            }
        }.execute();
    }

    /**
     * Restores the user's most recent database backup from Parse. It writes the downloaded bytes
     * to the .gz path that unpackZip reads and, once unpacking succeeds, makes the data manager
     * reload. The fields it needs are set again here, so it does not depend on onCreate having set
     * them. Every outcome, including query and download errors, dismisses the dialog field if it
     * is showing.
     */
    public void downloadParseDb(final ParseUser oldUser) {
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.please_wait_db));
        mDataManager = PregnancyAppDataManager.getSingleInstance(this);
        ParseQuery query = new ParseQuery("UserDB");
        // Sorting by createdAt descending with a limit of 1 selects only the newest backup row.
        query.orderByDescending("createdAt");
        if (oldUser != null) {
            query.whereEqualTo("user", oldUser);
        } else {
            query.whereEqualTo("user", ParseUser.getCurrentUser());
        }
        query.setLimit(1);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(final List listOfObjects, final com.parse.ParseException e) {
                if (e == null) {
                    if (listOfObjects != null && listOfObjects.size() > 0) {
                        final ParseObject parseObject = (ParseObject) listOfObjects.get(0);
                        final long time = parseObject.getUpdatedAt().getTime();

                        // "db_updated" holds the updatedAt time in milliseconds of the last
                        // restored backup, stored as a string.
                        String versionDate = mAppPrefs.getAppPrefs().getString("db_updated", "0");
                        // An empty stored value becomes "0" so Long.parseLong does not throw; any
                        // backup then counts as newer, e.g. 1500000000000 - 0 > 0.
                        if (versionDate.length() == 0) {
                            versionDate = "0";
                        }

                        // Restore only when the server copy is newer than the last restored one
                        if (time - Long.parseLong(versionDate) > 0) {
                            final ParseFile attachment = parseObject.getParseFile("database");
                            attachment.getDataInBackground(new GetDataCallback() {
                                public void done(final byte[] arg0, final com.parse.ParseException arg1) {

                                    if (arg1 == null) {
                                        System.out.println("DB Restored.....");
                                        try {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // The new timestamp is stored as a decimal string, so
                                            // a later comparison parses it back with
                                            // Long.parseLong.
                                            mAppPrefs.getAppPrefs().edit().putString("db_updated", "" + time).commit();
                                            // This must stay identical to the source path that
                                            // unpackZip builds from "note" and the file name plus
                                            // ".gz".
                                            final String zipfile = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/note" + "/" + "hppregnancy_v3.0.db" + ".gz";
                                            final FileOutputStream fileOutputStream = new FileOutputStream(zipfile);
                                            fileOutputStream.write(arg0);
                                            fileOutputStream.close();
                                            // The data manager reloads only when decompression
                                            // succeeded.
                                            if (unpackZip()) {
                                                mDataManager.changeDBWithLocale();
                                                mDataManager.setProfileInfoFromDb();
                                                mDataManager.recoverKickCounterIfStarted();
                                                mDataManager.recoverContractionIfStarted();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    } else {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            });
                        } else {
                            System.out.println("Same Version restore not required");
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The order matters: prefs and the data manager are set before sign-in starts, because
        // googleLoginUtilsCallback uses both.
        super.onCreate(savedInstanceState);
        mContext = this;
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        mDataManager = PregnancyAppDataManager.getSingleInstance(this);
        GoogleSignInApi api = Auth.GoogleSignInApi;
        mGoogleApiClient = GoogleLoginUtils.buildGoogleApiClient(mContext,this);
        signInIntent = api.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
        // The progress dialog is shown right after the sign-in activity is launched and stays
        // until a result path calls closeDialog or the activity is destroyed.
        mainDialog = ProgressDialog.show(this, null, getResources().getString(R.string.please_wait_db));
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window.
        closeDialog();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void googleLoginUtilsCallback(boolean isSignUp ,final GoogleData data, ParseException e) {
        if (e == null) {
            AnalyticsManager.sendEvent("Account", isSignUp ? "Signup" : "Login", "Google Plus");
            // The email is stored first, so it is saved on all three success paths.
            mAppPrefs.getAppPrefs().edit().putString("userEmail", data.email).commit();
            ParseUser googleUser = ParseUser.getCurrentUser();
            if(isSignUp && data.isReLoginUSer){
                mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", true).commit();
                mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
                mAppPrefs.getAppPrefs().edit().putInt("LoginType", 5).commit();
                // A due date at or before the epoch is treated as missing. A dueDate with
                // getTime() of 0 stores the default due date instead.
                if(data.dueDate != null && data.dueDate.getTime() > 0){
                    mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + data.dueDate.getTime()).commit();
                }else{
                    mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + PregnancyAppUtils.defaultDueDate().getTimeInMillis()).commit();
                }
                if (mAppPrefs.getAppPrefs().getString("DueDate", "").length() > 0) {
                    mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                } else {
                    mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
                }
                mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
                mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();
                updateExistingNewUserData(data);
            }else {
                if (isSignUp) {
                    updateUserData(data);
                } else {
                    PregnancyConfiguration.mCurrentUser = googleUser;
                    // Only a true value is copied; a false on the server leaves any stored
                    // purchase flag as it is.
                    if (googleUser.getBoolean("isAppPurchased")) {
                        PregnancyAppUtils.writeToPref("isAppPurchased", "true");
                    }
                    mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", true).commit();
                    mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
                    mAppPrefs.getAppPrefs().edit().putInt("LoginType", 5).commit();

                    // The Date field "duedate" wins; the string "android_duedate" is copied only
                    // when that is absent or null. If neither exists, any DueDate stored earlier
                    // stays in place.
                    if (googleUser.has("duedate") && googleUser.getDate("duedate") != null) {
                        mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + googleUser.getDate("duedate").getTime()).commit();
                    } else if (googleUser.has("android_duedate")) {
                        mAppPrefs.getAppPrefs().edit().putString("DueDate", googleUser.getString("android_duedate")).commit();
                    }
                    if (mAppPrefs.getAppPrefs().getString("DueDate", "").length() > 0) {
                        mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                    } else {
                        // When offline with no stored due date, neither DueDate nor isDueDate is
                        // changed here.
                        if (PregnancyAppDelegate.isNetworkAvailable(mContext)) { // Users without a due date get the default one
                            mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + PregnancyAppUtils.defaultDueDate().getTimeInMillis()).commit();
                            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
                            final ParseUser parseUser = ParseUser.getCurrentUser();
                            if (parseUser != null) {
                                parseUser.put("duedate", new Date(Long.valueOf("" + PregnancyAppUtils.defaultDueDate().getTimeInMillis())));
                                parseUser.saveInBackground(new SaveCallback() {
                                    @Override
                                    public void done(final ParseException e) {
                                        // The local database is updated in the save callback
                                        // whether or not the save reported an error.
                                        mDataManager.updateUserDueDate(parseUser.getDate("duedate"));
                                    }
                                });
                            }
                        }
                    }
                    mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
                    mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();

                    Intent i = new Intent();
                    i.putExtra("Is_First_Time", "0");
                    i.setClassName(this, LandingScreenPhoneActivity.class.getName());
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PregnancyAppDelegate.isUserDoneWithAccountSetting = true;
                    startActivity(i);
                    closeDialog();
                    if (callingActivity instanceof PregnancyActivity) {
                        // null makes downloadParseDb query the backup of the current Parse user.
                        downloadParseDb(null);
                        for (int i1 = 0; i1 < getFragmentManager().getBackStackEntryCount(); i1++) {
                            getFragmentManager().popBackStack();
                        }
                        mAppPrefs.getAppPrefs().edit().putString("Is_First_Time", "0").commit();
                        LandingScreenPhoneActivity.moveToFirstTab = true;
                    }
                    if (callingActivity != null) {
                        callingActivity.finish();
                    }
                    finish();
                }
            }
        } else {
            AnalyticsManager.sendEvent("Account", isSignUp ? "Signup Failed" : "Login Failed", "Google Plus");
            // These three codes show the internal-error message and revoke the app's Google
            // access, so the next attempt starts from a fresh grant.
            if(e.getCode() == com.parse.ParseException.SCRIPT_ERROR || e.getCode() == com.parse.ParseException.USERNAME_TAKEN ||
                    e.getCode() == com.parse.ParseException.EMAIL_TAKEN){
                displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.internal_error_log_in_again), getResources().getString(R.string.dismiss_button));
                Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
            }else if(e.getCode() == ParseException.INVALID_EMAIL_ADDRESS){
                displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.already_login_as_in_facebook), getResources().getString(R.string.dismiss_button));
                Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
            }else if (e.getCode() == 1000) {
                displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.already_signup_uisng_this_account), getResources().getString(R.string.dismiss_button));
            } else {
                displayAlertDialog(getResources().getString(R.string.ok_btn), getResources().getString(R.string.already_signup_uisng_this_account), getResources().getString(R.string.dismiss_button));
            }
            e.printStackTrace();
        }
    }
}
