/*
 * Shows 42 weekly info pages in a ViewPager, kept in step with a custom seek bar and a "Week N"
 * title, and opens on a week worked out from the saved due-date preferences. For users who have
 * not purchased, weeks beyond 14 show a back button that returns to week 14. Picking one of those
 * weeks through weekClicked opens the upgrade screen, or a network alert when offline. Page
 * changes record milestone weeks and timestamps in shared preferences, and the info button or a
 * later page change reads them back to decide whether to show a rating prompt. On tablets the info
 * button loads help HTML into the hosting activity's web view instead of starting a separate help
 * activity.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
import com.hp.pregnancy.model.ProgressItem;
import com.hp.pregnancy.util.Blur;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.PregnancySeekbar;
import com.hp.pregnancy.util.RateUsDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is itself the pager, seek-bar and help-list listener, so dragging and swiping both
 * end in the same title, seek-bar and back-button updates.
 */
public class WeeklyInfoContainerScreen extends PaidContentFragment  implements OnItemClickListener,
						OnPageChangeListener,PregnancyAppConstants,OnSeekBarChangeListener{
	
	/**
	 * Used both as the adapter's page count and as the upper clamp for weekNumber; week n lives on
	 * page n-1.
	 */
	private final int NUM_PAGES = 42;
	private WebView mMainWebView;
	private ProgressItem mProgressItem;
	private Blur mBlur;
    public int weekNumber;
	private PagerAdapter mPagerAdapter;
	private  ArrayList lstInfo;
    public Activity mActivity;
	private RelativeLayout topLayout;
	/**
	 * Static, so it holds the pager of whichever instance ran initUI most recently.
	 */
	public static ViewPager mPager;
	private TextView mWeekTitle,mPremiumText,mFreeTrail;
	private ImageView mUnlockBtn;
	private ImageView mShareButton;
	private ImageView mTopInfoBtn;
	private ImageView mBackButton;
	private CustomSeekBar mWeekSeekBar;
	private ArrayList progressItemList;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private PregnancyAppDataManager mPregDataManager;
	private ImageView progressDialog;
	private PregnancyAppSharedPrefs mAppPrefs;
	private RelativeLayout mFirstLayout;
	/**
	 * Zero-based page index taken from the last seek-bar progress; onStopTrackingTouch moves the
	 * pager to it.
	 */
	private int progressBar;
	/**
	 * starWeeklyCnt, totalSpan, mPremiumText and mAnimScale are not read by any code in this
	 * class.
	 */
	private int starWeeklyCnt = 0;
	private float totalSpan = 42f;
	private Animation mAnimScale;

	public WeeklyInfoContainerScreen(){
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for showHelpPopUp, which passes it to the hosting activity.
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
	}
	
	Typeface tfLight;
	Typeface tfRegular;
	private View mMainView;
    /**
     * One-based week of the last selected page; -1 until the first onPageSelected, so the first
     * selection can never trigger the rating prompt.
     */
    private int previous = -1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity=getActivity();
		imageLoader = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageOptions(); 
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		tfRegular = PregnancyConfiguration.getHelviticaRegular(getActivity());
		
		//assigning main view
		mMainView = inflater.inflate(R.layout.lite_container_frag_layout, container,false);  
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mBlur=new Blur(getActivity());
		
		//Basic UI Initialization
	    initUI();
	    
	    //Checking for first time week center position and display
	    if(!mAppPrefs.getAppPrefs().getBoolean("Weekly Dailog displayed", false)) {
		    mAppPrefs.getAppPrefs().edit().putBoolean("Weekly Dailog displayed", true).commit();
			displayFirstTimeCenterPopUp();
	    }
		return mMainView;
	}
	private void initUI() {
		//Top Layout Initialization
		topLayout = (RelativeLayout)mMainView.findViewById(R.id.topLayout);
		mTopInfoBtn = (ImageView)mMainView.findViewById(R.id.info_btn);
		mTopInfoBtn.setOnClickListener(this);
		mBackButton = (ImageView)mMainView.findViewById(R.id.back_button);
		mBackButton.setOnClickListener(this);		
		mWeekTitle=(TextView)mMainView.findViewById(R.id.week_title);
		mWeekTitle.setTypeface(tfLight);
		mWeekTitle.setPaintFlags(mWeekTitle.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		mWeekTitle.setOnClickListener(this);
		
		//Viewpager init
		mPager = (ViewPager) mMainView.findViewById(R.id.container_pager);
		// The adapter must be attached before setCurrentItem below, or the initial page cannot be
		// selected.
		mPagerAdapter = new ScreenSlidePagerAdapter(this,getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);
		
		// The "WEEK" argument is used only when a due date is set and the value is above zero;
		// otherwise the week comes from the stored due date.
		int iPassedWeek = getArguments()!=null?getArguments().getInt("WEEK", 0):0;
		// Current time in epoch seconds, as a string, serves as the fallback when no "DueDate" is
		// stored.
		String seconds="" + (System.currentTimeMillis()/1000);
		if(mAppPrefs.getAppPrefs().getString("isDueDate","").equals("Yes")){
			if(iPassedWeek>0)
				weekNumber=iPassedWeek;
			else 
				weekNumber=PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().
						getString("DueDate",seconds));
		}else{
			weekNumber = 1;
		}	
		
		// With "Show week" set to "Current" the number is shifted by one, e.g. 20 past weeks opens
		// week 21.
		if(mAppPrefs.getAppPrefs().getString("Show week","").equals("Current"))
			weekNumber=weekNumber+1;
		
		// A zero result becomes week 1, and anything at or above 42 becomes 42, so setCurrentItem
		// gets at most page 41.
		if(weekNumber==0)
			weekNumber=1;
		
		
		if(weekNumber>=NUM_PAGES)
			weekNumber=NUM_PAGES;
		
		
		//Displaying back button for lite version
		if(weekNumber>14 && !PregnancyAppUtils.isAppPurchased()){
			mBackButton.setVisibility(View.VISIBLE);
		}
		
		mWeekTitle.setText(getResources().getString(
                R.string.week_string)+ " " + weekNumber);
		
		//Seekbar Initialization
		currentPosition = weekNumber;
		mPager.setCurrentItem(weekNumber-1);
		
		mWeekSeekBar = (CustomSeekBar)mMainView.findViewById(R.id.custom_seekBar);
		mWeekSeekBar.setProgress(weekNumber);
		// Seek-bar segments are built from the weeks actually elapsed, not from the week being
		// displayed.
		initDataToSeekbar(weekNumber);
		
		
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			mWeekSeekBar.setThumb(getResources().getDrawable(R.drawable.week26_tab2));
		}else{
			mWeekSeekBar.setThumb(getResources().getDrawable(R.drawable.week26));
		}
		 mWeekSeekBar.setSeekBarThumbText(1,weekNumber,getActivity());
		
		// Listeners are attached only after the initial setCurrentItem and setProgress, so those
		// calls do not run onPageSelected or onProgressChanged.
		mPager.addOnPageChangeListener(this);
		mWeekSeekBar.setOnSeekBarChangeListener(this);
		
		mUnlockBtn = (ImageView)mMainView.findViewById(R.id.unlock_btn);
		mUnlockBtn.setOnClickListener(this);
		
		mShareButton = (ImageView)mMainView.findViewById(R.id.share_btn);
		mShareButton.setOnClickListener(this);
	}

	/**
	 * Not cancelable, so the OK button is the only way to dismiss it.
	 */
	private void displayFirstTimeCenterPopUp() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pregnancy_app_center_dailog_weekly_lite);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		TextView title = (TextView)dialog.findViewById(R.id.dialog_title);
		title.setTypeface(tfLight);
		title.setPaintFlags(title.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);

		TextView freePremiumText = (TextView)dialog.findViewById(R.id.freePremium);
		freePremiumText.setTypeface(tfLight);
		freePremiumText.setPaintFlags(freePremiumText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		Button ok = (Button)dialog.findViewById(R.id.ok);
		ok.setTypeface(tfLight);
		ok.setPaintFlags(freePremiumText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		ok.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
		// On tablets the width is fixed at 600 pixels after the dialog is shown; phones keep the
		// layout's width.
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			dialog.getWindow().setLayout(600, LayoutParams.WRAP_CONTENT);
		}
	}

	
	
	@Override
		public void onClick(View v) {
			if(v == mTopInfoBtn){
				if(LandingScreenPhoneActivity.isTablet(getActivity())){
					showHelpPopUp();
					return;
				}else{
					// A non-zero value means onPageSelected flagged a milestone week. Opening info
					// on a phone stamps the time, may show the prompt, and then clears the flag.
					// The tablet branch returns before this check.
					int mCurrentWeek=mAppPrefs.getAppPrefs().getInt("RATEUS_WEEKNO", 0);
					if(mCurrentWeek!=0){
						mAppPrefs.getAppPrefs().edit().putString("Weekly_RATE_US", System.currentTimeMillis()+"").commit();
						if(!PregnancyAppUtils.isRateUsPopupShown(getActivity())){
							toRateUsAction();
						}
						mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO",0).commit();
					}
				}
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_weekly.html");
				Intent dateInputActIntent = new Intent(getActivity(), HelpViewScreen.class);
				dateInputActIntent.putExtras(bundle);
				// Cleared before every activity launch from this screen, as displayPurchaseDialog
				// also does.
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(dateInputActIntent); 
			}else if(v == mUnlockBtn){
					if(!PregnancyAppDelegate.isNetworkAvailable(getActivity())){
							PregnancyAppUtils.showNetworkAlertDialog(getActivity());
					}else{
						displayPurchaseDialog();
					}
			}else if(v == mShareButton){
				PregnancyAppUtils.displayTellFriendPopUp(getActivity());
			}else if(v == mBackButton){
				// Jumps to week 14 (page 13) and sets the seek bar to the same week.
				mPager.setCurrentItem(13);
				mWeekSeekBar.setProgress(14);
			}
		}
	private void showFreeTrialText() {
		if(PregnancyAppUtils.getTrailDayCount() > 7){
			mFreeTrail.setVisibility(View.VISIBLE);
		}else{
			mFreeTrail.setVisibility(View.GONE);
		}			
	}

	/**
	 * The extras tell the upgrade screen that it was opened from the weekly view.
	 */
	private void displayPurchaseDialog() {
		Intent intent=new Intent(getActivity(),UpgradeScreen.class);
		intent.putExtra("IAPSource", "Weekly");
		intent.putExtra("calling-activity", "");
		LandingScreenPhoneActivity.isDbBackupNeeded=false;
		startActivity(intent);			
	}

	/**
	 * Borrows the host's web view and spinner so that startWebView and onItemClick work on the
	 * same views.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity)getActivity()).showHelpPopUp(mPregDataManager, topLayout, mTopInfoBtn,this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_weekly.html");
	}

	private void initDataToSeekbar(int iPassedWeek) {
		progressItemList = new ArrayList<ProgressItem>();
		PregnancySeekbar obj = new PregnancySeekbar();
		int past_week = 1;
		
		// Same week derivation as initUI, but without the argument, "Show week" offset or
		// clamping.
		String seconds = "" +(System.currentTimeMillis()/1000);
		if(mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")){
			past_week = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().
					getString("DueDate",seconds));
		}else{
			past_week = 1;
		}
		progressItemList = obj.initDataToWeeklySeekbar(past_week);
		mWeekSeekBar.initData(progressItemList);
		mWeekSeekBar.invalidate();
	}

	
	//WebView
	private void startWebView(String INFO) {
		// The locale-specific folder prefix is joined directly to the file name.
		String INFO_FILE_NAME =PregnancyAppUtils.getFolderAccordingToDeviceLocale()+  INFO;
		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient(){
				public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
				}
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
						((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
						((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
				}
				@Override
				 public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);
				 		return true;
				 }
		 });
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(INFO_FILE_NAME);	     
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View view, int position, long id) {
		// The file name comes from the host's help list before the local references are reset and
		// the help view is rebuilt, so the new page loads into fresh views.
		String INFO_FILE_NAME =((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
		mMainWebView=null;
		progressDialog=null;
		lstInfo=null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(INFO_FILE_NAME);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	private int currentPosition;

	@Override
	public void onPageSelected(int position) {

        // The check uses one-based weeks, so page 19 is week 20. Weeks 15, 20 and so on up to 40
        // are recorded as milestones only when at least a week has passed since the last stamp.
        if((position+1)==15 || (position+1)==20 || (position+1)==25 || (position+1)==30 || (position+1)==35 || (position+1)==40){
            if(isOneWeekPassedSinceDate(mAppPrefs.getAppPrefs().getString("Weekly_RATE_US","0"))){
                mAppPrefs.getAppPrefs().edit().putInt("RATEUS_WEEKNO",position+1).commit();
            }
        }

        // previous still holds the week being left here. Leaving week 20 (above 10 and a multiple
        // of 5) after a week has passed stamps the time and may show the prompt.
        if (previous > 10 && previous % 5 == 0 && isOneWeekPassedSinceDate(mAppPrefs.getAppPrefs().getString("Weekly_RATE_US","0"))) {
                mAppPrefs.getAppPrefs().edit().putString("Weekly_RATE_US",System.currentTimeMillis()+"").commit();
                if(!PregnancyAppUtils.isRateUsPopupShown(getActivity())){
                    toRateUsAction();
                }
        }
        // Updated only after both checks, so the next selection sees this week as the one being
        // left.
        previous = position+1;
		currentPosition=position+1;
		mWeekTitle.setText(getResources().getString(
                R.string.week_string)+ " " + (position+1));
		// Keeps the seek bar in step when the user swipes.
		mWeekSeekBar.setProgress(currentPosition);
		// currentPosition is 1-based like weekNumber in initUI; both show the button from week 15 on.
		if(currentPosition>14 && !PregnancyAppUtils.isAppPurchased())
			mBackButton.setVisibility(View.VISIBLE);
		else
			mBackButton.setVisibility(View.GONE);	
		
		UpdateAnalyticsScreen();
	}
	
	private void UpdateAnalyticsScreen() {
		// Reports the screen together with the current one-based week.
		AnalyticsManager.setScreen("Weekly", currentPosition+"");
	}
	
	/**
	 * The stored value is parsed as milliseconds and moved forward 7 days. The method returns true
	 * only when that moment is strictly before now, e.g. a stamp taken 8 days ago gives true and
	 * one taken 6 days ago gives false. A value that cannot be parsed gives false.
	 */
	public Boolean isOneWeekPassedSinceDate(String mTime) {
        Boolean mNeedToShowRateUs = true;
		Calendar mTempCal = Calendar.getInstance();
		
		if(mTime!="0"){
            try {
                mTempCal.setTimeInMillis(Long.parseLong(mTime));
                mTempCal.add(Calendar.DATE, 7);
                Long mDueTimeInMillis = mTempCal.getTimeInMillis();
                Long mCurrentTimeInMillis = System.currentTimeMillis();
                if (mDueTimeInMillis < mCurrentTimeInMillis) {
                    mNeedToShowRateUs = true;
                } else {
                    mNeedToShowRateUs = false;
                    mTempCal = null;
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
                mNeedToShowRateUs = false;
            }
		}
		return mNeedToShowRateUs;	
	}
	private void toRateUsAction() {
		RateUsDialog rateUsDialog=new RateUsDialog(getActivity());
		rateUsDialog.toRateUsAction();
	}

	/**
	 * Expects a one-based week. For an unpurchased user any week above 14 snaps the pager to week
	 * 14, then opens the upgrade screen, or a network alert when offline.
	 */
	public void weekClicked(int position){
		if(position>14 && !PregnancyAppUtils.isAppPurchased()) {
			mPager.setCurrentItem(13);
			mWeekTitle.setText(getResources().getString(
                    R.string.week_string) + " " + 14);
			
			if(!PregnancyAppDelegate.isNetworkAvailable(getActivity())){
					PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			}else{
				displayPurchaseDialog();
			}
		}else{
			mPager.setCurrentItem(position-1);
		}
	}

	///<--Seekbar-->
	@Override
	public void onProgressChanged(SeekBar seekBar, int currentValue,
			boolean isInitialized) {
		// Converts the one-based progress to a page index, e.g. progress 20 gives page 19; the
		// pager moves only when the drag ends.
		progressBar=currentValue-1;
		int past_week = 1;
		
		String seconds = "" +(System.currentTimeMillis()/1000);
		if(mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")){
			past_week = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().
					getString("DueDate",seconds));
		}else{
			past_week = 1;
		}	
		// The thumb text follows the weeks elapsed, not the value being dragged.
		mWeekSeekBar.setSeekBarThumbText(1,past_week,getActivity());
	}

	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Moving the pager here runs onPageSelected, which updates the title and seek bar.
		mPager.setCurrentItem(progressBar);	
		if((progressBar+1)>14 && !PregnancyAppUtils.isAppPurchased())
			mBackButton.setVisibility(View.VISIBLE);
		else
			mBackButton.setVisibility(View.GONE);

		
		UpdateAnalyticsScreen();
	}
	
	/**
	 * Builds a fresh WeeklyInfoScreen for each position, passing its one-based week as "weekNo".
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(WeeklyInfoContainerScreen weeklyInfoContainerScreen,FragmentManager fm) { 
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	WeeklyInfoScreen weeksLayout=new WeeklyInfoScreen();
        	Bundle bundle=new Bundle();
        	bundle.putInt("weekNo", position+1);
        	weeksLayout.setArguments(bundle);
            return weeksLayout;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
        
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the notifyDataSetChanged call in onResume destroy and rebuild
            // every page, so purchase changes take effect on the pages.
            return POSITION_NONE;
        }
    }

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("In Parent Container class...");
		// Only request codes 1 and 2 are forwarded to each non-null child fragment; other codes
		// reach only the superclass.
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if(requestCode == 1){
					if (fragment != null) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}else if(requestCode == 2){
					if (fragment != null) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}
	
	public Blur getBlurInstance(){
		return mBlur;
	
	}

	@Override
	public void onResume() {
		super.onResume();
		UpdateAnalyticsScreen();
		// Unlock and share buttons are mutually exclusive and depend on purchase state, which is
		// read again on every resume.
		if(!PregnancyAppUtils.isAppPurchased()){
			 mMainView.findViewById(R.id.unlock_btn).setVisibility(View.VISIBLE);
			 mMainView.findViewById(R.id.share_btn).setVisibility(View.GONE);
		}else{
			 mMainView.findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
			 mMainView.findViewById(R.id.unlock_btn).setVisibility(View.GONE);
		}
		//Refreshing viewpager
		mPagerAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// While the promotion is active, a dialog is shown when the user is in week 6 or 9 and
		// "advertWeek" does not already hold that week.
		if(PregnancyAppUtils.isFemibionPromotionActive()){
			int mDueWeek = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().
					getString("DueDate", "" + (System.currentTimeMillis()/1000)));
			if((mDueWeek==6 ||
					mDueWeek==9) &&
					mAppPrefs.getAppPrefs().getInt("advertWeek", 0)!=mDueWeek){
				((PregnancyActivity)getActivity()).displayFemibionDialog
							 (Femibion.FEMIBION_3,mDueWeek);	
			}
		}
		
	}

}
