/*
 * Shows daily pregnancy information as a 294-page pager, with one DailyInfoScreen per day, kept in
 * step with a custom seek bar, a "Day N" title and analytics. The starting day comes from the DAY
 * argument or, when a due date is stored in shared preferences, from the days elapsed since it.
 * Views, the adapter and listeners are built in onResume, not in onCreateView. Swipes, seek bar
 * releases and the back button all move the pager, and onPageSelected pushes the new day to the
 * title, seek bar and analytics. On destroy, a promotion dialog may be shown in weeks 6 or 9.
 */
package com.hp.pregnancy.lite.baby.daily;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyActivity.Femibion;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CustomSeekBar;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.Blur;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.PregnancySeekbar;

import java.util.ArrayList;

public class DailyInfoContainerScreen extends PaidContentFragment implements PregnancyAppConstants, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Page index i shows day i + 1, so the pager covers days 1 to 294.
	 */
	private final int NUM_PAGES = 294;
	/**
	 * Static, so it holds the pager of whichever instance last ran initUI; it is reassigned on
	 * every resume.
	 */
	public static ViewPager mPager;
	private PagerAdapter mPagerAdapter;
	private int dayNumber;
	private  RelativeLayout topLayout;
	private ImageView mTopInfoBtn, progressDialog;
	CustomSeekBar mDailySeekBar;
	private float totalSpan = 294.0f;
	private ArrayList progressItemList;
	private View mMainView;
	private Typeface tfLight;
	private WebView mMainWebView;
	private ListView helpListView;
	private ArrayList lstInfo;
	private Dialog helpDialog;
	/**
	 * Holds the 1-based day number, not the pager index, and is what analytics receives.
	 */
	private int currentPosition;
	private PregnancyAppDataManager mPregDataManager;
	private TextView mDayTitle;
	PregnancyAppSharedPrefs mAppPrefs;
	ImageView mBackButton;
	private ImageView mUnlockBtn,mShareButton;

	private Blur mBlur;

	/**
	 * Reports the "Daily" screen with the current day number as a string label, for example "120".
	 */
	private void UpdateAnalyticsScreen() {
		AnalyticsManager.setScreen("Daily", currentPosition+"");
	}

	class ScreenSlidePagerAdapterDaily extends FragmentStatePagerAdapter {
		public ScreenSlidePagerAdapterDaily(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built per request, with dayNo set to position + 1: position 0
			// gives day 1 and position 293 gives day 294.
			DailyInfoScreen mDailyInfoScreen = new DailyInfoScreen();
			Bundle args = new Bundle();
			args.putInt("dayNo", (position + 1));
			mDailyInfoScreen.setArguments(args);
			return mDailyInfoScreen;
		}

		@Override
		public int getCount() {
			return NUM_PAGES;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the notifyDataSetChanged call in onResume drop and recreate
			// every live page instead of reusing it.
			return POSITION_NONE;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates here; view lookups and listeners wait for initUI, which onResume calls.
		mMainView  = inflater.inflate(R.layout.dailyinfocontainerscreen, container, false);

		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());

		mBlur = new Blur(getActivity());

		return mMainView ;
	}	

	@SuppressWarnings("deprecation")
	private void initUI() {
		topLayout = (RelativeLayout)mMainView.findViewById(R.id.headerview_layout);
		Typeface helviticaLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mTopInfoBtn = (ImageView)mMainView.findViewById(R.id.top_information_btn);
		mTopInfoBtn.setOnClickListener(this);

		mBackButton = (ImageView)mMainView.findViewById(R.id.back_btn);
		mBackButton.setOnClickListener(this);

		mDayTitle = (TextView)mMainView.findViewById(R.id.daily_week_title);
		mDayTitle.setTypeface(helviticaLight);
		mDayTitle.setPaintFlags(mDayTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mPager = (ViewPager) mMainView.findViewById(R.id.pager);
		mPagerAdapter = new ScreenSlidePagerAdapterDaily(getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);

		mUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlock_btn);
		mUnlockBtn.setOnClickListener(this);
		mShareButton=(ImageView) mMainView.findViewById(R.id.share_btn);	
		mShareButton.setOnClickListener(this);
		
		// Current time in epoch seconds, as a string, used as the fallback due date when none is
		// stored.
		String nowDate = System.currentTimeMillis() / 1000 + "";
		// A missing DAY argument reads as 0, which means derive the day from the due date.
		int defaultDay = (getArguments() != null) ? (getArguments().getInt("DAY",0)) : 0;

		// A positive DAY argument wins, so DAY 40 opens day 40. Otherwise the day comes from the
		// due date, and only when isDueDate is "Yes"; without a due date it starts at day 1.
		if(mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")){
			dayNumber =(defaultDay > 0) ? defaultDay : PregnancyAppUtils.pastWeeksDays(
					mAppPrefs.getAppPrefs().getString("DueDate", nowDate) + "");
		}else{
			dayNumber = 1;
		}
		// A computed 0 is lifted to day 1, so getSeekBarPosition never yields -1 for it.
		if (dayNumber == 0) {
			dayNumber = 1;
		}

		// Unpurchased users beyond day 98 are offered the back button to the free range on first
		// display.
		if(dayNumber > 98 && (!PregnancyAppUtils.isAppPurchased())) {
			mBackButton.setVisibility(View.VISIBLE);
		}
		mDayTitle.setText(getResources().getString(R.string.lbl_day) + " " + dayNumber);
		currentPosition = dayNumber;
		// Pager index is day minus one, so day 100 opens item 99.
		mPager.setCurrentItem(getSeekBarPosition(dayNumber));

		mDailySeekBar = (CustomSeekBar) mMainView.findViewById(R.id.daily_seekbar);
		// Seek bar progress uses the day scale (index + 1), the same scale as onPageSelected and
		// the back button's 98.
		mDailySeekBar.setProgress(getSeekBarPosition(dayNumber)+1);
		initDataToSeekbar(getSeekBarPosition(dayNumber));

		if (LandingScreenPhoneActivity.isTablet(getActivity())) {
			mDailySeekBar.setThumb((getResources().getDrawable(R.drawable.daily_seek_thumb_for_tablet)));
		} else {
			mDailySeekBar.setThumb((getResources().getDrawable(R.drawable.daily_seek_thumb_for_phone)));
		}
		mDailySeekBar.setSeekBarThumbText(dayNumber, 1, getActivity());
		mPager.addOnPageChangeListener(this);
		mDailySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Pager index matching the thumb, kept as progress - 1.
			int progressBar;
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The pager moves only when the thumb is released, not while it is dragged; the
				// back button is updated first using day progressBar + 1.
				if(progressBar + 1 > 98 &&(!PregnancyAppUtils.isAppPurchased())) {
					mBackButton.setVisibility(View.VISIBLE);
				} else {
					mBackButton.setVisibility(View.GONE);
				}
				mPager.setCurrentItem(progressBar);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Seeds the index from the current progress, so a tap released without movement
				// still lands on a valid page.
				progressBar = seekBar.getProgress() - 1;
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				String nowSeconds = System.currentTimeMillis() / 1000 + "";
				int totalPregDays = mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes") 
						? PregnancyAppUtils.pastWeeksDays( mAppPrefs.getAppPrefs().getString("DueDate", nowSeconds) + "") : 1;
				// Converts day-scale progress to a pager index, for example progress 120 to item
				// 119.
				progressBar = progress - 1;
				//this is to show the seekbar thumb text	
				mDailySeekBar.setSeekBarThumbText(totalPregDays, 1, getActivity());
			}
		});
	}

	/**
	 * Builds the seek bar segments from the days elapsed since the due date, or from 1 when no due
	 * date is set, then redraws the bar.
	 */
	private void initDataToSeekbar(int getSeekBarPosition) {
		progressItemList = new ArrayList();
		PregnancySeekbar changeBarData = new PregnancySeekbar();
		String nowSeconds = System.currentTimeMillis() / 1000 + "";
		int totalPregDays = mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes") 
				? PregnancyAppUtils.pastWeeksDays( mAppPrefs.getAppPrefs().getString("DueDate", nowSeconds) + "") : 1;
		progressItemList = changeBarData.initDataToDailySeekbar(totalPregDays);
		mDailySeekBar.initData(progressItemList);
		mDailySeekBar.invalidate();
	}

	/**
	 * Converts a 1-based day to a 0-based pager index.
	 */
	private int getSeekBarPosition(int day) {
		return day - 1;
	}

	/**
	 * Must run before the help popup opens, because showHelpPopUp passes mPregDataManager to the
	 * host; onResume calls it before initUI.
	 */
	private void initDBDetails() {
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mPregDataManager.createDailyLikeTable();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skipped when the fragment is no longer attached, since the dialog needs the host
		// activity.
		if(getActivity() != null && PregnancyAppUtils.isFemibionPromotionActive()) {
			String nowDate = System.currentTimeMillis() / 1000 + "";
			String dueDate = mAppPrefs.getAppPrefs().getString("DueDate", nowDate);
			int currentWeek = PregnancyAppUtils.pastWeeks(dueDate + "");
			// Shown only in week 6 or 9, and only when the stored advertWeek differs from the
			// current week; for example, advertWeek 6 in week 6 shows nothing.
			if(currentWeek == 6 || currentWeek == 9) {
				if(mAppPrefs.getAppPrefs().getInt("advertWeek", 0) != currentWeek) {
					((PregnancyActivity)getActivity()).displayFemibionDialog(Femibion.FEMIBION_3, currentWeek);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v == mTopInfoBtn) {
			// Tablets show help inline in the host's web view; phones open HelpViewScreen with the
			// daily help file.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_daily.html");
				Intent intent = new Intent(getActivity(), HelpViewScreen.class);
				intent.putExtras(bundle);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(intent);
			}
		} else if (v == mUnlockBtn) {
			// The purchase screen opens only when a network is available; otherwise an alert is
			// shown.
			if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			} else {
				displayPurchaseDialog();
			}
		} else if (v == mShareButton) {
			PregnancyAppUtils.displayTellFriendPopUp(getActivity());

		} else if (v == mBackButton) {
			// Jumps to index 97, day 98, the last free day; progress 98 matches the seek bar's day
			// scale.
			mPager.setCurrentItem(97);
			mDailySeekBar.setProgress(98);
		}
	}

	/**
	 * Opens UpgradeScreen and tags the purchase source as "Daily".
	 */
	private void displayPurchaseDialog() {
		final Intent intent = new Intent();
		intent.setClassName(getActivity(), UpgradeScreen.class.getName());
		intent.putExtra("IAPSource", "Daily");
		intent.putExtra("calling-activity", "");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(intent);
	}

	
	/**
	 * The host activity builds the popup; this fragment then takes its web view and spinner
	 * references and loads the default daily help page.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity)getActivity()).showHelpPopUp(mPregDataManager, topLayout, mTopInfoBtn, this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_daily.html");
	}

	/**
	 * Reads the chosen file name from the host's help list before clearing the local references,
	 * then has the host rebuild its help view and loads that file.
	 */
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		String fileName = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity)getActivity()).initHelpView(this);
		startWebView(fileName);
	}


	private void startWebView(String fileName) {

		// The file name is prefixed with the folder for the device locale.
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + fileName;
		// Captured in a final local so the anonymous WebViewClient can reach the host's spinner.
		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();

		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The spinner rotates and stays visible from page start until onPageFinished hides
				// it.
				hostActivity.progressDialog.startAnimation(hostActivity.getRotateAnimation());
				hostActivity.progressDialog.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside the same web view; returning true tells WebView the load is
				// already handled.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}
		});
		((PregnancyActivity)getActivity())
		.mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl
		(url);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The data manager is set up first, then the UI is rebuilt, then purchase state, page
		// refresh and analytics follow.
		initDBDetails();
		initUI();

		// Unpurchased users see the unlock button and purchased users the share button; one of the
		// two is always hidden.
		if(!PregnancyAppUtils.isAppPurchased()){
		mMainView.findViewById(R.id.unlock_btn).setVisibility(View.VISIBLE);
		mMainView.findViewById(R.id.share_btn).setVisibility(View.GONE);
		}
		else{
			mMainView.findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
			mMainView.findViewById(R.id.unlock_btn).setVisibility(View.GONE);
		}
		// Combined with POSITION_NONE, this forces every page fragment to be rebuilt on resume.
		mPagerAdapter.notifyDataSetChanged();

		UpdateAnalyticsScreen();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Converts the pager index back to a day number, for example index 97 to day 98.
		currentPosition = position + 1;
		UpdateAnalyticsScreen();

		mDayTitle.setText(getResources().getString(R.string.lbl_day) + " " + currentPosition);
		mDailySeekBar.setProgress(currentPosition);
		// Same free-day rule as the seek bar listener and initUI, with day 98 as the last free day.
		if(currentPosition > 98 && (!PregnancyAppUtils.isAppPurchased())) {
			mBackButton.setVisibility(View.VISIBLE);
		} else {
			mBackButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the Blur created in onCreateView; it is null before the view is created.
	 */
	public Blur getBlurInstance() {
		return mBlur;
	}
}
