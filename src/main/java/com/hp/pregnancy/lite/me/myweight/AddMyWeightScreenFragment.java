/*
 * Lets the user add, edit or delete pregnancy weight records, either as a pair of pre-pregnancy
 * and current weights or as a single dated weight. onCreateView runs initUI, which sets default
 * weights and the unit, and then manageDateAndWeight, which reads the arguments and sets dates and
 * edit values. It then calls either setForSingleWeight for an edit or
 * checkPrePregnancyAndCurrentData, which switches to single mode when records already exist in the
 * range derived from the stored due date. Each row keeps its weight as kilogram, pound and stone
 * strings, which the pickers update and the unit radio group redisplays. Saving converts the shown
 * text to kilograms, writes one record (or two when strDate and mCurrentDate differ), and then
 * returns to the list.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;

import org.joda.time.DateTime;

/**
 * Acts as its own click listener for every tappable view and as the checked-change listener of the
 * unit radio group.
 */
public class AddMyWeightScreenFragment extends PregnancyFragment implements PregnancyAppConstants, OnClickListener,
OnCheckedChangeListener{

	/**
	 * The current-weight row held in three units as display strings, together with
	 * currentWeightSt. The number picker, the stored-record lookup and initCurrentWeightVar update
	 * all three at once, so a unit switch shows the same weight.
	 */
	String currentWeightKg;
	String currentWeightLbs;
	/**
	 * These flags are static, so every instance of this fragment shares them. initUI and
	 * onCheckedChanged set exactly one of them true, and onCheckedChanged maps them back to
	 * wtUnit.
	 */
	private static boolean isKg = false;
	private static boolean isLb = false;
	private static boolean isSt = false;
	TextView mDateText,mWeightText,mCurrentWeightText;
	private View mFourthSeparator;
	private RelativeLayout mWeightUnitLayout;
	private RadioGroup mUnitSwitch;
	private RadioButton mKg,mSt,mLbs;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	private Context mContext;
	private View mMainView;
	/**
	 * The first row in three units: the pre-pregnancy weight in two-row mode, or the edited weight
	 * when it is loaded from the arguments.
	 */
	String weightKg,weightLbs,weightSt;
	/**
	 * strDate is the yyyy-MM-dd date of the first row or of the single record. currentTime is the
	 * launch time in epoch seconds, used as the fallback when no "DueDate" preference exists.
	 */
	String strDate,currentTime;
	/**
	 * The chosen day as a Joda DateTime, passed to pastWeeksFromSelectedDate for the week number.
	 */
	DateTime selectedDate;
	private TextView mWeightUnitText,mCurrentWeightUnitText;
	private TextView mCancelBtn,mSaveBtn;
	private Button mDeleteBtn;
	private Bundle savedInstanceState;
	private PregnancyAppDataManager mPregnancyDataManager;
	private String mCurrentDate;
	PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * The "Date" and "Weight" arguments. A non-empty value in both means an existing record is
	 * being edited.
	 */
	private String date = null;
	private String weight = null;
	private RelativeLayout mWeightBirthLayout;
	private View mSecondSeparator;
	private TextView dateTitle;
	private TextView mCurrentWeightTitle;
	private boolean isEdit = false;
	String currentWeightSt;
	/**
	 * Holds "LB", "KG" or "ST" and is always compared case-insensitively; it decides how the
	 * weight texts are parsed and saved.
	 */
	String wtUnit;
	/**
	 * Kept in fields so the dialog's OK listener can read them. np1 is the whole part, and np2 is
	 * tenths for lb/kg or leftover pounds for stone.
	 */
	NumberPicker np1,np2;
	private String mEditDate = null;
	private Boolean isFirstTime;
	/**
	 * True when no Date argument was given; only then does saving send the "Added Weight"
	 * analytics event.
	 */
	private boolean _isNewWeight;
	/**
	 * Either 0 or 1, added to every computed week number; it is 1 only when the "Show week"
	 * preference is "Current".
	 */
	int weekIncrement;

	public AddMyWeightScreenFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Kept so displayNumberPicker can call getLayoutInflater with the same bundle.
		this.savedInstanceState=savedInstanceState;
		mMainView=inflater.inflate(R.layout.fragment_add_myweight, container, false);
		mAppPrefs  = PregnancyAppSharedPrefs.getSingleInstance(getContext());
		mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mContext=getActivity();
		// initUI must run before manageDateAndWeight. The latter uses the views, wtUnit,
		// weekIncrement, currentTime and the default weight strings that initUI sets up.
		initDB();
		initUI();
		manageDateAndWeight();
		/**If Edit is selected.**/
		if(date!= null && weight!= null && date.length()>0 && weight.length()>0)
			setForSingleWeight();
		else{
			// A new entry can still switch to single mode if records already exist. The delete
			// button is hidden because nothing has been stored for this entry yet.
			checkPrePregnancyAndCurrentData();
			mDeleteBtn.setVisibility(View.GONE);
		}
		return mMainView;
	}

	/**
	 * Opens a calendar dialog starting on the date shown in the date row, bounded by the weight
	 * date range from the due date. A picked day updates the date row with its week number and
	 * sets both strDate and mCurrentDate.
	 */
	private void displayDatePicker(String prevDate) {
		int mYear = 0;
		int	mMonth = 0;
		int	mDay = 0;
		// An empty prevDate starts the picker on today; otherwise the shown date is parsed with
		// the row's pattern.
		if (prevDate.length() == 0) {
			final Calendar calendar = Calendar.getInstance();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH);
			mDay = calendar.get(Calendar.DATE);
		}else {
			Calendar dueDate=PregnancyAppUtils.getCalendarFromLocalDate(prevDate,"EE, dd MMM yyyy");
			mMonth = dueDate.get(Calendar.MONTH);
			mDay =dueDate.get(Calendar.DAY_OF_MONTH);
			mYear =dueDate.get(Calendar.YEAR);
		}
		DatePickerDialog datePickerDialog=new DatePickerDialog();
		DatePickerDialog.OnDateSetListener mDateListener=new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog datePickerDialog, int year,
					int monthOfYear, int dayOfMonth) {
				Calendar calendar = Calendar.getInstance();
				// The picked day is fixed at 01:00, matching the one hour that manageDateAndWeight
				// adds to an edited date before counting weeks.
				calendar.set(year, monthOfYear, dayOfMonth,  1, 0, 0);
				selectedDate = new DateTime(calendar.getTime());
				int w=PregnancyAppUtils.pastWeeksFromSelectedDate(""+mAppPrefs.getAppPrefs().getString("DueDate", currentTime),selectedDate);
				// Example: if pastWeeksFromSelectedDate returns 12 and "Show week" is "Current",
				// the row ends with " - wk 13".
				w=w+weekIncrement;
				mDateText.setText(PregnancyAppUtils.ConstructDate(dayOfMonth,monthOfYear, year, "EE, dd MMM yyyy")+" - wk "+w);
				String m;
				// Month and day are zero-padded so the stored key is yyyy-MM-dd, e.g. monthOfYear
				// 2 and day 5 give "-03-05".
				if (String.valueOf(monthOfYear+1).length() == 1) {
					m = "0" + (monthOfYear + 1);
				} else {
					m = "" + (monthOfYear + 1);
				}
				String d;
				if (String.valueOf(dayOfMonth).length() == 1) {
					d = "0" + dayOfMonth;
				} else {
					d = "" + dayOfMonth;
				}
				// The date row is only active for a single weighing, so the picked date is its date.
				strDate = mCurrentDate = year + "-" + m + "-" + d;
			}
		};
		datePickerDialog.initialize(mDateListener, mYear, mMonth, mDay);
		// The lower bound comes from the due date, or from currentTime when no due date is stored.
		Date minDate = PregnancyAppUtils.minDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate", currentTime)).getTime();

		String dateAsString ="";
		String pattern = "MMM dd, yyyy";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		
        // Formatting to day-only text and parsing it back drops the time of day, so the bound
        // falls at midnight of that day. If parsing fails, the untruncated Date is kept.
        dateAsString = format.format(minDate);

        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        try {
        		minDate = df.parse(dateAsString);
        } catch (ParseException e) {
                e.printStackTrace();
        }

		Calendar lmdTransparentMinDate = Calendar.getInstance();
		lmdTransparentMinDate.setTime(minDate);
		datePickerDialog.setMinDate(lmdTransparentMinDate);

		// The upper bound goes through the same day-only round trip as the lower bound.
		Date maxDate = PregnancyAppUtils.maxDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate", currentTime)).getTime();
		dateAsString = format.format(maxDate);
		
		try {
			maxDate = df.parse(dateAsString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Calendar lmdTransparentMaxDate = Calendar.getInstance();
		lmdTransparentMaxDate.setTime(maxDate);

        datePickerDialog.setMaxDate(lmdTransparentMaxDate);
        
		// The dialog is shown through the activity's android.app FragmentManager, the type
		// imported here, and not the support manager that changeFragment uses.
		FragmentManager fm = getActivity().getFragmentManager();

        datePickerDialog.show(fm, "datepicker");
	}

	/**
	 * Shows a two-wheel picker for one row: target 0 edits the first weight row and 1 edits the
	 * current weight row. OK writes the picked value back to that row's text and recalculates its
	 * kg, lb and st strings; Cancel only closes the dialog.
	 */
	private void displayNumberPicker(final int target) {
		String title="";
		LayoutInflater inflater=getLayoutInflater(savedInstanceState);
		View dia=inflater.inflate(R.layout.dialog_number_picker,null);
		Button mBtn=(Button) dia.findViewById(R.id.number_picker_then);
		String []weight=null;
		// Stone text such as "7 st 12" is split on spaces into ["7", "st", "12"]. Decimal text
		// such as "110.2" is split on the dot into ["110", "2"].
		if(wtUnit.equalsIgnoreCase("ST")){
			if(target==0){
				weight=mWeightText.getText().toString().split(" ");
			}else{
				weight=mCurrentWeightText.getText().toString().split(" ");
			}
		}
		else {
			if(target==0){
				weight=mWeightText.getText().toString().split("\\.");
			}else{
				weight=mCurrentWeightText.getText().toString().split("\\.");
			}

		}
		np1=(NumberPicker)dia.findViewById(R.id.np1);
		// The whole-number range depends on the unit: 22 to 700 for lb, 10 to 317 for kg, and 5 to
		// 49 for stone.
		if(wtUnit.equalsIgnoreCase("LB")){
			title=getResources().getString(R.string.Units_Lb);
			np1.setMaxValue(700);
			np1.setMinValue(22);
		}else if(wtUnit.equalsIgnoreCase("KG")){
			title=getResources().getString(R.string.Units_kg);
			np1.setMaxValue(317);
			np1.setMinValue(10);
		}else if(wtUnit.equalsIgnoreCase("ST")){
			title=getResources().getString(R.string.Units_St);
			np1.setMaxValue(49);
			np1.setMinValue(5);
		}
		np1.setValue(Integer.valueOf(weight[0]));
		np1.setWrapSelectorWheel(false);
		np2=(NumberPicker)dia.findViewById(R.id.np2);
		// For stone the second wheel holds leftover pounds (0 to 13, read from index 2 of the
		// split). Otherwise it holds one decimal digit (0 to 9, read from index 1).
		if(wtUnit.equalsIgnoreCase("ST")){
			np2.setMaxValue(13);
			np2.setValue(Integer.valueOf(weight[2]));
		}else{
			np2.setMaxValue(9);
			np2.setValue(Integer.valueOf(weight[1]));
		}
		np2.setMinValue(0);
		

		np2.setWrapSelectorWheel(false);
		np2.invalidate();
		// The OK listener turns the wheels back into text and converts to the other two units.
		// Example in LB mode: 110 and 2 give "110.2", and the stone and kilogram strings are
		// derived from it.
		me.drakeet.materialdialog.MaterialDesignAlertDialog mAlertDialog =AlertDialogStub.numberPickerDialog(mContext, title,dia,getResources().getString(R.string.gen_ok),new OnClickListener() {
			@Override
			public void onClick(View v) {
				np1.clearFocus();
				np2.clearFocus();
				// Example in stone mode: 7 and 12 give "7 st 12" with the " st" part shrunk.
				// stonesToLbs("7", 12) gives the pound string, and kilograms are derived from
				// that.
				if(wtUnit.equalsIgnoreCase("ST")){
					if(target==0){
						mWeightText.setText(getSpanableString(np1.getValue()+" "+getResources().getString(R.string.weight_unit_st)+" "+np2.getValue(), " "+getResources().getString(R.string.weight_unit_st)));

						weightLbs=PregnancyAppUtils.stonesToLbs(String.valueOf(np1.getValue()), np2.getValue());
						weightSt=np1.getValue()+" "+getResources().getString(R.string.weight_unit_st)+" "+np2.getValue();
						weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
					}else{
						mCurrentWeightText.setText(getSpanableString(np1.getValue()+" "+getResources().getString(R.string.weight_unit_st)+" "+np2.getValue(), " "+getResources().getString(R.string.weight_unit_st)));
						currentWeightLbs=PregnancyAppUtils.stonesToLbs(String.valueOf(np1.getValue()), np2.getValue());
						currentWeightSt=np1.getValue()+" "+getResources().getString(R.string.weight_unit_st)+" "+np2.getValue();
						currentWeightKg=PregnancyAppUtils.lbsToKg(currentWeightLbs);
					}
				}
				else{

					// For kg and lb the display text is "whole.tenth". The unit picked decides
					// which string is set directly and which two are converted.
					if(target==0){
						mWeightText.setText(np1.getValue()+"."+np2.getValue());
						if(wtUnit.equalsIgnoreCase("LB")){
							weightLbs=np1.getValue()+"."+np2.getValue();
							weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
							weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
						}else{
							weightKg=np1.getValue()+"."+np2.getValue();
							weightLbs=PregnancyAppUtils.kgToLbs(weightKg);
							weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
						}

					}else{
						mCurrentWeightText.setText(np1.getValue()+"."+np2.getValue());
						if(wtUnit.equalsIgnoreCase("LB")){
							currentWeightLbs=np1.getValue()+"."+np2.getValue();
							currentWeightSt=PregnancyAppUtils.lbsToStones(currentWeightLbs);
							currentWeightKg=PregnancyAppUtils.lbsToKg(currentWeightLbs);
						}else{
							currentWeightKg=np1.getValue()+"."+np2.getValue();
							currentWeightLbs=PregnancyAppUtils.kgToLbs(currentWeightKg);
							currentWeightSt=PregnancyAppUtils.lbsToStones(currentWeightLbs);
						}
					}

				}
				AlertDialogStub.dismiss();
			}
		}, getResources().getString(R.string.gen_cancel), new OnClickListener() {
			@Override
			public void onClick(View v) {
				np1.clearFocus();
				np2.clearFocus();
				AlertDialogStub.dismiss();
			}
		}, false);
		mAlertDialog.show();
	}
	/**
	 * Sets the current-weight row in all three units at once, keeping them consistent with each
	 * other.
	 */
	private void initCurrentWeightVar(String weightKg,String weightlbs, String weightSt) {
		currentWeightKg = weightKg;
		currentWeightLbs = weightlbs;
		currentWeightSt = weightSt;
	}
	
	private void initDB(){
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
	}

	/**
	 * Sets the first row in all three units at once, keeping them consistent with each other.
	 */
	private void initPrePregnancyWeightVar(String weightKg,String weightLbs, String weightSt) {
		this.weightKg = weightKg;
		this.weightLbs = weightLbs;
		this.weightSt = weightSt;
	}
	
	/**
	 * Finds the views, attaches listeners, loads the saved unit and the week offset, and starts
	 * both rows at 50.0 kg / 110.2 lb / 7 st 12.
	 */
	private void initUI() {
		initPrePregnancyWeightVar("50.0","110.2",7+" "+getResources().getString(R.string.weight_unit_st)+" 12");
		initCurrentWeightVar("50.0","110.2",7+" "+getResources().getString(R.string.weight_unit_st)+" 12");
		// Epoch seconds as text, used as the due-date fallback in every date-range and week
		// calculation.
		currentTime = ""+(System.currentTimeMillis()/1000);
		String selectedWeek = mAppPrefs.getAppPrefs().getString("Show week", "");
		weekIncrement=0;
		if(selectedWeek.equals("Current"))
			 weekIncrement=1;
		
		Typeface mTypeface=PregnancyConfiguration.getHelviticaLight(getActivity());
		mDateText=(TextView)mMainView.findViewById(R.id.txt_myweight_add_date);
		mKg=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_kg);
		mLbs=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_lbs);
		mSt=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_st);
		// A null unit from the data manager falls back to LB below. Any value other than LB or KG
		// is treated as stone.
		wtUnit=PregnancyAppUtils.getWeightUnit(mPregnancyAppDataManager);
		mWeightText=(TextView)mMainView.findViewById(R.id.txt_add_weight_t1);
		mWeightText.setTypeface(mTypeface);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		mWeightText.setOnClickListener(this);
		mCurrentWeightText=(TextView)mMainView.findViewById(R.id.txt_add_weight_t2);
		mCurrentWeightText.setTypeface(mTypeface);
		mCurrentWeightText.setPaintFlags(mWeightText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		mCurrentWeightText.setOnClickListener(this);
		mWeightUnitText=(TextView)mMainView.findViewById(R.id.txt_add_weight_unit1);
		mWeightUnitText.setTypeface(mTypeface);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		mWeightUnitText.setOnClickListener(this);
		mCurrentWeightUnitText=(TextView)mMainView.findViewById(R.id.txt_add_weight_unit2);
		mCurrentWeightUnitText.setTypeface(mTypeface);
		mCurrentWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		mCurrentWeightUnitText.setOnClickListener(this);
		mUnitSwitch=(RadioGroup)mMainView.findViewById(R.id.switch_units);
		// The listener is attached before the buttons below are checked, so a change in check
		// state here runs onCheckedChanged. That fills both rows from the default strings and
		// stores the unit; manageDateAndWeight later overwrites the texts.
		mUnitSwitch.setOnCheckedChangeListener(this);
		mKg=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_kg);
		mLbs=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_lbs);
		mSt=(RadioButton)mMainView.findViewById(R.id.btn_add_weight_st);
		mCancelBtn=(TextView)mMainView.findViewById(R.id.btn_cancel_myweight_add);
		mCancelBtn.setOnClickListener(this);
		mSaveBtn=(TextView)mMainView.findViewById(R.id.btn_save_myweight_add);
		mSaveBtn.setOnClickListener(this);
		mDeleteBtn=(Button)mMainView.findViewById(R.id.btn_myweight_delete_add);
		mDeleteBtn.setOnClickListener(this);
		dateTitle=(TextView) mMainView.findViewById(R.id.text_date_title);
		mCurrentWeightTitle=(TextView) mMainView.findViewById(R.id.text_current_weight_title);

		mWeightBirthLayout=(RelativeLayout)mMainView.findViewById(R.id.layout_add_weight_t);
		mSecondSeparator=(View)mMainView.findViewById(R.id.separator);
		mWeightUnitLayout=(RelativeLayout) mMainView.findViewById(R.id.layout_add_weight_unit);
		mFourthSeparator=(View)mMainView.findViewById(R.id.separator4);
		if(wtUnit==null){
			wtUnit="LB";
			isLb=true;isKg=false;isSt=false;
			mWeightText.setText(weightLbs);
			mCurrentWeightText.setText(weightLbs);
			mLbs.setChecked(true);
			mWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
		}else{
			if(wtUnit.equalsIgnoreCase("LB")){
				mLbs.setChecked(true);
				isLb=true;isKg=false;isSt=false;
				mWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			}else if(wtUnit.equalsIgnoreCase("KG")){
				mKg.setChecked(true);
				isLb=false;isKg=true;isSt=false;
				mWeightUnitText.setText(getResources().getString(R.string.weight_unit_kg));
			}else{
				isLb=false;isKg=false;isSt=true;
				mSt.setChecked(true);
				mWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			}
		}
	}

	/**
	 * Redisplays both rows from their stored strings in the newly chosen unit, then saves the unit
	 * to preferences and to the profile. No conversion happens here, because each row already
	 * holds all three units.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId==R.id.btn_add_weight_kg){
			mWeightUnitText.setText(getResources().getString(R.string.weight_unit_kg));
			mCurrentWeightUnitText.setText(getResources().getString(R.string.weight_unit_kg));
			// Kilograms are shown to one decimal place. Commas are replaced by dots so locales
			// that use a comma still give text that saving and the picker can split on ".".
			mWeightText.setText(String.format("%.1f",Double.parseDouble(weightKg)).replace(",", "."));
			mCurrentWeightText.setText(String.format("%.1f",Double.parseDouble(currentWeightKg)).replace(",", "."));
			isKg=true;isLb=false;isSt=false;
		}else if(checkedId==R.id.btn_add_weight_lbs){
			mWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			mCurrentWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			mWeightText.setText(weightLbs);
			mCurrentWeightText.setText(currentWeightLbs);
			isKg=false;isLb=true;isSt=false;
		}else if(checkedId==R.id.btn_add_weight_st){
			mWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			mCurrentWeightUnitText.setText(getResources().getString(R.string.weight_unit_lb));
			// Only the " st " separator inside the stone text is drawn at 80% size.
			mWeightText.setText(getSpanableString(weightSt, " "+getResources().getString(R.string.weight_unit_st)+" "));
			mCurrentWeightText.setText(getSpanableString(currentWeightSt, " "+getResources().getString(R.string.weight_unit_st)+" "));
			isKg=false;isLb=false;isSt=true;
		}
		if(isLb){
			wtUnit="LB";
		}
		else if(isKg){
			wtUnit="KG";
		}else {
			wtUnit="ST";
		}
		// commit writes "Weight_Unit" synchronously, so the unit is saved before the profile
		// update and any screen that reads it next.
		mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtUnit).commit();
		new com.hp.pregnancy.dao.ProfileDao(getActivity()).updateProfileForUnits(wtUnit,"");
	}

	@Override
	public void onClick(View v) {
		// The base fragment's onClick runs first for every view; the switch then handles only this
		// screen's ids.
		super.onClick(v);
		int id=v.getId();
		switch (id) {
		case R.id.btn_cancel_myweight_add:
			changeFragment();
			break;
		case R.id.btn_save_myweight_add:
			saveMyWeightData();
			break;
		case R.id.txt_add_weight_t1:
		case R.id.txt_add_weight_unit1:
			displayNumberPicker(0);
			break;
		case R.id.txt_add_weight_t2:
		case R.id.txt_add_weight_unit2:
			displayNumberPicker(1);
			break;
		case R.id.txt_myweight_add_date:
			displayDatePicker(mDateText.getText().toString());
			break;
		case R.id.btn_myweight_delete_add:
			// Deletes by the original "Date" argument, not by a newly picked date, and then leaves
			// the screen.
			mPregnancyDataManager.deleteWeightRecord(date);
			changeFragment();
			break;
		default:
			break;
		}
	}

	/**
	 * Stores both rows as kilograms. The first row is written at strDate only when strDate differs
	 * from mCurrentDate, and the current row is always written at mCurrentDate. In single mode the
	 * two dates are equal, so exactly one record is written.
	 */
	private void saveMyWeightData(){

		try {
			// The analytics event is sent only for a new entry, before any parsing that could
			// fail.
			if(_isNewWeight){
				AnalyticsManager.sendEvent("My Weight",
					"Added Weight");				
			}
			// LB text such as "110.2" is converted to kilograms without rounding before it is
			// stored.
			if(wtUnit.equalsIgnoreCase("LB")){
				if(!strDate.equals(mCurrentDate)) {
					mPregnancyAppDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mWeightText.getText().toString())), strDate);
				}
				mPregnancyAppDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mCurrentWeightText.getText().toString())), mCurrentDate);
			}else if(wtUnit.equalsIgnoreCase("KG")){
				if(!strDate.equals(mCurrentDate)) {
					mPregnancyAppDataManager.addWeight(Double.valueOf(mWeightText.getText().toString()), strDate);
				}
				mPregnancyAppDataManager.addWeight(Double.valueOf(mCurrentWeightText.getText().toString()), mCurrentDate);
			}else{
				// Stone text "7 st 12" splits on spaces into ["7", "st", "12"]; stones and pounds
				// become pounds, and then kilograms.
				if(!strDate.equals(mCurrentDate)) {
					String []w=mWeightText.getText().toString().split(" ");
					String temp=PregnancyAppUtils.stonesToLbs(w[0],Integer.parseInt(w[2]));
					mPregnancyAppDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(temp)), strDate);
				}
				String []w=mCurrentWeightText.getText().toString().split(" ");
				String temp=PregnancyAppUtils.stonesToLbs(w[0],Integer.parseInt(w[2]));
				mPregnancyAppDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(temp)), mCurrentDate);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// When an edit moved the record to another day, the record at the original date is
		// deleted. A record kept on the same date is left for addWeight to handle.
		if(date!=null && date.length()>0 && weight!=null && weight.length()>0) {
			if(!(strDate).equalsIgnoreCase(date)) {
				mPregnancyDataManager.deleteWeightRecord(date);//For edit we have deleted the old weight record.
			}
		}
		changeFragment();
	}

	/**
	 * Returns to the weight list screen.
	 */
	private void changeFragment(){
		// On tablets the list is rebuilt in the content pane and added to the back stack. On
		// phones the back stack is popped to reveal the screen underneath.
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			MyWeightScreen mMyWeightScreenFragment=new MyWeightScreen();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.my_pc_mainContent, mMyWeightScreenFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}else
			getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * Shrinks only the first occurrence of textToChange to 80% size. textToChange must occur in
	 * actual, because indexOf gives -1 otherwise and setSpan rejects that start.
	 */
	public SpannableString getSpanableString(String actual,String textToChange){
		SpannableString ss=new SpannableString(actual);
		ss.setSpan(new RelativeSizeSpan(0.8f),actual.indexOf(textToChange) , actual.indexOf(textToChange)+textToChange.length(),0);
		return ss;
	}

	/**This method will set the UI and other components for single weight
	 * or for new weight records.**/
	private void setForSingleWeight(){

		dateTitle.setText(getResources().getString(R.string.Date));
		mCurrentWeightTitle.setText(getResources().getString(R.string.Weightt));
		
		// Single mode hides the pre-pregnancy row and the unit switch, so only the date and one
		// weight remain.
		mWeightBirthLayout.setVisibility(View.GONE);
		mSecondSeparator.setVisibility(View.GONE);
		
		mWeightUnitLayout.setVisibility(View.GONE);
		mFourthSeparator.setVisibility(View.GONE);

		// The date row becomes tappable only in single mode, which is why the date picker may set
		// strDate and mCurrentDate together.
		mDateText.setOnClickListener(this);
		// Making mCurrentDate equal strDate makes saveMyWeightData skip the first-row write, so a
		// single record is stored at the shown date.
		mCurrentDate = strDate;

	}

	/**
	 * For a new entry, checks whether any weights already exist between the due-date-derived
	 * bounds. If so, it shows the first returned record as the current weight and switches to
	 * single mode on today's date. If not, the two-row layout stays.
	 */
	private void checkPrePregnancyAndCurrentData() {
		Calendar calendar=Calendar.getInstance();
		String currentDateEpoch = ""+(System.currentTimeMillis()/1000);
		Date minDate=PregnancyAppUtils.minDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate", currentDateEpoch)).getTime();
		Date maxDate=PregnancyAppUtils.maxDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate", currentDateEpoch)).getTime();

		// Bounds are passed in the same yyyy-MM-dd form that strDate and mCurrentDate use.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String minDateString = sdf.format(minDate);
		String maxDateString = sdf.format(maxDate);

		ArrayList<MyWeight> mWeightArrayList=mPregnancyDataManager.getAllWeights(minDateString,maxDateString);
		if(mWeightArrayList!=null && mWeightArrayList.size()!=0){
			//-weight data available
			currentWeightKg=mWeightArrayList.get(0).getMyWeight();
			currentWeightLbs=PregnancyAppUtils.kgToLbs(currentWeightKg);
			currentWeightSt=PregnancyAppUtils.lbsToStones(currentWeightLbs);
			if (wtUnit.equalsIgnoreCase("LB")) {
				mCurrentWeightText.setText(currentWeightLbs);
			} else if (wtUnit.equalsIgnoreCase("KG")) {
				mCurrentWeightText.setText(String.format("%.1f",Double.parseDouble(currentWeightKg)).replace(",", "."));
			} else{
				mCurrentWeightText.setText(getSpanableString(currentWeightSt, getResources().getString(R.string.weight_unit_st)));
			}
			// Pointing strDate at today makes the check below true, which turns on single mode.
			strDate = mCurrentDate;
		}
		// With no stored weights, strDate is still the range start from manageDateAndWeight, so
		// this holds only if that start is today.
		if(strDate.equalsIgnoreCase(mCurrentDate)) {
			mDateText.setText(PregnancyAppUtils.ConstructDate(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), "EEE, dd MMM yyyy"));
			setForSingleWeight();
		}
	}

	/**
	 * Reads the arguments, builds today's yyyy-MM-dd key, sets strDate and the date row from
	 * either the edited date or the range start, and fills the first row's unit strings. The
	 * arguments are expected to supply non-null Date and Weight strings, empty for a new entry.
	 */
	void manageDateAndWeight() {
		/**Will set current date in mCurrentDate to compare while editing.**/
		Bundle b=getArguments();
		// Starts false and stays false when there are no arguments.
		isFirstTime=false;
		if(b!=null){
			date = b.getString("Date");
			weight = b.getString("Weight");
			isFirstTime=b.getBoolean("isFirstTime");
		}

		// Today as yyyy-MM-dd with a zero-padded month and day, e.g. month index 2 and day 5 give
		// "-03-05". saveMyWeightData compares strDate with this value.
		mCurrentDate = "";
		mCurrentDate += Calendar.getInstance().get(Calendar.YEAR) + "-";
		if (Calendar.getInstance().get(Calendar.MONTH)+1< 10) {
			mCurrentDate += "0" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-";
		} else {
			mCurrentDate += (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-";
		}
		if (Calendar.getInstance().get(Calendar.DATE)< 10) {
			mCurrentDate += "0" + Calendar.getInstance().get(Calendar.DATE);
		} else {
			mCurrentDate += Calendar.getInstance().get(Calendar.DATE);
		}


		/**If Edit is selected.**/
		if(date.length()>0){
			// Edit path: the stored yyyy-MM-dd date is parsed and moved one hour past midnight
			// before the week calculation, like the 01:00 used by the date picker.
			_isNewWeight=false;

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date1 = null;
			try {
				date1 = simpleDateFormat.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar lmdCalendar = Calendar.getInstance();
			lmdCalendar.setTime(date1);
			lmdCalendar.add(Calendar.HOUR, 1);

			selectedDate=new DateTime(lmdCalendar.getTime());
			int w=PregnancyAppUtils.pastWeeksFromSelectedDate(""+mAppPrefs.getAppPrefs().getString("DueDate", currentTime),selectedDate);
			w=w+weekIncrement;
			mDateText.setText(PregnancyAppUtils.ConstructDate(lmdCalendar.get(Calendar.DAY_OF_MONTH),
					lmdCalendar.get(Calendar.MONTH),
					lmdCalendar.get(Calendar.YEAR),
					"EEE, dd MMM yyyy"));
			String m = "", d = "";
			if (String.valueOf(lmdCalendar.get(Calendar.MONTH)+1).length() == 1) {
				m = "0" + (lmdCalendar.get(Calendar.MONTH) + 1);
			} else {
				m = "" + (lmdCalendar.get(Calendar.MONTH) + 1);
			}
			if (String.valueOf(lmdCalendar.get(Calendar.DAY_OF_MONTH)).length() == 1) {
				d = "0" + lmdCalendar.get(Calendar.DAY_OF_MONTH);
			} else {
				d = "" + lmdCalendar.get(Calendar.DAY_OF_MONTH);
			}
			// strDate is rebuilt from the parsed calendar in the same padded yyyy-MM-dd form.
			strDate = lmdCalendar.get(Calendar.YEAR) + "-" + m + "-" + d;
		}else{
			// New-entry path: the first row's date defaults to the start of the weight range
			// derived from the due date.
			_isNewWeight=true;
			Date minDate=PregnancyAppUtils.minDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate", currentTime)).getTime();
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(minDate);
			selectedDate=new DateTime(minDate.getTime());
			int w=PregnancyAppUtils.pastWeeksFromSelectedDate(""+mAppPrefs.getAppPrefs().getString("DueDate", ""+currentTime),selectedDate);
			w=w+weekIncrement;
			mDateText.setText(PregnancyAppUtils.ConstructDate(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), "EEE, dd MMM yyyy"));
			mDateText.setText(PregnancyAppUtils.ConstructDate(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), "EEE, dd MMM yyyy"));
			String m = "", d = "";
			if (String.valueOf(calendar.get(Calendar.MONTH)+1).length() == 1) {
				m = "0" + (calendar.get(Calendar.MONTH) + 1);
			} else {
				m = "" + (calendar.get(Calendar.MONTH) + 1);
			}
			if (String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).length() == 1) {
				d = "0" + calendar.get(Calendar.DAY_OF_MONTH);
			} else {
				d = "" + calendar.get(Calendar.DAY_OF_MONTH);
			}
			// strDate becomes the range start, which usually differs from today, so a save writes
			// both the pre-pregnancy and the current record.
			strDate = calendar.get(Calendar.YEAR) + "-" + m + "-" + d;
		}
		if(weight.length()>0){
			if(wtUnit.equalsIgnoreCase("ST")){
				// The stone text has the pound label stripped. It is then split on " st " into whole
				// stones and pounds, for example "7 st 12" gives 7 and 12, and converted to lbs
				// and kg.
				mWeightText.setText(getSpanableString(weight.replace("" + getString(R.string.lbs), ""), " "+getResources().getString(R.string.weight_unit_st)+" "));
				mCurrentWeightText.setText(getSpanableString(weight.replace("" + getString(R.string.lbs), ""), " "+getResources().getString(R.string.weight_unit_st)+" "));
				String []temp=weight.replace(" " + getString(R.string.lbs), "").split(" "+getResources().getString(R.string.weight_unit_st)+" ");
				weightLbs= PregnancyAppUtils.stonesToLbs(temp[0],Integer.parseInt(temp[1]));
				weightSt = weight.replace(" " + getString(R.string.lbs), "");
				weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
			}
			else {
				// Lb and kg values are shown in both rows to one decimal place with a dot
				// separator; e.g. "68.25" is shown as "68.3", or "68.2" depending on how the
				// double rounds.
				mWeightText.setText(String.format("%.1f",Double.parseDouble(weight)).replace(",", "."));
				mCurrentWeightText.setText(String.format("%.1f",Double.parseDouble(weight)).replace(",", "."));
				if(wtUnit.equalsIgnoreCase("LB")){
					weightLbs=weight;
					weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
					weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
				}
				else{
					// In kg mode the stored kilogram string is the one-decimal text itself, so
					// later conversions start from the displayed value.
					weightKg=String.format("%.1f",Double.parseDouble(weight)).replace(",", ".");
					weightLbs=PregnancyAppUtils.kgToLbs(weightKg);
					weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
				}
			}
		}else{
			// With no weight argument, both rows show the defaults from initUI in the current
			// unit, with the stone label shrunk for ST.
			if(wtUnit.equalsIgnoreCase("LB")){
				mWeightText.setText(weightLbs);
				mCurrentWeightText.setText(weightLbs);
			}
			else if(wtUnit.equalsIgnoreCase("KG")){
				mWeightText.setText(weightKg);
				mCurrentWeightText.setText(weightKg);
			}
			else{
				mWeightText.setText(getSpanableString(weightSt, getResources().getString(R.string.weight_unit_st)));
				mCurrentWeightText.setText(getSpanableString(weightSt, getResources().getString(R.string.weight_unit_st)));
			}

		}
	}

}
