package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.share.widget.LikeView;
import com.google.gson.Gson;
import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CircleImageView;
import com.hp.pregnancy.customviews.TypeWriter;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.DailyBlogResponse;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.baby.daily.DailyInfoContainerScreen;
import com.hp.pregnancy.lite.baby.images.WeeklyImagesContainerScreen;
import com.hp.pregnancy.lite.baby.size.SizeGuideScreen;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.hp.pregnancy.lite.me.appointment.MyAppointmentsListScreen;
import com.hp.pregnancy.lite.me.mybelly.MyBellyImageContainer;
import com.hp.pregnancy.lite.me.myweight.MyWeightScreen;
import com.hp.pregnancy.lite.me.todo.ToDoListScreen;
import com.hp.pregnancy.lite.more.babynames.BabyNamesScreen;
import com.hp.pregnancy.lite_tab.BabyScreenTab;
import com.hp.pregnancy.lite_tab.MeScreenTab;
import com.hp.pregnancy.lite_tab.MoreScreenTab;
import com.hp.pregnancy.model.Coordiantes;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.LineGraph;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.model.Size;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.model.Week;
import com.hp.pregnancy.rssfeed.FeedNotification;
import com.hp.pregnancy.rssfeed.HandleXML;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.DailyAdvertVideoActivity;
import com.hp.pregnancy.util.DailyBlogAsyncTask;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.ParseUser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.text.WordUtils;
import org.joda.time.DateTime;

/**
 * Provides User Interface for today screen & handles all listeners.
 */

public class TodayScreen extends PaidContentFragment implements OnItemClickListener, PregnancyAppConstants, DailyBlogResponse {
    private TypeWriter mTextView;
    private PregnancyAppDataManager mPregDataManager;
    private TextView mDaysText;
    /**
     * Info entries read by position in onItemClick, which sets this list to null after taking the
     * chosen entry, so it must be filled again before another item click.
     */
    private ArrayList lstInfo;
    private Typeface tfLight;
    private TextView mNumberOfDays;
    private TextView mWeeksText;
    private TextView mNumberOfWeeks;
    private TextView mBlogTitle;
    private TextView mTrimesterText;
    private ProgressBar mTrimesterProgressbar;
    /**
     * Weight entries inside the pregnancy's weight window, reloaded on every onResume and sorted
     * in place by drawLineChart; calculateCoordinates reads index 0 as the first point, so the
     * graph is only drawn when the list is non-empty.
     */
    private ArrayList lineGraphArray;
    private TextView mBabyGirlNameTitle;
    private TextView mBabyBoyNames;
    private TextView mBabyGirlNames;
    private TextView mBabyBoyNameTitle;
    private TextView mDueDateValImg;
    private TextView mDueDateTitle;
    private TextView mDueDateDesc;
    private TextView mAppointmentText;
    private TextView mAppointmentDesc;
    private TextView mAppointmentImage;
    private TextView mBabyNamesDesc;
    private TextView mToDoTitle;
    private TextView mToDoDesc;
    private TextView mMonthText;
    private TextView mheadingText;
    private TextView mNewsfeedHeaderLarge;
    private TextView mNewsfeedHeaderSmall;
    private TextView mNewsfeedTextLarge;
    private TextView mNewsfeedTextSmall;
    private TextView mDayValImg;
    private TextView mDayInfoDesc;
    private TextView mDayInfoTitle;
    private TextView mWeekValImg;
    private TextView mWeekInfoTitle;
    private TextView mWeekInfoDesc;
    private TextView mWeekImgTitle;
    private TextView mSizeText;
    private RelativeLayout mFirstRowLayout;
    private RelativeLayout mThirdRowLayout;
    private RelativeLayout mFourthRowLayout;
    private RelativeLayout mFifthRowLayout;
    private RelativeLayout mSixthRowLayout;
    private CardView mGoPremiumCardView;
    private CardView mGermanCardView;
    private RelativeLayout mEleventhLayout;
    private RelativeLayout mTenthRowLayout;
    private RelativeLayout mThirteenthLayout;
    private CardView mLocalLanguageBlog;
    private CardView mOtherLanguageBlog;
    private View mMainView;
    private ImageView mBlogImage;
    private PregnancyAppSharedPrefs mAppPrefs;
    private WebView mMainWebView;
    ImageView progressDialog;
    private Button mBabyPlusAppBtn;
    private Button mMayBeLater;
    private View mDialogView;
    private ImageView mBackImageView;
    /**
     * Current time in whole seconds as a string, set in onResume and passed as the fallback when
     * DueDate is missing from preferences. It is assigned after initDueDate and initFeedsDate have
     * run, so on the first resume those calls, and setTexts beneath them, receive null as that
     * fallback.
     */
    private String currentTime;
    /**
     * Both language flags are overwritten from the default locale in initUI; these initial values
     * only hold until then.
     */
    private boolean isLanguageEnglish = true;
    private boolean isLanguageGerman = false;
    private ImageView mTopUnlockBtn;
    RelativeLayout mLineGraph;
    private TextView mGoPremiumTitle;
    private TextView mGoPremiumDesc;
    int lineChartWidth;
    int lineChartHeight;
    float lineChartY;
    private LinearLayout mDailyBlogLayout;
    private CircleImageView mUserPhoto;
    private RelativeLayout mGoPremium;
    private ImageView mSizeImage;
    private ImageView mWeekImageCard;
    /**
     * Largest weight parsed by drawLineChart and used as the top of the graph's vertical scale; it
     * starts at 0 and is only ever raised.
     */
    float max = 0;
    private ArrayList weekDetails;
    private ArrayList dailyDetails;
    private DisplayImageOptions imageOptions;
    private Daily currentDay;
    private ArrayList sizeDetails;
    private ImageView mMonthImage;
    private ParseUser currentUser;
    private CardView mMumforceCardView;
    private LikeView likeView;

    /**
     * Copy of the isDueDate preference made by initDueDate: "Yes" fills every row from the due
     * date, "Reset" marks a missing or out-of-range due date, and the row click handlers test it
     * to choose between opening their screen and sending the user to the due-date settings.
     */
    private String isDueDate;
    /**
     * Facebook callback sink created in onCreateView before the like view is configured;
     * onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;
    private CardView mNonGermanCardView;
    /**
     * Orders MyWeight entries by comparing their timestamp strings character by character, so the
     * order is chronological only while all timestamps share one fixed-width format; for example
     * "0900" sorts before "1000", but "900" would sort after it.
     */
    public Comparator myWeightComparator = new Comparator() {

        /*For ascending order*/
        public int compare(Object firstWeight, Object secondWeight) {

            String firstValue = ((MyWeight) firstWeight).getmTimeStamp();
            String secondValue = ((MyWeight) secondWeight).getmTimeStamp();
            return firstValue.compareTo(secondValue);
        }
    };
    private RelativeLayout mFemibionLayout;
    /**
     * Placeholder that displayFeedNotification replaces with the notification text inside the HTML
     * template before writing the template back to disk.
     */
    private String SEARCH_PARAM = "[notif_data]";

    private TextView mWeight1Desc = null;
    private CardView mAppointmentCardView;
    private CardView mTodoCardView;
    /**
     * Shared loader from the application object, set in initUI; every configure and image-setting
     * method below goes through it, so initUI must run before them.
     */
    private ImageLoader imageLoader = null;

    private RelativeLayout mDailyHeader;
    private RelativeLayout mNewsfeedSmall;
    private LinearLayout mNewsfeedLarge;
    private ImageView mNewsfeedImage;
    private View mFeedNotificationParent;
    private LinearLayout outerLinearLayout;
    private RelativeLayout outerRelativeLayout;
    /**
     * Task that loads the daily blog and reports to processFinish. An AsyncTask instance can be
     * executed only once, so initFeedsDate builds a new instance before each run, while
     * setDailyBlogTitle runs the instance built in onCreateView.
     */
    private DailyBlogAsyncTask dailyBlogAsyncTask;
    private LinearLayout mRelativeMonthImageAndWeightGraphView;
    /**
     * Elapsed-realtime stamp of the last accepted click; onClick ignores taps that come within
     * CONST_LAST_CLICK_TIME of it, and onResume resets it to 0 so the first tap after returning is
     * never dropped.
     */
    private long mLastClickTime = 0;

    private static final String FEED_NOTIFICATION_DATA = "feedNotificationData";

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view in a fixed order: preferences first, because initDBDetails and initUI read
     * through them; the blog task before setDailyBlogTitle, which executes it; and the
     * CallbackManager before the like view is configured. A SQLiteException during the table load
     * is only printed, leaving any list not yet loaded null, in which case getDailyInfo and
     * getWeekInfo return null. Most data-driven texts are filled later by onResume, not here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.today_screen, container, false);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());

        try {
            initDBDetails();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        // Created here so that setDailyBlogTitle, a few lines below, has an unstarted task to
        // execute.
        dailyBlogAsyncTask = new DailyBlogAsyncTask(getActivity(), this);

        callbackManager = CallbackManager.Factory.create();

        initUI();

        configureFBLikeViewSection();

        // Setting Daily Blog Title
        String SavedStringDate = mAppPrefs.getAppPrefs().getString("feedTitle", "");
        // A saved title is reused only when it is not the placeholder text and an image URL was
        // saved too; a placeholder title with any image, or a real title with an empty Feed_Image,
        // both go through setDailyBlogTitle and refetch.
        if (!SavedStringDate.isEmpty()) {
            // if there is a usable saved value then set it on UI
            if (mAppPrefs.getAppPrefs().getString("feedTitle", "").equals("Getting feeds...")
                    || mAppPrefs.getAppPrefs().getString("Feed_Image", "").equals("")) {

                setDailyBlogTitle();
            } else {
                // The default passed here is never used, since this branch is reached only when a
                // non-empty title is stored.
                mBlogTitle.setText(mAppPrefs.getAppPrefs().getString("feedTitle", getString(R.string.GettingFeeds)));
                ImageLoader.getInstance().displayImage(mAppPrefs.getAppPrefs().getString("Feed_Image", ""), mBlogImage);
            }
        } else {
            setDailyBlogTitle();
        }

        // Marks the first tab as current whenever this view is created; onResume does the same, so
        // returning from another screen also reselects it.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(0);

        setupDrawer(mMainView);

        return mMainView;
    }

    /**
     * Sets custom like view views with required properties.
     */
    public void configureFBLikeViewSection() {
        // Passing this fragment to setFragment routes the like flow's result through this
        // fragment's onActivityResult, which hands it to callbackManager.
        likeView = mMainView.findViewById(R.id.likeView);
        likeView.setFragment(this);
        likeView.setLikeViewStyle(LikeView.Style.STANDARD);
        likeView.setHorizontalAlignment(LikeView.HorizontalAlignment.LEFT);
        likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        // Errors raised by the like view are swallowed here and nothing is shown to the user.
        likeView.setOnErrorListener(new LikeView.OnErrorListener() {
            @Override
            public void onError(FacebookException error) {
            }
        });
        likeView.setObjectIdAndType(
                "https://www.facebook.com/pages/Example-Page/000000000000000",
                LikeView.ObjectType.PAGE);
    }

    /**
     * Calculates and returns the number of days between the earliest weight date of the due date and the given date.
     *
     * @param currentDateInLong
     * @return number of days between the earliest weight date and the given date
     */
    public int getRunningDay(long currentDateInLong) {
        // Counts whole days from the start of the weight window, minDateForWeight of the saved
        // DueDate (falling back to the current time in milliseconds), to the given millisecond
        // time. The integer division truncates toward zero, so 3 days and 20 hours gives 3, and a
        // time before the window start gives a negative count. calculateCoordinates uses the
        // result as the x position of a weight entry.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentDateInLong);
        long starttime = System.currentTimeMillis();
        Date start = PregnancyAppUtils.minDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", "" + System.currentTimeMillis()))
                .getTime();
        Date end = c.getTime();
        long diff = end.getTime() - start.getTime();
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * Initialize ui views.
     */
    @SuppressWarnings("deprecation")
    private void initUI() {
        // Each flag compares the default locale's language code case-insensitively; any other
        // language leaves both false, and setTexts and onResume use them to choose which blog and
        // video cards are shown.
        isLanguageEnglish = Locale.getDefault().getLanguage().equalsIgnoreCase("en");
        isLanguageGerman = Locale.getDefault().getLanguage().equalsIgnoreCase("de");

        Log.e("language", Locale.getDefault().getLanguage());

        final ScrollView scrollView = mMainView.findViewById(R.id.viewSS);
        // The scroll is posted so it runs after the scroll view has laid out its content rather
        // than against a view that is not yet measured.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // The same id is a RelativeLayout on tablets and a LinearLayout on phones, so only one of
        // the two fields is set; later code that removes the premium card checks isTablet again to
        // use the one that is not null.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            outerRelativeLayout = mMainView.findViewById(R.id.outer_layout);
        } else {
            outerLinearLayout = mMainView.findViewById(R.id.outer_layout);
        }

        // The cast requires the application object to be a PregnancyAppDelegate, which supplies
        // both the loader and its thumbnail options.
        imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageThumbOptions();

        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mheadingText = mMainView.findViewById(R.id.heading_text_view);
        mheadingText.setTypeface(tfLight);
        // SUBPIXEL_TEXT_FLAG is OR-ed into the current flags so flags already set on the view are
        // kept; every text view below follows the same pattern.
        mheadingText.setPaintFlags(mheadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mFirstRowLayout = mMainView.findViewById(R.id.todayscreen_firstrowlayout);
        mFirstRowLayout.setOnClickListener(this);

        mUserPhoto = mMainView.findViewById(R.id.photo_image);
        mUserPhoto.setOnClickListener(this);
        mTextView = mMainView.findViewById(R.id.typing_text);
        mTextView.setOnClickListener(this);
        // Tablets get the light typeface in bold and phones in its regular weight; the days, weeks
        // and trimester labels below follow the same rule.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            mTextView.setTypeface(tfLight, Typeface.BOLD);
        } else {
            mTextView.setTypeface(tfLight);
        }
        mTextView.setPaintFlags(mTextView.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        /* Set Top bar unlock button */
        mTopUnlockBtn = mMainView.findViewById(R.id.top_unlock_btn);
        mTopUnlockBtn.setOnClickListener(this);

        mDaysText = mMainView.findViewById(R.id.no_of_days);
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            mDaysText.setTypeface(tfLight, Typeface.BOLD);
        } else {
            mDaysText.setTypeface(tfLight);
        }
        mDaysText.setPaintFlags(mDaysText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mNumberOfDays = mMainView.findViewById(R.id.days_text);
        mNumberOfDays.setTypeface(tfLight);
        mNumberOfDays.setPaintFlags(mNumberOfDays.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mWeeksText = mMainView.findViewById(R.id.no_of_weeks);
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            mWeeksText.setTypeface(tfLight, Typeface.BOLD);
        } else {
            mWeeksText.setTypeface(tfLight);
        }
        mWeeksText.setPaintFlags(mWeeksText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mNumberOfWeeks = mMainView.findViewById(R.id.weeks_text);
        mNumberOfWeeks.setTypeface(tfLight);
        mNumberOfWeeks.setPaintFlags(mNumberOfWeeks.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mTrimesterProgressbar = mMainView.findViewById(R.id.progress_bar);
        // The bar spans the whole pregnancy length in days, so setTexts can set progress as days
        // elapsed, that is PREGNANCY_DAYS minus the remaining days.
        mTrimesterProgressbar.setMax(PregnancyAppUtils.PREGNANCY_DAYS);

        mTrimesterText = mMainView.findViewById(R.id.message);
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            mTrimesterText.setTypeface(tfLight, Typeface.BOLD);
        } else {
            mTrimesterText.setTypeface(tfLight);
        }
        mTrimesterText.setPaintFlags(mTrimesterText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBlogTitle = mMainView.findViewById(R.id.todayscreen_blog_title);
        mBlogTitle.setTypeface(tfLight);
        mBlogTitle.setPaintFlags(mBlogTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mBlogImage = mMainView.findViewById(R.id.todayscreen_blog_imageview);

        mDueDateValImg = mMainView.findViewById(R.id.due_date_day_valimg);
        mDueDateValImg.setTypeface(tfLight);
        mDueDateValImg.setPaintFlags(mDueDateValImg.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDueDateTitle = mMainView.findViewById(R.id.due_date_day_title);
        mDueDateTitle.setTypeface(tfLight);
        mDueDateTitle.setPaintFlags(mDueDateTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mDueDateDesc = mMainView.findViewById(R.id.due_date_day_desc);
        mDueDateDesc.setTypeface(tfLight);
        mDueDateDesc.setPaintFlags(mDueDateDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDayValImg = mMainView
                .findViewById(R.id.daily_development_day_valimg);
        mDayValImg.setTypeface(tfLight);
        mDayValImg.setPaintFlags(mDayValImg.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDayInfoTitle = mMainView
                .findViewById(R.id.daily_development_day_title);
        mDayInfoTitle.setTypeface(tfLight);
        mDayInfoTitle.setPaintFlags(mDayInfoTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mDayInfoDesc = mMainView.findViewById(R.id.daily_development_day_desc);
        mDayInfoDesc.setTypeface(tfLight);
        mDayInfoDesc.setPaintFlags(mDayInfoDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mWeekValImg = mMainView.findViewById(R.id.weekly_week_valimg);
        mWeekValImg.setTypeface(tfLight);
        mWeekValImg.setPaintFlags(mWeekValImg.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mWeekInfoTitle = mMainView.findViewById(R.id.weekly_week_title);
        mWeekInfoTitle.setTypeface(tfLight);
        mWeekInfoTitle.setPaintFlags(mWeekInfoTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mWeekInfoDesc = mMainView.findViewById(R.id.weekly_week_desc);
        mWeekInfoDesc.setTypeface(tfLight);
        mWeekInfoDesc.setPaintFlags(mWeekInfoDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mWeekImageCard = mMainView.findViewById(R.id.weekly_week_imageview);
        mWeekImageCard.setOnClickListener(this);

        mWeekImgTitle = mMainView.findViewById(R.id.weekly_week_image_tv);
        mWeekImgTitle.setTypeface(tfLight);
        mWeekImgTitle.setPaintFlags(mWeekImgTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mSizeImage = mMainView
                .findViewById(R.id.baby_development_week_imageview);
        mSizeImage.setOnClickListener(this);

        mSizeText = mMainView
                .findViewById(R.id.baby_development_week_image_tv);
        mSizeText.setTypeface(tfLight);
        mSizeText.setPaintFlags(mSizeText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mToDoTitle = mMainView.findViewById(R.id.todo_day_title);
        mToDoTitle.setTypeface(tfLight);
        mToDoTitle.setPaintFlags(mToDoTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mToDoDesc = mMainView.findViewById(R.id.todo_day_desc);
        mToDoDesc.setTypeface(tfLight);
        mToDoDesc.setPaintFlags(mToDoDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mMonthImage = mMainView.findViewById(R.id.belly_pic_day_valimg);
        mMonthImage.setOnClickListener(this);

        mMonthText = mMainView.findViewById(R.id.belly_pic_day_title);
        mMonthText.setTypeface(tfLight);
        mMonthText.setPaintFlags(mMonthText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mAppointmentImage = mMainView
                .findViewById(R.id.appointment_day_valimg);
        mAppointmentImage.setTypeface(tfLight);
        mAppointmentImage.setPaintFlags(mAppointmentImage.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mAppointmentText = mMainView
                .findViewById(R.id.appointment_day_title);
        mAppointmentText.setTypeface(tfLight);
        mAppointmentText.setPaintFlags(mAppointmentText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mAppointmentDesc = mMainView.findViewById(R.id.appointment_day_desc);
        mAppointmentDesc.setTypeface(tfLight);
        mAppointmentDesc.setPaintFlags(mAppointmentDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        // Weight Log
        mWeight1Desc = mMainView.findViewById(R.id.weight1_pic_day_desc);
        mWeight1Desc.setTypeface(tfLight);
        mWeight1Desc.setPaintFlags(mWeight1Desc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mDailyBlogLayout = mMainView.findViewById(R.id.daily_blog_layout);

        mThirdRowLayout = mMainView.findViewById(R.id.todayscreen_thirdrowlayout);
        mThirdRowLayout.setOnClickListener(this);

        mFourthRowLayout = mMainView
                .findViewById(R.id.todayscreen_fourthrowlayout);
        mFourthRowLayout.setOnClickListener(this);

        mFifthRowLayout = mMainView
                .findViewById(R.id.todayscreen_fifthrowlayout);
        mFifthRowLayout.setOnClickListener(this);

        mSixthRowLayout = mMainView
                .findViewById(R.id.todayscreen_sixthrowlayout);
        mSixthRowLayout.setOnClickListener(this);

        mTenthRowLayout = mMainView
                .findViewById(R.id.todayscreen_tenthrowlayout);
        mTenthRowLayout.setOnClickListener(this);

        mEleventhLayout = mMainView
                .findViewById(R.id.todayscreen_eleventhrowlayout);
        mEleventhLayout.setOnClickListener(this);

        mThirteenthLayout = mMainView
                .findViewById(R.id.todayscreen_thirteenthrowlayout);
        mThirteenthLayout.setOnClickListener(this);

        mBabyBoyNameTitle = mMainView.findViewById(R.id.baby_boy_names_text);
        mBabyBoyNameTitle.setTypeface(tfLight);
        mBabyBoyNameTitle.setPaintFlags(mBabyBoyNameTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyGirlNameTitle = mMainView.findViewById(R.id.baby_girl_names_text);
        mBabyGirlNameTitle.setTypeface(tfLight);
        mBabyGirlNameTitle.setPaintFlags(mBabyGirlNameTitle.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyBoyNames = mMainView.findViewById(R.id.baby_boy_names);
        mBabyBoyNames.setTypeface(tfLight);
        mBabyBoyNames.setPaintFlags(mBabyBoyNames.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyGirlNames = mMainView.findViewById(R.id.baby_girl_names);
        mBabyGirlNames.setTypeface(tfLight);
        mBabyGirlNames.setPaintFlags(mBabyGirlNames.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mBabyNamesDesc = mMainView.findViewById(R.id.baby_names_desc);
        mBabyNamesDesc.setTypeface(tfLight);
        mBabyNamesDesc.setPaintFlags(mBabyNamesDesc.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        // Favourite names are filled only here, at view creation, not on each resume, so names
        // changed elsewhere show up once the view is rebuilt.
        setFavoriteBabyNames();

        mBackImageView = mMainView.findViewById(R.id.backImg);

        mLocalLanguageBlog = mMainView.findViewById(R.id.today_local_language);
        mLocalLanguageBlog.setOnClickListener(this);
        mOtherLanguageBlog = mMainView.findViewById(R.id.today_other_language);
        mOtherLanguageBlog.setOnClickListener(this);

        mGoPremium = mMainView.findViewById(R.id.today_header_relativelayout);
        mGoPremium.setOnClickListener(this);

        mMumforceCardView = mMainView.findViewById(R.id.femibion_video_cardview);
        mMumforceCardView.setOnClickListener(this);
        // The video card starts hidden and becomes visible only while PregnancyAppUtils reports
        // the promotion as active.
        mMumforceCardView.setVisibility(View.GONE);

        if (PregnancyAppUtils.isFemibionPromotionActive()) {
            mMumforceCardView.setVisibility(View.VISIBLE);
        }

        mLineGraph = mMainView.findViewById(R.id.belly2_pic_day_valimg);
        mLineGraph.setOnClickListener(this);

        mGoPremiumCardView = mMainView.findViewById(R.id.go_premium_cardview);
        mGoPremiumTitle = mMainView.findViewById(R.id.go_premium_title);
        mGoPremiumDesc = mMainView.findViewById(R.id.go_premium_desc);
        // Remote config keys supply both premium card texts, with bundled string resources as
        // fallbacks; getGoPremiumRemoteConfigOptions later reads back whichever text was shown.
        mGoPremiumTitle.setText(RemoteConfig.getStringParam("TodayGoPremiumMessage1", getResources().getString(R.string.g_numeroTwoIapScreenTitle)));
        mGoPremiumDesc.setText(RemoteConfig.getStringParam("TodayGoPremiumMessage2", getResources().getString(R.string.numTwoIapScreenFeatures2)));
        // After purchase the premium card is hidden and also detached from whichever outer layout
        // exists; before purchase showBadgeWithNumber puts a badge with the number 1 on it.
        if (PregnancyAppUtils.isAppPurchased()) {
            mGoPremiumCardView.setVisibility(View.GONE);
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                outerRelativeLayout.removeView(mGoPremiumCardView);
            } else {
                outerLinearLayout.removeView(mGoPremiumCardView);
            }
        } else {
            PregnancyAppUtils.showBadgeWithNumber(getActivity(), mGoPremiumCardView, 2, 1);
        }

        // Uses the same view id as mMumforceCardView, so both fields refer to one card; onResume
        // moves mFemibionLayout between this card and mNonGermanCardView.
        mGermanCardView = mMainView.findViewById(R.id.femibion_video_cardview);
        mNonGermanCardView = mMainView.findViewById(R.id.non_german_cardview);
        mNonGermanCardView.setOnClickListener(this);

        mFemibionLayout = mMainView.findViewById(R.id.femibion_layout);

        mAppointmentCardView = mMainView.findViewById(R.id.appointmment_cardview);
        mTodoCardView = mMainView.findViewById(R.id.todo_cardview);

        mDailyHeader = mMainView.findViewById(R.id.todayscreen_header);
        mDailyHeader.setOnClickListener(this);

        mRelativeMonthImageAndWeightGraphView = mMainView.findViewById(R.id.relativeMonthImageAndWeightGraphView);

        // The notification container is clickable as a whole; configureNewsfeedNotificationRow
        // stores the FeedNotification in its tag for onClick to read back.
        mFeedNotificationParent = mMainView.findViewById(R.id.feed_notification_layout);
        mFeedNotificationParent.setOnClickListener(this);
        mNewsfeedLarge = mMainView.findViewById(R.id.newsfeed_large);
        mNewsfeedSmall = mMainView.findViewById(R.id.newsfeed_small);
        mNewsfeedHeaderLarge = mMainView.findViewById(R.id.newsfeed_header_large);
        mNewsfeedTextLarge = mMainView.findViewById(R.id.newsfeed_text_large);
        mNewsfeedHeaderSmall = mMainView.findViewById(R.id.newsfeed_header_small);
        mNewsfeedTextSmall = mMainView.findViewById(R.id.newsfeed_text_small);
        mNewsfeedImage = mMainView.findViewById(R.id.newsfeed_image);
    }

    /**
     * Initialize data base manager.
     */
    private void initDBDetails() {
        // Loads every week, daily and size row into memory once per view creation; getWeekInfo,
        // getDailyInfo and configureSizeRow then index these lists directly by week, day or size
        // position.
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
        weekDetails = mPregDataManager.getAllWeekData();
        dailyDetails = mPregDataManager.getAllDailyData();
        sizeDetails = mPregDataManager.getAllSizeData();
    }

    /**
     * Initialize due date.
     */
    void initDueDate() {
        //Setting Top Button
        if (mTopUnlockBtn != null) {
            // The top button shows the unlock image until purchase and the share image afterwards;
            // handleTopUnlockButtonClick applies the same purchase test to decide what a tap does.
            if (!PregnancyAppUtils.isAppPurchased()) {
                mTopUnlockBtn.setImageResource(R.drawable.unlock_button_selector);
            } else {
                mTopUnlockBtn.setImageResource(R.drawable.share_button_selector);
            }
        }
        //Setting Due Date field
        if (mAppPrefs == null) {
            mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        }
        String duedate = mAppPrefs.getAppPrefs().getString("DueDate", "");
        // An empty DueDate forces the flag to "Reset", so the Long.parseLong below is only reached
        // with a non-empty stored value.
        if (duedate.length() == 0) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
        }

        isDueDate = mAppPrefs.getAppPrefs().getString("isDueDate", "");
        // With no flag saved yet, the due date is treated as set and "Yes" is written back, so
        // later reads find it.
        if (isDueDate.length() == 0) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
            isDueDate = "Yes";
        }

        if (!isDueDate.equals("Reset")) {
            String dueDateStr = mAppPrefs.getAppPrefs().getString("DueDate", "");
            // DueDate is read as epoch milliseconds here; only ParseException from setTexts is
            // caught in this method, so a non-numeric value would surface as
            // NumberFormatException.
            long dueDate = Long.parseLong(dueDateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dueDate);
            // Stepping back PREGNANCY_DAYS days from the due date gives the earliest possible
            // start; if today is before it, the due date lies more than a whole pregnancy ahead
            // and both the flag and DueDate are reset. If PREGNANCY_DAYS were 280, a due date 300
            // days away would give a start 20 days in the future and be reset.
            cal.add(Calendar.DATE, -PregnancyAppUtils.PREGNANCY_DAYS);
            DateTime duedateJoda = new DateTime(cal.getTime());

            Calendar now = Calendar.getInstance();
            DateTime date = new DateTime(now.getTime());

            // check if current date is less than min start date
            if (date.isBefore(duedateJoda)) {
                mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Reset").commit();
                mAppPrefs.getAppPrefs().edit().putString("DueDate", "").commit();
                isDueDate = "Reset";
            }
        }

        // Every resume reaches setTexts through this call, so all rows are rebuilt each time the
        // screen returns.
        try {
            setTexts();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets data on different views based on the result fetched from user's profile.
     *
     * @throws ParseException
     */
    private void setTexts() throws ParseException {

        // manageViews places mDailyBlogLayout in the local-language card for English, German and
        // any language outside isAppSupportedLanguage, and in the other-language card for Spanish,
        // Portuguese, French and Russian; the card not chosen is hidden.
        if (isLanguageEnglish || isLanguageGerman || !isAppSupportedLanguage()) {
            manageViews(mLocalLanguageBlog, mOtherLanguageBlog, mDailyBlogLayout, mOtherLanguageBlog, mLocalLanguageBlog);
        } else {
            manageViews(mLocalLanguageBlog, mOtherLanguageBlog, mDailyBlogLayout, mLocalLanguageBlog, mOtherLanguageBlog);
        }

        // configureProfileRow runs before any due-date value is read, because for a logged-in user
        // it copies the server's due date and Show week into the preferences that the rest of this
        // method reads.
        currentUser = ParseUser.getCurrentUser();
        configureProfileRow();

        // Has user entered the due date?
        if (isDueDate.equals("Yes")) {

            // Week and day counts come from PregnancyAppUtils applied to the DueDate string; the
            // greeting is built from these completed weeks before the Show week adjustment below,
            // so the counter can read one week higher than the greeting.
            int totalWeeks = PregnancyAppUtils.pastWeeks(""
                    + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
            int pastDays = PregnancyAppUtils.pastWeeksDays(""
                    + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
            int remainTotalWeeks = PregnancyAppUtils
                    .remainWeeks(mAppPrefs.getAppPrefs().getString("DueDate",
                            currentTime));
            int remainTotalDays = PregnancyAppUtils
                    .remainDays(mAppPrefs.getAppPrefs()
                            .getString("DueDate", currentTime));
            String strMessage = getUserMessage(totalWeeks, pastDays);
            mTextView.animateText(strMessage);

            // Update Text Custom Progress Bar
            mDaysText.setVisibility(View.VISIBLE);
            mWeeksText.setVisibility(View.VISIBLE);

            // Is alternate due date set?
            if (mAppPrefs.getAppPrefs().getString("Show week", "").equals(
                    "Current")) {
                totalWeeks = totalWeeks + 1;
            }

            mNumberOfDays.setText("" + pastDays);
            mNumberOfWeeks.setText("" + totalWeeks);
            // A count of 0 or 1 uses the singular days string, anything higher the plural.
            if (pastDays <= 1) {
                mDaysText.setText(getResources().getString(
                        R.string.days));
            } else {
                mDaysText.setText(getResources().getString(
                        R.string.days_plural));
            }

            // Progress is days elapsed, the bar maximum minus the days left: if PREGNANCY_DAYS
            // were 280 and 100 days remained, the bar would stand at 180.
            mTrimesterProgressbar.setProgress(PregnancyAppUtils.PREGNANCY_DAYS
                    - PregnancyAppUtils
                    .remainDays("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime)));

            // Get Trimester
            String trimesterValue = PregnancyAppUtils.trimester(""
                    + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
            mTrimesterText.setText(trimesterValue);

            // Set progress color based on trimester
            if (mTrimesterText.getText().toString().equals(
                    getResources().getString(R.string.trimester1))) {
                mTrimesterProgressbar.setProgressDrawable(getResources().getDrawable(
                        R.drawable.progress_blue));
            } else if (mTrimesterText.getText().toString().equals(
                    getResources().getString(R.string.trimester2))) {
                mTrimesterProgressbar.setProgressDrawable(getResources().getDrawable(
                        R.drawable.progress_orange));
            } else {
                mTrimesterProgressbar.setProgressDrawable(getResources().getDrawable(
                        R.drawable.progress_green));
            }

            // The remaining rows are filled after the header;
            // configureNewsfeedNotificationRow(null) loads the notification saved in preferences
            // rather than a fresh one.
            configureDueDateRow(totalWeeks, pastDays, remainTotalWeeks, remainTotalDays);

            configureDailyRow();

            configureNewsfeedNotificationRow(null);

            configureWeeklyRow(totalWeeks);

            setWeeklyImageDrawable(totalWeeks);

            setWeekly2DImage(totalWeeks);

            configureSizeRow(totalWeeks);

            configureBellyRow();

        } else {

            // Without a usable due date the screen keeps the newsfeed row, shows a greeting
            // without counters, and fills the other rows with placeholder texts and the week-1 and
            // month-1 images.
            configureNewsfeedNotificationRow(null);

            String strUserName = "";
            String strBabyGender = "";

            // Is user registered?
            if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
                strUserName = mAppPrefs.getAppPrefs().getString("First Name", "");
                strBabyGender = mAppPrefs.getAppPrefs().getString("Gender of baby", "");
            } else if (currentUser != null) {
                strUserName = currentUser.getString("firstName");
                strBabyGender = PregnancyAppUtils.updateBabyGenderAndRelation(currentUser);
                mAppPrefs.getAppPrefs().edit().putString("Gender of baby", strBabyGender).commit();
            }

            if (strUserName != null && strUserName.length() > 0) {
                strUserName = " " + strUserName;
            }

            // && binds tighter than ||, so the arriving greeting shows when the flag is neither
            // reset nor no, or whenever a birth date is stored; otherwise the help greeting is
            // used. For example, "Reset" with a stored birth date still shows the arriving text,
            // in its twins variant when the gender is "Twin".
            if (!isDueDate.equalsIgnoreCase("RESET") && !isDueDate.equalsIgnoreCase("no")
                    || !mAppPrefs.getAppPrefs().getString("Birth date", "").equalsIgnoreCase("")) {
                if (strBabyGender != null && strBabyGender.equals("Twin")) {
                    mTextView.animateText(getResources().getString(R.string.baby_arriving_twins, strUserName));
                } else {
                    mTextView.animateText(getResources().getString(R.string.baby_arriving, strUserName));
                }
            } else {
                mTextView.animateText(getResources().getString(R.string.help_required, strUserName));
            }
            mDaysText.setVisibility(View.GONE);
            mWeeksText.setVisibility(View.GONE);
            mNumberOfDays.setText("");
            mNumberOfWeeks.setText("");
            mTrimesterProgressbar.setProgress(0);
            mTrimesterText.setText("");
            mDueDateValImg.setText("");
            mDueDateTitle.setText(getResources().getString(R.string.unknown));
            mDueDateDesc.setText(getResources().getString(R.string.todays_screen_week));
            mDayValImg.setText(getResources().getString(R.string.day) + "\n...");
            mDayInfoTitle.setText(getResources().getString(R.string.unknown));
            mDayInfoDesc.setText(getResources().getString(R.string.todays_screen_week));
            mWeekValImg.setText(getResources().getString(R.string.week) + "\n...");
            mWeekInfoTitle.setText(getResources().getString(R.string.unknown));
            mWeekInfoDesc.setText(getResources().getString(R.string.todays_screen_week));
            mWeekImgTitle.setText(getResources().getString(R.string.todays_screen_week));
            setWeeklyImageDrawable(1);
            setWeekly2DImage(1);
            mSizeText.setText(getResources().getString(R.string.todays_screen_week));
            // The size card shows a fixed bundled image, cropped to fill the view, instead of a
            // fruit looked up by week.
            Bitmap scaleBm = BitmapFactory.decodeResource(getResources(), R.drawable.iac_weight);
            mSizeImage.setImageBitmap(scaleBm);
            mSizeImage.setScaleType(ScaleType.CENTER_CROP);
            mMonthText.setText(getResources().getString(R.string.todays_screen_week));
            setMonthlyImageDrawable(1);
        }
        // Appointments, weight and to-dos do not depend on the due-date branch, so they are filled
        // in both cases.
        configureAppointmentsRow();

        configureWeightRow();

        configureToDoRow();
    }

    /**
     * Configure the first row.
     */
    private void configureProfileRow() {
        // Is user registered?
        if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
            // For LoginType 4 a locally stored profile photo wins; without one, the saved relation
            // picks between two bundled images, Father or Partner giving one and any other
            // relation the other.
            Bitmap bitmap = ImageUtils.getProfilePhoto();
            if (bitmap != null) {
                mUserPhoto.setImageBitmap(bitmap);
            } else {
                String relation = mAppPrefs.getAppPrefs().getString("Relation with baby", "");
                if (relation.equalsIgnoreCase("Father")
                        || relation.equalsIgnoreCase("Partner")) {
                    mUserPhoto.setImageDrawable(getResources().getDrawable(
                            R.drawable.iol_celebrity_girl));
                } else {
                    if (relation.equalsIgnoreCase("Father")
                            || relation.equalsIgnoreCase("Partner")) {
                        mUserPhoto
                                .setImageDrawable(getResources().getDrawable(
                                        R.drawable.iol_celebrity_girl));
                    } else {
                        mUserPhoto.setImageDrawable(getResources().getDrawable(
                                R.drawable.iol_celebrity_boy));
                    }
                }
            }
        } else if (currentUser != null) {
            // A non-empty pictureURL is loaded asynchronously; otherwise the relation from the
            // Parse user, or from preferences when that is null, picks the bundled image in the
            // same way.
            if (currentUser.getString("pictureURL") != null
                    && !currentUser.getString("pictureURL").equals("")) {
                imageLoader.displayImage(currentUser.getString("pictureURL"),
                        mUserPhoto, imageOptions);
            } else {

                String relation = PregnancyAppUtils
                        .updateUserRelation(currentUser);

                if (relation == null) {
                    relation = mAppPrefs.getAppPrefs().getString("Relation with baby",
                            "");
                }

                if (relation.equalsIgnoreCase("Father")
                        || relation.equalsIgnoreCase("Partner")) {
                    mUserPhoto.setImageDrawable(getResources().getDrawable(R.drawable.iol_celebrity_girl));
                } else {
                    mUserPhoto.setImageDrawable(getResources().getDrawable(R.drawable.iol_celebrity_boy));
                }

            }
            // Show week is mirrored from the server into preferences: only "Current", matched
            // case-insensitively, stays Current; anything else, including a missing value, becomes
            // Completed.
            String strShow = currentUser.getString("showweek");
            if (strShow != null && strShow.equalsIgnoreCase("Current")) {
                mAppPrefs.getAppPrefs().edit()
                        .putString("Show week", "Current").commit();
            } else {
                mAppPrefs.getAppPrefs().edit()
                        .putString("Show week", "Completed").commit();
            }

            // The Date field duedate is stored as epoch milliseconds; only when it is absent or
            // null is the string field android_duedate copied as it is.
            if (currentUser.has("duedate") && currentUser.getDate("duedate") != null) {
                mAppPrefs.getAppPrefs().edit()
                        .putString("DueDate", "" + currentUser.getDate("duedate").getTime())
                        .commit();
            } else if (currentUser.has("android_duedate")) {
                if (currentUser.getString("android_duedate") != null) {
                    mAppPrefs.getAppPrefs().edit()
                            .putString("DueDate", currentUser.getString("android_duedate"))
                            .commit();
                }
            }
            PregnancyAppUtils.isDueDateBeforeMinDate();
        }
    }

    /**
     * Configures the due date row.
     *
     * @param totalWeeks
     * @param pastDays
     * @param remainTotalWeeks
     * @param remainTotalDays
     */
    private void configureDueDateRow(int totalWeeks, int pastDays,
                                     int remainTotalWeeks, int remainTotalDays) {

        // set formatted due date
        Calendar dueDate = PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs()
                .getString("DueDate", (System.currentTimeMillis() / 1000) + ""));
        // Fills the due date card in three parts: a short date in the image slot, a title with the
        // full formatted date, and a countdown sentence chosen from the weeks and days left, with
        // Russian locales using their own plural scheme.
        String dateMonth = PregnancyAppUtils
                .getFormattedDueDateWithoutYear(dueDate);
        mDueDateValImg.setText(dateMonth);
        // The text after the first line break is enlarged 1.4 times, so for "abc\n12" only "12"
        // grows; without a line break indexOf returns -1, the span starts at 0 and the whole text
        // is enlarged.
        Spannable sb = new SpannableString((mDueDateValImg.getText()));

        int indexOfFirstNewLine = mDueDateValImg.getText().toString()
                .indexOf("\n");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        sb.setSpan(sizeSpan, indexOfFirstNewLine + 1, mDueDateValImg.getText()
                .toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDueDateValImg.setText(sb);

        // set title
        String title = getResources().getString(R.string.due_date)
                + " "
                + PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils
                .myDueDate(mAppPrefs.getAppPrefs().getString("DueDate",
                        (System.currentTimeMillis() / 1000) + "")));
        mDueDateTitle.setText(title);

        // set description

        int remainDays = remainTotalDays + 1;
        // The days left are counted one higher than remainTotalDays, and exactly seven rolls over
        // into a whole week: 2 weeks and 6 days becomes 2 weeks and 7 days, then 3 weeks and 0
        // days.
        if (remainDays == 7) {
            remainTotalWeeks += 1;
            remainDays = 0;
        }

        // Only days beyond whole weeks are named, so counts are taken modulo 7; for example 9
        // becomes 2.
        int remainDays2 = remainDays % 7;
        int pastDays2 = pastDays % 7;

        // At week 40 with no spare days the countdown line is left empty.
        if (totalWeeks == 40 && pastDays2 == 0) {

            mDueDateDesc.setText("");

        } else if (remainDays2 == 0) {

            // When the days left divide into whole weeks the sentence names only weeks, and it is
            // blank once no weeks remain.
            if (remainTotalWeeks <= 0) {
                mDueDateDesc.setText("");
            } else {
                // A LOCALE starting with ru applies Russian plural rules: 1, 21 and 31 take the
                // singular string, 2 to 4, 22 to 24 and 32 to 34 the 2-4 string, and other counts
                // the plural string. The singular form is filled with remainTotalWeeks and the
                // other two with getWeekLeftForDelivery.
                if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
                    if (remainDays != 0) {
                        remainTotalWeeks = remainTotalWeeks + 1;
                    }

                    if (remainTotalWeeks == 1 || remainTotalWeeks == 21 || remainTotalWeeks == 31) {
                        mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_singular, remainTotalWeeks + ""));
                    } else if ((remainTotalWeeks >= 2 && remainTotalWeeks <= 4) ||
                            (remainTotalWeeks >= 22 && remainTotalWeeks <= 24) ||
                            (remainTotalWeeks >= 32 && remainTotalWeeks <= 34)) {
                        mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_2_4, getWeekLeftForDelivery() + ""));
                    } else {
                        mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_plural, getWeekLeftForDelivery() + ""));
                    }
                } else if (remainTotalWeeks == 1) {
                    mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_singular, getWeekLeftForDelivery() + ""));
                } else {
                    mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_2_4, getWeekLeftForDelivery() + ""));
                }
            }
        } else {
            // With nothing left in either unit the sentence is cleared.
            if (remainTotalWeeks <= 0 && remainDays <= 0) {
                mDueDateDesc.setText("");
            } else {
                // With less than a week left only days are named: Russian splits the count into 1,
                // 2 to 4 and the rest, other locales into exactly 1 and the rest.
                if (remainTotalWeeks <= 0) {
                    if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
                        if (remainDays2 == 1) {
                            mDueDateDesc.setText(getString(R.string.remain_days_singular, remainDays2 + ""));
                        } else if (remainDays2 >= 2 && remainDays2 <= 4) {
                            mDueDateDesc.setText(getString(R.string.remain_days_2_4, remainDays2 + ""));
                        } else {
                            mDueDateDesc.setText(getString(R.string.remain_days_plural, remainDays2 + ""));
                        }
                    } else if (remainDays2 == 1) {
                        mDueDateDesc.setText(getString(R.string.remain_days_singular, remainDays2 + ""));
                    } else {
                        mDueDateDesc.setText(getString(R.string.remain_days_2_4, remainDays2 + ""));
                    }
                } else {
                    // Russian builds the sentence in two steps: the week phrase from the same
                    // plural scheme, then the day phrase appended after a space from the
                    // and_remain_days strings.
                    if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
                        if (remainTotalWeeks == 1 || remainTotalWeeks == 21 || remainTotalWeeks == 31) {
                            mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_singular, remainTotalWeeks + ""));
                        } else if ((remainTotalWeeks >= 2 && remainTotalWeeks <= 4) ||
                                (remainTotalWeeks >= 22 && remainTotalWeeks <= 24) ||
                                (remainTotalWeeks >= 32 && remainTotalWeeks <= 34)) {
                            mDueDateDesc.setText(getResources().getString(R.string.remain_weeks_2_4, remainTotalWeeks + ""));
                        } else {
                            mDueDateDesc.setText(getActivity().getResources().getString(R.string.remain_weeks_plural, remainTotalWeeks + ""));
                        }
                        if (remainDays2 == 1) {
                            mDueDateDesc.setText(mDueDateDesc.getText() + " " + getResources().getString(R.string.and_remain_days_singular, remainDays2 + ""));
                        } else if (remainDays2 >= 2 && remainDays2 <= 4) {
                            mDueDateDesc.setText(mDueDateDesc.getText() + " " + getActivity().getResources().getString(R.string.and_remain_days_2_4, remainDays2 + ""));
                        } else {
                            mDueDateDesc.setText(mDueDateDesc.getText() + " " + getActivity().getResources().getString(R.string.and_remain_days_plural, remainDays2 + ""));
                        }
                    } else if (remainTotalWeeks == 1 && remainDays2 == 1) {
                        mDueDateDesc.setText(getString(R.string.remain_day_and_week));
                    } else if (remainTotalWeeks > 1 && remainDays2 == 1) {
                        mDueDateDesc.setText(getString(R.string.remain_weeks_n_days, remainTotalWeeks + ""));
                    } else if (remainDays2 > 1 && remainTotalWeeks == 1) {
                        mDueDateDesc.setText(getString(R.string.remain_week_n_days, remainDays2 + ""));
                    } else {
                        mDueDateDesc.setText(getString(R.string.remain_week_day, new Object[]{remainTotalWeeks + "", remainDays2 + ""}));
                    }
                }
            }
        }
    }

    /**
     * Initialize second row.
     */
    @SuppressWarnings("unchecked")
    private void configureDailyRow() {
        // Set Daily Title
        String dailyTitle = getResources().getString(R.string.day)
                + "\n"
                + PregnancyAppUtils.pastWeeksDays(""
                + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));

        // The image text is the Day label, a line break and the day count from pastWeeksDays; the
        // count is then enlarged the same way as the due date image.
        mDayValImg.setText(dailyTitle);
        Spannable sb = new SpannableString((mDayValImg.getText()));

        int indexOfFirstNewLine = mDayValImg.getText().toString().indexOf("\n");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        sb.setSpan(sizeSpan, indexOfFirstNewLine + 1, mDayValImg.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDayValImg.setText(sb);

        // Set Daily Description
        currentDay = getDailyInfo(PregnancyAppUtils.pastWeeksDays(""
                + mAppPrefs.getAppPrefs().getString("DueDate", currentTime)));
        // getDailyInfo returns null for counts outside 1 to 294, and the title and description
        // then keep whatever text they held before.
        if (currentDay != null) {
            // The title joins the entry's two texts with ". ", trimming only the first one.
            mDayInfoTitle.setText(currentDay.getText1().trim() + ". "
                    + currentDay.getText2());
            String str = getResources().getString(R.string.daily_development_text);
            mDayInfoDesc.setText(str);
        }
    }

    /**
     * Initialize week row.
     *
     * @param totalWeeks
     */
    private void configureWeeklyRow(int totalWeeks) {
        // Set Weekly Title
        Resources resources = getResources();

        String title = resources.getString(R.string.week);
        // On tablets a week label longer than four characters is cut to its first three characters
        // plus "..", so a six-letter label becomes three letters and two dots.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            if (title.length() > 4) {
                title = title.substring(0, 3) + "..";
            }
        }

        mWeekValImg.setText(title + "\n" + totalWeeks);
        // getWeekInfo clamps 0 to 1 and anything from 42 up to 42; the result is used here without
        // a null check, so this method relies on a non-negative week and a loaded weekDetails.
        Week currentWeek = getWeekInfo(totalWeeks);
        mWeekInfoTitle.setText(PregnancyAppUtils.replaceString(currentWeek
                .getText1()));
        // Russian uses a formatted string with the week number as its argument; other locales
        // append the number to the week label after a space.
        if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
            mWeekInfoDesc.setText(getResources().getString(R.string.baby_size_weight, currentWeek.getWeekNo() + ""));
        } else {
            mWeekInfoDesc.setText(getResources().getString(R.string.week_label)
                    + " " + currentWeek.getWeekNo());

        }

        // Update Week Title
        Spannable sb = new SpannableString((mWeekValImg.getText()));
        int indexOfFirstNewLine = mWeekValImg.getText().toString().indexOf(
                "\n");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        sb.setSpan(sizeSpan, indexOfFirstNewLine + 1, mWeekValImg.getText()
                .toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWeekValImg.setText(sb);

        // Update Weekly Description
        mWeekInfoTitle.setText(PregnancyAppUtils.replaceString(currentWeek.getText1()));
        if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
            mWeekInfoDesc.setText(getResources().getString(R.string.baby_size_weight, currentWeek.getWeekNo() + ""));
        } else {
            mWeekInfoDesc.setText(getResources().getString(R.string.week_label) + " " + currentWeek.getWeekNo());
        }
    }

    /**
     * Initialize size row
     *
     * @param totalWeeks
     */
    private void configureSizeRow(int totalWeeks) {
        // Set Size Title

        mWeekImgTitle.setText(getResources().getString(R.string.week_image,
                totalWeeks + ""));
        // jumpToItem turns the week into a position in sizeDetails, whose entry supplies both the
        // fruit name for the caption and the image name for the picture.
        int index = PregnancyAppUtils.jumpToItem(totalWeeks);

        // Set Size Header
        mSizeText.setText(getResources().getString(R.string.baby_size) + " "
                + ((Size) sizeDetails.get(index)).getFruitNameText());
        String imageName = ((Size) sizeDetails.get(index)).getImageNameText();
        // Hyphens become underscores because Android resource names cannot contain hyphens;
        // getIdentifier returns 0 when no drawable has the resulting name.
        imageName = imageName.replace("-", "_");
        int imageId = getResources().getIdentifier(imageName, "drawable",
                getActivity().getPackageName());

        // Set Size Image
        imageLoader.displayImage(getString(R.string.drawable_resource_prefix)
                + imageId, mSizeImage, imageOptions);
    }

    /**
     * Initialize user to Do row.
     */
    private void configureToDoRow() {
        // Reads all to-dos on every refresh; with at least one, the title carries the count, the
        // description lists every detail, and the row gets a badge with that count.
        ArrayList<ToDo> todos = (ArrayList<ToDo>) mPregDataManager
                .getAllToDo();

        if (todos.size() > 0) {
            StringBuilder todo = new StringBuilder();
            // Exactly one to-do uses the singular title string and more use the plural, both
            // filled with the count.
            if (todos.size() == 1) {

                mToDoTitle.setText(getResources().getString(
                        R.string.reminder_day_title_single,
                        todos.size() + ""));
            } else {
                mToDoTitle.setText(getResources().getString(
                        R.string.reminder_day_title_plural,
                        todos.size() + ""));
            }
            // Each detail is trimmed before joining, so " call back " contributes "call back".
            for (ToDo c : todos) {
                todo.append(c.getDetail().trim()).append(", ");
            }

            if (todos.size() > 0) {
                // Each entry was followed by ", ", and the final one is removed. For example,
                // "a, b, " becomes "a, b".
                todo.setLength(todo.length() - 2);
            }

            mToDoDesc.setText(todo.toString());

            PregnancyAppUtils.showBadgeWithNumber(getActivity(), mEleventhLayout, 2, todos.size());
        } else {
            // With no to-dos the title and description fall back to the no-reminder strings and no
            // badge is set here.
            mToDoTitle.setText(getResources().getString(R.string.no_reminder));
            String strToDoEmpty = getResources().getString(
                    R.string.no_reminder_desc);
            mToDoDesc.setText(strToDoEmpty);
        }
    }

    /**
     * Initialize appointments row.
     */
    private void configureAppointmentsRow() {
        ArrayList<MyAppointment> list = (ArrayList<MyAppointment>) mPregDataManager
                .getAllMyAppointments();

        // The row is reset to the default title, the no-appointment text and the bell background
        // before the scan, so it shows these defaults when no appointment has its bell flag set.
        mAppointmentText.setText(getResources().getString(
                R.string.my_appointment_day_title));
        mAppointmentDesc.setText(getResources().getString(
                R.string.my_appointment_day_no));
        mAppointmentImage.setText("");
        mAppointmentImage
                .setBackgroundResource(R.drawable.todays_screen_bell);

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Every appointment with showBell equal to 1 overwrites the row and adds a badge,
                // so when several are flagged the last one in the list is what stays visible.
                if (list.get(i).getShowBell() == 1) {

                    String dataStr = "";
                    try {
                        mAppointmentText
                                .setText(getResources()
                                        .getString(
                                                R.string.my_appointment_day_title)
                                        + ": " + list.get(i).getName());
                        FragmentActivity activity = getActivity();
                        CardView view = mAppointmentCardView;
                        PregnancyAppUtils.showBadgeWithNumber(activity, view, 2, 1);

                        // The stored date is epoch seconds as a string, possibly with a fractional
                        // part; everything from the first dot is dropped, so "12345.67" becomes
                        // "12345", which is then multiplied by 1000 to get milliseconds.
                        dataStr = list.get(i).getDate();

                        if (dataStr.contains(".")) {
                            int indexOf = dataStr.indexOf(".");
                            dataStr = dataStr.substring(0, indexOf);
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(Long.parseLong(dataStr) * 1000);
                        // The underscore between date and time lets split("_") separate them: the
                        // date part is parsed back to rebuild the day, and the time part, 12-hour
                        // with AM or PM, is appended unchanged.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "dd-MMM-yyyy_hh:mm a");
                        String strDate = sdf.format(calendar.getTime());
                        String[] dateParts = strDate.split("_");
                        Date appointmentDate = new SimpleDateFormat("dd-MMM-yyyy")
                                .parse(dateParts[0]);
                        Calendar appointmentCalendar = Calendar.getInstance();
                        appointmentCalendar.setTime(appointmentDate);
                        // The description reads weekday, day of month, short month, year and time,
                        // formatted in the device's default locale.
                        mAppointmentDesc.setText(new SimpleDateFormat("EEE")
                                .format(appointmentCalendar.getTime())
                                + ", "
                                + appointmentCalendar.get(Calendar.DAY_OF_MONTH)
                                + " "
                                + new SimpleDateFormat("MMM")
                                .format(appointmentCalendar.getTime())
                                + " "
                                + appointmentCalendar.get(Calendar.YEAR)
                                + " " + dateParts[1]);
                        Spannable sb = new SpannableString((mAppointmentImage
                                .getText()));
                        int indexOfFirstNewLine = mAppointmentImage.getText()
                                .toString().indexOf("\n");
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                        sb.setSpan(sizeSpan, indexOfFirstNewLine + 1,
                                mAppointmentImage.getText().toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Initialize belly row.
     */
    private void configureBellyRow() {
        // Months elapsed drive both the caption and the picture; setMonthlyImageDrawable falls
        // back to its first image for any month outside 2 to 9.
        int pastMonths = PregnancyAppUtils.pastMonths(
                mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
        mMonthText.setText(getResources().getString(
                R.string.monthly_belly_pic,
                pastMonths + ""));

        setMonthlyImageDrawable(pastMonths);

    }

    /**
     * Initialize weight row.
     */
    private void configureWeightRow() {
        //Obtain weight unit from preferences
        String weightUnit = PregnancyAppUtils.getWeightUnit(mPregDataManager);

        //Setting description texts based on values obtained from profile
        if (isDueDate.equals("Reset")) {
            // With no due date there is no weight window, so the no-weight message is shown
            // without querying the database.
            String desc = getResources().getString(R.string.todays_screen_mesage_no_weight);
            mWeight1Desc.setText(desc);
        } else {
            String d = mAppPrefs.getAppPrefs().getString("DueDate", currentTime);
            // The window runs from minDateForWeight to maxDateForWeight of the due date, both
            // formatted as yyyy-MM-dd for the query.
            Date min = PregnancyAppUtils.minDateForWeight(d
                    + "").getTime();
            Date max = PregnancyAppUtils.maxDateForWeight(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)
                    + "").getTime();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            String minDate = df.format(min);
            String maxDate = df.format(max);

            ArrayList weights = mPregDataManager.getAllWeights(minDate, maxDate);

            // No entries show the no-weight message, one entry is shown in the chosen unit, and
            // with more than one the first returned entry is shown.
            if (weights.size() == 0) {
                String desc = getResources().getString(R.string.todays_screen_mesage_no_weight);
                mWeight1Desc.setText(desc);
            } else if (weights.size() == 1) {
                Double weight = ((MyWeight) weights.get(0)).getWeightKgText();
                // LB converts kilograms to pounds, ST, matched case-insensitively here, converts
                // kilograms to stones, and any other unit stays in kilograms.
                if (weightUnit.equals("LB")) {
                    mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight) + "\n" + PregnancyAppUtils.kgToLbs(String.valueOf(weight)) + " " + getResources().getString(R.string.lbs_label));
                } else if (weightUnit.equalsIgnoreCase("ST")) {
                    mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight) + "\n" + PregnancyAppUtils.kgToStones(String.valueOf(weight)) + " " + getResources().getString(R.string.lbs_label));
                } else {
                    // Kilograms get one decimal and at least one integer digit, with UK symbols so
                    // the separator is always a dot; 64 prints as "64.0" and 0.8 as "0.8".
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0",
                            DecimalFormatSymbols.getInstance(Locale.UK));
                    String weightText = decimalFormat.format(weight);
                    mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight) + "\n" + String.valueOf(weightText) + " " + getResources().getString(R.string.kgs_label));
                }
            } else {
                // With several entries the first returned weight is shown; for LB and ST it is
                // converted to pounds, and for ST that text is then replaced by the pounds value
                // converted to stones.
                Double firstWeight = ((MyWeight) weights.get(0))
                        .getWeightKgText();
                Double lastWeight = ((MyWeight) weights.get(weights.size() - 1))
                        .getWeightKgText();
                Double weightDiff = firstWeight - lastWeight;
                if (weightUnit.equals("LB") || weightUnit.equals("ST")) {
                    mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight)
                            + "\n" + PregnancyAppUtils.kgToLbs(String.valueOf(firstWeight)) + " " + getResources().getString(R.string.lbs_label));
                    if (weightUnit.equals("ST")) {
                        mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight) + "\n" + PregnancyAppUtils.lbsToStones(PregnancyAppUtils.kgToLbs(String.valueOf(firstWeight))) + " " + getResources().getString(R.string.lbs_label));
                    }

                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0",
                            DecimalFormatSymbols.getInstance(Locale.UK));
                    String weightText = decimalFormat.format(firstWeight);
                    mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight)
                            + "\n" + String.valueOf(weightText) + " " + getResources().getString(R.string.kgs_label));
                    if (weightUnit.equals("ST")) {
                        mWeight1Desc.setText(getResources().getString(R.string.todays_screen_first_weight) + "\n" + PregnancyAppUtils.lbsToStones(PregnancyAppUtils.kgToLbs(String.valueOf(firstWeight))) + " " + getResources().getString(R.string.lbs_label));
                    }
                }
            }
        }

    }

    /**
     * Gets the daily details for the given day.
     *
     * @param day
     * @return Object of type Daily.
     */
    private Daily getDailyInfo(int day) {
        // Day 0 is treated as day 1, and only days 1 to 294 map to an entry, found at index day
        // minus one, so day 45 returns the 45th row; any other day, or a list that never loaded,
        // gives null.
        Daily info = null;
        if (day == 0) {
            day = 1;
        }
        if (day > 0 && day <= 294 && dailyDetails != null) {
            info = (Daily) dailyDetails.get(day - 1);
        }
        return info;
    }

    /**
     * Get weekly details for current week.
     *
     * @param weekNo
     * @return Object of type week.
     */
    private Week getWeekInfo(int weekNo) {
        // Week 0 becomes 1 and weeks of 42 or more become 42, so week 50 returns the last of 42
        // rows at index 41; negative weeks or a list that never loaded give null.
        Week info = null;
        if (weekNo == 0) {
            weekNo = 1;
        }
        if (weekNo >= 42) {
            weekNo = 42;
        }
        if (weekNo > 0 && weekNo <= 42 && weekDetails != null) {
            info = (Week) weekDetails.get(weekNo - 1);
        }

        return info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including the advert video's, is also handed to the Facebook callback
        // manager so the like view can finish its flow.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets weekly image drawable.
     *
     * @param totalWeeks
     */
    private void setWeeklyImageDrawable(int totalWeeks) {
        // Week n selects image number n minus one, padded to two digits, so week 25 shows
        // week2d_24; weeks 0 and 1 share the first image, and 40 and above, negatives and any
        // other value outside the cases show week2d_39.
        int numberOfWeeks = totalWeeks;
        int imageid = R.drawable.week2d_00;
        switch (numberOfWeeks) {
            case 0:
            case 1:
                imageid = R.drawable.week2d_00;
                break;
            case 2:
                imageid = R.drawable.week2d_01;
                break;
            case 3:
                imageid = R.drawable.week2d_02;
                break;
            case 4:
                imageid = R.drawable.week2d_03;
                break;
            case 5:
                imageid = R.drawable.week2d_04;
                break;
            case 6:
                imageid = R.drawable.week2d_05;
                break;
            case 7:
                imageid = R.drawable.week2d_06;
                break;
            case 8:
                imageid = R.drawable.week2d_07;
                break;
            case 9:
                imageid = R.drawable.week2d_08;
                break;
            case 10:
                imageid = R.drawable.week2d_09;
                break;
            case 11:
                imageid = R.drawable.week2d_10;
                break;
            case 12:
                imageid = R.drawable.week2d_11;
                break;
            case 13:
                imageid = R.drawable.week2d_12;
                break;
            case 14:
                imageid = R.drawable.week2d_13;
                break;
            case 15:
                imageid = R.drawable.week2d_14;
                break;
            case 16:
                imageid = R.drawable.week2d_15;
                break;
            case 17:
                imageid = R.drawable.week2d_16;
                break;
            case 18:
                imageid = R.drawable.week2d_17;
                break;
            case 19:
                imageid = R.drawable.week2d_18;
                break;
            case 20:
                imageid = R.drawable.week2d_19;
                break;
            case 21:
                imageid = R.drawable.week2d_20;
                break;
            case 22:
                imageid = R.drawable.week2d_21;
                break;
            case 23:
                imageid = R.drawable.week2d_22;
                break;
            case 24:
                imageid = R.drawable.week2d_23;
                break;
            case 25:
                imageid = R.drawable.week2d_24;
                break;
            case 26:
                imageid = R.drawable.week2d_25;
                break;
            case 27:
                imageid = R.drawable.week2d_26;
                break;
            case 28:
                imageid = R.drawable.week2d_27;
                break;
            case 29:
                imageid = R.drawable.week2d_28;
                break;
            case 30:
                imageid = R.drawable.week2d_29;
                break;
            case 31:
                imageid = R.drawable.week2d_30;
                break;
            case 32:
                imageid = R.drawable.week2d_31;
                break;
            case 33:
                imageid = R.drawable.week2d_32;
                break;
            case 34:
                imageid = R.drawable.week2d_33;
                break;
            case 35:
                imageid = R.drawable.week2d_34;
                break;
            case 36:
                imageid = R.drawable.week2d_35;
                break;
            case 37:
                imageid = R.drawable.week2d_36;
                break;
            case 38:
                imageid = R.drawable.week2d_37;
                break;
            case 39:
                imageid = R.drawable.week2d_38;
                break;
            case 40:
            case 41:
            case 42:
                imageid = R.drawable.week2d_39;
                break;
            default:
                imageid = R.drawable.week2d_39;
                break;
        }
        // The chosen resource id goes through the image loader into the background image view
        // rather than being set on the view directly.
        imageLoader.displayImage(getString(R.string.drawable_resource_prefix)
                + imageid, mBackImageView, imageOptions);
    }

    /**
     * Sets monthly image drawable.
     *
     * @param month
     */
    private void setMonthlyImageDrawable(int month) {
        // Months 2 to 9 pick the image of the same number; 0, 1 and any other value, such as 10 or
        // -1, keep the first image set as the default.
        int imageid = R.drawable.iac_trimester;

        switch (month) {
            case 0:
            case 1:
                imageid = R.drawable.iac_trimester;
                break;
            case 2:
                imageid = R.drawable.iac_trimester2;
                break;
            case 3:
                imageid = R.drawable.iac_trimester3;
                break;
            case 4:
                imageid = R.drawable.iac_trimester4;
                break;
            case 5:
                imageid = R.drawable.iac_trimester5;
                break;
            case 6:
                imageid = R.drawable.iac_trimester6;
                break;
            case 7:
                imageid = R.drawable.iac_trimester7;
                break;
            case 8:
                imageid = R.drawable.iac_trimester8;
                break;
            case 9:
                imageid = R.drawable.iac_trimester9;
                break;
        }

        imageLoader.displayImage(getString(R.string.drawable_resource_prefix)
                + imageid, mMonthImage, imageOptions);
    }

    /**
     * Set weekly 2d image.
     *
     * @param totalWeeks
     */
    private void setWeekly2DImage(int totalWeeks) {
        int numberOfWeeks = totalWeeks;
        // The drawable name is built from the week: 0 counts as 1, weeks 1 to 9 get a leading zero
        // as in scan_images_2d07, 10 to 39 are used as they are, and 40 and above or negatives
        // keep scan_images_2d39. getIdentifier then resolves the name, giving 0 if no drawable
        // matches.
        String weeklyImageName = "scan_images_2d39";
        if (numberOfWeeks == 0) {
            numberOfWeeks += 1;
        }
        if (numberOfWeeks > 0 && numberOfWeeks < 10) {
            weeklyImageName = "scan_images_2d0" + numberOfWeeks;
        } else if (numberOfWeeks > 9 && numberOfWeeks < 40) {
            weeklyImageName = "scan_images_2d" + numberOfWeeks;
        }
        int imageid = getResources().getIdentifier(weeklyImageName, "drawable",
                getActivity().getPackageName());

        imageLoader.displayImage(getString(R.string.drawable_resource_prefix)
                + imageid, mWeekImageCard, imageOptions);
    }

    /**
     * Gets user relation message based on weeks and days.
     *
     * @param weeks
     * @param dayss
     * @return user greeting message
     */
    public String getUserMessage(int weeks, int dayss) {
        // Builds the typed greeting from the user's name, a localized relation word, and the weeks
        // plus the days beyond whole weeks, choosing among format strings by whether each count is
        // zero, one or more.
        String name = "";
        String relation = "";
        String str = "";

        // User registered?
        if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
            // For LoginType 4 name and relation come from preferences; otherwise from the Parse
            // user, with the relation falling back to preferences when null and a non-empty gender
            // saved back to preferences.
            name = mAppPrefs.getAppPrefs().getString("First Name", "");
            relation = mAppPrefs.getAppPrefs().getString("Relation with baby",
                    "");
        } else if (currentUser != null) {
            relation = PregnancyAppUtils.updateUserRelation(currentUser);
            if (relation == null) {
                relation = mAppPrefs.getAppPrefs().getString(
                        "Relation with baby", "");
            }

            name = currentUser.getString("firstName");
            String strBabyGender = PregnancyAppUtils
                    .updateBabyGenderAndRelation(currentUser);
            if (strBabyGender != null && strBabyGender.length() > 0) {
                mAppPrefs.getAppPrefs().edit()
                        .putString("Gender of baby", strBabyGender).commit();
            }
        }

        // A non-empty name gets a leading space so the format strings can place it straight after
        // a word; Russian locales also add an exclamation mark, and an empty or null name becomes
        // the empty string.
        if (name != null && name.length() > 0) {
            name = " " + name;
        }

        relation = getRelation(relation);
        // Only days beyond whole weeks are used, so 17 days gives 3.
        int days = dayss % 7;

        if (name == null || name.trim().length() <= 0) {
            name = "";
        } else if (Locale.getDefault().getLanguage().toLowerCase().startsWith("ru")) {
            name = name + "!";
        }

        // Zero weeks and zero days reuses the singular-day string with "0"; zero weeks with days
        // picks singular or plural days; weeks with days picks one of four singular and plural
        // pairings; the last case, which covers whole weeks with no spare days, picks singular or
        // plural weeks. For example, 12 weeks and 3 days uses user_msg_weeks_days_both_plural with
        // name, relation, "12" and "3".
        if (weeks == 0 && days == 0) {

            Resources resources = getResources();
            str = (resources.getString(R.string.user_msg_weeks_0days_single, new Object[]{
                    name, relation, days + ""}));

        } else if (weeks == 0 && days >= 1) {

            if (days == 1) {
                Resources resources = getResources();
                String text = (resources.getString(R.string.user_msg_weeks_0days_single,
                        name, relation, days + ""));
                str = text;
            } else {
                String text = (getResources().getString(R.string.user_msg_weeks_0days, name, relation, days + ""));
                str = text;
            }

        } else if (weeks >= 1 && days >= 1) {

            if (weeks == 1 && days == 1) {
                String text = (getResources().getString(R.string.user_msg_weeks_single_days_single,
                        name, relation, weeks + "", days + ""));
                str = text;
            } else if (weeks > 1 && days == 1) {
                Resources resources = getResources();
                String text = (resources.getString(R.string.user_msg_weeks_plural_days_single,
                        name, relation, weeks + "", days + ""));
                str = text;
            } else if (weeks == 1 && days > 1) {
                String text = (getResources().getString(R.string.user_msg_weeks_single_days_plural,
                        name, relation, weeks + "", days + ""));
                str = text;
            } else {
                Resources resources = getResources();
                String text = (resources.getString(R.string.user_msg_weeks_days_both_plural,
                        name, relation, weeks + "", days + ""));
                str = text;
            }
        } else {

            if (weeks == 1) {
                String text = (getResources().getString(R.string.user_msg_weeks_single,
                        name, relation, weeks + ""));
                str = text;
            } else {
                String text = (getResources().getString(R.string.user_msg_weeks_plural,
                        name, relation, weeks + ""));
                str = text;
            }
        }
        return str;
    }

    public String getRelation(String relation) {
        // Lowercases with the default locale and maps father, grandparent, sibling, partner and
        // friend to their localized strings; any other value, including an empty one, yields the
        // mother string. Callers must pass a non-null relation, since toLowerCase is called on it
        // directly.
        String str = "";
        switch (relation.toLowerCase(Locale.getDefault())) {
            case "father": {
                str = getResources().getString(R.string.relation_father);
            }
            break;

            case "grandparent": {
                str = getResources().getString(R.string.relation_grandparent);
            }
            break;
            case "sibling": {
                str = getResources().getString(R.string.relation_sibling);
            }
            break;
            case "partner": {
                str = getResources().getString(R.string.relation_partner);
            }
            break;
            case "friend": {
                str = getResources().getString(R.string.relation_friend);
            }
            break;
            default: {
                str = getResources().getString(R.string.relation_mother);
            }
        }

        return str;
    }

    /**
     * Returns the remaining weeks until delivery.
     */
    public int getWeekLeftForDelivery() {
        // Reads the weeks left from the saved due date, with the current time in seconds as
        // fallback, and returns that count plus one whatever the Show week setting;
        // configureDueDateRow fills its whole-week strings with this value.
        String showWeek = mAppPrefs.getAppPrefs().getString("Show week", "");
        String currentTime = "" + System.currentTimeMillis() / 1000;
        int remainWeeks = PregnancyAppUtils.remainWeeks(mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
        int weeksLeft;
        if (showWeek.equals("Current")) {
            weeksLeft = remainWeeks + 1;
        } else {
            weeksLeft = remainWeeks + 1;
        }
        return weeksLeft;
    }

    /**
     * Opens the given url in an external viewer.
     */
    public void gotoContainerScreen(String url, String title) {
        // The title argument is not used; the URL goes to any app that can view it, and
        // startActivity throws ActivityNotFoundException if none can.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares information through various sources
     */
    public void shareData() {
        try {
            // The message is built as HTML so that <br/> puts the link on its own line;
            // Html.fromHtml turns it into styled text for the plain-text send intent, and any
            // failure, such as no app accepting the intent, is only printed.
            StringBuilder text1 = new StringBuilder();
            text1.append(getResources().getString(
                    R.string.share_information_text));
            String url = "https://tinyurl.com/example";
            text1.append("<br/>").append(url);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text1.toString()));

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Displays the tell a friend dialog.
     */
    public void displayTellFriendPopUp() {
        // Reuses the shared popup layout: hides its message and ad views, shows the two
        // tell-a-friend texts, and wires the cancel button to dismiss and the second button to
        // shareData followed by dismiss.
        final Dialog dialog = new Dialog(getActivity());

        mDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.tell_friend_popup, null);
        dialog.setContentView(mDialogView);
        dialog.setCancelable(true);
        // The window fills the screen and gets a transparent background, so only the layout's own
        // drawing is visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView title = dialog.findViewById(R.id.popup_title);
        title.setText(getResources().getString(R.string.tell_a_friend_title));
        title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        dialog.findViewById(R.id.popup_message).setVisibility(View.GONE);
        dialog.findViewById(R.id.popup_ad).setVisibility(View.GONE);
        TextView firstText = dialog.findViewById(R.id.tell_friend_text1);
        firstText.setVisibility(View.VISIBLE);
        firstText.setTypeface(tfLight);
        TextView secondText = dialog.findViewById(R.id.tell_friend_text2);
        secondText.setVisibility(View.VISIBLE);
        secondText.setTypeface(tfLight);
        mMayBeLater = mDialogView.findViewById(R.id.cancle_bonus);
        mMayBeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        Button shareButton = mDialogView.findViewById(R.id.takepicture_bonus);
        shareButton.setText(getResources().getString(R.string.tell_a_friend_button));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                shareData();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Display baby name genius dialog.
     * Shown once each at weeks 26, 30 and 34.
     */
    @SuppressWarnings("deprecation")
    public void showBabyNameGeniusDialog() {
        // The dialog is built on every call but shown only when the completed week is exactly 26,
        // 30 or 34 and that week's flag is still false; showing it sets the flag, so each of the
        // three weeks shows it at most once.
        String currentTime = "" + System.currentTimeMillis() / 1000;
        int totalWeeks = PregnancyAppUtils.pastWeeks(""
                + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));

        final Dialog dialog = new Dialog(getActivity());

        mDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.download_business_ad_popup, null);
        dialog.setContentView(mDialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final TextView title = dialog.findViewById(R.id.popup_title);
        title.setTypeface(tfLight);
        title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        Boolean isWeek26Shown = mAppPrefs.getAppPrefs().getBoolean("week26",
                false);
        Boolean isWeek30Shown = mAppPrefs.getAppPrefs().getBoolean("week30",
                false);
        Boolean isWeek34Shown = mAppPrefs.getAppPrefs().getBoolean("week34",
                false);

        if (totalWeeks == 26
                && isWeek26Shown.booleanValue() != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week26", true).commit();
        }

        if (totalWeeks == 30
                && isWeek30Shown.booleanValue() != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week30", true).commit();
        }

        if (totalWeeks == 34
                && isWeek34Shown.booleanValue() != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week34", true).commit();
        }
        // The buttons are wired after show is called; clicks are delivered later on the same main
        // thread, so the listeners are in place before any tap.
        mMayBeLater = mDialogView.findViewById(R.id.cancle_bonus);
        mMayBeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        mBabyPlusAppBtn = mDialogView.findViewById(R.id.takepicture_bonus);
        mBabyPlusAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The accept button only records an analytics event and closes the dialog.
                AnalyticsManager.sendEvent("BABY+ Popup", "Click", "BABY+ app", (String) null);

                dialog.dismiss();
            }
        });
    }

    /**
     * Displays baby plus dialog.
     * Shown once each at weeks 35, 37 and 39.
     */
    @SuppressWarnings("deprecation")
    public void showBabyPlusDialog() {
        String currentTime = "" + System.currentTimeMillis() / 1000;
        int totalWeeks = PregnancyAppUtils.pastWeeks(""
                + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));

        final Dialog dialog = new Dialog(getActivity());

        mDialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.download_popup, null);
        dialog.setContentView(mDialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView title = dialog.findViewById(R.id.popup_title);
        title.setTypeface(tfLight, Typeface.BOLD);
        title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // Each plus sign in the layout's title is wrapped in braces before the text and the green
        // colour are passed to spanBlurredScreenIAPText, whose result becomes the title.
        title.setText(PregnancyAppUtils.spanBlurredScreenIAPText("",
                title.getText().toString().replace("+", "{+}"), getResources().getColor(R.color.green)));

        Boolean isWeek35Shown = mAppPrefs.getAppPrefs().getBoolean("week35",
                false);
        Boolean isWeek37Shown = mAppPrefs.getAppPrefs().getBoolean("week37",
                false);
        Boolean isWeek39Shown = mAppPrefs.getAppPrefs().getBoolean("week39",
                false);

        // Follows the same once-per-week rule as the name dialog, for weeks 35, 37 and 39 with
        // their own flags.
        if (totalWeeks == 35
                && isWeek35Shown != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week35", true).commit();
        }

        if (totalWeeks == 37
                && isWeek37Shown != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week37", true).commit();
        }

        if (totalWeeks == 39
                && isWeek39Shown != true) {
            dialog.show();
            mAppPrefs.getAppPrefs().edit().putBoolean("week39", true).commit();
        }

        mMayBeLater = mDialogView.findViewById(R.id.cancle_bonus);
        mMayBeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Decline and accept each send their own analytics event before dismissing.
                AnalyticsManager.sendEvent("Popup", "Decline", "Baby+ app", (String) null);
                dialog.dismiss();
            }
        });
        mBabyPlusAppBtn = mDialogView.findViewById(R.id.takepicture_bonus);
        mBabyPlusAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AnalyticsManager.sendEvent("Popup", "Accept", "Baby+App", (String) null);

                dialog.dismiss();
            }
        });
    }

    /**
     * Displays alert dailog.
     *
     * @param title
     * @param message
     * @param btnCapation
     */
    private void displayAlertDialog(String title, String message, String btnCapation) {

        // Only the positive button acts, opening the due-date settings; any IllegalStateException
        // from that call is printed and the dialog simply closes.
        AlertDialogStub.getAlertDialog(getActivity(), title, message,
                btnCapation, new AlertDialogStub.Listener() {
                    @Override
                    public void onDisable() {

                    }

                    @Override
                    public void onEnable() {

                    }

                    @Override
                    public void onPositiveBtnClick() {
                        try {
                            openDueDateSettingScreen();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegativeBtnClick() {

                    }
                });
        AlertDialogStub.show();
    }

    public void openDueDateSettingScreen() {
        // Casts the host to LandingScreenPhoneActivity, so this fragment must be hosted by that
        // activity; the same call serves rows tapped without a due date.
        LandingScreenPhoneActivity activity = (LandingScreenPhoneActivity) getActivity();
        activity.goToDueDateFragment();
    }

    @Override
    public void onPause() {
        super.onPause();

        // A running blog task is cancelled whenever the screen pauses; initFeedsDate creates a
        // fresh one when a new fetch is due.
        if (dailyBlogAsyncTask != null && !dailyBlogAsyncTask.isCancelled()) {
            dailyBlogAsyncTask.cancel(true);
        }

        if (mAppPrefs != null) {
            // The week-specific dialogs are checked on pause with the completed week; each dialog
            // method keeps its own once-only flags, so repeated pauses in the same week do not
            // show it again.
            int totalWeeks = PregnancyAppUtils.pastWeeks(""
                    + mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
            if (totalWeeks == 26 || totalWeeks == 30|| totalWeeks == 34) {
                showBabyNameGeniusDialog();
            }

            // Shown only on Android 4.4 and later
            if ((totalWeeks == 35 || totalWeeks == 37|| totalWeeks == 39) && Build.VERSION.SDK_INT >= 19) {
                showBabyPlusDialog();
            }
        }

    }

    void handleTopUnlockButtonClick() {
        // Before purchase a network check gates the upgrade screen and shows an alert when
        // offline; after purchase the tap opens the tell-a-friend popup from PregnancyAppUtils
        // rather than this fragment's own popup.
        if (!PregnancyAppUtils.isAppPurchased()) {
            boolean isNetworkAvailable = PregnancyAppDelegate.isNetworkAvailable(getActivity());
            if (!isNetworkAvailable) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                displayPurchaseDialog();
            }
        } else {
            PregnancyAppUtils.displayTellFriendPopUp(getActivity());
        }
    }

    /**
     * Opens the upgrade screen.
     */
    @SuppressWarnings("deprecation")
    private void displayPurchaseDialog() {
        Intent purchase = new Intent(getActivity(), UpgradeScreen.class);
        // The extras name the unlock icon as the source for UpgradeScreen, and the static
        // isDbBackupNeeded flag on LandingScreenPhoneActivity is cleared after starting it.
        purchase.putExtra("calling-activity", "");
        purchase.putExtra("IAPSource", "Unlock Icon");
        startActivity(purchase);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
    }

    void handleFifthRowLayoutClick() {
        // Needs a due date, otherwise the due-date settings open. It selects tab 2, then on
        // tablets replaces the content with BabyScreenTab after setting its static flag to 0, and
        // on phones with DailyInfoContainerScreen tagged Daily and given Today as its source.
        if (isDueDate.equals("Yes")) {

            try {
                LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(
                        2);
                if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                    BabyScreenTab.changeFlagStatus(0);
                    BabyScreenTab babyTab = new BabyScreenTab();
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.frameLayout, babyTab);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    DailyInfoContainerScreen dailyContainerScreen = new DailyInfoContainerScreen();
                    Bundle bundle = new Bundle();
                    bundle.putString("Source", "Today");
                    dailyContainerScreen.setArguments(bundle);
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction updateContainer = manager
                            .beginTransaction();
                    updateContainer.replace(R.id.frameLayout,
                            dailyContainerScreen, "Daily");
                    updateContainer.addToBackStack("Daily");
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state, at the cost of that change not being restored.
                    updateContainer.commitAllowingStateLoss();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            openDueDateSettingScreen();
        }
    }

    void handleSixthRowLayoutClick() {
        // Same due-date gate as the daily row; tablets get BabyScreenTab with flag 1 and the
        // WEEK_TAB argument, phones WeeklyInfoContainerScreen tagged Weekly. The tab switch here
        // happens before the try, so it stays even if the transaction throws.
        if (isDueDate.equals("Yes")) {

            LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(2);
            try {
                if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                    BabyScreenTab.changeFlagStatus(1);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("WEEK_TAB", true);
                    BabyScreenTab babyTab = new BabyScreenTab();
                    babyTab.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.frameLayout, babyTab);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    WeeklyInfoContainerScreen weeklyContainerScreen = new WeeklyInfoContainerScreen();
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction updateContainer = manager
                            .beginTransaction();
                    updateContainer.replace(R.id.frameLayout,
                            weeklyContainerScreen, "Weekly");
                    updateContainer.addToBackStack("Weekly");
                    updateContainer.commit();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            openDueDateSettingScreen();
        }
    }

    void handleTenthRowLayoutClick() {
        // Always available: selects tab 3 and opens MeScreenTab with flag 4 on tablets or the
        // appointments list on phones.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(3);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                MeScreenTab.changeFlagStatus(4);
                MeScreenTab me = new MeScreenTab();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, me, "me");
                transaction.addToBackStack("me");
                transaction.commit();
            } else {
                MyAppointmentsListScreen appointmentsList = new MyAppointmentsListScreen();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, appointmentsList);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleTwelthRowLayoutClick() {
        // Opens the belly pictures under tab 3: MeScreenTab with flag 2 on tablets,
        // MyBellyImageContainer on phones.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(3);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                MeScreenTab.changeFlagStatus(2);
                MeScreenTab me = new MeScreenTab();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, me);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                MyBellyImageContainer bellyImageContainer = new MyBellyImageContainer();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, bellyImageContainer);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleNinthRowLayoutClick() {
        // The weight row needs a due date; with the flag at Reset an alert explains this and its
        // OK button leads to the due-date settings. Otherwise tab 3 is selected and tablets get
        // MeScreenTab with flag 1, phones MyWeightScreen.
        if (isDueDate.equals("Reset")) {
            displayAlertDialog(getResources().getString(
                    R.string.update_due_date_msg_title), getResources()
                    .getString(R.string.update_due_date_msg), getResources()
                    .getString(R.string.ok));
        } else {
            LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(3);
            try {
                if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                    MeScreenTab.changeFlagStatus(1);
                    MeScreenTab me = new MeScreenTab();
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.frameLayout, me);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    LandingScreenPhoneActivity.tabHost.getTabWidget()
                            .setCurrentTab(3);
                    MyWeightScreen weight = new MyWeightScreen();
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.frameLayout, weight);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    void handleEleventhRowLayoutClick() {
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(3);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                MeScreenTab.changeFlagStatus(5);
                MeScreenTab me = new MeScreenTab();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, me);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                ToDoListScreen toDoList = new ToDoListScreen();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, toDoList);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleEighthRowLayoutClick() {
        // Opens the size guide under tab 2: BabyScreenTab with flag 3 and SIZE_GUIDE_TAB on
        // tablets, SizeGuideScreen on phones.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(2);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                BabyScreenTab.changeFlagStatus(3);
                Bundle bundle = new Bundle();
                bundle.putBoolean("SIZE_GUIDE_TAB", true);
                BabyScreenTab babyTab = new BabyScreenTab();
                babyTab.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, babyTab);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                SizeGuideScreen sizeguide = new SizeGuideScreen();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, sizeguide);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleSeventhRowLayoutClick() {
        // Opens weekly images under tab 2; both paths pass fromToday, and tablets also pass
        // IMAGE_TAB with flag 2.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(2);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                BabyScreenTab.changeFlagStatus(2);
                Bundle bundle = new Bundle();
                bundle.putBoolean("IMAGE_TAB", true);
                bundle.putBoolean("fromToday", true);
                BabyScreenTab babyTab = new BabyScreenTab();
                babyTab.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, babyTab);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromToday", true);

                WeeklyImagesContainerScreen weeklyImagesContainerScreen = new WeeklyImagesContainerScreen();
                weeklyImagesContainerScreen.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout,
                        weeklyImagesContainerScreen);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleThirteenthRowLayoutClick() {
        // Opens baby names under tab 4: MoreScreenTab with flag 2 on tablets, BabyNamesScreen with
        // isFromToday on phones.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(4);
        try {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                MoreScreenTab.changeFlagStatus(2);
                MoreScreenTab moreTab = new MoreScreenTab();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, moreTab);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                BabyNamesScreen bNS = new BabyNamesScreen();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromToday", true);
                bNS.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frameLayout, bNS);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void handleThirdRowLayoutClick() {
        // Opens the daily blog under tab 2: tablets hand BabyScreenTab a DailyInfo argument
        // through replaceFragment, phones open ContentViewScreen with a heading and a blog URL.
        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(2);
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            BabyScreenTab.changeFlagStatus(0);
            Bundle bundle = new Bundle();
            bundle.putBoolean("DailyInfo", true);
            BabyScreenTab tabScreen = new BabyScreenTab();
            replaceFragment(getFragmentManager(), tabScreen, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Heading", getActivity().getResources().getString(R.string.daily_development));
            // pastweeksStr holds the day count from pastWeeksDays, or 0 if that call throws; the
            // DueDate fallback here is the current time in milliseconds.
            int pastweeksStr = 0;
            try {
                pastweeksStr = PregnancyAppUtils.pastWeeksDays(""
                        + mAppPrefs.getAppPrefs().getString("DueDate",
                        "" + System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int pastWeek = pastweeksStr;
            if (pastWeek >= 0) {
                // Days under 22 or over 294, a reset flag or an empty due date use the general
                // blog URL at index 2; otherwise the URL at index 1 gets the day and a slash
                // appended, so day 150 ends in "150/". Day 0 lands in the first case, and a
                // negative count puts no Url in the bundle at all.
                if (pastWeek < 22
                        || pastWeek > 294
                        || mAppPrefs.getAppPrefs().getString("isDueDate", "")
                        .equalsIgnoreCase("RESET")
                        || mAppPrefs.getAppPrefs().getString("DueDate", "").length() == 0) {
                    String url = PregnancyAppUtils
                            .getDailyBlogUrl().get(2);
                    bundle.putString("Url", url);
                } else if (pastWeek > 0) {
                    String url = PregnancyAppUtils
                            .getDailyBlogUrl().get(1) + pastWeek + "/";
                    bundle.putString("Url", url);
                }
            }
            ContentViewScreen dailyInfoScreen = new ContentViewScreen();
            dailyInfoScreen.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.frameLayout, dailyInfoScreen);
            transaction.addToBackStack(null);
            // Committed allowing state loss, like the phone daily-row transaction.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * This method will be called when item in the list is selected.
     *
     * @param adapterView
     *            Adapter view of the list.
     * @param view
     *            the view of the list item.
     * @param position
     *            position of the list item.
     * @param id
     *            id of the list item.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Takes the tapped entry's file name before clearing lstInfo, the web view and the
        // progress image, then asks the host PregnancyActivity to set up its help view with this
        // fragment before startWebView loads the file.
        Info i = (Info) lstInfo.get(position);
        String htmlFileName = i.getFileName();

        mMainWebView = null;
        progressDialog = null;
        lstInfo = null;

        PregnancyActivity act = (PregnancyActivity) getActivity();
        act.initHelpView(TodayScreen.this);
        startWebView(htmlFileName);
    }

    /**
     * Start webview to show selected help section.
     *
     * @param htmlFileName
     *            Name of the file to show in webview.
     */
    private void startWebView(String htmlFileName) {
        // The path is the locale folder from getFolderAccordingToDeviceLocale followed by the file
        // name, loaded with JavaScript enabled; the client's page-finished callback does nothing.
        String fileName = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
                + htmlFileName;
        mMainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        mMainWebView.getSettings().setJavaScriptEnabled(true);
        mMainWebView.loadUrl(fileName);
    }

    @Override
    public void onClick(View v) {
        // A click is accepted only when more than CONST_LAST_CLICK_TIME has passed on the
        // elapsed-realtime clock since the last accepted one, which drops double taps; that clock
        // is unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();
            switch (v.getId()) {

                // Both blog cards, the third row and the daily header all open the daily blog.
                case R.id.today_other_language:
                case R.id.todayscreen_thirdrowlayout:
                case R.id.todayscreen_header:
                case R.id.today_local_language:
                    handleThirdRowLayoutClick();
                    break;
                // Both video cards start the advert video activity for a result, which comes back
                // through onActivityResult.
                case R.id.non_german_cardview:
                case R.id.femibion_video_cardview: {
                    Intent dailyAdvertIntent = new Intent(getActivity(), DailyAdvertVideoActivity.class);
                    dailyAdvertIntent.putExtra("isFromToday", "true");
                    dailyAdvertIntent.putExtra("AnalyticsSource", "Today");
                    startActivityForResult(dailyAdvertIntent, 123);

                }
                break;

                case R.id.today_header_relativelayout: {
                    // The analytics event carries the premium texts actually shown, then
                    // UpgradeScreen opens with Today as its source.
                    AnalyticsManager.sendEvent("Today", "Upgrade", null, getGoPremiumRemoteConfigOptions());
                    Intent upgradeIntent = new Intent();
                    upgradeIntent.setClassName(getActivity(), UpgradeScreen.class.getName());
                    upgradeIntent.putExtra("calling-activity", "");
                    upgradeIntent.putExtra("IAPSource", "Today");
                    startActivity(upgradeIntent);
                }
                break;

                case R.id.todayscreen_fourthrowlayout:
                    openDueDateSettingScreen();
                    break;

                case R.id.todayscreen_fifthrowlayout:
                    handleFifthRowLayoutClick();
                    break;
                case R.id.todayscreen_sixthrowlayout:
                    handleSixthRowLayoutClick();
                    break;
                case R.id.todayscreen_tenthrowlayout:
                    handleTenthRowLayoutClick();
                    break;
                case R.id.todayscreen_eleventhrowlayout:
                    handleEleventhRowLayoutClick();
                    break;
                case R.id.todayscreen_thirteenthrowlayout:
                    handleThirteenthRowLayoutClick();
                    break;
                // The profile row, the photo and the greeting text all open the account screen
                // through the host activity.
                case R.id.todayscreen_firstrowlayout:
                case R.id.photo_image:
                case R.id.typing_text:
                    LandingScreenPhoneActivity act = (LandingScreenPhoneActivity) getActivity();
                    act.goToMyAccount();
                    break;
                case R.id.top_unlock_btn:
                    handleTopUnlockButtonClick();
                    break;
                // The weekly image, size image, belly picture and weight graph each route to a
                // handler named by row number rather than by view.
                case R.id.weekly_week_imageview:
                    handleSeventhRowLayoutClick();
                    break;
                case R.id.baby_development_week_imageview:
                    handleEighthRowLayoutClick();
                    break;
                case R.id.belly_pic_day_valimg:
                    handleTwelthRowLayoutClick();
                    break;
                case R.id.belly2_pic_day_valimg:
                    handleNinthRowLayoutClick();
                    break;
                // The tag holds the FeedNotification stored by configureNewsfeedNotificationRow;
                // displayFeedNotification ignores a null tag.
                case R.id.feed_notification_layout: {
                    FeedNotification feedNotification = (FeedNotification) v.getTag();
                    displayFeedNotification(feedNotification);
                }
                break;
                default:
                    break;
            }
        }
    }

    Map getGoPremiumRemoteConfigOptions() {
        // Maps each remote config key to the text currently on screen, whether it came from remote
        // config or from the fallback resource.
        Map<String, String> map = new HashMap<String, String>();
        map.put("TodayGoPremiumMessage1", String.valueOf(mGoPremiumTitle.getText()));
        map.put("TodayGoPremiumMessage2", String.valueOf(mGoPremiumDesc.getText()));
        return map;
    }

    @Override
    public void onResume() {
        // Refreshes the whole screen on each return: analytics and tab selection, the click
        // debounce reset, login bookkeeping, the due date and every row through initDueDate, the
        // daily feed check, then the weight graph and the German video card.
        super.onResume();
        ((PregnancyActivity) getActivity()).setupRegularAnalyticsUpdater();
        AnalyticsManager.setScreen("Today");

        LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(0);
        // resetting last click time
        mLastClickTime = 0;

        checkLogin();

        initDueDate();

        initFeedsDate();

        currentTime = "" + System.currentTimeMillis() / 1000;

        // The graph uses the same weight window as configureWeightRow, formatted as yyyy-MM-dd for
        // the query.
        Date min = PregnancyAppUtils.minDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime))
                .getTime();

        Date max = PregnancyAppUtils.maxDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime))
                .getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String minDate = df.format(min);
        String maxDate = df.format(max);

        try {
            lineGraphArray = mPregDataManager.getAllWeightForLineGraph(minDate, maxDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With entries the graph container's background is removed, through setBackground from API
        // 16 and setBackgroundDrawable before it; without entries the surrounding layout gets a
        // badge instead.
        if (lineGraphArray.size() > 0) {

            if (Build.VERSION.SDK_INT >= 16) {
                mLineGraph.setBackground(null);
            } else {
                mLineGraph.setBackgroundDrawable(null);
            }

            // Drawing is posted so the container's width, height and y are read after layout; read
            // at once they could still be 0.
            mLineGraph.post(new Runnable() {

                @Override
                public void run() {
                    lineChartWidth = mLineGraph.getWidth();
                    lineChartHeight = mLineGraph.getHeight();
                    lineChartY = mLineGraph.getY();
                    drawLineChart(lineChartHeight, lineChartWidth, lineChartY);
                }
            });
        } else {
            PregnancyAppUtils.showBadgeWithNumber(getActivity(), mRelativeMonthImageAndWeightGraphView, 2, 1);
        }

        // German-language devices whose timezone name contains Central European get the video card
        // swap: once the video is marked watched mFemibionLayout moves into the non-German card
        // and the German card is hidden, before that it goes into the German card and the other is
        // hidden.
        if (isLanguageGerman && PregnancyAppUtils.getDeviceTimezone().contains("Central European")) {

            // Check if video is already watched
            boolean isFemibionVideoAlreadyWatched = mAppPrefs.getAppPrefs().getBoolean("femibion_video", false);

            if (isFemibionVideoAlreadyWatched) {
                manageViews(mGermanCardView, mNonGermanCardView, mFemibionLayout, mGermanCardView, mNonGermanCardView);
            } else {
                manageViews(mGermanCardView, mNonGermanCardView, mFemibionLayout, mNonGermanCardView, mGermanCardView);
            }
        }
    }

    private void manageViews(CardView germanCardView, CardView nonGermanCardView, View femibionLayout, CardView germanCardView2, CardView nonGermanCardView2) {
        // Empties the first two cards, then adds the shared layout to the fifth argument and shows
        // it, and hides the fourth. Emptying first matters because addView throws
        // IllegalStateException for a view that still has a parent, so the layout must sit in one
        // of the two emptied cards or have no parent; null cards are skipped.
        if (germanCardView != null) {
            germanCardView.removeAllViews();
        }
        if (nonGermanCardView != null) {
            nonGermanCardView.removeAllViews();
        }

        if (nonGermanCardView2 != null) {
            nonGermanCardView2.addView(femibionLayout);
            nonGermanCardView2.setVisibility(View.VISIBLE);
        }
        if (germanCardView2 != null) {
            germanCardView2.setVisibility(View.GONE);
        }

    }

    /*
     * Draw the line chart.
     */
    public void drawLineChart(int height, int width, float viewY) {

        // Sorting by timestamp string puts the points in time order before coordinates are
        // computed.
        Collections.sort(lineGraphArray, myWeightComparator);

        // Raises the max field to the heaviest weight; it is never lowered, so it keeps the
        // highest value drawn by this fragment instance and sets the top of the vertical scale.
        for (int i = 0; i < lineGraphArray.size(); i++) {
            float currentValue = Float.parseFloat(((MyWeight) lineGraphArray
                    .get(i)).getMyWeight());
            if (max < currentValue) {
                max = currentValue;
            }
        }

        LineGraph lineChart = new LineGraph();
        // Tablets get thinner lines and smaller points; getActivity is checked because this runs
        // from a posted runnable, after which the fragment may have been detached.
        if (getActivity() != null && LandingScreenPhoneActivity.isTablet(getActivity())) {
            lineChart.setStrokeWidth(3);
            lineChart.setPointRadius(4);
        } else {
            lineChart.setStrokeWidth(5);
            lineChart.setPointRadius(8);
        }

        lineChart.setStartColor(0xffcccccc);

        lineChart.setEndColor(0xffcccccc);

        lineChart.setIsGradientShade(true);

        ArrayList<Coordiantes> coordinates = new ArrayList<Coordiantes>();

        // The drawing area is shrunk by two point radii in each direction and the radius is passed
        // as the offset, so a point at either edge is drawn fully inside the view.
        coordinates = calculateCoordinates(lineChart.getPointRadius(), (height - (lineChart.getPointRadius() * 2)), (width - (lineChart.getPointRadius() * 2)), viewY);
        if (getActivity() != null) {
            // Each call adds a new DrawLineGraph child to the container; children from earlier
            // draws are not removed here.
            DrawLineGraph lineGraph = new DrawLineGraph(getActivity(), coordinates, lineChart);

            mLineGraph.addView(lineGraph);
        }
    }

    private ArrayList calculateCoordinates(int offSet, int height, int width, float viewY) {
        // Turns the sorted weights into line segments: x scales days since the weight window start
        // across the width, and y scales weight so the heaviest entry sits at the top.
        ArrayList<Coordiantes> coordinates = new ArrayList<Coordiantes>();

        Date minDate = PregnancyAppUtils.minDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime))
                .getTime();

        Date maxDate = PregnancyAppUtils.maxDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime))
                .getTime();

        double now = System.currentTimeMillis();
        // Whole days between window start and end set the horizontal scale: with width 600 and 300
        // days each day is 2 pixels, so running day 50 lands at x 100 plus the offset.
        int daysLeft = (int) ((maxDate.getTime() - minDate.getTime()) / (1000L * 60 * 60 * 24));
        double xPoint = (float) width / daysLeft;

        // Pixels per weight unit: with height 200 and max 80 each unit is 2.5 pixels, so a weight
        // of 60 sits (80 - 60) × 2.5 = 50 pixels below the top, plus viewY and the offset.
        double yPoint = (float) height / max;

        int x1 = (int) (getRunningDay(((MyWeight) lineGraphArray.get(0)).getmDate()) * xPoint + offSet);
        int y1 = (int) ((max - Float.parseFloat(((MyWeight) lineGraphArray.get(0))
                .getMyWeight())) * yPoint + viewY + offSet);

        // A single entry becomes a zero-length white segment so its point is still drawn.
        if (lineGraphArray.size() == 1) {
            Coordiantes coordiantes = new Coordiantes();
            coordiantes.setX1(x1);
            coordiantes.setY1(y1);
            coordiantes.setX2(x1);
            coordiantes.setY2(y1);
            coordiantes.setLineColor(Color.WHITE);
            coordiantes.setPointColor(Color.WHITE);
            coordinates.add(coordiantes);
        } else {
            if (lineGraphArray.size() > 1) {
                // Each segment runs from the previous end to the next entry, and its end becomes
                // the next start, so n entries give n - 1 chained segments.
                for (int i = 0; i < lineGraphArray.size() - 1; i++) {
                    Coordiantes coordiantes = new Coordiantes();
                    coordiantes.setX1(x1);
                    coordiantes.setY1(y1);
                    coordiantes.setX2(getRunningDay(((MyWeight) lineGraphArray.get(i + 1)).getmDate()) * xPoint + offSet);
                    coordiantes.setY2((max - Float.parseFloat(((MyWeight) lineGraphArray
                            .get(i + 1)).getMyWeight())) * yPoint + viewY + offSet);

                    coordiantes.setLineColor(Color.WHITE);
                    coordiantes.setPointColor(Color.WHITE);

                    coordinates.add(coordiantes);
                    x1 = coordiantes.getX2();
                    y1 = coordiantes.getY2();
                }
            }
        }

        // Close the shaded area: down to the baseline, back to the first point and up again
        Coordiantes coordiantes = new Coordiantes();
        coordiantes.setX1(x1);
        coordiantes.setY1(y1);
        coordiantes.setX2(x1);
        // The baseline is the bottom of the reduced drawing area: height plus viewY plus the
        // offset.
        coordiantes.setY2(height + viewY + offSet);
        coordiantes.setLineColor(Color.TRANSPARENT);
        coordiantes.setPointColor(Color.TRANSPARENT);
        coordinates.add(coordiantes);

        Coordiantes coordiantes2 = new Coordiantes();
        coordiantes2.setX1(coordiantes.getX2());
        coordiantes2.setY1(coordiantes.getY2());
        coordiantes2.setX2(getRunningDay(((MyWeight) lineGraphArray.get(0)).getmDate()) * xPoint + offSet);
        coordiantes2.setY2(coordiantes.getY2());
        coordiantes2.setLineColor(Color.TRANSPARENT);
        coordiantes2.setPointColor(Color.TRANSPARENT);
        coordinates.add(coordiantes2);

        Coordiantes coordiantes3 = new Coordiantes();
        coordiantes3.setX1(coordiantes2.getX2());
        coordiantes3.setY1(coordiantes2.getY2());
        coordiantes3.setX2(getRunningDay(((MyWeight) lineGraphArray.get(0)).getmDate()) * xPoint + offSet);
        coordiantes3.setY2((max - Float.parseFloat(((MyWeight) lineGraphArray
                .get(0)).getMyWeight())) * yPoint + viewY + offSet);
        coordiantes3.setLineColor(Color.TRANSPARENT);
        coordiantes3.setPointColor(Color.TRANSPARENT);
        coordinates.add(coordiantes3);

        return coordinates;
    }

    public String getUserCountry() {

        String strUserLocation = "";

        // Prefers the Parse user's location, falls back to the saved Location preference, then
        // trims and lowercases it; the result feeds HandleXML.buildKey, so it decides which stored
        // newsfeed entry is read or cleared.
        if (currentUser != null && currentUser.has("location")) {
            strUserLocation = currentUser.getString("location");
        } else {
            strUserLocation = mAppPrefs.getAppPrefs().getString("Location", "");
        }
        strUserLocation = strUserLocation.trim().toLowerCase();

        return strUserLocation;
    }

    private void configureNewsfeedNotificationRow(FeedNotification notification) {

        // Called with null, it looks up the JSON saved under the key built from the user country
        // and LOCALE and rebuilds it with Gson; an empty or missing value leaves the notification
        // null.
        if (notification == null) {
            String notificationJson = mAppPrefs.getAppPrefs()
                    .getString(HandleXML.buildKey(getUserCountry(),
                            mAppPrefs.getAppPrefs().getString("LOCALE", "en_US")), "");
            if (!notificationJson.equalsIgnoreCase("")) {
                notification = new Gson().fromJson(
                        notificationJson, FeedNotification.class);
            }
        }

        // LARGE notifications show the large layout with a preview image; every other type shows
        // the small layout with its background colour from parseRGBColor.
        if (notification != null) {
            mFeedNotificationParent.setVisibility(View.VISIBLE);
            mFeedNotificationParent.setTag(notification);
            if (notification.type == FeedNotification.Type.LARGE) {
                mNewsfeedLarge.setVisibility(View.VISIBLE);
                mNewsfeedSmall.setVisibility(View.GONE);
                mNewsfeedHeaderLarge.setText(notification.heading);
                mNewsfeedTextLarge.setText(notification.subHeading);
                imageLoader.displayImage(notification.previewImage, mNewsfeedImage);
            } else {
                mNewsfeedLarge.setVisibility(View.GONE);
                mNewsfeedSmall.setVisibility(View.VISIBLE);
                mNewsfeedSmall.setBackgroundColor(parseRGBColor(notification.color));
                mNewsfeedHeaderSmall.setText(notification.heading);
                mNewsfeedTextSmall.setText(notification.subHeading);
            }
        } else {
            // Without a notification the row is hidden and its parent invalidated so it redraws
            // without it.
            mFeedNotificationParent.setVisibility(View.GONE);
            ((ViewGroup) mFeedNotificationParent.getParent()).invalidate();
        }
    }

    void displayFeedNotification(FeedNotification notification) {
        if (notification != null) {
            // Only a notification with a non-empty destination needs the network; one that carries
            // its own text is rendered from the local template and goes ahead offline.
            if (!PregnancyAppDelegate.isNetworkAvailable() && notification.destination != null && !notification.destination.equalsIgnoreCase("")) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                try {
                    // Read template from file
                    File file = new File(PregnancyAppDelegate.getInstance().getExternalCacheDir() + "/Feeds" + "/template.html");
                    if (file.exists()) {
                        file.delete();
                    }

                    ((LandingScreenPhoneActivity) getActivity()).initFeedTemplate();

                    FileReader fr = new FileReader(file);
                    BufferedReader fileReader = new BufferedReader(fr);
                    String receiveStr = "";
                    String line;

                    // Lines are concatenated without their line breaks.
                    while ((line = fileReader.readLine()) != null) {
                        receiveStr += line;
                    }

                    ContentViewScreen contentViewScreen = new ContentViewScreen();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", notification.heading);
                    // Notification text replaces SEARCH_PARAM, the regular expression then strips
                    // every single backslash, and the result overwrites the file, which opens as a
                    // file URL; without text the destination URL is opened directly.
                    if (notification.notification != null && !notification.notification.equalsIgnoreCase("")) {
                        String fileString = receiveStr.replace(SEARCH_PARAM, notification.notification);
                        FileWriter writer = new FileWriter(file);
                        fileString = fileString.replaceAll("\\\\", "");
                        writer.write(fileString);
                        writer.close();
                        bundle.putString("Url", "file://" + file.getPath());
                    } else {
                        bundle.putString("Url", notification.destination);
                    }
                    bundle.putBoolean("isNewsFeedNotification", true);
                    contentViewScreen.setArguments(bundle);

                    //replacing with fragment
                    try {
                        FragmentTransaction transaction = getFragmentManager()
                                .beginTransaction();
                        transaction.replace(R.id.frameLayout,
                                contentViewScreen);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    Log.e("login activity", "File not found: " + e.toString());
                } catch (IOException e) {
                    Log.e("login activity", "Can not read file: " + e.toString());
                }
            }
        }
    }

    private int parseRGBColor(String rgbString) {
        // Parses "r,g,b" or "r.g.b" into a colour and keeps the built-in default components unless
        // the split yields exactly three parts: "200,10,30" and "200.10.30" both give rgb(200, 10,
        // 30), while "200;10;30" keeps the defaults. A part that is not an integer throws
        // NumberFormatException to the caller.
        int r = 0x2B;
        int g = 0x8C;
        int b = 0x9D;
        String[] parts;
        if (rgbString.contains(",")) {
            parts = rgbString.split(",");
        } else {
            parts = rgbString.split("\\.");
        }
        if (parts.length == 3) {
            r = Integer.parseInt(parts[0]);
            g = Integer.parseInt(parts[1]);
            b = Integer.parseInt(parts[2]);
        }
        return Color.rgb(r, g, b);
    }

    @SuppressWarnings("unchecked")
    private void setFavoriteBabyNames() {
        // Favourite names for each sex come from BabyNamesDao as plain strings.
        BabyNamesDao dao = new BabyNamesDao(getActivity());
        ArrayList<String> boyNames = dao.getFavoriteNamesOnly("boy");
        ArrayList<String> girlNames = dao.getFavoriteNamesOnly("girl");

        // With no favourites at all the boy title slot carries the empty-state text and the other
        // name views are cleared.
        if (boyNames.size() == 0 && girlNames.size() == 0) {
            mBabyNamesDesc.setVisibility(View.VISIBLE);
            mBabyBoyNames.setText("");
            mBabyGirlNames.setText("");
            String strNoNamesText = getResources().getString(
                    R.string.baby_names_desc);
            mBabyBoyNameTitle.setText(strNoNamesText);
            mBabyGirlNameTitle.setText("");
        } else {
            mBabyNamesDesc.setVisibility(View.GONE);
            String strBoysText = getResources().getString(
                    R.string.baby_boy_names_text);
            mBabyBoyNameTitle.setText(strBoysText);
            String strGirlsText = getResources().getString(
                    R.string.baby_girl_names_text);
            mBabyGirlNameTitle.setText(strGirlsText);
            // Each sex's title and list are shown only when that sex has at least one favourite.
            if (boyNames.size() == 0) {
                mBabyBoyNameTitle.setVisibility(View.GONE);
                mBabyBoyNames.setVisibility(View.GONE);
            } else {
                mBabyBoyNameTitle.setVisibility(View.VISIBLE);
                mBabyBoyNames.setVisibility(View.VISIBLE);
            }
            if (girlNames.size() == 0) {
                mBabyGirlNameTitle.setVisibility(View.GONE);
                mBabyGirlNames.setVisibility(View.GONE);
            } else {
                mBabyGirlNameTitle.setVisibility(View.VISIBLE);
                mBabyGirlNames.setVisibility(View.VISIBLE);
            }

            // At most four names of each kind are shown
            if (boyNames.size() > 0) {
                StringBuffer sb = new StringBuffer();

                // Up to four names are joined with line breaks, each capitalised word by word with
                // WordUtils, so "mary ann" becomes "Mary Ann"; the loop stops after the fourth
                // name.
                int count = 1;
                int size = boyNames.size();
                for (String s : boyNames) {
                    if (count == size) {
                        sb.append(String.format("%s", WordUtils
                                .capitalize(s)));
                    } else {
                        sb.append(String
                                .format("%s\n", WordUtils.capitalize(s)));
                    }
                    if (count == 4) {
                        break;
                    }
                    count++;
                }

                mBabyBoyNames.setText(sb.toString());
            } else {
                mBabyBoyNames.setText("");
            }

            if (girlNames.size() > 0) {
                StringBuffer sb = new StringBuffer();
                // Girl names follow the same four-name rule as boy names.
                int count = 1;
                int size = girlNames.size();
                for (String s : girlNames) {
                    if (count == size) {
                        sb.append(String.format("%s", WordUtils
                                .capitalize(s)));
                    } else {
                        sb.append(String
                                .format("%s\n", WordUtils.capitalize(s)));
                    }
                    if (count == 4) {
                        break;
                    }
                    count++;
                }
                mBabyGirlNames.setText(sb.toString());
            } else {
                mBabyGirlNames.setText("");
            }
        }
    }

    /**
     * Initialize news feeds.
     */
    @SuppressWarnings("deprecation")
    void initFeedsDate() {
        // The fetch runs at most once per calendar day, checked by comparing today's dd-MMM-yyyy
        // string with the saved date.
        String todayDate = new SimpleDateFormat("dd-MMM-yyyy")
                .format(Calendar.getInstance().getTime());

        if (!mAppPrefs.getAppPrefs().getString("Date of setting feed", "")
                .equals(todayDate)) {

            // set SettingBlog date as today date
            if (PregnancyAppDelegate
                    .isNetworkAvailable(getActivity())) {

                // Online, the date is saved before the fetch starts, the title shows the
                // getting-feeds text, any running task is cancelled, and a new task is created,
                // since an AsyncTask instance can run only once.
                mAppPrefs.getAppPrefs().edit()
                        .putString("Date of setting feed", todayDate)
                        .commit();
                mBlogTitle.setText(getString(R.string.GettingFeeds));
                if (dailyBlogAsyncTask != null && !dailyBlogAsyncTask.isCancelled()) {
                    dailyBlogAsyncTask.cancel(true);
                }

                dailyBlogAsyncTask = new DailyBlogAsyncTask(getActivity(), this);
                dailyBlogAsyncTask.execute("");
            } else {
                // Offline, the no-network text is shown and the saved notification for this
                // country and locale is blanked; the date is not saved, so a later resume the same
                // day tries again.
                mBlogTitle.setText(getResources().getString(
                        R.string.network_not_available));
                mAppPrefs.getAppPrefs().edit()
                        .putString(HandleXML.buildKey(getUserCountry(),
                                mAppPrefs.getAppPrefs().getString("LOCALE", "en_US")), "")
                        .commit();
            }
        }
    }

    @Override
    public void processFinish(HandleXML response, Bitmap feedImage, boolean isFromNotification) {
        // The result is ignored unless the fragment is still attached and not being removed, since
        // the views and getString need a live host.
        if (getActivity() != null && isAdded() && !isRemoving()) {
            // Title and image are read back from preferences rather than from the response or the
            // feedImage argument.
            mBlogTitle.setText(mAppPrefs.getAppPrefs().getString("feedTitle", getString(R.string.GettingFeeds)));
            ImageLoader.getInstance().displayImage(mAppPrefs.getAppPrefs().getString("Feed_Image", ""), mBlogImage);
            mBlogTitle.invalidate();

            // The notification for this user's country and locale is taken from the response, then
            // every newsfeed entry is written to preferences as JSON under its own key, the keys
            // configureNewsfeedNotificationRow reads when called with null.
            FeedNotification feedNotification = response.getNewsfeedData(getUserCountry(), mAppPrefs.getAppPrefs().getString("LOCALE", "en_US"));
            Gson gson = new Gson();
            HashMap data = response.getNewsfeedData();
            for (String key : (Set<String>) data.keySet()) {
                String notificationJson = gson.toJson(data.get(key));
                mAppPrefs.getAppPrefs().edit().putString(key, notificationJson).commit();
            }

            configureNewsfeedNotificationRow(feedNotification);
        }
    }

    void checkLogin() {
        // Is_First_Time is a one-shot marker: "0" does nothing, "1" records the anonymous signup
        // time for LoginType 4 or clears it otherwise, and any other value runs
        // checkFirstTimeDialog. The key is removed afterwards, so this runs once per setting of
        // the marker.
        if (mAppPrefs != null) {
            String isFirstTime = mAppPrefs.getAppPrefs().getString(
                    "Is_First_Time", null);

            if (isFirstTime != null) {
                if (!isFirstTime.equals("0")) {
                    if (isFirstTime.equals("1")) {
                        if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
                            mAppPrefs
                                    .getAppPrefs()
                                    .edit()
                                    .putString("Annonymous_signup_date",
                                            "" + System.currentTimeMillis())
                                    .commit();
                        } else {
                            mAppPrefs.getAppPrefs().edit()
                                    .putString("Annonymous_signup_date", "")
                                    .commit();
                        }
                    } else {
                        checkFirstTimeDialog();
                    }
                }
                mAppPrefs.getAppPrefs().edit().remove("Is_First_Time").commit();
            }
        }
    }

    private void checkFirstTimeDialog() {
        // An unset Show week defaults to Completed, and a true Dailog displayed flag is reset to
        // false.
        if (mAppPrefs.getAppPrefs().getString("Show week", "").length() == 0) {
            mAppPrefs.getAppPrefs().edit()
                    .putString("Show week", "Completed").commit();
        }

        Boolean isDialogDisplayed = mAppPrefs.getAppPrefs().getBoolean(
                "Dailog displayed", false);

        if (isDialogDisplayed) {
            mAppPrefs.getAppPrefs().edit().putBoolean("Dailog displayed", false)
                    .commit();
        }
    }

    public void setDailyBlogTitle() {
        // Starts a fetch only when the saved title is empty, still the getting-feeds placeholder,
        // or has no image, executing the task created in onCreateView, which can run only once.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        if (mAppPrefs.getAppPrefs().getString("feedTitle", "").length() == 0
                || mAppPrefs.getAppPrefs().getString("feedTitle", "").equalsIgnoreCase("Getting feeds...")
                || mAppPrefs.getAppPrefs().getString("Feed_Image", "").equals("")) {
            // set SettingBlog date as today date
            mAppPrefs.getAppPrefs().edit().putString("Date of setting feed", currentDateandTime).commit();
            // The date was saved before the network check, so even when offline initFeedsDate
            // skips its own fetch for the rest of that day.
            mBlogTitle.setText(getString(R.string.GettingFeeds));
            if (PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                dailyBlogAsyncTask.execute("");
            } else {
                mBlogTitle.setText(getResources().getString(R.string.network_not_available));
                mAppPrefs.getAppPrefs().edit()
                        .putString(HandleXML.buildKey(getUserCountry(),
                                mAppPrefs.getAppPrefs().getString("LOCALE", "en_US")), "").commit();
            }
        }
    }

    public boolean isAppSupportedLanguage() {
        // True only for Spanish, Portuguese, French and Russian default locales; setTexts uses it
        // so that only those languages get the other-language blog card.
        boolean isAppSupportedLanguage = false;
        boolean isSpanish = Locale.getDefault().getLanguage().equalsIgnoreCase("es");
        boolean isPortuguese = Locale.getDefault().getLanguage().equalsIgnoreCase("pt");
        boolean isFrench = Locale.getDefault().getLanguage().equalsIgnoreCase("fr");
        boolean isRussian = Locale.getDefault().getLanguage().equalsIgnoreCase("ru");
        if (isPortuguese || isFrench || isSpanish || isRussian) {
            isAppSupportedLanguage = true;
        }
        return isAppSupportedLanguage;
    }

}
