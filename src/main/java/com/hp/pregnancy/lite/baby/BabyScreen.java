/*
 * Builds the baby chapter screen as a fragment. It inflates the layout, styles the section labels,
 * and registers itself as the click listener for each section row and the top button. Clicks are
 * debounced and may first show a pending rate-us prompt; each then swaps the matching fragment
 * into R.id.fragment_container or starts an activity. Each resume consumes a stored notification
 * week, jumps to a fixed section for the known weeks, and sets the top button image from the
 * purchase state. The timeline is started for result with request code 1001, and an OK result
 * opens the sponsorship product screen.
 */
package com.hp.pregnancy.lite.baby;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.SponsorshipProductScreenFragment;
import com.hp.pregnancy.lite.baby.daily.DailyInfoContainerScreen;
import com.hp.pregnancy.lite.baby.images.WeeklyImagesContainerScreen;
import com.hp.pregnancy.lite.baby.kickcounter.KickCounterScreen;
import com.hp.pregnancy.lite.baby.size.SizeGuideScreen;
import com.hp.pregnancy.lite.baby.timeline.TimelineScreen;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.RateUsDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Screen for the Baby chapter
 */
public class BabyScreen extends PaidContentFragment implements 
		PregnancyAppConstants {

	
	private View mMainView;
	private ImageView mTopUnlockBtn;

	private TextView mHeadingText;
	private TextView mDailyText;
	private TextView mWeeklyText;

	private TextView mSizeText;
	private TextView mTimelineText;
	private TextView mKickCounterText;

	private RelativeLayout mDaily;
	private RelativeLayout mWeekly;

	private RelativeLayout mSize;
	private RelativeLayout mKickCounter;
	private RelativeLayout mImages;
	private RelativeLayout mTimeLine;
	private TextView mImagesText;
	private Typeface tfLight;
	
	private int starWeeklyCnt;
	private int mTrimesterNumber;
	
	private View mDialogView;
	private Dialog dialog;
	private Button emailButton;
	private Button messagingButton;
	private Button mInfoBtn;
	private Button twitterButton;
	private Button whatsAppButton;
	private Button mMayBeLater;
	private Button closeButton;
	private PregnancyAppSharedPrefs mAppPrefs;
	private long mCurrentTime;
	/**
	 * Elapsed-realtime in milliseconds of the last accepted click, compared against
	 * CONST_LAST_CLICK_TIME in onClick; onResume resets it to 0.
	 */
	private long mLastClickTime = 0;
	private ImageLoader imageLoader;

	private DisplayImageOptions imageOptions;
	/**
	 * Called the first time when the baby tab is selected to draw the layout
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		mMainView = inflater.inflate(R.layout.baby_screen, container, false);
		// onClick and onResume read the rate-us and notification flags through this instance, so
		// it must be set before they run.
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		// initUI looks up every view inside mMainView, so it has to run after the inflation above.
		initUI();
    	setupDrawer(mMainView);
		return mMainView;
	}
	
	/**
	 * Initialize user interface.
	 */
	private void initUI()
	{
		// One regular typeface is shared by all labels; the heading keeps it plain and the section
		// labels apply it in bold.
		tfLight = PregnancyConfiguration.getHelviticaRegular(getActivity());
		imageLoader = ((PregnancyAppDelegate) (getActivity()
				.getApplicationContext())).getImageLoader();
		imageOptions = ((PregnancyAppDelegate) (getActivity()
				.getApplicationContext())).getImageOptions();

		mTopUnlockBtn = (ImageView) mMainView
				.findViewById(R.id.baby_topunlock_btn);
		// The fragment is the listener for every clickable view here, and onClick tells them apart
		// by view id.
		mTopUnlockBtn.setOnClickListener(this);

		mHeadingText = (TextView) mMainView.findViewById(R.id.baby_heading_text);
		mHeadingText.setTypeface(tfLight);
		// OR-ing keeps the existing paint flags and only adds subpixel text positioning.
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);

		mDailyText = (TextView) mMainView
				.findViewById(R.id.baby_daily_information_text);
		mDailyText.setTypeface(tfLight, Typeface.BOLD);
		mDailyText.setPaintFlags(mDailyText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);

		mWeeklyText = (TextView) mMainView
				.findViewById(R.id.baby_weekly_information_text);
		mWeeklyText.setTypeface(tfLight, Typeface.BOLD);
		mWeeklyText.setPaintFlags(mWeeklyText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		mImagesText = (TextView) mMainView
				.findViewById(R.id.baby_images_text);
		mImagesText.setTypeface(tfLight, Typeface.BOLD);
		mImagesText.setPaintFlags(mImagesText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		mSizeText = (TextView) mMainView
				.findViewById(R.id.baby_size_text);
		mSizeText.setTypeface(tfLight, Typeface.BOLD);
		mSizeText.setPaintFlags(mSizeText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		mTimelineText = (TextView) mMainView
				.findViewById(R.id.baby_timeline_text);
		mTimelineText.setTypeface(tfLight, Typeface.BOLD);
		mTimelineText.setPaintFlags(mTimelineText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		mKickCounterText = (TextView) mMainView
				.findViewById(R.id.baby_kick_counter_text);
		mKickCounterText.setTypeface(tfLight, Typeface.BOLD);
		mKickCounterText.setPaintFlags(mKickCounterText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);

		mDaily = (RelativeLayout) mMainView
				.findViewById(R.id.baby_daily_information_rl);
		mDaily.setOnClickListener(this);

		mWeekly = (RelativeLayout) mMainView
				.findViewById(R.id.baby_weekly_information_rl);
		mWeekly.setOnClickListener(this);
		
		
		mImages = (RelativeLayout) mMainView
				.findViewById(R.id.baby_images_rl);
		mImages.setOnClickListener(this);
		
		mSize = (RelativeLayout) mMainView
				.findViewById(R.id.baby_size_rl);
		mSize.setOnClickListener(this);
		
		mTimeLine = (RelativeLayout) mMainView
				.findViewById(R.id.baby_timeline_rl);
		mTimeLine.setOnClickListener(this);
		
		mKickCounter = (RelativeLayout) mMainView
				.findViewById(R.id.baby_kick_counter_rl);
		mKickCounter.setOnClickListener(this);
	}
	
	/**
	 * Activity life cycle methods
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Life cycle for onResume
	 */
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsManager.setScreen(null);
		mCurrentTime = System.currentTimeMillis();
		// Clearing the debounce time means a click made before leaving the screen cannot suppress
		// the first click after returning.
		mLastClickTime = 0;
		// Runs before the button refresh and may already replace this fragment or start the
		// timeline activity.
		handleDeepLinks();
		// The button is only null when onCreateView has not run for this instance.
		if(mTopUnlockBtn != null)
		{
			// These images match handleTopUnlock: not purchased leads to the unlock flow,
			// purchased leads to the tell-friend popup.
			if (!PregnancyAppUtils.isAppPurchased()) {
				mTopUnlockBtn.setImageResource(R.drawable.btn_unlock);
			} else {
				mTopUnlockBtn.setImageResource(R.drawable.btn_tellfriend);
			}
		}
	}
	
	/** Listens to all onClick methods on the baby screen. */
	@Override
	public void onClick(View v) {
		// Clicks that arrive within CONST_LAST_CLICK_TIME milliseconds of the last accepted one
		// are dropped, including the rate-us check.
		if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
			mLastClickTime = SystemClock.elapsedRealtime();
			// A nonzero RATEUS_WEEKNO marks a pending rate-us prompt, which is consumed by the
			// first accepted click on any view.
			int weeknumber = mAppPrefs.getAppPrefs().getInt(
					"RATEUS_WEEKNO", 0);
			if (weeknumber != 0) {
				// The time of this attempt is stored as a decimal string, not as a long.
				mAppPrefs.getAppPrefs().edit()
						.putString("Weekly_RATE_US", "" + System.currentTimeMillis())
						.commit();
				if (!PregnancyAppUtils.isRateUsPopupShown(getActivity()))
					toRateUsAction();
				// toRateUsAction clears the flag too; clearing here also covers the case where the
				// popup was already shown and toRateUsAction was skipped.
				mAppPrefs.getAppPrefs().edit()
						.putInt("RATEUS_WEEKNO", 0).commit();
			}
			// The view ids without a case do nothing beyond the rate-us check above.
			switch (v.getId()) {
			case R.id.baby_daily_information_rl:
				openDailyScreen();
				break;
			case R.id.baby_weekly_information_rl:
				openWeeklyScreen();
				break;
			case R.id.include_info:
				openInfoScreen();
				break;
			case R.id.baby_images_rl:
				openImagesSection();
				break;
			case R.id.baby_size_rl:
				openSizeSection();
				break;
			case R.id.baby_timeline_rl:
				openTimelineSection();
				break;
			case R.id.baby_kick_counter_rl:
				openKickCounterSection();
				break;
			case R.id.baby_topunlock_btn:
				handleTopUnlock();
				break;
			}
		}
	}
	
	/**
	 * Opens the sponsorship product screen when the user comes back
	 * from the timeline with an OK result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == android.app.Activity.RESULT_OK)
		{
			// 1001 is the request code used by openTimelineSection, so only an OK result from the
			// timeline gets here.
			if(requestCode == 1001)
			{
				Bundle b = new Bundle();
				// Tells the sponsorship screen that it was opened from the timeline.
				b.putString("AnalyticsSource", "Timeline");
				try{
					SponsorshipProductScreenFragment mSponsorshipProductScreenFragment = new SponsorshipProductScreenFragment();
					replaceFragment(getFragmentManager(), mSponsorshipProductScreenFragment, R.id.fragment_container, b, null);
				}catch(IllegalStateException ex){
					ex.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		// The superclass is called for every result, whether or not it was handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Navigate to daily screen
	 */
	void openDailyScreen() {
		try {
			// Static field set before the fragment swap so that other code reading it sees the new
			// screen name.
			LandingScreenPhoneActivity.navigationScreenName = "Daily";
			Log.e("navigated away",LandingScreenPhoneActivity.navigationScreenName);
			Bundle bundle = new Bundle();
			// Marks the daily screen as opened from this screen; gotoDailyScreen passes a DAY
			// argument instead.
			bundle.putString("Source", "Baby");
			replaceFragment(getFragmentManager(),
					new DailyInfoContainerScreen(), R.id.fragment_container,
					bundle, "Daily");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Navigate to weekly screen
	 */
	void openWeeklyScreen() {
		// Opens the weekly screen without a WEEK argument, unlike gotoWeeklyScreen, which passes
		// one.
		replaceFragment(getFragmentManager(), new WeeklyInfoContainerScreen(),
				R.id.fragment_container, null, "Weekly");
	}
	/** Shares the app link as plain text */
	public void shareData() {
		try {
			// The shared text is the tell_friend string resource, a newline, then the app link.
			StringBuilder sb = new StringBuilder();
			sb.append(getResources().getString(R.string.tell_friend));
			sb.append("\n");
			sb.append("https://tinyurl.com/jwutljk");
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
			// No chooser is wrapped around the intent; any exception from starting it, such as no
			// app handling ACTION_SEND, is caught and printed.
			startActivity(sharingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openImagesSection() {
		// Opened with no arguments; gotoImagesScreen passes a TYPE argument instead.
		replaceFragment(getFragmentManager(), new WeeklyImagesContainerScreen(),
				R.id.fragment_container, null, null);
	}
	
	void openSizeSection() {
		replaceFragment(getFragmentManager(), new SizeGuideScreen(),
				R.id.fragment_container, null, null);
	}
	
	void openTimelineSection() {
		Intent i = new Intent(getActivity(), TimelineScreen.class);
		// Clears the static backup flag before leaving for another activity, as
		// displayPurchaseDialog also does.
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		// The result comes back to onActivityResult under the same request code 1001.
		startActivityForResult(i, 1001);
	}
	
	void openKickCounterSection() {
		try{
			replaceFragment(getFragmentManager(),new KickCounterScreen(),
					R.id.fragment_container, null, null);
		}catch(IllegalStateException ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Purchased users get the tell-friend popup; unpurchased users get a network alert when
	 * offline and otherwise the upgrade screen.
	 */
	void handleTopUnlock() {
		if (!PregnancyAppUtils.isAppPurchased())
		{
			if(!PregnancyAppDelegate.isNetworkAvailable(getActivity()))
			{
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			}else{
				displayPurchaseDialog();
			}
		}
		else{
			PregnancyAppUtils.displayTellFriendPopUp(getActivity());
		}

	}

	private void displayPurchaseDialog() {
		//Navigate to the Upgrade activity.
		Intent upgradeIntent = new Intent();
		// Targets UpgradeScreen explicitly by class name within this app's package.
		upgradeIntent.setClassName(getActivity(),
				UpgradeScreen.class.getName());
		// Tells the upgrade screen that it was opened from the unlock icon.
		upgradeIntent.putExtra("IAPSource", "Unlock Icon");
		upgradeIntent.putExtra("calling-activity", "");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(upgradeIntent);
	}
	
	private void toRateUsAction() {

		// Clears the pending week first, so the prompt is not shown again even if the dialog
		// fails.
		mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO", 0).commit();
		RateUsDialog rateUsCheck =  new RateUsDialog(getActivity());
		rateUsCheck.toRateUsAction();

	}
	
	private void handleDeepLinks() {
		// -1 means no pending notification and falls through to default; each listed week maps to
		// one fixed destination.
		int weeknumber = mAppPrefs.getAppPrefs().getInt(
				"localNotificationWeek", -1);
		switch (weeknumber) {
		case 9:
			gotoWeeklyScreen(9);
			break;
		case 13:
			// The notification week is not the target week: 13 opens the weekly screen at week 0,
			// 9 opens week 9, and 28 opens week 20.
			gotoWeeklyScreen(0);
			break;
		case 20:
			openTimelineSection();
			break;
		case 28:
			gotoWeeklyScreen(20);
			break;
		case 41:
			openKickCounterSection();
			break;
		case 6:
			openSizeSection();
			break;
		case 24:
			gotoImagesScreen("IMAGE");
			break;
		case 30:
			// Weeks 30 and 36 open the daily screen at day 163 and day 274 respectively.
			gotoDailyScreen(163);
			break;

		case 36:
			gotoDailyScreen(274);
			break;
		case 12:
			gotoImagesScreen("3D_SCAN");
			break;

		default:
			break;
		}
		// The week is always reset, so each stored notification is routed only once, on the first
		// resume after it is set.
		mAppPrefs.getAppPrefs().edit()
				.putInt("localNotificationWeek", -1).commit();
	}

	private void gotoDailyScreen(int mDailydays) {
		Bundle args = new Bundle();
		// The day index under the key DAY comes from handleDeepLinks, which passes 163 or 274.
		args.putInt("DAY", mDailydays);
		replaceFragment(getFragmentManager(), new DailyInfoContainerScreen(),
				R.id.fragment_container, args, "Daily");
	}
	/**
	 * Navigate to weekly screen.
	 * 
	 * @param week
	 *            week to display
	 */
	public void gotoWeeklyScreen(int week) {
		Bundle args = new Bundle();
		// The week under the key WEEK comes from handleDeepLinks, which passes 9, 0 or 20.
		args.putInt("WEEK", week);
		replaceFragment(getFragmentManager(), new WeeklyInfoContainerScreen(),
				R.id.fragment_container, args, "Weekly");

	}
	
	/**
	 * Navigate to image screen
	 */
	private void gotoImagesScreen(String imagestype) {
		Bundle args = new Bundle();
		// handleDeepLinks passes "IMAGE" for week 24 and "3D_SCAN" for week 12 under the key TYPE.
		args.putString("TYPE", imagestype);
		replaceFragment(getFragmentManager(), new WeeklyImagesContainerScreen(),
				R.id.fragment_container, args, null);
	}
}
