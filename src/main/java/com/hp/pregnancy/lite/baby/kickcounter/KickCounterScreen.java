/*
 * Runs a timed kick-counting session on one screen. The first tap on the kick button opens a
 * session row in the database and starts a two-hour countdown. Later taps store one kick moment
 * each until the count reaches ten. The session closes at ten kicks, when the user ends it, or
 * when the countdown runs out. Session state is kept in shared preferences under
 * "is_kick_counter_started", "kick_counter" and "kickSessionStartTime", so it outlives the view,
 * and onResume rebuilds the countdown from the stored start time. The in-memory KickDao mirrors
 * the open session and is written back by resetTempKickCounterValues, so callers must fill in its
 * duration and kick count before calling it.
 */
package com.hp.pregnancy.lite.baby.kickcounter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.PieProgress;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dao.KickTodayDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDesignAlertDialog;

/*
 * Kick Counter Section - Feature is available only to Paid Users.
 */
public class KickCounterScreen extends PaidContentFragment implements PregnancyAppConstants,AdapterView.OnItemClickListener {
    /**
     * Countdown for the active session. onCreateView creates an unstarted two-hour instance only
     * when no session is running. displayKickSessionDialog replaces it with one sized to the time
     * left, and every reset swaps in a fresh unstarted two-hour instance.
     */
    private KickCounter kickCounterTimer;
    private View mMainView;
    private TextView mTopHeading;
    private TextView mTvHistory;
    /**
     * In-memory copy of the current session row. Its id links each recorded kick to the session.
     * Its duration and kick count are what resetTempKickCounterValues writes back to the database.
     */
    KickDao dao;
    PregnancyAppSharedPrefs mAppPrefs;
    PregnancyAppDataManager mDataManager;
    /**
     * Start of the current session in epoch milliseconds, kept equal to the "kickSessionStartTime"
     * preference whenever a session is opened or restored.
     */
    private long mSessionStartTime;
    private Button mKickBtn;
    private ImageView mInfoBtn;
    private RelativeLayout topLayout;
    private TextView mTopTimeText;
    private TextView mLeftTimeText;
    private ImageView mKickTickBtn1, mKickTickBtn2, mKickTickBtn3, mKickTickBtn4, mKickTickBtn5, mKickTickBtn6, mKickTickBtn7, mKickTickBtn8, mKickTickBtn9, mKickTickBtn10;
    private TextView mRightTimeText;
    private TextView mBottomTimeText;
    private TextView mStartTimeText;
    TextView mUpperTimerText;
    LinearLayout mEndBtn;
    private Typeface tfLight;
    /**
     * Kick rows recorded by this fragment instance, in tap order; the code only ever appends to
     * it.
     */
    private ArrayList kickDetails;
    private TextView mTvEndBtn;
    ImageView mRefreshBtn;
    private ImageView mBackImage;

    /**
     * Milliseconds left as of the most recent onTick; onPause stores it under
     * "kickCounterTimerVal".
     */
    long mTimerValue;


    private WebView mMainWebView;
    private ImageView progressDialog;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions imageOptions;
    private Dialog helpDialog;

    private ListView helpListView;
    private ArrayList lstInfo;

    ProgressWheel mProgressBar;
    PieProgress mProgressBar1;
    /**
     * Progress in units where 360 means the full two hours. onTick adds 0.05 per one-second tick,
     * so 7200 ticks reach 360. After one hour it is 180, and the pie view is given 180 * 100 / 360
     * = 50.
     */
    float progress;

    /**
     * Ten-kick success dialog, built once in onCreateView and reused; onClick checks isShowing so
     * repeated taps do not stack it.
     */
    private MaterialDesignAlertDialog kickSuccessDialog;


    /**
     * Swaps the undo button image between its active and inactive drawables; every caller pairs it
     * with setEnabled so the look matches whether the button responds.
     */
    final void changeUndoButtonBackground(boolean isUndoActive) {

        if (isUndoActive) {
            mRefreshBtn.setImageResource(2130837880);
        } else {
            mRefreshBtn.setImageResource(2130838346);
        }
    }


    /**
     * Styles the end button for a running or idle session. The label is the same string in both
     * states; only the background and text color change. The idle color is white at alpha 0x5A,
     * about 35% opacity.
     */
    final void changeEndButtonBackground(boolean isSessionStarted) {
        if (isSessionStarted) {
            mEndBtn.setBackgroundResource(2130837879);
            mTvEndBtn.setText(PregnancyAppDelegate.getInstance().getString(2131165533));
            mTvEndBtn.setTextColor(Color.WHITE);
        } else {
            mEndBtn.setBackgroundResource(2130837768);
            mTvEndBtn.setText(PregnancyAppDelegate.getInstance().getString(2131165533));
            mTvEndBtn.setTextColor(Color.parseColor("#5AFFFFFF"));
        }
    }

    /**
     * Asks before undoing the most recent kick. On confirm, the newest kick row is removed, the
     * stored count drops by one and the ticks are redrawn from the new count.
     */
    private void deleteLastRecordedKickDialog() {

        AlertDialogStub.getAlertDialog
                (getActivity(), getResources().getString(2131165303),
                        getActivity().getResources().getString(2131165498),
                        getResources().getString(2131166033),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                AlertDialogStub.dismiss();
                                // A result of -1 means no row was removed, and then the count,
                                // ticks and undo button are left as they were.
                                int noOfRowsDeleted = mDataManager.removeLastKickToday();
                                if (noOfRowsDeleted != -1) {
                                    int kickCount_temp = mAppPrefs.getAppPrefs().getInt("kick_counter", -1);
                                    // Keeps the stored count from going below zero: 1 becomes 0,
                                    // but 0 or the -1 default is left as it is.
                                    if (kickCount_temp > 0)
                                        mAppPrefs.getAppPrefs().edit().putInt("kick_counter", (kickCount_temp - 1)).commit();
                                    initializeTheTicks(mAppPrefs.getAppPrefs().getInt("kick_counter", -1));
                                    // With no kicks left there is nothing to undo, so the undo
                                    // button is switched off until the next kick.
                                    if (mAppPrefs.getAppPrefs().getInt("kick_counter", -1) <= 0) {
                                        mRefreshBtn.setEnabled(false);
                                        changeUndoButtonBackground(false);
                                    }
                                }
                            }
                        },
                        getResources().getString(2131165733),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                AlertDialogStub.dismiss();
                            }
                        },
                        false);

        AlertDialogStub.show();
    }

    /**
     * Confirms ending the session before time runs out. On confirm, dao is filled with the stored
     * start time, the duration in seconds and the kick count, then the session is closed and
     * saved.
     */
    private void displayEndSessionDialog() {

        AlertDialogStub.getAlertDialog
                (getActivity(), getActivity().getResources().getString(2131165304),
                        getActivity().getResources().getString(2131165534),
                        getResources().getString(2131166033),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                AlertDialogStub.dismiss();
                                // Duration is wall-clock time since the stored start; for example,
                                // a session started 1,800,000 ms ago gives 1800 seconds.
                                int sessionDuration = (int) (System.currentTimeMillis() - mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0)) / 1000;
                                //seconds
                                int totalKicks = mAppPrefs.getAppPrefs().getInt("kick_counter", 0);
                                // Recreates dao when it is null, so the setters below always have
                                // a target to fill.
                                if (dao == null)
                                    dao = new KickDao();
                                dao.setStartTime("" + mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0));
                                dao.setDuration(sessionDuration);
                                dao.setKicks(totalKicks);

                                // Only a session with at least one kick shows the ended dialog and
                                // the jump to its detail screen. With zero kicks the session is
                                // still saved by the reset below, but no dialog appears.
                                if (totalKicks > 0)
                                    displaySessionEndedDialog(totalKicks > 0 ? true : false);
                                // Saves dao and clears the session preferences. It must run after
                                // dao is filled above, because the reset clears dao once it is
                                // saved.
                                resetTempKickCounterValues();
                                // The session is over, so undo and end are both disabled until the
                                // next first kick starts a new one.
                                mRefreshBtn.setEnabled(false);
                                changeUndoButtonBackground(false);
                                mEndBtn.setEnabled(false);
                                changeEndButtonBackground(false);
                                AnalyticsManager.sendEvent("Kick Counter", "Added Session");
                                }
                        },
                        getResources().getString(2131165733),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                AlertDialogStub.dismiss();
                            }
                        },
                        false);

        AlertDialogStub.show();
    }

    /**
     * Restarts the countdown when the screen comes back with a session running. The time left is
     * taken from wall-clock time since the stored session start, not from the value saved in
     * onPause. dao is also reloaded from the last session row so new kicks attach to it.
     */
    private void displayKickSessionDialog() {
        long elapsedTime = mAppPrefs.getAppPrefs().getLong("kickCounterTimerVal", 0);
        long sessionStartTime = mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0);
        long currentTime = System.currentTimeMillis();
        // checkTheElapsedTime works in milliseconds from the stored start to now; the division
        // turns the result into whole seconds.
        elapsedTime = PregnancyAppUtils.checkTheElapsedTime(sessionStartTime, currentTime) / 1000;


        // Replaces the dao created in onCreateView with the last stored session, which is the one
        // started before the screen was left.
        dao = mDataManager.getLastRecordFromTheKickTable();

        // Past two hours a zero-length timer is started, which finishes at once and closes the
        // session through onFinish.
        if (elapsedTime < 60 * 60 * 2) {//Two hours
            // Example: 1800 s elapsed gives 7,200,000 - 1,800,000 = 5,400,000 ms left. Progress is
            // then 1,800,000 / 1000 * 0.05 = 90, so the wheel resumes a quarter of the way round
            // instead of at zero.
            long mTimerVAlue = 2 * 60 * 60 * 1000 - elapsedTime * 1000;
            progress = (int) (((2 * 60 * 60 * 1000) - mTimerVAlue) / 1000 * 0.05);
            kickCounterTimer = new KickCounter(mTimerVAlue, 1000);
            kickCounterTimer.start();
        } else {
            kickCounterTimer = new KickCounter(0, 1000);
            kickCounterTimer.start();
        }


    }


    /**
     * Shown when the countdown ends with fewer than ten kicks. Its single button opens
     * KickTodayScreen for the first entry in the session history, passing that entry's id and
     * start time.
     */
    final void displayKickSessionLimitDialog() {
        AlertDialogStub.getAlertDialog
                (getActivity(), getActivity().getResources().getString(2131165882),
                        getActivity().getResources().getString(2131165881),
                        getActivity().getResources().getString(2131165751),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                AlertDialogStub.dismiss();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                ArrayList lstKickSessionHistory = mDataManager.getAllKickSessionHistory();
                                KickDao dao = (KickDao) lstKickSessionHistory.get(0);
                                KickTodayScreen mTodayScreen = new KickTodayScreen();
                                // Tablets replace the details pane and phones replace the main
                                // container, so the day screen lands where the current layout
                                // shows content.
                                if(LandingScreenPhoneActivity.isTablet(getActivity()))
                                    transaction.replace(R.id.details_holder, mTodayScreen, "KickToday");
                                else
                                    transaction.replace(R.id.container, mTodayScreen, "KickToday");
                                // Adding the transaction to the back stack lets the back button
                                // return to the counter.
                                transaction.addToBackStack("KickToday");
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", dao.getId());
                                bundle.putString("dt", dao.getStartTime());
                                mTodayScreen.setArguments(bundle);
                                transaction.commit();
                            }
                        });

        AlertDialogStub.show();
    }

    /**
     * Runs after an ended session. It puts the clock back to the idle two-hour text and, when
     * asked, opens the day screen for the first history entry. On tablets the transaction goes
     * through the parent fragment's child manager, and on phones through this fragment's own
     * manager.
     */
    final void displaySessionEndedDialog(final Boolean shouldLaunchKickTodayScreen) {

        AlertDialogStub.getAlertDialog(getActivity(),
                null,
                getActivity().getResources().getString(2131165876), getActivity().getResources().getString(2131165508)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        AlertDialogStub.dismiss();
                        // The session is closed, so the label shows the full idle duration again.
                        mUpperTimerText.setText("02:00:00");
                        AlertDialogStub.dismiss();
                        if(shouldLaunchKickTodayScreen) {
                            ArrayList lstKickSessionHistory = mDataManager.getAllKickSessionHistory();
                            KickDao dao = (KickDao) lstKickSessionHistory.get(0);
                            KickTodayScreen mTodayScreen = new KickTodayScreen();
                            FragmentTransaction transaction = null;
                            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                                transaction = getParentFragment().getChildFragmentManager().beginTransaction();
                                transaction.replace(R.id.details_holder, mTodayScreen, "KickToday");
                            } else {
                                transaction = getFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, mTodayScreen, "KickToday");
                            }
                            transaction.addToBackStack("KickToday");
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dao.getId());
                            bundle.putString("dt", dao.getStartTime());
                            mTodayScreen.setArguments(bundle);
                            transaction.commit();
                        }
                    }
                });

        AlertDialogStub.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets up the screen. It creates a blank dao, reads the shared preferences and data manager
     * singletons, and makes an idle timer when no session is running. It then inflates the layout,
     * wires the progress views and buttons to onClick, and builds the success dialog once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Takes the image loader and options from the application object; initializeTheTicks uses
        // the loader to draw every tick image.
        imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageOptions();
        dao = new KickDao();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        if (!mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false))
            kickCounterTimer = new KickCounter(2 * 60 * 60 * 1000, 1000);
        kickDetails = new ArrayList(10);
        mDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        mMainView = inflater.inflate(2130903190, container, false); // Main View
        mProgressBar  = (ProgressWheel)mMainView.findViewById(R.id.progress_wheel1);
        mProgressBar1 = (PieProgress)mMainView.findViewById(R.id.progress_wheel2);
        // The pie view shares onClick with the buttons; none of the view-specific branches there
        // match it, so only the upgrade check can act on its clicks.
        mProgressBar1.setOnClickListener(this);
        mBackImage=(ImageView) mMainView.findViewById(R.id.titleImage);
        initUI();
        ((LandingScreenPhoneActivity)getActivity()).setKickCounterScreen(this);

        // Built here, before any kick is counted, so the tenth kick can always show it.
        kickSuccessDialog=displaySuccessfulSessionMessage();
        return mMainView;
    }


    /**
     * Function called to initialize all UI element of the view embedded in this fragment
     */
    private void initUI() {

        // initUI binds every view, applies the light typeface and subpixel text flag to the time
        // labels, and restores labels, ticks and button states from the stored session.
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.top_headingLayout);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        mInfoBtn = (ImageView) mMainView.findViewById(R.id.iv_info);
        mInfoBtn.setOnClickListener(this);


        mUpperTimerText = (TextView) mMainView.findViewById(R.id.timer_text);
        mUpperTimerText.setTypeface(tfLight);
        mUpperTimerText.setPaintFlags(mUpperTimerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mKickBtn = (Button) mMainView.findViewById(R.id.btn_kick);
        mKickBtn.setOnClickListener(this);
        mKickBtn.setPaintFlags(mKickBtn.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mEndBtn = (LinearLayout) mMainView.findViewById(R.id.tv_end_btn);
        mEndBtn.setOnClickListener(this);

        mTvEndBtn = (TextView) mMainView.findViewById(R.id.tv_end);


        mRefreshBtn = (ImageView) mMainView.findViewById(R.id.iv_refresh);
        mRefreshBtn.setOnClickListener(this);

        mStartTimeText = (TextView) mMainView.findViewById(R.id.start_time_text);
        mStartTimeText.setTypeface(tfLight);
        mStartTimeText.setPaintFlags(mStartTimeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        // Restores the start-time label only for a running session with a real start time; a
        // stored 0 means no start was recorded.
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false) && mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0) != 0) {
            mSessionStartTime = mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0);
            mStartTimeText.setText(PregnancyAppUtils.getSessionStartTimeWithTimeZoneChanges(mSessionStartTime) + "\n" + getActivity().getResources().getString(2131165917));
            Spannable mSpannable = new SpannableString(mStartTimeText.getText());
            // The span enlarges everything before the first line break, the time, to 1.6 times.
            // For example, if the time part is 5 characters long, start is 5 and characters 0 to 4
            // grow.
            int start = mStartTimeText.getText().toString().indexOf("\n");
            mSpannable.setSpan(new RelativeSizeSpan(1.6f), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            mStartTimeText.setText(mSpannable);
        }

        mTopHeading = (TextView) mMainView.findViewById(R.id.tv_topHeading);

        mTvHistory = (TextView)mMainView.findViewById(R.id.tv_history);
        mTvHistory.setOnClickListener(this);

        mTopTimeText = (TextView) mMainView.findViewById(R.id.top_time);
        mTopTimeText.setTypeface(tfLight);
        mTopTimeText.setPaintFlags(mTopTimeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mLeftTimeText = (TextView) mMainView.findViewById(R.id.left_time);
        mLeftTimeText.setTypeface(tfLight);
        mLeftTimeText.setPaintFlags(mLeftTimeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mRightTimeText = (TextView) mMainView.findViewById(R.id.right_time);
        mRightTimeText.setTypeface(tfLight);
        mRightTimeText.setPaintFlags(mRightTimeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBottomTimeText = (TextView) mMainView.findViewById(R.id.bottom_time);
        mBottomTimeText.setTypeface(tfLight);
        mBottomTimeText.setPaintFlags(mBottomTimeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mKickTickBtn1 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_1);
        mKickTickBtn2 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_2);
        mKickTickBtn3 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_3);
        mKickTickBtn4 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_4);
        mKickTickBtn5 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_5);
        mKickTickBtn6 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_6);
        mKickTickBtn7 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_7);
        mKickTickBtn8 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_8);
        mKickTickBtn9 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_9);
        mKickTickBtn10 = (ImageView) mMainView.findViewById(R.id.kick_tick_btn_10);

        // Redraws the ticks from the stored count, so a reopened screen shows kicks already
        // recorded in the running session.
        initializeTheTicks(mAppPrefs.getAppPrefs().getInt("kick_counter", 0));

        // Button states follow the session state. End is enabled while a session runs, and undo is
        // enabled only when at least one kick is stored.
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
            mEndBtn.setEnabled(true);
            changeEndButtonBackground(true);
            if (mAppPrefs.getAppPrefs().getInt("kick_counter", -1) > 0) {
                mRefreshBtn.setEnabled(true);
                changeUndoButtonBackground(true);
            } else {
                mRefreshBtn.setEnabled(false);
                changeUndoButtonBackground(false);
            }
        } else {
            mEndBtn.setEnabled(false);
            changeEndButtonBackground(false);
        }
    }


    /**
     * To Display Purchase Dialog
     */
    private void displayPurchaseDialog() {

         // Opens the upgrade screen with extras naming the kick counter as the calling feature and
         // purchase source, and clears the landing activity's isDbBackupNeeded flag before
         // leaving.
         Intent upgradeIntent = new Intent();
         upgradeIntent.setClassName(getActivity(),UpgradeScreen.class.getName());
         upgradeIntent.putExtra("calling-activity","kickcounter");
         upgradeIntent.putExtra("IAPSource", "Kick");
         startActivity(upgradeIntent);
         LandingScreenPhoneActivity.isDbBackupNeeded = false;
     }

    /**
     * This will handle the click events of various buttons.
     */
    @Override
    public void onClick(View v) {


        // Every click first passes the paid-content check from the parent class. When it reports
        // that an upgrade is needed, the purchase screen opens if a network is available,
        // otherwise a network alert appears, and nothing else in this method runs.
        if (checkAndDisplayUpgradeDialog(v)) {
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                displayPurchaseDialog();
            }
            return;
        }

        if (v == mKickBtn) {
            // Vibrates for 100 ms as tap feedback before any other check, so it fires even when
            // the disclaimer below stops the tap.
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            // When the disclaimer is required and has not been shown yet, it is displayed and this
            // tap neither starts a session nor counts a kick.
            if (mDataManager.wheatherToShowDisclaimer("kick_detail")) {
                if (!mAppPrefs.getAppPrefs().getBoolean("is_disclaimer_shown", false)) {
                    PregnancyAppUtils.displayDisclaimerDialog("Kick Counter", getActivity());
                    return;
                }
            }
            if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
                int kickCount = mAppPrefs.getAppPrefs().getInt("kick_counter", 0);

                // Counts are accepted only from 0 to 9, so the tap that makes the count ten is the
                // last one recorded. A count of exactly 10 goes to the branch below, and any other
                // value is ignored.
                if ((kickCount >= 0) && (kickCount < 10)) {
                    // The stored count is raised first so that initializeTheTicks below reads the
                    // new value.
                    mAppPrefs.getAppPrefs().edit().putInt("kick_counter", (kickCount + 1)).commit();
                    // This local dao shadows the field: the local object is the single kick row,
                    // and this.dao is the session it belongs to.
                    KickTodayDao dao = new KickTodayDao();
                    if (this.dao == null)
                        this.dao = new KickDao();
                    dao.setKickSessionId(this.dao.getId());
                    dao.setKickMoment("" + System.currentTimeMillis());
                    // Seconds since session start, rounded down; for example, a kick 95,400 ms
                    // after the start stores 95.
                    dao.setElapsedTime("" + (int) Math.floor((System.currentTimeMillis() - mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0)) / 1000));
                    kickDetails.add(dao);
                    mDataManager.saveKickTodayData(dao);
                    initializeTheTicks(mAppPrefs.getAppPrefs().getInt("kick_counter", 0));
                    // Keeps the session row's kick total in step with the kick rows on every tap,
                    // not only when the session closes.
                    this.dao.setKicks(kickCount + 1);
                    mDataManager.saveEditKickDetails(this.dao);
                    // On the tenth kick, the duration is captured for the success dialog. The
                    // countdown is canceled so onFinish cannot also close the session, and the
                    // dialog is shown.
                    if ((kickCount + 1) == 10) {
                        if (kickSuccessDialog != null && !kickSuccessDialog.isShowing()) {
                            duration = (int) (System.currentTimeMillis() - mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0)) / 1000;
                            if (kickCounterTimer != null)
                                kickCounterTimer.cancel();
                            kickSuccessDialog.show();
                        }

                    }
                    mRefreshBtn.setEnabled(true);
                    changeUndoButtonBackground(true);
                } else if (kickCount == 10) {
                    if (kickSuccessDialog != null && !kickSuccessDialog.isShowing()) {
                        duration = (int) (System.currentTimeMillis() - mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0)) / 1000;
                        if (kickCounterTimer != null)
                            kickCounterTimer.cancel();
                        kickSuccessDialog.show();
                    }
                }
            } else {
                // The first tap of an idle session opens a new one. The inner check repeats the
                // outer condition, so it always passes in this branch.
                if (!mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
                    mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", true).commit();
                    // The session is saved with id -1 and duration -1. saveEditKickDetails returns
                    // the row id, which is put back on dao so every later kick and update refers
                    // to that row.
                    dao.setId(-1);
                    dao.setKicks(0);
                    dao.setStartTime(System.currentTimeMillis() + "");
                    dao.setDuration(-1);
                    int sessionId = mDataManager.saveEditKickDetails(dao);
                    dao.setId(sessionId);
                    // The start time is parsed back from dao's string, so the preference, the
                    // field and the saved row all hold the same millisecond value.
                    mSessionStartTime = Long.parseLong(dao.getStartTime());
                    mAppPrefs.getAppPrefs().edit().putLong("kickSessionStartTime", mSessionStartTime).commit();
                    mStartTimeText.setText(PregnancyAppUtils.getSessionStartTimeWithTimeZoneChanges(mSessionStartTime) + "\n" + getActivity().getResources().getString(2131165917));
                    Spannable mSpannable = new SpannableString(mStartTimeText.getText());
                    int start = mStartTimeText.getText().toString().indexOf("\n");
                    mSpannable.setSpan(new RelativeSizeSpan(1.6f), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mStartTimeText.setText(mSpannable);
                    // Starts the unstarted timer made in onCreateView or by the last reset.
                    kickCounterTimer.start();
                    mEndBtn.setEnabled(true);
                    changeEndButtonBackground(true);
                }

            }
        } else if (v == mEndBtn) {
            // Ending only applies to a running session; otherwise the click is ignored.
            if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false))
                displayEndSessionDialog();

        } else if (v == mTvHistory) {

        // The history screen opens only for a purchased app; otherwise the click does nothing.
        if (PregnancyAppUtils.isAppPurchased()) {

            KickHistoryScreen kickHistoryScreen = new KickHistoryScreen();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                transaction.replace(R.id.details_holder, kickHistoryScreen);
            } else {
                transaction.replace(R.id.container, kickHistoryScreen);
            }
            transaction.addToBackStack(null);
            transaction.commit();
        }
        } else if (v == mRefreshBtn) {
            // Undo is offered only when at least one kick is stored; the dialog then removes the
            // newest one.
            if (mAppPrefs.getAppPrefs().getInt("kick_counter", -1) > 0)
                deleteLastRecordedKickDialog();
        } else if (v == mInfoBtn) {
            // Tablets show the help inline inside the host activity. Phones open HelpViewScreen
            // with the help file name as an extra.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "info_kickcounter.html");
                Intent intent = new Intent(getActivity(), HelpViewScreen.class);
                intent.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Builds the success dialog. Its button closes the session using the duration captured at the
     * tenth kick, then opens the day screen for the first history entry. The started check keeps a
     * session that has already been closed from being saved a second time.
     */
    private MaterialDesignAlertDialog displaySuccessfulSessionMessage() {

        final MaterialDesignAlertDialog kickSuccessDialog=new MaterialDesignAlertDialog(getActivity());
        kickSuccessDialog.setTitle(getActivity().getResources().getString(2131165875));
        kickSuccessDialog.setMessage(getActivity().getResources().getString(2131165878));
        kickSuccessDialog.setPositiveButton(getActivity().getResources().getString(2131165508), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kickSuccessDialog.dismiss();
                if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
                    // duration was set in onClick when the count reached ten, not at the moment
                    // this button is pressed.
                    dao.setDuration(duration);
                    dao.setKicks(mAppPrefs.getAppPrefs().getInt("kick_counter", 0));
                    // Saves dao and clears the session. It must follow the two setters above,
                    // since the reset clears dao once it has saved it.
                    resetTempKickCounterValues();
                    // getFragmentManager returns null once the fragment is detached; then
                    // navigation is skipped, but the session has already been saved.
                    if (getFragmentManager() != null) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        ArrayList lstKickSessionHistory = mDataManager.getAllKickSessionHistory();
                        KickDao dao = (KickDao) lstKickSessionHistory.get(0);
                        kickTodayScreen = new KickTodayScreen();
                        if(LandingScreenPhoneActivity.isTablet(getActivity()))
                            transaction.replace(R.id.details_holder, kickTodayScreen, "KickToday");
                        else
                            transaction.replace(R.id.container, kickTodayScreen, "KickToday");
                        transaction.addToBackStack("KickToday");
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dao.getId());
                        bundle.putString("dt", dao.getStartTime());
                        kickTodayScreen.setArguments(bundle);
                        // commitAllowingStateLoss lets the transaction proceed even after the
                        // activity has saved its state, where a plain commit would throw
                        // IllegalStateException.
                        transaction.commitAllowingStateLoss();
                    }
                }
              }
        });
        return kickSuccessDialog;
    }

    /**
     * Session length in seconds, captured when the tenth kick is recorded and read by the success
     * dialog's button.
     */
    int duration = 0;

    /**
     * Day screen most recently opened from the success dialog.
     */
    KickTodayScreen kickTodayScreen;

    /**
     * Two-hour clock for a session. onTick runs once per interval (one second at every
     * construction here) to update the label and progress views. onFinish closes the session when
     * time runs out.
     */
    class KickCounter extends CountDownTimer {

        public KickCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Time running out closes the session only below ten kicks; at ten, the success path
            // has already canceled the timer and closes the session from its dialog.
            if (mAppPrefs.getAppPrefs().getInt("kick_counter", 0) < 10) {
                //Reset all the temp kick counter values to original and zero
                int sessionDuration = (int) (System.currentTimeMillis() - mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0)) / 1000;
                //seconds
                dao.setStartTime("" + mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0));
                dao.setDuration(sessionDuration);
                dao.setKicks(mAppPrefs.getAppPrefs().getInt("kick_counter", 0));
                // Saves dao, now holding the start, duration and kick count, and clears the
                // session preferences.
                resetTempKickCounterValues();
                // Clears the clock label; the limit dialog shown next offers the jump to the day
                // screen.
                mUpperTimerText.setText("");
                displayKickSessionLimitDialog();

                mRefreshBtn.setEnabled(false);
                changeUndoButtonBackground(false);
                mEndBtn.setEnabled(false);
                changeEndButtonBackground(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept so onPause can store the time left.
            mTimerValue = millisUntilFinished;
            // Formats the time left as hh:mm:ss by removing whole hours from the minutes and whole
            // minutes from the seconds. For example, 5,400,000 ms gives 1 hour, 90 - 60 = 30
            // minutes and 5400 - 5400 = 0 seconds, so "01:30:00".
            String hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS
                            .toMinutes(TimeUnit.MILLISECONDS
                                    .toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(millisUntilFinished)));
            mUpperTimerText.setText(hms);

            // One step per one-second tick, so progress tracks elapsed seconds times 0.05.
            progress+=0.05;
            mProgressBar.setProgress(progress);
            // The pie view takes a percentage of 360; for example, progress 90 becomes 25.
            mProgressBar1.setProgress((progress*100)/360);

        }
    }

    @Override
    public void onPause() {
        // When a session is running, onPause stores the time left and the wall clock, then cancels
        // the timer so it stops ticking while the screen is hidden; onResume builds a new one from
        // the session start.
        super.onPause();

        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {

            mAppPrefs.getAppPrefs().edit().putLong("kickCounterTimerVal", mTimerValue).commit();
            mAppPrefs.getAppPrefs().edit().putLong("clockTimerVal", System.currentTimeMillis()).commit();
            if (kickCounterTimer != null)
                kickCounterTimer.cancel();
        }
    }

    /**
     * Resume callback of the fragment from the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Kick Counter");

        // A running session restores its button states from the stored count and rebuilds the
        // countdown from elapsed time.
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
            mEndBtn.setEnabled(true);
            changeEndButtonBackground(true);
            if (mAppPrefs.getAppPrefs().getInt("kick_counter", -1) > 0) {
                mRefreshBtn.setEnabled(true);
                changeUndoButtonBackground(true);
            } else {
                mRefreshBtn.setEnabled(false);
                changeUndoButtonBackground(false);
            }
            displayKickSessionDialog();
        } else if (!mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {
            mEndBtn.setEnabled(false);
            changeEndButtonBackground(false);
            mRefreshBtn.setEnabled(false);
            changeUndoButtonBackground(false);
            mStartTimeText.setText(getActivity().getResources().getString(2131165917));
            initializeTheTicks(0);
         }
    }

    /**
     * Function used to initilize the tick image button displayed on the counter
     * Resources
     *
     * @param count -- Total Count of kick recorded
     */
    final void initializeTheTicks(int count) {
        // Maps a count to the ten tick images. A count N from 1 to 10 gives ticks 1 through N one
        // drawable and the rest the other, so a count of 3 marks ticks 1 to 3. Zero, negatives
        // such as the -1 preference default, and values above 10 all fall to the default case,
        // which marks none.
        switch (count) {

            case 1:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 2:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 3:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 4:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 5:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 6:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 7:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 8:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 9:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            case 10:
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837886", mKickTickBtn1);
                break;

            default:
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn10);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn9);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn8);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn7);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn6);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn5);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn4);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn3);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn2);
                imageLoader.displayImage("drawable://2130837885", mKickTickBtn1);
                break;
        }
    }


    /**
     * Function to Refresh UI Element.
     */
    public void refreshUI() {
        // Cancels first, so the old timer cannot keep ticking or fire onFinish after the display
        // is reset.
        if (kickCounterTimer != null)
            kickCounterTimer.cancel();
        // The label shows the full idle duration; nothing counts down until the next first kick.
        mUpperTimerText.setText("02:00:00");
        initializeTheTicks(0);
        // Zeroes both progress views; the progress field itself is left as is, and
        // resetTimerValues zeroes it before calling here.
        mProgressBar.setProgress(0f);
        mProgressBar1.setProgress(0f);
        kickCounterTimer = null;
        // A fresh unstarted two-hour timer, which the next first kick starts.
        kickCounterTimer = new KickCounter(2 * 60 * 60 * 1000, 1000);
        mRefreshBtn.setEnabled(false);
        changeUndoButtonBackground(false);
        mEndBtn.setEnabled(false);
        changeEndButtonBackground(false);
    }


    /**
     * Discards the running session without saving it ("Do not save"): clears the session flag
     * and count and shows the idle two-hour clock.
     */
    public void resetTimerValues() {
        // Clears the session flag and count without writing dao to the database, then redraws the
        // idle screen.
        mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();
        mAppPrefs.getAppPrefs().edit().putInt("kick_counter", 0).commit();
        progress = 0;
        // dao is cleared only when one exists.
        if (dao != null)
            dao.reset();
        refreshUI();
        // isAdded guards the label update, because getActivity is null once the fragment is
        // detached.
        if (isAdded())
            mStartTimeText.setText(getActivity().getResources().getString(2131165917));
    }

    /**
     * Function to revert the values of Kick Session
     * To be called when the session time limit ends or on completion.
     */
    public void resetTempKickCounterValues() {

        // Cancels the timer in every case, even when no session is running.
        if (kickCounterTimer != null)
            kickCounterTimer.cancel();
        // The rest runs only while the flag is set, so a second call after the session has closed
        // does nothing beyond the cancel.
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false)) {

            mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();
            // Writes dao as it stands. Callers set its duration and kick count beforehand, and
            // this must come before dao.reset below, which clears those values.
            mDataManager.saveEditKickDetails(dao);
            mProgressBar.setProgress(0f);
            mProgressBar1.setProgress(0f);
            mAppPrefs.getAppPrefs().edit().putInt("kick_counter", 0).commit();
            // The start time goes back to 0, so initUI's nonzero check does not show an old start
            // time.
            mAppPrefs.getAppPrefs().edit().putLong("kickSessionStartTime", 0).commit();
            if (isAdded())
                mStartTimeText.setText(getActivity().getResources().getString(2131165917));
            initializeTheTicks(0);
            progress=0;
            dao.reset();
            kickCounterTimer = null;
            // A fresh unstarted two-hour timer, started by the next first kick.
            kickCounterTimer = new KickCounter(2 * 60 * 60 * 1000, 1000);

            mRefreshBtn.setEnabled(false);
            changeUndoButtonBackground(false);
        }
    }



    /**
     * Asks the host activity to show its help panel, takes the activity's web view and spinner,
     * and loads the kick counter help page into it.
     */
    private void showHelpPopUp(){
        ((PregnancyActivity)(getActivity())).showHelpPopUp(mDataManager,topLayout,mInfoBtn,this);
        mMainWebView=((PregnancyActivity)(getActivity())).mMainWebView;
        progressDialog=((PregnancyActivity)(getActivity())).progressDialog;
        startWebView("info_kickcounter.html");
    }

    private void startWebView(String url) {
        // The page path is the locale-specific folder followed by the file name, so help text
        // follows the device language.
        String contentSource = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        // The host activity is captured in a final local so onPageFinished can reach its spinner.
        final PregnancyActivity hostActivity = (PregnancyActivity)(getActivity());
        ((PregnancyActivity)(getActivity())).mMainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link in the same web view; returning true tells the WebView
                // the load is already handled.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the spinner animation and hides the spinner once the page has loaded.
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity)(getActivity())).progressDialog.startAnimation(((PregnancyActivity) (getActivity())).getRotateAnimation());
                ((PregnancyActivity)(getActivity())).progressDialog.setVisibility(View.VISIBLE);
            }
        });

        ((PregnancyActivity)(getActivity())).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity)(getActivity())).mMainWebView.loadUrl(contentSource);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Takes the file name of the tapped help entry from the host activity's list. It drops
        // this fragment's references to the old help views, has the host rebuild the help view,
        // then loads the chosen page.
        String renderedUrl = ((PregnancyActivity)(getActivity())).lstInfo.get(position).getFileName();
        mMainWebView=null;
        progressDialog=null;
        helpListView=null;
        lstInfo=null;
        ((PregnancyActivity)(getActivity())).initHelpView(this);
        startWebView(renderedUrl);
    }

}
