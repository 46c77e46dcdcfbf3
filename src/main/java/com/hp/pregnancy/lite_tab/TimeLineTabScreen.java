/*
 * Shows a pregnancy timeline as a horizontal RecyclerView of week drawables. Its heading names the
 * week in view and, unless the "isDueDate" preference is "Reset", that week's seven-day date
 * range. onCreateView loads the shared preferences, then the data manager, then builds the UI;
 * initUI works out the current week from the stored due date, scrolls the list to it and
 * recomputes the heading each time the scroll state changes. The info button and help-list clicks
 * borrow the host activity's web view and spinner to show locale-specific help pages. The file
 * also holds a BaseAdapter that decodes and scales week JPEGs from the app's file directory, and a
 * Gallery subclass that zeroes horizontal fling speed.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.SponsorshipProductScreenFragment;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimeLineTabScreen extends PregnancyFragment implements PregnancyAppConstants, OnClickListener, OnItemClickListener {
    /**
     * Set by initDBDetails; showHelpPopUp hands it to the host activity, so onCreateView must run
     * initDBDetails before the info button can be clicked.
     */
    private PregnancyAppDataManager mPregDataManager;
    PregnancyAppSharedPrefs mAppPrefs;

    private RelativeLayout mContainer, topLayout;
    TextView mHeadingTxt;
    private WebView mMainWebView;
    private ImageView mBackImg, progressDialog, mInfoBtn;
    private View view;
    private ListView helpListView;
    private Dialog helpDialog;
    private ArrayList lstInfo;
    private MyTimeLineGallery myGallery;
    private Typeface tfLight;
    private GalleryTimelineImageAdapter imageAdapter;
    /**
     * Screen height in pixels minus 180dp, set in initUI; GalleryTimelineImageAdapter divides it
     * by 2560 to get its bitmap scale factor.
     */
    int mContainerHeight;
    /**
     * Week derived from the due date and capped at 40 in initUI; it is both the first scroll
     * position and the week number written into the initial heading.
     */
    private int weekNumber;
    /**
     * 0 or 1 depending on the "Show week" preference; the scroll listener uses it to turn an
     * adapter position into a week number and a date lookup index.
     */
    int startWeek;
    private RecyclerView mRecyclerView;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Uses the activity as context, so it can only run while the fragment is attached.
     */
    private void initDBDetails() {
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
    }

    /**
     * Reads mAppPrefs and calls view.findViewById, so onCreateView must set both fields before
     * calling it.
     */
    private void initUI() {
        topLayout = (RelativeLayout) view.findViewById(R.id.top_layout_id);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mHeadingTxt = (TextView) view.findViewById(R.id.timeline_heading);
        mHeadingTxt.setTypeface(tfLight);
        mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mInfoBtn = (ImageView) view.findViewById(R.id.btn_info);
        mInfoBtn.setOnClickListener(this);
        mBackImg = (ImageView) view.findViewById(R.id.timeline_background);
        // Current time in seconds as a string, used only as the default when no "DueDate"
        // preference is stored.
        String date = System.currentTimeMillis() / 1000 + "";
        // Without a due date ("isDueDate" not "Yes") the timeline opens at week 0.
        if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")) {
            weekNumber = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", date));
        } else {
            weekNumber = 0;
        }
        // Caps the week so the initial scroll position and heading never go past week 40.
        if (weekNumber > 40) {
            weekNumber = 40;
        }
        mContainer = (RelativeLayout) view.findViewById(R.id.topRel);
        // 180dp converted to pixels for this screen's density; at density 2.0 this is 360 px, and
        // a 1920 px tall display then gives mContainerHeight 1560.
        int mPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point mPoint = new Point();
        mDisplay.getSize(mPoint);
        int height = mPoint.y;
        int width = mPoint.x;

        mContainerHeight = height - mPixel;

        // "Current" selects the alternate background and shifts every derived week number by one
        // in the scroll listener.
        if (mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")) {
            startWeek = 1;
            mBackImg.setImageResource(R.drawable.timeline_bg_en_);
        } else {
            startWeek = 0;
            mBackImg.setImageResource(R.drawable.timeline_bg_);
        }
        if (weekNumber > 41) {
            weekNumber = 41;
        }

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.timeline_recyclerview);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The list's own size does not change with its contents, so RecyclerView can skip
        // relayouts when items change.
        mRecyclerView.setHasFixedSize(true);

        // Adapter positions line up with week numbers here; the scroll listener applies its offset
        // only after the user scrolls.
        mLinearLayoutManager.scrollToPosition(weekNumber);
        // Sets the heading once for the starting week, since the scroll listener only fires after
        // a scroll state change.
        getCurrentWeekTimeLineDetails();
        // The heading is recomputed only when the scroll state changes, not on every scrolled
        // pixel; onScrolled just defers to the superclass.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                    // week shown is derived from the middle visible item
                    int pos = (mLinearLayoutManager.findFirstVisibleItemPosition() + mLinearLayoutManager.findLastVisibleItemPosition())/2;
                    // With five items visible from 5 to 9 the middle is 7; the shown week is then
                    // 5 when startWeek is 0, or 6 when it is 1. Whenever item 0 is still on screen
                    // the week is forced to 1.
                    if(mLinearLayoutManager.findFirstVisibleItemPosition()==0)
                        pos = 1;
                 else if (startWeek == 0)
                        pos = pos -2;
                 else
                        pos = pos - 1;
                    // "MMM dd" in the device's default locale gives a short month name and day,
                    // such as a three-letter month followed by two digits.
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    // A reset due date has no dates to show, so the heading keeps the week number
                    // and a second line holding only a space.
                    if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {
                        mHeadingTxt.setText(getResources().getString(R.string.week_title) + " " + pos + "\n " );
                    } else {
                        String date = System.currentTimeMillis() / 1000 + "";
                        // The date lookup subtracts startWeek again: with startWeek 1 and a shown
                        // week of 6, getWeekStartDate receives 5.
                        Calendar c = PregnancyAppUtils.getWeekStartDate(pos - startWeek, "" + mAppPrefs.getAppPrefs().getString("DueDate", date));
                        String startDate = simpleDateformat.format(c.getTime());
                        // Adding 6 days to the start date gives the last day of a seven-day week,
                        // so the range reads from the first day to the seventh.
                        c.add(Calendar.DATE, 6);
                        String endDate = simpleDateformat.format(c.getTime());

                        mHeadingTxt.setText(getResources().getString(R.string.week_title) + " " + pos + "\n" + startDate + " - " + endDate);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Setting the adapter last means the layout manager, the pending scroll position and the
        // listener are all in place before the first items are bound.
        RVAdapter rvAdapter = new RVAdapter(getContext(), startWeek);
        mRecyclerView.setAdapter(rvAdapter);
    }

    /**
     * Casts the host to PregnancyActivity, so it throws ClassCastException under any other
     * activity; the web view and spinner are read only after showHelpPopUp returns.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, TimeLineTabScreen.this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_timeline.html");
    }

    private void startWebView(String url) {
        // Prefixes the file name with the folder picked for the device locale, so the same help
        // file name resolves to a localized page.
        String strReportingUrl = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        // Captured as a final local so the anonymous WebViewClient can hide the spinner when the
        // page finishes.
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
            // Stops the spinner's rotation and removes it from layout once the page has loaded.
            public void onPageFinished(WebView view, String url) {
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            // Runs the host's rotate animation on the spinner and makes it visible while a page
            // loads.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            // Loading the URL in the same view and returning true keeps link navigation inside
            // this web view instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(strReportingUrl);
    }

    /**
     * Uses weekNumber directly, without the startWeek offset the scroll listener applies, so both
     * the heading's week and the date lookup use the unshifted week.
     */
    public void getCurrentWeekTimeLineDetails() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        String date = System.currentTimeMillis() / 1000 + "";
        // When no due date is stored, the current time in seconds is passed as the due date.
        Calendar c = PregnancyAppUtils.getWeekStartDate(weekNumber, "" + mAppPrefs.getAppPrefs().getString("DueDate", date));
        String startDate = simpleDateformat.format(c.getTime());
        c.add(Calendar.DATE, 6);
        String endDate = simpleDateformat.format(c.getTime());
        // The start and end dates are computed even on a reset due date, but that branch shows
        // only the week number.
        if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {
            mHeadingTxt.setText(getResources().getString(R.string.week_title) + " " + weekNumber + "\n ");
        } else {
            mHeadingTxt.setText(getResources().getString(R.string.week_title) + " " + weekNumber + "\n" + startDate + " - " + endDate);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the info button is handled; clicks on other views do nothing.
        if (view == mInfoBtn) {
            showHelpPopUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view must be stored before initUI, which looks up every widget through this
        // field.
        view = inflater.inflate(R.layout.timeline_screen_lite_tab, container, false);
        // Preferences are loaded before initUI, which reads several of them immediately.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        initDBDetails();
        initUI();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The promotion check runs when the fragment is destroyed, using the week computed from
        // the stored due date at that moment.
        if (PregnancyAppUtils.isFemibionPromotionActive()) {
            String date = System.currentTimeMillis() / 1000 + "";
            int week = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", date + ""));

            // Weeks 14 and 25 open the first dialog variant, and weeks 19 and 32 the second; every
            // other week opens nothing.
            if (week == 14 || week == 25) {
                // "advertWeek" defaults to 0, so the dialog opens unless the stored value already
                // equals this week.
                if (mAppPrefs.getAppPrefs().getInt("advertWeek", 0) != week) {
                    ((PregnancyActivity) getActivity()).displayFemibionDialog(PregnancyActivity.Femibion.FEMIBION_1, week);
                }
            } else if (week == 19 || week == 32) {
                if (mAppPrefs.getAppPrefs().getInt("advertWeek", 0) != week) {
                    ((PregnancyActivity) getActivity()).displayFemibionDialog(PregnancyActivity.Femibion.FEMIBION_2, week);
                }
            }
        }
    }

    /**
     * position indexes the host activity's lstInfo list and must lie within its bounds, or get
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        Info info = null;
        String fileName = null;

        info = ((PregnancyActivity) getActivity()).lstInfo.get(position);
        fileName = info.getFileName();

        // Local references to the previous help views are dropped before the host rebuilds its
        // help view for this fragment.
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        // Loads the chosen help file through the same locale-folder path as the info page.
        startWebView(fileName);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Timeline");
    }

    /**
     * Decodes an image file scaled down by a power-of-two sample size chosen from whichever side
     * differs more from its target size.
     */
    public Bitmap resizeBitMapImage(String filePath, int targetWidth,
                                    int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // BitmapFactory returns null here.
        options.inJustDecodeBounds = true;
        Bitmap bitMapImage = BitmapFactory.decodeFile(filePath, options);
        double sampleSize = 0;
        // Scales by height when the height mismatch is at least the width mismatch; equal
        // mismatches also pick height.
        Boolean scaleByHeight = Math.abs(options.outHeight - targetHeight) >= Math
                .abs(options.outWidth - targetWidth);
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            // Integer division followed by rounding down to a power of two: outHeight 2000 with
            // targetHeight 300 gives 6, log2(6) is about 2.58, floor 2, so sampleSize 4.
            sampleSize = scaleByHeight ? options.outHeight / targetHeight
                    : options.outWidth / targetWidth;
            sampleSize = (int) Math.pow(2d,
                    Math.floor(Math.log(sampleSize) / Math.log(2d)));
        }

        // The second pass decodes real pixels at the chosen sample size; BitmapFactory treats
        // values of 1 or less as no subsampling.
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];
        // Each decode that throws an Exception doubles the sample size and tries again; the loop
        // ends on the first call that returns.
        while (true) {
            try {
                options.inSampleSize = (int) sampleSize;
                bitMapImage = BitmapFactory.decodeFile(filePath, options);
                break;
            } catch (Exception ex) {
                try {
                    sampleSize = sampleSize * 2;
                } catch (Exception ex1) {
                }
            }
        }
        return bitMapImage;
    }

    /**
     * BaseAdapter for a Gallery that decodes week JPEGs from a locale folder under the app's file
     * directory and scales them to the container height.
     */
    public class GalleryTimelineImageAdapter extends BaseAdapter {

        private Bitmap mMeterBitmap;
        private Context mContext;
        private String[] arrayImg, arrayImgCurrent, arrayImgCompleted;
        private String folder;

        public GalleryTimelineImageAdapter(Context context, int startWeek) {
            arrayImgCompleted = new String[]{"time_00.jpg",
                    "time_01.jpg",
                    "time_02.jpg",
                    "time_03.jpg",
                    "time_04.jpg",
                    "time_05.jpg",
                    "time_06.jpg",
                    "time_07.jpg",
                    "time_08.jpg",
                    "time_09.jpg",
                    "time_10.jpg",
                    "time_11.jpg",
                    "time_12.jpg",
                    "time_13.jpg",
                    "time_14.jpg",
                    "time_15.jpg",
                    "time_16.jpg",
                    "time_17.jpg",
                    "time_18.jpg",
                    "time_19.jpg",
                    "time_20.jpg",
                    "time_21.jpg",
                    "time_22.jpg",
                    "time_23.jpg",
                    "time_24.jpg",
                    "time_25.jpg",
                    "time_26.jpg",
                    "time_27.jpg",
                    "time_28.jpg",
                    "time_29.jpg",
                    "time_30.jpg",
                    "time_31.jpg",
                    "time_32.jpg",
                    "time_33.jpg",
                    "time_34.jpg",
                    "time_35.jpg",
                    "time_36.jpg",
                    "time_37.jpg",
                    "time_38.jpg",
                    "time_39.jpg",
                    "time_40.jpg",
                    "time_41.jpg",
                    "time_42.jpg",
                    "time_43.jpg"};

            arrayImgCurrent = new String[]{
                    "time_01.jpg",
                    "time_02.jpg",
                    "time_03.jpg",
                    "time_04.jpg",
                    "time_05.jpg",
                    "time_06.jpg",
                    "time_07.jpg",
                    "time_08.jpg",
                    "time_09.jpg",
                    "time_10.jpg",
                    "time_11.jpg",
                    "time_12.jpg",
                    "time_13.jpg",
                    "time_14.jpg",
                    "time_15.jpg",
                    "time_16.jpg",
                    "time_17.jpg",
                    "time_18.jpg",
                    "time_19.jpg",
                    "time_20.jpg",
                    "time_21.jpg",
                    "time_22.jpg",
                    "time_23.jpg",
                    "time_24.jpg",
                    "time_25.jpg",
                    "time_26.jpg",
                    "time_27.jpg",
                    "time_28.jpg",
                    "time_29.jpg",
                    "time_30.jpg",
                    "time_31.jpg",
                    "time_32.jpg",
                    "time_33.jpg",
                    "time_34.jpg",
                    "time_35.jpg",
                    "time_36.jpg",
                    "time_37.jpg",
                    "time_38.jpg",
                    "time_39.jpg",
                    "time_40.jpg",
                    "time_41.jpg",
                    "time_42.jpg",
                    "time_43.jpg"};

            this.mContext = context;

            // The "LOCALE" preference defaults to "en_US"; an exact "en_US" or any unmatched
            // locale uses the EN folder, and the others match on language prefix.
            if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").equals("en_US")) {
                folder = "Timeline EN";
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("de")) {
                folder = "Timeline DE";
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("es")) {
                folder = "Timeline ES";
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("fr")) {
                folder = "Timeline FR";
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("pt")) {
                folder = "Timeline PT";
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
                folder = "Timeline RU";
            } else {
                folder = "Timeline EN";
            }

            if (startWeek == 0)
                this.arrayImg = arrayImgCurrent;
            else
                this.arrayImg = arrayImgCurrent;
        }

        public int getCount() {
            // Item count depends on the locale: 42 for "de" or "pt", 43 for "ru", 41 otherwise;
            // every count stays within the 43 entries of arrayImgCurrent.
            if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("de") || mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("pt")) {
                return 42;
            } else if (mAppPrefs.getAppPrefs().getString("LOCALE", "en_US").startsWith("ru")) {
                return 43;
            } else {
                return 41;
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new ImageView on each call, filling the Gallery height and stretching the
         * bitmap to fit on a white background.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView thumbImage = new ImageView(mContext);

            Gallery.LayoutParams params = new Gallery.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            thumbImage.setLayoutParams(params);
            thumbImage.setBackgroundColor(Color.WHITE);
            thumbImage.setScaleType(ScaleType.FIT_XY);

            // Scale is mContainerHeight / 2560, so a 1560 px container gives about 0.609; rotation
            // 0 means the bitmap is only resized.
            mMeterBitmap = loadBitmapAndResizeFromContext(mContext, PregnancyAppDelegate.getFileDirectory() + "/" + "" + "/" + folder + "/" + arrayImg[position], mContainerHeight / 2560.0f, 0);
            thumbImage.setImageDrawable(new BitmapDrawable(TimeLineTabScreen.this.getResources(), mMeterBitmap));
            return thumbImage;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Scales first and then rotates about the origin, with filtering, returning a new bitmap
         * and leaving b unchanged.
         */
        private Bitmap getResizeBitmap(Bitmap b, float scale, float rotation) {

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        }

        /**
         * Returns a bitmap whose width is roughly the source width times targetScale, or null if
         * any step throws.
         */
        public Bitmap loadBitmapAndResize(String path, float targetScale, float rotation) {
            Bitmap b;
            int q;

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);

                // Width 4000 with scale 0.25 gives d 1000; 2000 > 1000 halves once to q 2000, ss
                // 2; 1000 > 1000 fails, so w0 is 0.5.
                q = options.outWidth;
                int m = q;
                float d = m * targetScale;
                float ss = 1;
                // halve the width until it no longer exceeds twice the target
                while (q / 2 > d) {
                    q /= 2;
                    ss *= 2;
                }
                float w0 = d / q;
                options.inJustDecodeBounds = false;
                options.inDither = false;
                // ss only ever doubles from 1, so it is always a power of two, which BitmapFactory
                // uses as the subsampling step.
                options.inSampleSize = (int) ss;
                // Disabling density scaling keeps the decoded size at the file's pixel size
                // divided by the sample size, so w0 gives the right final width.
                options.inScaled = false;
                b = BitmapFactory.decodeFile(path, options);

                // The subsampled bitmap is released as soon as the scaled copy exists, so only one
                // large bitmap is kept.
                if (w0 != 1) {
                    Bitmap b1 = getResizeBitmap(b, w0, rotation);
                    b.recycle();
                    b = null;
                    System.gc();
                    return b1;
                }

                // Reached only when w0 is exactly 1, so a rotation is applied without any scaling.
                if (rotation != 0) {
                    Bitmap b1 = getResizeBitmap(b, w0, rotation);
                    b.recycle();
                    b = null;
                    System.gc();
                    return b1;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return b;
        }

        /**
         * Passes straight through to loadBitmapAndResize; the context is not used.
         */
        public Bitmap loadBitmapAndResizeFromContext(Context context, String path, float targetScale, float rotation) {
            Bitmap b;

            b = loadBitmapAndResize(path, targetScale, rotation);

            return b;
        }
    }

    public class MyTimeLineGallery extends Gallery {

        public MyTimeLineGallery(Context context) {
            super(context);
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // Only the horizontal speed is replaced with 0, so the Gallery gets no horizontal
            // momentum from a fling while the vertical speed is passed on unchanged.
            return super.onFling(e1, e2, 0, velocityY);
        }
    }

    /**
     * RecyclerView adapter that binds one timeline drawable per position and, while the promotion
     * runs, swaps two positions for tappable promotion icons.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.TimeLineViewHolder> {

        private Context mContext;
        private int[] arrayImg, arrayImgCurrent, arrayImgCompleted;
        private Rect centerRect;
        private final ImageLoader imageLoader;
        private final DisplayImageOptions imageOptions;

        /**
         * Both branches of the startWeek test pick arrayImgCurrent, which has 49 entries, so
         * getItemCount is 49 for either value.
         */
        public RVAdapter(Context context, int startWeek) {
            arrayImgCompleted = new int[]{R.drawable.time_line_00,R.drawable.time_line_00,R.drawable.time_line_00,R.drawable.time_line_start,
                    R.drawable.time_line_01,
                    R.drawable.time_line_02,
                    R.drawable.time_line_03,
                    R.drawable.time_line_04,
                    R.drawable.time_line_05,
                    R.drawable.time_line_06,
                    R.drawable.time_line_07,
                    R.drawable.time_line_08,
                    R.drawable.time_line_09,
                    R.drawable.time_line_12,
                    R.drawable.time_line_14,
                    R.drawable.time_line_15,
                    R.drawable.time_line_20,
                    R.drawable.time_line_25,
                    R.drawable.time_line_26,
                    R.drawable.time_line_27,
                    R.drawable.time_line_28,
                    R.drawable.time_line_29,
                    R.drawable.time_line_30,
                    R.drawable.time_line_31,
                    R.drawable.time_line_32,
                    R.drawable.time_line_33,
                    R.drawable.time_line_34,
                    R.drawable.time_line_35,
                    R.drawable.time_line_36,
                    R.drawable.time_line_37,
                    R.drawable.time_line_38,
                    R.drawable.time_line_39,
                    R.drawable.time_line_40,
                    R.drawable.time_line_42,
                    R.drawable.time_line_43,
                    R.drawable.time_line_44,
                    R.drawable.time_line_45,
                    R.drawable.time_line_46,
                    R.drawable.time_line_47,
                    R.drawable.time_line_48,
                    R.drawable.time_line_49,
                    R.drawable.time_line_50,
                    R.drawable.time_line_51,
                    R.drawable.time_line_52,
                    R.drawable.time_line_53,
                    R.drawable.time_line_54,
                    R.drawable.time_line_55,
                    R.drawable.time_line_nxt_await,
                    R.drawable.time_line_nxt_await};

            arrayImgCurrent = new int[]{R.drawable.time_line_00,
                    R.drawable.time_line_00,
                    R.drawable.time_line_00,
                    R.drawable.time_line_00,
                    R.drawable.time_line_01,
                    R.drawable.time_line_02,
                    R.drawable.time_line_03,
                    R.drawable.time_line_04,
                    R.drawable.time_line_05,
                    R.drawable.time_line_06,
                    R.drawable.time_line_07,
                    R.drawable.time_line_08,
                    R.drawable.time_line_09,
                    R.drawable.time_line_12,
                    R.drawable.time_line_14,
                    R.drawable.time_line_15,
                    R.drawable.time_line_20,
                    R.drawable.time_line_25,
                    R.drawable.time_line_26,
                    R.drawable.time_line_27,
                    R.drawable.time_line_28,
                    R.drawable.time_line_29,
                    R.drawable.time_line_30,
                    R.drawable.time_line_31,
                    R.drawable.time_line_32,
                    R.drawable.time_line_33,
                    R.drawable.time_line_34,
                    R.drawable.time_line_35,
                    R.drawable.time_line_36,
                    R.drawable.time_line_37,
                    R.drawable.time_line_38,
                    R.drawable.time_line_39,
                    R.drawable.time_line_40,
                    R.drawable.time_line_42,
                    R.drawable.time_line_43,
                    R.drawable.time_line_44,
                    R.drawable.time_line_45,
                    R.drawable.time_line_46,
                    R.drawable.time_line_47,
                    R.drawable.time_line_48,
                    R.drawable.time_line_49,
                    R.drawable.time_line_50,
                    R.drawable.time_line_51,
                    R.drawable.time_line_52,
                    R.drawable.time_line_53,
                    R.drawable.time_line_54,
                    R.drawable.time_line_55,
                    R.drawable.time_line_nxt_await,
                    R.drawable.time_line_nxt_await};

            this.mContext = context;

            if (startWeek == 0)
                this.arrayImg = arrayImgCurrent;
            else
                this.arrayImg = arrayImgCurrent;

            // The application object must be PregnancyAppDelegate, or this cast throws
            // ClassCastException.
            imageLoader = ((PregnancyAppDelegate) context.getApplicationContext()).getImageLoader();
            imageOptions = ((PregnancyAppDelegate) context.getApplicationContext()).getImageOptions();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public TimeLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_item, viewGroup, false);
            return new TimeLineViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TimeLineViewHolder timeLineViewHolder, int i) {
            // The array drawable is set first, so promotion positions fall back to it whenever the
            // promotion is inactive.
            timeLineViewHolder.timeLinePhoto.setImageResource(arrayImg[i]);

            // Positions 12 and 13, which otherwise show time_line_09 and time_line_12, become the
            // two promotion icons.
            if ((i == 12 || i == 13) && PregnancyAppUtils.isFemibionPromotionActive()) {
                timeLineViewHolder.timeLinePhoto.setImageResource(i == 12 ? R.drawable.icon_femibion_1 : R.drawable.icon_femibion_2);
                timeLineViewHolder.timeLinePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AnalyticsSource", "Timeline");
                        SponsorshipProductScreenFragment finalDueDate = new SponsorshipProductScreenFragment();
                        finalDueDate.setArguments(bundle);
                        // Replaces the full container with the sponsorship screen and adds it to
                        // the back stack, so Back returns to this timeline.
                        FragmentTransaction fragmentTransaction = TimeLineTabScreen.this.getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.full_container, finalDueDate);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each position has its own view type, so RecyclerView never reuses a holder across
            // positions and the promotion click listener stays on positions 12 and 13.
            return position;
        }

        @Override
        public int getItemCount() {
            return arrayImg.length;
        }

        public class TimeLineViewHolder extends RecyclerView.ViewHolder {
            View cv;
            ImageView timeLinePhoto,timeLinePhoto1,timeLinePhoto2;

            /**
             * Looks up three image views and a container, but onBindViewHolder writes only
             * timeLinePhoto.
             */
            TimeLineViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                timeLinePhoto = (ImageView) itemView.findViewById(R.id.timeline_img);
                timeLinePhoto1 = (ImageView) itemView.findViewById(R.id.timeline_img_1);
                timeLinePhoto2 = (ImageView) itemView.findViewById(R.id.timeline_img_2);
            }
        }
    }
}
