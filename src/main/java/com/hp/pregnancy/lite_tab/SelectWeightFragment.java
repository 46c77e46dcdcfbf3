/*
 * Fragment for choosing a weight in kilograms, pounds or stones, keeping three string forms of the
 * same weight (weightKg, weightLbs, weightSt) in step through the PregnancyAppUtils conversions. A
 * tap on the weight row opens a two-wheel number picker dialog whose Save button rewrites the
 * shown value and recomputes the other two forms. The unit radio group changes which form is shown
 * and stores the chosen unit in shared preferences and the profile. Save hands the shown text plus
 * unit label to the host activity's OnClickUpdateInterface and pops the back stack. The info
 * button and help list load locale-specific HTML into a web view borrowed from the host
 * PregnancyActivity.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;

import java.util.ArrayList;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

public class SelectWeightFragment extends PregnancyFragment implements
		PregnancyAppConstants, OnValueChangeListener, OnItemClickListener,
		OnClickListener, OnCheckedChangeListener {

	private TextView mHeadingText, mWeightUnitText;
	TextView mWeightText;
	private Button mSaveBtn;
	private RelativeLayout topLayout;
	private View view;
	private PregnancyAppSharedPrefs mAppPrefs;
	private RadioGroup mUnitSwitch;
	private RadioButton mKg, mLbs, mSt;
	private ImageView mInfoBtn;
	private Dialog helpDialog;
	private ListView helpListView;
	/**
	 * Raw weight passed in through the "Weight" argument, possibly still carrying a unit suffix;
	 * null or empty means the defaults are shown.
	 */
	private String weight;
	/**
	 * Each holds the current weight in one unit, with a dot as decimal separator; stones use the
	 * form "<stones> <st label> <pounds>".
	 */
	String weightSt, weightLbs, weightKg;
	private AddAppointmentTabMe.OnClickUpdateInterface onClickUpdateInterface;
	private RelativeLayout mWeightLayout;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	private static boolean wtFlag = true;
	NumberPicker np1, np2;
	/**
	 * Lowercase "kg", "st" or "lb" once setSwitchStates has run, except "LB" when no unit is
	 * stored, so comparisons are case-insensitive.
	 */
	String wtUnit;
	Intent intent = null;
	Typeface tfLight;
	private ArrayList lstInfo;
	private WebView mMainWebView;
	ImageView progressDialog;

	private void displayNumberPicker() {
		String paperSize;

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.profile_weight_picker,
				(ViewGroup) null);
		Button dummyButton = (Button) layout
				.findViewById(R.id.dummy_focus_button);

		// In stones mode "7 st 12" splits on spaces into ["7","st","12"], putting pounds at index
		// 2; other units split on the dot, so "110.2" gives ["110","2"].
		String[] splits = null;
		if (wtUnit.equalsIgnoreCase("ST")) {
			splits = mWeightText.getText().toString().split(" ");
		} else {
			splits = mWeightText.getText().toString().split("\\.");
		}
		
		np1 = (NumberPicker) layout
				.findViewById(R.id.weight_picker_wholenumber_np);
		np2 = (NumberPicker) layout
				.findViewById(R.id.weight_picker_one_decimalnumber_np);
		

		switch (wtUnit.toLowerCase()) {
		// Pounds run from 22 to 700 whole pounds with a 0–9 tenths wheel.
		case "lb":
			paperSize = getResources().getString(R.string.alert_pound);
			np1.setMaxValue(700);
			np1.setMinValue(22);

			np2.setMaxValue(9);
			np2.setValue(Integer.valueOf(splits[1]));
			break;
		// Kilograms run from 10 to 317 with a 0–9 tenths wheel.
		case "kg":
			paperSize = getResources().getString(R.string.alert_kg);
			np1.setMaxValue(317);
			np1.setMinValue(10);

			np2.setMaxValue(9);
			np2.setValue(Integer.valueOf(splits[1]));
			break;
		// Stones run from 5 to 49 with a second wheel of 0–13 pounds rather than a decimal.
		case "st":
			paperSize = getResources().getString(R.string.alert_st);
			np1.setMaxValue(49);
			np1.setMinValue(5);

			np2.setMaxValue(13);
			np2.setValue(Integer.valueOf(splits[2]));
			break;
		default:
			paperSize = "";
			break;
		}

		// The whole-number wheel always starts from the part before the first separator, whatever
		// the unit.
		np1.setValue(Integer.valueOf(splits[0]));
		np1.setWrapSelectorWheel(false);

		np2.setMinValue(0);

		np2.setWrapSelectorWheel(false);
		np2.invalidate();

		OnClickListener positiveButton = new OnClickListener() {
			public void onClick(View v) {
				// Clearing focus first lets a value still being typed into a picker's text field
				// be applied before getValue is read.
				np1.clearFocus();
				np2.clearFocus();
				switch (wtUnit.toLowerCase()) {
				case "lb":
					// Wheels 150 and 3 give "150.3" lb, from which the stone and kilogram forms
					// are derived.
					mWeightText.setText(String.valueOf(np1.getValue()) + "."
							+ String.valueOf(np2.getValue()));
					weightLbs = String.valueOf(np1.getValue()) + "."
							+ String.valueOf(np2.getValue());
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
					weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
					break;
				case "kg":
					mWeightText.setText(String.valueOf(np1.getValue()) + "."
							+ String.valueOf(np2.getValue()));
					weightKg = String.valueOf(np1.getValue()) + "."
							+ String.valueOf(np2.getValue());
					// Stones are derived from the new pound value, not directly from kilograms.
					weightLbs = PregnancyAppUtils.kgToLbs((weightKg));
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
					break;
				case "st":
					// Wheels 9 and 4 show "9 st 4" with the " st" label shrunk; pounds come from
					// stonesToLbs and kilograms from those pounds.
					mWeightText.setText(getSpannableString(
							String.valueOf(np1.getValue()) + " "
									+ getResources().getString(R.string.st)
									+ " " + String.valueOf(np2.getValue()),
							" " + getResources().getString(R.string.st)));

					weightLbs = PregnancyAppUtils.stonesToLbs(
							String.valueOf(np1.getValue()), np2.getValue());
					weightSt = String.valueOf(np1.getValue()) + " "
							+ getResources().getString(R.string.st) + " "
							+ String.valueOf(np2.getValue());
					weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
					break;
				default:
					// For an unrecognised unit only the display changes; the three stored forms
					// keep their old values.
					mWeightText.setText(String.valueOf(np1.getValue()) + "."
							+ String.valueOf(np2.getValue()));
					break;
				}

				AlertDialogStub.dismiss();
			}
		};

		OnClickListener negativeButton = new OnClickListener() {
			public void onClick(View v) {
				np1.clearFocus();
				np2.clearFocus();
				AlertDialogStub.dismiss();
			}
		};

		AlertDialogStub.numberPickerDialog(getActivity(), paperSize, layout,
				getResources().getString(R.string.save), positiveButton,
				getResources().getString(R.string.cancel), negativeButton,
				false).show();
	}

	private void initDB() {
		// Must run before initUI, because setSwitchStates reads the stored weight unit through
		// this data manager.
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	private void initUI() {
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		tfLight = PregnancyConfiguration
				.getHelviticaLight(getActivity());
		
		mHeadingText = (TextView) view.findViewById(R.id.tv_add_sel_weight);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightText = (TextView) view.findViewById(R.id.tv_selweightpoungs);
		mWeightText.setTypeface(tfLight);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightUnitText = (TextView) view.findViewById(R.id.tv_pounds);

		mWeightUnitText.setTypeface(tfLight);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		
		mSaveBtn = (Button) view.findViewById(R.id.btn_appointment_bk_ok);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		topLayout = (RelativeLayout) view.findViewById(R.id.topLayout);
		mInfoBtn = (ImageView) view.findViewById(R.id.more_tab_pager_info);
		mInfoBtn.setOnClickListener(this);

		mWeightLayout = (RelativeLayout) view
				.findViewById(R.id.rl_sel_weight_pounds);
		mWeightLayout.setOnClickListener(this);

		mUnitSwitch = (RadioGroup) view
				.findViewById(R.id.mAppWeightUnitsSwitch);
		mUnitSwitch.setOnCheckedChangeListener(this);

		mKg = (RadioButton) view
				.findViewById(R.id.addAppwidgets_weight_kg_value);
		mLbs = (RadioButton) view
				.findViewById(R.id.addAppwidgets_weight_lb_value);
		mSt = (RadioButton) view
				.findViewById(R.id.addAppwidgets_weight_st_value);

		// Defaults are assigned before setSwitchStates because checking a radio button there can
		// trigger onCheckedChanged, which parses weightKg and weightLbs.
		weightLbs = "110.2";
		weightSt = "7 st 12";
		weightKg = "50.0";

		setSwitchStates();
		Bundle args = getArguments();
		// Arguments are optional; without a usable "Weight" the unit's default value is shown
		// below.
		if (args != null && !args.isEmpty()) {
			weight = args.getString("Weight", "");
		}

		if (weight != null && weight.length() > 0) {
			if (wtUnit.equalsIgnoreCase("ST")) {
				// The lbs label is removed, then splitting on " st " separates stones from pounds,
				// e.g. "9 st 4" gives "9" and "4".
				mWeightText.setText(getSpannableString(weight.replace(
						getString(R.string.lbs), ""), " "
						+ getResources().getString(R.string.st) + " "));

				String[] weightValues = weight.replace(
						getString(R.string.lbs), "").split(
						" " + getResources().getString(R.string.st) + " ");
				weightLbs = PregnancyAppUtils.stonesToLbs(weightValues[0],
						Integer.parseInt(weightValues[1].trim()));

				weightSt = weight.replace(" " + getString(R.string.lbs), "");
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);

			} else if (wtUnit.equalsIgnoreCase("LB")) {
				// Formatting to one decimal and turning a comma into a dot keeps locales with
				// decimal commas in the "110.2" shape that the picker splits on the dot.
				mWeightText.setText(String.format(
						"%.1f",
						Double.parseDouble(weight.replace(" "
								+ getString(R.string.lbs), ""))).replace(",",
						"."));
				weightLbs = mWeightText.getText().toString();
				weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
			} else {
				// Any unit other than ST or LB is treated as kilograms here.
				mWeightText.setText(String.format(
						"%.1f",
						Double.parseDouble(weight.replace(" "
								+ getString(R.string.kg), ""))).replace(",",
						"."));
				weightKg = String.format("%.1f", Double.parseDouble(weight.replace(" "
						+ getString(R.string.kg), "")))
						.replace(",", ".");
				weightLbs = PregnancyAppUtils.kgToLbs((weightKg));
				weightSt = PregnancyAppUtils.lbsToStones((weightLbs));
			}
		} else {
			// With no incoming weight the default for the current unit is shown; an unrecognised
			// unit leaves the text unchanged.
			switch (wtUnit.toLowerCase()) {
			case "lb":
				mWeightText.setText(weightLbs);
				break;
			case "kg":
				mWeightText.setText(weightKg);
				break;
			case "st":
				mWeightText.setText(weightSt);
				break;			
			}
		}

	}

	private void setSwitchStates() {
		// Reads the stored unit, checks the matching radio button and normalises wtUnit to
		// lowercase; null falls back to pounds.
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyAppDataManager);
		if (null == wtUnit) {
			wtUnit = "LB";
			mLbs.setChecked(true);
			mWeightText.setText(weightLbs);
			mWeightUnitText.setText(getResources().getString(R.string.lbs_unit));
		} else {
			switch (wtUnit.toLowerCase()) {
			case "kg":
				mKg.setChecked(true);
				mWeightUnitText.setText(getResources().getString(R.string.kg));
				wtUnit = "kg";
				break;
			case "st":
				// Unlike the other cases, the stones case leaves the unit label text unchanged.
				mSt.setChecked(true);
				wtUnit = "st";
				break;
			case "lb":			
				mLbs.setChecked(true);
				mWeightUnitText.setText(getResources().getString(R.string.shr_lbs));
				wtUnit = "lb";
				break;
			}
		}
	}

	/**
	 * Asks the host activity to show its help overlay, then borrows that activity's web view and
	 * progress image for loading the page.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(
				mPregnancyAppDataManager, topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView("Info_appointments.html");
	}

	private void startWebView(String url) {
		// Create new webview Client to show progress dialog
		// When opening a url or click on link

		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		mMainWebView.setWebViewClient(new WebViewClient() {
			// Links open inside the same web view instead of leaving the app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// load the link in this web view
				view.loadUrl(url);
				return true;
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				// The page can start after the fragment is detached, and the rotate animation
				// comes from the activity, so nothing is shown then.
				if (getActivity() == null)
					return;
				progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
				progressDialog.setVisibility(View.VISIBLE);
			}

			public void onPageFinished(WebView view, String url) {
				progressDialog.clearAnimation();
				progressDialog.setVisibility(View.GONE);

			}
		});
		mMainWebView.getSettings().setJavaScriptEnabled(true);
		mMainWebView.loadUrl(url);
	}

	public SpannableString getSpannableString(String weight, String stone) {
		// Shrinks the first occurrence of stone in weight to 80% size; stone must occur in weight.
		// For "7 st 12" and " st " the span covers indices 1 to 5.
		Spannable wordToSpan = new SpannableString(weight);
		wordToSpan.setSpan(new RelativeSizeSpan(.8f), weight.indexOf(stone),
				weight.indexOf(stone) + stone.length(), 0);
		return (SpannableString) wordToSpan;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

	}
	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement OnClickUpdateInterface; otherwise a ClassCastException
		// with a message is thrown at attach time.
		super.onAttach(activity);
		try {
			onClickUpdateInterface = (AddAppointmentTabMe.OnClickUpdateInterface) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Commas are turned into dots so Double.parseDouble accepts values formatted under a
		// decimal-comma locale.
		weightKg = weightKg.replace(",", ".");
		weightLbs = weightLbs.replace(",", ".");
		switch (checkedId) {
		case R.id.addAppwidgets_weight_kg_value:
			mWeightUnitText.setText(getResources()
					.getString(R.string.kg));
			// Kilograms are reformatted to one decimal; pounds and stones are shown as stored.
			mWeightText.setText(String.format("%.1f", Double.parseDouble(weightKg)).replace(",", "."));
			wtUnit = "kg";
			break;
		case R.id.addAppwidgets_weight_lb_value:
			mWeightUnitText.setText(getResources()
					.getString(R.string.shr_lbs));
			mWeightText.setText(weightLbs);
			wtUnit = "lb";
			break;
		case R.id.addAppwidgets_weight_st_value:
			mWeightUnitText.setText(getResources()
					.getString(R.string.shr_lbs));
			mWeightText.setText(getSpannableString(weightSt, " "
					+ getResources().getString(R.string.st) + " "));
			wtUnit = "st";
			break;
		}

		// The chosen unit is written both to shared preferences under "Weight_Unit" and to the
		// profile, on every change, including ones made by setSwitchStates.
		mAppPrefs.getAppPrefs()
				.edit()
				.putString("Weight_Unit", wtUnit)
				.commit();
		new ProfileDao(getActivity()).updateProfileForUnits(wtUnit, "");
	}

	@Override
	public void onClick(View view) {

		// Listeners are told apart by view identity; the result sent is the shown weight plus a
		// space and the unit label, e.g. "110.2 lbs".
		if (view == mSaveBtn) {
			onClickUpdateInterface.updateAddAppointmentFragment(mWeightText
					.getText().toString()
					+ " "
					+ mWeightUnitText.getText().toString());
			getFragmentManager().popBackStack();
		} else if (view == mWeightLayout) {
			displayNumberPicker();

		} else if (view == mInfoBtn) {
			showHelpPopUp();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.weight_keeper, container, false);
		// Keeps the soft keyboard hidden while this screen is up.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// initDB must come first, since initUI uses the data manager through setSwitchStates.
		initDB();
		initUI();
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {
		// The tapped row is looked up in the activity's lstInfo, the list the help view shows.
		Info mInfoItem = (Info) ((PregnancyActivity) getActivity()).lstInfo.get(position);
		// The file name is read before the help view is rebuilt, because initHelpView replaces the
		// activity's web view and progress image, which are fetched again afterwards.
		String assetHtmlFileName = mInfoItem.getFileName();		
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView(assetHtmlFileName);
	}
}
