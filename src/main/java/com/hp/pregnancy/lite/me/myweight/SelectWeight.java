/*
 * Activity that lets the user pick a weight in kilograms, pounds or stones and hands it back to
 * the screen that launched it. onCreate gets the shared-prefs and data-manager singletons, then
 * initUI wires the views, sets default weights and selects the stored unit. The starting weight
 * comes from the "Weight" extra if present, otherwise from the latest recorded weight in a
 * due-date window. The strings weightKg, weightLbs and weightSt hold the same weight in all three
 * units: the number-picker dialog rewrites them, and unit switching reads them back. Save copies
 * the shown text and unit code into the launching intent and finishes.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * Controller class of select weight screen, show and select weight value by
 * tapping on weight layout.
 *
 */

public class SelectWeight extends PregnancyActivity implements
		OnClickListener, PregnancyAppConstants, OnValueChangeListener, OnCheckedChangeListener {

	/**
	 * Read for "DueDate" in getLatestWeight and written with "Weight_Unit" whenever the unit radio
	 * selection changes.
	 */
	private PregnancyAppSharedPrefs mAppPrefs;

	private TextView mHeadingText;
	/**
	 * Holds only the number, such as "62.5", or for stones text like "7 st 12"; the unit label
	 * lives separately in mWeightUnitText.
	 */
	TextView mWeightText;
	private TextView mWeightUnitText;
	private Button mSaveBtn;
	private ImageView mInfoBtn;
	private RadioGroup mUnitSwitch;

	/**
	 * Set in onCreate to the launching intent and later reused as the result intent on Save.
	 */
	Intent intent = null;
	private String weight;
	/**
	 * wtUnit ends up as "kg", "lb" or "st" after setSwitchStates, or "LB" when no unit is stored;
	 * comparisons use toLowerCase or equalsIgnoreCase, so case does not matter.
	 */
	String wtUnit,weightKg,weightLbs,weightSt;

	private RadioButton mKg;
	private RadioButton mLbs;
	private RadioButton mSt;
    private RelativeLayout mWeightLayout;
	/**
	 * Kept as fields so the dialog's yes listener can read them; np1 holds the whole part, np2 the
	 * tenths, or the pounds within a stone.
	 */
	NumberPicker np1 = null;
	NumberPicker np2 = null;

	private PregnancyAppDataManager 		mPregDataManager;
	/**
	 * Weight in kilograms returned by the data manager; 0.0 is treated as no record in the window.
	 */
	private Double latestWeight;

	/**
	 * Method is called on click of a control (Select weight Save button, icon and select weight layout)
	 * @param v
	 */
	@Override
	public void onClick(View v){
		if(v == mSaveBtn){
			// Result text is the shown number, a space and the shown unit label; in stones mode
			// the label set by onCheckedChanged is the lbs_unit text.
			intent.putExtra("WeightReturn", mWeightText.getText().toString()+" "+mWeightUnitText.getText().toString());
			intent.putExtra("WeightUnit", wtUnit);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
		else if(v == mWeightLayout)
		{
			displayNumberPicker();
		}
		else if(v== mInfoBtn){
			Bundle weightInfo = new Bundle();
			weightInfo.putString("filename", "Info_appointments.html");
			Intent infoweight = new Intent(SelectWeight.this, HelpViewScreen.class);
			infoweight.putExtras(weightInfo);
			// Clears the landing screen's static backup flag before the help screen is opened.
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(infoweight);
		}
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

	}

	/**
	 * This method will display a popup to select weight.
	 * The value will change according to the unit selected
	 */

	private void displayNumberPicker(){
		LayoutInflater inflaterobj = getLayoutInflater();
		View numberpicker = inflaterobj.inflate(R.layout.select_weight_number_picker, null);
		final Button unitButton = (Button)numberpicker.findViewById(R.id.unitButton);
		String[] current_weight = null;

		// Stones text "7 st 12" split on spaces gives ["7","st","12"], so pounds are at index 2;
		// "62.5" split on the regex "\\." gives ["62","5"]. The kg and lb cases expect a dot
		// followed by one digit.
		if(wtUnit.equalsIgnoreCase("ST")){

			current_weight = mWeightText.getText().toString().split(" ");

		}else{
			current_weight = mWeightText.getText().toString().split("\\.");
		}

		String unitTxt = "";
		np1 = (NumberPicker)numberpicker.findViewById(R.id.first_number);
		np2 = (NumberPicker)numberpicker.findViewById(R.id.second_number);
		// Ranges are kg 10–317 and lb 22–700, both with tenths 0–9, and st 5–49 with 0–13 pounds.
		switch (wtUnit.toLowerCase()) {
			case "kg":
				unitTxt = getResources().getString(R.string.select_weight_kg);
				np1.setMaxValue(317);
				np1.setMinValue(10);
				np2.setMaxValue(9);
				np2.setValue(Integer.valueOf(current_weight[1]));

				break;
			case "lb":
				unitTxt = getResources().getString(R.string.select_weight_lbs);
				np1.setMaxValue(700);
				np1.setMinValue(22);
				np2.setMaxValue(9);
				np2.setValue(Integer.valueOf(current_weight[1]));


				break;
			case "st":
				unitTxt = getResources().getString(R.string.weight_st);
				np1.setMaxValue(49);
				np1.setMinValue(5);
				np2.setMaxValue(13);
				np2.setValue(Integer.valueOf(current_weight[2]));

				break;
		}
		// Set only after the unit's range is applied, so the value is not clamped to the picker's
		// earlier limits.
		np1.setValue(Integer.valueOf(current_weight[0]));
		np1.setWrapSelectorWheel(false);
		np2.setMinValue(0);
		np2.setWrapSelectorWheel(false);
		np2.invalidate();
		String yesTxt = getResources().getString(R.string.yes);
		View.OnClickListener yesListener = new View.OnClickListener()
		{
			public void onClick(View v)
			{

				// Clearing focus makes the picker commit any value typed into its text field
				// before getValue is read.
				np1.clearFocus();
				np2.clearFocus();

				// For stones, the display shrinks the " st" part, pounds are computed from stones
				// and pounds, and kilograms from those pounds.
				switch(wtUnit.toLowerCase()) {
					case "st":
						mWeightText.setText(getSpannableString(String.valueOf(np1.getValue())+" "+getResources().getString(R.string.st_unit)+" "+String.valueOf(np2.getValue())," "+getResources().getString(R.string.st_unit)));
						weightLbs =  PregnancyAppUtils.stonesToLbs(String.valueOf(np1.getValue()), np2.getValue());
						weightSt =  String.valueOf(np1.getValue())+" "+getResources().getString(R.string.st_unit)+" "+String.valueOf(np2.getValue());
						weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
						break;
					default:
						// np1 = 62 and np2 = 5 give "62.5"; the chosen unit's string is built
						// directly from the pickers and the other two are converted from it.
						mWeightText.setText(String.valueOf(np1.getValue())+"."+String.valueOf(np2.getValue()));
						switch (wtUnit.toLowerCase()) {
							case "kg":
								weightKg = String.valueOf(np1.getValue())+"."+String.valueOf(np2.getValue());
								weightLbs = PregnancyAppUtils.kgToLbs(weightKg);
								weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
								break;
							case "lb":
								weightLbs = String.valueOf(np1.getValue())+"."+String.valueOf(np2.getValue());
								weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
								weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
								break;
						}
		
				}
				AlertDialogStub.dismiss();
			}
		};
		String noTxt = getResources().getString(R.string.no);
		View.OnClickListener noListener = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				np1.clearFocus();
				np2.clearFocus();
				AlertDialogStub.dismiss();
			}
		};
		// Both listeners close the dialog through AlertDialogStub.dismiss; only the yes listener
		// changes the weight fields.
		me.drakeet.materialdialog.MaterialDesignAlertDialog d=(AlertDialogStub.numberPickerDialog(SelectWeight.this, unitTxt, numberpicker, yesTxt,yesListener, noTxt,noListener,false));
		d.show();

	}

	/**
	 * Initialises the views, their listeners and the default weight values.
	 */

	private void initUI(){
		Typeface font  = PregnancyConfiguration.getHelviticaLight(this);
		mHeadingText = (TextView)findViewById(R.id.heading);
		mHeadingText.setTypeface(font);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightText = (TextView)findViewById(R.id.SelectWeightText);
		mWeightText.setTypeface(font);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightUnitText = (TextView)findViewById(R.id.SelectWeightUnitText);
		mWeightUnitText.setTypeface(font);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button)findViewById(R.id.saveSelectWeightBtn);
		mSaveBtn.setTypeface(font);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mWeightLayout = (RelativeLayout)findViewById(R.id.SelectWeightTextId);
		mWeightLayout.setOnClickListener(this);

		mUnitSwitch = (RadioGroup)findViewById(R.id.weight_units);
		// Attached before setSwitchStates runs, so its setChecked call fires onCheckedChanged
		// during startup.
		mUnitSwitch.setOnCheckedChangeListener(this);

		mKg = (RadioButton)findViewById(R.id.KgButton);
		mLbs = (RadioButton)findViewById(R.id.LbsButton);
		mSt = (RadioButton)findViewById(R.id.StButton);

        mInfoBtn = (ImageView) findViewById(R.id.info_button);
        mInfoBtn.setOnClickListener(this);
		// Defaults must be set before setSwitchStates, because the onCheckedChanged call it
		// triggers parses these strings, and the no-unit branch shows weightLbs.
		weightLbs = "110.2";
		weightSt = "7 st 12";
		weightKg = "50.0";

		setSwitchStates();


	}

	/**
	 * This method will set the radio buttons based on the current preferred Unit.
	 */

	private void setSwitchStates(){



		// A null unit falls back to pounds; the stones branch leaves mWeightUnitText untouched,
		// since onCheckedChanged has already set it.
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregDataManager);

		if(wtUnit==null){
			wtUnit = "LB";
			mLbs.setChecked(true);
			mWeightText.setText(weightLbs);
			mWeightUnitText.setText(getResources().getString(R.string.lb_unit));

		}else{
			switch (wtUnit.toLowerCase()) {
				case "kg":
					mKg.setChecked(true);
					mWeightUnitText.setText(getResources().getString(R.string.kg_unit));
					wtUnit = "kg";
					break;
				case "lb":
					mLbs.setChecked(true);
					mWeightUnitText.setText(getResources().getString(R.string.lbs_unit));
					wtUnit = "lb";
					break;
				case "st":
					mSt.setChecked(true);
					wtUnit  = "st";
					break;
			}

		}

	}

	/**
	 * This method will get the selected due date, calculate the range of dates for entering the weight
	 * and fetch the latest weight recorded in that range.
	 */

	public void getLatestWeight(){
		// Default due date is the current time in seconds, as a string; the min and max dates from
		// it are formatted as yyyy-MM-dd. TODAY holds the window start, not the current date.
		String dueDate = mAppPrefs.getAppPrefs().getString("DueDate", (System.currentTimeMillis()/1000)+"");

		Calendar minDate = PregnancyAppUtils.minDateForWeight(dueDate+"");
		Calendar maxDate = PregnancyAppUtils.maxDateForWeight(dueDate+"");

		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String TODAY = dateFormat.format(minDate.getTime());
		String DUEDATE = dateFormat.format(maxDate.getTime());
		latestWeight = mPregDataManager.getLatestWeightRecord(TODAY,DUEDATE);
	}

	/**
	 * Request flags to hidden top title bar
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_weight);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(this);
		initUI();
		// Read after initUI, so wtUnit is already set when the "Weight" extra is parsed below.
		intent=getIntent();
		if(intent.getExtras() != null){
			weight = intent.getExtras().getString("Weight");
		}

		if(weight != null && weight.length() > 0){

			// Stones input has lbs_text removed and is split on " st ", so "7 st 12" gives
			// ["7","12"]; pounds and kilograms are then derived from it.
			if(wtUnit.equalsIgnoreCase("ST")){
				mWeightText.setText(getSpannableString(weight.replace(getString(R.string.lbs_text), ""), " "+getResources().getString(R.string.st_unit)+" "));
				String[] st_lbs = weight.replace(getString(R.string.lbs_text), "").split(" "+getResources().getString(R.string.st_unit)+" ");
				weightLbs = PregnancyAppUtils.stonesToLbs(st_lbs[0], Integer.parseInt(st_lbs[1].trim()));
				weightSt = weight.replace(" "+getString(R.string.lbs_text), "");
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);

			}else if(wtUnit.equalsIgnoreCase("LB")) {
				// String.format uses the default locale and may print "62,5", so commas are turned
				// into dots for display and for later parsing.
				mWeightText.setText(String.format("%.1f", Double.parseDouble(weight.replace(" "+getString(R.string.lbs_text), ""))).replace(",", "."));
				weightLbs = weight.replace(" "+getString(R.string.lbs_text), "");
				weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
			}
			else{
				mWeightText.setText(String.format("%.1f",Double.parseDouble(weight.replace(" "+getString(R.string.kg_unit), ""))).replace(",", "."));
				weightKg = String.format("%.1f",Double.parseDouble(weight.replace(" "+getString(R.string.kg_unit), ""))).replace(",", ".");
				weightLbs = PregnancyAppUtils.kgToLbs(weightKg);
				weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
			}


		}else{
			getLatestWeight();

			// No weight was passed, so the latest stored weight is used if one exists; otherwise
			// the defaults from initUI are shown.
			if(latestWeight!=0.0){
				// "#0.0" rounds to one decimal, so 62.46 becomes "62.5"; it may use a locale
				// comma, which onCheckedChanged later turns back into a dot.
				DecimalFormat format= new DecimalFormat("#0.0");
				String _kg =format.format(latestWeight);
				weightKg = _kg;
				weightLbs = PregnancyAppUtils.kgToLbs(_kg);
				weightSt = PregnancyAppUtils.kgToStones(_kg);

				switch (wtUnit.toLowerCase()) {
					case "kg":
						mWeightText.setText(_kg.replace(",", "."));
						weightKg=_kg;
						break;
					case "lb":
						mWeightText.setText(PregnancyAppUtils.kgToLbs(_kg).replace(",", "."));
						weightLbs = PregnancyAppUtils.kgToLbs(_kg);
						break;
					case "st":
						mWeightText.setText(PregnancyAppUtils.kgToStones(_kg));
						weightSt = PregnancyAppUtils.kgToStones(_kg);
						break;

				}

			}else {
				switch (wtUnit.toLowerCase()) {
					case "kg":
						mWeightText.setText(weightKg);
						break;
					case "lb":
						mWeightText.setText(weightLbs);
						break;
					case "st":
						mWeightText.setText(weightSt);
						break;

				}

			}
		}
	}
	/**
	 * Reports this screen to analytics.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// Reports the screen to analytics under the name "Appointments".
		AnalyticsManager.setScreen("Appointments");

	}

	/**
	 * This method Returns a spannable string on setting the relative size of text.
	 * @param fullString
	 * @param subString
	 * @return
	 */

	public SpannableString getSpannableString(String fullString,String subString){
		SpannableString result = new SpannableString(fullString);

		// Shrinks the first occurrence of subString to 80% size: in "7 st 12" with " st ", indexOf
		// is 1 and the length is 4, so characters 1–4 are shrunk.
		result.setSpan(new RelativeSizeSpan(0.8f), fullString.indexOf(subString), fullString.indexOf(subString) + subString.length(),0);

		return result;

	}

	/**
	 *This Override method will change the units of weight value based on change selected in radio group..
	 */

	public void onCheckedChanged(RadioGroup group, int checkedId){

		// weightKg and weightLbs may hold locale-formatted text such as "62,5", which
		// Double.parseDouble cannot read.
		weightKg = weightKg.replace(",",".");
		weightLbs = weightLbs.replace(",",".");

		// Kilograms are reformatted to one decimal, pounds are shown as stored, and stones get the
		// shrunk " st " span; stones mode labels the unit with the lbs_unit text.
		switch(checkedId){

			case R.id.KgButton:
				mWeightUnitText.setText(getResources().getString(R.string.kg_unit));
				mWeightText.setText(String.format("%.1f", Double.parseDouble(weightKg)).replace(",", "."));
				wtUnit = "kg";
				break;
			case R.id.LbsButton:
				mWeightUnitText.setText(getResources().getString(R.string.lbs_unit));
				mWeightText.setText(weightLbs);
				wtUnit = "lb";
				break;
			case R.id.StButton:
				mWeightUnitText.setText(getResources().getString(R.string.lbs_unit));
				mWeightText.setText(getSpannableString(weightSt," "+getResources().getString(R.string.st_unit)+" "));
				wtUnit = "st";
				break;
		}
		// commit writes the preference synchronously; the same unit code is then stored in the
		// profile, with an empty second argument.
		mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtUnit).commit();
		ProfileDao profileDao = new ProfileDao(this);
		profileDao.updateProfileForUnits(wtUnit,"");
	}

}
