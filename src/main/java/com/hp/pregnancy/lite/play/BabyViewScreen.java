/*
 * Drives a screen that plays the baby development animation week by week. It shows that week's
 * heading, week number and the baby's length and weight. A BabySurfaceView renders the animation
 * and shares a BabyViewRendererSharedData object with this fragment, and both sides lock on that
 * object. A Handler runs RegularUpdate about 30 times a second to read the week from the renderer,
 * enforce the free-week limit and refresh the texts. Play and pause toggle the scrubber and slide
 * the title and tab bars out or in. The info and unlock buttons open help pages, the upgrade
 * screen or a share prompt.
 */
package com.hp.pregnancy.lite.play;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.RalviTix.AutomatedTestHook;
import com.RalviTix.HPSharedUtils;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.WeightLength;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.Vector;

public class BabyViewScreen extends PregnancyFragment implements PregnancyAppConstants, OnClickListener, OnItemClickListener {
    /**
     * Duration for tab animation
     */
    static final int slideAnimationDuration = 300;
    /**
     * Highest week viewable without an in-app purchase; InitDefaultWeek and RegularUpdate both
     * hold unpurchased users at or below it.
     */
    static final int lastFreeWeek = 14;
    /**
     * Integer division gives 33 ms between RegularUpdate runs, roughly 30 updates per second.
     */
    static final int weightDisplayUpdateDelay = 1000 / 30;
    /**
     * Holds one entry per week, where index i holds the data for day i*7. The entry may be null,
     * so the current week number is used directly as the index.
     */
    private Vector mWeightLengthData;
    private TextView mHeadingTitle;
    private int mCurrentWeekNo;
    private TextView mLengthText;
    private TextView mWeightText;
    private ImageView mInfoBtn;
    private RelativeLayout mTopLayout;
    private ProgressBar mProgressBar;
    private View mTitleBar;
    View mScrubBar;
    private ImageButton mPlayButton;
    private ImageView mTopUnlockBtn;
    private PregnancyAppDataManager mPregDataManager;
    private PregnancyAppSharedPrefs mAppPrefs;
    private String lengthUnits;
    private String weightUnits;
    private Typeface mTypefaceLight;
    private long mLastClickTime;
    private Button mMayBeLater;
    private View mDialogView;
    private View mMainView;
    private TextView mWeekText;
    BabySurfaceView mBabyView;
    /**
     * Shared with the renderer; every read or write of play mode, week or scrub state here happens
     * inside synchronized blocks on this object.
     */
    private BabyViewRendererSharedData mSharedRendererData;
    private Handler mHandler;
    private Runnable mRegularUpdateRunnable;
    /**
     * Set once the first global layout pass has started rendering, so onResume only restarts
     * rendering after that has happened.
     */
    boolean mLayoutComplete;

    /**
     * Needs mBabyView and mAppPrefs already assigned, because it reads the week count from the
     * surface view's shared data.
     */
    private void InitDefaultWeek() {
        //based on the stored due date, find the current week
        String defaultDate = "" + System.currentTimeMillis() / 1000L;
        String isDueDate = mAppPrefs.getAppPrefs().getString(
                "isDueDate", "");
        if (isDueDate.equals("Yes")) {
            String lastMenstualPeriod = ""
                    + mAppPrefs.getAppPrefs().getString(
                    "DueDate",
                    defaultDate);
            mCurrentWeekNo = PregnancyAppUtils
                    .pastWeeks(lastMenstualPeriod);
            // Keeps the week within 1..weekCount, so a date before the pregnancy or past its end
            // still maps to a valid animation week.
            mCurrentWeekNo = HPSharedUtils.clamp(
                    mCurrentWeekNo, 1, mBabyView
                            .getSharedData().getViewData().getWeekCount());

            //check for inApp purchased
            if (!PregnancyAppUtils.isAppPurchased() && mCurrentWeekNo > lastFreeWeek) {
                // Unpurchased users past the free limit start at week 1 rather than at the limit.
                // For example, a computed week 20 becomes 1.
                mCurrentWeekNo = 1;
            }

        } else {
            mCurrentWeekNo = 1;
        }
    }

    /**
     * Loads data for day 0, 7, 14 and so on, adding null results too so each index stays equal to
     * its week number. It stops at the first null after index 10, so nulls at indexes 0..10 are
     * kept, not treated as the end.
     */
    private void InitWeightLengthData() {
        int i = 0;
        for (; ; i++) {
            WeightLength data = mPregDataManager.getWeightLengthData(i * 7);
            if (data == null && i > 10) {
                break;
            }
            mWeightLengthData.add(data);
        }
    }

    /**
     * Update events, executed periodically (independently from actual frame rate)
     */
    final void RegularUpdate() {
        // When the purchase screen is launched the update loop is not re-posted; onResume starts
        // it again when the fragment comes back.
        boolean purchaseDialgoShown = false;

        synchronized (mSharedRendererData) {
            // update current week based on how far along the scrubber is
            mCurrentWeekNo = mSharedRendererData.getRoundedWeek();

            // stop automatic playback at the final week
            ImageButton playButton = (ImageButton) mMainView.findViewById(R.id.playBtn);
            // Reaching the last week while the play button is selected switches back to pause, so
            // playback does not sit at the end with bars hidden.
            if ((mCurrentWeekNo == mSharedRendererData.getViewData().getWeekCount()) && playButton.isSelected()) {
                togglePlayMode();
            }

            //check for inApp purchased
            if (!PregnancyAppUtils.isAppPurchased() && mCurrentWeekNo > lastFreeWeek) {
                // set current week to max week allowed
                mCurrentWeekNo = lastFreeWeek;

                // Pausing, cancelling the scrub and writing the clamped week back all happen
                // before the dialog. This stops the renderer from moving past week 14 while the
                // upgrade screen or network alert is up.
                pauseVideo();
                mBabyView.cancelScrubbing();
                mSharedRendererData.setFloatWeek(mCurrentWeekNo);
                // Only opens the upgrade screen or alert when AlertDialogStub reports nothing
                // showing, so the 33 ms loop does not stack repeated alerts.
                if (!AlertDialogStub.isShowing()) {
                    if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                        displayPurchaseDialog();
                        purchaseDialgoShown = true;
                    } else {
                        PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                    }
                }
            }

            // update progress bar fill
            mBabyView.UpdateProgressBar(mSharedRendererData);
        }// synch end

        // Runs outside the lock because it only reads mCurrentWeekNo, which was just set above on
        // this same thread.
        UpdateWeekAndStatsText();

        // request update again in some time
        if (!purchaseDialgoShown) {
            // Re-posts itself, forming the periodic loop that onPause cancels with
            // removeCallbacks.
            mHandler.postDelayed(mRegularUpdateRunnable, weightDisplayUpdateDelay);
        }

        //automated test hook
        AutomatedTestHook.getInstance().doLowMemoryTest();
    }


    /**
     * Update week title and weight-length stats text for the current week.
     */
    private void UpdateWeekAndStatsText() {
        // week text
        mHeadingTitle.setText(getResources().getString(R.string.title_baby) + " " + mCurrentWeekNo);
        mWeekText.setText("" + mCurrentWeekNo);

        // weight-length text
        WeightLength wtLengthData = (WeightLength) mWeightLengthData.get((mCurrentWeekNo));
        String lengthStr = "";
        String weightStr = "";
        if (wtLengthData != null) {
            // Both pounds and stones show the US weight string; any other unit shows metric.
            if (weightUnits.equals("LB") || weightUnits.equals("ST")) {
                weightStr = wtLengthData.getWeight_us();
            } else {
                weightStr = wtLengthData.getWeight_metric();
            }
            // Only IN and CM produce a length; any other stored unit leaves the length text empty.
            if (lengthUnits.equals("IN")) {
                lengthStr = wtLengthData.getLength_us();
            } else if (lengthUnits.equals("CM")) {
                lengthStr = wtLengthData.getLength_metric();
            }
        }
        mLengthText.setText(lengthStr);
        mWeightText.setText(weightStr);
    }

    private void displayPurchaseDialog() {
        // Tags the upgrade request with its source and caller as extras, then clears the backup
        // flag on the landing activity before leaving.
        Intent goToIAP = new Intent(getActivity(), UpgradeScreen.class);
        goToIAP.putExtra("IAPSource", "Video");
        goToIAP.putExtra("calling-activity", "play");
        startActivity(goToIAP);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
    }

    /**
     * Video is not playing: hide the scrubber and slide the title and tab bars back in.
     */
    private void pauseVideo() {
        // Locked so the renderer never sees play mode off while the scrubber is still marked
        // visible, or the reverse.
        synchronized (mSharedRendererData) {
            // set scrubbar visibility
            mScrubBar.setVisibility(View.INVISIBLE);
            mPlayButton.setSelected(false);
            mSharedRendererData.setPlayMode(false);

            //slide in to the original postion
            mTitleBar.animate().setDuration(slideAnimationDuration).translationY(0);
            LandingScreenPhoneActivity.slideInTabBar(slideAnimationDuration);
        }
    }

    /**
     * Play video: show the scrubber and slide out the tab bar and title bar.
     */
    private void playVideo() {
        synchronized (mSharedRendererData) {
            // set scrubbar visibility
            mScrubBar.setVisibility(View.VISIBLE);
            mPlayButton.setSelected(true);
            mSharedRendererData.setPlayMode(true);

            // Hide the tab bar and advance to play mode
            LandingScreenPhoneActivity.slideOutTabBar(slideAnimationDuration);

            ViewPropertyAnimator tabAnimator = mTitleBar.animate().setDuration(slideAnimationDuration);
            // Moves the title bar up by exactly its own height, sliding it fully off the top edge.
            tabAnimator.translationY(-mTitleBar.getHeight());
        }
    }

    /**
     * Tablet path: the host activity shows the help list anchored at the info button, then the
     * main info page loads into its web view.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, mTopLayout, mInfoBtn, this);
        startWebView("Info_menu.html");
    }

    private void startWebView(String fileName) {
        // The page URL is the locale folder prefix followed by the file name, so each language
        // loads its own copy of the same page.
        String locale = PregnancyAppUtils.getFolderAccordingToDeviceLocale();
        String url = locale + fileName;

        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside the same web view instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
    }

    /**
     * The play button's selected state is the only record of whether the video is playing here,
     * and play and pause both set it.
     */
    final void togglePlayMode() {
        mPlayButton = (ImageButton) mMainView.findViewById(R.id.playBtn);
        boolean playing = mPlayButton.isSelected();
        if (playing) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    public void displayTellFriendPopUp() {

        // Builds a full-screen dialog on a transparent window, reusing the shared popup layout
        // with the free-trial text and arrow hidden.
        final Dialog dialog = new Dialog(getActivity());

        mDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.tell_friend_popup, null);

        dialog.setContentView(mDialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView textViewTitle = (TextView) dialog.findViewById(R.id.title);
        textViewTitle.setText(getResources().getString(R.string.tell_friend_text));
        textViewTitle.setPaintFlags(textViewTitle.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        TextView tmpFreeTrial = (TextView) dialog.findViewById(R.id.startFreeTrial);
        tmpFreeTrial.setVisibility(View.GONE);
        ImageView upArrow = (ImageView) dialog.findViewById(R.id.upArrowImageView);
        upArrow.setVisibility(View.GONE);

        TextView text1 = (TextView) dialog.findViewById(R.id.textPopup1);

        text1.setVisibility(View.VISIBLE);
        text1.setTypeface(mTypefaceLight);

        TextView text2 = (TextView) dialog.findViewById(R.id.textPopup2);
        text2.setVisibility(View.VISIBLE);
        text2.setTypeface(mTypefaceLight);

        mMayBeLater = (Button) mDialogView
                .findViewById(R.id.maybelaterbtn);
        mMayBeLater.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        Button tweetButton = (Button) mDialogView
                .findViewById(R.id.okbtn);

        tweetButton.setText(getResources().getString(R.string.tweet_btn_text));
        // Dismisses the dialog before starting the Twitter share, so the dialog is gone when the
        // share screen opens.
        tweetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                PregnancyAppUtils.shareTwitter(getActivity());
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Debounces taps: clicks less than CONST_LAST_CLICK_TIME ms after the last accepted one
        // are ignored, and only accepted clicks update the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();
            if (v == mInfoBtn) {
                // Tablets show help in place through the host's popup and web view; phones open
                // HelpViewScreen with the page name in the bundle.
                if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                    showHelpPopUp();
                } else {
                    Bundle bundleObj = new Bundle();
                    bundleObj.putString("filename", "Info_menu.html");
                    Intent goToHelpView = new Intent(getActivity(),
                            HelpViewScreen.class);
                    goToHelpView.putExtras(bundleObj);
                    LandingScreenPhoneActivity.isDbBackupNeeded = false;
                    getActivity()
                            .startActivity(goToHelpView);
                }
            } else if (v == mTopUnlockBtn) {
                // Unpurchased users get the upgrade screen, or a network alert when offline;
                // purchased users get the share prompt, matching the icon set in onResume.
                if (!PregnancyAppUtils.isAppPurchased()) {
                    if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                        PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                    } else {
                        displayPurchaseDialog();
                    }
                } else {
                    PregnancyAppUtils.displayTellFriendPopUp(getActivity());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Handle automatedtest code
        AutomatedTestHook.setInstance(new AutomatedTests());
        // The automated-test hook is installed before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = null;
        mainView = inflater.inflate(R.layout.screen_babyview, container, false);

        // get and position the top row objects
        mTopLayout = (RelativeLayout) mainView.findViewById(R.id.baby_screen_title_bar);

        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mTypefaceLight = PregnancyConfiguration
                .getHelviticaLight(getActivity());
        mInfoBtn = (ImageView) mainView.findViewById(R.id.title_info_btn);
        mInfoBtn.setOnClickListener(this);
        mTopUnlockBtn = (ImageView) mainView
                .findViewById(R.id.title_unlock_btn);

        mTopUnlockBtn.setOnClickListener(this);

        mBabyView = (BabySurfaceView) mainView.findViewById(R.id.body_view);
        // Initialize Data
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        // Must run after mBabyView is found, since it reads the week count from the view's shared
        // data.
        InitDefaultWeek();
        // Created just before loading, since InitWeightLengthData adds straight into this vector.
        mWeightLengthData = new Vector();
        InitWeightLengthData();


        // load measurement units
        lengthUnits = mAppPrefs.getAppPrefs().getString(
                "Lenght_Unit", "IN");


        // The weight unit comes from the data manager helper, while the length unit comes from a
        // stored preference with IN as default.
        weightUnits = PregnancyAppUtils.getWeightUnit(mPregDataManager);

        // set up objects for play, slider, and positioning
        // play button
        ImageButton button = (ImageButton) mainView.findViewById(R.id.playBtn);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                togglePlayMode();
            }
        });

        ImageView mTabIcon = (ImageView) mainView.findViewById(R.id.lock_icon);
        mTabIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the lock icon switches the host's tab host to its first tab.
                LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(0);
                LandingScreenPhoneActivity.tabHost.setCurrentTab(0);
            }
        });

        // progress bar positioning
        mScrubBar = mainView.findViewById(R.id.scrubBar);
        mProgressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        // Hands the progress bar to the surface view, which fills it during RegularUpdate.
        mBabyView.setProgressBar(mProgressBar);

        // week and weight-length texts
        Typeface pregwebTypeface = PregnancyConfiguration.getHelviticaRegular(getActivity());
        mHeadingTitle = ((TextView) mainView.findViewById(R.id.baby_weekTitle));
        mHeadingTitle.setTypeface(pregwebTypeface);
        mHeadingTitle
                .setPaintFlags(mHeadingTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mWeekText = (TextView) mainView
                .findViewById(R.id.baby_weekText);

        mLengthText = (TextView) mainView.findViewById(R.id.weight_length);
        mWeightText = (TextView) mainView.findViewById(R.id.baby_lengthText);

        mPlayButton = (ImageButton) mainView.findViewById(R.id.playBtn);


        mTitleBar = mainView.findViewById(R.id.baby_screen_title_bar);

        // Receive Shared Data
        mSharedRendererData = mBabyView.getSharedData();
        // Seeds the renderer with the start week chosen in InitDefaultWeek.
        mSharedRendererData.setFloatWeek(mCurrentWeekNo);

        mRegularUpdateRunnable = new Runnable() {
            public void run() {
                RegularUpdate();
            }
        };
        // The Handler binds to the thread running onCreateView, so the first RegularUpdate cannot
        // run until this method returns and mMainView is set.
        mHandler = new Handler();
        mHandler.postDelayed(mRegularUpdateRunnable, weightDisplayUpdateDelay);

        mLayoutComplete = false;
        // wait for layout to be complete before kicking off stuff
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // Global layout fires on every relayout; the flag makes the scrub bar
                        // hand-off and rendering start happen only once.
                        if (!mLayoutComplete) {
                            mBabyView.setScrubBar(mScrubBar);
                            mBabyView.startRendering();
                            mLayoutComplete = true;
                        }
                    }
                });

        // The scrubber starts hidden to match the initial paused state, as pauseVideo does.
        mScrubBar.setVisibility(View.INVISIBLE);
        mMainView = mainView;
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Brings the tab bar back in case the view is destroyed while playback had slid it out.
        LandingScreenPhoneActivity.slideInTabBar(slideAnimationDuration);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked position in the host's help list selects which page file to open in the web
        // view.
        String fileName = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(fileName);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rendering and drops every pending update post, so nothing touches the views while
        // the fragment is paused.
        mBabyView.stopRendering();
        if (mRegularUpdateRunnable != null) {
            mHandler.removeCallbacks(mRegularUpdateRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Play");
        // The unlock button shows a lock until purchase and a social icon afterwards, matching
        // what onClick does for each state.
        if (!PregnancyAppUtils.isAppPurchased()) {
            mTopUnlockBtn.setImageResource(R.drawable.lock_icon);
        } else {
            mTopUnlockBtn.setImageResource(R.drawable.social_presence);
        }

        if (mRegularUpdateRunnable != null) {
            // Restarts the update loop, including after RegularUpdate stopped it to show the
            // purchase screen.
            mHandler.postDelayed(mRegularUpdateRunnable, weightDisplayUpdateDelay);
        }

        // Rendering only resumes once the first layout pass has already started it.
        if (mLayoutComplete) {
            mBabyView.startRendering();
        }
        // Marks this screen's tab as selected in the host's tab widget.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(1);
    }

    public void shareData() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.eBook_text));
            sb.append("<br/>https://tinyurl.com/jwutljk");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text is converted from HTML, so the line break between the book text and link
            // becomes plain-text formatting.
            share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sb.toString()));
            startActivity(share);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
