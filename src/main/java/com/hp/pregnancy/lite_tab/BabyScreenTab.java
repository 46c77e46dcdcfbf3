/*
 * Runs the baby tab: a fragment with six selectable tabs (daily, weekly, images, size guide,
 * timeline, kick counter) that swaps one child screen at a time into a single content container.
 * initUI picks the first screen from the launch arguments, then from static selection flags that
 * outlive any one instance, then from the stored notification week. onResume passes any pending
 * notification week to handleDeepLinks, which resets it to -1. Taps go through onClick, which
 * ignores rapid repeats, may show a rate prompt, updates the flags and highlights, and loads
 * screens through loadChildFragmentClearingPrevious.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.daily.DailyInfoContainerScreen;
import com.hp.pregnancy.lite.baby.images.WeeklyImagesContainerScreen;
import com.hp.pregnancy.lite.baby.kickcounter.KickCounterScreen;
import com.hp.pregnancy.lite.baby.size.SizeGuideScreen;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.RateUsDialog;
import com.hp.pregnancy.util.SponsorHelpers;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BabyScreenTab extends PregnancyFragment implements PregnancyAppConstants, OnClickListener{

	private int mTrimesterNumber;
	private RelativeLayout mWeeklyTab, mImagesTab, mSizeTab, mTimeLineTab, mDailyTab,mKickCounterTab;
	private TextView mHeadingText;
	private ImageView mTopUnlockBtn;
	private Typeface tfLight;
	/**
	 * Uptime in milliseconds of the last accepted tap. The starting value 0 lets the first tap
	 * through, and onResume resets it to 0.
	 */
	private long mLastClickTime = 0;
	/**
	 * These flags are static, so a newly created instance reopens the tab chosen last. After
	 * changeFlagStatus exactly one is true; before its first call all are false.
	 */
	private static boolean isWeekSelected = false;
	private static boolean isDailySelected = false;
	private static boolean isImageSelected = false;
	private static boolean isSizeSelected = false;
	private static boolean isTimelineSelected = false;
	private static boolean isKickCounterSelected = false;
	/**
	 * Tab ids passed to changeFlagStatus and initSelectedTab. DAILY is 0 and WEEKLY is 1, so the
	 * numbers do not follow the on-screen order.
	 */
	private static final int WEEKLY = 1;
	private static final int DAILY = 0;
	private static final int IMAGES = 2;
	private static final int SIZE_GUIDE = 3;
	private static final int TIMELINE = 4;
	private static final int KICK_COUNTER = 5;
	private PregnancyAppSharedPrefs mAppPrefs;
	private ImageView ivWeek, ivDaily, ivImage, ivSiz, ivTimeline, ivKCounter;
	
	private TextView tvWeekTitle, tvDailyTitle, tvImageTitle, tvSizTitle, tvTimelineTitle, tvKCounterTitle;
	
	/**
	 * Set to the newest instance in onCreateView and returned by getInstance.
	 */
	public static BabyScreenTab Babyscreen;
	private View mMainView;

	//email,message,twitter,share,close btn for popup
	private Button emailButton,messagingButton,twitterButton,whatsAppButton,closeButton;
	private Dialog dialog;
	private View mDialogView;
	private InputMethodManager imm;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	private Button mMayBeLater;


	/**
	 * Sets exactly one selection flag and clears the other five. Any value that is not 0 to 4
	 * falls into the last branch and selects the kick counter, so 7 behaves like KICK_COUNTER (5).
	 */
	public static void changeFlagStatus(int value) {
		if(value == DAILY) {
			isWeekSelected = false;
			isDailySelected = true;
			isImageSelected = isSizeSelected = isTimelineSelected = isKickCounterSelected = false;
		} else if(value == WEEKLY) {
			isWeekSelected = true;
			isDailySelected = isImageSelected = isSizeSelected = isTimelineSelected = isKickCounterSelected = false;
		} else if(value == IMAGES) {
			isImageSelected = true;
			isWeekSelected = isDailySelected = isSizeSelected = isTimelineSelected = isKickCounterSelected = false;
		} else if(value == SIZE_GUIDE) {
			isSizeSelected = true;
			isWeekSelected = isImageSelected = isDailySelected = isTimelineSelected = isKickCounterSelected = false;
		} else if(value == TIMELINE) {
			isTimelineSelected = true;
			isDailySelected = false;
			isWeekSelected = false;
			isImageSelected = false;
			isSizeSelected = false;
			isKickCounterSelected = false;
		}
		else {
			isTimelineSelected = isWeekSelected = isDailySelected = isImageSelected = isSizeSelected = false;
			isKickCounterSelected = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Clears any views still in the container before the new layout is inflated. The inflate
		// call passes false because the fragment manager attaches the returned view itself.
		container.removeAllViews();
		mMainView = inflater.inflate(R.layout.baby_screen_layout_tab, container, false);

		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		initUI();
		// Assigned only after initUI has finished, so getInstance returns this instance only once
		// its views are bound.
		Babyscreen = this;
		setupDrawer(mMainView);
		return mMainView;
	}
	
	/**
	 * Runs only on tablets. popBackStack is asynchronous, so the count in the loop condition does
	 * not drop while the loop runs, and one pop is queued for each entry that existed at the
	 * start.
	 */
	private void clearChildBackStack(){
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			for(int i=0;i<getChildFragmentManager().getBackStackEntryCount(); i++){
				getChildFragmentManager().popBackStack();
			};
		}
	}

	/**
	 * Needs mMainView to be inflated already and is called from onCreateView. It binds every view,
	 * then loads the first child screen.
	 */
	public void initUI() {

		FragmentManager fragmentManager;
		FragmentTransaction fragmentTransaction;

		tfLight = PregnancyConfiguration.getHelviticaRegular(getActivity());
		// Reads the image loader and its display options from the application object, which must
		// be a PregnancyAppDelegate or the cast throws.
		imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageOptions();

		mTopUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlock_btn_top);
		mTopUnlockBtn.setOnClickListener(this);

		mDailyTab = (RelativeLayout) mMainView.findViewById(R.id.baby_daily_layout);
		mDailyTab.setOnClickListener(this);

		mWeeklyTab = (RelativeLayout) mMainView.findViewById(R.id.baby_week_layout);
		mWeeklyTab.setOnClickListener(this);


		mImagesTab = (RelativeLayout) mMainView.findViewById(R.id.baby_images_layout);
		mImagesTab.setOnClickListener(this);


		mSizeTab = (RelativeLayout) mMainView.findViewById(R.id.baby_size_layout);
		mSizeTab.setOnClickListener(this);


		mTimeLineTab = (RelativeLayout) mMainView.findViewById(R.id.baby_timeline_layout);
		mTimeLineTab.setOnClickListener(this);
		
		mKickCounterTab = (RelativeLayout) mMainView.findViewById(R.id.baby_kick_counter_layout);
		mKickCounterTab.setOnClickListener(this);


		mHeadingText=(TextView) mMainView.findViewById(R.id.headingText);
		mHeadingText.setTypeface(tfLight);
		// ORs the subpixel flag into the existing paint flags, so any flags already set stay set.
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvDailyTitle =(TextView) mMainView.findViewById(R.id.tv_daily_title);
		tvDailyTitle.setTypeface(tfLight);
		tvDailyTitle.setPaintFlags(tvDailyTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvWeekTitle =(TextView) mMainView.findViewById(R.id.tv_week_title);
		tvWeekTitle.setTypeface(tfLight);
		tvWeekTitle.setPaintFlags(tvWeekTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvSizTitle=(TextView) mMainView.findViewById(R.id.tv_txt_tiz_title);
		tvSizTitle.setTypeface(tfLight);
		tvSizTitle.setPaintFlags(tvSizTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvImageTitle=(TextView) mMainView.findViewById(R.id.tv_image_title);
		tvImageTitle.setTypeface(tfLight);
		tvImageTitle.setPaintFlags(tvImageTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvTimelineTitle =(TextView) mMainView.findViewById(R.id.tv_timeline_title);
		tvTimelineTitle.setTypeface(tfLight);
		tvTimelineTitle.setPaintFlags(tvTimelineTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		tvKCounterTitle =(TextView) mMainView.findViewById(R.id.tv_kick_counter_title);
		tvKCounterTitle.setTypeface(tfLight);
		tvKCounterTitle.setPaintFlags(tvKCounterTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		ivWeek = (ImageView) mMainView.findViewById(R.id.iv_week_bulb);
		ivDaily = (ImageView) mMainView.findViewById(R.id.iv_daily);
		ivImage = (ImageView) mMainView.findViewById(R.id.iv_image);
		ivKCounter = (ImageView) mMainView.findViewById(R.id.iv_kick_counter);
		ivSiz = (ImageView) mMainView.findViewById(R.id.iv_siz);
		ivTimeline = (ImageView) mMainView.findViewById(R.id.iv_timeline);

		boolean isWeek = false;
		boolean isImage = false;
		boolean isDaily = false;
		boolean isSize = false;
		boolean isProduct=false;
		// Launch arguments: WEEK_TAB, IMAGE_TAB and SIZE_GUIDE_TAB ask for those tabs, DailyInfo
		// asks for the daily blog page, and isProduct asks for the sponsor page. Each key that is
		// absent reads as false.
		Bundle bundle = getArguments();
		if (bundle != null && !bundle.isEmpty()) {
			isWeek = bundle.getBoolean("WEEK_TAB", false);
			isImage = bundle.getBoolean("IMAGE_TAB", false);
			isDaily = bundle.getBoolean("DailyInfo", false);
			isSize = bundle.getBoolean("SIZE_GUIDE_TAB", false);
			isProduct=bundle.getBoolean("isProduct", false);
		}
			
		// The checks are tried in order. Weekly, images and size can come from an argument or a
		// static flag. Timeline and kick counter come only from their flags, and product comes
		// only from its argument. Daily is the fallback only when no notification week is stored.
		// If a week is stored, none of these branches loads a screen and handleDeepLinks in
		// onResume chooses one.
		if(isWeek|| isWeekSelected) {
			initSelectedTab(WEEKLY);
			changeFlagStatus(WEEKLY);
			loadChildFragmentClearingPrevious(new WeeklyInfoContainerScreen(), "Weekly");
		} else if(isImage || isImageSelected) {
			initSelectedTab(IMAGES);
			changeFlagStatus(IMAGES);
			loadChildFragmentClearingPrevious(new WeeklyImagesContainerScreen(), null);
		} else if(isSize || isSizeSelected) {
			initSelectedTab(SIZE_GUIDE);
			changeFlagStatus(SIZE_GUIDE);
			loadChildFragmentClearingPrevious(new SizeGuideScreen(), null);
		}else if(isTimelineSelected) {
			initSelectedTab(TIMELINE);
			changeFlagStatus(TIMELINE);
			loadChildFragmentClearingPrevious(new TimeLineTabScreen(), null);
		}
		else if(isKickCounterSelected){
			initSelectedTab(KICK_COUNTER);
			changeFlagStatus(KICK_COUNTER);
			loadChildFragmentClearingPrevious(new KickCounterScreen(), null);
		}
		else if(isProduct)
		{
			// Highlights the timeline tab but shows the sponsor content page at advert index 0.
			// The transaction is built here rather than through loadChildFragmentClearingPrevious,
			// so the child back stack is not cleared first.
			initSelectedTab(TIMELINE);
			changeFlagStatus(TIMELINE);
			fragmentManager=getChildFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			ContentViewScreen jumpToContentScreen = new ContentViewScreen();
			Bundle contentBundle = new Bundle();
			contentBundle.putString("Url",SponsorHelpers.getFemibionAdvertURL(0));
			jumpToContentScreen.setArguments(contentBundle);
			fragmentTransaction.replace(R.id.content_view_container, jumpToContentScreen);
			fragmentTransaction.commitAllowingStateLoss(); 
		}else if (mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1) == -1) {
			initSelectedTab(DAILY);
			changeFlagStatus(DAILY);
			if (isDaily) {
				ContentViewScreen jumpToContentScreen = new ContentViewScreen();
				Bundle contentBundle = new Bundle();

				// The value stays 0 if parsing the due date throws. With 0, the general blog page
				// at index 2 is chosen below.
				int pastDays = 0;
				try {
					// The DueDate preference is read as a string. If it is missing, the current
					// time in milliseconds is used as the default.
					pastDays = PregnancyAppUtils.pastWeeksDays("" + mAppPrefs.getAppPrefs().getString("DueDate", System.currentTimeMillis()+""));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Worked cases: 10 days or 300 days select list entry 2. 100 days selects entry 1
				// with "100/" appended. A negative count matches neither branch, so no Url is put
				// into the bundle.
				if (pastDays >= 0 && (pastDays < 22 || pastDays > 294)) {
					contentBundle.putString("Url", PregnancyAppUtils.getDailyBlogUrl().get(2));
				} else if (pastDays > 0) {
					contentBundle.putString("Url", PregnancyAppUtils.getDailyBlogUrl().get(1) + pastDays + "/");
				}
				// The heading text comes from the daily tab title string.
				contentBundle.putString("Heading", getActivity().getResources().getString(R.string.tabbar_Title_Daily));
				jumpToContentScreen.setArguments(contentBundle);

				try {
					fragmentTransaction = getChildFragmentManager().beginTransaction();
					fragmentTransaction.replace(R.id.content_view_container, jumpToContentScreen);
					// Unlike the other loads, this one is added to the back stack, so Back returns
					// to the previous child state.
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commitAllowingStateLoss();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

			} else {
				try {
					// Registered under the tag "Daily".
					DailyInfoContainerScreen dailyInfoContainer = new DailyInfoContainerScreen();
					fragmentTransaction = getChildFragmentManager().beginTransaction();
					fragmentTransaction.replace(R.id.content_view_container,
							dailyInfoContainer,"Daily");
					fragmentTransaction.commitAllowingStateLoss();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Opens the tab matching the week stored by a local notification, then resets the stored week.
	 * @param Week_N stored notification week, -1 if none
	 */
	private void handleDeepLinks(int Week_N){

		Log.e("Week_N",Week_N+"");

		// Highlights are cleared only for a positive week. With the default -1, the current
		// highlight and screen are left alone. A positive week that matches no case below clears
		// every highlight and loads nothing.
		if(Week_N > 0){
			clearSelection();
		}
		// Maps a stored week to a tab and a starting position. For example, 9 opens weekly with
		// WEEK 9, 13 opens weekly with WEEK 0, 28 opens weekly with WEEK 20, and 30 opens daily
		// with DAY 163. The static selection flags are not changed here.
		switch (Week_N) {
		case 9:
			initSelectedTab(WEEKLY);
			gotoWeeklyScreen(9);
			break;
		case 13:
			initSelectedTab(WEEKLY);
			gotoWeeklyScreen(0);
			break;
		case 28:
			initSelectedTab(WEEKLY);
			gotoWeeklyScreen(20);
			break;
		case 12:
			initSelectedTab(IMAGES);
			gotoImagesScreen("3D_SCAN");
			break;
		case 24:
			initSelectedTab(IMAGES);
			gotoImagesScreen("IMAGE");
			break;
		case 6:
			initSelectedTab(SIZE_GUIDE);
			loadChildFragmentClearingPrevious(new SizeGuideScreen(),null);
			break;			
			
		case 20:
			initSelectedTab(TIMELINE);
			loadChildFragmentClearingPrevious(new TimeLineTabScreen(), null);
			break;
			
		case 30:
			initSelectedTab(DAILY);
			gotoDailyScreen(163);
			break;
		case 36:
			initSelectedTab(DAILY);
			gotoDailyScreen(274);
			break;
			
		case 41:
			initSelectedTab(KICK_COUNTER);
			loadChildFragmentClearingPrevious(new KickCounterScreen(), null);
			break;
			
		default:
			break;
		}

		// The reset runs for every input, so each stored week is acted on at most once. commit
		// writes it synchronously.
		mAppPrefs.getAppPrefs().edit().putInt("localNotificationWeek",-1).commit();
	}
	
	/**
	 * Returns the most recently created instance of this tab.
	 */
	public static Fragment getInstance(){
		return Babyscreen;
	}
	

	@Override
	public void onResume() {

		super.onResume();
		// Runs on every resume, so a week stored while the tab was in the background is applied
		// when the tab returns.
		handleDeepLinks(mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1));
		mLastClickTime = 0;
		// The same purchase check in onClick decides whether this button opens the upgrade screen
		// or the tell-a-friend popup.
		if (!PregnancyAppUtils.isAppPurchased()) {
			mTopUnlockBtn.setImageResource(R.drawable.lite_baby_unlock_button_selected);
		} else {
			mTopUnlockBtn.setImageResource(R.drawable.icon_baby_tellfriend);
		}

	}



	/**
	 * Highlights only the given tab and does not reset the others, so callers either call
	 * clearSelection first or use a freshly inflated layout. Java matches cases regardless of
	 * where default sits, so any id without a case, including DAILY (0), reaches default and
	 * highlights daily.
	 */
	void initSelectedTab(int tabID) {
		switch(tabID) {
		case WEEKLY:
			// Every tab is highlighted with the same color resource id.
			tvWeekTitle.setTextColor(getResources().getColor(2131492865));
			ivWeek.setImageResource(R.drawable.week_light);
			break;

		default:
			tvDailyTitle.setTextColor(getResources().getColor(2131492865));
			ivDaily.setImageResource(R.drawable.daily_light);
			break;

		case IMAGES:
			tvImageTitle.setTextColor(getResources().getColor(2131492865));
			ivImage.setImageResource(R.drawable.image_light);
			break;

		case SIZE_GUIDE:
			tvSizTitle.setTextColor(getResources().getColor(2131492865));
			ivSiz.setImageResource(R.drawable.siz_light);
			break;
		case TIMELINE:
			tvTimelineTitle.setTextColor(getResources().getColor(2131492865));
			ivTimeline.setImageResource(R.drawable.timeline_light);
			break;
		case KICK_COUNTER:
			tvKCounterTitle.setTextColor(getResources().getColor(2131492865));
			ivKCounter.setImageResource(R.drawable.counter_light);
			break;
		}
	}

	/**
	 * Puts all six titles back to the unselected color and all six icons back to their plain
	 * images.
	 */
	void clearSelection() {
		tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
		ivWeek.setImageResource(R.drawable.week);
		ivDaily.setImageResource(R.drawable.daily);
		ivImage.setImageResource(R.drawable.image);
		ivSiz.setImageResource(R.drawable.siz);
		ivTimeline.setImageResource(R.drawable.timelinue);
		ivKCounter.setImageResource(R.drawable.counter);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("In Parent Container class...");
		// Passes the result on to every non-null child fragment. Entries in the support library's
		// fragment list can be null, which is why the null check is needed.
		List<Fragment> fragList = getChildFragmentManager().getFragments();
		if(fragList != null){
			for(Fragment f : fragList){
				if(f!= null)
					f.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	
	
	/**
	 * Opens the upgrade screen.
	 */
	private void displayPurchaseDialog() {
		// Opens the upgrade screen by class name. The extras give "Unlock Icon" as the purchase
		// source and an empty calling-activity.
		Intent intent = new Intent();
		intent.setClassName(getActivity(), UpgradeScreen.class.getName());
		intent.putExtra("IAPSource","Unlock Icon");
		intent.putExtra("calling-activity", "");
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// A tap is handled only if more than CONST_LAST_CLICK_TIME milliseconds have passed since
		// the last accepted tap. Ignored taps do not move the timestamp, so a burst of taps is
		// handled once.
		if(SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME ) {
			mLastClickTime = SystemClock.elapsedRealtime();	
			// A nonzero RATEUS_WEEKNO triggers the rate flow once. The current time is saved as
			// Weekly_RATE_US, the dialog is shown if it has not been shown before, and the value
			// is then set back to 0.
			if (mAppPrefs.getAppPrefs().getInt("RATEUS_WEEKNO",0) !=0 ) {
				mAppPrefs.getAppPrefs().edit().putString("Weekly_RATE_US", System.currentTimeMillis()+"").commit();
				               
				if(!PregnancyAppUtils.isRateUsPopupShown(getActivity())){
		            toRateUsAction();
		        }
		        mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO",0).commit();
			}
			// Hides the soft keyboard of the focused view before the screen is switched. Nothing
			// is hidden if no view has focus.
			imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			View currentFocus = getActivity().getCurrentFocus();
			if (currentFocus != null) {
				imm.hideSoftInputFromWindow(currentFocus
						.getApplicationWindowToken(), 0);
			}
			// Each tab branch does the same steps: set the static flag, clear the child back
			// stack, recolor all six titles and icons so only the tapped tab looks selected, and
			// load a new child screen with no tag.
			if(v == mDailyTab) {
				changeFlagStatus(DAILY);
				clearChildBackStack();
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				ivDaily.setImageResource(R.drawable.daily_light);
				ivKCounter.setImageResource(R.drawable.counter);
				ivImage.setImageResource(R.drawable.image);
				ivSiz.setImageResource(R.drawable.siz);
				ivTimeline.setImageResource(R.drawable.timelinue);
				ivWeek.setImageResource(R.drawable.week);
				loadChildFragmentClearingPrevious(new DailyInfoContainerScreen(), null);
			} else if(v == mWeeklyTab) {
				changeFlagStatus(WEEKLY);
				clearChildBackStack();
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				ivDaily.setImageResource(R.drawable.daily);
				ivKCounter.setImageResource(R.drawable.counter);
				ivImage.setImageResource(R.drawable.image);
				ivSiz.setImageResource(R.drawable.siz);
				ivTimeline.setImageResource(R.drawable.timelinue);
				ivWeek.setImageResource(R.drawable.week_light);

				loadChildFragmentClearingPrevious(new WeeklyInfoContainerScreen(), null);
			} else if(v == mImagesTab) {
				changeFlagStatus(IMAGES);
				clearChildBackStack();
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				ivDaily.setImageResource(R.drawable.daily);
				ivKCounter.setImageResource(R.drawable.counter);
				ivImage.setImageResource(R.drawable.image_light);
				ivSiz.setImageResource(R.drawable.siz);
				ivTimeline.setImageResource(R.drawable.timelinue);
				ivWeek.setImageResource(R.drawable.week);
				loadChildFragmentClearingPrevious(new WeeklyImagesContainerScreen(), null);
			} else if(v == mSizeTab) {
				changeFlagStatus(SIZE_GUIDE);
				clearChildBackStack();
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				ivDaily.setImageResource(R.drawable.daily);
				ivKCounter.setImageResource(R.drawable.counter);
				ivImage.setImageResource(R.drawable.image);
				ivSiz.setImageResource(R.drawable.siz_light);
				ivTimeline.setImageResource(R.drawable.timelinue);
				ivWeek.setImageResource(R.drawable.week);
				loadChildFragmentClearingPrevious(new SizeGuideScreen(), null);
			} else if(v == mTimeLineTab) {
				changeFlagStatus(TIMELINE);
				clearChildBackStack();
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				ivDaily.setImageResource(R.drawable.daily);
				ivKCounter.setImageResource(R.drawable.counter);
				ivImage.setImageResource(R.drawable.image);
				ivSiz.setImageResource(R.drawable.siz);
				ivTimeline.setImageResource(R.drawable.timeline_light);
				ivWeek.setImageResource(R.drawable.week);
				loadChildFragmentClearingPrevious(new TimeLineTabScreen(), null);
			}
			else if (v == mKickCounterTab){
				changeFlagStatus(KICK_COUNTER);
				clearChildBackStack();
				tvKCounterTitle.setTextColor(getResources().getColor(R.color.tab_select_txt));
				tvDailyTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvImageTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvSizTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvTimelineTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				tvWeekTitle.setTextColor(getResources().getColor(R.color.tab_unselect_txt));
				
				ivDaily.setImageResource(R.drawable.daily);
				ivKCounter.setImageResource(R.drawable.counter_light);
				ivImage.setImageResource(R.drawable.image);
				ivSiz.setImageResource(R.drawable.siz);
				ivTimeline.setImageResource(R.drawable.timelinue);
				ivWeek.setImageResource(R.drawable.week);
				loadChildFragmentClearingPrevious(new KickCounterScreen(), null);
			}else if(v == mTopUnlockBtn) {

				// When the app is not purchased, the network is checked first. Without a
				// connection an alert is shown instead of the upgrade screen.
				if (!PregnancyAppUtils.isAppPurchased()) {
					if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
						PregnancyAppUtils.showNetworkAlertDialog(getActivity());
					}else{
						displayPurchaseDialog();
					}				
				} else {
					PregnancyAppUtils.displayTellFriendPopUp(getActivity());
				}

			} 
			else if(v == emailButton){
				// Each share button closes the popup first, if it is showing, and then starts its
				// share action.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				PregnancyAppUtils.shareEmail(getActivity());
			}
			else if(v == messagingButton){
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				PregnancyAppUtils.shareMessaging(getActivity());
			}
			else if(v == twitterButton){
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				PregnancyAppUtils.shareTwitter(getActivity());
			}
			else if(v == whatsAppButton){
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				PregnancyAppUtils.shareWhatsApp(getActivity());
			}
			else if(v == closeButton){
				if(dialog!=null && dialog.isShowing())
					dialog.dismiss();
			}
		}		
	}
	/**
	 * Replaces whatever is in content_view_container and does not add the change to the back
	 * stack. name becomes the fragment tag and may be null. commitAllowingStateLoss lets the swap
	 * go ahead after state has been saved, at the cost of losing it on restore. If an
	 * IllegalStateException occurs, it is printed and the previous child stays on screen.
	 */
	public void loadChildFragmentClearingPrevious(PregnancyFragment loadingFragment, String name){
		try {
			FragmentManager childFragmentManager = getChildFragmentManager();
			clearChildBackStack();
			FragmentTransaction fmTransaction = childFragmentManager.beginTransaction();
			fmTransaction.replace(R.id.content_view_container, loadingFragment, name);
			fmTransaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes the requested day under "DAY". handleDeepLinks sends 163 for week 30 and 274 for week
	 * 36.
	 */
	private void gotoDailyScreen(int reqDay) {
		DailyInfoContainerScreen jumptoDailyScreen = new DailyInfoContainerScreen();
		Bundle activityBundle = new Bundle();
		activityBundle.putInt("DAY", reqDay);
		jumptoDailyScreen.setArguments(activityBundle);
		loadChildFragmentClearingPrevious(jumptoDailyScreen, null);
	}
	
	/**
	 * Passes the requested week under "WEEK" and tags the screen "Weekly", the same tag initUI
	 * uses.
	 */
	public void gotoWeeklyScreen(int reqWeek) {
		WeeklyInfoContainerScreen jumptoWeekScreen = new WeeklyInfoContainerScreen();
		Bundle activityBundle = new Bundle();
		activityBundle.putInt("WEEK", reqWeek);
		jumptoWeekScreen.setArguments(activityBundle);
		loadChildFragmentClearingPrevious(jumptoWeekScreen, "Weekly");
	}

	/**
	 * Passes the image type under "TYPE". handleDeepLinks sends "3D_SCAN" for week 12 and "IMAGE"
	 * for week 24.
	 */
	private  void gotoImagesScreen(String weeklyPregAsType)
	{
		WeeklyImagesContainerScreen jumptoImageContainerScreen = new WeeklyImagesContainerScreen();
		Bundle activityBundle = new Bundle();
		activityBundle.putString("TYPE", weeklyPregAsType);
		jumptoImageContainerScreen.setArguments(activityBundle);

		loadChildFragmentClearingPrevious(jumptoImageContainerScreen, null);
	}
	
	public void invokePergnancySettingScreentab() {
		// Switches the activity's static tab host to index 3 before the settings screen is shown.
		// The tab host must already be set up.
		LandingScreenPhoneActivity.tabHost.getTabWidget().setCurrentTab(3);

		MoreScreenTab.changeFlagStatus(0);
		try {
			Bundle bundle = new Bundle();
			// PregSetting true in the arguments sets the MoreScreenTab flag for the pregnancy
			// settings screen. The fragment replaces the container given by the literal id in the
			// parent fragment manager, and the change is added to the back stack.
			bundle.putBoolean("PregSetting", true);
			MoreScreenTab mMoreScreenTab = new MoreScreenTab();
			mMoreScreenTab.setArguments(bundle);		
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(2131624767,
					mMoreScreenTab);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Method to call rate us dialog
	 */
	private void toRateUsAction(){

		// Clears RATEUS_WEEKNO before the dialog opens, so the prompt is not shown again from this
		// value.
		mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO",0).commit();
		RateUsDialog rateUsDialog = new RateUsDialog(getActivity());
		rateUsDialog.toRateUsAction();
	}
}
