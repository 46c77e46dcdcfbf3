/*
 * Builds the More menu fragment: onCreateView inflates the layout, initUI styles the labels and
 * routes every row click to this fragment's onClick, and each open method swaps in the matching
 * feature fragment. onResume runs after the views exist, consumes any pending notification week
 * stored in preferences, re-arms the click debounce and picks the unlock icon by purchase state.
 * The unlock icon sends unpaid users to the upgrade activity, or to a network alert when offline,
 * and paid users to a tell-a-friend popup whose share button sends a plain-text invite through the
 * system chooser.
 */
package com.hp.pregnancy.lite.more;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.more.babynames.BabyNamesScreen;
import com.hp.pregnancy.lite.more.contraction.ContractionsScreen;
import com.hp.pregnancy.lite.more.hospitalbag.HospitalBagCategoryScreen;
import com.hp.pregnancy.lite.more.phone.PhoneScreen;
import com.hp.pregnancy.lite.more.shopping.ShoppingCategoryScreen;
import com.hp.pregnancy.menudrawer.OtherAppsByUsScreen;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 *	This class displays the different options of the More section.
 */



public class MoreScreen  extends PaidContentFragment implements PregnancyAppConstants{

	private ImageView mTopUnlockBtn;
	private TextView mHeadingText,mSettingText,mPhoneText,mBabyNamesText,mShoppingText,mHospitalBagText;
	private RelativeLayout shoppinglayout,babyNamelayout,phoneLayout,hospitalBagLayout,settingLayout,contractionsLayout ;
	/**
	 * Time of the last accepted click, read from SystemClock.elapsedRealtime, which the onClick
	 * debounce compares against; zero lets the next click through.
	 */
	private long mLastClickTime = 0;

	private View mMainView;  

	private PregnancyAppSharedPrefs mAppPrefs;
	private int mTrimesterNumber;
	private Typeface tfLight;

    private Button emailButton, messagingButton, whatsAppButton,
                                twitterButton, closeButton;
    
	private TextView mContractionsText;


	@Override
	public void onClick(View v) { 
		// Clicks arriving within CONST_LAST_CLICK_TIME of the last accepted one are dropped whole,
		// so a double tap cannot push the same fragment twice.
		if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME){
			mLastClickTime =  SystemClock.elapsedRealtime();
		if (v == settingLayout)
			openSettings();
		else if (v == shoppinglayout)
			openShopping();
		else if (v == babyNamelayout)
			openBabyName();
		else if (v == phoneLayout)
			openPhone();
		else if (v == hospitalBagLayout)
			openHospitalBag();
		else if (v == contractionsLayout)
			openContraction();
		else if (v == mTopUnlockBtn) {
				handleUnlock();
			} else if (v == emailButton) {
				PregnancyAppUtils.shareEmail(getActivity());
			} else if (v == messagingButton) {
				PregnancyAppUtils.shareMessaging(getActivity());
			} else if (v == twitterButton) {
				PregnancyAppUtils.shareTwitter(getActivity());
			} else if (v == whatsAppButton) {
				PregnancyAppUtils.shareWhatsApp(getActivity());
			}
		
		// Runs after any accepted click, so the close button, which has no branch above, still
		// closes the share dialog. Only the dialog held in the field is checked; the tell-a-friend
		// popup is a local and is not reached here.
		if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
		}
		}
	}

	/**
	 *	Inflates the More screen layout and sets up its views.
	 */	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// mMainView must be set before initUI, which looks up every view through it.
		mMainView = inflater.inflate(R.layout.screen_more, container, false);

		// mAppPrefs is loaded here because onResume, which follows, reads it in handleDeepLinks.
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		initUI();
		setupDrawer(mMainView);
		return mMainView;
	}



	private void displayPurchaseDialog() {

		// Names the target activity explicitly and tags the request with the unlock icon as its
		// source; the backup flag on LandingScreenPhoneActivity is cleared just before leaving for
		// the upgrade screen.
		Intent upgradeIntent = new Intent();
		upgradeIntent.setClassName(getActivity(),UpgradeScreen.class.getName());
		upgradeIntent.putExtra("IAPSource", "Unlock Icon");
		upgradeIntent.putExtra("calling-activity", "");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(upgradeIntent);
	}
	/**
	 * Holds the most recent share dialog so onClick can dismiss it after a share button is
	 * handled.
	 */
	private Dialog dialog;
	private Dialog displayShareDialog() {
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.myschedule_alert);
		dialog.setCancelable(true);
		
		emailButton = (Button) dialog.findViewById(R.id.emailbtn);
		whatsAppButton = (Button) dialog.findViewById(R.id.whatsappbtn);
		twitterButton = (Button) dialog.findViewById(R.id.twitterbtn);
		messagingButton = (Button) dialog.findViewById(R.id.messagingbtn);
		closeButton = (Button) dialog.findViewById(R.id.btn_close_log_dialog);
		LinearLayout linLayout = (LinearLayout) dialog.findViewById(R.id.ll_added_friend_info);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linLayout.getLayoutParams();
		boolean isTab = LandingScreenPhoneActivity.isTablet(getActivity());
		if (isTab) {
			// Sizes the content row to half the screen width on tablets and 70% on phones, so a
			// 1080 px wide screen gives 540 px or 756 px.
			layoutParams.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.5);
		} else {
			layoutParams.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.7);
		}
		
		// hide whatsApp button if WhatsApp is not installed
		final int WHATS_APP = 1;
		// The share buttons for apps that checkAppPresentOrNot reports as absent are hidden,
		// leaving email and messaging.
		if (PregnancyAppUtils.checkAppPresentOrNot(getActivity(), WHATS_APP) == false) {
			whatsAppButton.setVisibility(View.GONE);
		}
		// hide twitterButton button if twitter is not installed
		final int TWITTER = 2;
		if (PregnancyAppUtils.checkAppPresentOrNot(getActivity(), TWITTER) == false) {
			twitterButton.setVisibility(View.GONE);
		}
		
		// All five buttons route to this fragment's onClick, which picks the share action by
		// comparing the view against these fields.
		emailButton.setOnClickListener(this);
		whatsAppButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		messagingButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		return dialog;
		
		
	}
	
	private void handleDeepLinks() {
		// The stored week defaults to -1, which matches no case, so nothing opens when no
		// notification left a value.
		switch (mAppPrefs.getAppPrefs().getInt("localNotificationWeek",-1)) {
		case 27:
			openBabyName();
			break;
		case 29:
			openShopping();
			break;
		case 32:
			openHospitalBag();
			break;
		case 38:
			openContraction();
			break;
		case 39:
			openPhone();
			break;
		}

		// Resetting to -1 with a synchronous commit makes each stored week open its screen only
		// once, even though this runs on every resume.
		mAppPrefs.getAppPrefs().edit().putInt("localNotificationWeek",-1).commit();

	}

	
	private void initUI()
	{
		// One regular typeface is shared: the heading uses it plain and the row labels request its
		// bold style.
		tfLight = PregnancyConfiguration.getHelviticaRegular(getActivity());

		mTopUnlockBtn = (ImageView)mMainView.findViewById(R.id.unlock);
		mTopUnlockBtn.setOnClickListener(this);
		
		mHeadingText = (TextView)mMainView.findViewById(R.id.tv_header);
		mHeadingText.setTypeface(tfLight);
		// The subpixel flag is OR-ed into the existing paint flags so flags already set stay in
		// place; the same pattern repeats for each label.
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mSettingText = (TextView)mMainView.findViewById(R.id.more_setting);
		mSettingText.setTypeface(tfLight,Typeface.BOLD);
		mSettingText.setPaintFlags(mSettingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mPhoneText = (TextView)mMainView.findViewById(R.id.more_phone);
		mPhoneText.setTypeface(tfLight,Typeface.BOLD);
		mPhoneText.setPaintFlags(mPhoneText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mBabyNamesText = (TextView)mMainView.findViewById(R.id.more_babyname);
		mBabyNamesText.setTypeface(tfLight,Typeface.BOLD);
		mBabyNamesText.setPaintFlags(mBabyNamesText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mShoppingText = (TextView)mMainView.findViewById(R.id.more_shopping);
		mShoppingText.setTypeface(tfLight,Typeface.BOLD);
		mShoppingText.setPaintFlags(mShoppingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

		mContractionsText = (TextView)mMainView.findViewById(R.id.more_contractions_time);
		mContractionsText.setTypeface(tfLight,Typeface.BOLD);
		mContractionsText.setPaintFlags(mContractionsText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);	

		mHospitalBagText = (TextView)mMainView.findViewById(R.id.more_hospitalbag);
		mHospitalBagText.setTypeface(tfLight,Typeface.BOLD);
		mHospitalBagText.setPaintFlags(mHospitalBagText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);


		settingLayout = (RelativeLayout)mMainView.findViewById(R.id.more_settingLayout);
		settingLayout.setOnClickListener(this);

		shoppinglayout = (RelativeLayout)mMainView.findViewById(R.id.more_shoppingLayout);
		shoppinglayout.setOnClickListener(this);

		babyNamelayout = (RelativeLayout)mMainView.findViewById(R.id.more_babynameLayout);
		babyNamelayout.setOnClickListener(this);	

		phoneLayout = (RelativeLayout)mMainView.findViewById(R.id.more_doctorLayout);
		phoneLayout.setOnClickListener(this);

		hospitalBagLayout = (RelativeLayout)mMainView.findViewById(R.id.more_hospitalbagLayout);
		hospitalBagLayout.setOnClickListener(this);

		contractionsLayout = (RelativeLayout)mMainView.findViewById(R.id.more_contractions_timerLayout);
		contractionsLayout.setOnClickListener(this);	
	}
	
	@Override
	public void onResume() {
		super.onResume();

	    // handleDeepLinks may replace this fragment straight away, so it runs after the analytics
	    // screen call and after the parent's resume.
	    AnalyticsManager.setScreen(null);
	    handleDeepLinks();
	    // Clearing the timestamp ensures the first tap after returning passes the debounce, since
	    // elapsedRealtime minus zero is always large.
	    mLastClickTime = 0;
	    // The icon is refreshed on each resume so a purchase made in the upgrade activity shows
	    // when the user comes back.
	    if (PregnancyAppUtils.isAppPurchased() == false)
			mTopUnlockBtn.setImageResource(R.drawable.unlock);
		else
			mTopUnlockBtn.setImageResource(R.drawable.unlock_hover);

	}
	
	void openBabyName() {
	  	BabyNamesScreen babyScreen = new BabyNamesScreen();
	  	replaceFragment(getFragmentManager(),babyScreen);
	  }
  
	void openContraction() {
		// A fragment transaction can throw IllegalStateException when the host state is already
		// saved; it is logged and the menu stays in place.
		try {
			ContractionsScreen contractionScreen = new ContractionsScreen();
			replaceFragment(getFragmentManager(),contractionScreen);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} 	
	}
    void openHospitalBag() {
    	try {
			HospitalBagCategoryScreen hospitalBagScreen = new HospitalBagCategoryScreen();
			replaceFragment(getFragmentManager(),hospitalBagScreen);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}  
	  }
    void openPhone() {
    	try {
			PhoneScreen phoneScreen = new PhoneScreen();
			replaceFragment(getFragmentManager(),phoneScreen);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} 
	}
    void openSettings() {
    	try {
			OtherAppsByUsScreen otherAppsByUsScreen = new OtherAppsByUsScreen();
			Bundle extras = new Bundle();
			// The fromMore flag tells OtherAppsByUsScreen it was opened from this menu. Tablets
			// place it in the R.id.details pane with no further argument, while phones use the
			// default container.
			extras.putBoolean("fromMore", true);
			if (LandingScreenPhoneActivity.isTablet(getActivity()))
				replaceFragment(getFragmentManager(),otherAppsByUsScreen, R.id.details, extras, null);
			else
				replaceFragment(getFragmentManager(),otherAppsByUsScreen, extras);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
    	
	}
    
   
    void openShopping() {
    	try 
    	{
    		ShoppingCategoryScreen shoppingScreen = new ShoppingCategoryScreen();
			replaceFragment(getFragmentManager(),shoppingScreen);
		}
    	catch (IllegalStateException e) {
			e.printStackTrace();
		}  
	  }
    private Button mMayBeLater;
    private View mDialogView;
    public void displayTellFriendPopUp() {
		final Dialog dialog = new Dialog(getActivity());
		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		// The popup view is kept in mDialogView so its buttons can be looked up from it after the
		// content is set.
		mDialogView = inflater.inflate(R.layout.popup_friend, null);
		dialog.setContentView(mDialogView);
		dialog.setCancelable(true);
		// A full-screen window with a transparent background lets the popup layout draw its own
		// backdrop over the screen.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView headerText = (TextView) dialog.findViewById(R.id.txt_header);
		headerText.setText(getResources().getString(R.string.unlockTitle));
		headerText.setPaintFlags(headerText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		TextView termPolicy = (TextView) dialog.findViewById(R.id.txt_terms);
		// The terms text and the plus-two icon in the shared popup layout are hidden for this use,
		// while the decline and reward texts are made visible.
		termPolicy.setVisibility(View.GONE);
		ImageView plusTwoIcon = (ImageView) dialog.findViewById(R.id.plustwoicon);
		plusTwoIcon.setVisibility(View.GONE);
		TextView noThanks = (TextView) dialog.findViewById(R.id.tv_nothank);
		noThanks.setVisibility(View.VISIBLE);
		noThanks.setTypeface(tfLight);
		TextView receiveDailyTip = (TextView) dialog.findViewById(R.id.tv_getRewarded);
		receiveDailyTip.setVisibility(View.VISIBLE);
		receiveDailyTip.setTypeface(tfLight);

		mMayBeLater = (Button) mDialogView.findViewById(R.id.btn_maybe_later);
		mMayBeLater.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button tellFrd = (Button) mDialogView.findViewById(R.id.btn_tellfriend);
		tellFrd.setText(getResources().getString(R.string.tellFrd));
		tellFrd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is dismissed before shareData starts the chooser, so it is not left
				// behind the share sheet.
				dialog.dismiss();
				shareData();
			}
		});
		dialog.show();
	}
    
    void handleUnlock() {
		// Three outcomes: unpaid and offline shows the network alert, unpaid and online opens the
		// upgrade activity, and paid opens the tell-a-friend popup.
		if (!PregnancyAppUtils.isAppPurchased()) {
			if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			} else {
					displayPurchaseDialog();
			}
		} else {
			displayTellFriendPopUp();
		}
	}

	public void shareData()
	{  
		try{	
			// The message is the localized invite text, a newline, then the invite link, sent as
			// the single EXTRA_TEXT of an ACTION_SEND intent.
			StringBuilder shareString = new StringBuilder();
			shareString.append(getResources().getString(R.string.inviteFriend));
			shareString.append('\n');
			shareString.append("https://share.example/invite");
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareString.toString());
			startActivity(shareIntent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
