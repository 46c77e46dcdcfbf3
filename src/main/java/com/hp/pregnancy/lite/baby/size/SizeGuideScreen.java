/*
 * Shows the size guide screen: a list filled by SizeAdapter that, on open, is scrolled to the row
 * for the user's pregnancy week, and an info button that opens a help page. On phones the page
 * opens in a separate help activity. On tablets it opens in the host activity's popup and shared
 * web view. On each resume the screen records an analytics screen name and shows an intro dialog
 * pinned to the info button until a stored flag records that it was shown. When the fragment is
 * destroyed during an active promotion, it may ask the host to show a promotion dialog for certain
 * weeks.
 */
package com.hp.pregnancy.lite.baby.size;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyActivity.Femibion;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.Date;

public class SizeGuideScreen extends PregnancyFragment implements
		PregnancyAppConstants, OnClickListener, OnItemClickListener {

	/**
	 * Clicks are matched against this view by identity in onClick, and the intro dialog is placed
	 * at its screen position.
	 */
	ImageView mTopInfoBtn;
	private ListView lv;
	/**
	 * Week used to pick the list row to scroll to; set in initUI and never left at 0.
	 */
	private int weekNumber;
	private Typeface tfLight;
	private RelativeLayout topLayout;
	private PregnancyAppDataManager mPregDataManager;
	private View mMainView;
	private TextView headingText;
	private PregnancyAppSharedPrefs mAppPrefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.size_guide_screen, container,
				false);
		// Must be set before initUI, which reads the due-date and week-mode preferences.
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		// The tablet background is applied only when this fragment is not nested inside another
		// fragment.
		if (getParentFragment() == null) {
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				mMainView.setBackgroundResource(R.drawable.middlebackride);
			}
		}
		// The data manager is not used by initUI; it is needed later by the tablet help popup.
		initDBDetails();
		initUI();
		return mMainView;
	}

	private void initDBDetails() {

		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());

	}

	private void initUI() {
		topLayout = (RelativeLayout) mMainView
				.findViewById(R.id.mainTopHeadLayout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mTopInfoBtn = (ImageView) mMainView
				.findViewById(R.id.guide_screen_top_btn_left);
		mTopInfoBtn.setOnClickListener(this);
		headingText = (TextView) mMainView
				.findViewById(R.id.size_guide_text_heading);
		headingText.setTypeface(tfLight);
		headingText.setPaintFlags(headingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		lv = (ListView) mMainView.findViewById(R.id.listView1);

		// The adapter loads all size rows in its constructor, so the list is complete before
		// setSelection below.
		lv.setAdapter(new SizeAdapter(getActivity()));

		// -- Current / past week
		Date currDate = new Date();
		// Whole seconds since the epoch, used as the DueDate default so that a missing due date
		// still gives pastWeeks a value.
		long todayInMillis = currDate.getTime() / 1000;
		String currDateInString = "" + todayInMillis;
		// Unless the due-date flag is "Yes", the screen starts from week 1 instead of counting
		// past weeks.
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Yes")) {
			weekNumber = PregnancyAppUtils.pastWeeks(""
					+ mAppPrefs.getAppPrefs().getString("DueDate",
							currDateInString));
		} else {
			weekNumber = 1;
		}

		// In "Current" mode the count moves one week ahead, so 12 past weeks select week 13, and
		// the default 1 becomes 2.
		if (mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")) {
			weekNumber++;
		}

		// A week of 0 is raised to 1 before a row is picked.
		if (weekNumber == 0) {
			weekNumber = 1;
		}

		lv.setSelection(PregnancyAppUtils.jumpToItem(weekNumber));
	}

	@Override
	public void onClick(View view) {
		// Tablets show the help in the host's popup; phones open a help activity and pass the page
		// name in the "filename" extra.
		if (view == mTopInfoBtn) {
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_size_guide.html");

				Intent intent = new Intent(getActivity(),
						HelpViewScreen.class);
				intent.putExtras(bundle);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(intent);
			}
		}
	}

	/**
	 * Sets up the host's popup around the top layout and the info button, then loads the page into
	 * the host's shared web view.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
				topLayout, mTopInfoBtn, this);
		// The tablet popup loads the same size-guide page that phones open.
		startWebView("Info_size_guide.html");
	}

	/**
	 * Builds the URL from the locale folder plus the page name. It then installs a client on the
	 * host's shared web view that shows the spinner while a page loads and hides it when loading
	 * ends. Each call replaces the previous client.
	 */
	private void startWebView(String htmlName) {
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ htmlName;
		// onPageFinished uses this captured activity, while onPageStarted looks the activity up
		// again through getActivity.
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Returning true after loading the URL keeps followed links inside this
						// web view.
						view.loadUrl(url);
						return true;
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	}

	/**
	 * The flag is written with commit before the dialog is shown, so the dialog appears only on
	 * the first resume that finds the flag unset.
	 */
	public void checkFirstTimeDialog() {
		boolean isDialogueShown = false;
		isDialogueShown = mAppPrefs.getAppPrefs().getBoolean(
				"Dailog guide screen", false);
		if (!isDialogueShown) {
			mAppPrefs.getAppPrefs()
					.edit()
					.putBoolean("Dailog guide screen",
							true).commit();
			displayeTopLeftPopup();

		}
	}

	private void displayeTopLeftPopup() {
		// The dialog has no title, cannot be cancelled with back, and has a transparent
		// background; only the done button dismisses it.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_layout);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The button's screen position is known only after layout, so the window is moved in a
		// layout callback that removes itself on its first call and runs once.
		mTopInfoBtn.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mTopInfoBtn.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int topY = 0;
						int leftX = 0;

						int[] location = new int[2];
						mTopInfoBtn.getLocationOnScreen(location);
						leftX = location[0];
						topY = location[1];

						WindowManager.LayoutParams lp = dialog.getWindow()
								.getAttributes();
						// With top-left gravity, x and y are offsets from the top-left, so a
						// button at (20, 80) puts the dialog's corner at (20, 80).
						lp.gravity = Gravity.TOP | Gravity.LEFT;
						lp.y = topY;
						lp.x = leftX;
						dialog.getWindow().setAttributes(lp);
					}
				});

		TextView tv_heading = (TextView) dialog
				.findViewById(R.id.Alert_box_text_heading);
		tv_heading.setTypeface(tfLight);
		tv_heading.setPaintFlags(tv_heading.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		TextView tv_popup = (TextView) dialog.findViewById(R.id.popup);
		tv_popup.setTypeface(tfLight);
		tv_popup.setPaintFlags(tv_popup.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		Button tv_pop_done = (Button) dialog.findViewById(R.id.popup_btn_done);
		tv_pop_done.setTypeface(tfLight);
		tv_pop_done.setPaintFlags(tv_popup.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
		tv_pop_done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only during an active promotion: weeks 14 and 25 pick the first dialog kind, and weeks
		// 19 and 32 pick the second.
		if (PregnancyAppUtils.isFemibionPromotionActive()) {

			Date currDate = new Date();
			long todayInMillis = currDate.getTime() / 1000;
			String todatTime = "" + todayInMillis;
			String time = "" + mAppPrefs.getAppPrefs().getString("DueDate", "" + todatTime);
			int weeks = PregnancyAppUtils.pastWeeks(time);

			if (weeks == 14 || weeks == 25) {

				// The dialog is skipped when the stored "advertWeek" already equals this week; an
				// unset value defaults to 0, which matches none of these weeks.
				if (mAppPrefs.getAppPrefs().getInt("advertWeek", 0) != weeks) {

					((PregnancyActivity) getActivity())
							.displayFemibionDialog(Femibion.FEMIBION_1, weeks);

				}

			} else if (weeks == 19 || weeks == 32) {

				if (mAppPrefs.getAppPrefs().getInt("advertWeek", 0) != weeks) {
					((PregnancyActivity) getActivity())
							.displayFemibionDialog(Femibion.FEMIBION_2, weeks);

				}

			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The page name comes from the host activity's lstInfo at the clicked position, not from
		// this screen's size list.
		String htmlName = ((PregnancyActivity) getActivity()).lstInfo
				.get(position).getFileName();
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(htmlName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from the phone help activity checks the intro flag
		// again, which is set by then.
		AnalyticsManager.setScreen("Size");
		checkFirstTimeDialog();
	}

}
