/*
 * Fragment screen that pages through week-by-week pregnancy pictures in three modes (images, 2D
 * scan, 3D scan), with a week seek bar kept in step with the pager. onCreateView only inflates the
 * layout and caches the shared image loader, display options, prefs and context. onResume then
 * wires every view through initUI, resets the mode to images and may switch tabs according to the
 * "TYPE" argument by calling onClick. Each tab switch replaces the pager adapter with a new
 * Gallery2dImageAdapter for that mode and restores the page held in mCurrentWeekNumber. When the
 * app is not purchased, pages past week 14 show a button that jumps back to week 14, and the
 * adapter calls back here for upgrade, dismiss and email-share actions.
 */
package com.hp.pregnancy.lite.baby.images;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.adapter.baby.images.Gallery2dImageAdapter;
import com.hp.pregnancy.analytics.AnalyticsHelpers;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CustomSeekBar;
import com.hp.pregnancy.customviews.TouchImageView;
import com.hp.pregnancy.customviews.TouchImageViewTab;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.Gallery2dEventsListener;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.ProgressItem;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.PregnancySeekbar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is itself the listener for pager page changes, help-list item clicks and adapter
 * events, and every view click registered with this goes through onClick.
 */
public class WeeklyImagesContainerScreen extends PaidContentFragment implements PregnancyAppConstants,
		OnItemClickListener, OnPageChangeListener,Gallery2dEventsListener {

	private View mMainView;
	private ListView helpListView;
	private ArrayList lstInfo;
	private RelativeLayout topLayout;
	private Typeface tfLight;
	private ImageView mBackImage, mTopInfoBtn;
	private WebView mMainWebView;
	private TextView mWeekText;
	private ImageView progressDialog;
	private Button mTwoDImages, mImages,
			mThreeDImages;
	/**
	 * Zero-based pager index that a tab switch restores after rebuilding the adapter. It is set by
	 * seek bar progress changes, and onClick treats 0 as unset and fills it from weekNumber - 1,
	 * which still gives 0 for week 1.
	 */
	int mCurrentWeekNumber;
	private Context mContext;
	private ImageView mImageView;
	private ArrayList progressItemList;
	private ProgressItem mProgressItem;
	private float totalSpan = 40f;
	private PregnancyAppDataManager mPregDataManager;
	/**
	 * One-based week shown on screen, clamped to 1..40 in initUI and rewritten on every page
	 * selection.
	 */
	private int weekNumber;
	private TextView mBlurDescImagesText;
	CustomSeekBar mWeekSeekBar;
	ViewPager mPager;
	private RelativeLayout mHideView;
	/**
	 * Mode ids passed to the adapter and used to build the analytics screen name.
	 */
	private static final int IMAGE_TYPE_2D_SCAN = 1;
	private static final int IMAGE_TYPE_IMAGE = 2;
	private static final int IMAGE_TYPE_3D_SCAN = 3;
	/**
	 * Current mode; the show* methods compare against it so that tapping the already selected tab
	 * does not rebuild the pager.
	 */
	private int mCurrentView = IMAGE_TYPE_IMAGE;;
	PregnancyAppSharedPrefs mAppPrefs;
	private HashMap mVisitedImages = new HashMap();
	private HashMap mVisited2DImages = new HashMap();
	private HashMap mVisited3DImages = new HashMap();
	private int mImagesViewedCount;
	private int m2DViewedCount;
	private int m3DViewedCount;
	ImageView mBackButton;
	private ImageView mTouchImageView;
	private Animation mAnimScale;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
    private ImageView mShareButton;
	private String mIapMessage1;
	private String mIapMessage2;
    private Button mBuyNowBtn;
    private TextView mFreeTrail;
    private TextView mMayBeLater;
    private RelativeLayout relContent;
    private String mUpgradeToViewButtonText;
    private Dialog helpDialog;
    private ImageView mUnlockBtn;

	public WeeklyImagesContainerScreen() {
	}

	/**
	 * Reports the screen as the mode label followed by the week, e.g. 2D scan mode on week 20
	 * gives "2D scan 20".
	 */
	private void UpdateAnalyticsScreen() {
		String strScreenName = "";
		switch (mCurrentView) {
		case IMAGE_TYPE_2D_SCAN:
			strScreenName = "2D scan";
			break;
		case IMAGE_TYPE_IMAGE:
			strScreenName = "Image";
			break;
		case IMAGE_TYPE_3D_SCAN:
			strScreenName = "3D scan";
			break;
		}
		AnalyticsManager.setScreen("Images", strScreenName + " " + weekNumber);
	}

	/**
	 * Opens UpgradeScreen by class name, with extras naming this images screen as the caller and
	 * purchase source, and clears LandingScreenPhoneActivity.isDbBackupNeeded before leaving.
	 */
	private void displayPurchaseDialog() {

        Intent intent = new Intent();
        intent.setClassName(getActivity(), UpgradeScreen.class.getName());
		intent.putExtra("calling-activity",
				"images");
		intent.putExtra("IAPSource", "Images");
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(intent);
    }

	private void initDBDetails() {
		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	/**
	 * Builds the seek bar's progress items from the week count that PregnancyAppUtils.pastWeeks
	 * returns for the stored due date, or from 1 when no due date is set, then invalidates the bar
	 * so it redraws with the new items.
	 */
	private void initDataToSeekbar(int weekNumber) {
		progressItemList = new ArrayList();
		PregnancySeekbar mPregSeekBar = new PregnancySeekbar();

		// Current time in seconds as a string, used only as the default when the DueDate pref is
		// missing.
		String curDate = System.currentTimeMillis() / 1000 + "";
		int weeks = 1;
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "")
				.equals("Yes")) {
			String dUtc = mAppPrefs.getAppPrefs().getString("DueDate",
					curDate);
			dUtc = dUtc + "";
			weeks = PregnancyAppUtils.pastWeeks(dUtc);
		}
		progressItemList = mPregSeekBar.initDataToWeeklySeekbar(weeks);
		mWeekSeekBar.initData(progressItemList);

		mWeekSeekBar.invalidate();

	}

	private void initUI() {
		// The IAP strings come from remote config with resource fallbacks, and they must be loaded
		// before the adapter below is built because the adapter takes them.
		mIapMessage1 = RemoteConfig.getStringParam("IAPPreScreenMessage1Images",
                mContext.getResources().getString(R.string.milestone_images_iap_message1));

        mIapMessage2 = RemoteConfig.getStringParam("IAPPreScreenMessage2",
                mContext.getResources().getString(R.string.iap_message_2));

        mUpgradeToViewButtonText = RemoteConfig.getStringParam("IAPPreScreenButton", mContext.getResources().getString(R.string.shop_purchase));

		topLayout = (RelativeLayout) mMainView.findViewById(R.id.Topbar);
		mBackButton = (ImageView) mMainView.findViewById(R.id.tab_images);
		mBackButton.setOnClickListener(this);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mBackImage = (ImageView) mMainView.findViewById(R.id.filter_icon);
		mTopInfoBtn = (ImageView) mMainView.findViewById(R.id.top_info_btn);
		mTopInfoBtn.setOnClickListener(this);
		mWeekText = (TextView) mMainView.findViewById(R.id.week);
		mWeekText.setTypeface(tfLight);
		mWeekText.setPaintFlags(mWeekText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		String utc = System.currentTimeMillis() / 1000 + "";
		weekNumber = 1;
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "")
				.equals("Yes")) {
			String dUtc = mAppPrefs.getAppPrefs().getString("DueDate", utc);
			dUtc = dUtc + "";
			weekNumber = PregnancyAppUtils.pastWeeks(dUtc);
		}
		// With the "Current" setting the week is moved on by one, e.g. a pastWeeks result of 12
		// shows week 13.
		if (mAppPrefs.getAppPrefs().getString("Show week", "")
				.equals("Current")) {
			weekNumber++;
		}
		// Clamps to 1..40 so the pager index weekNumber - 1 stays within 0..39.
		if (weekNumber == 0) {
			weekNumber = 1;
		}
		if (weekNumber > 40) {
			weekNumber = 40;
		}
		// Moving the pager to a different page runs onPageSelected, which writes the label. Week 1
		// maps to page 0, where the pager may already be, so the label is set here instead.
		if (weekNumber == 1) {
			mWeekText.setText(getResources().getString(R.string.week)
					+ " " + 1);
		}
		// When the app is not purchased, week 15 and later show the back-to-week-14 button and
		// week 14 hides it. Weeks up to 13 leave the button as it was, and onPageSelected
		// recomputes it anyway.
		if (weekNumber > 13 && !PregnancyAppUtils.isAppPurchased()) {
			if (weekNumber > 14 && !PregnancyAppUtils.isAppPurchased()) {
				mBackButton.setVisibility(View.VISIBLE);
			} else {
				mBackButton.setVisibility(View.GONE);
			}
		}

		mTwoDImages = (Button) mMainView.findViewById(R.id.pregweek);
		mTwoDImages.setTypeface(tfLight, 1);
		mTwoDImages.setPaintFlags(mTwoDImages.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mTwoDImages.setOnClickListener(this);
		mImages = (Button) mMainView.findViewById(R.id.babyweek);
		mImages.setTypeface(tfLight, 1);
		mImages.setPaintFlags(mImages.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mImages.setOnClickListener(this);
		mThreeDImages = (Button) mMainView
				.findViewById(R.id.expertweek);
		mThreeDImages.setTypeface(tfLight, 1);
		mThreeDImages.setPaintFlags(mThreeDImages.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mThreeDImages.setOnClickListener(this);

		mPager = (ViewPager) mMainView.findViewById(R.id.pager);
		// The first adapter is always in image mode, which matches the mode reset in onResume.
		mPager.setAdapter(new Gallery2dImageAdapter(getActivity(),
                IMAGE_TYPE_IMAGE, mPager, imageLoader, imageOptions, this, mIapMessage1, mIapMessage2, mUpgradeToViewButtonText));
        mPager.setPageMargin(0);
		// The listener is added before the jump to weekNumber - 1 so that this first selection
		// syncs the label, seek bar, back button and analytics.
		mPager.addOnPageChangeListener(this);
		mPager.setCurrentItem(weekNumber - 1);
        mWeekSeekBar = (CustomSeekBar) mMainView.findViewById(R.id.seekbarweek);
		mWeekSeekBar.setProgress(weekNumber);
        initDataToSeekbar(weekNumber);
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            mWeekSeekBar.setThumb(getResources().getDrawable(R.drawable.phase1_bb_seekbar_thumb_tab));
        } else {
            mWeekSeekBar.setThumb(getResources().getDrawable(R.drawable.phase1_bb_seekbar_thumb_phone));
        }
        mWeekSeekBar.setThumb(getResources().getDrawable(2130837663));
        mWeekSeekBar.setSeekBarThumbText(1, weekNumber , getActivity());
		// Seek bar progress is the one-based week and progressBar is the zero-based page. The
		// pager only moves when the touch is released, so dragging does not flip pages at every
		// step. Releasing at progress 20 moves to page 19, and 19 + 1 > 14 shows the back button
		// if the app is not purchased.
		mWeekSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			int progressBar;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mPager.setCurrentItem(progressBar);
				if (progressBar + 1 > 14
						&& !PregnancyAppUtils.isAppPurchased()) {
					mBackButton.setVisibility(View.VISIBLE);
				} else {
					mBackButton.setVisibility(View.GONE);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// This also runs for progress set in code, e.g. onPageSelected(9) sets progress 10,
			// which makes mCurrentWeekNumber 9, so later tab switches return to the page last
			// shown.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				String utc = System.currentTimeMillis() / 1000 + "";
				int weeks = 1;
				if (mAppPrefs.getAppPrefs().getString("isDueDate", "")
						.equals("Yes")) {
					String dUtc = mAppPrefs.getAppPrefs().getString(
							"DueDate", utc);
					dUtc = dUtc + "";
					weeks = PregnancyAppUtils.pastWeeks(dUtc);
				}

				progressBar = progress - 1;
				mCurrentWeekNumber = progressBar;
                mWeekSeekBar.setSeekBarThumbText(1, weeks , getActivity());
			}

		});
		mShareButton = (ImageView) mMainView.findViewById(R.id.share_this_button);
		mShareButton.setOnClickListener(this);
        mUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlock_btn);
        mUnlockBtn.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Tablet help: the host activity builds the popup, the fragment takes the host's web view and
	 * spinner, and then it loads the images help page.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
				topLayout, mTopInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;

		startWebView("Info_images.html");
	}

	/**
	 * The URL is the locale-specific folder plus the file name. Returning true after loadUrl keeps
	 * followed links inside this web view, and the host's spinner rotates from page start until
	 * page finish.
	 */
	private void startWebView(String fileName) {
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ fileName;
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);

		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	}

	/**
	 * Analytics parameters made of the three IAP texts on show, plus whatever A/B test parameter
	 * AnalyticsHelpers adds.
	 */
	Map getRemoteConfigOptions() {
		Map<String, String> options = new HashMap<>();
        options.put("IAPPreScreenMessage1", mIapMessage1);
        options.put("IAPPreScreenMessage2", mIapMessage2);
        options.put("IAPPreScreenButtonMessage", mUpgradeToViewButtonText);
        AnalyticsHelpers.AddABTestExperimentParam(options);
        return options;
    }

	/**
	 * mCurrentWeekNumber is filled before dispatching so that a tab switch has a page to restore
	 * even if the seek bar never reported progress.
	 */
	@Override
	public void onClick(View v) {
		if (mCurrentWeekNumber == 0) {
			mCurrentWeekNumber = weekNumber - 1;
		}
		if (v == mTwoDImages) {
			showTwoDImages();
		} else if (v == mImages) {
			showImages();
		} else if (v == mThreeDImages) {
			showThreeDImages();
		} else if ((v == mBuyNowBtn) || (v == mUnlockBtn)) {
			// Purchase needs a network connection; without one only an alert is shown.
			if(!PregnancyAppDelegate.isNetworkAvailable(getActivity())){
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                displayPurchaseDialog();
            }
		} else if (v == mTopInfoBtn) {
			// Tablets show help as a popup over this screen, while phones go to a separate info
			// screen.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				openInfoScreen();
			}
		} else if (v == mShareButton) {
			PregnancyAppUtils.displayTellFriendPopUp(getActivity());
		} else if (v == mBackButton) {
            // Moves to week 14 (page 13), the highest week for which the back button stays hidden.
            mWeekSeekBar.setProgress(14);
            mPager.setCurrentItem(13);
			
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the loader, options, prefs and context are cached here, and all view wiring waits
		// for onResume. mContext must be set here because initUI reads it.
		imageLoader = ((PregnancyAppDelegate) getActivity()
				.getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate) getActivity()
				.getApplicationContext()).getImageOptions();
		mMainView = inflater.inflate(R.layout.hub_weekly_images_screen,
				container, false);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mContext = getActivity();
		return mMainView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		System.gc();
	}

	/**
	 * The position indexes the host activity's help list. The fragment drops its cached help
	 * references, lets the host rebuild the help view, and then loads the chosen page.
	 */
	@Override
	public void onItemClick(AdapterView parent, final View view, int position,
			long id) {
		String htmlFileName = ((PregnancyActivity) getActivity()).lstInfo
				.get(position).getFileName();
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(htmlFileName);
	}

	@Override
	public void onPageScrollStateChanged(int mCurrentPageNumber) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * arg0 is the zero-based page, e.g. page 19 shows "Week 20", sets weekNumber 20 and moves the
	 * seek bar to 20.
	 */
	@Override
	public void onPageSelected(int arg0) {
		mWeekText.setText(getResources().getString(R.string.week) + " "
				+ (arg0 + 1));
		weekNumber = arg0 + 1;
		if (mWeekSeekBar != null) {
			mWeekSeekBar.setProgress((arg0 + 1));
		}

        // In image mode, the page view tagged "TouchImage-" plus the current index is zoomed back
        // to 1 when it is enlarged. Tablets and phones use different touch view classes, so the
        // cast follows the device type.
        if (mCurrentView == IMAGE_TYPE_IMAGE && mPager.findViewWithTag("TouchImage-" + mPager.getCurrentItem()) != null) {
				if(LandingScreenPhoneActivity.isTablet(getActivity())){
					TouchImageViewTab PreviousTouchImageView = (TouchImageViewTab) mPager.findViewWithTag("TouchImage-" + mPager.getCurrentItem());
					if (PreviousTouchImageView.getCurrentZoom() > 1) {
						PreviousTouchImageView.resetZoom();
					}
				}else{
					TouchImageView PreviousTouchImageView = (TouchImageView) mPager.findViewWithTag("TouchImage-" + mPager.getCurrentItem());
					if (PreviousTouchImageView.getCurrentZoom() > 1) {
						PreviousTouchImageView.resetZoom();
					}
				}
        }

		// Same back-button rule as the seek bar: pages showing week 15 or later display it when
		// the app is not purchased.
		if (mPager.getCurrentItem() + 1 > 14
				&& !PregnancyAppUtils.isAppPurchased()) {
			mBackButton.setVisibility(View.VISIBLE);
		} else {
			mBackButton.setVisibility(View.GONE);
		}
		UpdateAnalyticsScreen();

	}

	@Override
	public void onResume() {
		// The data manager is set before initUI because the help popup uses it. Both run on every
		// resume, so views and listeners are bound again each time.
		initDBDetails();
		initUI();
		if (!PregnancyAppUtils.isAppPurchased()) {
			mMainView.findViewById(R.id.unlock_btn).setVisibility(View.VISIBLE);
			mMainView
					.findViewById(com.hp.pregnancy.lite.R.id.share_this_button)
					.setVisibility(View.GONE);
		} else {
			mMainView
					.findViewById(com.hp.pregnancy.lite.R.id.share_this_button)
					.setVisibility(View.VISIBLE);
			mMainView.findViewById(R.id.unlock_btn).setVisibility(View.GONE);
		}
		// The tabs and the view type are reset to the "Image" selection before any tab requested
		// through the arguments is applied.
		mCurrentView = IMAGE_TYPE_IMAGE;
		mBackImage.setVisibility(View.VISIBLE);
		mBackImage.setBackgroundColor(Color.BLACK);
		mImages.setBackgroundResource(R.drawable.tab_left_selected_lrg);
		mImages.setTextColor(Color.WHITE);
		mTwoDImages
				.setBackgroundResource(R.drawable.tab_left_highlighted_lrg);
		mTwoDImages.setTextColor(Color.parseColor("#5DCBDA"));
		mThreeDImages
				.setBackgroundResource(R.drawable.tab_middle_highlighted_lrg);
		mThreeDImages.setTextColor(Color.parseColor("#5DCBDA"));
		// A missing "TYPE" key means "IMAGE", and any unknown value maps to -1 and leaves the
		// image tab in place. "IMAGE" goes through showImages, which does nothing because the mode
		// was just reset to images.
		if (getArguments() != null) {
			String tabToShow = getArguments().getString("TYPE", "IMAGE");
			int tabToShowInt = -1;
            switch (tabToShow) {
                case "2D_SCAN":
                    tabToShowInt = 1;
                    break;
                case "IMAGE":
                    tabToShowInt = 0;
                    break;
                case "3D_SCAN":
                    tabToShowInt = 2;
                    break;
            }
			switch (tabToShowInt) {
			case 0:
				onClick(mImages);
				break;
			case 1:
				onClick(mTwoDImages);
				break;
			case 2:
				onClick(mThreeDImages);
				break;
			default:
				break;

			}
		}
		UpdateAnalyticsScreen();
		super.onResume();
	}

	/**
	 * Email sharing runs for srcID 0, 1, 3 or 4 only in 3D mode, and for srcID 39 in either scan
	 * mode. Every other combination is ignored.
	 */
	@Override
	public void onFullClick(View v, int srcID) {
		if (((srcID == 3) || (srcID == 4)
				|| (srcID == 1) || (srcID == 0))
				&& mCurrentView == IMAGE_TYPE_3D_SCAN)
			shareEmail();
		else if ((srcID == 39)
				&& mCurrentView != IMAGE_TYPE_IMAGE)
			shareEmail();
	}

	/**
	 * Dismissing the upgrade prompt moves back to page 13 (week 14) and logs the dismissal with
	 * the IAP texts shown.
	 */
	@Override
	public void onMayBeLaterClick(View origin, int srcID) {
		mPager.setCurrentItem(13);
        AnalyticsManager.sendEvent("IAP Pre Screen", "Dismiss", "Images", getRemoteConfigOptions());
    }

	public void onScanEmailClick() {
		shareEmail();
	}

	/**
	 * The upgrade event is logged only when a network is available, just before the purchase
	 * screen opens.
	 */
	@Override
	public void onUpgradeClick(View origin, int srcID) {
        // send analytics for images
        if (!PregnancyAppDelegate.isNetworkAvailable(mContext)) {
            PregnancyAppUtils.showNetworkAlertDialog(mContext);
        } else {
            AnalyticsManager.sendEvent("IAP Pre Screen", "Upgrade", "Images", getRemoteConfigOptions());
            displayPurchaseDialog();
        }
	}

	/**
	 * The body is HTML (a grey italic intro, then the main text) converted with Html.fromHtml. The
	 * mailto URI for the recipient taken from resources limits the chooser to mail apps. Any
	 * exception, such as having no app to handle the intent, is printed and dropped.
	 */
	public void shareEmail() {

		try {

			StringBuilder emailBody = new StringBuilder();
			emailBody.append("<i> <font color=\"grey\">"
					+ getResources().getString(R.string.email_intro)
					+ "</font> </i>" + " <br/><br/>"); // Adding
			// Greetings

			emailBody.append(getResources().getString(R.string.chk_ya_lter));
			Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not
																// ACTION_SEND
			intent.setType("text/plain");
			String to = mContext.getResources()
					.getString(R.string.inquiries_email).trim();
			intent.setData(Uri.parse("mailto:" + to));
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getString(R.string.email_subject));
			intent.putExtra(Intent.EXTRA_TEXT,
					Html.fromHtml(emailBody.toString()));
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Switches to 2D scan mode only if it is not already active: it restyles the three tabs,
	 * replaces the adapter, and then restores mCurrentWeekNumber, since a new adapter starts on
	 * page 0.
	 */
	void showTwoDImages() {
		if (mCurrentView != IMAGE_TYPE_2D_SCAN) {
            mBackImage.setVisibility(View.VISIBLE);
			mBackImage.setBackgroundColor(Color.BLACK);
			mTwoDImages.setTextColor(Color.WHITE);
			mTwoDImages.setBackgroundResource(2130838129);
			mImages
					.setBackgroundResource(2130838131);
			mImages.setTextColor(Color.parseColor("#5DCBDA"));
			mThreeDImages
					.setBackgroundResource(R.drawable.tab_middle_highlighted_lrg);
			mThreeDImages.setTextColor(Color.parseColor("#5DCBDA"));
			mCurrentView = IMAGE_TYPE_2D_SCAN;

			mPager.setAdapter(new Gallery2dImageAdapter(getActivity(),
                    mCurrentView, mPager, imageLoader, imageOptions, this, mIapMessage1, mIapMessage2, mUpgradeToViewButtonText));
            mPager.setPageMargin(0);
			mPager.setCurrentItem(mCurrentWeekNumber);
			mPager.setOnPageChangeListener(this);
			UpdateAnalyticsScreen();

		}
	}

	/**
	 * Same steps as showTwoDImages, but for image mode, with the images tab shown as selected.
	 */
	void showImages() {
		if (mCurrentView != IMAGE_TYPE_IMAGE) {
            mBackImage.setVisibility(View.VISIBLE);
			mBackImage.setBackgroundColor(Color.BLACK);
			mImages.setBackgroundResource(R.drawable.tab_left_selected_lrg);
			mImages.setTextColor(Color.WHITE);
			mTwoDImages
					.setBackgroundResource(R.drawable.tab_left_highlighted_lrg);
			mTwoDImages.setTextColor(Color.parseColor("#5DCBDA"));
			mThreeDImages
					.setBackgroundResource(R.drawable.tab_middle_highlighted_lrg);
			mThreeDImages.setTextColor(Color.parseColor("#5DCBDA"));
			mCurrentView = IMAGE_TYPE_IMAGE;
			System.gc();
			mPager.setAdapter(new Gallery2dImageAdapter(getActivity(),
                    mCurrentView, mPager, imageLoader, imageOptions, this, mIapMessage1, mIapMessage2, mUpgradeToViewButtonText));
            mPager.setPageMargin(0);
			mPager.setCurrentItem(mCurrentWeekNumber);
			mPager.setOnPageChangeListener(this);
			UpdateAnalyticsScreen();

		}
	}

	/**
	 * Same steps as showTwoDImages, but for 3D scan mode, with the 3D tab shown as selected.
	 */
	void showThreeDImages() {
		if (mCurrentView != IMAGE_TYPE_3D_SCAN) {
            mBackImage.setVisibility(View.VISIBLE);
			mBackImage.setBackgroundColor(Color.BLACK);
			mThreeDImages
					.setBackgroundResource(R.drawable.tab_middle_selected_lrg);
			mThreeDImages.setTextColor(Color.WHITE);
			mImages
					.setBackgroundResource(2130838131);
			mImages.setTextColor(Color.parseColor("#5DCBDA"));
			mTwoDImages
					.setBackgroundResource(R.drawable.tab_left_highlighted_lrg);
			mTwoDImages.setTextColor(Color.parseColor("#5DCBDA"));
			mCurrentView = IMAGE_TYPE_3D_SCAN;
			System.gc();
			mPager.setAdapter(new Gallery2dImageAdapter(getActivity(),
                    mCurrentView, mPager, imageLoader, imageOptions, this, mIapMessage1, mIapMessage2, mUpgradeToViewButtonText));
            mPager.setPageMargin(0);
			mPager.setCurrentItem(mCurrentWeekNumber);
			mPager.setOnPageChangeListener(this);
			UpdateAnalyticsScreen();

		}
	}
	
}
