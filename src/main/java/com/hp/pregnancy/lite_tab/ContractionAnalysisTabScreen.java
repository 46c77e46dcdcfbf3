/*
 * Shows a tab with up to ten vertical bars each for contraction intervals and durations, averages
 * over the last 3, the last 5 or all contractions, and labor-stage text chosen from the average
 * interval. onCreateView loads the contraction history into mContractionsList and then calls
 * initUI. initUI binds every view and fills the two bar lists, then runs setProgressBarVisibility,
 * setIntervalDurationVals, initVals and initLaborInfo in that order; initVals scales the bars by
 * the maxima that setIntervalDurationVals has just computed. The 3/5/all choice is stored in
 * shared preferences under "LastContractionButtonSelected", which onClick writes and initUI reads
 * back. Sharing goes by an email intent or a Facebook screen whose result is handled in
 * onActivityResult, and deleting clears the stored contractions and rebuilds the screen through
 * initUI.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.VerticalProgressBar;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.ShareFBContractionScreen;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The raw ArrayList fields hold VerticalProgressBar and ContractionDao items, so every read from
 * them is an unchecked cast; the suppressed warnings come from those lists.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ContractionAnalysisTabScreen extends PregnancyFragment implements
		PregnancyAppConstants, OnItemClickListener, OnClickListener {
	// Interval bars in slot order, bound in initUI; createDSForIntervalProgressBars copies them
	// into mIntervalBars so that index 0 is mIntvP1.
	private VerticalProgressBar mIntvP1, mIntvP2, mIntvP3, mIntvP4, mIntvP5,
			mIntvP6, mIntvP7, mIntvP8, mIntvP9, mIntvP10;
	// Duration bars in slot order, copied into mDurationBars the same way as the interval bars.
	private VerticalProgressBar mDurP1, mDurP2, mDurP3, mDurP4, mDurP5,
			mDurP6, mDurP7, mDurP8, mDurP9, mDurP10;
	// Axis labels; the upper and middle ones get their text from setIntervalDurationVals, as the
	// formatted maximum and half of it.
	private TextView mTimeBetweenText, mUpperLimitText, mMiddleLimitText,
			mUpperLimitD, mMiddleLimitD;
	private TextView mTopHeading;
	private TextView mShareText;
	// Labels under the interval bars; this class only sets their typeface and paint flags.
	private TextView mFirstI, mSecondI, mThirdI, mFourthI, mFifthI, mSixthI,
			mSeventhI, mEightI, mNinethI, mTenthI;
	// Labels under the duration bars, styled the same way and otherwise left as the layout defines
	// them.
	private TextView mFirstD, mSecondD, mThirdD, mFourthD, mFifthD, mSixthD,
			mSeventhD, mEightD, mNinethD, mTenthD;
	private TextView mCinfo, mAvgDurationText, mAvgIntervalText;
	// Ordered bar lists. initVals pairs index i of each list with contraction i of
	// mContractionsList and reads indices 0 to 9 only.
	private ArrayList mIntervalBars, mDurationBars;
	private Typeface tfLight;
	private TextView mDurationText;
	private Button mList3Btn, mList5Btn, mListAllBtn;
	// mLaborInfo is a heading; mLaborInfo1 to 3 take the three lines that initLaborInfo picks, and
	// the email share joins them.
	private TextView mLaborInfo;
	TextView mLaborInfo1, mLaborInfo2, mLaborInfo3;
	private RelativeLayout topLayout;
	PregnancyAppDataManager mDataManager;
	// ContractionDao items from getAllContractionsHistory. Entry 0 is drawn with the highlight
	// colour, and the list is reloaded after a delete-all.
	ArrayList mContractionsList;
	TextView mAvgDurationVal, mAvgIntervalVal;
	PregnancyAppSharedPrefs mAppPrefs;
	// Scale maxima shared by setIntervalDurationVals, which writes them, and initVals, which
	// passes them to setMax on every bar.
	private int maxIntervalVal = 1, maxDurationVal = 1;
	private ImageView shareIcon;
	private View view;
	// Sent with the Facebook share request and compared in onActivityResult before anything is
	// published.
	private static final int REQUEST_CODE = 1111;
	ShareUtils mfacShareUtils;

	// Help-view references that onItemClick sets to null before the host activity rebuilds its
	// help view.
	private ArrayList lstInfo;
	private ListView helpListView;
	private ImageView progressDialog;
	// Copied from the host activity in showHelpPopUp; startWebView itself works on the host's own
	// web view field.
	private WebView mMainWebView;
	private Dialog helpDialog;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;

	private ImageView mBackImg;
	private ImageView mTrashBtn;
	private ImageView mInfoBtn;

	// Appends the ten interval bars in slot order. initUI calls it only after the ten findViewById
	// lookups, because on the first call the fields are still null before those lookups.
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

	// Same as the interval version, for the duration bars. It has to run after the duration bars
	// are looked up in initUI.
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

	/**
	 * Display a popup to confirm the delete request
	 */
	private void deleteAllRecordedSessionsDialog() {
		// The positive button deletes every stored contraction, resets the "isContractionStarted"
		// preference and then shows the success dialog. The other button only dismisses the
		// dialog.
		AlertDialogStub
				.getAlertDialog(
						getActivity(),
						getResources().getString(R.string.contraction_counter),
						getResources()
								.getString(R.string.delete_all_recored_session),
						getResources().getString(R.string.delete),
						new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// The confirm dialog is dismissed before the success dialog is
								// built through the same static AlertDialogStub calls.
								AlertDialogStub.dismiss();
								mDataManager.deleteAllContractions();
								// commit() writes the flag synchronously, so it is already false
								// when the success dialog appears.
								mAppPrefs.getAppPrefs()
										.edit()
										.putBoolean("isContractionStarted",
												false).commit();
								deleteAllRecordedSessionsSuccessDialog();
							}
						},
						getResources().getString(2131165733),
						new OnClickListener() {
							@Override
							public void onClick(View view) {
								AlertDialogStub.dismiss();
							}
						}, false);
		AlertDialogStub.show();
	}

	/**
	 * Tells the user that all recorded sessions were deleted and reloads the
	 * screen once the dialog is confirmed.
	 */
	final void deleteAllRecordedSessionsSuccessDialog() {
		// Uses the single-button form of getAlertDialog; only the OK handler reloads the screen.
		AlertDialogStub.getAlertDialog(getActivity(),
				getResources().getString(R.string.contraction_counter),
				getResources().getString(R.string.delete_all_recored_session_successfull),
				getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						// The history has to be reloaded before initUI, because initUI reads
						// mContractionsList for bar visibility, scaling and values. After the
						// delete the list is empty, so every bar is set to GONE and the averages
						// and labor texts are cleared.
						mContractionsList = mDataManager.getAllContractionsHistory();
						initUI();
					}
				});
		AlertDialogStub.show();
	}

	// Builds a ListView from the shareoptions array and puts it in a dialog with a cancel button.
	// Position 0 sends email, position 1 goes to Facebook and any other position does nothing.
	private void displayDialogWithShareChoice() {
		String[] items = this.getResources().getStringArray(R.array.shareoptions);
		ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items);
		ListView list = new ListView(getActivity());
		list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		list.setAdapter(adapter);

		AlertDialogStub.getAlertDialog(
				getActivity(),
				getResources().getString(R.string.contraction_counter_share),
				list, getResources().getString(R.string.cancel),
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						AlertDialogStub.dismiss();
					}
				});
		// The item listener is attached after the dialog is built and before show(), so it is in
		// place before the first tap.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int selectedItem, long arg3) {
				switch (selectedItem) {
				case 0:
					// The message/rfc822 type limits the send targets to mail apps. The body is
					// built as HTML and converted with Html.fromHtml, so the <br> tags become line
					// breaks and the <b> tags become bold text.
					Intent intent1 = new Intent(Intent.ACTION_SEND);
					intent1.setType("message/rfc822");
					intent1.putExtra(Intent.EXTRA_SUBJECT,
							getResources().getString(R.string.contr_share_emailsub));
					StringBuilder mailText = new StringBuilder();
					mailText.append(getResources().getString(R.string.contr_share_mailbody)
									+ "<br><br>");
					mailText.append("<b>" + getResources().getString(R.string.contr_share_emailbodytitle)
									+ "</b><br><br>");
					// The figures are copied from the TextViews on screen, so the email carries
					// whichever 3/5/all averages are currently shown.
					mailText.append(getResources().getString(R.string.contr_share_timebetweencon)
									+ mAvgIntervalVal.getText().toString()
									+ "<br>");
					mailText.append(getResources().getString(R.string.contr_share_contractiontime)
									+ mAvgDurationVal.getText().toString()
									+ "<br>");
					// The three labor lines are joined with no separator between them.
					mailText.append(getResources().getString(R.string.contr_share_laborstate)
									+ mLaborInfo1.getText().toString()
									+ mLaborInfo2.getText().toString()
									+ mLaborInfo3.getText().toString()
									+ "<br><br>");

					// The contr_share_appinstall resource is formatted with four arguments: two
					// pairs of opening and closing anchor tags that wrap parts of its text.
					mailText.append("<br><br>"
							+ getResources().getString(R.string.contr_share_appinstall,
									"<a href=\"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite\">",
									"</a>",
									"<a href=\"https://www.maker-site.example/\">",
									"</a>"));

					intent1.putExtra(Intent.EXTRA_TEXT,
							Html.fromHtml(mailText.toString()));
					startActivity(intent1);
					break;
				case 1:
					// Facebook sharing needs the network. Without it the share dialog is
					// dismissed, a network alert is shown and the handler returns.
					if (!PregnancyAppDelegate.isNetworkAvailable(null)) {
						AlertDialogStub.dismiss();
						PregnancyAppUtils
								.showNetworkAlertDialog(getActivity());
						return;
					}
					// The request goes through getParentFragment(), so the activity result is
					// delivered to the parent fragment's onActivityResult. This class's
					// onActivityResult checks the same REQUEST_CODE.
					if (mfacShareUtils.isFacebookPresent()) {
						Intent intent = new Intent();
						intent.setClassName(getActivity(), ShareFBContractionScreen.class.getName());
						getParentFragment().startActivityForResult(intent,REQUEST_CODE);
						AlertDialogStub.dismiss();
					} else {
						// This branch uses the missing-account dialog on ShareUtils, not the
						// displayAccountMissingDialog method of this class.
						AlertDialogStub.dismiss();
						mfacShareUtils
								.displayAccountMissingDialog("Facebook");
					}
                    break;
				default:
                    break;
				}

			}
		});
		AlertDialogStub.show();
	}

	/**
	 * Display dialog with no data message
	 */
	private void displayNoDataDialog() {
		// Shown by onClick instead of the share choices when the contraction list is empty.
		AlertDialogStub.getAlertDialog(
				getActivity(),
				getResources().getString(R.string.contraction_counter),
				getResources().getString(R.string.contraction_no_data_msg),
				getResources().getString(R.string.ok), new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		AlertDialogStub.show();
	}

	/**
	 * @param selectedButton
	 *            which contractions the average interval is taken from:
	 *            3 or 5 for the last ones, 6 for all of them
	 */
	private void initLaborInfo(int selectedButton) {
		// Picks one of three text sets from the average interval. Values of 300 or more take the
		// first set, 180 to 299 the second and 1 to 179 the third. A value of 0 or less matches no
		// branch, so the three labor texts keep whatever they showed before. For example, 240
		// takes the second set.
		int time = mDataManager.getAverageContractionInterval(selectedButton);
		if (time >= 300) {
			String cm = "";
			// The "Unit" preference defaults to "LB/IN". Any value other than "LB/IN" or "KG/CM"
			// leaves the suffix empty, so the third line shows its text alone.
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN")) {
				cm = " 0 - 1.5 \"";
			} else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM")) {
				cm = " 0 - 3 cm";
			}
			mLaborInfo1.setText(getResources().getString(R.string.contr_analy_labornumbers_lm1));
			mLaborInfo2.setText(getResources().getString(R.string.contr_analys_labornumbers_lm2));
			// The unit range is added only to the third line; the first two lines are plain
			// resource text.
			mLaborInfo3.setText(getResources().getString(R.string.contr_analys_labornumbers_lm3) + cm);

		}

		else if (time >= 180) {
			String cm = "";
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN")) {
				cm = " 1.5 - 3 \"";
			} else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM")) {
				cm = " 4 - 7 cm";
			}
			mLaborInfo1.setText(getResources().getString(R.string.contr_analy_labornumbers_m1));
			mLaborInfo2.setText(getResources().getString(R.string.contr_analys_labornumbers_m2));
			mLaborInfo3.setText(getResources().getString(R.string.contr_analys_labornumbers_m3) + cm);
		}

		else if (time > 0) {
			String cm = "";
			if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN").equals("LB/IN")) {
				cm = " 3 - 4 \"";
			} else if (mAppPrefs.getAppPrefs().getString("Unit", "LB/IN")
					.equals("KG/CM")) {
				cm = " 8 - 10 cm";
			}
			mLaborInfo1.setText(getResources().getString(R.string.contr_analy_labornumbers_em1));
			mLaborInfo2.setText(getResources().getString(R.string.contr_analys_labornumbers_em2));
			mLaborInfo3.setText(getResources().getString(R.string.contr_analys_labornumbers_em3) + cm);
		}
	}

	// Binds and styles every view, then redraws all data from mContractionsList. It needs view,
	// tfLight, mImageLoader, mDisplayOptions, mDataManager, mAppPrefs and the two empty bar lists,
	// which onCreateView sets before its first call. It is called again after a delete-all.
	final void initUI() {
		topLayout = (RelativeLayout)view.findViewById(R.id.landing_main);
		mInfoBtn=(ImageView)view.findViewById(R.id.info_button);
		mInfoBtn.setOnClickListener(this);
		
		mBackImg = (ImageView)view.findViewById(R.id.back_button_img);
		// The image address is built by joining a string resource with a number, and the image
		// loader draws it into the back button with the shared display options.
		mImageLoader.displayImage(getString(2131166124) + 2130837944,mBackImg,mDisplayOptions);
		

		mIntvP1 = (VerticalProgressBar)view.findViewById(R.id.intv_p1);
		mIntvP2 = (VerticalProgressBar)view.findViewById(R.id.intv_p2);
		mIntvP3 = (VerticalProgressBar)view.findViewById(R.id.intv_p3);
		mIntvP4 = (VerticalProgressBar)view.findViewById(R.id.intv_p4);
		mIntvP5 = (VerticalProgressBar)view.findViewById(R.id.intv_p5);
		mIntvP6 = (VerticalProgressBar)view.findViewById(R.id.intv_p6);
		mIntvP7 = (VerticalProgressBar)view.findViewById(R.id.intv_p7);
		mIntvP8 = (VerticalProgressBar)view.findViewById(R.id.intv_p8);
		mIntvP9 = (VerticalProgressBar)view.findViewById(R.id.intv_p9);
		mIntvP10 = (VerticalProgressBar)view.findViewById(R.id.intv_p10);
		// Runs only after the ten interval lookups, so that mIntervalBars receives the bound bars
		// and not nulls.
		createDSForIntervalProgressBars();
		mDurP1 = (VerticalProgressBar)view.findViewById(R.id.dur_p1);
		mDurP2 = (VerticalProgressBar)view.findViewById(R.id.dur_p2);
		mDurP3 = (VerticalProgressBar)view.findViewById(R.id.dur_p3);
		mDurP4 = (VerticalProgressBar)view.findViewById(R.id.dur_p4);
		mDurP5 = (VerticalProgressBar)view.findViewById(R.id.dur_p5);
		mDurP6 = (VerticalProgressBar)view.findViewById(R.id.dur_p6);
		mDurP7 = (VerticalProgressBar)view.findViewById(R.id.dur_p7);
		mDurP8 = (VerticalProgressBar)view.findViewById(R.id.dur_p8);
		mDurP9 = (VerticalProgressBar)view.findViewById(R.id.dur_p9);
		mDurP10 = (VerticalProgressBar)view.findViewById(R.id.dur_p10);
		createDSForDurationProgressBars();

		mTopHeading = (TextView)view.findViewById(R.id.tab_header_text);
		mTopHeading.setTypeface(tfLight);
		// OR-ing SUBPIXEL_TEXT_FLAG into the existing flags keeps any paint flags the view already
		// has; every styled label and button below follows the same pattern.
		mTopHeading.setPaintFlags(mTopHeading.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mShareText = (TextView)view.findViewById(R.id.share_text);
		mShareText.setTypeface(tfLight);
		mShareText.setPaintFlags(mShareText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mShareText.setOnClickListener(this);

		shareIcon = (ImageView)view.findViewById(R.id.share_icon);
		shareIcon.setOnClickListener(this);

		mTimeBetweenText = (TextView)view.findViewById(R.id.time_between_text);
		mTimeBetweenText.setTypeface(tfLight);
		mTimeBetweenText.setPaintFlags(mTimeBetweenText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mUpperLimitText = (TextView)view.findViewById(R.id.upper_limit_text);
		mUpperLimitText.setTypeface(tfLight);
		mUpperLimitText.setPaintFlags(mUpperLimitText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mMiddleLimitText = (TextView)view.findViewById(R.id.middle_limit_text);
		mMiddleLimitText.setTypeface(tfLight);
		mMiddleLimitText.setPaintFlags(mMiddleLimitText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mDurationText = (TextView)view.findViewById(R.id.duration_time_text);
		mDurationText.setTypeface(tfLight);
		mDurationText.setPaintFlags(mDurationText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFirstI = (TextView)view.findViewById(R.id.first_interval);
		mFirstI.setTypeface(tfLight);
		mFirstI.setPaintFlags(mFirstI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSecondI = (TextView)view.findViewById(R.id.second_interval);
		mSecondI.setTypeface(tfLight);
		mSecondI.setPaintFlags(mSecondI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mThirdI = (TextView)view.findViewById(R.id.third_interval);
		mThirdI.setTypeface(tfLight);
		mThirdI.setPaintFlags(mThirdI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFourthI = (TextView)view.findViewById(R.id.fourth_interval);
		mFourthI.setTypeface(tfLight);
		mFourthI.setPaintFlags(mFourthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFifthI = (TextView)view.findViewById(R.id.fifth_interval);
		mFifthI.setTypeface(tfLight);
		mFifthI.setPaintFlags(mFifthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSixthI = (TextView)view.findViewById(R.id.sixth_interval);
		mSixthI.setTypeface(tfLight);
		mSixthI.setPaintFlags(mSixthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSeventhI = (TextView)view.findViewById(R.id.seventh_interval);
		mSeventhI.setTypeface(tfLight);
		mSeventhI.setPaintFlags(mSeventhI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mEightI = (TextView)view.findViewById(R.id.eigth_interval);
		mEightI.setTypeface(tfLight);
		mEightI.setPaintFlags(mEightI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mNinethI = (TextView)view.findViewById(R.id.nineth_interval);
		mNinethI.setTypeface(tfLight);
		mNinethI.setPaintFlags(mNinethI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mTenthI = (TextView)view.findViewById(R.id.tenth_interval);
		mTenthI.setTypeface(tfLight);
		mTenthI.setPaintFlags(mTenthI.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFirstD = (TextView)view.findViewById(R.id.first_duration);
		mFirstD.setTypeface(tfLight);
		mFirstD.setPaintFlags(mFirstD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSecondD = (TextView)view.findViewById(R.id.second_duration);
		mSecondD.setTypeface(tfLight);
		mSecondD.setPaintFlags(mSecondD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mThirdD = (TextView)view.findViewById(R.id.third_duration);
		mThirdD.setTypeface(tfLight);
		mThirdD.setPaintFlags(mThirdD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFourthD = (TextView)view.findViewById(R.id.fourth_duration);
		mFourthD.setTypeface(tfLight);
		mFourthD.setPaintFlags(mFourthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mFifthD = (TextView)view.findViewById(R.id.fifth_duration);
		mFifthD.setTypeface(tfLight);
		mFifthD.setPaintFlags(mFifthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSixthD = (TextView)view.findViewById(R.id.sixth_duration);
		mSixthD.setTypeface(tfLight);
		mSixthD.setPaintFlags(mSixthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSeventhD = (TextView)view.findViewById(R.id.seventh_duration);
		mSeventhD.setTypeface(tfLight);
		mSeventhD.setPaintFlags(mSeventhD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mEightD = (TextView)view.findViewById(R.id.eighth_duration);
		mEightD.setTypeface(tfLight);
		mEightD.setPaintFlags(mEightD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mNinethD = (TextView)view.findViewById(R.id.nineth_duration);
		mNinethD.setTypeface(tfLight);
		mNinethD.setPaintFlags(mNinethD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mTenthD = (TextView)view.findViewById(R.id.tenth_duration);
		mTenthD.setTypeface(tfLight);
		mTenthD.setPaintFlags(mTenthD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mUpperLimitD = (TextView)view.findViewById(R.id.upper_limit_duration);
		mUpperLimitD.setTypeface(tfLight);
		mUpperLimitD.setPaintFlags(mUpperLimitD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mMiddleLimitD = (TextView)view.findViewById(R.id.middle_limit_duration);
		mMiddleLimitD.setTypeface(tfLight);
		mMiddleLimitD.setPaintFlags(mMiddleLimitD.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mCinfo = (TextView)view.findViewById(R.id.contraction_infotext);
		mCinfo.setTypeface(tfLight);
		mCinfo.setPaintFlags(mCinfo.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		
		mTrashBtn = (ImageView)view.findViewById(R.id.delete_img);
		mTrashBtn.setOnClickListener(this);

		// 3 or 5 = last contractions, 6 = all contractions; anything else leaves 0
		int recentLastButtonSelected = 0;
		String bt = "";
		// The stored value defaults to 3. For example, a stored 6 gives bt "all" and selection 6,
		// and a stored 4 matches no branch, leaving bt "" and selection 0.
		int storedButton = mAppPrefs.getAppPrefs().getInt(
				"LastContractionButtonSelected", 3);
		if (storedButton == 3) {
			bt = "3";
			recentLastButtonSelected = 3;
		} else if (storedButton == 5) {
			bt = "5";
			recentLastButtonSelected = 5;
		}
		// This is a separate if and not an else-if, but the stored value can match only one of the
		// three tests, so the result is the same.
		if (storedButton == 6) {
			bt = "all";
			recentLastButtonSelected = 6;
		}
		mAvgDurationText = (TextView) view.findViewById(R.id.avg_duration_text);
		mAvgDurationText.setTypeface(tfLight);
		mAvgDurationText.setPaintFlags(mAvgDurationText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// "all" uses its own duration label. Otherwise the last-n string is formatted with bt,
		// which is empty when the stored value was not 3, 5 or 6.
		if (bt.equals("all")) {
			mAvgDurationText.setText(getResources().getString(R.string.contr_analys_all_duration));
		} else {
			mAvgDurationText.setText(getResources().getString(R.string.contr_analys_avg_duration)
							+ "\n"
							+ getResources().getString(R.string.contr_analys_last_n_cont,
									bt));
		}
		mAvgDurationVal = (TextView)view.findViewById(R.id.avgdur_text);
		mAvgDurationVal.setTypeface(tfLight);
		mAvgDurationVal.setPaintFlags(mAvgDurationVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mAvgIntervalText = (TextView) view
				.findViewById(R.id.avg_interval_text);
		mAvgIntervalText.setTypeface(tfLight);
		mAvgIntervalText.setPaintFlags(mAvgIntervalText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// The interval label follows the same rule as the duration label above.
		if (bt.equals("all")) {
			mAvgIntervalText.setText(getResources().getString(R.string.contr_analys_all_interval));
		} else {
			mAvgIntervalText
					.setText(getResources().getString(R.string.contr_analys_avg_interval) + "\n" + getResources().getString(R.string.contr_analys_last_n_cont, bt));
		}
		mAvgIntervalVal = (TextView)view.findViewById(R.id.avginter_text);
		mAvgIntervalVal.setTypeface(tfLight);
		mAvgIntervalVal.setPaintFlags(mAvgIntervalVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mLaborInfo = (TextView)view.findViewById(R.id.labor_info_text);
		mLaborInfo.setTypeface(tfLight);
		mLaborInfo.setPaintFlags(mLaborInfo.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mLaborInfo1 = (TextView)view.findViewById(R.id.laborinfo_text1);
		mLaborInfo1.setTypeface(tfLight);
		mLaborInfo1.setPaintFlags(mLaborInfo1.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mLaborInfo2 = (TextView)view.findViewById(R.id.laborinfo_text2);
		mLaborInfo2.setTypeface(tfLight);
		mLaborInfo2.setPaintFlags(mLaborInfo2.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mLaborInfo3 = (TextView)view.findViewById(R.id.laborinfo_text3);
		mLaborInfo3.setTypeface(tfLight);
		mLaborInfo3.setPaintFlags(mLaborInfo3.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		// The three list buttons are given click handlers here; onClick sets their selected and
		// unselected styling when they are tapped.
		mList3Btn = (Button)view.findViewById(R.id.list3btn);
		mList3Btn.setTypeface(tfLight);
		mList3Btn.setPaintFlags(mList3Btn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mList3Btn.setOnClickListener(this);

		mList5Btn = (Button)view.findViewById(R.id.list5btn);
		mList5Btn.setTypeface(tfLight);
		mList5Btn.setPaintFlags(mList5Btn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mList5Btn.setOnClickListener(this);

		mListAllBtn = (Button)view.findViewById(R.id.listallbtn);
		mListAllBtn.setTypeface(tfLight);
		mListAllBtn.setPaintFlags(mListAllBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mListAllBtn.setOnClickListener(this);
		// The order matters. Visibility depends only on the list size, and setIntervalDurationVals
		// must compute the maxima before initVals calls setMax. The labor text and the averages
		// come last and use the stored selection.
		setProgressBarVisibility();
		setIntervalDurationVals();
		initVals();
		initLaborInfo(recentLastButtonSelected);
		// The averages come from the data manager for the stored selection and are formatted by
		// calculateContractionTime; a selection of 0 is passed through unchanged.
		mAvgDurationVal
				.setText(PregnancyAppUtils.calculateContractionTime(
						mDataManager
								.getAverageContractionDuration(recentLastButtonSelected),
						getActivity()));
		mAvgIntervalVal
				.setText(PregnancyAppUtils.calculateContractionTime(
						mDataManager
								.getAverageContractionInterval(recentLastButtonSelected),
						getActivity()));
	}

	// Fills the bars from the first ten contractions at most. For example, with 4 contractions the
	// range is 4, and indices 0 to 3 of both bar lists get values.
	private void initVals() {
		if (mContractionsList != null && mContractionsList.size() > 0) {
			int range = 10;
			if (mContractionsList.size() < 10) {
				range = mContractionsList.size();
			}
			ContractionDao dao;
			VerticalProgressBar mIntervalBar;
			for (int i = 0; i < range; i++) {
				dao = (ContractionDao) mContractionsList.get(i);
				mIntervalBar = (VerticalProgressBar) mIntervalBars.get(i);
				// setMax is called before setProgress so that each bar's height is relative to the
				// shared maximum. With a maximum of 245 and an interval of 122, the bar is about
				// half full.
				mIntervalBar.setMax(maxIntervalVal);
				mIntervalBar.setProgress(dao.getInterval());
				// Entry 0 gets the green drawable; the other interval bars get a drawable looked
				// up by a numeric id.
				if (i == 0) {
					mIntervalBar.setProgressDrawable(getResources().getDrawable(
							R.drawable.contraction_analysis_progress_green));
				} else {
					mIntervalBar.setProgressDrawable(getResources().getDrawable(
							2130838033));
				}
			}
			VerticalProgressBar mDurationBar;
			for (int i = 0; i < range; i++) {
				dao = (ContractionDao) mContractionsList.get(i);
				mDurationBar = (VerticalProgressBar) mDurationBars.get(i);
				mDurationBar.setMax(maxDurationVal);
				mDurationBar.setProgress(dao.getDuration());
				// Entry 0 gets the blue drawable and the other duration bars get grey.
				if (i == 0) {
					mDurationBar.setProgressDrawable(getResources().getDrawable(
							R.drawable.contraction_analysis_progress_blue));
				} else {
					mDurationBar.setProgressDrawable(getResources().getDrawable(
							R.drawable.contraction_analysis_progress_grey));
				}
			}
		}

		// With an empty list the averages and labor lines are cleared; a null list leaves them as
		// they were.
		if (mContractionsList != null && mContractionsList.size() == 0) {
			mAvgDurationVal.setText("");
			mAvgIntervalVal.setText("");
			mLaborInfo1.setText("");
			mLaborInfo2.setText("");
			mLaborInfo3.setText("");
		}
	}

	// The scale maxima start at 1 so every bar's setMax gets a positive value, even with no data
	// or all-zero values. The values and the axis labels are in seconds. For example, a largest
	// interval of 245 gives 245 at the top and 245/2 = 122 in the middle.
	private void setIntervalDurationVals() {
		// The maxima are reset on every call so that a larger value from before a reload does not
		// carry over.
		maxIntervalVal = 1;
		maxDurationVal = 1;
		if (mContractionsList != null && mContractionsList.size() > 0) {
			// The scan covers every contraction, not just the first ten, so the ten bars drawn can
			// be scaled by a larger value from an older entry.
			for (Object obj : mContractionsList) {
				ContractionDao dao = (ContractionDao) obj;
				if (dao.getInterval() > maxIntervalVal) {
					maxIntervalVal = dao.getInterval();
				}
				if (dao.getDuration() > maxDurationVal) {
					maxDurationVal = dao.getDuration();
				}
			}
		}
		mUpperLimitText.setText(PregnancyAppUtils
				.calculateElapsedTime(maxIntervalVal));
		// A maximum of 0 seconds formats as "00:00". The top label is then bumped so the axis
		// never reads 00:00 at both ends.
		if (mUpperLimitText.getText().toString().equals("00:00")) {
			mUpperLimitText.setText("00:01");
		}
		mMiddleLimitText
				.setText(PregnancyAppUtils.calculateElapsedTime(maxIntervalVal / 2));
		// The duration axis uses the same top label, the same "00:01" bump and the same halved
		// middle label as the interval axis.
		mUpperLimitD.setText(PregnancyAppUtils.calculateElapsedTime(maxDurationVal));
		if (mUpperLimitD.getText().toString().equals("00:00")) {
			mUpperLimitD.setText("00:01");
		}
		mMiddleLimitD.setText(PregnancyAppUtils
				.calculateElapsedTime(maxDurationVal / 2));
	}

	// Sets bar visibility from the contraction count n. Interval bars: all GONE for n of 0 or 1,
	// the first n−1 VISIBLE for n from 2 to 11, and all ten for more than 11. Duration bars: all
	// GONE for n = 0, the first n for n from 1 to 10, and all ten above that. For example, 4
	// contractions show 3 interval bars and 4 duration bars. INVISIBLE bars keep their layout
	// space, while GONE bars take none.
	private void setProgressBarVisibility() {
		int visibility = 0;
		// A null or empty list leaves the count at 0, which takes the all-GONE case in both
		// switches.
		if (mContractionsList != null && mContractionsList.size() > 0) {
			visibility = mContractionsList.size();
		}
		switch (visibility) {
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

		// Unlike the interval switch, a single contraction here already shows one duration bar.
		switch (visibility) {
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

	// Inflates the layout and sets up the shared helpers, typeface and history before initUI,
	// which reads all of them.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.contraction_analysis_screen,container, false);
		mDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mImageLoader = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageLoader();
		mDisplayOptions = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageOptions();
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		// ShareUtils is built from the container's context and serves both the Facebook check and
		// the publish call in onActivityResult.
		mfacShareUtils = new ShareUtils(container.getContext());

		mContractionsList = mDataManager.getAllContractionsHistory();
		// Both lists must exist before initUI, because the createDS methods add the bound bars to
		// them.
		mIntervalBars = new ArrayList(0);
		mDurationBars = new ArrayList(0);
		
		initUI();
		return view;
	}

	// The host activity shows the help popup anchored at topLayout and the info button, with this
	// fragment as the list listener, so a tap on an entry reaches onItemClick. The host's web view
	// and spinner are then copied and the contraction help page is loaded.
	private void showHelpPopUp() {
		((PregnancyActivity)getActivity()).showHelpPopUp(mDataManager, topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;	
		startWebView("Info_contraction_counter.html");
	}

	private void startWebView(String url) {
		// The file name is prefixed with the folder for the device locale.
		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+url;
		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}
			@Override
			public void onPageStarted(WebView view, String url,Bitmap favicon) {
				((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load in the same web view; returning true tells the WebView that the URL
				// has been handled here.
				view.loadUrl(url);
				return true;
			}
		});
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Reads the host activity's help entry at the tapped position and takes its file name.
		Info info = ((PregnancyActivity)getActivity()).lstInfo.get(arg2);
		String filename = info.getFileName();
		// The local help references are cleared, the host rebuilds its help view, and then the
		// chosen file is loaded into the host's web view.
		mMainWebView = null;progressDialog=null;helpListView=null;lstInfo=null;
		((PregnancyActivity)getActivity()).initHelpView(this);
		startWebView(filename);
	}
	// Maps "Facebook" or "Twitter" to a package name; any other name leaves the package empty.
	// Install opens the store page for that package through an ACTION_VIEW intent, and Cancel only
	// dismisses the dialog.
	public void displayAccountMissingDialog(final String accountName) {
		AlertDialogStub.getAlertDialog(
				getActivity(), accountName + " not installed", "Please install " + accountName
						+ " from Google play.", "Install", new OnClickListener() {
					public void onClick(View arg0) {
						Intent intent;
						String packageName = "";
						try {
							if (accountName.equals("Facebook")) {
								packageName = "com.facebook.katana";
							} else {
								if (accountName.equals("Twitter")) {
									packageName = "com.twitter.android";
								}
							}
							// The static isDbBackupNeeded flag on LandingScreenPhoneActivity is
							// cleared just before the store intent is started.
							LandingScreenPhoneActivity.isDbBackupNeeded = false;
							intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=" + packageName));
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
						}
					}
				}, "Cancel", new OnClickListener() {
					public void onClick(View arg0) {
						AlertDialogStub.dismiss();
					}
				}, false);
		AlertDialogStub.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result carrying REQUEST_CODE is acted on; any other result just passes
		// through the super call.
		if (getActivity().RESULT_OK == resultCode) {
			if (requestCode == REQUEST_CODE) {
				try {
					// The image is read from a fixed name in the external cache directory and
					// published through ShareUtils; any exception is printed and otherwise
					// ignored.
					String filePath = getActivity().getExternalCacheDir()
							+ "/PregContractionImg.jpg";
					mfacShareUtils.publishStoryToFacebook(filePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	// The values stored under "LastContractionButtonSelected" and passed to the data manager: 3
	// and 5 select the last contractions and 6 selects all of them.
	private static final int LAST_N_CONTRACTIONS3 = 3;
	private static final int LAST_N_CONTRACTIONS5 = 5;
	private static final int ALL_CONTRACTIONS = 6;
	// Routes each click by view identity. The list buttons store their choice and then redraw the
	// styling, labels, averages and labor text; the bars are not redrawn, since they always show
	// the first ten contractions.
	@Override
	public void onClick(View v) {
		if(v == mInfoBtn) {
			// Tablets show help inside the host activity; other devices start HelpViewScreen with
			// the file name passed in the "filename" extra.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				Bundle b = new Bundle();
				b.putString("filename", "Info_contraction_counter.html");
				Intent helpIntent = new Intent(getActivity(),HelpViewScreen.class);
				helpIntent.putExtras(b);
				startActivity(helpIntent);
			}
		} else if (v == mList3Btn) {
			// The choice is stored before the redraw, so the next initUI reads the same selection
			// back.
			mAppPrefs.getAppPrefs().edit().putInt("LastContractionButtonSelected", LAST_N_CONTRACTIONS3).commit();
			// The selected button gets its "_selected" background and white text; the other two
			// get their plain backgrounds and the #5DCBDA text colour.
			mList3Btn.setBackgroundResource(R.drawable.left_tap_selected);
			mList5Btn.setBackgroundResource(R.drawable.middle_tap);
			mList3Btn.setTextColor(Color.WHITE);
			mList5Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setBackgroundResource(R.drawable.right_tap);
			mAvgDurationText.setText(getResources().getString(R.string.contr_analys_avg_duration) + "\n"
					+ getResources().getString(R.string.contr_analys_last_n_cont, "3"));
			mAvgIntervalText.setText(getResources().getString(R.string.contr_analys_avg_interval) + "\n"
					+ getResources().getString(R.string.contr_analys_last_n_cont, "3"));

			mAvgDurationVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionDuration(LAST_N_CONTRACTIONS3),
									getActivity()));
			mAvgIntervalVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionInterval(LAST_N_CONTRACTIONS3),
									getActivity()));
			initLaborInfo(LAST_N_CONTRACTIONS3);

		} else if (v == mList5Btn) {
			// The same steps as the 3 button, with 5 as the selection and the middle button marked
			// as selected.
			mAppPrefs.getAppPrefs().edit().putInt("LastContractionButtonSelected", LAST_N_CONTRACTIONS5).commit();
			mList3Btn.setBackgroundResource(R.drawable.left_tap);
			mList5Btn.setBackgroundResource(R.drawable.middle_tap_selected);
			mListAllBtn.setBackgroundResource(R.drawable.right_tap);
			mList3Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mList5Btn.setTextColor(Color.WHITE);
			mListAllBtn.setTextColor(Color.parseColor("#5DCBDA"));
			mAvgDurationText.setText(getResources().getString(R.string.contr_analys_avg_duration) + "\n"
					+ getResources().getString(R.string.contr_analys_last_n_cont, "5"));
			mAvgIntervalText.setText(getResources().getString(R.string.contr_analys_avg_interval) + "\n"
					+ getResources().getString(R.string.contr_analys_last_n_cont, "5"));
			mAvgDurationVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionDuration(LAST_N_CONTRACTIONS5),
									getActivity()));
			mAvgIntervalVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionInterval(LAST_N_CONTRACTIONS5),
									getActivity()));
			initLaborInfo(LAST_N_CONTRACTIONS5);

		} else if (v == mListAllBtn) {
			// The same steps, with 6 as the selection, the right button marked as selected and the
			// "all" labels with no count.
			mAppPrefs.getAppPrefs().edit().putInt("LastContractionButtonSelected", ALL_CONTRACTIONS).commit();
			mList3Btn.setBackgroundResource(R.drawable.left_tap);
			mList5Btn.setBackgroundResource(R.drawable.middle_tap);

			mListAllBtn.setBackgroundResource(R.drawable.right_tap_selected);

			mList3Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mList5Btn.setTextColor(Color.parseColor("#5DCBDA"));
			mListAllBtn.setTextColor(Color.WHITE);
			mAvgDurationText.setText(getResources().getString(R.string.contr_analys_all_duration));
			mAvgIntervalText.setText(getResources().getString(R.string.contr_analys_all_interval));

			mAvgDurationVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionDuration(ALL_CONTRACTIONS),
									getActivity()));
			mAvgIntervalVal
					.setText(PregnancyAppUtils
							.calculateContractionTime(
									mDataManager
											.getAverageContractionInterval(ALL_CONTRACTIONS),
									getActivity()));
			initLaborInfo(ALL_CONTRACTIONS);

		} else if (v == mShareText || v == shareIcon) {
			// The share choices open only when there is at least one contraction; otherwise the
			// no-data dialog is shown.
			if (mContractionsList.size() > 0) {
				displayDialogWithShareChoice();
			} else {
				displayNoDataDialog();
			}

		} else if (v == mTrashBtn) {
			deleteAllRecordedSessionsDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the "Contractions" screen name to analytics each time the fragment resumes.
		AnalyticsManager.setScreen("Contractions");
	}

}
