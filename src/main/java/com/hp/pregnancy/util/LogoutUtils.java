/*
 * Logs the user out or resets the app, first uploading a gzip copy of the local database file to a
 * Parse "UserDB" object when the stored LoginType is not 4. doLogoutOperation asks for
 * confirmation, then doLogOutAndGoToLoginScreen either calls backupDB(1) or goes straight to
 * logout. backupDB finds or creates the user's newest UserDB row and hands off to
 * uploadTheDbFileOnParse, whose nested save callbacks end in logout for type 1 or
 * doResetAppWhenLoggedIn for any other type. The dbObject and dialogBackup fields carry the backup
 * row and the progress dialog across these asynchronous callbacks. Both endings replace the
 * database file with the copy bundled in the app assets once deleteDb succeeds.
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
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class LogoutUtils implements PregnancyAppConstants{
    private PregnancyAppDataManager mPregnancyAppDataManager;
    /**
     * Backup row found or created by backupDB and read later by the upload callback, so it must be
     * set before uploadTheDbFileOnParse runs.
     */
    ParseObject dbObject;
    Context mContext;
    /**
     * Progress dialog opened by backupDB; it stays null when logout runs without a backup, which
     * is why every dismiss checks for null first.
     */
    ProgressDialog dialogBackup;
    PregnancyAppSharedPrefs mAppPrefs;
    
    /**
     * Both helpers are process-wide singletons; the context is kept for dialogs, resources, assets
     * and starting activities.
     */
    public LogoutUtils(Context mContext) {
    	mPregnancyAppDataManager=PregnancyAppDataManager.getSingleInstance(mContext);
    	mAppPrefs=PregnancyAppSharedPrefs.getSingleInstance(mContext);
    	this.mContext=mContext;
	}
    
    // Code related to DB backup functionalities Start
    private void backupDB(final int type) {
        // The dialog opens before the query so it covers the whole asynchronous chain; each later
        // branch is responsible for closing it.
        dialogBackup = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.progress_loading_16));
    	mPregnancyAppDataManager.compactDB();
    	// Asks only for the current user's newest UserDB row, so an existing backup row is reused
    	// instead of a new one being added each time.
    	ParseQuery query = new ParseQuery("UserDB");
    	query.orderByDescending("createdAt");
    	query.whereEqualTo("user", ParseUser.getCurrentUser());
    	query.setLimit(1);
    	
    	query.findInBackground( new FindCallback<ParseObject>() {
    		@Override
    		public void done( List objects, ParseException e){
    			if(e == null){
    				// With no rows, as on a first backup, a new UserDB object is made; either way
    				// the upload follows with the same type.
    				if(objects != null && objects.size() > 0){
    					dbObject = (ParseObject)objects.get(0);
    					uploadTheDbFileOnParse(type);
    				}else{
    					dbObject = new ParseObject("UserDB"); 
    					uploadTheDbFileOnParse(type);
    				}
    			}else{
                    // A query error only closes the dialog; no alert, logout or reset follows, so
                    // the user stays logged in.
                    if (null != dialogBackup && dialogBackup.isShowing()) {
                        dialogBackup.dismiss();
                    }
    			}
    		}
    	});
    }
    
    /**
     * dbObject must already be set by backupDB. If compression fails and returns null, nothing is
     * uploaded, the progress dialog is closed and an alert is shown.
     */
    final void uploadTheDbFileOnParse(final int type){

		// The empty segment gives a doubled slash, e.g. getFileDirectory() +
		// "//db/hppregnancy_v3.0.db"; the gzip copy goes under the tmp directory instead.
		String zipFilePath_org = (PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/" + "hppregnancy_v3.0.db");
		String zipFilePath_compressed = (PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/tmp" + "/" + "hppregnancy_v3.0.db"+".gz");
		
		byte[] zipFiledata = zipDatabaseFile(zipFilePath_org, zipFilePath_compressed);
		 
		// A null result means compression threw an IOException, so nothing is uploaded and the
		// user gets an alert.
		if(zipFiledata != null){

			final ParseFile file = new ParseFile("hppregnancy_v3.0.db.gz", zipFiledata);
			
			file.saveInBackground(new SaveCallback() {
				
				@Override
				public void done( ParseException e) {
					

                    // The user is read again inside the callback; if the file save failed or
                    // nobody is logged in, the row is not saved and an alert is shown.
                    final ParseUser currentUser=ParseUser.getCurrentUser();
					if (e == null && currentUser!=null) {
							dbObject.put("database", file);
							dbObject.put("user", currentUser);
							dbObject.saveInBackground(new SaveCallback() {
								
								@Override
								public void done(ParseException e) {
									if (e == null) {
								    	// Holds milliseconds since the epoch, stored as a string,
								    	// then db_changed is cleared so the data counts as backed
								    	// up.
								    	long seconds = System.currentTimeMillis();
								    	mAppPrefs.getAppPrefs().edit().putString("db_updated", ""+seconds).commit();
								    	mAppPrefs.getAppPrefs().edit().putBoolean("db_changed",false).commit();

                                        // Type 1 comes from doLogOutAndGoToLoginScreen and ends in
                                        // logout; any other value resets the app while keeping the
                                        // backup.
                                        if (type == 1) {
                                            logout();

                                        } else {
                                            doResetAppWhenLoggedIn();
                                        }

									} else {
                                        if (null != dialogBackup && dialogBackup.isShowing()) {
                                            dialogBackup.dismiss();
                                        }
										displayAlertDialog(mContext.getResources().getString(R.string.alert_12),mContext.getResources().getString(R.string.alert_11), mContext.getResources().getString(R.string.alert_29));
									}
								}
							});

					}else 
					{
                        if (null != dialogBackup && dialogBackup.isShowing()) {
                            dialogBackup.dismiss();
                        }
						displayAlertDialog(mContext.getResources().getString(R.string.alert_12),mContext.getResources().getString(R.string.alert_11), mContext.getResources().getString(R.string.alert_29));
					}
				}
			});
		} else {
            if (null != dialogBackup && dialogBackup.isShowing()) {
                dialogBackup.dismiss();
            }
			displayAlertDialog(mContext.getResources().getString(R.string.alert_12),mContext.getResources().getString(R.string.alert_11), mContext.getResources().getString(R.string.alert_29));
		}
    }
    
    /**
     * Gzips inputFilePath into zipFilePath in 1 KB chunks, then reads the compressed file back
     * into an array sized from its length. Returns null if an IOException is thrown before that
     * array is created.
     */
    private byte[] zipDatabaseFile(String inputFilePath,String zipFilePath){
		byte[] byte_array = null;
		try{
			
			 byte[] buffer = new byte[1024];
			 GZIPOutputStream gzipOut = new GZIPOutputStream(new FileOutputStream(zipFilePath));
			 FileInputStream in = new FileInputStream(inputFilePath);
			 
			 int len;
		     while ((len = in.read(buffer)) > 0) {
			 	gzipOut.write(buffer, 0, len);
			 }
			 in.close();
			 // Finishing writes the gzip trailer, so the length read below covers the complete
			 // compressed file.
			 gzipOut.finish();
			 gzipOut.close();
		 		 
			 System.out.println("The file was compressed successfully!");
			 
			 File compressedFile = new File(zipFilePath);
			 byte_array = new byte[(int) compressedFile.length()];
	         FileInputStream fis = new FileInputStream(compressedFile);
	         fis.read(byte_array);
	         fis.close();
	         
		 }catch(IOException ex){
			 ex.printStackTrace();
		 }
		return byte_array;
	}
    
    

    /**
     * Shows a one-button alert whose button only dismisses it; getAlertDialog builds the dialog
     * and show must follow it.
     */
    final void displayAlertDialog(String titleText, String messageText, String buttonText) {



        AlertDialogStub.getAlertDialog(mContext, titleText, messageText,
                buttonText, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });

        AlertDialogStub.show();
    }
    // Code related to DB backup functionalities End
    
    final void doLogOutAndGoToLoginScreen(){
        // An unset LoginType defaults to 4, so a missing value takes the no-backup path straight
        // to logout.
        if(mAppPrefs.getAppPrefs().getInt("LoginType", 4)!=4){
         // Backup needs the network; without it only an alert is shown and the user stays logged
         // in.
         if (PregnancyAppDelegate.isNetworkAvailable(mContext)) {
             backupDB(1);

         } else {
             PregnancyAppUtils.showNetworkAlertDialog(mContext);
         }
        }
        else{
            logout();
        }
    
    }

    /**
     * Copies the named asset over the file in the db directory in 1 KB chunks, then calls
     * changeDBWithLocale. Exceptions are only printed, so callers get no signal that the copy
     * failed.
     */
    private void moveDbFileToSDCard(String dbName) {
        try {
            AssetManager assetManager;
            InputStream in = null;
            OutputStream out = null;
            assetManager = mContext.getAssets();
            in = assetManager.open(dbName);
            System.out.println("File Path = " + PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/" + dbName);
            out = new FileOutputStream(PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/" + dbName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            mPregnancyAppDataManager.changeDBWithLocale();
            in.close();

            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            fnfe1.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the db directory exists and the database file was deleted; a missing
     * directory or file gives false. Holding this object's lock keeps two deletions on the same
     * instance from interleaving.
     */
    public Boolean deleteDb() {
        synchronized (this) {
            Boolean isDbFileDeleted = false;
            File mLocalDbDirectory = new File(PregnancyAppDelegate.getFileDirectory() + "/"
                    + "" + "/db");
            String fileName = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/"
                    + "hppregnancy_v3.0.db";
            File mLocalDbFile = new File(fileName);
            if (mLocalDbDirectory.exists()) {
                isDbFileDeleted = mLocalDbFile.delete();
            }
            return isDbFileDeleted;
        }
    }

    /**
     * Two-button confirmation: confirming dismisses the dialog and starts
     * doLogOutAndGoToLoginScreen, cancelling only dismisses it.
     */
    public void doLogoutOperation() {
        AlertDialogStub.getAlertDialog(mContext, mContext.getResources().getString(R.string.logouttitle), mContext.getResources().getString(
                R.string.logout_info_1), mContext.getString(R.string.profile_informtion_5), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
                doLogOutAndGoToLoginScreen();

            }
        }, mContext.getString(R.string.text_cancel_alphabet), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        }, false);
        AlertDialogStub.show();


    }

    /**
     * Reset app when user is loggedIn
     */
    public void doResetAppWhenLoggedIn() {
    	// On successful deletion the bundled database replaces the user's, the Parse session ends
    	// and the preferences below are set to starting values one commit at a time; unlike
    	// logout, preferences are overwritten, not cleared, and no activity is started.
    	if(deleteDb()) {
            if (null != dialogBackup && dialogBackup.isShowing()) {
                dialogBackup.dismiss();
            }
    		moveDbFileToSDCard("hppregnancy_v3.0.db");
    		try {
				ParseUser.logOut();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
    		
    		// Setting LoginType to 4 makes a later doLogOutAndGoToLoginScreen skip the backup.
    		mAppPrefs.getAppPrefs().edit().putInt("LoginType", 4).commit();
    		mAppPrefs.getAppPrefs().edit().putString("Relation with baby", "Mother").commit();
    		mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
    		mAppPrefs.getAppPrefs().edit().putString("First Name", "").commit();
    		mAppPrefs.getAppPrefs().edit().putString("Last Name", "").commit();
    		mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
    		mAppPrefs.getAppPrefs().edit().putBoolean("Dailog displayed", true).commit();
    		mAppPrefs.getAppPrefs().edit().putString("DueDate","").commit();
    		mAppPrefs.getAppPrefs().edit().putString("Picture Url","").commit();
    		mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false).commit();
    		mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false).commit();
    		mAppPrefs.getAppPrefs().edit().putString("Unit", "LB/IN").commit();
    		mAppPrefs.getAppPrefs().edit().putString("push","ON").commit();
            mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
            mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false).commit();
    		mAppPrefs.getAppPrefs().edit().putBoolean("Weekly Dailog displayed", false).commit();
    		displayAlertDialog(mContext.getResources().getString(R.string.alert_17), mContext.getResources().getString(R.string.alert_18), mContext.getResources().getString(R.string.alert_37));
    		
    	}else {
            // When deletion fails the Parse session and preferences stay as they were; only the
            // dialog closes and an alert explains.
            if (null != dialogBackup && dialogBackup.isShowing()) {
                dialogBackup.dismiss();
            }
    		displayAlertDialog(mContext.getResources().getString(R.string.restore_info_2), mContext.getResources().getString(R.string.alert_21), mContext.getResources().getString(R.string.alert_29));
    	}
    }
    /**
     *  logout from app
     */
    public void logout(){

           int loginType=mAppPrefs.getAppPrefs().getInt("LoginType", 4);
           if (null != dialogBackup && dialogBackup.isShowing()) {
               dialogBackup.dismiss();
           }
        // reset all auth/common data
        mAppPrefs.getAppPrefs().edit().putBoolean("isLoggedIn", false).commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("isSignedUp", false).commit();
        mAppPrefs.getAppPrefs().edit().putString("db_updated", "").commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", false).commit();

            //saving trail period start date
            Long trailPeriodStartDate = mAppPrefs.getAppPrefs().getLong("trail_period_start_date", 0);
            mAppPrefs.getAppPrefs().edit().clear().commit();
            mAppPrefs.getAppPrefs().edit().putLong("trail_period_start_date", trailPeriodStartDate).commit();
    		try {
				ParseUser.logOut();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
    		// The bundled copy is installed only if the old file was deleted.
    		if(deleteDb()){
                  moveDbFileToSDCard("hppregnancy_v3.0.db");
    		}
            // With a context, LandingScreenActivity starts with isDbBackupNeeded cleared first;
            // without one, the static landing screen is finished at once.
            if (mContext != null) {
                Intent mIntent = new Intent(mContext, LandingScreenActivity.class);
                LandingScreenPhoneActivity.isDbBackupNeeded=false;
                mContext.startActivity(mIntent);
                // The thread finishes the landing screen after three seconds, off the calling thread.
                new LogoutFinishThread(this).start();
            }else{
                ((LandingScreenPhoneActivity)LandingScreenPhoneActivity.landingScreenContext).finish();
            }
    }
}
