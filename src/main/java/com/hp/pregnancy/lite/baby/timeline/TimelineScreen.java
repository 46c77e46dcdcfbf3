/*
 * Shows the pregnancy timeline as a horizontal RecyclerView of weeks, opened at the user's current
 * week and headed by that week's number and date range. onCreate loads the shared prefs and image
 * loader, then initUI works out the week from the stored due date, picks a start offset and
 * background image from the "Show week" pref, and builds the list. TimelineScrollListener reads
 * this activity's package-private layout manager, startWeek, prefs and heading to rewrite the
 * heading when scrolling settles, so those fields must be set before any scroll event. A bitmap
 * downsampling helper and a Gallery subclass sit alongside.
 */
package com.hp.pregnancy.lite.baby.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.baby.timeline.RVAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time line screen will show a time line of pregnancy (calendar)
 */
public class TimelineScreen extends PregnancyActivity implements View.OnClickListener, PregnancyAppConstants {

    private RelativeLayout mContainer;
    PregnancyAppSharedPrefs mAppPrefs;

    private Context mContext;
    private MyTimeLineGallery myGallery;
    private int mContainerHeight;
    private ImageView mBackImg;

    private ImageLoader imageLoader = null;
    private DisplayImageOptions imageOptions;
    TextView mHeadingTxt;
    private int weekNumber;
    private ImageView mInfoBtn, mBackButton;
    /**
     * Built at field initialisation with this activity; it only reads the activity's fields when a
     * scroll event arrives, which is after initUI has filled them.
     */
    RecyclerView.OnScrollListener onScrollListener = new TimelineScrollListener(this);
    private RecyclerView mRecyclerView;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Either 0 or 1, set from the "Show week" pref; it is passed to RVAdapter and used by the
     * scroll listener to turn list positions into week numbers.
     */
    int startWeek;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_screen);
        // Prefs must be loaded before initUI, which reads them straight away.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
        imageLoader = ((PregnancyAppDelegate) getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getApplicationContext()).getImageThumbOptions();
        initUI();
    }

    public void initUI() {
        Typeface typeface = PregnancyConfiguration.getHelviticaLight(TimelineScreen.this);
        mHeadingTxt = (TextView) findViewById(R.id.title_main);
        mHeadingTxt.setTypeface(typeface);
        mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mInfoBtn = (ImageView) findViewById(R.id.top_right_btn);
        mInfoBtn.setOnClickListener(this);

        mBackImg = (ImageView) findViewById(R.id.parallex_img);
        mBackButton = (ImageView) findViewById(R.id.top_left_btn);
        mBackButton.setOnClickListener(this);

        // Fallback due date is the current time in seconds as a string, used only when no
        // "DueDate" pref is stored.
        String dueDate = "" + System.currentTimeMillis() / 1000;
        mContext = this;
        // The week is computed only when "isDueDate" is "Yes"; any other value, including "Reset",
        // leaves the timeline at week 0.
        if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")) {
            weekNumber = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", dueDate));
        } else {
            weekNumber = 0;
        }

        if (weekNumber > 40) {
            weekNumber = 40;
        }

        mContainer = (RelativeLayout) findViewById(R.id.tabs_root_container);
        // Converts 90dp to pixels; at a density of 2.0 this is 180 px, so a 1920 px tall screen
        // gives a container height of 1740.
        int abovePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        int screenWidth = size.x;
        mContainerHeight = screenHeight - abovePx;
        // "Current" shifts the list by one (startWeek 1) and uses the week 41 background; every
        // other value uses startWeek 0 and the week 40 image. The image URI is the path string
        // with the drawable's resource ID appended.
        if (mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")) {
            startWeek = 1;
            imageLoader.displayImage(getString(R.string.timeline_screen_res_path) + R.drawable.timeline_week_41, mBackImg, imageOptions);
        } else {
            startWeek = 0;
            imageLoader.displayImage(getString(R.string.timeline_screen_res_path) + R.drawable.timeline_week_40, mBackImg, imageOptions);
        }

        if (weekNumber > 41) {
            weekNumber = 41;
        }

        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Scrolls to the list position equal to the week number, so week 12 opens at position 12;
        // RecyclerView keeps this as a pending position and applies it on the first layout after
        // the adapter is set below.
        mLinearLayoutManager.scrollToPosition(weekNumber);
        // Sets the heading once from weekNumber; after this only the scroll listener changes it.
        getCurrentWeekTimeLineDetails();
        mRecyclerView.addOnScrollListener(onScrollListener);

        RVAdapter adapter = new RVAdapter(this, startWeek);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * getWeekStartDate returns the start of the given week; lastDate holds that start and
     * firstDate the date six days later, giving a heading such as "Mar 03 - Mar 09".
     */
    public void getCurrentWeekTimeLineDetails() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        String currentDate = "" + System.currentTimeMillis() / 1000;
        Calendar cal = PregnancyAppUtils.getWeekStartDate(weekNumber, "" + mAppPrefs.getAppPrefs().getString("DueDate", currentDate));
        String lastDate = dateFormat.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String firstDate = dateFormat.format(cal.getTime());

        String checkWeekSave = mAppPrefs.getAppPrefs().getString("isDueDate", "");
        // In the "Reset" state the dates are left out, and the newline plus space keeps a second,
        // blank line under the week number.
        if (checkWeekSave.equals("Reset")) {
            mHeadingTxt.setText(getResources().getString(R.string.my_week) + " " + weekNumber + "\n ");
        } else {
            mHeadingTxt.setText(getResources().getString(R.string.my_week) + " " + weekNumber + "\n" + lastDate + " - " + firstDate);
        }

    }

	@Override
	public void onClick(View view) {
		
		// Views are matched by reference against the buttons stored in initUI.
		if(view == mInfoBtn) {
			Intent helpIntent;
			Bundle bundle = new Bundle();
			bundle.putString("filename", "Info_timeline.html");
			helpIntent = new Intent(this, HelpViewScreen.class);
			helpIntent.putExtras(bundle);
			// The static backup flag is cleared before the help screen is launched.
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(helpIntent);
			
		} else if(view == mBackButton) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The flag is set again on every pause.
		isFromTimelineScreen = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the "Timeline" screen name to analytics on every resume.
		AnalyticsManager.setScreen("Timeline");
	}

    /**
     * Decodes a file scaled toward the target size: a bounds-only pass reads its size, then the
     * side farther from its target picks the scale. For a 2000x1000 image and a 500x400 target,
     * the width gap (1500) beats the height gap (600), so the scale is 2000/500 = 4 and
     * inSampleSize is 4. Integer division and rounding down to a power of two turn 6 into 4. An
     * image smaller than the target gives 0, which BitmapFactory treats as 1.
     */
    public Bitmap resizeBitMapImage(String filePath, int targetWidth,
                                    int targetHeight) {
        Bitmap bitMapImage = null;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        Boolean scaleByHeight = (Math.abs(options.outHeight - targetHeight) >= Math
                .abs(options.outWidth - targetWidth));
        // Images below this pixel-size threshold skip sampling and are decoded at full size below.
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            double scaleByinSampleSize = (scaleByHeight) ? (options.outHeight / targetHeight)
                    : (options.outWidth / targetWidth);
            double n = (int) Math.pow(2,
                    Math.floor(Math.log(scaleByinSampleSize) / Math.log(2)));
            double inSampleSize = n;

            options.inJustDecodeBounds = false;
            // A 128-byte scratch buffer for BitmapFactory to use while decoding.
            options.inTempStorage = new byte[128];
            boolean sampleNotLower = true;
            // Retry with a doubled sample size until decoding succeeds
            while (sampleNotLower) {
                try {
                    options.inSampleSize = (int) inSampleSize;
                    bitMapImage = BitmapFactory.decodeFile(filePath, options);
                    sampleNotLower = false;
                } catch (Exception e) {
                    // Each failed attempt doubles the sample size, so 4 becomes 8, then 16. The
                    // loop ends on the first decode that returns without throwing, even if it
                    // returns null.
                    inSampleSize *= 2;
                    sampleNotLower = true;
                }
            }

        } else {
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[128];
            // No inSampleSize is set here, so the bitmap keeps its full size.
            return BitmapFactory.decodeFile(filePath, options);

        }
        return bitMapImage;
    }

    /**
     * A Gallery whose fling always receives a horizontal velocity of 0, so a fling keeps only its
     * vertical velocity.
     */
    public class MyTimeLineGallery extends Gallery {
        public MyTimeLineGallery(Context context) {
            super(context);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, 0, velocityY);//this will cause the fling to be only vertical
        }
    }

}
