/*
 * Shows an analysis of the recorded contraction history: up to ten interval bars and ten duration
 * bars scaled to the largest recorded values, the average duration and interval for a chosen
 * range, and a labor-stage description. onCreate loads the history list once from the data manager
 * and then calls initUI. initUI binds the views, fills the two bar lists, and then sets bar
 * visibility, axis labels, bar values and the averages, in that order. The range, share, info and
 * trash views all route through one onClick. Deleting reloads the list and reruns initUI, and a
 * Facebook share comes back through onActivityResult.
 */
package com.hp.pregnancy.lite.more.contraction;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.VerticalProgressBar;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.ShareFBContractionScreen;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Registered in initUI as the click listener for the info, share, trash and range views; onClick
 * tells them apart by comparing the clicked view against the stored field references.
 */
public class ContractionsAnalysisScreen extends FragmentActivity implements
		PregnancyAppConstants, OnClickListener {
	/**
	 * Singleton data access, used here to load the history list, compute averages for a range and
	 * delete all contractions.
	 */
	PregnancyAppDataManager mDataManager;
	/**
	 * Singleton preferences wrapper; holds the Unit setting, the last selected range and the
	 * isContractionStarted flag that this screen reads or writes.
	 */
	PregnancyAppSharedPrefs mAppPrefs;
	private DisplayImageOptions mDisplayOptions;
	private ImageLoader mImageLoader;
	private Typeface tfLight;
	private ImageView mInfoBtn;
	private ImageView mBackImg;
	private ImageView mShareIcon;
	private TextView mTopHeading;
	private TextView mTimeBetweenText;
	private TextView mUpperLimitText;
	private TextView mMiddleLimitText;
	private TextView mLaborInfo;
	private TextView mDurationText;
	private TextView mUpperLimitD;
	private TextView mMiddleLimitD;
	private TextView mCinfo;
	private TextView mShareText;
	private TextView mAvgDurationText;
	private TextView mAvgIntervalText;
	private Button mList3Btn;
	private Button mList5Btn;
	private Button mListAllBtn;
	/**
	 * Contraction history as returned by getAllContractionsHistory, holding ContractionDao items.
	 * Entry i feeds interval bar i and duration bar i, so the list order decides which
	 * contractions the bars show.
	 */
	ArrayList mContractionsList;
	/**
	 * The ten interval bars in on-screen order, so initVals can reach them by index; filled by
	 * createDSForIntervalProgressBars.
	 */
	private ArrayList mIntervalBars;
	/**
	 * Duration counterpart of mIntervalBars, filled by createDSForDurationProgressBars with the
	 * same index-to-list mapping.
	 */
	private ArrayList mDurationBars;
	private ImageView mTrashBtn;
	// Request code for the Facebook share screen
	private static final int REQUEST_CODE = 111;
	// Contractions Interval TextViews
	private TextView mFirstI;
	private TextView mSecondI;
	private TextView mThirdI;
	private TextView mFourthI;
	private TextView mFifthI;
	private TextView mSixthI;
	private TextView mSeventhI;
	private TextView mEightI;
	private TextView mNinethI;
	private TextView mTenthI;
	// Contractions Duration TextViews
	private TextView mFirstD;
	private TextView mSecondD;
	private TextView mThirdD;
	private TextView mFourthD;
	private TextView mFifthD;
	private TextView mSixthD;
	private TextView mSeventhD;
	private TextView mEightD;
	private TextView mNinethD;
	private TextView mTenthD;
	TextView mLaborInfo1;
	TextView mLaborInfo2;
	TextView mLaborInfo3;
	TextView mAvgDurationVal;
	TextView mAvgIntervalVal;
	// Contractions Interval Progress bars
	private VerticalProgressBar mIntvP1, mIntvP2, mIntvP3, mIntvP4, mIntvP5,
			mIntvP6, mIntvP7, mIntvP8, mIntvP9, mIntvP10;
	// Contractions Duration Progress bars
	private VerticalProgressBar mDurP1, mDurP2, mDurP3, mDurP4, mDurP5, mDurP6,
			mDurP7, mDurP8, mDurP9, mDurP10;
	/**
	 * Largest interval in the list, used as each interval bar's maximum and for the axis labels.
	 * It starts at 1, and setIntervalDurationVals resets it to 1 before scanning and only ever
	 * raises it, so a bar maximum of zero cannot occur.
	 */
	private int maxIntervalVal = 1;
	/**
	 * Plays the same role for durations as maxIntervalVal does for intervals, with the same floor
	 * of 1.
	 */
	private int maxDurationVal = 1;
	/**
	 * Used to check for Facebook, to show the missing-account dialog and to publish the shared
	 * image after the share screen returns.
	 */
	ShareUtils mfacShareUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI, because every findViewById call there depends on
		// it.
		setContentView(R.layout.contraction_analysis_new_scrn);
		mDataManager = PregnancyAppDataManager.getSingleInstance(this);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
		mImageLoader = ((PregnancyAppDelegate) getApplicationContext())
				.getImageLoader();
		mDisplayOptions = ((PregnancyAppDelegate) getApplicationContext())
				.getImageOptions();
		tfLight = PregnancyConfiguration.getHelviticaLight(this);
		// Loaded here and reloaded only from the delete-all success dialog. The range buttons
		// recompute averages through the data manager but keep using this list for the bars.
		mContractionsList = mDataManager.getAllContractionsHistory();
		mfacShareUtils = new ShareUtils(this);
		// Initilaizing The interval bars array for Contractions Interval
		mIntervalBars = new ArrayList(0);
		// Initializing the duration bars array for Contractions Duration
		mDurationBars = new ArrayList(0);
		// Runs after both bar lists exist, because initUI appends the bars it finds in the layout
		// to them.
		initUI();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the screen name to analytics each time the activity returns to the foreground.
		AnalyticsManager.setScreen("Contractions");
	}
	// Asks for confirmation before deleting all recorded contractions
	private void deleteAllRecordedSessionsDialog() {
		// Yes deletes every stored contraction and then chains into the success dialog; No only
		// dismisses.
		AlertDialogStub.getAlertDialog(this, getResources()
				.getString(R.string.ne_android), getResources().getString(
				R.string.delete_all_sessions), getResources().getString(
				R.string.my_ne_yes), new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
				// The delete runs before the flag reset and the success dialog, so the success
				// message only appears after the data manager call has returned.
				mDataManager.deleteAllContractions();
				// Resets isContractionStarted to false together with the delete; commit writes
				// synchronously, so the flag is stored before the success dialog shows.
				mAppPrefs.getAppPrefs().edit()
						.putBoolean("isContractionStarted", false).commit();
				// The screen is not refreshed here; the refresh happens when the success dialog is
				// acknowledged.
				deleteAllRecordedSessionsSuccessDialog();
			}
		}, getResources().getString(R.string.my_ne_no), new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
			}
		}, false);
		AlertDialogStub.show();
	}
	// Function Shows after deletion of all the records is succeful
	final void deleteAllRecordedSessionsSuccessDialog() {
		AlertDialogStub.getAlertDialog(this, getResources()
				.getString(R.string.ne_android), getResources().getString(
				R.string.all_records_deleted_successfully),
				getResources().getString(R.string.ok_txt),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						// Refereshing the activity UI
						mContractionsList = mDataManager
								.getAllContractionsHistory();
						// Rerunning initUI with the reloaded list resets the bars, axis labels,
						// headings and averages. With an empty list the bars become GONE and
						// initVals clears the labor labels.
						initUI();
					}
				});
		AlertDialogStub.show();
	}

	private void displayDialogWithShareChoice() {
		// Each entry of the share_as array becomes a row. The row position, not its text, selects
		// the share path below, so the array must list email first and Facebook second.
		String[] shareData = getResources().getStringArray(R.array.share_as);
		ArrayAdapter<String> contractionsSetAdapter = new ArrayAdapter<String>(
				ContractionsAnalysisScreen.this, R.layout.each_dialog_item,
				shareData);
		// The list is built in code and handed to the dialog as its body, with a cancel button
		// that only dismisses.
		ListView typeOfShares = new ListView(ContractionsAnalysisScreen.this);
		typeOfShares.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		typeOfShares.setAdapter(contractionsSetAdapter);
		AlertDialogStub.getAlertDialog(
				ContractionsAnalysisScreen.this,
				getResources().getString(R.string.share_contraction_alert),
				typeOfShares,
				getResources().getString(R.string.cancel_caps),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		// The item listener is attached after the dialog is built; a tap on a row picks the share
		// path by its position.
		typeOfShares
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Only positions 0 and 1 are handled; tapping any further row in the array
						// does nothing.
						switch (position) {
						case 0:
							//Email
							StringBuilder mailBodyStr = new StringBuilder();
							// The mail body is HTML built from the text currently shown in the
							// average and labor labels. It therefore reflects the range last
							// selected on screen rather than recomputing the averages.
							mailBodyStr
									.append(getResources().getString(
											R.string.contr_share_mail_start_str)
											+ "<br><br>");
							mailBodyStr
									.append("<b>"
											+ getResources().getString(
													R.string.sb_cf_str)
											+ "</b><br><br>");
							mailBodyStr
									.append(getResources().getString(
											R.string.sb_average_time_between_contr)
											+ mAvgIntervalVal.getText()
													.toString() + "<br>");
							mailBodyStr
									.append(getResources().getString(
											R.string.sb_average_contr_duration)
											+ mAvgDurationVal.getText()
													.toString() + "<br>");
							// The three labor labels are joined directly, with no separator
							// between them.
							mailBodyStr
									.append(getResources().getString(
											R.string.sb_c_status)
											+ mLaborInfo1.getText().toString()
											+ mLaborInfo2.getText().toString()
											+ mLaborInfo3.getText().toString()
											+ "<br><br>");
							// The closing string is formatted with four arguments, supplied here
							// as opening and closing anchor tags around two links.
							mailBodyStr
									.append("<br><br>"
											+ getResources()
													.getString(
															R.string.contr_share_mail_end_str,
															"<a href=\"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite\">",
															"</a>",
															"<a href=\"https://www.maker.example/\">",
															"</a>"));
							// Hands the subject and HTML body to ShareUtils.shareViaMail.
							ShareUtils.shareViaMail(getResources().getString(
									R.string.contr_share_mail_subject),
									mailBodyStr.toString(),
									true);
							break;
						case 1:
							// Facebook Sharing
							if (PregnancyAppDelegate.isNetworkAvailable(ContractionsAnalysisScreen.this)) {
								// Facebook sharing first needs a network connection and then
								// passes a Facebook presence check. If either check fails, the
								// chooser is dismissed and that check's own alert is shown.
								if (mfacShareUtils.isFacebookPresent()) {
									Intent intent = new Intent();
									intent.setClassName(
											ContractionsAnalysisScreen.this,ShareFBContractionScreen.class
													.getName());
									// Opens the Facebook share screen for a result; REQUEST_CODE
									// lets onActivityResult recognise its return and publish the
									// image.
									startActivityForResult(intent,
											REQUEST_CODE);
									AlertDialogStub.dismiss();
								} else {
									AlertDialogStub.dismiss();
									mfacShareUtils
											.displayAccountMissingDialog("Facebook");
								}
							} else {
								AlertDialogStub.dismiss();
								PregnancyAppUtils
										.showNetworkAlertDialog(ContractionsAnalysisScreen.this);
							}
							break;
						}
					}
				});
		AlertDialogStub.show();
	}
	// Function shows a dialog that tells you we dont have enough Data for
	// consideration
	private void displayNoDataDialog() {
		// Shown in place of the share chooser when the history list is empty; OK only dismisses
		// it.
		AlertDialogStub.getAlertDialog(this, getResources()
				.getString(R.string.ne_android), getResources().getString(
				R.string.no_data_contr), getResources().getString(
				R.string.ok_txt), new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
			}
		});
		AlertDialogStub.show();
	}

	/**
	 * Fills the three labor labels from the average interval for the given range (3, 5 or 6) and
	 * appends a dilation range in inches or centimetres chosen by the Unit preference. For
	 * example, an average of 240 fails the first test and passes the second, so the lb_array_04 to
	 * 06 strings are shown. An average of zero or below matches no branch and leaves the labels as
	 * they were.
	 */
	private void initLaborInfo(int curSel) {
		// Labor stage is derived from the average interval (in seconds)
		int AverageInterval = mDataManager.getAverageContractionInterval(curSel);
		// Thresholds are tested from the highest down, so 300 and above lands here and 180 to 299
		// falls to the next branch.
		if (AverageInterval >= 300) {
			String measureString = "";
			// Unit defaults to LB/IN when unset. Any other value than LB/IN or KG/CM leaves
			// measureString empty, so only the label text is shown.
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN"))
				measureString = " 0 - " + "1.5 \"";
			else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM"))
				measureString = " 0 - " + "3 cm";
			mLaborInfo1.setText(getResources().getString(R.string.lb_array_01));
			mLaborInfo2.setText(getResources().getString(R.string.lb_array_02));
			mLaborInfo3.setText(getResources().getString(R.string.lb_array_03)
					+ measureString);
		}
		else if (AverageInterval >= 180) {
			String measureString = "";
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN"))
				measureString = " 1.5 - " + "3 \"";
			else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM"))
				measureString = " 4 - " + "7 cm";
			mLaborInfo1.setText(getResources().getString(R.string.lb_array_04));
			mLaborInfo2.setText(getResources().getString(R.string.lb_array_05));
			mLaborInfo3.setText(getResources().getString(R.string.lb_array_06)
					+ measureString);
		}
		else if (AverageInterval > 0) {
			// Reached for averages from 1 up to 179.
			String measureString = "";
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN"))
				measureString = " 3 - " + "4 \"";
			else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM"))
				measureString = " 8 - " + "10 cm";
			mLaborInfo1.setText(getResources().getString(R.string.lb_array_07));
			mLaborInfo2.setText(getResources().getString(R.string.lb_array_08));
			mLaborInfo3.setText(getResources().getString(R.string.lb_array_09) + measureString);
		}
	}

	/**
	 * Appends the bars in on-screen order, so index 0 is the first interval bar. It must run after
	 * the mIntvP fields are looked up; otherwise null entries would be stored.
	 */
	private void createDSForIntervalProgressBars() {
		mIntervalBars.add(mIntvP1);
		mIntervalBars.add(mIntvP2);
		mIntervalBars.add(mIntvP3);
		mIntervalBars.add(mIntvP4);
		mIntervalBars.add(mIntvP5);
		mIntervalBars.add(mIntvP6);
		mIntervalBars.add(mIntvP7);
		mIntervalBars.add(mIntvP8);
		mIntervalBars.add(mIntvP9);
		mIntervalBars.add(mIntvP10);
	}

	/**
	 * Duration-bar counterpart, with the same ordering and the same rule that the mDurP fields
	 * must be looked up first.
	 */
	private void createDSForDurationProgressBars() {
		mDurationBars.add(mDurP1);
		mDurationBars.add(mDurP2);
		mDurationBars.add(mDurP3);
		mDurationBars.add(mDurP4);
		mDurationBars.add(mDurP5);
		mDurationBars.add(mDurP6);
		mDurationBars.add(mDurP7);
		mDurationBars.add(mDurP8);
		mDurationBars.add(mDurP9);
		mDurationBars.add(mDurP10);
	}
	// Initializing the Contractions Analysis Screen View
	final void initUI() {
		// Each call looks up and styles every view again, so rerunning initUI after a delete
		// rebinds the same fields.
		mInfoBtn = (ImageView) findViewById(R.id.hw_info_btn);
		mInfoBtn.setOnClickListener(this);
		// Setting the Interval progress bars
		mIntvP1 = (VerticalProgressBar) findViewById(R.id.intv_p1);
		mIntvP2 = (VerticalProgressBar) findViewById(R.id.intv_p2);
		mIntvP3 = (VerticalProgressBar) findViewById(R.id.intv_p3);
		mIntvP4 = (VerticalProgressBar) findViewById(R.id.intv_p4);
		mIntvP5 = (VerticalProgressBar) findViewById(R.id.intv_p5);
		mIntvP6 = (VerticalProgressBar) findViewById(R.id.intv_p6);
		mIntvP7 = (VerticalProgressBar) findViewById(R.id.intv_p7);
		mIntvP8 = (VerticalProgressBar) findViewById(R.id.intv_p8);
		mIntvP9 = (VerticalProgressBar) findViewById(R.id.intv_p9);
		mIntvP10 = (VerticalProgressBar) findViewById(R.id.intv_p10);
		// Called only after all ten interval bars are bound, so the list holds real views.
		createDSForIntervalProgressBars();
		// Setting the Duration progress bars
		mDurP1 = (VerticalProgressBar) findViewById(R.id.dur_p1);
		mDurP2 = (VerticalProgressBar) findViewById(R.id.dur_p2);
		mDurP3 = (VerticalProgressBar) findViewById(R.id.dur_p3);
		mDurP4 = (VerticalProgressBar) findViewById(R.id.dur_p4);
		mDurP5 = (VerticalProgressBar) findViewById(R.id.dur_p5);
		mDurP6 = (VerticalProgressBar) findViewById(R.id.dur_p6);
		mDurP7 = (VerticalProgressBar) findViewById(R.id.dur_p7);
		mDurP8 = (VerticalProgressBar) findViewById(R.id.dur_p8);
		mDurP9 = (VerticalProgressBar) findViewById(R.id.dur_p9);
		mDurP10 = (VerticalProgressBar) findViewById(R.id.dur_p10);
		createDSForDurationProgressBars();
		// Initilaizing textviews for the Contractions Analysis Screen View
		mTopHeading = (TextView) findViewById(R.id.top_text);
		mTopHeading.setTypeface(tfLight);
		// OR-ing SUBPIXEL_TEXT_FLAG into the current paint flags keeps any flags the TextView
		// already had; the same pattern repeats for each label below.
		mTopHeading.setPaintFlags(mTopHeading.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mShareText = (TextView) findViewById(R.id.share);
		mShareText.setTypeface(tfLight);
		mShareText.setPaintFlags(mShareText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mShareText.setOnClickListener(this);
		mShareIcon = (ImageView) findViewById(R.id.share_icon);
		mShareIcon.setOnClickListener(this);
		mTimeBetweenText = (TextView) findViewById(R.id.time_between_txt);
		mTimeBetweenText.setTypeface(tfLight);
		mTimeBetweenText.setPaintFlags(mTimeBetweenText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mUpperLimitText = (TextView) findViewById(R.id.up_limit);
		mUpperLimitText.setTypeface(tfLight);
		mUpperLimitText.setPaintFlags(mUpperLimitText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mMiddleLimitText = (TextView) findViewById(R.id.middle_limit);
		mMiddleLimitText.setTypeface(tfLight);
		mMiddleLimitText.setPaintFlags(mMiddleLimitText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mDurationText = (TextView) findViewById(R.id.duration_text);
		mDurationText.setTypeface(tfLight);
		mDurationText.setPaintFlags(mDurationText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// Contractions interval TextViews
		mFirstI = (TextView) findViewById(R.id.first_cb);
		mFirstI.setTypeface(tfLight);
		mFirstI.setPaintFlags(mFirstI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSecondI = (TextView) findViewById(R.id.second_cb);
		mSecondI.setTypeface(tfLight);
		mSecondI.setPaintFlags(mSecondI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mThirdI = (TextView) findViewById(R.id.third_cb);
		mThirdI.setTypeface(tfLight);
		mThirdI.setPaintFlags(mThirdI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mFourthI = (TextView) findViewById(R.id.fourth_cb);
		mFourthI.setTypeface(tfLight);
		mFourthI.setPaintFlags(mFourthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mFifthI = (TextView) findViewById(R.id.fifth_cb);
		mFifthI.setTypeface(tfLight);
		mFifthI.setPaintFlags(mFifthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSixthI = (TextView) findViewById(R.id.sixth_cb);
		mSixthI.setTypeface(tfLight);
		mSixthI.setPaintFlags(mSixthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSeventhI = (TextView) findViewById(R.id.seventh_cb);
		mSeventhI.setTypeface(tfLight);
		mSeventhI.setPaintFlags(mSeventhI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mEightI = (TextView) findViewById(R.id.eig_cb);
		mEightI.setTypeface(tfLight);
		mEightI.setPaintFlags(mEightI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mNinethI = (TextView) findViewById(R.id.nin_cb);
		mNinethI.setTypeface(tfLight);
		mNinethI.setPaintFlags(mNinethI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mTenthI = (TextView) findViewById(R.id.ten_cb);
		mTenthI.setTypeface(tfLight);
		mTenthI.setPaintFlags(mTenthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// Contractions Duration TextViews
		mFirstD = (TextView) findViewById(R.id.first_cd);
		mFirstD.setTypeface(tfLight);
		mFirstD.setPaintFlags(mFirstD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSecondD = (TextView) findViewById(R.id.second_cd);
		mSecondD.setTypeface(tfLight);
		mSecondD.setPaintFlags(mSecondD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mThirdD = (TextView) findViewById(R.id.third_cd);
		mThirdD.setTypeface(tfLight);
		mThirdD.setPaintFlags(mThirdD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mFourthD = (TextView) findViewById(R.id.fourth_cd);
		mFourthD.setTypeface(tfLight);
		mFourthD.setPaintFlags(mFourthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mFifthD = (TextView) findViewById(R.id.fifth_cd);
		mFifthD.setTypeface(tfLight);
		mFifthD.setPaintFlags(mFifthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSixthD = (TextView) findViewById(R.id.sixth_cd);
		mSixthD.setTypeface(tfLight);
		mSixthD.setPaintFlags(mSixthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSeventhD = (TextView) findViewById(R.id.seventh_cd);
		mSeventhD.setTypeface(tfLight);
		mSeventhD.setPaintFlags(mSeventhD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mEightD = (TextView) findViewById(R.id.eig_cd);
		mEightD.setTypeface(tfLight);
		mEightD.setPaintFlags(mEightD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mNinethD = (TextView) findViewById(R.id.nin_cd);
		mNinethD.setTypeface(tfLight);
		mNinethD.setPaintFlags(mNinethD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mTenthD = (TextView) findViewById(R.id.ten_cd);
		mTenthD.setTypeface(tfLight);
		mTenthD.setPaintFlags(mTenthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mUpperLimitD = (TextView) findViewById(R.id.up_limit_duration);
		mUpperLimitD.setTypeface(tfLight);
		mUpperLimitD.setPaintFlags(mUpperLimitD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mMiddleLimitD = (TextView) findViewById(R.id.middle_limit_duration);
		mMiddleLimitD.setTypeface(tfLight);
		mMiddleLimitD.setPaintFlags(mMiddleLimitD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mCinfo = (TextView) findViewById(R.id.cinfo_text);
		mCinfo.setTypeface(tfLight);
		mCinfo.setPaintFlags(mCinfo.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// Tapping the trash view opens the delete-all confirmation through onClick.
		mTrashBtn = (ImageView) findViewById(R.id.trash_btn);
		mTrashBtn.setOnClickListener(this);
		// Restoring the last selected contraction range (3, 5 or all)
		int curSel = 0;
		// curSel is passed to the data manager as the range for the averages and labor stage, and
		// curSel_Str is the count shown in the headings. Stored values 3, 5 and 6 map to 3, 5 and
		// all. Any other stored value leaves curSel at 0 and curSel_Str empty.
		String curSel_Str = "";
		if (mAppPrefs.getAppPrefs().getInt("LastContractionButtonSelected", 3) == 3) {
			curSel = 3;
			curSel_Str = "3";
		}
		else if (mAppPrefs.getAppPrefs().getInt("LastContractionButtonSelected", 3) == 5) {
			curSel = 5;
			curSel_Str = "5";
		}
		// Written as a separate if rather than an else-if; the outcome is the same, because the
		// stored value can equal only one of 3, 5 or 6.
		if (mAppPrefs.getAppPrefs().getInt("LastContractionButtonSelected", 3) == 6) {
			curSel = 6;
			curSel_Str = "all";
		}
		// tf_avg_duration
		mAvgDurationText = (TextView) findViewById(R.id.tf_avg_duration);
		mAvgDurationText.setTypeface(tfLight);
		mAvgDurationText.setPaintFlags(mAvgDurationText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// For the all range the heading has no count line. Otherwise the count string is formatted
		// with curSel_Str, for example 5 for the last five contractions.
		if(curSel_Str.equals("all"))
			mAvgDurationText.setText(getResources().getString(R.string.avg_contr_duration));
		else
			mAvgDurationText.setText(getResources().getString(R.string.avg_contr_duration_in_last)
				+ "\n"
				+ getResources().getString(R.string.contraction_count_desc,
						curSel_Str));
		// tf_avg_duration_val
		mAvgDurationVal = (TextView) findViewById(R.id.tf_avg_duration_val);
		mAvgDurationVal.setTypeface(tfLight);
		mAvgDurationVal.setPaintFlags(mAvgDurationVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// tf_avg_interval
		mAvgIntervalText = (TextView) findViewById(R.id.tf_avg_interval);
		mAvgIntervalText.setTypeface(tfLight);
		mAvgIntervalText.setPaintFlags(mAvgIntervalText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		if(curSel_Str.equals("all"))
			mAvgIntervalText.setText(getResources().getString(R.string.avg_time_contr_duration));
		else
			mAvgIntervalText.setText(getResources().getString(R.string.avg_time_btw_contr_last)
				+ "\n"
				+ getResources().getString(R.string.contraction_count_desc,
						curSel_Str));
		// tf_avg_interval_val
		mAvgIntervalVal = (TextView) findViewById(R.id.tf_avg_interval_val);
		mAvgIntervalVal.setTypeface(tfLight);
		mAvgIntervalVal.setPaintFlags(mAvgIntervalVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mLaborInfo = (TextView) findViewById(R.id.labor_info);
		mLaborInfo.setTypeface(tfLight);
		mLaborInfo.setPaintFlags(mLaborInfo.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mLaborInfo1 = (TextView) findViewById(R.id.labor_info1);
		mLaborInfo1.setTypeface(tfLight);
		mLaborInfo1.setPaintFlags(mLaborInfo1.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mLaborInfo2 = (TextView) findViewById(R.id.labor_info2);
		mLaborInfo2.setTypeface(tfLight);
		mLaborInfo2.setPaintFlags(mLaborInfo2.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mLaborInfo3 = (TextView) findViewById(R.id.labor_info3);
		mLaborInfo3.setTypeface(tfLight);
		mLaborInfo3.setPaintFlags(mLaborInfo3.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// The range buttons' highlight backgrounds and text colours are set only in onClick, not
		// here.
		mList3Btn = (Button) findViewById(R.id.list_3_btn);
		mList3Btn.setTypeface(tfLight);
		mList3Btn.setPaintFlags(mList3Btn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mList3Btn.setOnClickListener(this);
		mList5Btn = (Button) findViewById(R.id.list_5_btn);
		mList5Btn.setTypeface(tfLight);
		mList5Btn.setPaintFlags(mList5Btn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mList5Btn.setOnClickListener(this);
		mListAllBtn = (Button) findViewById(R.id.list_all_btn);
		mListAllBtn.setTypeface(tfLight);
		mListAllBtn.setPaintFlags(mListAllBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mListAllBtn.setOnClickListener(this);
		// Order matters. Visibility comes from the list size, then setIntervalDurationVals
		// computes the maxima that initVals uses as each bar's maximum. Running initVals first
		// would scale the bars against stale maxima.
		setProgressBarVisibility();
		setIntervalDurationVals(); // Setting the max values for interval and
									// duration
		initVals(); // Initializes value to each bar based on the interval and
					// duration values
		// Setting the labor stage info
		initLaborInfo(curSel);
		// The averages are written after initVals. For an empty list, these calls replace the
		// blanks initVals set with whatever calculateContractionTime returns for the data
		// manager's average.
		mAvgDurationVal.setText(PregnancyAppUtils
				.calculateContractionTime(
						mDataManager
								.getAverageContractionDuration(curSel),
						ContractionsAnalysisScreen.this));
		mAvgIntervalVal.setText(PregnancyAppUtils
				.calculateContractionTime(
						mDataManager
								.getAverageContractionInterval(curSel),
						ContractionsAnalysisScreen.this));
	}

	// Intializes values to each bar based on the interval and duration values
	private void initVals() {
		// Fills at most ten bars per chart from the first ten list entries; entry i drives
		// interval bar i and duration bar i. A null list skips both this block and the empty-list
		// cleanup below.
		if (mContractionsList != null && mContractionsList.size() > 0) {
			// count is the smaller of the list size and 10. For example, 4 contractions fill bars
			// 0 to 3 and leave bars 4 to 9 untouched.
			int count = 10;
			if (mContractionsList.size() < 10)
				count = mContractionsList.size();

			// Initializing contractions Interval progress bars
			for (int i = 0; i < count; i++) {
				ContractionDao contractionDao = (ContractionDao) mContractionsList
						.get(i);
				VerticalProgressBar bar = (VerticalProgressBar) mIntervalBars
						.get(i);
				// The max is set before the progress because ProgressBar clamps progress to its
				// current max. For example, interval 210 with max 420 fills half the bar.
				bar.setMax(maxIntervalVal);
				bar.setProgress(contractionDao.getInterval());
				// In both charts, the first bar gets a different drawable from the others.
				if (i == 0)
					bar.setProgressDrawable(getResources().getDrawable(
							R.drawable.hor_progress_bar));
				else
					bar.setProgressDrawable(getResources().getDrawable(
							R.drawable.ver_progress_bar));
			}
			// Initializing contractions Duration progress bars
			for (int i = 0; i < count; i++) {
				ContractionDao contractionDao = (ContractionDao) mContractionsList
						.get(i);
				VerticalProgressBar bar = (VerticalProgressBar) mDurationBars
						.get(i);
				bar.setMax(maxDurationVal);
				bar.setProgress(contractionDao.getDuration());
				if (i == 0)
					bar.setProgressDrawable(getResources().getDrawable(
							R.drawable.hor_progress_bar_1));
				else
					bar.setProgressDrawable(getResources().getDrawable(
							R.drawable.ver_progress_bar));
			}
		}
		// An empty list clears the average and labor labels; the two averages are written again at
		// the end of initUI.
		if (mContractionsList != null && mContractionsList.size() == 0) {
			mAvgDurationVal.setText("");
			mAvgIntervalVal.setText("");
			mLaborInfo1.setText("");
			mLaborInfo2.setText("");
			mLaborInfo3.setText("");
		}
	}

	private void setIntervalDurationVals() {
		// Both maxima restart at 1 on each call, so a reload after a delete does not keep the old
		// maxima.
		maxIntervalVal = maxDurationVal = 1;
		if (mContractionsList != null && mContractionsList.size() > 0) {
			// Scans every entry, not just the first ten, so a large value outside the shown bars
			// still sets the scale.
			for (ContractionDao contractionDao : (ArrayList<ContractionDao>) mContractionsList) {
				if (contractionDao.getInterval() > maxIntervalVal)
					maxIntervalVal = contractionDao.getInterval();
				if (contractionDao.getDuration() > maxDurationVal)
					maxDurationVal = contractionDao.getDuration();
			}
		}
		// The upper axis label is the formatted maximum, and the middle label uses half of it by
		// integer division. For example, a maximum of 421 gives 210 for the middle label.
		mUpperLimitText.setText(PregnancyAppUtils.calculateElapsedTime(maxIntervalVal));
		// If the maximum formats as 00:00, the label shows 00:01 instead; the middle label gets no
		// such adjustment.
		if(mUpperLimitText.getText().toString().equals("00:00"))
			mUpperLimitText.setText("00:01");
		mMiddleLimitText.setText(PregnancyAppUtils.calculateElapsedTime(maxIntervalVal / 2));
		mUpperLimitD.setText(PregnancyAppUtils.calculateElapsedTime(maxDurationVal));
		if(mUpperLimitD.getText().toString().equals("00:00"))
			mUpperLimitD.setText("00:01");
		mMiddleLimitD.setText(PregnancyAppUtils.calculateElapsedTime(maxDurationVal / 2));
	}

	private void setProgressBarVisibility() {
		// Setting intervals progress bars visibility (one interval less than
		// the number of contractions)
		int count = 0;
		// count is the full list size, not capped at ten; sizes beyond the listed cases fall to
		// default and show every bar.
		if (mContractionsList != null && mContractionsList.size() > 0)
			count = mContractionsList.size();
		// Interval bars show one fewer than the number of contractions. n contractions (2 to 11)
		// show the first n-1 bars and hide the rest with INVISIBLE, which keeps their layout space
		// so the visible bars stay in place.
		switch (count) {
		// With zero or one contraction there is no interval, so all ten interval bars are GONE and
		// take no space.
		case 0:
		case 1:
			mIntvP1.setVisibility(View.GONE);
			mIntvP2.setVisibility(View.GONE);
			mIntvP3.setVisibility(View.GONE);
			mIntvP4.setVisibility(View.GONE);
			mIntvP5.setVisibility(View.GONE);
			mIntvP6.setVisibility(View.GONE);
			mIntvP7.setVisibility(View.GONE);
			mIntvP8.setVisibility(View.GONE);
			mIntvP9.setVisibility(View.GONE);
			mIntvP10.setVisibility(View.GONE);
			break;
		case 2:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.INVISIBLE);
			mIntvP3.setVisibility(View.INVISIBLE);
			mIntvP4.setVisibility(View.INVISIBLE);
			mIntvP5.setVisibility(View.INVISIBLE);
			mIntvP6.setVisibility(View.INVISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 3:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.INVISIBLE);
			mIntvP4.setVisibility(View.INVISIBLE);
			mIntvP5.setVisibility(View.INVISIBLE);
			mIntvP6.setVisibility(View.INVISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 4:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.INVISIBLE);
			mIntvP5.setVisibility(View.INVISIBLE);
			mIntvP6.setVisibility(View.INVISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 5:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.INVISIBLE);
			mIntvP6.setVisibility(View.INVISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 6:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.INVISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 7:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.INVISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 8:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.VISIBLE);
			mIntvP8.setVisibility(View.INVISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 9:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.VISIBLE);
			mIntvP8.setVisibility(View.VISIBLE);
			mIntvP9.setVisibility(View.INVISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		case 10:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.VISIBLE);
			mIntvP8.setVisibility(View.VISIBLE);
			mIntvP9.setVisibility(View.VISIBLE);
			mIntvP10.setVisibility(View.INVISIBLE);
			break;
		// Eleven contractions give ten intervals, the smallest count at which all ten interval
		// bars are visible.
		case 11:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.VISIBLE);
			mIntvP8.setVisibility(View.VISIBLE);
			mIntvP9.setVisibility(View.VISIBLE);
			mIntvP10.setVisibility(View.VISIBLE);
			break;
		default:
			mIntvP1.setVisibility(View.VISIBLE);
			mIntvP2.setVisibility(View.VISIBLE);
			mIntvP3.setVisibility(View.VISIBLE);
			mIntvP4.setVisibility(View.VISIBLE);
			mIntvP5.setVisibility(View.VISIBLE);
			mIntvP6.setVisibility(View.VISIBLE);
			mIntvP7.setVisibility(View.VISIBLE);
			mIntvP8.setVisibility(View.VISIBLE);
			mIntvP9.setVisibility(View.VISIBLE);
			mIntvP10.setVisibility(View.VISIBLE);
			break;
		}
		// Setting Duration progress bars visibility
		switch (count) {
		// Duration bars show one bar per contraction. Zero gives all GONE, n from 1 to 10 shows
		// the first n, and more than 10 falls to default with all ten visible.
		case 0:
			mDurP1.setVisibility(View.GONE);
			mDurP2.setVisibility(View.GONE);
			mDurP3.setVisibility(View.GONE);
			mDurP4.setVisibility(View.GONE);
			mDurP5.setVisibility(View.GONE);
			mDurP6.setVisibility(View.GONE);
			mDurP7.setVisibility(View.GONE);
			mDurP8.setVisibility(View.GONE);
			mDurP9.setVisibility(View.GONE);
			mDurP10.setVisibility(View.GONE);
			break;
		case 1:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.INVISIBLE);
			mDurP3.setVisibility(View.INVISIBLE);
			mDurP4.setVisibility(View.INVISIBLE);
			mDurP5.setVisibility(View.INVISIBLE);
			mDurP6.setVisibility(View.INVISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 2:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.INVISIBLE);
			mDurP4.setVisibility(View.INVISIBLE);
			mDurP5.setVisibility(View.INVISIBLE);
			mDurP6.setVisibility(View.INVISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 3:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.INVISIBLE);
			mDurP5.setVisibility(View.INVISIBLE);
			mDurP6.setVisibility(View.INVISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 4:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.INVISIBLE);
			mDurP6.setVisibility(View.INVISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 5:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.INVISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 6:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.INVISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 7:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.VISIBLE);
			mDurP8.setVisibility(View.INVISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 8:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.VISIBLE);
			mDurP8.setVisibility(View.VISIBLE);
			mDurP9.setVisibility(View.INVISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 9:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.VISIBLE);
			mDurP8.setVisibility(View.VISIBLE);
			mDurP9.setVisibility(View.VISIBLE);
			mDurP10.setVisibility(View.INVISIBLE);
			break;
		case 10:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.VISIBLE);
			mDurP8.setVisibility(View.VISIBLE);
			mDurP9.setVisibility(View.VISIBLE);
			mDurP10.setVisibility(View.VISIBLE);
			break;
		default:
			mDurP1.setVisibility(View.VISIBLE);
			mDurP2.setVisibility(View.VISIBLE);
			mDurP3.setVisibility(View.VISIBLE);
			mDurP4.setVisibility(View.VISIBLE);
			mDurP5.setVisibility(View.VISIBLE);
			mDurP6.setVisibility(View.VISIBLE);
			mDurP7.setVisibility(View.VISIBLE);
			mDurP8.setVisibility(View.VISIBLE);
			mDurP9.setVisibility(View.VISIBLE);
			mDurP10.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		// The superclass call comes first, so fragments hosted by this FragmentActivity also
		// receive the result.
		super.onActivityResult(requestCode, resultCode, data);
		// Publishing the saved contraction image once the share screen returns OK
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			try {
				// Publishing uses the fixed file PregContractionImg.jpg in the external cache
				// directory. Any exception from building the path or publishing is caught and only
				// printed, and the screen stays as it was.
				String imageFilePath = getExternalCacheDir()
						+ "/PregContractionImg.jpg";
				mfacShareUtils.publishStoryToFacebook(imageFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				e.printStackTrace();
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Views are matched by reference, so each branch responds only to the exact instance bound
		// by the latest initUI.
		if (v == mInfoBtn) {
			Bundle bundleData = new Bundle();
			// HelpViewScreen receives the HTML file name through the filename extra.
			bundleData.putString("filename",
					"Info_contraction_counter.html");
			Intent aboutHTMLIntent = new Intent(this, HelpViewScreen.class);
			aboutHTMLIntent.putExtras(bundleData);
			// Clears the static isDbBackupNeeded flag on LandingScreenPhoneActivity before the
			// help page opens.
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(aboutHTMLIntent);
		} else if (v == mList3Btn) {
			// Each range button first stores its choice so that initUI restores it next time. It
			// then restyles the three buttons, rewrites the headings and averages and recomputes
			// the labor stage. The bars are not redrawn, since they come from the list and not
			// from the range.
			mAppPrefs.getAppPrefs().edit()
					.putInt("LastContractionButtonSelected", 3)
					.commit();
			mList3Btn.setBackgroundResource(R.drawable.sel_left_light_blue_btn);
			mList5Btn.setBackgroundResource(R.drawable.bord_middle_light_blue_btn);
			mList3Btn.setTextColor(Color.WHITE);
			mList5Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setBackgroundResource(R.drawable.bord_right_light_blue_btn);
			mAvgDurationText.setText(getResources().getString(R.string.avg_contr_duration_in_last)
					+ "\n"
					+ getResources().getString(R.string.contraction_count_desc,
							"3"));
			mAvgIntervalText.setText(getResources().getString(R.string.avg_time_btw_contr_last)
					+ "\n"
					+ getResources().getString(R.string.contraction_count_desc,
							"3"));
			// The averages are recomputed by the data manager for the range, not taken from
			// mContractionsList.
			mAvgDurationVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionDuration(3),
							ContractionsAnalysisScreen.this));
			mAvgIntervalVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionInterval(3),
							ContractionsAnalysisScreen.this));
			initLaborInfo(3);
		} else if (v == mList5Btn) {
			mAppPrefs.getAppPrefs().edit()
					.putInt("LastContractionButtonSelected", 5)
					.commit();
			mList3Btn.setBackgroundResource(R.drawable.bord_left_light_blue_btn);
			mList5Btn.setBackgroundResource(R.drawable.sel_middle_light_blue_btn);
			mListAllBtn.setBackgroundResource(R.drawable.bord_right_light_blue_btn);
			mList3Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mList5Btn.setTextColor(Color.WHITE);
			mListAllBtn.setTextColor(Color.parseColor("#5DCBDA"));
			mAvgDurationText.setText(getResources().getString(R.string.avg_contr_duration_in_last)
					+ "\n"
					+ getResources().getString(R.string.contraction_count_desc,
							"5"));
			mAvgIntervalText.setText(getResources().getString(R.string.avg_time_btw_contr_last)
					+ "\n"
					+ getResources().getString(R.string.contraction_count_desc,
							"5"));
			mAvgDurationVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionDuration(5),
							ContractionsAnalysisScreen.this));
			mAvgIntervalVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionInterval(5),
							ContractionsAnalysisScreen.this));
			initLaborInfo(5);
		} else if (v == mListAllBtn) {
			// The all range is stored as 6, the value initUI maps back to all.
			mAppPrefs.getAppPrefs().edit()
					.putInt("LastContractionButtonSelected", 6)
					.commit();
			mList3Btn.setBackgroundResource(R.drawable.bord_left_light_blue_btn);
			mList5Btn.setBackgroundResource(R.drawable.bord_middle_light_blue_btn);
			mListAllBtn.setBackgroundResource(R.drawable.sel_right_light_blue_btn);
			mList3Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mList5Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setTextColor(Color.WHITE);
			// The all headings carry no count line, matching what initUI shows for value 6.
			mAvgDurationText.setText(getResources().getString(R.string.avg_contr_duration));
			mAvgIntervalText.setText(getResources().getString(R.string.avg_time_contr_duration));
			mAvgDurationVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionDuration(6),
							ContractionsAnalysisScreen.this));
			mAvgIntervalVal.setText(PregnancyAppUtils
					.calculateContractionTime(
							mDataManager.getAverageContractionInterval(6),
							ContractionsAnalysisScreen.this));
			initLaborInfo(6);
		} else if (v == mShareText || v == mShareIcon) {
			// Sharing needs at least one contraction in the list; with an empty list the no-data
			// dialog opens instead.
			if (mContractionsList.size() > 0)
				displayDialogWithShareChoice();
			else
				displayNoDataDialog();
		} else if (v == mTrashBtn)
			deleteAllRecordedSessionsDialog();
	}
}
