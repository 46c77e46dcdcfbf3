/*
 * Hosts the app's main screen: a five-tab FragmentTabHost whose Baby, Me and More fragments differ
 * between phone and tablet layouts, a side drawer with the user's name and profile photo, and a
 * set of startup checks. onCreate reads shared preferences, builds the tabs and drawer, routes a
 * pending local notification to a tab and schedules the survey prompt; onResumeFragments then
 * refreshes Parse data and calls manageUserAccountSettings, which handles push payloads, locale
 * changes and kick-counter or contraction sessions left running. Profile photos go from the picker
 * and crop activities through onActivityResult to Parse uploads, and onPause gzips and uploads the
 * local database file when it has changed. Much of the state is static (tabHost, the tab flags,
 * mAllowCommit, isDbBackupNeeded) so fragments and other screens can read or set it, and the
 * preference keys used here are shared with those screens.
 */
package com.hp.pregnancy.lite;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.facebook.notifications.NotificationsManager;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyActivity.Femibion;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CircleImageView;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.baby.BabyScreen;
import com.hp.pregnancy.lite.baby.kickcounter.KickCounterScreen;
import com.hp.pregnancy.lite.baby.kickcounter.KickHistoryScreen;
import com.hp.pregnancy.lite.me.MeScreen;
import com.hp.pregnancy.lite.me.appointment.questions.AddQuestionScreen;
import com.hp.pregnancy.lite.me.guide.GuideSubConentScreen;
import com.hp.pregnancy.lite.more.MoreScreen;
import com.hp.pregnancy.lite.more.contraction.ContractionsScreen;
import com.hp.pregnancy.lite.play.BabyViewScreen;
import com.hp.pregnancy.lite_tab.AddAppointmentTabMe;
import com.hp.pregnancy.lite_tab.AddAppointmentTabMe.OnClickUpdateInterface;
import com.hp.pregnancy.lite_tab.BabyScreenTab;
import com.hp.pregnancy.lite_tab.MeScreenTab;
import com.hp.pregnancy.lite_tab.MoreScreenTab;
import com.hp.pregnancy.menudrawer.MainScreen;
import com.hp.pregnancy.menudrawer.MyAccount;
import com.hp.pregnancy.menudrawer.PregnancySettingsScreenFragment;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.ImageCropViewActivity;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.RateUsDialog;
import com.hp.pregnancy.util.TakeSurveyDialog;
import com.hp.pregnancy.util.iap_utils.Base64;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.FindCallback;
import com.parse.ParseACL;
import com.parse.ParseAnalytics;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import me.drakeet.materialdialog.MaterialDesignAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles photo chooser items through DialogInterface.OnClickListener, tab changes through
 * OnTabChangeListener for the rate-us check, and clicks on tabs and drawer controls through
 * onClick(View), which initUI and initDrawerUI register with this activity.
 */
public class LandingScreenPhoneActivity extends PregnancyActivity implements
        PregnancyAppConstants, OnClickUpdateInterface, OnTabChangeListener,OnClickListener {

    /**
     * Static so fragments and static helpers such as getTabHost can switch tabs; it is assigned in
     * initUI, so it refers to the host of the most recently created instance.
     */
    public static FragmentTabHost tabHost;
    /**
     * These indexes follow the order in which addBottomTabs adds the tabs; reordering the tabs
     * means changing these values and every goto* route, padding call and click check that
     * addresses children 0 to 4.
     */
    private static final int TAB_BABY = 2;
    private static final int TAB_ME = 3;
    private static final int TAB_MORE = 4;
    private static final int TAB_PLAY = 1;
    private static final int TAB_TODAY = 0;
    /**
     * One-hot selection flags kept by changeTabSelection; onBackPressed reads them to decide
     * whether back returns to the Today tab or asks to exit.
     */
    private static boolean babySelected;
    private static boolean meSelected;
    private static boolean moreSelected;
    private static boolean todaySelected;
    /**
     * Public so other screens can see whether the media tab is showing; on phones onBackPressed
     * uses it to jump back to Today instead of popping the back stack.
     */
    public static boolean playSelected = false;
    /**
     * Set in onCreate to the newest instance; the delayed survey runnable casts it back to this
     * activity to show the dialog.
     */
    public static Context landingScreenContext;
    /**
     * The tab strip that slideInTabBar and slideOutTabBar animate; it is set in addBottomTabs, so
     * those static methods depend on the tabs having been built.
     */
    public static View tabBar;
    /**
     * False from onSaveInstanceState until the next onResumeFragments; fragments can ask
     * allowFragmentCommit before committing a transaction so they do not commit after state has
     * been saved.
     */
    private static boolean mAllowCommit;
    private static boolean isTabchanged;
    /**
     * This flag is used to determine whether DB needs to be be backed up or not
     */
    public static boolean isDbBackupNeeded;
    /**
     * Request code used when gotoAddQuestionsScreen opens AddQuestionScreen as its own activity on
     * phones.
     */
    private static final int TIMELINE_ACTIVITY = 1010;
    /**
     * Checked and cleared in onResumeFragments; another screen can set it to send the user back to
     * the Today tab when this activity resumes.
     */
    public static boolean moveToFirstTab;
    /**
     * Name of the screen reached by the last tab click, updated by each handle*TabClick method.
     */
    public static String navigationScreenName ="Today";
    MaterialDesignAlertDialog bothSessionsDialog;
    /**
     * Content URI the camera writes into; saved under key uri in onSaveInstanceState so the
     * request-code-1 result can still be cropped after the activity is recreated.
     */
    Uri mCapturedImageURI;
    PregnancyAppDataManager mDataManager;
    /**
     * Registered by the kick counter and contraction screens through setKickCounterScreen and
     * setContractionScreen; each is null until then, so the session dialogs check them before
     * resetting timers.
     */
    KickCounterScreen mKickCounterFrag;
    ContractionsScreen mContractionFrag;
    MaterialDesignAlertDialog kickSessionDialog;
    /**
     * Newest UserDB row of the current user, filled asynchronously by downloadParseDb; it keeps
     * its previous value, possibly null, when the query fails or finds no row.
     */
    ParseObject dbObject;
    /**
     * Local path of the cropped photo returned by the crop activity; set to an empty string when
     * the photo is removed and stored under Picture Url once a save succeeds.
     */
    private String picturePath;
    /**
     * Bytes of the cropped photo from the crop activity, uploaded as image.jpg by
     * saveUserProfilePhoto.
     */
    private byte[] imageArray;
    private String encodedImageString;
    /**
     * These two flags pick the branch in saveUserProfilePhoto: a new crop sets isPicChanged, the
     * remove option sets isPicRemoved, and with neither set the user object is only re-saved.
     */
    private boolean isPicChanged;
    private boolean isPicRemoved = false;
    private String fileName;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;
    PregnancyAppSharedPrefs mAppPrefs;
    /**
     * Written to the user as pictureURLIsChanged when the image upload fails; it is false on that
     * path.
     */
    private boolean isImageChangedFromParse;
    /**
     * Decoded from imageArray; written to local storage only after the Parse user save succeeds.
     */
    private Bitmap selectedBitmapImage;
    MaterialDesignAlertDialog contractionDialog;
    private Handler timerHandler;
    private Runnable surveyLaunch;
    /**
     * Syncing progress dialog created in initUI; onPause and onDestroy dismiss it if it is showing
     * so it does not stay on screen while the activity is paused or gone.
     */
    public ProgressDialog dialog;
    boolean mMenuOpen;

    //slider menu
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    public CircleImageView mProfilePicture;
    public ImageView toggle_button_close;
    public ImageView mBackIcon;
    public ImageView info_btn;
    public TextView mHeaderTitle;
    public TextView mTvWeeks;
    public TextView mTvWeeksLabel;
    public TextView mTvPregnancyDays;
    public View mHeaderView;
    public RelativeLayout topLayout;
    /**
     * Set by addBottomTabs from isTablet so other code can read the device type statically.
     */
    public static boolean isDeviceTablet = false;


    /**
     * Lets fragments check, without a reference to this activity, whether a fragment transaction
     * may be committed now.
     */
    public static boolean allowFragmentCommit() {
        return mAllowCommit;
    }

    public boolean IsMenuOpen() {
        return mMenuOpen;
    }

    /**
     * Compacts the local DB first so the uploaded file is as small as possible. It then looks up
     * the user's newest UserDB row (or a new one) through DbLookupCallback, which uploads into it.
     */
    private void backupDB() {
        mDataManager.compactDB();
        ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserDB");
        query.orderByDescending("createdAt");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.setLimit(1);
        query.findInBackground(new DbLookupCallback(this));
    }

    /**
     * Sets exactly one of the five static selection flags to match tabIndex, e.g. 3 leaves only
     * meSelected true; the flags are bookkeeping only and do not switch the tab, so callers also
     * call setCurrentTab.
     */
    private void changeTabSelection(int tabIndex) {
        if (tabIndex == 0) {
            todaySelected = true;
            playSelected = false;
            babySelected = false;
            meSelected = false;
            moreSelected = false;
        } else if (tabIndex == 1) {
            todaySelected = false;
            playSelected = true;
            babySelected = false;
            meSelected = false;
            moreSelected = false;
        } else if (tabIndex == 2) {
            todaySelected = false;
            babySelected = true;
            playSelected = false;
            meSelected = false;
            moreSelected = false;
        } else if (tabIndex == 3) {
            todaySelected = false;
            playSelected = false;
            babySelected = false;
            meSelected = true;
            moreSelected = false;
        } else if (tabIndex == 4) {
            todaySelected = false;
            playSelected = false;
            babySelected = false;
            meSelected = false;
            moreSelected = true;
        }

        // Runs on every call, even for an index outside 0 to 4, which leaves the flags untouched;
        // removing Is_First_Time means the first-launch value copied from the intent in initUI
        // lasts only until the first tab switch.
        mAppPrefs.getAppPrefs().edit().remove("Is_First_Time").commit();
        // resetting this flag after the user is launching the app from splash
        // screen

    }

    /**
     * Forwards a weight status to the AddAppointmentTabMe child tagged AddAppointmentTag of any
     * MeScreenTab among the activity's fragments. MeScreenTab is only added on tablets, so on
     * phones the loop finds nothing to update. A NullPointerException, for example when the tagged
     * child is not present, is printed and the update is dropped.
     */
    public void updateAddAppointmentFragment(String Status) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fragItem : fragments) {
                if (fragItem instanceof MeScreenTab) {
                    Fragment appointmentFrag=fragItem;
                    AddAppointmentTabMe addAppointment= (AddAppointmentTabMe) appointmentFrag.getChildFragmentManager().findFragmentByTag("AddAppointmentTag");
                    addAppointment.updateWeightStatus(Status);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }



    /**
     * Adds the tabs in Today, Play, Baby, Me, More order, which the TAB_ constants rely on. Today
     * and Play use the same fragments on both device types; Baby, Me and More use the *Tab
     * fragments on tablets and the plain screens on phones. It must run after tabHost.setup, as
     * initUI arranges.
     */
    void addBottomTabs() {
        int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.tab_padding);
        int paddingRight = getResources().getDimensionPixelOffset(R.dimen.tab_padding);
        tabHost.addTab(
                setIndicator(
                        this,
                        tabHost.newTabSpec(getResources().getString(R.string.Today_label)),
                        R.drawable.tab_today_sel, getResources()
                        .getString(R.string.Today_label),
                        R.drawable.tab_today_sel), TodayScreen.class,
                null);
        tabHost.addTab(
                setIndicator(
                        this,
                        tabHost.newTabSpec(getResources().getString(R.string.play_label)),
                        R.drawable.tab_play_sel, getResources()
                        .getString(R.string.play_label),
                        R.drawable.tab_play_sel),
                BabyViewScreen.class, null);


        // isTablet reads a boolean resource, so this choice follows the resource qualifiers that
        // match the device configuration.
        if (isTablet(getApplicationContext())) {
            isDeviceTablet = true;

            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.baby_label)),
                            R.drawable.tab_baby_sel, getResources().getString(
                                    R.string.baby_label),
                            R.drawable.tab_baby_sel),
                    BabyScreenTab.class, null);
            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.me_label)),
                            R.drawable.tab_me_sel, getResources()
                                    .getString(R.string.me_label), R.drawable.tab_me_sel),
                    MeScreenTab.class, null);
            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.more_label)),
                            R.drawable.tab_more_sel, getResources()
                                    .getString(R.string.more_label),
                            R.drawable.tab_more_sel), MoreScreenTab.class,
                    null);
            tabBar = findViewById(R.id.tabsBackground);
        } else {
            isDeviceTablet = false;

            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.baby_label)),
                            R.drawable.tab_baby_sel, getResources().getString(
                                    R.string.baby_label),
                            R.drawable.tab_baby_sel),
                    BabyScreen.class, null);
            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.me_label)),
                            R.drawable.tab_me_sel, getResources()
                                    .getString(R.string.me_label), R.drawable.tab_me_sel),
                    MeScreen.class, null);
            tabHost.addTab(
                    setIndicator(
                            this,
                            tabHost.newTabSpec(getResources().getString(R.string.more_label)),
                            R.drawable.tab_more_sel, getResources()
                                    .getString(R.string.more_label),
                            R.drawable.tab_more_sel), MoreScreen.class,
                    null);
            tabBar = findViewById(R.id.tabsBackground);
        }
        // Child 0 gets no left padding so the first tab sits at the edge of the strip; these calls
        // address children 0 to 4 and so depend on all five tabs having been added.
        tabHost.getTabWidget().getChildAt(0).setPadding(0, 0, paddingRight, 0);
        tabHost.getTabWidget().getChildAt(1).setPadding(paddingLeft, 0, paddingRight, 0);
        tabHost.getTabWidget().getChildAt(2).setPadding(paddingLeft, 0, paddingRight, 0);
        tabHost.getTabWidget().getChildAt(3).setPadding(paddingLeft, 0, paddingRight, 0);
        tabHost.getTabWidget().getChildAt(4).setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * Shows a one-button dialog through AlertDialogStub, which is built first and then shown by
     * its static show call; the button only dismisses it.
     */
    final void displayAlertDialog(String title, String message, String buttonTxt) {
        AlertDialogStub.getAlertDialog(this, title, message, buttonTxt,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Handles the case where a contraction session and a kick-counter session were both left
     * running. It first ends a contraction session whose total exceeds one hour and shows the
     * kick-expired dialog if the kick session is older than two hours, then always shows the
     * both-sessions dialog, whose Don't Save button resets and clears whichever sessions have a
     * registered screen.
     */
    private void displayBothSessionRunningDialog() {
        // Seconds already accumulated by earlier contraction timing, stored under
        // sessionContractionTime.
        int tempContTimeInSec = (mAppPrefs.getAppPrefs().getInt(
                "sessionContractionTime", 0));
        int tempContTimeInSecsRem = tempContTimeInSec % 60;
        int tempContTimeMins = (tempContTimeInSec / 60) % 60;

        // Start of the current timing stretch in epoch seconds, stored as a string; the default
        // "0" parses to 0.
        long actualContentStartTime = Long.parseLong(mAppPrefs
                .getAppPrefs().getString("sessionContractionActualTime",
                        "0"));
        int actualContractionDiff = (int) ((System
                .currentTimeMillis() / 1000) - (actualContentStartTime));
        int actualContractionSecsRem = actualContractionDiff % 60;
        int actualContractionMinsRem = (actualContractionDiff / 60) % 60;

        int totalContractionSecsRem = tempContTimeInSecsRem
                + actualContractionSecsRem;
        int totalContractionMinsRem = tempContTimeMins
                + actualContractionMinsRem;

        long lastKickStartTime = mAppPrefs.getAppPrefs().getLong("kickCounterTimerVal", 0);

        // Total session length is the stored seconds plus the live stretch. Example: 1500 stored
        // seconds and a start 2400 s ago give 3900, over the 3600 limit, so the session is stopped
        // below.
        int contraction_session_out_of_one_hour = tempContTimeInSec
                + actualContractionDiff;

        if (contraction_session_out_of_one_hour > 3600) {
            // stopContraction is keyed by the last contraction start time, passed as a string.
            mDataManager.stopContraction(mAppPrefs.getAppPrefs().getLong("lastContractionStartTime", 0) + "");

            // Clearing isContractionStarted keeps manageUserAccountSettings from offering this
            // session again on the next resume.
            mAppPrefs.getAppPrefs().edit()
                    .putBoolean("isContractionStarted", false).commit();

            if (mContractionFrag != null)
                mContractionFrag.resetTimerValues();

            displayContractionEndDialog();
        }

        long kickSessionStartTimeInSecs = mAppPrefs.getAppPrefs().getLong(
                "kickSessionStartTime", 0);
        // The start is stored in milliseconds, so the difference is divided by 1000 before it is
        // compared with two hours.
        long diffOfTime = PregnancyAppUtils.checkTheElapsedTime(kickSessionStartTimeInSecs, System.currentTimeMillis()) / 1000;
        // 2 * 3600 is 7200 seconds; a kick session older than that gets the expired dialog.
        if (diffOfTime > 2 * 3600) {
            displayKickSessionExpiredDialog();
        }

        // Built and shown even when an end or expired dialog was just shown above, so several
        // dialogs can be stacked at once.
        bothSessionsDialog = new MaterialDesignAlertDialog(LandingScreenPhoneActivity.this);
        bothSessionsDialog
                .setTitle(getResources().getString(R.string.sessionRunning));
        bothSessionsDialog.setMessage(getResources().getString(
                R.string.sessionRunningWarning));
        bothSessionsDialog
                .setPositiveButton(
                        getResources().getString(R.string.yes),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bothSessionsDialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.doNotSave),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Each session is reset and its preference keys removed only when
                                // its screen has been registered; an unregistered session keeps
                                // its keys.
                                if (mContractionFrag != null) {
                                    mContractionFrag.resetTimerValues();
                                    PregnancyAppUtils.removeContractionSessionRelatedKeys(mAppPrefs.getAppPrefs());
                                }
                                if (mKickCounterFrag != null) {
                                    mKickCounterFrag.resetTimerValues();
                                    PregnancyAppUtils.removeKickCounterSessionRelatedKeys(mAppPrefs.getAppPrefs());
                                }
                                bothSessionsDialog.dismiss();
                            }
                        });

        bothSessionsDialog.show();
    }

    /**
     * Tells the user that an over-long contraction session was ended. OK removes the contraction
     * session keys only when a ContractionsScreen has been registered; otherwise the keys stay in
     * preferences.
     */
    private void displayContractionEndDialog() {
        contractionDialog = new MaterialDesignAlertDialog(LandingScreenPhoneActivity.this);
        contractionDialog.setTitle(null);
        contractionDialog.setMessage(getResources().getString(
                R.string.contractionSessionEnded));
        contractionDialog
                .setPositiveButton(
                        getResources().getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mContractionFrag != null)
                                    PregnancyAppUtils.removeContractionSessionRelatedKeys(mAppPrefs.getAppPrefs());
                                contractionDialog.dismiss();
                            }
                        });

        contractionDialog.show();
    }

    /**
     * Yes keeps the running contraction session as it is; Don't Save resets the registered
     * screen's timer if there is one and always removes the contraction session keys.
     */
    private void displayContractionSessionResumeDialog() {
        contractionDialog = new MaterialDesignAlertDialog(LandingScreenPhoneActivity.this);
        contractionDialog.setTitle(null);
        contractionDialog.setMessage(getResources().getString(
                R.string.contractionSessionResumed));
        contractionDialog
                .setPositiveButton(
                        getResources().getString(R.string.yes),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                contractionDialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.doNotSave),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mContractionFrag != null)
                                    mContractionFrag.resetTimerValues();
                                PregnancyAppUtils.removeContractionSessionRelatedKeys(mAppPrefs.getAppPrefs());
                                contractionDialog.dismiss();
                            }
                        });

        contractionDialog.show();
    }

    /**
     * Chooses between ending and resuming a contraction session by the same one-hour total used in
     * displayBothSessionRunningDialog: over 3600 seconds stops it and reports the end, otherwise
     * the resume dialog asks whether to keep it. Example: 600 stored seconds and a start 1200 s
     * ago total 1800, so the resume dialog is shown.
     */
    private void displayContractionSessionRunningDialog() {
        int tempContTimeInSec = (mAppPrefs.getAppPrefs().getInt(
                "sessionContractionTime", 0));
        int tempContTimeInSecsRem = tempContTimeInSec % 60;
        int tempContTimeMins = (tempContTimeInSec / 60) % 60;

        long actualContentStartTime = Long.parseLong(mAppPrefs
                .getAppPrefs().getString("sessionContractionActualTime",
                        "0"));
        int actualContractionDiff = (int) ((System
                .currentTimeMillis() / 1000) - (actualContentStartTime));
        int actualContractionSecsRem = actualContractionDiff % 60;
        int actualContractionMinsRem = (actualContractionDiff / 60) % 60;

        int totalContractionSecsRem = tempContTimeInSecsRem
                + actualContractionSecsRem;
        int totalContractionMinsRem = tempContTimeMins
                + actualContractionMinsRem;

        int contraction_session_out_of_one_hour = tempContTimeInSec
                + actualContractionDiff;

        if (contraction_session_out_of_one_hour > 3600) {
            mDataManager.stopContraction(mAppPrefs.getAppPrefs().getLong("lastContractionStartTime", 0) + "");
            mAppPrefs.getAppPrefs()
                    .edit()
                    .putBoolean("isContractionStarted", false)
                    .commit();

            if (mContractionFrag != null)
                mContractionFrag.resetTimerValues();

            displayContractionEndDialog();
        } else {
            displayContractionSessionResumeDialog();
        }
    }

    /**
     * Reports a failed restore and, on OK, marks the app as past its first launch, rebuilds the
     * PregnancyAppUtils week and guide tables, and restarts at LaunchScreenActivity with CLEAR_TOP
     * before finishing this activity.
     */
    final void displayDBFailedAlert() {
        AlertDialogStub.getAlertDialog(this, getResources()
                        .getString(R.string.Error_in_restoring),
                getResources().getString(R.string.Pregnancy_Data_not_restored),
                getResources().getString(R.string.okay),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();

                        mAppPrefs.getAppPrefs().edit().putString("Is_First_Time", "No")
                                .commit();
                        PregnancyAppUtils.setStartEndArray();
                        PregnancyAppUtils.setGuideGroup();
                        PregnancyAppUtils.setStartEndArrayNewBorn();
                        Intent intent1 = new Intent(LandingScreenPhoneActivity.this, LaunchScreenActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        finish();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Exit confirmation used by onBackPressed; Yes finishes this activity, No only dismisses.
     */
    private void displayDialog() {
        AlertDialogStub.getAlertDialog(LandingScreenPhoneActivity.this, null, getResources()
                        .getString(R.string.exitconfirmation),
                getResources().getString(R.string.Yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        finish();
                    }
                }, getResources().getString(R.string.No),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                }, false);
        AlertDialogStub.show();
    }

    /**
     * Shows the end-session question; Yes only dismisses the dialog.
     */
    final void displayEndSessionDialog() {
        // ALERT FOR END SESSION
        AlertDialogStub.getAlertDialog(LandingScreenPhoneActivity.this,
                getResources().getString(R.string.endsession),
                getResources().getString(R.string.endsessionmsg),
                getResources().getString(R.string.Yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                }, getResources().getString(R.string.No),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                }, false);
        AlertDialogStub.show();
    }

    /**
     * Decides between resuming and expiring a kick session left running, by its age from
     * kickSessionStartTime: under 7200 seconds the resume dialog is offered, otherwise the expired
     * dialog. Example: an elapsed value of 3,000,000 becomes 3000 after dividing by 1000, below
     * 7200, so the session is offered for resuming.
     */
    private void displayKickSessionDialog() {
        long timeInMillis = mAppPrefs.getAppPrefs().getLong("kickCounterTimerVal", 0);

        long kickSessionStartTimeInSecs = mAppPrefs.getAppPrefs().getLong(
                "kickSessionStartTime", 0);
        long currentTimeInMillis = System.currentTimeMillis();
        long diffOfTime = PregnancyAppUtils.checkTheElapsedTime(kickSessionStartTimeInSecs, currentTimeInMillis);
        long secsRem = diffOfTime / 1000;

        if (secsRem < 2 * 3600) {
            displayKickSessionResumeDialog();
        } else {
            displayKickSessionExpiredDialog();
        }
    }

    /**
     * Shown only when the kick table has a last record; with none, nothing is displayed and the
     * session keys remain. Fewer than 10 kicks picks the low-count title and message, 10 or more
     * the other text.
     */
    private void displayKickSessionExpiredDialog() {
        KickDao lastKickDao = mDataManager.getLastRecordFromTheKickTable();
        String settingsTitle = "";
        String settingsMessage = "";
        if (lastKickDao != null) {
            if (lastKickDao.getKicks() < 10) {
                settingsTitle = getResources().getString(R.string.low_kick_counter_no_save_title);
                settingsMessage = getResources().getString(R.string.low_kick_counter_no_save_message);
            } else {
                settingsTitle = getResources().getString(R.string.alert);
                settingsMessage = getResources().getString(R.string.high_enough_kick_counter_no_save_message);

            }
            AlertDialogStub.getAlertDialog(
                    LandingScreenPhoneActivity.this,
                    settingsTitle,
                    settingsMessage,
                    getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // On OK the isNothingToSave flag is cleared and, if
                            // isNoActionButtonClicked is set, the kick record whose timer id is
                            // scheduledTimerVal is deleted before all kick session keys are
                            // removed.
                            mAppPrefs.getAppPrefs().edit().putBoolean("isNothingToSave", false).commit();
                            if (mAppPrefs.getAppPrefs().getBoolean("isNoActionButtonClicked", false)) {
                                mDataManager.deleteKickRecordWithTimerId(mAppPrefs.getAppPrefs().getLong("scheduledTimerVal", 0));
                                // Removes isNoActionButtonClicked so the deletion is not repeated
                                // the next time this dialog is confirmed.
                                PregnancyAppSharedPrefs.getSingleInstance(LandingScreenPhoneActivity.this.getApplicationContext())
                                        .getAppPrefs().edit()
                                        .remove("isNoActionButtonClicked")
                                        .commit();
                            }
                            PregnancyAppUtils.removeKickCounterSessionRelatedKeys(mAppPrefs.getAppPrefs());
                            paramDialogInterface.dismiss();
                        }
                    });

            AlertDialogStub.show();
        }

    }

    /**
     * Yes keeps the kick session; Don't Save resets the registered counter's timer and marks the
     * kick counter as stopped, leaving the other kick session keys in place.
     */
    private void displayKickSessionResumeDialog() {
        kickSessionDialog = new MaterialDesignAlertDialog(LandingScreenPhoneActivity.this);
        kickSessionDialog.setTitle(getResources().getString(R.string.kickSessionResumed));
        kickSessionDialog.setMessage(getResources().getString(
                R.string.kickSessionResumedMessage));
        kickSessionDialog
                .setPositiveButton(
                        getResources().getString(R.string.yes),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                kickSessionDialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.doNotSave),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mKickCounterFrag != null)
                                    mKickCounterFrag.resetTimerValues();
                                mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();

                                kickSessionDialog.dismiss();
                            }
                        });
        kickSessionDialog.show();
    }

    /**
     * One-button notice with the contraction-session-running warning text; Close only dismisses.
     */
    final void displaySessionEndedDialog() {
        AlertDialogStub.getAlertDialog(LandingScreenPhoneActivity.this, null, getResources()
                        .getString(R.string.contractionSessionRunningWarning),
                getResources().getString(R.string.close),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Shows the survey only when canViewSurvey is true and the network is reachable; otherwise it
     * returns without doing anything. It runs after every tab click and from the delayed survey
     * runnable.
     */
    private void displaySurveyDialog() {
        boolean canShowSurvey = mAppPrefs
                .getAppPrefs().getBoolean("canViewSurvey", false);

        if (canShowSurvey) {
            PregnancyAppDelegate pregnancyAppDelegate = (PregnancyAppDelegate) getApplicationContext();
            if (PregnancyAppDelegate.isNetworkAvailable(LandingScreenPhoneActivity.this)) {
                //Display survey dialog
                TakeSurveyDialog surveyDialog = new TakeSurveyDialog(LandingScreenPhoneActivity.this);
                surveyDialog.displaySurveyDialog();
            }
        }
    }

    public static TabHost getTabHost() {
        return tabHost;
    }

    /**
     * Tablets switch to the Me tab and store the week there; phones open AddQuestionScreen as its
     * own activity. isDbBackupNeeded is cleared first so the onPause caused by that launch skips
     * the backup; onPause then sets it back to true.
     */
    private void gotoAddQuestionsScreen(final int choice) {
        if (isTablet(LandingScreenPhoneActivity.this)) {
            tabHost.setCurrentTab(TAB_ME);
            mAppPrefs.getAppPrefs().edit()
                    .putInt("localNotificationWeek", choice).commit();
        } else {
            Intent intent = new Intent(LandingScreenPhoneActivity.this, AddQuestionScreen.class);
            isDbBackupNeeded = false;
            startActivityForResult(intent, TIMELINE_ACTIVITY);
        }
    }

    /**
     * Like the other goto* routes, switches to a tab first and then commits choice under
     * localNotificationWeek, where the screens of that tab can find the week.
     */
    private void gotoDailyScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    private void gotoImagesScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    private void gotoMyBelly(final int choice) {
        tabHost.setCurrentTab(TAB_ME);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    private void gotoTimelineScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    //-------------------------------- Toolbar Starts ------------------------------//
    private void initDrawer() {
        // onDrawerClosed hides the back icon when only one back stack entry remains, the
        // MainScreen added by loadFragment, and otherwise shows the burger icon; onDrawerOpened
        // reloads the profile photo and hides the info button.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() == 1) {
                    mBackIcon.setVisibility(View.GONE);
                } else {
                    mBackIcon.setImageResource(R.drawable.burger);
                }
                info_btn.setVisibility(View.VISIBLE);
                info_btn.bringToFront();
                mBackIcon.bringToFront();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setUserProfilePhoto();
                info_btn.setVisibility(View.GONE);
                mBackIcon.setImageResource(R.drawable.note_patient_identify2);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
        // Both the toggle and the DrawerToggleListener are registered, so each receives drawer
        // open and close events.
        drawerLayout.addDrawerListener(new DrawerToggleListener(this, this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close));
    }

    /**
     * Binds the drawer header and toolbar controls and routes their clicks to onClick(View). The
     * scrim is transparent so content behind the open drawer is not dimmed. The week and days
     * labels start hidden, and the name and photo are filled at once, which needs mAppPrefs to be
     * set first.
     */
    public void initDrawerUI() {
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        toggle_button_close = (ImageView) findViewById(R.id.toggle_button_close);
        toggle_button_close.setOnClickListener(this);
        info_btn = (ImageView) findViewById(R.id.info_btn);
        info_btn.setOnClickListener(this);
        mBackIcon = (ImageView) findViewById(R.id.back_icon);
        mBackIcon.setOnClickListener(this);
        mHeaderView = findViewById(R.id.header_view);
        mHeaderTitle = (TextView) findViewById(R.id.header_title);
        mHeaderTitle.setText(getCurrentUserName());
        mProfilePicture = (CircleImageView) mHeaderView.findViewById(R.id.civProfileImage);
        mProfilePicture.setOnClickListener(this);
        mTvWeeks = (TextView) mHeaderView.findViewById(R.id.tvWeeks);
        mTvWeeks.setVisibility(View.GONE);
        mTvWeeksLabel = (TextView) mHeaderView.findViewById(R.id.tvWeeksLabel);
        mTvWeeksLabel.setVisibility(View.INVISIBLE);
        mTvPregnancyDays = (TextView) mHeaderView.findViewById(R.id.tvPregnancyDays);
        mTvPregnancyDays.setVisibility(View.INVISIBLE);
        setUserProfilePhoto();
    }

    /**
     * Counts launches that came from the splash screen and schedules the survey prompt. Only a
     * splash launch with surveyCount under 7 is considered; the count is incremented only while
     * below 5, and isSplashLaunch is cleared so a recreation without a new splash is not counted.
     * Example: a count of 4 becomes 5, so both runnables are posted to run 60,000 ms later; at 5
     * it stays 5 and the prompt is scheduled again on each splash launch.
     */
    private void initSurveyMonkeyDialogLogic() {
        final int surveyCount = 5;
        if (mAppPrefs.getAppPrefs().getBoolean("isSplashLaunch",
                false)
                && mAppPrefs.getAppPrefs().getInt("surveyCount", 0) < 7) {
            if (mAppPrefs.getAppPrefs().getInt("surveyCount", 0) < surveyCount) {
                mAppPrefs
                        .getAppPrefs()
                        .edit()
                        .putInt("surveyCount",
                                mAppPrefs.getAppPrefs().getInt("surveyCount", 0) + 1)
                        .commit();
            }
            mAppPrefs.getAppPrefs().edit().putBoolean("isSplashLaunch", false)
                    .commit();

            if (mAppPrefs.getAppPrefs().getInt("surveyCount", 0) == surveyCount
                    || mAppPrefs.getAppPrefs().getInt("surveyCount", 0) == 6) {
                surveyLaunch = new Runnable() {
                    @Override
                    public void run() {
                        ((LandingScreenPhoneActivity) landingScreenContext).displaySurveyDialog();
                    }
                };
                timerHandler = new Handler();
                // Both runnables are posted with the same delay on one Handler, so
                // SurveyPrefRunnable runs before the survey dialog is shown.
                timerHandler.postDelayed(new SurveyPrefRunnable(this), 1000 * 60);
                timerHandler.postDelayed(surveyLaunch, 1000 * 60);
            }
        }
    }

    /**
     * Must run after setContentView because it looks up the tab host and drawer views. The tab
     * host uses R.id.container_fragment as the content container, and the tab views get this
     * activity as click listener, replacing the tab widget's own click handling so every tab click
     * goes through the handle*TabClick methods.
     */
    private void initUI() {
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.syncing));
        // NOT_FIRST_TIME
        if (getIntent().getExtras() != null) {

            // Copies Is_First_Time from the launching intent; when extras exist without that key
            // the stored value becomes an empty string.
            mAppPrefs.getAppPrefs().edit()
                    .putString("Is_First_Time", getIntent().getExtras().getString("Is_First_Time", "")).commit();
        }
        imageLoader = ((PregnancyAppDelegate) getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getApplicationContext()).getImageOptions();

        // OVERALL TAB HOST
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(),
                R.id.container_fragment);
        tabHost.setOnTabChangedListener(this);

        addBottomTabs();

        tabHost.getTabWidget().getChildAt(0).setOnClickListener(this);
        tabHost.getTabWidget().getChildAt(1).setOnClickListener(this);
        tabHost.getTabWidget().getChildAt(2).setOnClickListener(this);
        tabHost.getTabWidget().getChildAt(3).setOnClickListener(this);
        tabHost.getTabWidget().getChildAt(4).setOnClickListener(this);

        initDrawerUI();
    }

    /**
     * Copies the news feed stylesheet and HTML template from assets into a Feeds folder under the
     * external cache, each only when absent, so an existing copy is kept. Each copy uses a
     * 1024-byte buffer until read returns -1. Any exception is printed and the method returns,
     * which can leave one file copied and the other not.
     */
    public void initFeedTemplate() {
        try {
            AssetManager assetManager = getAssets();
            File feedsDir = new File(PregnancyAppDelegate.getInstance().getExternalCacheDir() + "/Feeds");
            if (!feedsDir.exists()) {
                feedsDir.mkdir();
            }
            if (!new File(feedsDir + "/style.css").exists()) {
                InputStream in = assetManager.open("newsfeed/style.css");
                OutputStream out = new FileOutputStream(feedsDir + "/style.css");
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
                out.close();
            }
            if (!new File(feedsDir + "/template.html").exists()) {
                InputStream in = assetManager.open("newsfeed/template.html");
                OutputStream out = new FileOutputStream(feedsDir + "/template.html");
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTablet(Context context) {
        return ((context.getResources().getBoolean(R.bool.isTablet)));
    }

    /**
     * Puts MainScreen into the drawer container as a back stack entry named DrawerFragments, the
     * name goToDueDateFragment and goToMyAccount pop before calling this. commitAllowingStateLoss
     * lets it run after state has been saved, but such a transaction is not part of that saved
     * state.
     */
    final void loadFragment() {

        FragmentManager sfm = getSupportFragmentManager();
        try {
            FragmentTransaction fragmentTransaction = sfm.beginTransaction();
            MainScreen fragment = new MainScreen();
            fragmentTransaction.replace(R.id.drawerContainer, fragment, "DrawerFragments");
            fragmentTransaction.addToBackStack("DrawerFragments");
            fragmentTransaction.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of a photo upload: wraps the uploaded file in a UserPhoto object readable and
     * writable only by the current user, then stores the file's URL on the user as pictureURL. The
     * progress dialog is closed as soon as the UserPhoto save finishes. Picture Url becomes
     * picturePath only after the user save succeeds, and an empty string on either failure.
     */
    final void saveProfileImageOnParse(final ParseFile imageFile, final ProgressDialog pDialog, final ParseUser currentUser) {
        ParseObject photo = new ParseObject("UserPhoto");
        photo.put("imageFile", imageFile);
        ParseACL imageFileACL = new ParseACL();
        imageFileACL.setReadAccess(currentUser.getObjectId(), true);
        imageFileACL.setWriteAccess(currentUser.getObjectId(), true);
        photo.setACL(imageFileACL);

        photo.saveInBackground(new SaveCallback() {

            @Override
            public void done(ParseException exception) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (exception == null) {

                    currentUser.put("pictureURL", imageFile.getUrl());
                    // saveEventually queues the user save, so this callback can run later, once
                    // that save completes.
                    currentUser.saveEventually(new SaveCallback() {

                        @Override
                        public void done(ParseException e) {

                            if (e == null) {
                                mAppPrefs.getAppPrefs().edit()
                                        .putString("Picture Url", picturePath)
                                        .commit();
                                // After a successful save the local copy follows the choice: a
                                // removed photo deletes the stored file, otherwise the new bitmap
                                // is written.
                                if (isPicRemoved) {
                                    ImageUtils.deleteProfilePhoto();
                                } else {
                                    ImageUtils.createDirectoryAndSaveFile(selectedBitmapImage);
                                }

                            } else {
                                isImageChangedFromParse = false;
                                // something went wrong
                                mAppPrefs.getAppPrefs().edit()
                                        .putString("Picture Url", "").commit();
                            }
                        }
                    });
                } else {
                    mAppPrefs.getAppPrefs().edit()
                            .putString("Picture Url", "").commit();
                }
            }
        });
    }


    /**
     * Persists a profile photo change from the chooser or crop flow. Login type 4 only stores
     * Picture Url locally and deletes the local photo if it was removed. Other login types need
     * the network and a current Parse user, then upload the new bytes, clear pictureURL for a
     * removal, or re-save the user unchanged; without the network a network alert is shown and
     * nothing is saved.
     */
    private void saveUserProfilePhoto() {

        // A missing LoginType defaults to 4, which takes the local-only branch.
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);

        if (loginType != 4) {
            PregnancyAppDelegate pregnancyAppDelegate = (PregnancyAppDelegate) getApplicationContext();

            // Checks for the internet
            if (PregnancyAppDelegate.isNetworkAvailable(LandingScreenPhoneActivity.this)) {

                ParseUser currentUser = ParseUser.getCurrentUser();
                if (currentUser != null) {

                    if (isPicChanged) {

                        final ProgressDialog pDialog = ProgressDialog.show(this,
                                null, getResources().getString(
                                        R.string.Updating_profile_photo));
                        // Uploads the bytes as image.jpg; on success saveProfileImageOnParse links
                        // the file to the user.
                        final ParseFile imageFile = new ParseFile("image.jpg",
                                imageArray);
                        // Save image in the parse
                        imageFile.saveInBackground(new SaveCallback() {

                            @Override
                            public void done(ParseException exception) {

                                if (exception == null) {
                                    saveProfileImageOnParse(imageFile, pDialog, ParseUser.getCurrentUser());
                                } else {
                                    // When exception occurs while saving
                                    // image in parse, then save previous
                                    // image
                                    isImageChangedFromParse = false;

                                    ParseUser currentUser = ParseUser.getCurrentUser();
                                    if (currentUser != null) {

                                        currentUser.put("pictureURLIsChanged",
                                                isImageChangedFromParse);
                                    }

                                    // On upload failure the user is saved with pictureURLIsChanged
                                    // false, and the progress dialog is closed and the failure
                                    // alert shown in that save's callback.
                                    currentUser.saveInBackground(new SaveCallback() {

                                        @Override
                                        public void done(ParseException arg0) {

                                            if (pDialog.isShowing()) {
                                                pDialog.dismiss();
                                            }

                                            AlertDialogStub
                                                    .getAlertDialog(
                                                            LandingScreenPhoneActivity.this,
                                                            getResources()
                                                                    .getString(
                                                                            R.string.EditProfile_label),
                                                            getResources()
                                                                    .getString(
                                                                            R.string.Failed_to_update_profile_photo),
                                                            getResources()
                                                                    .getString(
                                                                            R.string.ok));
                                            AlertDialogStub.show();
                                        }
                                    });

                                }
                            }

                        }, null);

                    } else if (isPicRemoved) {

                        // An empty pictureURL is the removed state; setUserProfilePhoto treats it
                        // like a missing URL and shows the default image.
                        currentUser.put("pictureURL", "");
                        currentUser.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                // The local photo is deleted whether or not the save succeeded.
                                ImageUtils.deleteProfilePhoto();
                            }

                        });

                    } else {
                        currentUser.saveInBackground(new SaveCallback() {

                            @Override
                            public void done(ParseException e) {

                                if (e != null) {

                                    AlertDialogStub
                                            .getAlertDialog(
                                                    LandingScreenPhoneActivity.this,
                                                    getResources().getString(R.string.EditProfile_label),
                                                    getResources()
                                                            .getString(
                                                                    R.string.Failed_to_update_profile_photo),
                                                    getResources()
                                                            .getString(
                                                                    R.string.ok));
                                    AlertDialogStub.show();

                                }
                            }

                        });
                    }
                }

            } else {
                // Alert dialog No Internet
                PregnancyAppUtils
                        .showNetworkAlertDialog(LandingScreenPhoneActivity.this);
            }
        } else {

            mAppPrefs.getAppPrefs().edit().putString("Picture Url", picturePath)
                    .commit();
            if (isPicRemoved) {
                ImageUtils.deleteProfilePhoto();
            }
        }
    }

    /**
     * Builds the custom tab view: the label in a bold light typeface loaded from assets, and
     * tabBackgroud as the background of the image and text layout. The typeface is loaded again
     * from assets for each tab.
     */
    private TabSpec setIndicator(Context ctx, TabSpec spec, int resid,
                                 String label, int tabBackgroud) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.custom_tab_view,
                null);
        RelativeLayout layout = (RelativeLayout) v
                .findViewById(R.id.tabimageTxtlayoutId);
        TextView textView = (TextView) v.findViewById(R.id.title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        layout.setBackgroundResource(tabBackgroud);
        Typeface lightFont = Typeface.createFromAsset(getAssets(),
                "HelveticaNeueLight.ttf");
        textView.setTypeface(lightFont, Typeface.BOLD);
        textView.setText(label);
        return spec.setIndicator(v);
    }

    /**
     * Animates the tab strip back to its resting position over duration milliseconds.
     */
    public static void slideInTabBar(int duration) {
        tabBar.animate().setDuration(duration).translationY(0);
    }

    /**
     * Moves the strip down by its own height so it slides out below its normal position; it reads
     * the current height, so the bar must already be laid out.
     */
    public static void slideOutTabBar(int duration) {
        tabBar.animate().setDuration(duration).translationY(tabBar.getHeight());
    }

    /**
     * Caches identity details of the current Parse user in preferences; onCreate calls it when the
     * login type is not 4 and no userEmail is cached. Types 1 and 5 store the account email, type
     * 5 falling back to accountEmail; type 2 also stores the facebook id from authData; type 3
     * stores the twitter screen name under userEmail. Any other value, or no current user, stores
     * nothing.
     */
    private void storeLoggedInUserData(int loginType) {

        ParseUser currentUser = ParseUser.getCurrentUser();

        if (currentUser != null) {
            switch (loginType) {

                case 1:

                    if (currentUser.has("email")) {

                        mAppPrefs
                                .getAppPrefs()
                                .edit()
                                .putString("userEmail", currentUser.getEmail())
                                .commit();
                    }
                    break;

                case 2:

                    if (currentUser.has("email")) {

                        mAppPrefs
                                .getAppPrefs()
                                .edit()
                                .putString("userEmail", currentUser.getEmail())
                                .commit();
                    }

                    Map<String, Object> fbData = currentUser.getMap("authData");
                    if (fbData != null) {

                        if (fbData.get("facebook") != null) {

                            mAppPrefs
                                    .getAppPrefs()
                                    .edit()
                                    .putString(
                                            "fbId",
                                            ((HashMap<String, String>) fbData
                                                    .get("facebook")).get("id"))
                                    .commit();
                        }
                    }
                    break;

                case 3:

                    Map<String, Object> twitterData = currentUser
                            .getMap("authData");
                    if (twitterData != null) {

                        if (twitterData.get("twitter") != null) {

                            mAppPrefs
                                    .getAppPrefs()
                                    .edit()
                                    .putString(
                                            "userEmail",
                                            ((HashMap<String, String>) twitterData
                                                    .get("twitter"))
                                                    .get("screen_name"))
                                    .commit();
                        }
                    }
                    break;

                case 5:

                    if (currentUser.has("email")) {

                        mAppPrefs
                                .getAppPrefs()
                                .edit()
                                .putString("userEmail", currentUser.getEmail())
                                .commit();
                    } else {
                        mAppPrefs
                                .getAppPrefs()
                                .edit()
                                .putString("userEmail",
                                        currentUser.getString("accountEmail"))
                                .commit();
                    }
                    break;
            }
        }
    }

    /**
     * Clears RATEUS_WEEKNO before showing the dialog so the week that triggered it does not
     * trigger it again.
     */
    private void toRateUsAction() {
        mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO", 0).commit();
        new RateUsDialog(LandingScreenPhoneActivity.this).toRateUsAction();
    }

    /**
     * Replaces the local DB with a gunzipped copy of the downloaded backup. The backup is first
     * decompressed into a temporary file, and the existing DB is replaced only once that
     * finished. It returns true only when the whole copy finished.
     */
    final boolean unpackZip() {
        try {
            // The downloaded archive sits in the note folder and the live database in the db
            // folder, both under the app file directory.
            String zipPath = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/note" + "/"
                    + "hppregnancy_v3.0.db" + ".gz";
            String dbPath = PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/"
                    + "hppregnancy_v3.0.db";
            File dbFile = new File(dbPath);
            File tmpFile = new File(dbPath + ".tmp");
            byte[] buffer = new byte[1024];
            GZIPInputStream gzipIn = new GZIPInputStream(new FileInputStream(zipPath));
            FileOutputStream out = new FileOutputStream(tmpFile);
            int read;
            while ((read = gzipIn.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            gzipIn.close();
            out.close();
            // The old database is deleted before the rename because how renameTo treats an
            // existing target depends on the platform; if the rename fails, false is returned and
            // the decompressed data stays in the .tmp file.
            if (dbFile.exists()) {
                dbFile.delete();
            }
            if (!tmpFile.renameTo(dbFile)) {
                return false;
            }
            System.out.println("Done");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gzips the live DB into tmp and uploads it; DbFileSaveCallback then attaches it to dbObject.
     * db_changed is cleared only after the row is saved, so a failure is retried on a later pause.
     */
    final void uploadTheDbFileOnParse() {
        // Compresses into a separate tmp folder rather than beside the live database; a null
        // result means compression failed, so nothing is uploaded and db_changed stays set for a
        // later pause.
        byte[] zippedDb = zipDatabaseFile(PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/db" + "/"
                        + "hppregnancy_v3.0.db",
                PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/tmp" + "/"
                        + "hppregnancy_v3.0.db" + ".gz");
        if (zippedDb != null) {
            final ParseFile dbFile = new ParseFile("hppregnancy_v3.0.db.gz", zippedDb);
            dbFile.saveInBackground(new DbFileSaveCallback(this, dbFile));
        }
    }

    /**
     * Gzips sourcePath into zipPath, then reads the compressed file back into an array sized from
     * its length, since the upload takes bytes. finish() writes the gzip trailer before close, and
     * the read-back happens only after that. An IOException or IllegalArgumentException before the
     * array is allocated is printed and null is returned.
     */
    private byte[] zipDatabaseFile(String sourcePath, String zipPath) {
        byte[] zippedBytes = null;
        byte[] buffer = new byte[1024];
        try {
            FileOutputStream fileOut = new FileOutputStream(zipPath);
            GZIPOutputStream gzipOut = new GZIPOutputStream(fileOut);
            FileInputStream in = new FileInputStream(sourcePath);
            int read;
            while ((read = in.read(buffer)) > 0) {
                gzipOut.write(buffer, 0, read);
            }
            in.close();
            gzipOut.finish();
            gzipOut.close();
            System.out.println("The file was compressed successfully!");
            File zipFile = new File(zipPath);
            zippedBytes = new byte[(int) zipFile.length()];
            FileInputStream zipIn = new FileInputStream(zipFile);
            zipIn.read(zippedBytes);
            zipIn.close();
            return zippedBytes;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return zippedBytes;
    }

    /**
     * Runs the same newest-row query as backupDB but only caches the row in dbObject;
     * onResumeFragments calls it for login types other than 4, so a later upload can attach to
     * that row.
     */
    public void downloadParseDb() {
        ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserDB");
        query.orderByDescending("createdAt");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.setLimit(1);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null && objects != null && !objects.isEmpty()) {
                    dbObject = objects.get(0);
                }
            }
        });
    }

    /**
     * Login type 4 reads First Name from preferences; other types use the Parse user's firstName.
     * A null or missing name becomes an empty string, so callers never receive null.
     */
    public String getCurrentUserName() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        String userName;
        if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
            userName = mAppPrefs.getAppPrefs().getString("First Name", "");
        } else if (currentUser != null && currentUser.getString("firstName") != null) {
            userName = currentUser.getString("firstName");
        } else {
            userName = "";
        }
        if (userName == null || userName.isEmpty()) {
            userName = "";
        }
        return userName;
    }

    /**
     * Splits on / and returns the last piece. Example: a/b/c.jpg gives c.jpg; because split drops
     * trailing empty strings, a/b/ gives b, and a string without a slash comes back whole.
     */
    public String getLastPathComponent(String path) {
        String[] segments = path.split("/");
        return segments[segments.length - 1];
    }

    /**
     * Pops any DrawerFragments entry and everything above it, reloads MainScreen, opens the drawer
     * and shows the pregnancy settings fragment inside it. Popping first keeps repeated calls from
     * stacking several MainScreen entries.
     */
    public void goToDueDateFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack("DrawerFragments", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        loadFragment();
        drawerLayout.openDrawer(Gravity.START);
        BaseFragmentWithDrawer.changeFragmentForDrawer(getSupportFragmentManager(),
                new PregnancySettingsScreenFragment());
    }

    /**
     * Same sequence as goToDueDateFragment, ending with the account fragment inside the drawer.
     */
    public void goToMyAccount() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack("DrawerFragments", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        loadFragment();
        drawerLayout.openDrawer(Gravity.START);
        BaseFragmentWithDrawer.changeFragmentForDrawer(getSupportFragmentManager(), new MyAccount());
    }

    /**
     * Me tab route; the remaining public goto* methods follow the same switch-then-store pattern
     * for their tab.
     */
    public void gotoAppointmentScreen(final int choice) {
        tabHost.setCurrentTab(TAB_ME);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoBabyNames(final int choice) {
        tabHost.setCurrentTab(TAB_MORE);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoBirthPlanScreen(final int choice) {
        tabHost.setCurrentTab(TAB_ME);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoContractionScreen(final int choice) {
        tabHost.setCurrentTab(TAB_MORE);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    /**
     * Opens the guide sub-content screen with the Labor title and parent value 2 through
     * replaceFragment on the activity's fragment manager, without changing tabs.
     */
    public void gotoGuideLaborScreen() {
        GuideSubConentScreen guideSubContentScreen = new GuideSubConentScreen();
        Bundle bundle = new Bundle();
        bundle.putString("pagetitle", getResources().getString(R.string.Labor));
        bundle.putInt("parent", 2);
        replaceFragment(getSupportFragmentManager(), guideSubContentScreen, bundle);
    }

    public void gotoGuideScreen(final int choice) {
        tabHost.setCurrentTab(TAB_ME);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoHospitalBagScreen(final int choice) {
        tabHost.setCurrentTab(TAB_MORE);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoKickCounterScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoPhoneScreen(final int choice) {
        tabHost.setCurrentTab(TAB_MORE);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoShoppingScreen(final int choice) {
        tabHost.setCurrentTab(TAB_MORE);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoSizeGuideScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoWeeklyScreen(final int choice) {
        tabHost.setCurrentTab(TAB_BABY);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    public void gotoWeightScreen(final int choice) {
        tabHost.setCurrentTab(TAB_ME);
        mAppPrefs.getAppPrefs().edit()
                .putInt("localNotificationWeek", choice).commit();
    }

    /**
     * Resets navigation before showing the Today tab. On phones every back stack entry is popped:
     * popBackStack is asynchronous, so the count stays the same during the loop and one pop is
     * queued per entry. On tablets only the top entry is popped, immediately. Exceptions are
     * printed; the other four handlers take the same steps but ignore exceptions without printing.
     */
    void handleFirstTabClick() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!isTablet(LandingScreenPhoneActivity.this)) {
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            } else {
                fm.popBackStackImmediate();
            }
            changeTabSelection(TAB_TODAY);
            isTabchanged = true;
            tabHost.getTabWidget().setCurrentTab(TAB_TODAY);
            tabHost.setCurrentTab(TAB_TODAY);
            navigationScreenName = "Today";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as handleFirstTabClick for the Play tab, recorded as Video.
     */
    void handleSecondTabClick() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!isTablet(LandingScreenPhoneActivity.this)) {
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            } else {
                fm.popBackStackImmediate();
            }
            changeTabSelection(TAB_PLAY);
            isTabchanged = true;
            tabHost.getTabWidget().setCurrentTab(TAB_PLAY);
            tabHost.setCurrentTab(TAB_PLAY);
            navigationScreenName = "Video";
        } catch (Exception e) {
        }
    }

    /**
     * Same steps for the Baby tab.
     */
    void handleThirdTabClick() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!isTablet(LandingScreenPhoneActivity.this)) {
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            } else {
                fm.popBackStackImmediate();
            }
            changeTabSelection(TAB_BABY);
            isTabchanged = true;
            tabHost.getTabWidget().setCurrentTab(TAB_BABY);
            tabHost.setCurrentTab(TAB_BABY);
            navigationScreenName = "Baby";
        } catch (Exception e) {
        }
    }

    /**
     * Same steps for the Me tab.
     */
    void handleFourthTabClick() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!isTablet(LandingScreenPhoneActivity.this)) {
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            } else {
                fm.popBackStackImmediate();
            }
            changeTabSelection(TAB_ME);
            isTabchanged = true;
            tabHost.getTabWidget().setCurrentTab(TAB_ME);
            tabHost.setCurrentTab(TAB_ME);
            navigationScreenName = "Me";
        } catch (Exception e) {
        }
    }

    /**
     * Same steps for the More tab.
     */
    void handleFifthTabClick() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!isTablet(LandingScreenPhoneActivity.this)) {
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            } else {
                fm.popBackStackImmediate();
            }
            changeTabSelection(TAB_MORE);
            isTabchanged = true;
            tabHost.getTabWidget().setCurrentTab(TAB_MORE);
            tabHost.setCurrentTab(TAB_MORE);
            navigationScreenName = "More";
        } catch (Exception e) {
        }
    }

    /**
     * Opens the tab matching the current pregnancy week after a local notification. The week comes
     * from pastWeeks on DueDate when isDueDate is Yes, otherwise 1; Show week set to Current adds
     * one, and 0 becomes 1. Example: a due date giving 22 past weeks with Current selected yields
     * 23, which for a mother calls gotoAddQuestionsScreen(23). Weeks without a case, such as 1 to
     * 5, leave the tab unchanged.
     */
    public void handleLocalNotification() {
        // Current time in epoch seconds as a string, used as the DueDate default when none is
        // stored.
        String currentTime = "" + System.currentTimeMillis() / 1000;
        int pastWeeks;
        if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")) {
            pastWeeks = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
        } else {
            pastWeeks = 1;
        }
        if (mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")) {
            pastWeeks++;
        }
        if (pastWeeks == 0) {
            pastWeeks = 1;
        }

        // each pregnancy week opens the matching screen
        if (mAppPrefs.getAppPrefs().getString("Relation with baby", "").equalsIgnoreCase("Mother")) {
            switch (pastWeeks) {
                case 6:
                case 8:
                case 17:
                case 25:
                    gotoSizeGuideScreen(6);
                    break;
                case 7:
                    gotoGuideScreen(7);
                    break;
                case 9:
                    gotoWeeklyScreen(9);
                    break;
                case 10:
                case 14:
                    gotoGuideScreen(14);
                    break;
                case 11:
                case 15:
                case 24:
                    gotoImagesScreen(24);
                    break;
                case 12:
                    gotoImagesScreen(12);
                    break;
                case 13:
                case 20:
                    gotoTimelineScreen(20);
                    break;
                case 16:
                case 34:
                    gotoAppointmentScreen(34);
                    break;
                case 18:
                case 33:
                    gotoWeightScreen(33);
                    break;
                case 19:
                    gotoGuideScreen(19);
                    break;
                case 21:
                    gotoGuideScreen(21);
                    break;
                case 22:
                    gotoMyBelly(22);
                    break;
                case 23:
                    gotoAddQuestionsScreen(23);
                    break;
                case 26:
                    gotoGuideScreen(26);
                    break;
                case 27:
                case 35:
                    gotoBabyNames(27);
                    break;
                case 28:
                    gotoWeeklyScreen(28);
                    break;
                case 29:
                    gotoShoppingScreen(29);
                    break;
                case 30:
                    gotoDailyScreen(30);
                    break;
                case 31:
                    gotoBirthPlanScreen(31);
                    break;
                case 32:
                    gotoHospitalBagScreen(32);
                    break;
                case 36:
                    gotoDailyScreen(36);
                    break;
                case 37:
                case 41:
                    gotoKickCounterScreen(41);
                    break;
                case 38:
                    gotoContractionScreen(38);
                    break;
                case 39:
                    gotoGuideScreen(39);
                    break;
                case 40:
                    gotoGuideScreen(40);
                    break;
                case 42:
                    gotoGuideScreen(42);
                    break;
                default:
                    break;
            }
        } else {
            switch (pastWeeks) {
                case 6:
                case 8:
                case 17:
                    gotoSizeGuideScreen(6);
                    break;
                case 7:
                    gotoGuideScreen(7);
                    break;
                case 9:
                case 13:
                case 18:
                case 20:
                case 21:
                case 24:
                case 28:
                case 40:
                    gotoWeeklyScreen(13);
                    break;
                case 10:
                case 23:
                case 34:
                    gotoAppointmentScreen(34);
                    break;
                case 11:
                    gotoGuideScreen(11);
                    break;
                case 12:
                    gotoGuideScreen(12);
                    break;
                case 14:
                    gotoWeightScreen(33);
                    break;
                case 15:
                    gotoGuideScreen(15);
                    break;
                case 16:
                    gotoGuideScreen(16);
                    break;
                case 19:
                    gotoGuideScreen(19);
                    break;
                case 22:
                case 29:
                    gotoShoppingScreen(29);
                    break;
                case 25:
                    gotoGuideScreen(25);
                    break;
                case 26:
                case 36:
                    gotoGuideScreen(36);
                    break;
                case 27:
                    gotoBabyNames(27);
                    break;
                case 30:
                    gotoGuideScreen(30);
                    break;
                case 31:
                    gotoBirthPlanScreen(31);
                    break;
                case 32:
                    gotoHospitalBagScreen(32);
                    break;
                case 33:
                    // In the non-mother table, week 33 looks up the relation again, from
                    // preferences for login type 4 or from the Parse user otherwise; only a
                    // relation equal to Mother goes to the weight screen, anything else to the
                    // size guide.
                    String relation = getResources().getString(R.string.relation_mother);
                    if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
                        relation = mAppPrefs.getAppPrefs().getString("Relation with baby", "");
                    } else if (ParseUser.getCurrentUser() != null) {
                        relation = PregnancyAppUtils.updateUserRelation(ParseUser.getCurrentUser());
                    }
                    if (relation.equals("Mother")) {
                        gotoWeightScreen(33);
                    } else {
                        gotoSizeGuideScreen(6);
                    }
                    break;
                case 35:
                    gotoGuideScreen(35);
                    break;
                case 37:
                case 41:
                    gotoKickCounterScreen(41);
                    break;
                case 38:
                    gotoContractionScreen(38);
                    break;
                case 39:
                    gotoPhoneScreen(39);
                    break;
                case 42:
                    gotoGuideScreen(42);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on each resume that does not restart the activity. It shows a push payload from the
     * intent extras if present, restarts the activity when the device locale differs from the
     * stored one, and then offers to resume or close any kick-counter or contraction session left
     * running.
     */
    void manageUserAccountSettings() {
        Log.e("LSPA", "manageUserAccountSettings");
        String sendMsg = null;
        if (getIntent().getExtras() != null) {
            sendMsg = getIntent().getExtras().getString("com.parse.Data");
            // The extra is removed once read so the same payload is not shown again on the next
            // resume.
            getIntent().removeExtra("com.parse.Data");
        }
        if (sendMsg != null) {
            try {
                JSONObject pushObj = new JSONObject(sendMsg);
                // A payload missing aps.alert or url throws JSONException, which is printed, and
                // no dialog is shown.
                String msg = pushObj.getJSONObject("aps").getString("alert");
                final String link = pushObj.getString("url");

                AlertDialogStub.getAlertDialog(
                        LandingScreenPhoneActivity.this,
                        getResources().getString(R.string.alert),
                        getResources().getString(R.string.Wouldyouliketoseemoreinformation),
                        getResources().getString(R.string.Yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                Intent feedIntent = new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(link));
                                startActivity(feedIntent);
                                dialog.dismiss();
                            }
                        }, getResources().getString(R.string.No),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                dialog.dismiss();
                            }
                        }, false);
                AlertDialogStub.show();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        System.out
                .println("Locale - " + getResources().getConfiguration().locale);

        String locale = mAppPrefs.getAppPrefs().getString("LOCALE", "en_US");

        // On a locale change the new locale is stored, the feed title is reset to its loading
        // text, the database content is switched for the locale and the activity restarts with the
        // same intent. Example: stored en_US with device de_DE triggers the restart, and on the
        // next resume the two match. The session checks below still run in this call.
        if (!locale
                .equals(getResources().getConfiguration().locale.toString())) {
            mAppPrefs
                    .getAppPrefs()
                    .edit()
                    .putString("LOCALE",
                            getResources().getConfiguration().locale.toString())
                    .commit();
            mAppPrefs.getAppPrefs().edit()
                    .putString("feedTitle", "Getting feeds...").commit();
            mDataManager.changeDBWithLocale();
            Intent refresh = getIntent();
            finish();
            startActivity(refresh);
        }

        // SHOWING DIALOG
        int number_of_kicks_for_this_session = mAppPrefs.getAppPrefs().getInt(
                "kick_counter", 0);
        if (mAppPrefs.getAppPrefs().getBoolean(
                "isContractionStarted", false)
                && mAppPrefs.getAppPrefs().getBoolean(
                "is_kick_counter_started", false)) {
            displayBothSessionRunningDialog();
        } else if (mAppPrefs.getAppPrefs().getBoolean(
                "is_kick_counter_started", false)
                && number_of_kicks_for_this_session < 10) {
            displayKickSessionDialog();
        } else if (mAppPrefs.getAppPrefs().getBoolean(
                "isContractionStarted", false)) {
            displayContractionSessionRunningDialog();
        }
    }

    // &lifecycle
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 10001 always reports the survey outcome, with resultCode 0 (RESULT_CANCELED)
        // labelled Canceled. Every other request is ignored when canceled. Codes 1 (camera, using
        // mCapturedImageURI) and 2 (gallery, using the returned data URI) forward the image to the
        // crop activity with request 333, and 333 brings the cropped photo back.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            String action = "Survey";
            String label = resultCode == 0 ? "Canceled" : "Completed Survey";
            AnalyticsManager.sendEvent(action, label, TakeSurveyDialog
                    .getKey());
        } else if (resultCode != 0) {
            if (requestCode == 1 && resultCode == RESULT_OK
                    && mCapturedImageURI != null) {

                Intent intent = new Intent(LandingScreenPhoneActivity.this,
                        ImageCropViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("img", "" + mCapturedImageURI);
                bundle.putString("cropMode", "landscapeOnly");
                intent.putExtras(bundle);
                startActivityForResult(intent, 333);

            } else if (requestCode == 2 && resultCode == RESULT_OK
                    && data != null) {
                Intent intent = new Intent(LandingScreenPhoneActivity.this,
                        ImageCropViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("img", "" + data.getData());
                bundle.putString("cropMode", "landscapeOnly");
                intent.putExtras(bundle);
                startActivityForResult(intent, 333);

            } else if (requestCode == 333) {

                // The crop result must carry imageByteArray; the bytes are decoded for the drawer
                // avatar, Base64-encoded into encodedImageString and flagged as changed before
                // saveUserProfilePhoto uploads them.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    picturePath = bundle.getString("picturePath");
                    imageArray = bundle.getByteArray("imageByteArray");
                    encodedImageString = Base64.encode(imageArray);

                    selectedBitmapImage = BitmapFactory
                            .decodeByteArray(imageArray, 0, imageArray.length);
                    mProfilePicture.setImageBitmap(selectedBitmapImage);
                    isPicChanged = true;
                    isPicRemoved = false;
                    saveUserProfilePhoto();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Tablets: with any back stack entry the exit dialog is shown directly; with none, a tab
        // other than Today returns to Today and Today asks to exit. Phones: from the Play tab back
        // returns to Today; otherwise one entry is popped immediately and the exit dialog appears
        // only when nothing could be popped. In every case an open drawer is closed afterwards.
        Log.e("LSPA", "onBackPressed");
        if (isTablet(LandingScreenPhoneActivity.this)) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                displayDialog();
            } else {

                if (babySelected || meSelected || moreSelected || playSelected) {
                    changeTabSelection(0);
                    tabHost.getTabWidget().setCurrentTab(0);
                    tabHost.setCurrentTab(0);
                } else {
                    displayDialog();

                }
            }
        } else {
            // If playFragment(Media Fragment) is displayed on Top only
            if (playSelected) {
                changeTabSelection(0);
                tabHost.getTabWidget().setCurrentTab(0);
                tabHost.setCurrentTab(0);
            } else {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    displayDialog();
                }
            }
        }

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    //----------------------------------AlertDialog Implementation Starts ------------------------------//

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which is the chosen item of the photo chooser opened from the profile picture: 0 picks
        // from the gallery once read permission is granted, 1 captures with the camera once
        // storage and camera permissions are granted, and 2 removes the photo. The gallery and
        // camera results come back to onActivityResult as request codes 2 and 1.
        switch (which) {

            case 0:
                requestReadStoragePermission(1, new PermissionService() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }
                });
                dialog.dismiss();
                break;

            case 1:
                String permissions[] = new String[2];
                permissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                permissions[1] = "android.permission.CAMERA";

                requestListOfPermissions(permissions, 2, new PermissionService() {
                    @Override
                    public void onPermissionGranted() {
                        ContentValues values = new ContentValues();
                        // An empty MediaStore entry is created first so the camera writes the
                        // full-size image to that URI, which is kept for the request-code-1
                        // result.
                        mCapturedImageURI = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                        startActivityForResult(intent, 1);
                    }
                });
                dialog.dismiss();
                break;

            case 2:
                // Removal sets the flags that make saveUserProfilePhoto clear pictureURL and
                // delete the local copy, and shows the relation-based default image straight away.
                isPicRemoved = true;
                isPicChanged = false;
                picturePath = "";
                setDefaultProfileImage();
                saveUserProfilePhoto();
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    //----------------------------------AlertDialog Implementation Ends ------------------------------//

    @Override
    public void onClick(View view) {
        // The close button shuts the drawer and, unless only MainScreen's entry remains, pops one
        // entry and hides the back icon.
        switch (view.getId()) {
            case R.id.toggle_button_close:
                drawerLayout.closeDrawer(Gravity.START);
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() != 1) {
                    fm.popBackStack();
                    mBackIcon.setVisibility(View.GONE);
                }
                break;
            case R.id.civProfileImage:
                ImageUtils.getPhotoChooserDialogWithRemoveOption(LandingScreenPhoneActivity.this, this);
                break;
        }

        // Tab views are matched by identity against the widget's children in TAB_ order; each tab
        // click also tries to show the survey dialog.
        if (view == tabHost.getTabWidget().getChildAt(TAB_TODAY)) {
            handleFirstTabClick();
            displaySurveyDialog();

        } else if (view == tabHost.getTabWidget().getChildAt(TAB_PLAY)) {
            handleSecondTabClick();
            displaySurveyDialog();
        } else if (view == tabHost.getTabWidget().getChildAt(TAB_BABY)) {
            handleThirdTabClick();
            displaySurveyDialog();
        } else if (view == tabHost.getTabWidget().getChildAt(TAB_ME)) {
            handleFourthTabClick();
            displaySurveyDialog();
        } else if (view == tabHost.getTabWidget().getChildAt(TAB_MORE)) {
            handleFifthTabClick();
            displaySurveyDialog();
        }

    }
    //----------------------------------Toolbar Ends ------------------------------//


    //----------------------------------Lifecycle Starts ------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ParseAnalytics.trackAppOpened(getIntent());

        // Both flags start false for this instance; onResumeFragments restarts the activity only
        // when both have later been set to true.
        PregnancyAppDelegate.isAccountSettingInProgress = false;
        PregnancyAppDelegate.isUserDoneWithAccountSetting = false;

        landingScreenContext = LandingScreenPhoneActivity.this;

        // Preferences and the data manager are obtained before super.onCreate, so they already
        // exist when it runs; PregnancyAppUtils receives the same preferences and the application
        // context for its static helpers.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        PregnancyAppUtils.setmAppPrefs(mAppPrefs);
        PregnancyAppUtils.setmAppContext(getApplicationContext());

        // Login details are cached only for logins other than 4 that have no userEmail yet, so
        // this runs once per account until userEmail is cleared.
        if (mAppPrefs.getAppPrefs().getInt("LoginType", -1) != 4
                && mAppPrefs.getAppPrefs().getString("userEmail", "").equals("")) {
            storeLoggedInUserData(mAppPrefs.getAppPrefs().getInt("LoginType", -1));
        }

        mDataManager = PregnancyAppDataManager.getSingleInstance(LandingScreenPhoneActivity.this);

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_drawer_layout);

        initFeedTemplate();

        initUI();

        // NotificationPresent equal to 1 marks a launch from a local notification; it is reset
        // before routing so the same check in onStart, which follows onCreate, does not route it
        // again.
        if (mAppPrefs.getAppPrefs().getInt("NotificationPresent", 0) == 1) {
            mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();

            handleLocalNotification();
        }

        initSurveyMonkeyDialogLogic();


        String reminderFlag = mAppPrefs.getAppPrefs().getString("reminder_flag", "ON");

        String dueDateFlag = mAppPrefs.getAppPrefs().getString("isDueDate", "");

        // Local reminders are scheduled only when reminders are on, the default, and a due date
        // has been set.
        if (reminderFlag.equalsIgnoreCase("ON") && dueDateFlag.equalsIgnoreCase("Yes")) {

            PregnancyAppUtils.enableLocalNotifications(LandingScreenPhoneActivity.this);

        }

        NotificationsManager.presentCardFromNotification(LandingScreenPhoneActivity.this);
        initDrawer();

        // The launch intent goes through onNewIntent so a push payload in it is shown the same way
        // as one arriving later.
        onNewIntent(getIntent());

        // Fragment commits are allowed only once setup is complete.
        mAllowCommit = true;
    }

    @Override
    protected void onDestroy() {
        Log.e("LSPA", "onDestroy");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from an entry named KickToday goes to the kick history screen instead of the
        // previous entry. The name comes from the activity's back stack on phones and from
        // BabyScreenTab's child back stack on tablets, using the activity's entry count as the
        // index; a failure there is printed and leaves the name empty. Returning false without
        // calling super.onKeyDown skips the default back handling for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            int stackCount = getSupportFragmentManager().getBackStackEntryCount();
            String name = "";
            if (stackCount > 0) {
                if (isTablet(PregnancyAppDelegate.getInstance())) {
                    try {
                        name = BabyScreenTab.getInstance().getChildFragmentManager().getBackStackEntryAt((stackCount - 1)).getName();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    name = getSupportFragmentManager().getBackStackEntryAt(stackCount - 1).getName();
                }

                if (name == null) {
                    name = "";
                }
            }

            if (name.equals("KickToday")) {
                getSupportFragmentManager().popBackStack();
                KickHistoryScreen kickHistoryScreen = new KickHistoryScreen();
                if (isTablet(LandingScreenPhoneActivity.this)) {
                    if (BabyScreenTab.getInstance() != null)
                        replaceFragment(BabyScreenTab.getInstance().getChildFragmentManager(), kickHistoryScreen);

                } else {
                    replaceFragment(getSupportFragmentManager(), kickHistoryScreen);
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        String intentString = null;
        // Shows a push payload from com.parse.Data with its alert text, and OK opens the url with
        // ACTION_VIEW. The extra is removed before setIntent, so later getIntent calls, including
        // the one in manageUserAccountSettings, do not see it again.
        if (intent.getExtras() != null) {
            intentString = intent.getExtras().getString("com.parse.Data");
            intent.removeExtra("com.parse.Data");
        }
        if (intentString != null) {
            try {
                JSONObject pushObj = new JSONObject(intentString);
                String msg = pushObj.getJSONObject("aps").getString("alert");
                final String link = pushObj.getString("url");
                AlertDialog.Builder builder = new AlertDialog.Builder(LandingScreenPhoneActivity.this);
                builder.setMessage(msg);
                builder.setPositiveButton(
                        getResources().getString(R.string.okay),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent feedIntent = new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(link));
                                startActivity(feedIntent);
                            }
                        });
                builder.setNegativeButton(
                        getResources().getString(R.string.no_thank_you),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        setIntent(intent);

        // Called here and in onCreate, so a notification card in either the launch intent or a
        // later one is presented.
        NotificationsManager.presentCardFromNotification(LandingScreenPhoneActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("LSPA", "onPause");

        // Backs up only for logins other than 4, with the network available, when db_changed is
        // set and no screen asked to skip this pause.
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 0);
        if (loginType != 4) {

            // Checks for the internet
            PregnancyAppDelegate pApp = (PregnancyAppDelegate) getApplicationContext();
            if (PregnancyAppDelegate.isNetworkAvailable(LandingScreenPhoneActivity.this)) {

                if (mAppPrefs.getAppPrefs().getBoolean("db_changed", false) && isDbBackupNeeded) {
                    backupDB();
                }
            }
        }
        // Reset after every pause so a skip requested by gotoAddQuestionsScreen covers a single
        // pause.
        isDbBackupNeeded = true;

        // Session dialogs are dismissed so they do not stay showing while paused;
        // manageUserAccountSettings shows them again on the next resume if the sessions are still
        // running.
        if (kickSessionDialog != null) {
            if (kickSessionDialog.isShowing()) {
                kickSessionDialog.dismiss();
            }
        }
        if (contractionDialog != null) {
            if (contractionDialog.isShowing()) {
                contractionDialog.dismiss();
            }
        }

        if (bothSessionsDialog != null) {
            if (bothSessionsDialog.isShowing()) {
                bothSessionsDialog.dismiss();
            }
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera output URI saved in onSaveInstanceState so a capture that outlived
        // the activity can still be cropped.
        if (savedInstanceState != null && savedInstanceState.getParcelable("uri") != null) {
            mCapturedImageURI = (Uri) savedInstanceState.getParcelable("uri");
        }
    }

    @Override
    protected void onResumeFragments() {
        Log.e("LSPA", "onResumeFragments");

        // Set before super.onResumeFragments so fragments resuming inside that call may commit
        // transactions.
        mAllowCommit = true;
        super.onResumeFragments();

        // isFromTimelineScreen is consumed once; while the promotion is active the first promotion
        // dialog is offered at weeks 14 and 25 and the second at 19 and 32, each only when
        // advertWeek does not already hold that week.
        if (isFromTimelineScreen) {
            isFromTimelineScreen = false;
            if (PregnancyAppUtils.isFemibionPromotionActive()) {
                int currentWeek = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", "" + System.currentTimeMillis() / 1000));
                int previousAdvertWeek = mAppPrefs.getAppPrefs().getInt("advertWeek", 0);

                switch (currentWeek) {
                    case 14:
                    case 25:
                        if (previousAdvertWeek != currentWeek) {
                            displayFemibionDialog(Femibion.FEMIBION_1, currentWeek);
                        }
                        break;

                    case 19:
                    case 32:
                        if (previousAdvertWeek != currentWeek) {
                            displayFemibionDialog(Femibion.FEMIBION_2, currentWeek);
                        }
                        break;

                }
            }
        }

        // Logins other than 4 refresh the cached UserDB row and fetch the current user in the
        // background; neither call is waited for.
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
        if (loginType != 4) {

            //Fetch parse User DB
            downloadParseDb();

            if (ParseUser.getCurrentUser() != null) {

                ParseUser.getCurrentUser().fetchInBackground();
            }
        }
        if (moveToFirstTab) {
            Log.e("LSPA", "moveToFirstTab" + moveToFirstTab);
            changeTabSelection(0);
            tabHost.setCurrentTab(0);
            moveToFirstTab = false;
        }
        // ADJUST DUE DATE
        PregnancyAppUtils.adjustDueDate(this);

        // When both account-setting flags were set after this instance was created, they are
        // cleared and the activity restarts with the same intent instead of running
        // manageUserAccountSettings.
        if (PregnancyAppDelegate.isAccountSettingInProgress && PregnancyAppDelegate.isUserDoneWithAccountSetting) {
            PregnancyAppDelegate.isAccountSettingInProgress = false;
            PregnancyAppDelegate.isUserDoneWithAccountSetting = false;
            Intent refresh = getIntent();
            finish();
            startActivity(refresh);
        } else {
            manageUserAccountSettings();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mCapturedImageURI != null)
            savedInstanceState.putParcelable("uri", mCapturedImageURI);
        // From here until the next onResumeFragments, allowFragmentCommit returns false.
        mAllowCommit = false;

        Log.e("LSPA", "onSaveInstanceState");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Routes a pending local notification when the activity starts again: the whole back stack
        // is cleared and the drawer closed before the week's tab is selected.
        if (mAppPrefs.getAppPrefs().getInt("NotificationPresent", 0) == 1) {
            mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0).commit();
            FragmentManager fm = getSupportFragmentManager();
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }

            handleLocalNotification();
        }
    }

    @Override
    public void onTabChanged(String tabId) {

        // A tab change with a nonzero RATEUS_WEEKNO records the current time in milliseconds under
        // Weekly_RATE_US, shows the rate dialog unless it was already shown, and resets the week
        // to 0 so one flagged week prompts at most once.
        if (mAppPrefs.getAppPrefs().getInt("RATEUS_WEEKNO", 0) != 0) {
            mAppPrefs
                    .getAppPrefs()
                    .edit()
                    .putString("Weekly_RATE_US",
                            System.currentTimeMillis() + "").commit();
            if (!PregnancyAppUtils.isRateUsPopupShown(LandingScreenPhoneActivity.this)) {
                toRateUsAction();
            }
            mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO", 0)
                    .commit();
        }

    }

    public void setContractionScreen(ContractionsScreen mContractionFrag) {
        this.mContractionFrag = mContractionFrag;
    }

    /**
     * Chooses the default avatar from the relation to the baby: Father or Partner, in any letter
     * case, get the father drawable, and anything else, including an empty relation, the general
     * one. Login type 4 reads the relation from preferences; other types ask PregnancyAppUtils for
     * the Parse user's relation and fall back to preferences only when that returns null.
     */
    public void setDefaultProfileImage() {
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
        String relationWithBaby = "";

        if (loginType == 4) {
            relationWithBaby = mAppPrefs.getAppPrefs().getString("Relation with baby", "");
        } else {
            ParseUser user = ParseUser.getCurrentUser();
            if (user != null)
                relationWithBaby = PregnancyAppUtils
                        .updateUserRelation(user);
        }
        if (relationWithBaby == null) {
            relationWithBaby = mAppPrefs.getAppPrefs().getString("Relation with baby", "");
        }
        if (relationWithBaby.equalsIgnoreCase("Father")
                || relationWithBaby.equalsIgnoreCase("Partner")) {
            mProfilePicture.setImageDrawable(getResources().getDrawable(
                    R.drawable.side_menu_user_father));
        } else {
            mProfilePicture.setImageDrawable(getResources().getDrawable(
                    R.drawable.side_menu_user));
        }

    }

    public void setKickCounterScreen(KickCounterScreen mKickCounterFrag) {
        this.mKickCounterFrag = mKickCounterFrag;
    }

    /**
     * Login type 4 prefers the photo stored by ImageUtils, then the Picture Url file path, which
     * is displayed and also saved through ImageUtils, then the default image. Other login types
     * load pictureURL from the Parse user with the app's shared loader and options, or show the
     * default when it is missing or empty.
     */
    public void setUserProfilePhoto() {
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
        if (loginType == 4) {
            String picUrl = mAppPrefs.getAppPrefs().getString("Picture Url", "");
            if (ImageUtils.getProfilePhoto() != null)
                mProfilePicture.setImageBitmap(ImageUtils.getProfilePhoto());

            else if (!picUrl.equals("") && picUrl.length() > 0) {

                ImageLoader.getInstance().displayImage("file://" + picUrl, mProfilePicture);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                ImageUtils.createDirectoryAndSaveFile(PregnancyConfiguration.decodeFile(picUrl, options));

            } else {
                setDefaultProfileImage();
            }
        } else {

            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null && currentUser.getString("pictureURL") != null
                    && !currentUser.getString("pictureURL").equals("")) {
                imageLoader.displayImage(currentUser.getString("pictureURL"), mProfilePicture,
                        imageOptions);

            } else {
                setDefaultProfileImage();
            }
        }
    }

}
