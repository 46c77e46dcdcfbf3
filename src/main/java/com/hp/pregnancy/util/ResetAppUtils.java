/*
 * Runs the app-reset flow: resetAppData asks for confirmation, checking the network first for
 * accounts whose stored LoginType is not 4. resetApp then rebuilds the local database and
 * preferences directly, or for signed-in accounts first clears cloud data through deleteCloudData,
 * whose callbacks call doResetAppWhenLoggedIn. The local reset deletes the database file, copies a
 * fresh one from the assets and writes default preference values. The success dialog leads to
 * displayLandingScreenActivity, which clears the preferences except the trial start time, logs out
 * of Parse and restarts the landing screen. dialogBackup is the progress dialog shared by the
 * asynchronous cloud steps and the later dismissals.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ResetAppUtils implements PregnancyAppConstants{
    
    /**
     * Serves resources, assets, dialogs and the activity start, so every path through this class
     * depends on it.
     */
    final Context mContext;
    private PregnancyAppSharedPrefs mAppPrefs;
    private PregnancyAppDataManager mPregnancyAppDataManager;
    /**
     * Progress dialog created only in deleteCloudData; it stays null on the local path, so every
     * dismissal checks for null and isShowing first.
     */
    ProgressDialog dialogBackup;

    public ResetAppUtils(final Context context) 
    {
        this.mContext = context;
        mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(mContext);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
    }

    /**
     * shows reset app dialog
     */
    public void resetAppData() 
    {
        // LoginType defaults to 4 when it was never stored, so a fresh install counts as a local
        // user and gets the confirmation without any network check.
        int localLogin = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
        if(localLogin == 4){
            //normal user
            displayResetAppDialog();
        }else{
            final PregnancyAppDelegate mPregnancyAppDelegate =(PregnancyAppDelegate)(mContext.getApplicationContext());
            // A signed-in user needs the network because confirming leads to deleting cloud data;
            // offline they get the network alert instead of the confirmation.
            if(PregnancyAppDelegate.isNetworkAvailable(mContext))
            {
                displayResetAppDialog();
            }
            else
            {
                PregnancyAppUtils.showNetworkAlertDialog(mContext);
            }
        }        
    }
    
    /**
     * displays the reset app confirmation dialog
     */
    private void displayResetAppDialog()
    {        
        // Only the yes button continues to resetApp; cancel just closes the dialog and nothing is
        // changed.
        AlertDialogStub.getAlertDialog(mContext, mContext.getResources().getString(R.string.reset_app_title), mContext.getResources().getString(R.string.reset_app_message), 
                mContext.getResources().getString(R.string.yes_button),new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialogStub.dismiss();                         
                        // The confirmation is closed before resetApp runs, because resetApp shows
                        // its own progress, success or error dialog.
                        resetApp();
                    }
       }, mContext.getResources().getString(R.string.cancel_button),new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               AlertDialogStub.dismiss();
           }
       }, false);
        AlertDialogStub.show();
        
    }
    
        /**
         * sets app defaults and relaunches app
         */
        final void resetApp()
        {
            // The profile photo is removed before any other check, so it is gone even when the
            // database delete fails or the signed-in path stops for lack of network.
            ImageUtils.deleteProfilePhoto();
                        
            int localLogin = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
            
            // Value 4, also the default when unset, selects the purely local reset; any other
            // value takes the cloud path.
            if(localLogin==4)
            {
                //clear db
                if(deleteDb())
                {
                    // Replaces the deleted file with the bundled database so the app again has a
                    // database with default contents.
                    moveDbFileToSDCard("hppregnancy_v3.0.db");
                    
                    // Each default is committed on its own; together they restore first-launch
                    // values such as unit LB/IN and push ON, and LoginType stays 4 so a later
                    // reset takes the local path again.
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
                    
                    // The OK button goes straight to displayLandingScreenActivity, which then
                    // clears these just-written preferences except the trial start time.
                    AlertDialogStub.getAlertDialog(mContext, mContext.getResources().getString(R.string.app_reset_success_title), 
                            mContext.getResources().getString(R.string.app_defaults_set_success_message), 
                            mContext.getResources().getString(R.string.ok_button), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialogStub.dismiss();
                                    displayLandingScreenActivity();
                                }
                            }, null, null, false).show();
                
                }
                else
                {
                    // Reached when deleteDb returns false, for example when the db directory or
                    // the database file does not exist.
                    displayAlertDialog(mContext.getResources().getString(R.string.error_alert_dialog_title),
                            mContext.getResources().getString(R.string.check_connection_title),
                            mContext.getResources().getString(R.string.try_again_button));
                }
            }
            else
            {
                //app reset for logged in users
                if (PregnancyAppDelegate.isNetworkAvailable(mContext)){
                    // The cloud cleanup is asynchronous; the local reset runs only from its
                    // callbacks, after the user's cloud row is gone or none was found.
                    deleteCloudData();
                }
                else
                {
                    PregnancyAppUtils.showNetworkAlertDialog(mContext);
                }
            }
            
        }
   
    /**
     * Copies the bundled database from the assets into the app's db directory
     */
    private void moveDbFileToSDCard(String dbName) {
        InputStream inputStream = null;
        OutputStream outStream = null;
       
        try {
            final AssetManager assManager = mContext.getAssets();
            inputStream = assManager.open(dbName);
            System.out.println("File Path = ".concat(PregnancyAppDelegate.getFileDirectory() + "/" +"" +"/" +"db" + "/" + dbName));
            
            // The empty segment gives a doubled slash, e.g. a file directory of /files yields
            // /files//db/hppregnancy_v3.0.db, the same file deleteDb removes; FileOutputStream
            // throws FileNotFoundException if the db directory is missing.
            outStream = new FileOutputStream(PregnancyAppDelegate.getFileDirectory() + "/" +"" +"/" +"db" + "/" + dbName);
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1; only the count actually read is
            // written, so a 2500-byte asset gives writes of 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            // FileOutputStream writes without buffering, so the copied bytes are already in the
            // file when changeDBWithLocale runs.
            mPregnancyAppDataManager.changeDBWithLocale();
            inputStream.close();
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Method to create a alert dialog and display it to the user.
     */
    final void displayAlertDialog(final String errorTitle, String errorMessage, String buttonTitle) {
        // Only the success dialog's button goes to the landing screen; the error dialog's "try
        // again" just closes it and keeps the user's data and settings.
        if(this != null)
        {
            AlertDialogStub.getAlertDialog(mContext, 
                    errorTitle, errorMessage, buttonTitle,new View.OnClickListener() {
                        @Override
        	            public void onClick(View v) {
                            AlertDialogStub.dismiss();
                            // Selection is by title text against the success title resource, so a
                            // caller chooses the landing-screen behaviour only through the title
                            // it passes.
                            if (errorTitle.equals(mContext.getResources().getString(R.string.app_reset_success_title))) {
                                displayLandingScreenActivity();
                            }
                        }
            });
            AlertDialogStub.show();
        }
    }
    
    /**
     * Method to display landing screen
     */
    final void displayLandingScreenActivity() {
        int localLogin = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
        
        // The progress from the cloud path is closed before preferences are cleared and the
        // activity switches.
        if (dialogBackup != null && dialogBackup.isShowing()) {
            dialogBackup.dismiss();
        }
                
        mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false).commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false).commit();
        mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false).commit();
        
        // The trial start time is read before clear() and written back after it, so it is the only
        // value that survives; when it was unset it is restored as 0.
        Long trialPeriodStartTime = mAppPrefs.getAppPrefs().getLong("trail_period_start_date", 0);
        mAppPrefs.getAppPrefs().edit().clear().commit();
        mAppPrefs.getAppPrefs().edit().putLong("trail_period_start_date",trialPeriodStartTime).commit();
        
        try {
            // Logout errors are printed and ignored so the landing screen still opens.
            ParseUser.logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Intent intent = new Intent(mContext, LandingScreenActivity.class);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        mContext.startActivity(intent);
        // finish() sits in finally, so it runs even if the sleep is interrupted;
        // landingScreenContext must hold a LandingScreenPhoneActivity or the cast throws on that
        // thread.
        Thread timeThread = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                } finally {
                    ((LandingScreenPhoneActivity)LandingScreenPhoneActivity.landingScreenContext).finish();
                }
                super.run();
            }
        };
        // The thread finishes the landing activity after 3 seconds, off the calling thread.
        timeThread.start();
       
    }
    
    /**
     * Holds the first UserDB row found by deleteCloudData while its delete runs.
     */
    ParseObject dbObject;
    
    private void deleteCloudData()
    {
        // Shown before any network work; each branch below dismisses it before showing a result or
        // an error.
        dialogBackup = ProgressDialog.show(mContext, null, mContext.getString(R.string.dialog_loading_title));
            ParseUser currentUser = ParseUser.getCurrentUser();
            // With no current user, the progress dialog is dismissed and the error dialog is shown.
            if (currentUser != null) 
            {
                // The six profile fields are removed and saved in the background without waiting,
                // so the row query and delete below go ahead whatever that save's outcome.
                currentUser.remove("duedate");
                currentUser.remove("babygender");
                currentUser.remove("android_duedate");
                currentUser.remove("previousduedate");
                currentUser.remove("gender");
                currentUser.remove("relationship");
                currentUser.saveInBackground();
                
                final ParseQuery<ParseObject> query = ParseQuery.getQuery("UserDB");
                // Matches UserDB rows whose user field is the current user.
                query.whereEqualTo("user",ParseUser.getCurrentUser());
                
                query.findInBackground(new FindCallback<ParseObject>() {
                    public void done(List<ParseObject> scoreList,ParseException e) {
                        // The current user is checked again because the callback runs later; a
                        // query error or a missing user shows the connection error.
                        if (e == null && ParseUser.getCurrentUser() != null ) 
                        {
                            if(scoreList != null && scoreList.size()>0)
                            {
                                // Only the first matching row is deleted; any further rows for the
                                // same user are left in place.
                                dbObject = scoreList.get(0);
                                dbObject.deleteInBackground(new DeleteCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        if(e== null){
                                            if (dialogBackup != null && dialogBackup.isShowing()) {
                                                dialogBackup.dismiss();
                                            }
                                            // The local reset starts only after the cloud delete
                                            // reported no error.
                                            doResetAppWhenLoggedIn();
                                        }else{
                                            if (dialogBackup != null && dialogBackup.isShowing()) {
                                                dialogBackup.dismiss();
                                            }
                                            displayAlertDialog(mContext.getResources().getString(R.string.error_alert_dialog_title), 
                                                    mContext.getResources().getString(R.string.check_connection_title), 
                                                    mContext.getResources().getString(R.string.try_again_button));
                                        }
                                        
                                    }
                                });
                            }else{
                                // No UserDB row means nothing to delete in the cloud, so the local
                                // reset goes ahead directly.
                                if (dialogBackup != null && dialogBackup.isShowing()) {
                                    dialogBackup.dismiss();
                                }
                                doResetAppWhenLoggedIn();
                            }
                        }else{
                            if (dialogBackup != null && dialogBackup.isShowing()) {
                                dialogBackup.dismiss();
                            }
                            displayAlertDialog(mContext.getResources().getString(R.string.error_alert_dialog_title), 
                                    mContext.getResources().getString(R.string.check_connection_title), 
                                    mContext.getResources().getString(R.string.try_again_button));
                        }
                    }
                });
            }
            else
            {
                if (dialogBackup != null && dialogBackup.isShowing()) {
                    dialogBackup.dismiss();
                }
                displayAlertDialog(mContext.getResources().getString(R.string.error_alert_dialog_title), 
                        mContext.getResources().getString(R.string.check_connection_title), 
                        mContext.getResources().getString(R.string.try_again_button));
            }
            
    }
    
    /**
     * Returns true only when the db directory exists and the database file in it was deleted; a
     * missing directory or missing file gives false, which both callers treat as failure.
     */
    private Boolean deleteDb() {

        File D1 = new File(PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/" + "db");
        String DB_PATH = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/" + "db" + "/"+ "hppregnancy_v3.0.db";

        File databasefile = new File(DB_PATH);
            boolean isFileDeleted = false;

            if (D1.exists()) {
                    isFileDeleted = databasefile.delete();
            }
        return isFileDeleted;
    }
    /**
     * resets the local database and app defaults once the cloud data is removed
     */
    final void doResetAppWhenLoggedIn()
    {
        if(deleteDb())
        {
            
            if (dialogBackup != null && dialogBackup.isShowing()) {
                dialogBackup.dismiss();
            }
            // The success dialog is shown before the fresh database copy, the logout and the
            // preference writes, which follow in this same call.
            final String message = mContext.getResources().getString(R.string.app_defaults_set_success_message);
            displayAlertDialog(mContext.getResources().getString(R.string.app_reset_success_title), message, mContext.getResources().getString(R.string.ok_button));
        
            moveDbFileToSDCard("hppregnancy_v3.0.db");
            
            try {
                // The logout also runs in displayLandingScreenActivity, so the session ends here
                // even if the user never presses OK.
                ParseUser.logOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // LoginType 4 turns the account into a local one, so the next reset takes the offline
            // path; Relation with baby returns to Mother and the other keys get the same defaults
            // as in resetApp.
            mAppPrefs.getAppPrefs().edit().putInt("LoginType", 4).commit();
            mAppPrefs.getAppPrefs().edit().putString("Relation with baby", "Mother").commit();
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
            mAppPrefs.getAppPrefs().edit().putString("First Name", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Last Name", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("Dailog displayed", true).commit();
            mAppPrefs.getAppPrefs().edit().putString("DueDate", "").commit();
            mAppPrefs.getAppPrefs().edit().putString("Picture Url", "").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false).commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false).commit();
            mAppPrefs.getAppPrefs().edit().putString("Unit", "LB/IN").commit();
            mAppPrefs.getAppPrefs().edit().putString("push", "ON").commit();
            mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false).commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("Weekly Dailog displayed", false).commit();
            
        
        }
        else
        {
            if (dialogBackup != null && dialogBackup.isShowing()) {
                dialogBackup.dismiss();
            }
            displayAlertDialog(mContext.getResources().getString(R.string.error_alert_dialog_title), 
                    mContext.getResources().getString(R.string.check_connection_title), 
                    mContext.getResources().getString(R.string.try_again_button));
        }
    }

    
}
