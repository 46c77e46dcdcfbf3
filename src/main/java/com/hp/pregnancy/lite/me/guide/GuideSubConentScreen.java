/*
 * Shows the guide entries under one parent category, given by the "pagetitle" and "parent"
 * arguments, and opens the tapped entry's page in ContentViewScreen, in the left book panel on
 * tablets or the main layout on phones. The info button and the activity's help topic list work as
 * on the top-level guide screen: a tablet pop-up that loads help pages into the activity's shared
 * web view, or a separate help activity on phones. onItemClick separates help-list taps from entry
 * taps by comparing the clicked parent with the activity's helpListView.
 */
package com.hp.pregnancy.lite.me.guide;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.GuideOptionSubListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.GuideDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.GuideBean;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class GuideSubConentScreen extends PregnancyFragment implements
		OnItemClickListener, PregnancyAppConstants {

	private ListView helpListView;
	private ArrayList subGuideList, lstInfo;
	private GuideOptionSubListAdapter adapter;
	private View guideView, footerView;
	private ListView listView;
	private TextView headerText;
	private Typeface tfLight;
	private Integer parentId;
	private String pageTitle;
	private ImageView mInfoBtn, progressDialog;
	private RelativeLayout topLayout;
	private PregnancyAppDataManager mPregDataManager;
	private Dialog helpDialog;
	private WebView mMainWebView;

	/**
	 * Initliazes database details.
	 */

	private void initDBDetails() {
		// Only showHelpPopUp reads this manager; initUI does not, so setting it first here is not
		// required by initUI.
		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	/**
	 * Initiliazes UI components.
	 */

	private void initUI() {
		// Without arguments this returns before any view is looked up, leaving the header empty
		// and no click listener or adapter attached.
		Bundle bundle = getArguments();
		if (bundle == null)
			return;
		topLayout = (RelativeLayout) guideView
				.findViewById(R.id.topLayout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mInfoBtn = (ImageView) guideView.findViewById(R.id.info_symbol);
		mInfoBtn.setOnClickListener(this);
		pageTitle = bundle.getString("pagetitle");
		// getInt yields 0 when "parent" is absent; the value is boxed so toString can build the
		// DAO key below.
		parentId = bundle.getInt("parent");
		headerText = (TextView) guideView
				.findViewById(R.id.main_header_text_color);
		headerText.setText(pageTitle);
		headerText.setTypeface(tfLight);
		headerText.setPaintFlags(headerText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		footerView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.info_image_layout, null);
		footerView.setVisibility(View.INVISIBLE);
		listView = (ListView) guideView.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// Example: a parent pkId of 12 queries getParentGuideOptions("12"), the same lookup the
		// top screen makes with "0" for the root list.
		subGuideList = new GuideDao(getActivity())
				.getParentGuideOptions(parentId.toString());
		adapter = new GuideOptionSubListAdapter(getActivity(), subGuideList,
				parentId);
		listView.setAdapter(adapter);
	}

	/**
	 * Displays the pop up window with help text.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
				topLayout, mInfoBtn, this);
		// Cached after the pop-up call; startWebView reads the web view and spinner from the
		// activity again instead of these fields.
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView("Info_guides.html");
	}

	/**
	 * Starts the web view.
	 *
	 * @param ufile file name inside the locale folder
	 */
	private void startWebView(String ufile) {
		String filename = PregnancyAppUtils
				.getFolderAccordingToDeviceLocale() + ufile;
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						// onPageFinished hides the spinner through the activity captured when the
						// client was set, while onPageStarted looks the activity up again through
						// getActivity on each event.
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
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

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Returning true after loading the link in the same view tells WebView the
						// app handled it, so navigation stays inside this web view.
						view.loadUrl(url);
						return true;
					}
				});

		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);

		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(filename);
	}

	/**
	 * OnClick listener which handles information button click.
	 *
	 * @param v
	 *            view
	 */
	@Override
	public void onClick(View v) {
		if (v == mInfoBtn) {
			// Tablets show the help as a pop-up over this screen; phones open HelpViewScreen with
			// the page name in the "filename" extra.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_guides.html");
				Intent openHelpViewIntent = new Intent(getActivity(),
						HelpViewScreen.class);
				openHelpViewIntent.putExtras(bundle);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;

				getActivity().startActivity(openHelpViewIntent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		guideView = inflater.inflate(R.layout.guide_intro_text_main_list,
				container, false);

		initDBDetails();
		initUI();
		return guideView;

	}

	/**
	 * Handles listview click.
	 *
	 * @param arg0
	 *            parent
	 * @param arg1
	 *            view
	 * @param position
	 *            position
	 * @param arg3
	 *            id
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// A tap on the activity's help topic list loads the chosen topic's file into the shared
		// web view instead of opening an entry.
		if (arg0 == ((PregnancyActivity) getActivity()).helpListView) {
			String filename = ((PregnancyActivity) getActivity()).lstInfo
					.get(position).getFileName();
			// The cached help fields are dropped before initHelpView rebuilds the help view with
			// this fragment as listener; startWebView then reads the activity's web view directly.
			mMainWebView = null;
			progressDialog = null;
			helpListView = null;
			lstInfo = null;
			((PregnancyActivity) getActivity()).initHelpView(this);
			startWebView(filename);
		} else {
			ContentViewScreen subContentFragment = new ContentViewScreen();
			Bundle bundle = new Bundle();
			// Heading and Url come from the same row of subGuideList, which backs the adapter, so
			// one position indexes both; Url is the locale folder path followed directly by the
			// row's file name.
			bundle.putString("Heading",
					((GuideBean) subGuideList.get(position)).getPageName());
			bundle.putString("Url",
					PregnancyAppUtils
							.getFolderAccordingToDeviceLocale()
							+ ((GuideBean) subGuideList.get(position))
									.getFileName());
			bundle.putString("Info_Key", "GuidesInfo");
			subContentFragment.setArguments(bundle);
			// An IllegalStateException from the fragment replacement is caught and only printed,
			// so the tap then leaves this screen in place instead of ending the app.
			try{
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				replaceFragment(getFragmentManager(),
						new ContentViewScreen(), R.id.book_left_panel, bundle,
						null);
			} else {
				replaceFragment(getFragmentManager(),
						new ContentViewScreen(), R.id.mainLayout, bundle, null);
			}
			} catch (IllegalStateException exp) {
			    exp.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the same screen name as the top-level guide list, so both levels are reported as
		// "Guide".
		AnalyticsManager.setScreen("Guide");
	}

}
