/*
 * Shows the splash screen while first-run setup runs, then sends the user to a landing screen.
 * onCreate calls initUI, which fetches the shared preferences, and then calls performLaunchAction.
 * performLaunchAction queues push-token registration and then an AsyncTask on a single-thread
 * executor. That task copies the database, moves folders, copies the timeline images and schedules
 * the weekly alarms. Its result sets how long displayLandingScreen waits before it picks the next
 * activity from the login preferences. The pending launch lives in timerHandler and launch, so
 * back press and destruction can cancel it.
 */
package com.hp.pregnancy.lite;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.IAP.IabHelper;
import com.hp.pregnancy.model.XAPKFile;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.RegisterPushTokenAsync;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashScreenActivity extends PregnancyActivity implements PregnancyAppConstants,
        AccountManagerCallback {

    private static final XAPKFile[] xAPKS = {
            new XAPKFile(
                    true, // true signifies a main file
                    67, // the version of the APK that the file was uploaded
                    // against
                    43585476L // the length of the file in bytes
            )
    };
    private Typeface tfLight;
    /**
     * Set by initUI on the main thread and then read by the launch task on the executor thread, so
     * initUI must run before performLaunchAction.
     */
    PregnancyAppSharedPrefs mAppPrefs;
    private TextView mSplashTitle;
    private String TAG = "PREGAPP";
    /**
     * Single-thread executor made in onCreate; its queued tasks run one at a time, in the order
     * performLaunchAction submits them.
     */
    private ExecutorService executor;
    private TextView txtStatus, txtDownloadProgress;
    private static final float SMOOTHING_FACTOR = 0.005f;
    private boolean mStatePaused;
    private int mState;
    /**
     * Held together with launch so that onBackPressed and onDestroy can withdraw a landing launch
     * that is still waiting to run.
     */
    Handler timerHandler;
    Runnable launch;
    private IabHelper mHelper;

    /**
     * CopyFileFromAsset to SDCard
     */
    private void copyAssetFiles(InputStream in, OutputStream out) {
        // Copies in 1 KB chunks until read returns -1, then closes both streams. Every exception
        // is printed and swallowed, so the caller never learns that a copy failed.
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            out.flush();
            out.close();
            out = null;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recursive Delete for Directory
     */
    private boolean deleteDir(File dir) {
        // Deletes depth-first, because File.delete fails on a non-empty directory. The first child
        // that fails to delete stops the walk and returns false, leaving the rest in place. For a
        // plain file the loop is skipped and only the final delete runs.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Decide which page to display if the user is logged in or not
     */
    final void displayLandingScreen(Boolean useLongDelay) {
        // useLongDelay comes from initFolders. When it is true the launch waits 2500 ms, otherwise
        // 1000 ms.
        int delayMillis = 2500;

        // Runs on the thread that created timerHandler, which is the main thread when called from
        // onPostExecute. Any of the four flags (logged in, signed up, LoginType 4 or a pending DB
        // upgrade) marks a returning user. Everyone else goes to LandingScreenActivity.
        launch = new Runnable() {
            @Override
            public void run() {
                // launch landing pager

                if (mAppPrefs.getAppPrefs().getBoolean("isLoggedIn", false)
                        || mAppPrefs.getAppPrefs().getBoolean("isSignedUp", false)
                        || mAppPrefs.getAppPrefs().getInt("LoginType", 0) == 4
                        || mAppPrefs.getAppPrefs().getBoolean("upgradeDBToNew", false)) {

                    // Only an anonymous user (LoginType 4) whose stored signup time is more than
                    // seven days old takes this branch. The stored time is reset to now and the
                    // user goes to LandingScreenActivity. An empty or unparsable date makes the
                    // check false, so that user goes to the phone landing screen.
                    if (isOneWeekPassedSinceDate(mAppPrefs.getAppPrefs()
                            .getString("Annonymous_signup_date", "")) &&
                            mAppPrefs.getAppPrefs().getInt("LoginType", 0) == 4) {
                        mAppPrefs
                                .getAppPrefs()
                                .edit()
                                .putString("Annonymous_signup_date",
                                        System.currentTimeMillis() + "").commit();
                        Intent i = new Intent();
                        i.setClass(SplashScreenActivity.this, LandingScreenActivity.class);
                        startActivity(i);
                        finish();

                    } else {
                        Intent newUserIntent = new Intent();
                        // Clears NotificationPresent and sets isSplashLaunch on the intent before
                        // LandingScreenPhoneActivity starts.
                        mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
                        newUserIntent.putExtra("isSplashLaunch", true);
                        newUserIntent.setClassName(SplashScreenActivity.this,
                                LandingScreenPhoneActivity.class.getName());
                        startActivity(newUserIntent);
                        finish();
                        overridePendingTransition(0, R.anim.push_left_out);
                    }
                } else {
                    Intent i = new Intent();
                    i.setClass(SplashScreenActivity.this, LandingScreenActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(0, R.anim.push_left_out);
                }
            }
        };

        timerHandler = new Handler();
        int delay = useLongDelay ? delayMillis : 1000;
        timerHandler.postDelayed(launch, delay);
    }

    private void hideImagesFromGallery() {
        // Please keep this block the last block in the initDB method. Do not
        // write anything after this.
        File hideImagesInGallery = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                + "/", ".nomedia");

        // A .nomedia file in the app directory keeps media scanners from listing its images. A
        // failure to create it is only printed.
        try {
            if (!hideImagesInGallery.exists()) {
                hideImagesInGallery.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create database folder and copy database from assets
     *
     * @return false when the database files were copied during this call
     */
    private Boolean initDB() {
        // show stays true unless this call copied the main database, either on a fresh install or
        // for an old v1.0 upgrade.
        boolean show = true;
        File appFileDir = new File(PregnancyAppDelegate.getFileDirectory() + "/" + "");
        File appFileDirDB = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                + "/db");
        File appTmpFileDir = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                + "/tmp");
        File appNoteFileDir = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                + "/note");
        String mFileName = null;
        // The db folder being absent marks a first run. The main database and the locale text
        // database are copied only when mkdirs succeeds.
        if (!appFileDirDB.exists()) {
            if (appFileDirDB.mkdirs()) {
                show = false;
                mFileName = "hppregnancy_v3.0.db";
                moveDbFileToSDCard(mFileName);
                mountDBFileWithLocale();
            }
        }
        if (!appTmpFileDir.exists()) {
            if (appTmpFileDir.mkdirs()) {
                System.out.println("TMP Folder Created Successfully.");
            }
        }
        // The two else-if branches below hang off this check. They run only when the note folder
        // already existed, which means on a later launch, not the run that created it.
        if (!appNoteFileDir.exists()) {
            if (appNoteFileDir.mkdirs()) {
                System.out.println("NOTE Folder Created Successfully.");
            }

        } else if (appFileDirDB.exists()
                && mAppPrefs.getAppPrefs().getBoolean("is_app_installed_for_first_time", true)) {

            // An old v1.0 database with no logged-in, signed-up or anonymous user causes the v3.0
            // databases to be copied over it. It also sets the upgradeDBToNew flag that
            // displayLandingScreen treats as a returning user.
            File checkDBForUpgrade = new File(appFileDirDB + "/" + "hppregnancy_v1.0.db");
            if (checkDBForUpgrade.exists()
                    && !mAppPrefs.getAppPrefs().getBoolean("isLoggedIn", false)
                    && !mAppPrefs.getAppPrefs().getBoolean("isSignedUp", false)
                    && mAppPrefs.getAppPrefs().getInt("LoginType", 0) != 4) {
                mFileName = "hppregnancy_v3.0.db";
                show = false;
                moveDbFileToSDCard(mFileName);
                mountDBFileWithLocale();
                upgradeOldDBToNew();
            }
        } else if (appFileDir.exists() && appFileDirDB.exists() &&
                !mAppPrefs.getAppPrefs().getString("app_version", "3.4.0").equals("3.4.0")) {

            mountDBFileWithLocale();
            mAppPrefs.getAppPrefs().edit().putString("app_version", "3.4.0").commit();
        }
        hideImagesFromGallery();
        return show;
    }

    final Boolean initFolders() {
        File checkPregnancyFolderExists;
        boolean isPregnancyFolderMoved = false;

        checkPregnancyFolderExists = new File(Environment.getExternalStorageDirectory()
                + "/Pregnancy");
        // isPregnancyFolderMoved becomes true whenever /Pregnancy exists, even if it turns out not
        // to belong to this app and nothing is moved.
        if (checkPregnancyFolderExists.exists()) {
            isPregnancyFolderMoved = true;
            try {
                if (isPregnancyFolderOurs()) {
                    // The delete runs only if copyDirectory finishes; an IOException jumps to the
                    // catch and the source folder is kept.
                    copyDirectory(checkPregnancyFolderExists,
                            PregnancyAppDelegate.getFileDirectory());
                    DeleteRecursive(checkPregnancyFolderExists);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Example: on a fresh install with no /Pregnancy folder, initDB copies and returns false,
        // so this returns false and the landing waits 1000 ms. On an existing install initDB
        // returns true, giving 2500 ms.
        if (!initDB() && !isPregnancyFolderMoved) {
            return false;
        }

        return true;
    }

    final void initImages() {
        // Each folder name is used both as an asset folder and as a subfolder of the app
        // directory.
        String[] directory = {
                "Timeline EN", "Timeline ES", "Timeline FR", "Timeline DE", "Timeline PT",
                "Timeline RU"
        };
        for (int i = 0; i < directory.length; i++) {
            File f = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                    + "/" + directory[i]);
            // Copying happens only when the target folder is missing. A folder that exists, even
            // partly filled, is never refilled.
            if (!f.exists()) {
                f.mkdirs();
                AssetManager assetManager = getAssets();
                String[] files = null;
                try {
                    files = assetManager.list(directory[i]);
                } catch (IOException e) {
                    Log.e("tag", "Failed to get asset file list.", e);
                }
                for (int j = 0; j < files.length; j++) {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = assetManager.open(directory[i] + "/" + files[j]);
                        // Each file is copied by copyAssetFiles, which closes both streams.
                        out = new FileOutputStream(PregnancyAppDelegate.getFileDirectory()
                                + "/" + "" + "/" + directory[i] + "/" + files[j]);
                        copyAssetFiles(in, out);
                    } catch (IOException e) {
                        Log.e("tag", "Failed to copy asset file: " + files[j], e);
                    }
                }
            }
        }

    }

    /**
     * Checking if the pregnancy folder that exists on the sdcard is ours or
     * some other app is using it
     */
    private Boolean isPregnancyFolderOurs() {

        // The folder counts as this app's if its db subfolder holds at least one of the eight
        // known database names. A missing folder or an unreadable listing gives false.
        boolean isPregnancyFolderOurs = false;
        File dbFolder = new File(Environment.getExternalStorageDirectory() + "/Pregnancy/" + "db");
        String dbFiles[] = {
                "hppregnancy_v3.0.db", "statictext_v3.0_DE.db", "statictext_v3.0_EN_UK.db",
                "statictext_v3.0_EN_US.db", "statictext_v3.0_ES.db", "statictext_v3.0_FR.db",
                "statictext_v3.0_PT.db", "statictext_v3.0_RU.db"
        };

        if ((dbFolder.exists()) && (dbFolder.isDirectory())) {
            String[] contentsInDbFolder = dbFolder.list();
            if (contentsInDbFolder == null)
                return false;

            for (int itrCon = 0; itrCon < contentsInDbFolder.length; itrCon++) {
                if ((Arrays.asList(dbFiles).contains(contentsInDbFolder[itrCon]))) {
                    isPregnancyFolderOurs = true;
                    break;
                }
            }
        }
        return isPregnancyFolderOurs;
    }

    void DeleteRecursive(File fileOrDirectory) {
        // Children are removed first so that the directory is empty when its own delete runs.
        // Delete results are ignored.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Mount the database file with respect to locale
     */
    private void mountDBFileWithLocale() {
        String locale = "";
        String FileName = null;
        // The key is written in onResume as Locale.toString, for example "fr_FR". English uses
        // exact matches and other languages match by prefix, so "es_MX" maps to the ES file.
        // Anything else, such as "en_AU", falls back to EN_US.
        locale = mAppPrefs.getAppPrefs().getString("LOCALE", "en_US");

        if (locale.equals("en_US"))
            FileName = "statictext_v3.0_EN_US.db";
        else if (locale.equals("en_GB"))
            FileName = "statictext_v3.0_EN_UK.db";
        else if (locale.startsWith("es"))
            FileName = "statictext_v3.0_ES.db";
        else if (locale.startsWith("fr"))
            FileName = "statictext_v3.0_FR.db";
        else if (locale.startsWith("de"))
            FileName = "statictext_v3.0_DE.db";
        else if (locale.startsWith("ru"))
            FileName = "statictext_v3.0_RU.db";
        else if (locale.startsWith("pt"))
            FileName = "statictext_v3.0_PT.db";
        else
            FileName = "statictext_v3.0_EN_US.db";
        moveDbFileToSDCard(FileName);
    }

    private void moveDbFileToSDCard(String DBFileName) {
        InputStream myInput;
        try {
            // Open your local db as the input stream
            AssetManager assets = getAssets();
            myInput = null;
            // The asset is opened before the old copy is deleted, so a missing asset throws here
            // and leaves any existing file intact.
            myInput = assets.open(DBFileName);
            // Path to the just created empty db
            System.out.println("File Path = " + PregnancyAppDelegate.getFileDirectory() + "/" + ""
                    + "/db" + "/" + DBFileName);
            // The target db folder must already exist; initDB creates it before any call here.
            File f = new File(PregnancyAppDelegate.getFileDirectory() + "/" + ""
                    + "/db" + "/" + DBFileName);

            if (f.exists()) {
                f.delete();
            }
            String outFileName = PregnancyAppDelegate.getFileDirectory() + "/" + ""
                    + "/db" + "/" + DBFileName;
            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            // transfer bytes from the myInput file to the myOutput file
            int length;
            // Copies in 1 KB chunks until read returns -1. Any exception is printed and swallowed,
            // so callers cannot tell whether the copy succeeded.
            byte[] buffer = new byte[1024];
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            // Close the streams
            myInput.close();
            myInput = null;
            myOutput.flush();
            myOutput.close();
            myOutput = null;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies files from one folder to another
     *
     * @throws java.io.IOException
     */
    public void copyDirectory(File sourceLocation, File targetLocation)
            throws IOException {

        // Recurses through directories, creating each target folder as needed. A folder that
        // cannot be created throws an IOException, which stops the whole copy and reaches the
        // caller.
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation,
                        children[i]));
            }
        } else {

            // make sure the parent directory of the target file exists
            File directory = targetLocation.getParentFile();
            // The parent is created for a lone file as well, so copying a single file into a new
            // path works.
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            // An existing target file is overwritten, because FileOutputStream truncates it.
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            in = null;
            out.close();
            out = null;
        }
    }

    /***
     * Perform onlaunch operations
     */

    private void performLaunchAction() {
        // onPreExecute runs on the main thread when executeOnExecutor is called and shows the
        // progress bar. doInBackground then runs on the executor thread, and onPostExecute runs
        // back on the main thread.
        AsyncTask<Void, Void, Boolean> launchTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // initFolders must come first: it creates the app directory and databases that
                // later steps and the landing screen read.
                Boolean result = initFolders();
                initImages();
                setLocaleNotifications();
                return result;

            }

            @Override
            protected void onPostExecute(Boolean result) {
                findViewById(R.id.splash_progressBar).setVisibility(View.INVISIBLE);
                // After a back press the splash screen is finishing, so no landing screen is opened.
                if (!isFinishing()) {
                    displayLandingScreen(result);
                }

                super.onPostExecute(result);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                findViewById(R.id.splash_progressBar).setVisibility(View.VISIBLE);
            }

        };
        // The executor has one thread, so push-token registration and the empty runnable complete
        // before the launch task starts.
        new RegisterPushTokenAsync(this).executeOnExecutor(executor);
        executor.submit(new Runnable() {

            @Override
            public void run() {
            }
        });

        launchTask.executeOnExecutor(executor);
        statusBarColor();
    }

    /**
     * Remove cache folder from memory when application updates
     */
    private void removeCacheIfAppUpgraded() {
        try {

            // Deletes the whole external cache folder, including the folder itself. A null result,
            // such as when external storage is unavailable, skips the delete.
            File outerCache = getExternalCacheDir();
            if (outerCache != null && outerCache.isDirectory()) {
                if (deleteDir(outerCache)) {
                    System.out.println("Deleted Cache......");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void statusBarColor() {
        // only change the status bar for Lollipop and up by directly setting the
        // colours
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs only on API 21 and up, where a status bar colour can be set.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.app_bg_color));
        }
    }

    public void initUI() {
        Context mContext;
        mContext = this;

        tfLight = PregnancyConfiguration.getHelviticaLight(mContext);
        // Every later step that touches mAppPrefs depends on this assignment. It also gives
        // PregnancyAppUtils static access to the preferences and the application context.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
        PregnancyAppUtils.setmAppPrefs(mAppPrefs);
        PregnancyAppUtils.setmAppContext(getApplicationContext());
        mSplashTitle = (TextView) findViewById(R.id.splash_action_bar_title_txtview);
        mSplashTitle.setTypeface(tfLight);

        // Adds subpixel text positioning on top of the existing paint flags rather than replacing
        // them.
        mSplashTitle.setPaintFlags(mSplashTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Upgrade Old DB to New
     */
    private void upgradeOldDBToNew() {
        // Sets the flag that makes displayLandingScreen route the user as returning.
        mAppPrefs.getAppPrefs().edit().putBoolean("upgradeDBToNew", true).commit();
    }

    /**
     * Checks whether seven days have passed since the given time in milliseconds.
     */
    public Boolean isOneWeekPassedSinceDate(String dateValue) {
        // Example: a stored value of 1000 ms after the epoch plus seven calendar days gives the
        // week mark. The result is true only when that mark is strictly before now. Null, empty or
        // non-numeric input gives false. The days are added in the local time zone.
        Boolean isOneWeekPassed = false;
        if (dateValue != null && !dateValue.isEmpty()) {
            Calendar c = Calendar.getInstance();
            try {
                c.setTimeInMillis(Long.parseLong(dateValue));
                c.add(Calendar.DATE, 7);
                Long week = c.getTimeInMillis();

                Long current = System.currentTimeMillis();
                isOneWeekPassed = week < current;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isOneWeekPassed = false;
            }
        }

        return isOneWeekPassed;
    }

    @Override
    public void onBackPressed() {
        // Removes the waiting launch so no landing screen opens after the user backs out of the
        // splash screen.
        if (timerHandler != null && launch != null) {
            timerHandler.removeCallbacks(launch);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before anything else so later startup steps are covered.
        Fabric.with(this, new Crashlytics());
        // When the splash screen is started on top of an existing task, it closes at once instead
        // of running setup again.
        if (!isTaskRoot()) {
            finish();
        } else {
            setContentView(R.layout.splash_screen);
            initUI();
            // Animation
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setStartOffset(800);
            animation.setDuration(1500);
            mSplashTitle.setAnimation(animation);
            mSplashTitle.startAnimation(animation);
            // The purchase flag moves from these preferences into PregnancyAppUtils.writeToPref.
            // The key is then removed here whatever its value was.
            if (mAppPrefs.getAppPrefs().getBoolean("isAppPurchased", false)) {
                PregnancyAppUtils.writeToPref("isAppPurchased", "true");
            }
            if (mAppPrefs.getAppPrefs().contains("isAppPurchased"))
                mAppPrefs.getAppPrefs().edit().remove("isAppPurchased").commit();

            // Must be created before performLaunchAction, which submits its work to this executor.
            executor = Executors.newSingleThreadExecutor();
            performLaunchAction();

            // check if due date setting is or is not set for first time

            final String isDueDate = mAppPrefs.getAppPrefs().getString("isDueDate", "");
            if (isDueDate.length() != 0 && !isDueDate.equals("Reset")) {
            }

            // Check whether user is there and is not marked for deletion
            // We only need to migrate if the user has not updated the data
            final ParseUser currentUser = ParseUser.getCurrentUser();
            // The due date is migrated only for an existing, saved user while the network is up,
            // and only when the user has android_duedate but no duedate.
            if (currentUser != null && !currentUser.isNew() &&
                    (PregnancyAppDelegate.isNetworkAvailable(SplashScreenActivity.this))) {

                if (currentUser.has("android_duedate") && !currentUser.has("duedate")) {
                    // We want to migrate the due date if need be and set it to
                    // the new one
                    String simpleDueDate = "";
                    simpleDueDate = mAppPrefs.getAppPrefs().getString("DueDate", "");
                    if (simpleDueDate.equalsIgnoreCase("")) {
                        // We need to read from the parse server what is this android_duedate
                        try {
                            // Long.valueOf throws NumberFormatException for a null or non-numeric
                            // value, so either case falls back to the default due date.
                            Date d = new Date(Long.valueOf(currentUser
                                    .getString("android_duedate")));
                            currentUser.put("duedate", d);
                        } catch (NumberFormatException e) {
                            Date d = new Date(PregnancyAppUtils.defaultDueDate().getTimeInMillis());
                            currentUser.put("duedate", d);
                        }
                    } else {
                        currentUser.put(
                                "duedate",
                                PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs().getString(
                                        "DueDate", "")).getTime());
                    }

                    // The save result is ignored, so a failed save is retried on a later launch
                    // because the same condition still holds.
                    currentUser.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            // Nothing has to be done here.
                        }
                    });
                }
            }

            com.facebook.appevents.AppEventsLogger.newLogger(this);

            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("push");
            // A "push" bundle marks a launch from a notification, and it is logged as a push open
            // together with the intent action.
            if (bundle != null) {
                AppEventsLogger.newLogger(this).logPushNotificationOpen(bundle, intent.getAction());
            }

            // Make sure the security provider is up to date
            try {
                // Updates the security provider through Google Play services. Both failure types
                // are only printed and startup continues.
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // GooglePlayServicesUtil
                // class will display a user friendly message.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any landing launch still pending, and then clears the external cache on every
        // destroy.
        if (timerHandler != null)
            timerHandler.removeCallbacks(launch);
        try {
            removeCacheIfAppUpgraded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Store the current locale every time this activity comes to the foreground.
        System.out.println("Locale - " + getResources().getConfiguration().locale);
        // Stored as Locale.toString, for example "en_US". mountDBFileWithLocale reads this key on
        // the executor thread, and with no stored value it uses en_US.
        mAppPrefs.getAppPrefs().edit()
                .putString("LOCALE", getResources().getConfiguration().locale + "").commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("isSplashLaunch", true).commit();
        AppEventsLogger.activateApp(this);
    }

    public void printHashKey() {
        try {
            // Logs a Base64 SHA digest of each signing certificate of this package at error level.
            // Every failure is logged and nothing is thrown.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.hp.pregnancy.lite",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), 0)));
            }
        } catch (NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    @Override
    public void run(AccountManagerFuture future) {
        // Future.isDone is also true after cancellation, so a cancelled future passes through both
        // branches.
        if (future.isDone()) {
            finish();
            Log.d("ACCOUNT_TAG", "Account setting is done");
        }
        if (future.isCancelled()) {
            Log.e("ACCOUNT_TAG", "Account setting is cancelled");
            finish();
        }
    }

    public void setLocaleNotifications() {
        // Runs on the executor thread inside the launch task. It first clears the notification
        // marker and the earlier weekly alarms, then schedules a fresh set.
        mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
        Context mContext = getApplicationContext();

        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // cancel the previously scheduled weekly alarms
        Intent batteryIntent = new Intent(this, TimeAlarm.class);
        // Cancels request codes 6 to 42, the same codes the loop below uses, for the same
        // TimeAlarm intent, so that PendingIntent matching finds each earlier alarm.
        for (int i = 6; i <= 42; i++) {
            mgr.cancel(PendingIntent.getBroadcast(getApplicationContext(), i, batteryIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));

        }
        // Reminders default to ON
        String reminderFlag = mAppPrefs.getAppPrefs().getString("reminder_flag", null);
        // Missing reminder and due-date settings are written as ON and Yes, so alarms are
        // scheduled by default.
        if (reminderFlag == null) {
            reminderFlag = "ON";
            mAppPrefs.getAppPrefs().edit().putString("reminder_flag", reminderFlag).commit();
        }
        String isDueDate = mAppPrefs.getAppPrefs().getString("isDueDate", "");
        if (isDueDate.length() == 0) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
            isDueDate = "Yes";
        }

        if (reminderFlag.equalsIgnoreCase("ON") && isDueDate.equalsIgnoreCase("Yes")) {

            String simpleDueDate = System.currentTimeMillis() / 1000 + "";

            // The default is the current time divided by 1000. A missing DueDate therefore yields
            // that value, and an empty stored string also falls back to it.
            if (mAppPrefs.getAppPrefs().getString("DueDate", simpleDueDate) != null
                    && mAppPrefs.getAppPrefs().getString("DueDate", simpleDueDate)
                    .length() > 0)
                simpleDueDate = mAppPrefs.getAppPrefs()
                        .getString("DueDate", simpleDueDate);
            else {
                simpleDueDate = System.currentTimeMillis() / 1000 + "";

            }
            Calendar dueDate = PregnancyAppUtils.myDueDate(simpleDueDate);
            // Example: for a due date 20 days ahead, the first alarm lands 34 days 10 hours from
            // now. Stepping back a week each time gives codes 42 to 38 at 34, 27, 20, 13 and 6
            // days (plus 10 hours). The next step falls in the past and the loop stops.
            dueDate.add(Calendar.DATE, 14);
            dueDate.add(Calendar.HOUR, 10);

            // 42 to 6
            int maxWeek = 42;
            // When "Show week" matches the R.string.me text, the count starts at 43. The first
            // pass only steps back, which shifts every code one week earlier: code 42 then lands
            // at 27 days 10 hours in the example above.
            if (mAppPrefs.getAppPrefs().getString("Show week", "").equals(
                    getResources().getString(R.string.me)))
                maxWeek = 43;
            Calendar today = Calendar.getInstance();

            // Stops once the alarm time is no longer in the future or the week count reaches 5, so
            // at most codes 42 down to 6 are used.
            while (dueDate.after(today) && maxWeek > 5) {

                if (maxWeek <= 42) {

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                            maxWeek, batteryIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    mgr.set(AlarmManager.RTC_WAKEUP, dueDate.getTimeInMillis(),
                            pendingIntent);
                }
                maxWeek--;

                dueDate.add(Calendar.DATE, -7);
            }
        }

    }

}
