/*
 * Shows one pregnancy day as a fragment: its title, a description with tappable parts, a suggested
 * action that can be added to the to-do list, like and dislike buttons, a blog preview, and an
 * upgrade prompt for locked days. onCreateView inflates the layout and reads the day number. Each
 * onResume then calls initDB to load the day's data and initUI to bind every view to it. On
 * tablets the blog preview is fetched after a timer, and on phones it is fetched once its section
 * scrolls into view. The result arrives in processFinish. The dailyBlogAsyncTask field makes sure
 * only one fetch is started, and it is cancelled in onPause and onDestroyView.
 */
package com.hp.pregnancy.lite.baby.daily;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.Effects.ButtonParticleEffect;
import com.hp.pregnancy.Effects.ButtonPulseAnimation;
import com.hp.pregnancy.Effects.EffectHelpers;
import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.analytics.AnalyticsHelpers;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CustomSeekBar;
import com.hp.pregnancy.customviews.NotifierScrollView;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.DailyBlogResponse;
import com.hp.pregnancy.listeners.IScrollNotifier;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.DailyArticle;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.rssfeed.HandleXML;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.DailyBlogAsyncTask;
import com.hp.pregnancy.util.GermanAdvert;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for its own views, the checked-change listener for the like and
 * dislike boxes, the scroll listener for the scroll view, and the callback that receives the blog
 * fetch result.
 */
public class DailyInfoScreen extends PaidContentFragment implements PregnancyAppConstants, CompoundButton.OnCheckedChangeListener, IScrollNotifier, DailyBlogResponse {

    /**
     * The day shown, read from the "dayNo" argument. shouldShowContent is given this value minus
     * one as the page index.
     */
    int mCurrentDayNo;
    private View mMainView;
    private TextView mTitleTxt;
    private NotifierScrollView mScrollView;
    /**
     * The day's record from the data manager. Its isToDoPresent flag is updated in place when the
     * action is added or removed.
     */
    private Daily mCurrentDayInfo;
    private TextView mDescriptionText;
    private TextView mactionText;
    private RelativeLayout mdailyBlogLayout;
    Button mActionCheckbox;
    TextView mBlogReadMore;
    private LinearLayout mRelBlog;
    private TextView mBlogTitle;
    private TextView mBlogDescription;
    private ImageView mBlogImage;
    private TextView mDailyBlogText;
    private PregnancyAppDataManager mPregDataManager;
    private View mEmptyView;
    private ImageView progressDialog;
    /**
     * A reused object that carries the day and the like value into manageDailyArticle and
     * deleteDailyArticle. It is never read back.
     */
    private DailyArticle mDailyArticle;

    private RelativeLayout mAdvertLayout;
    private TextView mAdvertTitle;
    private TextView mAdvertDesc;
    private ImageView mAdvertImage;
    private ImageView mAdvertPlayBtn;
    private CheckBox mCbLikeArticle;
    private CheckBox mCbDislikeArticle;
    /**
     * The stored like record for this day, or null when the user has chosen neither like nor
     * dislike.
     */
    private DailyArticle mDailyArticleDetails;
    private PregnancyAppSharedPrefs mAppPrefs;
    private ImageView mBabyAppIcon;
    private TextView babyAppsDescText;
    private RelativeLayout babyLayout;

    RelativeLayout upgradeViewLayout;

    private TextView mBlurDescDayText;

    private TextView mMayBeLater;
    private Button upgradeViewButton;

    CustomSeekBar seekBar;

    RelativeLayout relContent;

    ImageView mHideView;

    Bitmap background;

    private String mUserAgent;


    /**
     * Holds the running or finished blog fetch. showDailyBlog starts a new one only while this is
     * null.
     */
    private DailyBlogAsyncTask dailyBlogAsyncTask;

    /**
     * The handler and runnable are replaced each time a delayed blog launch is scheduled.
     */
    private Handler timerHandler;


    private Runnable blogLaunch;

    private String mIapMessage1;
    private String mIapMessage2;

    /**
     * Only inflates the layout and reads arguments. All data loading and view binding happen
     * later, in onResume, so they run again each time the fragment comes back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without arguments mCurrentDayNo keeps its default of 0.
        if (getArguments() != null) {
            mCurrentDayNo = getArguments().getInt("dayNo");

        }

        mMainView = inflater.inflate(R.layout.layout_dailyinfo,
                container, false);

        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mDailyArticle = new DailyArticle();

        return mMainView;
    }

    /**
     * Must run before initUI, because initUI reads both mCurrentDayInfo and mDailyArticleDetails,
     * which are set here.
     */
    private void initDB() {
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
        mCurrentDayInfo = mPregDataManager.getDayData(mCurrentDayNo);

        mDailyArticleDetails = mPregDataManager.getDailyLikeArticle(mCurrentDayNo);
    }

    /**
     * Looks up and binds every view from the inflated layout. It also schedules the paywall check,
     * restores the like state and starts the blog timer on tablets.
     */
    private void initUI() {

        Typeface face = PregnancyConfiguration.getHelviticaLight(getActivity());
        Typeface faceBold = PregnancyConfiguration.getHelviticaRegular(getActivity());

        mScrollView = (NotifierScrollView) mMainView.findViewById(R.id.daily_scroll_view);
        mScrollView.setScrollViewListener(this);

        mTitleTxt = (TextView) mMainView.findViewById(R.id.daily_title_txt);
        mTitleTxt.setText(mCurrentDayInfo.getText1());
        mTitleTxt.setTypeface(faceBold, Typeface.BOLD);
        mTitleTxt.setPaintFlags(mTitleTxt.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);


        mEmptyView = mMainView.findViewById(R.id.daily_empty_view);


        mDescriptionText = (TextView) mMainView.findViewById(R.id.daily_text2_txt);

        babyLayout = (RelativeLayout) mMainView.findViewById(R.id.daily_baby_apps);
        mBabyAppIcon = (ImageView) mMainView.findViewById(R.id.baby_app_icon);
        mBabyAppIcon.setOnClickListener(this);
        babyAppsDescText = (TextView) mMainView.findViewById(R.id.daily_text_baby_app);

        // The extra section is shown only for days 266 to 294, and only on API 19 or later. For
        // example, day 280 shows it, while day 265 and day 295 use the plain description.
        if (mCurrentDayNo > 265 && mCurrentDayNo <= 294 && Build.VERSION.SDK_INT >= 19) {
            babyLayout.setVisibility(View.VISIBLE);
            // In this branch the description's tappable parts are built against the grandparent
            // fragment and the daily container. In the other branch they are built only from the
            // activity.
            mDescriptionText.setText(PregnancyAppUtils.addClickablePartForDayOtherApp(getActivity(), getParentFragment().getParentFragment(), R.id.daily_container_frag, mCurrentDayInfo.getText2(), mCurrentDayNo));
            babyAppsDescText.setText(PregnancyAppUtils.addClickablePartForDay(getActivity(), getResources().getString(R.string.baby_app_day) + "\n" + getResources().getString(R.string.baby_app), mCurrentDayNo));
            babyAppsDescText.setMovementMethod(LinkMovementMethod.getInstance());
            babyAppsDescText.setTypeface(faceBold);
            babyAppsDescText.setPaintFlags(babyAppsDescText.getPaintFlags()
                    | Paint.SUBPIXEL_TEXT_FLAG);
        } else {
            mDescriptionText
                    .setText(PregnancyAppUtils.addClickablePartForDay(getActivity(), mCurrentDayInfo
                            .getText2(), mCurrentDayNo));
            babyLayout.setVisibility(View.GONE);
        }
        // LinkMovementMethod is what lets the clickable spans in the description receive taps.
        mDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        mDescriptionText.setTypeface(faceBold);
        mDescriptionText.setPaintFlags(mDescriptionText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);


        mactionText = (TextView) mMainView.findViewById(R.id.daily_text_prepare);
        mactionText.setText(mCurrentDayInfo.getText3());
        mactionText.setTypeface(face);
        mactionText.setPaintFlags(mactionText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);


        mdailyBlogLayout = (RelativeLayout) mMainView.findViewById(R.id.daily_blog_layout);
        mdailyBlogLayout.setOnClickListener(this);


        mActionCheckbox = (Button) mMainView.findViewById(R.id.daily_checkbox);
        mActionCheckbox.setTypeface(face);

        mActionCheckbox.setPaintFlags(mActionCheckbox.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mActionCheckbox.setOnClickListener(this);
        // The radio icon shows whether this day's action is already in the to-do list, with 1
        // meaning present.
        if (mCurrentDayInfo.getIsToDoPresent() == 1) {
            mActionCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.custom_small_radio_selected, 0, 0, 0);
        } else {
            mActionCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.custom_small_radio_unselected, 0, 0, 0);
        }


        mDailyBlogText = (TextView) mMainView.findViewById(R.id.daily_blog_text);
        mDailyBlogText.setTypeface(face);
        mDailyBlogText.setPaintFlags(mDailyBlogText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);


        mRelBlog = (LinearLayout) mMainView.findViewById(R.id.daily_rel_blog);
        mBlogTitle = (TextView) mMainView.findViewById(R.id.txt_daily_blog_title);
        mBlogTitle.setTypeface(face);
        mBlogTitle.setPaintFlags(mBlogTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBlogDescription = (TextView) mMainView.findViewById(R.id.txt_daily_blog_description);
        mBlogDescription.setTypeface(face);
        mBlogDescription.setPaintFlags(mBlogDescription.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);


        mBlogImage = (ImageView) mMainView.findViewById(R.id.img_daily_blog);


        mBlogReadMore = (TextView) mMainView.findViewById(R.id.txt_daily_blog_read_more);
        mBlogReadMore.setTypeface(face);


        // The read-more text reuses the paint flags taken from the blog description view.
        mBlogReadMore.setPaintFlags(mBlogDescription.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mBlogReadMore.setOnClickListener(this);

        progressDialog = (ImageView) mMainView.findViewById(R.id.daily_operating);

        // The spinner starts rotating at once. processFinish clears the animation and hides it
        // when the blog arrives.
        progressDialog.setAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());

        mHideView = (ImageView) mMainView.findViewById(R.id.full_screen_content_dialouge);

        relContent = (RelativeLayout) mMainView.findViewById(R.id.rel_content);


        upgradeViewLayout = (RelativeLayout) mMainView.findViewById(R.id.daily_upgrade_view);
        mBlurDescDayText = (TextView) mMainView.findViewById(R.id.upgrade_description_text);
        mBlurDescDayText.setTypeface(face);
        mBlurDescDayText.setPaintFlags(mBlurDescDayText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // Each remote config value falls back to the bundled string resource. The values are kept
        // in fields so getRemoteConfigOptions can report them with analytics events.
        mIapMessage1 = RemoteConfig.getStringParam("IAPPreScreenMessage1Daily", getResources().getString(R.string.iap_blur_screen_message1_daily));
        mIapMessage2 = RemoteConfig.getStringParam("IAPPreScreenMessage2", getResources().getString(R.string.iap_pre_screen_message_2));

        mBlurDescDayText.setText(PregnancyAppUtils.spanBlurredScreenIAPText(mIapMessage1, mIapMessage2, getResources().getColor(R.color.iap_msg_greycolor)));


        mMayBeLater = (TextView) mMainView.findViewById(R.id.daily_may_be_later);
        mMayBeLater.setTypeface(face);
        mMayBeLater.setPaintFlags(mMayBeLater.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mMayBeLater.setText(getString(R.string.iap_part_month_plan) + " ...");
        mMayBeLater.setOnClickListener(this);

        upgradeViewButton = (Button) mMainView.findViewById(R.id.daily_upgrade_button);
        upgradeViewButton.setTypeface(faceBold, Typeface.BOLD);
        upgradeViewButton.setPaintFlags(upgradeViewButton.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        upgradeViewButton.setOnClickListener(this);
        upgradeViewButton.setText(RemoteConfig.getStringParam("IAPPreScreenButton", getResources().getString(R.string.iap_pre_screen_button_text)));

        // The seek bar belongs to the host activity. It stays disabled until the posted runnable
        // below has run.
        seekBar = (CustomSeekBar) getParentFragment().getActivity().findViewById(R.id.seek_bar);
        seekBar.setEnabled(false);
        // Posting defers this work until after relContent has been laid out, so the blur can
        // capture its drawn content.
        relContent.post(new Runnable() {
            @Override
            public void run() {
                seekBar.setEnabled(true);

                // For example, day 98 checks index 97 and stays open. Day 99 checks index 98 and
                // is locked unless the app is purchased.
                if (!shouldShowContent(mCurrentDayNo - 1)) {
                    // The blurred bitmap must be taken before relContent is set to GONE, since a
                    // gone view is not drawn.
                    background = ((DailyInfoContainerScreen) getParentFragment()).getBlurInstance()
                            .blurView(relContent, getParentFragment().getActivity(), 1f, .3f);

                    mHideView.setImageBitmap(background);
                    mHideView.setVisibility(View.VISIBLE);

                    // On a locked day the to-do action and the read-more link stop responding, and
                    // the upgrade prompt covers the page.
                    mActionCheckbox.setSelected(false);
                    mActionCheckbox.setClickable(false);
                    upgradeViewLayout.setVisibility(View.VISIBLE);
                    mHideView.setEnabled(false);
                    mBlogReadMore.setSelected(false);
                    mBlogReadMore.setClickable(false);
                    relContent.setVisibility(View.GONE);
                }
            }
        });

        mCbLikeArticle = (CheckBox) mMainView.findViewById(R.id.cb_like_day);
        mCbLikeArticle.setOnCheckedChangeListener(this);
        mCbDislikeArticle = (CheckBox) mMainView.findViewById(R.id.cb_dislike_day);
        mCbDislikeArticle.setOnCheckedChangeListener(this);

        // These programmatic setChecked calls do not save anything, because onCheckedChanged acts
        // only while the button is pressed. When no record exists, both boxes keep their layout
        // state.
        if (mDailyArticleDetails != null) {
            if (mDailyArticleDetails.getDailyLike() == 1) {
                mCbLikeArticle.setBackgroundResource(R.drawable.like_selected);
                mCbLikeArticle.setChecked(true);
                mCbDislikeArticle.setChecked(false);
            } else {
                mCbDislikeArticle.setBackgroundResource(R.drawable.dislike_selected);
                mCbLikeArticle.setChecked(false);
                mCbDislikeArticle.setChecked(true);
            }
        }

        // Tablets load the blog preview 500 ms after binding. Phones wait until onScrollChanged
        // finds the blog section on screen.
        if (getActivity().getResources().getBoolean(R.bool.isTablet)) {
            blogLaunch = new Runnable() {
                @Override
                public void run() {
                    showDailyBlog();
                }
            };

            timerHandler = new Handler();
            timerHandler.postDelayed(blogLaunch, 500L);
        }
        // GermanAdvert is created for its effect on mMainView. The instance is not kept.
        if (PregnancyAppUtils.isFemibionPromotionActive()) {
            new GermanAdvert(getActivity(), mMainView, mCurrentDayNo, 0, getParentFragment().getParentFragment(), "Daily");
        }

    }

    /**
     * Content is free for page indexes 0 to 97, and every page is open once the app is purchased.
     */
    public static Boolean shouldShowContent(int pageIndex) {
        return pageIndex < 98 || PregnancyAppUtils.isAppPurchased();
    }

    /**
     * Dispatches on the view that was tapped: the blog, the to-do action, the upgrade button, the
     * "maybe later" text or the app icon.
     */
    @Override
    public void onClick(View v) {
        if ((v == mdailyBlogLayout) || (v == mBlogReadMore)) {

            AnalyticsManager.sendEvent("Daily", "Visit Blog", "" + mCurrentDayNo);
            ContentViewScreen frag = new ContentViewScreen();
            Bundle bundle = new Bundle();
            bundle.putString("Heading",
                    getActivity().getResources().getString(
                            R.string.daily_main_string));
            // Days 22 to 294 get a per-day blog address, built as the base at index 1 plus the day
            // and a slash. For example, day 100 gives base + "100/". All other days use the
            // general address at index 2. The check mCurrentDayNo > 0 is already implied by
            // mCurrentDayNo >= 22.
            if (mCurrentDayNo > 0 && mCurrentDayNo >= 22 && mCurrentDayNo <= 294) {
                bundle.putString("Url", PregnancyAppUtils.getDailyBlogUrl().get(1) + mCurrentDayNo + "/");
            } else {
                bundle.putString("Url",
                        PregnancyAppUtils.getDailyBlogUrl().get(2));
            }

            frag.setArguments(bundle);
            FragmentTransaction fragTransaction = null;
            // On tablets the blog page replaces the daily container inside the parent fragment's
            // manager. On phones it is added over the daily screen in the activity's manager. Both
            // go on the back stack, so Back returns to this day.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                fragTransaction = getParentFragment()
                        .getFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.daily_container_frag,
                        frag);

            } else {
                fragTransaction = getActivity()
                        .getSupportFragmentManager().beginTransaction();
                fragTransaction.add(R.id.daily_screen_frag, frag);
            }
            fragTransaction.addToBackStack(null);
            fragTransaction.commit();

        } else if (v == mActionCheckbox) {
            if (mCurrentDayInfo.getIsToDoPresent() == 1) {
                mActionCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.custom_small_radio_unselected, 0, 0, 0);
                mCurrentDayInfo.setIsToDoPresent(0);

                ToDo td = new ToDo(mCurrentDayInfo.getText3(), 0, 0, 0, mCurrentDayNo);

                mPregDataManager.deleteFromToDo(td);

            } else {
                // The flag stops a second flight animation from starting while one is still
                // running. The animation's finish callback clears it. saveRecord still runs on
                // every tap.
                if (!mPlayingTodoAnimation) {
                    mPlayingTodoAnimation = true;
                    playTodoParticleAnimation();
                }
                saveRecord();
            }

        } else if (v == upgradeViewButton) {

            // Without a network the purchase screen is not opened, and an alert is shown instead.
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {

                PregnancyAppUtils.showNetworkAlertDialog(getActivity());

            } else {
                AnalyticsManager.sendEvent("IAP Pre Screen", "Upgrade", "Daily", getRemoteConfigOptions());
                displayPurchaseDialog();
            }
        } else if (v == mMayBeLater) {

            AnalyticsManager.sendEvent("IAP Pre Screen", "Dismiss", "Daily", getRemoteConfigOptions());
            // Sends the user back to page index 97, day 98, which is the last free day.
            seekBar.setProgress(97);
            DailyInfoContainerScreen.mPager.setCurrentItem(97);

        } else if (v == mBabyAppIcon) {
            Intent visitApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ad.apps.fm/6ELbniVJ4xWkrhcGmOfIRq5px440Px0vtrw1ww5B54wBR7PKSem5Hg5YuQpeApDHkm6QbEx0MWZ-O_WSDCCsW5yr0vwu-FA9weIUaFNCflR9f-z2FKhtEefG8znmI5uU"));
            getActivity().startActivity(visitApp);
        }
    }

    /**
     * Opens the upgrade activity and tags the purchase source as "Daily".
     */
    private void displayPurchaseDialog() {
        Intent i = new Intent(getActivity(), UpgradeScreen.class);
        i.putExtra("IAPSource", "Daily");
        i.putExtra("calling-activity", "");
        startActivity(i);
        // Sets a static flag on the landing activity to false before leaving for the purchase
        // flow.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
    }


    /**
     * The icon, the in-memory flag and the analytics event change only when saveNewToDo reports
     * success, so a failed save leaves the action unmarked.
     */
    public void saveRecord() {

        String day = mCurrentDayInfo.getDayCountText();

        String[] temp = day.split(" ");

        ToDo tdo = new ToDo(mCurrentDayInfo.getText3(), 0, 0, 0, mCurrentDayNo);

        if (mPregDataManager.saveNewToDo(tdo)) {
            mActionCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.custom_small_radio_selected, 0, 0, 0);
            mCurrentDayInfo.setIsToDoPresent(1);
            AnalyticsManager.sendEvent("Daily", "Added todo", "" + mCurrentDayNo);
        }

    }

    /**
     * Expects the day count text to contain at least two space-separated tokens, with the second
     * one an integer. Otherwise indexing or Integer.valueOf throws.
     */
    public void deleteRecord() {
        String day = mCurrentDayInfo.getDayCountText();

        String[] temp = day.split(" ");

        mPregDataManager.deleteToDoItem(Integer.valueOf(temp[1]));

    }

    /**
     * A task is cancelled only if it is not already cancelled. The reference is cleared only when
     * cancel succeeds. A task that has already finished stays referenced, so showDailyBlog will
     * not fetch again for this view.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dailyBlogAsyncTask != null) {
            if (!dailyBlogAsyncTask.isCancelled()) {
                if (dailyBlogAsyncTask.cancel(true)) {
                    dailyBlogAsyncTask = null;
                }
            }
        }

    }

    /**
     * isPressed() limits this handler to user taps. The setChecked calls made here and in initUI
     * change the other box without saving anything a second time.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            // Liking saves a value of 1 and unchecks dislike. Unliking deletes the day's record
            // rather than storing 0.
            if (buttonView.getId() == R.id.cb_like_day) {
                if (isChecked) {
                    mCbLikeArticle.setBackgroundResource(R.drawable.like_selected);
                    mCbDislikeArticle.setBackgroundResource(R.drawable.dislike_deselected);
                    mDailyArticle.setDay(mCurrentDayNo);
                    mDailyArticle.setDailyLike(1);
                    mPregDataManager.manageDailyArticle(mDailyArticle);
                    mCbDislikeArticle.setChecked(false);
                    AnalyticsManager.sendEvent("Daily", "Like Page", "" + mCurrentDayNo);
                    EffectHelpers.playLikeParticleAnimation(buttonView, R.drawable.like_particle, getContext());
                    EffectHelpers.playSoundEffect(getContext(), R.raw.like);


                } else {
                    mCbLikeArticle.setBackgroundResource(R.drawable.like_deselected);
                    mDailyArticle.setDay(mCurrentDayNo);
                    mPregDataManager.deleteDailyArticle(mDailyArticle);
                    AnalyticsManager.sendEvent("Daily", "Clear Like Page", "" + mCurrentDayNo);
                }
            } else if (buttonView.getId() == R.id.cb_dislike_day) {
                // Disliking saves a value of 0 and unchecks like. Clearing the dislike deletes the
                // day's record as well.
                if (isChecked) {
                    mCbDislikeArticle.setBackgroundResource(R.drawable.dislike_selected);
                    mCbLikeArticle.setBackgroundResource(R.drawable.like_deselected);
                    mDailyArticle.setDay(mCurrentDayNo);
                    mDailyArticle.setDailyLike(0);
                    mPregDataManager.manageDailyArticle(mDailyArticle);
                    mCbLikeArticle.setChecked(false);
                    AnalyticsManager.sendEvent("Daily", "Dislike Page", "" + mCurrentDayNo);
                } else {
                    AnalyticsManager.sendEvent("Daily", "Clear Dislike Page", "" + mCurrentDayNo);
                    mCbDislikeArticle.setBackgroundResource(R.drawable.dislike_deselected);
                    mDailyArticle.setDay(mCurrentDayNo);
                    mPregDataManager.deleteDailyArticle(mDailyArticle);
                }
            }
        }
    }

    boolean mPlayingTodoAnimation = false;

    /**
     * Flies particles from the action button to the to-do tab, then pulses that tab's icon and may
     * show a hint dialog.
     */
    private void playTodoParticleAnimation() {
        final ButtonParticleEffect effect = new ButtonParticleEffect(getContext());

        // Where to start the particles from.
        int coords[] = new int[2];
        mActionCheckbox.getLocationInWindow(coords);
        // Both coordinates are offset by half the button's height. For example, a button at window
        // position (40, 600) with a height of 48 starts at (64, 624).
        final Point startPosition = new Point(coords[0] + mActionCheckbox.getHeight() / 2, coords[1] + mActionCheckbox.getHeight() / 2);


        // Configure custom options for the particle effect.
        effect.minSpeed = 20.00f;
        effect.maxSpeed = 50.00f;
        effect.minLife = 1.11f;
        effect.maxLife = 2.00f;
        effect.damping = 0.50f;
        effect.particleSize = 12.25f;

        effect.initalDisplacement = 0.16f;
        effect.minRotateSpeed = -0.26f;
        effect.maxRotateSpeed = 0.65f;

        effect.splineFollowTime = 1.66f;
        effect.splineLeadSize = 23.0f;
        effect.image = R.drawable.to_do_like_after_centre_particle;

        // Find the todo icon.
        final View todoTabIcon = LandingScreenPhoneActivity.getTabHost()
                .getTabWidget().getChildAt(3);


        // If the tab or its marker image is not found, no animation, sound or callback runs.
        if (todoTabIcon != null) {

            final View tabButton = todoTabIcon.findViewById(R.id.tab_marker_image);

            if (tabButton != null) {

                // The callback runs when the particles arrive. It shows the hint, plays the
                // "added" sound, pulses the tab icon and releases the animation guard.
                effect.onFinishedCallback = new ButtonParticleEffect.Callback() {
                    @Override
                    public void ButtonParticleEffectFinished() {

                        showAddedTodoDialogFirstFewTimes();
                        EffectHelpers.playSoundEffect(getContext(), R.raw.to_do_added);
                        // Play pulse animation on the todo button.
                        new ButtonPulseAnimation().Start(getContext(), tabButton, R.drawable.hp_to_do_icon_selected, 1.2f, 0.15f);
                        mPlayingTodoAnimation = false;
                    }
                };

                Point endPosition = EffectHelpers.getViewCentre(todoTabIcon);
                effect.startSplineFollowAnimationFrom(mActionCheckbox, startPosition, endPosition);
                EffectHelpers.playSoundEffect(getContext(), R.raw.to_do_add);
            }
        }
    }


    /**
     * isAdded() skips the dialog when the fragment has been detached by the time the animation
     * ends.
     */
    final void showAddedTodoDialogFirstFewTimes()
    {
        if( isAdded() )
        {
            final String shownTodoCountKey = "DailyAddedTodoCount";
            // The count is stored as a string and starts at "0" when missing.
            int shownTodoCount = Integer.parseInt( mAppPrefs.getAppPrefs().getString(shownTodoCountKey, "0"));
            final int KMaxCount = 1;
            // With a maximum of 1, the dialog appears while the count is 0 or 1. The first two
            // additions show it and store 1 and then 2, and later additions do not show it.
            if( shownTodoCount <= KMaxCount ) {
                displayAlertDialog(getResources().getString(R.string.dailyToDoAdded),getResources().getString(R.string.tapHereToSeethisInYourToDo), getResources().getString(R.string.ok));
                mAppPrefs.getAppPrefs().edit().putString(shownTodoCountKey, String.valueOf(shownTodoCount + 1)).apply();
            }
        }
    }

    /**
     * Builds and shows a dialog with a single button that only dismisses it.
     */
    private void displayAlertDialog(String title, String message, String dislike_btn_title) {
        AlertDialogStub.getAlertDialog(getActivity(), title, message, dislike_btn_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        });
        AlertDialogStub.show();
    }


    /**
     * Runs from the tablet timer or from phone scrolling, possibly many times. The null check
     * means only the first call creates a task. A newly made task is pending, so it is executed.
     */
    final void showDailyBlog() {
        if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
            // Starting the async task to fetch data
            if (dailyBlogAsyncTask == null) {
                dailyBlogAsyncTask = new DailyBlogAsyncTask(getActivity(), this, true, mCurrentDayNo);
                if (dailyBlogAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                    dailyBlogAsyncTask.execute();
                }
            }
        } else {
            // Without a network the whole blog section is hidden instead of showing the spinner.
            mMainView.findViewById(R.id.daily_blog_section).setVisibility(View.GONE);
        }
    }

    /**
     * Receives the parsed blog feed. It fills the title, the plain-text description and the image,
     * then reveals the blog block and stops the spinner.
     */
    @Override
    public void processFinish(HandleXML obj, Bitmap bitmap, boolean isLoadContent) {
        String[] title = obj.getTitle();
        // The second title entry is used, and only when at least two exist.
        if (title.length > 1) {
            mBlogTitle.setText(title[1]);
        }
        String desc = obj.getDescription();
        String str = desc;
        try {


            // Keeps the text from the first "<p>" up to the first "<div>". If either tag is
            // missing, indexOf returns -1 and substring throws. The catch then leaves str as the
            // whole description.
            str = desc
                    .substring(desc.indexOf("<p>"),
                            desc.indexOf("<div>"));

            Spanned sp = Html.fromHtml(str);
            str = sp.toString();
            // Swaps tab, carriage return and newline characters for the NUL character, then trims
            // the ends.
            str = str.replace('\t', '\0');
            str = str.replace('\r', '\0');
            str = str.replace('\n', '\0').trim();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both paths pass through Html.fromHtml again, so any markup left in the text is flattened
        // to plain text.
        mBlogDescription.setText(Html.fromHtml(str).toString());
        ImageLoader.getInstance().displayImage(obj.getImageUrl(), mBlogImage);
        mRelBlog.setVisibility(View.VISIBLE);
        progressDialog.clearAnimation();
        progressDialog.setVisibility(View.GONE);
    }

    /**
     * The fetch is cancelled before the view is destroyed, and the reference is cleared only when
     * cancel succeeds.
     */
    @Override
    public void onDestroyView() {
        if (dailyBlogAsyncTask != null) {
            if (dailyBlogAsyncTask.cancel(true)) {
                dailyBlogAsyncTask = null;
            }
        }
        super.onDestroyView();
    }

    /**
     * Binding happens on every resume, so data changed elsewhere, such as to-do or purchase state,
     * is shown again when the user returns.
     */
    @Override
    public void onResume() {
        initDB();
        initUI();
        mEmptyView.findViewById(R.id.daily_empty_view).setVisibility(View.VISIBLE);

        super.onResume();
    }

    /**
     * getLocalVisibleRect replaces the rectangle that getHitRect filled. The result is true when
     * any part of the view is on screen.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        mScrollView.getHitRect(scrollBounds);
        if (view.getLocalVisibleRect(scrollBounds)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * On phones every scroll event that finds the blog section visible schedules another delayed
     * launch. showDailyBlog's null check makes sure only one fetch starts.
     */
    @Override
    public void onScrollChanged(NotifierScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (isViewVisible(mMainView.findViewById(R.id.daily_blog_section))) {
            if (!getActivity().getResources().getBoolean(R.bool.isTablet)) {
                blogLaunch = new Runnable() {
                    @Override
                    public void run() {
                        showDailyBlog();
                    }
                };

                timerHandler = new Handler();
                timerHandler.postDelayed(blogLaunch, 500L);
            }
        }
    }

    /**
     * Collects the upgrade prompt's displayed texts, along with the A/B test parameter, as the
     * extra fields for the IAP analytics events.
     */
    Map getRemoteConfigOptions() {
        Map<String, String> options = new HashMap<>();
        options.put("IAPPreScreenMessage1", mIapMessage1);
        options.put("IAPPreScreenMessage2", mIapMessage2);
        // The button text is read from the view, which holds the remote config value set in
        // initUI.
        options.put("IAPPreScreenButtonMessage", String.valueOf(upgradeViewButton.getText()));
        AnalyticsHelpers.AddABTestExperimentParam(options);
        return options;
    }


    /**
     * Passes the result straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
