/*
 * Runs the screen for adding or editing one weight entry and its date. onCreateView runs initDB,
 * initUI and manageDateAndWeight in that order, because initUI reads the unit through the data
 * manager and manageDateAndWeight needs that unit and the bound views. The weight is held as three
 * parallel strings (pounds, stones, kilograms), so a unit switch only shows the matching string,
 * while the number picker rewrites all three. Save converts the shown text to kilograms and hands
 * it, with strDate in yyyy-MM-dd form, to addWeight, then pops the back stack.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;

import org.joda.time.DateTime;

public class AddNewWeightScreenFragment extends PregnancyFragment implements PregnancyAppConstants, RadioGroup.OnCheckedChangeListener {

	/**
	 * Tag under which the date picker dialog is shown on the activity's fragment manager.
	 */
	public static final String DATEPICKER_TAG = "datepicker";
	private FragmentActivity mContext;
	private Button mSaveBtn,mCancelBtn;
	private RadioGroup mUnitSwitch;
	private RadioButton mKg,mLbs,mSt;
	private View view;
	/**
	 * Static, so these flags are shared by every instance of this fragment; initUI and
	 * onCheckedChanged set exactly one of them true, and onCheckedChanged derives wtUnit from
	 * them.
	 */
	private static boolean isKg=false, isLb=false, isSt=false;
	/**
	 * Elapsed-realtime stamp of the last accepted click; onResume resets it to 0 so the first
	 * click after resuming is always accepted.
	 */
	private long mLastClickTime=0;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	NumberPicker np1;
	NumberPicker np2;
	private static boolean wtFlag=true;
	PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Seconds since the epoch as a string, used as the fallback when the "DueDate" preference is
	 * missing.
	 */
	String currentTime;
	/**
	 * Added to the week count shown beside the date: 1 when the "Show week" preference is
	 * "Current", otherwise 0.
	 */
	int weekIncrement;

	private RelativeLayout mDateLayout,mWeightLayout;
	TextView mDateText,mWeightText;
    private TextView mHeadingText,mWeightUnitText;
	private String date;
	private String weight;
	/**
	 * Stone form is "<stones> <separator> <pounds>", where the separator is the
	 * CurrentWeightHelptxt59 string; displayNumberPicker and Save split on single spaces and
	 * expect the pounds at index 2.
	 */
	String weightLbs;
	String weightSt;
	String weightKg;
	/**
	 * wtUnit holds "LB", "KG" or "ST"; strDate is the zero-padded yyyy-MM-dd date passed to
	 * addWeight.
	 */
	String wtUnit,strDate;
	DateTime selectedDate;

	/**
	 * True when the "Date" argument is empty; only then does Save send the "Added Weight"
	 * analytics event.
	 */
	private boolean _isNewWeight;

	/**
	 * Shrinks the first occurrence of subString to 80% size. subString must occur in str, or
	 * indexOf gives -1 and the span range is invalid; e.g. str "7 X 12" with subString " X " gives
	 * index 1 and a span over 1 to 4.
	 */
	public SpannableString getSpanableString(String str, String subString){
		SpannableString spannableString = new SpannableString(str);
		RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
		int inidexOfAbbr = str.indexOf(subString);
		spannableString.setSpan(relativeSizeSpan, inidexOfAbbr, inidexOfAbbr + subString.length(), 0);
		return spannableString;
	}
	 
	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(mContext);
	}

	private void initUI() {

		// Defaults used when no weight argument is given, all close to 50 kg: 7 stone 12 is
		// 7×14+12 = 110 lb.
		weightLbs = String.valueOf(110.2);
        weightSt = String.valueOf(7)+" "+getResources().getString(R.string.CurrentWeightHelptxt59)+" "+String.valueOf(12);
		weightKg = String.valueOf(50.0);
		currentTime = "" + (System.currentTimeMillis()/1000);
		// An absent preference reads as "", so weekIncrement falls back to 0.
		if(mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")){
			weekIncrement = 1;
		}else{
			weekIncrement = 0;
		}

		// One light typeface for all text views; OR-ing in SUBPIXEL_TEXT_FLAG keeps the paint
		// flags already set.
		Typeface typeFace = PregnancyConfiguration.getHelviticaLight(mContext);


		mHeadingText = (TextView)view.findViewById(R.id.weight_header);
		mHeadingText.setTypeface(typeFace);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mDateText = (TextView)view.findViewById(R.id.textViewDate);
		mDateText.setTypeface(typeFace);
		mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		mWeightText = (TextView)view.findViewById(R.id.weight_tv);
		mWeightText.setTypeface(typeFace);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightUnitText = (TextView)view.findViewById(R.id.weight_unit_tv);
		mWeightUnitText.setTypeface(typeFace);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button)view.findViewById(R.id.save_btn);
		mSaveBtn.setTypeface(typeFace);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mCancelBtn = (Button)view.findViewById(R.id.cancel_btn);
		mCancelBtn.setTypeface(typeFace);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);
		
		mDateLayout = (RelativeLayout)view.findViewById(R.id.date_layout);
		mDateLayout.setOnClickListener(this);
		
		mWeightLayout = (RelativeLayout)view.findViewById(R.id.weight_layout);
		mWeightLayout.setOnClickListener(this);

		//radio group
    	mUnitSwitch = (RadioGroup)view.findViewById(R.id.unit_switch);
    	// The listener is attached before the setChecked calls below, so any of those calls that
    	// changes the selection runs onCheckedChanged, which rewrites mWeightText and saves the
    	// unit again.
    	mUnitSwitch.setOnCheckedChangeListener(this);
    	
    	mKg = (RadioButton)view.findViewById(R.id.kg_btn);
    	mLbs = (RadioButton)view.findViewById(R.id.lbs_btn);
    	mSt = (RadioButton)view.findViewById(R.id.st_btn);
    	
    	// A null unit falls back to pounds; any value other than LB or KG is treated as stones.
    	wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyAppDataManager);

    	if(wtUnit==null){
    		wtUnit="LB";
    		isLb=true;
    		isKg=false;
    		isSt=false;
    		mWeightText.setText("110.2");
    		mLbs.setChecked(true);
    		mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt32));
    	}else{
    		if(wtUnit.equalsIgnoreCase("LB")){
    			  mLbs.setChecked(true);
    			  isLb=true;
    			  isKg=false;
    			  isSt=false;
    			  mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt32));
    		}else if(wtUnit.equalsIgnoreCase("KG")){
    			mKg.setChecked(true);
    			isLb=false;
    			isKg=true;
    			isSt=false;
    			mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt33));
    		}else{	  		
  			   isLb=false;
  			   isKg=false;
  			   isSt=true;
  			   mSt.setChecked(true);
  			   // Stones use the same unit label as pounds.
  			   mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt32));	
    		}
    	}
		
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.kg_btn) {  
			mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt33));  
			// String.format follows the default locale and may give a decimal comma, so the comma
			// is turned back into a dot to keep the text parseable by Double.valueOf on save.
			mWeightText.setText(String.format("%.1f", Double.parseDouble(weightKg)).replace(",", "."));
			isLb=false;
			isKg=true;
			isSt=false;
			
		}  
		else if (checkedId == R.id.lbs_btn) {
			mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt32));
			mWeightText.setText(weightLbs);
			isLb=true;
			isKg=false;
			isSt=false;
		}
		else if(checkedId == R.id.st_btn){
			mWeightUnitText.setText(getResources().getString(R.string.CurrentWeightHelptxt32));
			// The separator is shrunk so stones and pounds stand out, e.g. "7 X 12" with " X "
			// smaller.
			mWeightText.setText(getSpanableString(weightSt, " "+getResources().getString(R.string.CurrentWeightHelptxt59)+" "));
			isLb=false;
			isKg=false;
			isSt=true;
		} 
		
		if(isLb){
    		wtUnit="LB";
    	}else if(isKg){
    		wtUnit="KG";
    	}else{
    		wtUnit="ST";
    	}

		// The unit is stored in the "Weight_Unit" preference and in the profile, so the choice
		// outlasts this screen; commit writes synchronously.
		mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtUnit).commit();
		new ProfileDao(mContext).updateProfileForUnits(wtUnit, "");

	}
	@Override
	public void onClick(View view){
		
		// Debounce: clicks arriving within CONST_LAST_CLICK_TIME of the last accepted click are
		// dropped.
		if((SystemClock.elapsedRealtime() - mLastClickTime) > CONST_LAST_CLICK_TIME){
			mLastClickTime = SystemClock.elapsedRealtime();	
			if(view == mSaveBtn){
				try {
					if (_isNewWeight) {
						AnalyticsManager.sendEvent("My Weight", "Added Weight");
					}

					// addWeight always receives kilograms: pounds are converted, kilograms are
					// passed as shown, and stones become pounds first, e.g. "7 X 12" splits to
					// ["7","X","12"] and goes through stonesToLbs("7",12). Unparseable text throws
					// NumberFormatException, which skips the save.
					if(wtUnit.equalsIgnoreCase("LB")){
					   mPregnancyAppDataManager.addWeight( Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mWeightText.getText().toString())), strDate);
					}else if(wtUnit.equalsIgnoreCase("KG")){
						mPregnancyAppDataManager.addWeight( Double.valueOf(mWeightText.getText().toString()), strDate);
					}else{
						 String unit = mWeightText.getText().toString();
						 String[] unitArr=unit.split(" ");
						 unit=PregnancyAppUtils.stonesToLbs(unitArr[0],Integer.parseInt(unitArr[2]));
					     mPregnancyAppDataManager.addWeight( Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(unit)), strDate);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				
				// The screen closes even when the save was skipped by the caught exception.
				mContext.getSupportFragmentManager().popBackStack();
                 
			}else if(view == mCancelBtn){
				mContext.getSupportFragmentManager().popBackStack();
			}else if(view == mDateLayout){
				displayDatePicker(mDateText.getText().toString());
			}else if(view == mWeightLayout){
				displayNumberPicker();
			}
		}
	}
	
	/**
	 * Opens the picker on the date in mDateText, parsed with "EE, dd MMM yyyy", or on today when
	 * the text is empty; the allowed range comes from the "DueDate" preference.
	 */
	private void displayDatePicker(String curDate){
		int mYear,mMonth, mDay;
		if(curDate.length()==0){
			Calendar calendar = Calendar.getInstance();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH); 
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
		}else{
			Calendar calendar = PregnancyAppUtils.getCalendarFromLocalDate(curDate, "EE, dd MMM yyyy");
			mMonth = calendar.get(Calendar.MONTH); 
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
			mYear = calendar.get(Calendar.YEAR);
		}
		DatePickerDialog newFragment = new DatePickerDialog();
        newFragment.initialize(new DatePickerDialog.OnDateSetListener() {
     
            public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            	Calendar c = Calendar.getInstance();
            	// Hour 1 matches the one hour manageDateAndWeight adds to a parsed date, so both
            	// paths count weeks from the same time of day.
            	c.set(year, month, day, 1, 0, 0);
                selectedDate = new DateTime(c.getTime());
            	// The week shown is the result of pastWeeksFromSelectedDate plus weekIncrement,
            	// appended as " - wk N".
            	int diff = PregnancyAppUtils.pastWeeksFromSelectedDate(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"", selectedDate);
				int week = diff + weekIncrement;
            	 //set Day of week by passing day,month and year
				mDateText.setText(PregnancyAppUtils.ConstructDate(day, month, year, "EE, dd MMM yyyy")+" - wk "+week);
				String strmnth;
				// Calendar months are 0-based, so month+1 is padded; e.g. month 2, day 5 gives
				// "03" and "05", and strDate becomes year-03-05.
				if(String.valueOf(month+1).length() == 1){
					strmnth = "0"+(month+1);
				}else{
					strmnth = ""+(month+1);
				}
				String strday;
				if(String.valueOf(day).length() == 1){
					strday = "0"+day;
				}else{
					strday = ""+day;
				}	
				strDate = year+"-"+strmnth+"-"+strday;
         
            }
        }, mYear, mMonth, mDay);

		// Formatting to "MMM dd, yyyy" and parsing back drops the time of day, so each bound falls
		// at midnight; if parsing fails, the unformatted date is kept.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
		Date minDate = PregnancyAppUtils.minDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime)).getTime();
		String date = sdf.format(minDate);
		Date strDate = minDate;
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
		try {
			strDate = formatter.parse(date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Calendar c1 = Calendar.getInstance();
		c1.setTime(strDate);
		newFragment.setMinDate(c1);
		Date maxDate = PregnancyAppUtils.maxDateForWeight("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime)).getTime();
		date = sdf.format(maxDate);
		strDate = maxDate;
		try {
			strDate = formatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar c2 = Calendar.getInstance();
		c2.setTime(strDate);
		newFragment.setMaxDate(c2);
        // Shown through the platform fragment manager, not the support one used for back-stack
        // pops.
        newFragment.show(mContext.getFragmentManager(), DATEPICKER_TAG);
		
	}
	
	/**
	 * Builds a two-wheel picker from the shown weight: whole and tenths split on "." for LB and
	 * KG, or stones and pounds split on spaces for ST. For example, "110.2" in pounds sets np1 to
	 * 110 and np2 to 2. The whole-number range depends on the unit.
	 */
	private void displayNumberPicker(){

		LayoutInflater inflater = mContext.getLayoutInflater();
        View dialogView1 = inflater.inflate(R.layout.number_picker, null);

		Button dummyButton = (Button)dialogView1.findViewById(R.id.dummyButton);
        
        String split="\\.";
        String wValue=mWeightText.getText().toString();

        if(wtUnit.equalsIgnoreCase("ST")){
        	split=" ";
        }
        // For LB and KG the text must contain a "." or index 1 is missing; the defaults "110.2"
        // and "50.0" meet this.
        String spiltArr[]=wValue.split(split);

        np1 = (NumberPicker) dialogView1.findViewById(R.id.np);
        String title="";
        if(wtUnit.equalsIgnoreCase("LB")){
        	title = getResources().getString(
    				R.string.WeightEntryHelptxt3);
			np1.setMaxValue(700);
	        np1.setMinValue(22);
        }else if(wtUnit.equalsIgnoreCase("KG")){
        	title = getResources().getString(
    				R.string.WeightEntryHelptxt2);
        	np1.setMaxValue(317);
	        np1.setMinValue(10);
        }else if(wtUnit.equalsIgnoreCase("ST")){
        	title = getResources().getString(
    				R.string.WeightEntryHelptxt10);
        	np1.setMaxValue(49);
	        np1.setMinValue(5);
        }
        
        np1.setValue(Integer.valueOf(spiltArr[0]));
        np1.setWrapSelectorWheel(false);

        np2 = (NumberPicker) dialogView1.findViewById(R.id.np2);
        // Pounds within a stone run 0 to 13; otherwise the second wheel is a single decimal digit
        // 0 to 9.
        if(wtUnit.equalsIgnoreCase("ST")){
        	np2.setMaxValue(13);
        	np2.setValue(Integer.valueOf(spiltArr[2]));
        }else{
        	np2.setMaxValue(9);
        	np2.setValue(Integer.valueOf(spiltArr[1]));
        }
        np2.setMinValue(0);
        np2.setWrapSelectorWheel(false);

        np2.invalidate();
        
        AlertDialogStub.numberPickerDialog(mContext,
        		title,
        		dialogView1,
				getResources().getString(R.string.Yes),
				new OnClickListener(){
		             @Override
		             public void onClick(View v) {
		            	 // Clearing focus commits any value typed into a picker field before
		            	 // getValue is read.
		            	 np1.clearFocus();
		            	 np2.clearFocus();
		            	 if(wtUnit.equalsIgnoreCase("ST")){
		            	   // In stones the pounds are recomputed from stones and kilograms from
		            	   // pounds, so a later unit switch shows a converted value.
		            	   mWeightText.setText(getSpanableString(String.valueOf(np1.getValue())+" "+getResources().getString(R.string.CurrentWeightHelptxt59)+" "+String.valueOf(np2.getValue()),
		            			   " "+getResources().getString(R.string.CurrentWeightHelptxt59)));

		            	     weightLbs=PregnancyAppUtils.stonesToLbs(String.valueOf(np1.getValue()),np2.getValue());
		            	     weightSt=String.valueOf(np1.getValue())+" "+getResources().getString(R.string.CurrentWeightHelptxt59)+" "+String.valueOf(np2.getValue());
		            	     weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
		            	 }else{
		            		 // For LB and KG the two wheels form "whole.tenth", e.g. 65 and 3 give
		            		 // "65.3", and the other two units are derived from it.
		            		 mWeightText.setText(String.valueOf(np1.getValue())+"." +String.valueOf(np2.getValue()));
		            		if(wtUnit.equalsIgnoreCase("LB")){
					        	weightLbs=String.valueOf(np1.getValue())+"." +String.valueOf(np2.getValue());
					        	weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
					        	weightKg=PregnancyAppUtils.lbsToKg(weightLbs);
							}else{
								weightKg=String.valueOf(np1.getValue())+"." +String.valueOf(np2.getValue());
								weightLbs=PregnancyAppUtils.kgToLbs(weightKg);
					        	weightSt=PregnancyAppUtils.lbsToStones(weightLbs);
							}
		            	 }
		        		
						AlertDialogStub.dismiss();
		              }
		        },
		        getResources().getString(R.string.No),
		        new OnClickListener(){
		              @Override
		              public void onClick(View v) {
		            	  // Cancel leaves the text and all three stored weights unchanged.
		            	  np1.clearFocus();
		            	  np2.clearFocus();
		            	  AlertDialogStub.dismiss();
		              }
		        },
		        false
        ).show();
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views must exist and mContext, mAppPrefs and the data manager must be set before initUI
		// runs.
		view = inflater.inflate(R.layout.fragment_add_new_weight_screen, container, false);
		mContext = this.getActivity();
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
		initDB();
		initUI();
		manageDateAndWeight();

		return view;
	}

	/**
	 * Reads the "Date" (yyyy-MM-dd) and "Weight" arguments; both must be non-null, and empty
	 * strings mean a new entry dated today with the default weight. It sets the displayed date
	 * with its week number, strDate and the three weight strings.
	 */
	void manageDateAndWeight() {
		Bundle info = getArguments();
		if (info != null) {

			date = info.getString("Date");
			weight = info.getString("Weight");

		}

		if (date.length() > 0) {
			_isNewWeight = false;
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date strDate = null;
			try {
				strDate = formatter.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.setTime(strDate);
			// One hour is added to the midnight parse, the same hour onDateSet uses.
			c.add(Calendar.HOUR, 1);

			selectedDate = new DateTime(c.getTime());

			int diff = PregnancyAppUtils.pastWeeksFromSelectedDate("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime), selectedDate);
			int week = diff + weekIncrement;

			mDateText.setText(PregnancyAppUtils.ConstructDate(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH),
					c.get(Calendar.YEAR), "EEE, dd MMM yyyy") + " - wk " + week);

			String strmnth;
			if (String.valueOf(c.get(Calendar.MONTH) + 1).length() == 1) {
				strmnth = "0" + (c.get(Calendar.MONTH) + 1);
			} else {
				strmnth = "" + (c.get(Calendar.MONTH) + 1);
			}
			String strday;
			if (String.valueOf(c.get(Calendar.DAY_OF_MONTH)).length() == 1) {
				strday = "0" + c.get(Calendar.DAY_OF_MONTH);
			} else {
				strday = "" + c.get(Calendar.DAY_OF_MONTH);
			}
			this.strDate = c.get(Calendar.YEAR) + "-" + strmnth + "-" + strday;
		} else {
			_isNewWeight = true;
			Calendar c = Calendar.getInstance();
			selectedDate = new DateTime(c.getTime());
			int diff = PregnancyAppUtils.pastWeeksFromSelectedDate("" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime), selectedDate);
			int week = diff + weekIncrement;

			mDateText.setText(PregnancyAppUtils.ConstructDate(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH),
					c.get(Calendar.YEAR), "EEE, dd MMM yyyy") + " - wk " + week);

			String strmnth;
			if (String.valueOf(c.get(Calendar.MONTH) + 1).length() == 1) {
				strmnth = "0" + (c.get(Calendar.MONTH) + 1);
			} else {
				strmnth = "" + (c.get(Calendar.MONTH) + 1);
			}
			String strday;
			if (String.valueOf(c.get(Calendar.DAY_OF_MONTH)).length() == 1) {
				strday = "0" + c.get(Calendar.DAY_OF_MONTH);
			} else {
				strday = "" + c.get(Calendar.DAY_OF_MONTH);
			}
			strDate = c.get(Calendar.YEAR) + "-" + strmnth + "-" + strday;
		}
		if (weight.length() > 0) {
			if (wtUnit.equalsIgnoreCase("ST")) {
				// A stone weight arrives as "<stones> <separator> <pounds> <Lbs label>"; the label
				// is stripped and the text split on the spaced separator into stones and pounds.
				mWeightText.setText(getSpanableString(weight.replace(getString(R.string.Lbs), ""), " " + getResources().getString(R.string.CurrentWeightHelptxt59) + " "));
				String[] spiltArr = weight.replace(" " + getString(R.string.Lbs), "").split(" " + getResources().getString(R.string.CurrentWeightHelptxt59) + " ");
				weightLbs = PregnancyAppUtils.stonesToLbs(spiltArr[0], Integer.parseInt(spiltArr[1]));
				weightSt = weight.replace(" " + getString(R.string.Lbs), "");
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
			} else {

				// Pound and kilogram weights are shown with one decimal, with any locale comma
				// turned back into a dot.
				mWeightText.setText(String.format("%.1f", Double.parseDouble(weight)).replace(",", "."));
				if (wtUnit.equalsIgnoreCase("LB")) {
					weightLbs = weight;
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
					weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
				} else {
					// Kilograms are rounded to one decimal before pounds and stones are derived
					// from them.
					weightKg = String.format("%.1f", Double.parseDouble(weight)).replace(",", ".");
					weightLbs = PregnancyAppUtils.kgToLbs(weightKg);
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
				}
			}
		} else {
			// With no weight argument, the defaults from initUI are shown in the current unit.
			if (wtUnit.equalsIgnoreCase("LB")) {
				mWeightText.setText(weightLbs);
			} else if (wtUnit.equalsIgnoreCase("KG")) {
				mWeightText.setText(weightKg);
			} else {
				mWeightText.setText(getSpanableString(weightSt, getResources().getString(R.string.CurrentWeightHelptxt59)));
			}
		}
	}
	@Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("My Weight");
        // Resetting the click stamp means a click right after returning to this screen is never
        // debounced.
        mLastClickTime = 0;
    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
	}

}
