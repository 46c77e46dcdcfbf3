/*
 * Fragment that shows the other-apps list through OtherAppsByUsAdapter, choosing between two
 * layouts by whether its arguments contain a "fromMore" key. onCreateView inflates the layout,
 * fetches the data manager singleton and calls initUI, which adjusts the host activity's header
 * views, fills the list and registers this fragment as click listener. A back-icon click pops the
 * back stack. An info-button click opens help in the activity's shared WebView on tablets, or in a
 * HelpViewScreen activity on phones. The host must be both a LandingScreenPhoneActivity and a
 * PregnancyActivity, since getActivity() is cast to each.
 */
package com.hp.pregnancy.menudrawer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.OtherAppsByUsAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OtherAppsByUsScreen extends PregnancyFragment implements
		PregnancyAppConstants, AdapterView.OnItemClickListener {

	/**
	 * Built in initUI with one of two OtherAppsByUsAdapter constructors, depending on whether any
	 * arguments bundle exists.
	 */
	private BaseAdapter adapter;

	private View mMainView;
	/**
	 * Copied from the host activity in showHelpPopUp and reset to null in onItemClick, as is
	 * mMainWebView.
	 */
	private ImageView progressDialog;
	private PregnancyAppDataManager mPregDataManager;
	/**
	 * Bound only for the "fromMore" layout; showHelpPopUp passes it on to the activity.
	 */
	private RelativeLayout topLayout;
	private WebView mMainWebView;
	private ImageView mTopInfoBtn;
	private ListView otherAppList;
	ImageView otherAppsPromo;

	private void initUI() {
		Bundle arg = getArguments();
		// Only the key's presence matters, not its value; the promo image, info button and info
		// text exist only in the "fromMore" layout.
		if (arg != null && arg.containsKey("fromMore")) {
			otherAppsPromo = (ImageView) mMainView
					.findViewById(R.id.other_apps_promo);
			ImageLoader imageLoader = ((PregnancyAppDelegate) getActivity()
					.getApplicationContext()).getImageLoader();
			DisplayImageOptions options = ((PregnancyAppDelegate) getActivity()
					.getApplicationContext()).getImageThumbOptions();
			// The image path is the sdcard_path string with the drawable's integer resource id
			// appended as decimal digits.
			imageLoader.displayImage(getString(R.string.sdcard_path) + R.drawable.other_apps_que_by_7, otherAppsPromo, options);
			topLayout = (RelativeLayout) mMainView
					.findViewById(R.id.top_progress_view);
			mTopInfoBtn = (ImageView) mMainView
					.findViewById(R.id.top_info_btn_1);
			Typeface tf = PregnancyConfiguration
					.getHelviticaRegular(getActivity());
			TextView infoTxt = (TextView) mMainView
					.findViewById(R.id.top_info_txt);
			infoTxt.setTypeface(tf);
			// OR-ing in the flag adds subpixel text positioning while keeping the existing paint
			// flags.
			infoTxt.setPaintFlags(infoTxt.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			// The info button is wired only here, so the top_info_btn_1 case in onClick is reached
			// only from the "fromMore" layout.
			mTopInfoBtn.setOnClickListener(this);
		}

		// Each header view of the host is null-checked before it is hidden, shown or retitled.
		if (((LandingScreenPhoneActivity) getActivity()).mHeaderView != null) {
			((LandingScreenPhoneActivity) getActivity()).mHeaderView
					.setVisibility(View.GONE);
		}

		if (((LandingScreenPhoneActivity) getActivity()).mBackIcon != null) {
			((LandingScreenPhoneActivity) getActivity()).mBackIcon
					.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mBackIcon
					.setOnClickListener(this);
		}

		if (((LandingScreenPhoneActivity) getActivity()).toggle_button_close != null) {
			((LandingScreenPhoneActivity) getActivity()).toggle_button_close.setVisibility(View.GONE);
		}

		if (((LandingScreenPhoneActivity) getActivity()).mHeaderTitle != null) {
			((LandingScreenPhoneActivity) getActivity()).mHeaderTitle
					.setText(R.string.gallatribute);
		}

		TextView tvCurrentUserName = (TextView) mMainView
				.findViewById(R.id.other_apps_screen_textview_currentusername);
		if (tvCurrentUserName != null) {
			// Every ':' is stripped from the current user name before it is formatted into the
			// beforeyoustart1 string.
			tvCurrentUserName.setText(PregnancyAppDelegate.getInstance()
					.getResources().getString(R.string.beforeyoustart1, PregnancyAppUtils
					.getCurrentUserName().replace(":", "")));
		}

		otherAppList = (ListView) mMainView
				.findViewById(R.id.other_apps_screen_listview_apps);
		// Inside this branch the second argument is always true, so any arguments bundle, even one
		// without "fromMore", selects the two-argument constructor.
		if (getArguments() != null) {
			adapter = new OtherAppsByUsAdapter(getActivity(),
					getArguments() != null);
		} else {
			adapter = new OtherAppsByUsAdapter(getActivity());
		}
		otherAppList.setAdapter(adapter);
	}

	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, topLayout, mTopInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		// The page name is passed bare; startWebView adds the locale folder.
		startWebView("Info_other_Settings.html");
	}

	private void startWebView(String url) {
		// The page path becomes the locale folder plus the name. The client is installed and
		// JavaScript enabled before loadUrl, so the loader also shows for this first page.
		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					// Without this, url links are opened in a
					// new browser instead of the webview
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Loading every link into the same view and returning true keeps
						// navigation inside the WebView.
						view.loadUrl(url);
						return true;
					}

					// Show loader on url load
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						// Returns early once the fragment is detached, because getActivity() is
						// then null and the casts would fail.
						if (getActivity() == null)
							return;
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					// Called when all page resources loaded
					public void onPageFinished(WebView view, String url) {
						if (getActivity() == null)
							return;
						((PregnancyActivity) getActivity()).progressDialog
								.clearAnimation();
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.GONE);
					}
				});

		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			// Guards against a click arriving after the fragment has left its activity.
			if (getActivity() != null)
				getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.top_info_btn_1:
		{
			// Both paths show the same help page name, sent to HelpViewScreen as the "filename"
			// extra.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_other_Settings.html");
				Intent i = new Intent(getActivity(), HelpViewScreen.class);
				i.putExtras(bundle);
				// Clears the activity-wide static flag before leaving for the help screen.
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(i);
			}
			break;
		}
	}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle arg = getArguments();
		// The same key test as initUI, so the layout and the views initUI looks up stay in step.
		if (arg != null && arg.containsKey("fromMore")) {
			mMainView = inflater.inflate(R.layout.other_apps_screen_more,
					container, false);
		}
		else
		{
			mMainView = inflater.inflate(
					R.layout.other_apps_screen_singlepane, container, false);
		}
		// Fetched before initUI so that showHelpPopUp has the manager when the info button is
		// later clicked.
		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());

		initUI();

		return mMainView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the host activity's lstInfo, not this fragment's adapter; an
		// out-of-range position throws.
		Info mInfo = ((PregnancyActivity) getActivity()).lstInfo
				.get(position);
		String mFileName = mInfo.getFileName();

		// The fields are cleared, initHelpView prepares the activity's help view, and startWebView
		// then works on the activity's WebView directly.
		mMainWebView = null;
		progressDialog = null;

		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(mFileName);
	}

	@Override
	public void onResume() {
		// Records the analytics screen on every resume, before the base class's onResume runs.
		AnalyticsManager.setScreen("Side Menu",
				"Other Apps");
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
