/*
 * Shows a pregnancy weight log and lets the user add weighings. On resume it reads the stored
 * weight unit and loads three lists for the date window derived from the "DueDate" preference: all
 * weighings, nine per-bar gains and line-graph points. From these it fills the start, current and
 * change summary, nine vertical bars and a line graph. Clicks are debounced through mLastClickTime
 * and then lead to another fragment, a help or info page, or an in-screen add-weight dialog. The
 * dialog path runs initAddWeightDialog, then setDialogOptions, setDialogDate and setDialogWeight
 * in that order, each reading fields the one before it set; save converts the shown weight to kg,
 * stores it under strDate and calls onResume to redraw.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.VerticalProgressBar;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewSeries.GraphViewSeriesStyle;
import com.jjoe64.graphview.LineGraphView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

/**
 * Acts as its own click, list-item, number-picker and radio-group listener, so onClick and
 * onCheckedChanged tell sources apart by comparing view identity or checked ids.
 */
public class MyWeightScreen extends PregnancyFragment implements PregnancyAppConstants,OnItemClickListener,OnValueChangeListener,OnCheckedChangeListener {

	private View mMainView;
	private TextView mHeadingText,mStartWeightText,mStartWeightUnitText,mStartWeightDateText,mCurrentWeightText,mCurrentWeightUnitText,mCurrentWeightDateText;
	private TextView mChangeWeightText,mChangeWeightUnitText,mSeeAllWeightsText,mOverallWeightText,mMonthlyWeightGain,mChangeWeight;
	private RelativeLayout mSeeAllWeightsLayout;
	TextView mWeightText;
	private TextView mWeightUnitText;
	private Dialog addWeightDialog;
	private ImageView mAddButton, progressDialog;
	Typeface tfLight;
	TextView mDateText;
	private Button mSaveBtn,mCancelBtn;
	private TextView mCurrentWeight, mStartWeight, mOverallWeight,mCreateDialogHeadingText,mWeightHeadingText;
	private RelativeLayout mDateLayout,mWeightLayout;
	private RadioGroup mUnitSwitch;
	private RadioButton mKg,mLbs,mSt;
	
	/**
	 * Unit flags are static, so every instance of this fragment shares them and they outlive a
	 * single view. onResume, showAddWeightDialog and onCheckedChanged set them; setTexts and the
	 * bar label setters read them.
	 */
	private static boolean isLb=false;
	private static boolean isKg=false;
	private static boolean isSt=false;
	
	/**
	 * Seconds since the epoch as a string, set each time the dialog is built; it is the fallback
	 * when the "DueDate" preference is missing while computing week numbers and picker bounds.
	 */
	String currentCreateDialogTime;
	/**
	 * Date chosen in the dialog, or today; it feeds the week-number calculation.
	 */
	DateTime selectedDate;
	PregnancyAppSharedPrefs mAppPrefs;
	private PregnancyAppDataManager mPregnancyDataManager;
	/**
	 * Seconds-since-epoch string set in initUI, used as the "DueDate" fallback by getData, onClick
	 * and setDialogOptions.
	 */
	String currentTime;
	/**
	 * date and weight are produced by setDialogOptions and read by setDialogDate and
	 * setDialogWeight; startDate and currentDate hold "yyyy-MM-dd" record dates for setTexts.
	 */
	private String startDate,currentDate,wtUnit,weight,date;
	/**
	 * The entered weight kept in all three units at once, so switching the radio button only swaps
	 * which cached string is shown and does no conversion.
	 */
	String weightLbs,weightSt,weightKg,wtCreateDialogUnit;
	/**
	 * Weights in kg taken from the records; changeWeight is current minus start.
	 */
	private Double startWeight,currentWeight,changeWeight;
	/**
	 * weightDetails is read with index 0 as the current weighing and the last index as the start
	 * one; gainArray holds one Double per bar and needs at least nine entries; lineGraphArray
	 * holds MyWeight points.
	 */
	private ArrayList weightDetails,gainArray,lineGraphArray;
	ImageView mTopInfoBtn; 
	private WebView mMainWebView;
	private ArrayList lstInfo;
	private RelativeLayout topLayout;
	private TextView text1,text2,text3,text4,text5,text6,text7,text8,text9;
	private RelativeLayout myWeightIsPresent;
	private RelativeLayout firstTimeMyWeight;
	private RelativeLayout weightRowLayout;
	private Dialog helpDialog;
	private ListView helpListView;
	String strDate;
	/**
	 * Whole-number and fraction wheels of the weight picker; the listeners read them after the
	 * picker dialog closes.
	 */
	NumberPicker np1, np2;
	private FloatingActionButton addFabButton;
	/**
	 * Either 0 or 1, added to the computed week number shown beside the dialog date.
	 */
	int weekIncrement = 0 ;
	
	private LinearLayout mLineGraph;
	private VerticalProgressBar progressBar1,progressBar2,progressBar3,progressBar4,progressBar5,progressBar6,progressBar7,progressBar8,progressBar9;
	
	/**
	 * elapsedRealtime of the last accepted click; onResume puts it back to 0 so a click from
	 * before the pause cannot block the first click after resuming.
	 */
	private long mLastClickTime = 0;
	
	/**
	 * Builds the add-weight dialog fresh each time it is opened, sizes and places it according to
	 * sourceScreen, binds its views to this listener and resets the three cached unit weights to
	 * their defaults.
	 */
	void initAddWeightDialog(int sourceScreen){
   	 LayoutInflater addDialogInflater=LayoutInflater.from(getActivity());
		
		/*Inflate add weight dialog*/
   	 View addDialogView=addDialogInflater.inflate(R.layout.my_weight_add_dialog, null);
   	 
   	 
   	 // A new Dialog on every call; callers set addWeightDialog to null after dismissing it, so no
   	 // old dialog is reused.
   	 addWeightDialog=new Dialog(getActivity());
   	 
   	 
   	 DisplayMetrics dm=getActivity().getResources().getDisplayMetrics();
   	 
   	 int screenHeight=dm.heightPixels;
   	 int noActionBarHeight=screenHeight;
   	 int screenWidth=dm.widthPixels;
   	 
   	 // requestFeature has to be called before setContentView; Android throws if a window feature
   	 // is requested after content is added.
   	 addWeightDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
   	 addWeightDialog.setContentView(addDialogView);
   	 addWeightDialog.setCancelable(false);
   	 // Dialog window is 55% of screen width and 60% of screen height; on a 1080x1920 display that
   	 // gives 594x1152 pixels.
   	 addWeightDialog.getWindow().setLayout((int)((screenWidth)*0.55), (int)((noActionBarHeight)*0.60));
   	 
   	 // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
   	 addWeightDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		/*
		 * Dialog background and position depend on the screen area the dialog was opened from.
		 */
		
   	 RelativeLayout relativeLayout=(RelativeLayout)addDialogView.findViewById(R.id.myweight_edit_rel_layout);

  	 
   	 WindowManager.LayoutParams windowLayoutParams=addWeightDialog.getWindow().getAttributes();

   
   	 // sourceScreen 2 and 1 hang the dialog from the top, sourceScreen 0 from the top-left, each
   	 // with its own offset below topLayout; any other value keeps the window's default gravity and
   	 // position.
   	 if(sourceScreen==2){
   		 relativeLayout.setBackgroundResource(R.drawable.popm_big_web_webpage_bg);
   		 windowLayoutParams.gravity=Gravity.TOP;
			// Depends on topLayout having been laid out; before layout getHeight is 0 and the
			// offset becomes negative.
			windowLayoutParams.y=topLayout.getHeight()-23;
   		 windowLayoutParams.x=((mAddButton.getLeft()/3))-12;
   	 }else if(sourceScreen==1){
   		relativeLayout.setBackgroundResource(R.drawable.pop3_big_web_webpage_bg);
   		windowLayoutParams.gravity=Gravity.TOP;
   		windowLayoutParams.y=topLayout.getHeight()+55;
   		windowLayoutParams.x=70;
   		
   	 }else if(sourceScreen==0){
   		relativeLayout.setBackgroundResource(R.drawable.pop3_big_web_webpage_bg);
   		windowLayoutParams.gravity=Gravity.TOP|Gravity.LEFT;
   		windowLayoutParams.y=topLayout.getHeight()+55;
   		windowLayoutParams.x=50;
   		
   	 }
   	 
   	 
   	// The changed attributes take effect only once they are written back to the window.
   	addWeightDialog.getWindow().setAttributes(windowLayoutParams);
	// A ColorDrawable with colour 0 is fully transparent, so only the layout's own popup
	// background is drawn.
	addWeightDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	
		currentCreateDialogTime = System.currentTimeMillis()/1000+"";
		// When the "Show week" preference is "Current", one is added to every week number shown in
		// this dialog.
		if(mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current")){
			weekIncrement = 1 ;
		}else{
			weekIncrement = 0 ;
		}

		
		/*Call the addWeightDialog UI objects*/
		mCreateDialogHeadingText=(TextView)addWeightDialog.findViewById(R.id.widget_heading_text);
		mCreateDialogHeadingText.setTypeface(tfLight);
		mCreateDialogHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mDateText=(TextView)addWeightDialog.findViewById(R.id.p_kick_header_date_text);
		mDateText.setTypeface(tfLight);
		mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mWeightText=(TextView)addWeightDialog.findViewById(R.id.my_weight_txt);
		mWeightText.setTypeface(tfLight);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mWeightUnitText=(TextView)addWeightDialog.findViewById(R.id.my_weight_unit_txt);
		mWeightUnitText.setTypeface(tfLight);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn=(Button)addWeightDialog.findViewById(R.id.edit_save_btn);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// Save, cancel, the date row and the weight row all go to onClick, which compares the
		// clicked view with these fields.
		mSaveBtn.setOnClickListener(this);
		mCancelBtn=(Button)addWeightDialog.findViewById(R.id.edit_cancel_btn);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);
		mDateLayout=(RelativeLayout)addWeightDialog.findViewById(R.id.date_layout);
		mDateLayout.setOnClickListener(this);
		mWeightLayout=(RelativeLayout)addWeightDialog.findViewById(R.id.my_weight_layout);
		mWeightLayout.setOnClickListener(this);
		mUnitSwitch=(RadioGroup)addWeightDialog.findViewById(R.id.switch_lbkg);
		// Registered before showAddWeightDialog calls setChecked, so opening the dialog can
		// already fire onCheckedChanged and write the unit back to preferences and the profile.
		mUnitSwitch.setOnCheckedChangeListener(this);
		mKg=(RadioButton) addDialogView.findViewById(R.id.radioKg);
		mLbs=(RadioButton) addDialogView.findViewById(R.id.radioLbs);
		mSt=(RadioButton) addDialogView.findViewById(R.id.radioSt);
		
		/*Default weights*/
		weightLbs="110.2";
		weightSt="7 st 12";
		weightKg="50.0";
	 
	}

	/**
	 * Opens the dialog in the unit read from the data manager; a null or "LB" unit is treated as
	 * pounds. The unit must be set before setDialogWeight, which branches on wtCreateDialogUnit.
	 */
	private void showAddWeightDialog(int sourceScreen){
		initAddWeightDialog(sourceScreen);
		wtCreateDialogUnit = PregnancyAppUtils.getWeightUnit(mPregnancyDataManager);
		if(wtCreateDialogUnit==null || wtCreateDialogUnit.equalsIgnoreCase("LB")){
			wtCreateDialogUnit = "LB";
			isLb = true;
			isKg = false;
			isSt = false;
			mWeightText.setText("110.2");
			mLbs.setChecked(true);
			mWeightUnitText.setText(getResources().getString(R.string.pound_unit));
		}else if(wtCreateDialogUnit.equalsIgnoreCase("KG")){
			mKg.setChecked(true);
			isLb = false;
			isKg = true;
			isSt = false;
			mWeightUnitText.setText(getResources().getString(R.string.kg_unit));
		}else{
			isLb = false;
			isKg = false;
			isSt = true;
			mSt.setChecked(true);
		}
		// Order matters: setDialogOptions sets date and weight, setDialogDate reads date, and
		// setDialogWeight reads weight and the unit chosen above.
		setDialogOptions(sourceScreen);
		setDialogDate();
		setDialogWeight();
		addWeightDialog.show();
	}

	
	/**
	 * Shows a date picker that starts on the date in s, or on today when s is empty, and keeps the
	 * choice between the minimum and maximum weighing dates worked out from the due date.
	 */
	private void displayDatePicker(String s){
		int year, month, day;
		if(s.length()==0){
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DATE);
		}else{
			// s is the dialog's date text, which begins with a date in this pattern and then " -
			// wk N"; parsing only needs that leading date.
			String dateFormat="EE, dd MMM yyyy"; 
			Calendar cal=PregnancyAppUtils.getCalendarFromLocalDate(s, dateFormat);
			year=cal.get(Calendar.YEAR);
			month=cal.get(Calendar.MONTH);
			day=cal.get(Calendar.DAY_OF_MONTH);
			
		}


		DatePickerDialog mDateTimePickerDialog = new DatePickerDialog();
		mDateTimePickerDialog.initialize(new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePickerDialog view, int year,
								  int monthOfYear, int dayOfMonth) {

				Calendar cal = Calendar.getInstance();

				// monthOfYear is zero-based, as in Calendar; hours, minutes and seconds are set to
				// zero.
				cal.set(year,monthOfYear, dayOfMonth, 0, 0, 0);
				selectedDate = new DateTime(cal.getTime());
				// Week number comes from the due-date preference string, with the dialog's
				// creation time as the fallback.
				int absoluteWeek = PregnancyAppUtils.pastWeeksFromSelectedDate(mAppPrefs.getAppPrefs().getString("DueDate", currentCreateDialogTime)+"", selectedDate);
				mDateText.setText(PregnancyAppUtils.ConstructDate(dayOfMonth, monthOfYear, year,"EE, dd MMM yyyy")+" - " + "wk "+(absoluteWeek+weekIncrement));

				String month = "";
				// Pads the one-based month to two digits: monthOfYear 2 becomes "03", and 11
				// becomes "12".
				if(String.valueOf(monthOfYear+1).length()==1){
					month = "0"+(monthOfYear+1);
				}else{
					month = (monthOfYear+1)+"";
				}

				String date = "";
				if(String.valueOf(dayOfMonth).length()==1){
					date = "0"+dayOfMonth;
				}else{
					date = dayOfMonth+"";
				}
				// strDate is the "yyyy-MM-dd" value that save stores with the weight.
				strDate = year + "-" + month + "-" + date;
			}
		}, year, month, day);
		
		
		// Uses the same due-date string, with the same fallback, as the week calculation.
		String mMinDateText=mAppPrefs.getAppPrefs().getString("DueDate", currentCreateDialogTime)+"";
		
		
	Date minD=PregnancyAppUtils.minDateForWeight(mMinDateText).getTime();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
		
		 String date = dateFormat.format(minD);
		
		Date minDate=minD;
		
		  try {
			// Formatting to "MMM dd, yyyy" and parsing back drops the time of day, so the bound
			// starts at midnight; if parsing fails the unrounded minD stays in place.
			minDate=new SimpleDateFormat("MMM dd, yyyy",Locale.getDefault()).parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

        Calendar MIN_DATE= Calendar.getInstance();
        MIN_DATE.setTime(minDate);
		
		mDateTimePickerDialog.setMinDate(MIN_DATE);
		
		Date maxD=PregnancyAppUtils.maxDateForWeight(mMinDateText).getTime();
		
		 String date1 = dateFormat.format(maxD);
		
		Date maxDate=maxD;
		
		  try {
			// Same midnight rounding for the upper bound, again keeping the raw maxD when parsing
			// fails.
			maxDate=new SimpleDateFormat("MMM dd, yyyy",Locale.getDefault()).parse(date1);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		 Calendar MAX_DATE= Calendar.getInstance();
		 MAX_DATE.setTime(maxDate);
		mDateTimePickerDialog.setMaxDate(MAX_DATE);

		// The picker is a framework DialogFragment, so it is shown through the activity's
		// framework FragmentManager and not a support one.
		mDateTimePickerDialog.show(getActivity().getFragmentManager(),"datepicker");
	}

	
	/**
	 * Opens a two-wheel picker filled from the current dialog weight text: whole stones and pounds
	 * for "ST", or whole number and one tenth digit for "LB" and "KG". The text must have that
	 * shape, since Integer.valueOf throws on anything else.
	 */
	private void displayNumberPicker(){
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		
		View dialogView = inflater.inflate(R.layout.my_weight_picker_dialog, null);
		Button bt = (Button)dialogView.findViewById(R.id.my_weight_ok_btn);
		String wt[] = null;
		// "7 st 12" split on spaces gives ["7","st","12"], so stones are at index 0 and pounds at
		// index 2; "110.2" split on the dot gives ["110","2"].
		if(wtCreateDialogUnit.equalsIgnoreCase("ST")){
			wt = mWeightText.getText().toString().split(" ");
		}else{
			wt = mWeightText.getText().toString().split("\\.");
		}
		
		np1 = (NumberPicker) dialogView.findViewById(R.id.numberPicker1);
		// The picker title is a string resource picked per unit, together with that unit's
		// whole-number range: 22–700 for LB, 10–317 for KG and 5–49 for ST.
		String unit;
		if(wtCreateDialogUnit.equalsIgnoreCase("LB")){
			unit = getResources().getString(2131166016);
			np1.setMaxValue(700);
			np1.setMinValue(22);
		}else if(wtCreateDialogUnit.equalsIgnoreCase("KG")){
			unit = getResources().getString(2131166015);
			np1.setMaxValue(317);
			np1.setMinValue(10);
		}else{
			unit = getResources().getString(2131166304);
			np1.setMaxValue(49);
			np1.setMinValue(5);
		}
		
		// The value is set after the range so it falls inside the new bounds.
		np1.setValue(Integer.valueOf(wt[0]));
		np1.setWrapSelectorWheel(false);
		np1.setOnValueChangedListener(this);
		
		np2 = (NumberPicker) dialogView.findViewById(R.id.numberPicker2);
		// The second wheel holds pounds inside a stone (0–13) for ST, or the tenths digit (0–9)
		// for LB and KG.
		if(wtCreateDialogUnit.equalsIgnoreCase("ST")){
			np2.setMaxValue(13);
			np2.setValue(Integer.valueOf(wt[2]));
		}else{
			np2.setMaxValue(9);
			np2.setValue(Integer.valueOf(wt[1]));
		}
		np2.setMinValue(0);
		np2.setWrapSelectorWheel(false);
		np2.setOnValueChangedListener(this);
		
		AlertDialogStub.numberPickerDialog(getActivity(), unit, dialogView, getResources().getString(R.string.cancel_button_text), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
				// clearFocus makes the picker commit a value still being typed before getValue is
				// read.
				np1.clearFocus();
				np2.clearFocus();
            	if(wtCreateDialogUnit.equalsIgnoreCase("ST")){
            		// Rebuilds the stone text as "<stones> <stone unit> <pounds>", shrinks the
            		// unit word with getSpanableString, and derives pounds and kilograms from it.
            		String str = np1.getValue()+" "+getResources().getString(R.string.stone_unit)+" "+String.valueOf(np2.getValue());
            		mWeightText.setText(getSpanableString(str," "+getResources().getString(R.string.stone_unit)+" "));

            		weightLbs = PregnancyAppUtils.stonesToLbs(String.valueOf(np1.getValue()),np2.getValue());
            		weightSt = np1.getValue()+" "+getResources().getString(R.string.stone_unit)+" "+String.valueOf(np2.getValue());
            		weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
            	}else{
            		// For example wheels 110 and 2 give "110.2"; the typed unit becomes the source
            		// and the other two are converted from it.
            		mWeightText.setText(np1.getValue()+"."+String.valueOf(np2.getValue()));
            		if(wtCreateDialogUnit.equalsIgnoreCase("LB")){
            			weightLbs =np1.getValue()+"."+String.valueOf(np2.getValue());
            			weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
            			weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
            		}else{
            			weightKg = np1.getValue()+"."+String.valueOf(np2.getValue());
            			weightLbs = PregnancyAppUtils.kgToLbs(weightKg);
            			weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
            		}
            	}
            	// All three cached units now agree, so onCheckedChanged can switch the display
            	// without converting.
            	AlertDialogStub.dismiss();    
            }
        }, getResources().getString(R.string.done_button_text), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	// This listener only closes the picker; the wheel values are dropped and
            	// mWeightText stays as it was.
            	np1.clearFocus();
				np2.clearFocus();
            	AlertDialogStub.dismiss();
            }
        },false).show();
	}

	
	@Override
	public void onValueChange(NumberPicker arg0, int arg1, int arg2) {
		
	}
	
	/**
	 * Shrinks the first occurrence of rangeString inside str to 60% of its size. For "7 st 12"
	 * with " st " the span covers indices 1 to 5. If rangeString does not occur, indexOf gives -1
	 * and setSpan throws.
	 */
	public SpannableString getSpanableString(String str,String rangeString){
		
		SpannableString spanString = new SpannableString(str);
		spanString.setSpan(new RelativeSizeSpan(.6f), str.indexOf(rangeString), str.indexOf(rangeString)+rangeString.length(), 0);
		
		return spanString;
	}
	
	/*This will return the rect object of the view*/
	public Rect locateView(View v)
    {
		Rect loc=null;
        int[] location = new int[2];
        try
        {
        	if(v!=null){
        		v.getLocationOnScreen(location);
        		loc=new Rect();
        		loc.left = location[0];
        		loc.top = location[1];
        		loc.right = loc.left + v.getWidth();
        		loc.bottom = loc.top + v.getHeight();
        	}
        }
        catch (NullPointerException npe)
        {
            // location unavailable, null is returned
        }
        return loc;
    }

	/**
    * Called when an item in the info list is clicked.
    */
   public void onItemClick(AdapterView parent, View view, int position, long id) {
	   
       Info info = ((PregnancyActivity)getActivity()).lstInfo.get(position);
       String url = info.getFileName(); 
       mMainWebView=null;
       progressDialog=null;
       helpListView=null;
       lstInfo = null;
       ((PregnancyActivity)getActivity()).initHelpView(this);
   	   startWebView(url);
   }

	/**
	 * Turns "yyyy-MM-dd" into "dd-MMM-yyyy"; when parsing fails the current date is formatted,
	 * because myDate starts as new Date().
	 */
	public String datetoFormattedDate(String date){
		String newFormatdate="";
		SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
		Date myDate=new Date();
	    try {
	    	 myDate = fromUser.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    
	    SimpleDateFormat myFormatdate = new SimpleDateFormat("dd-MMM-yyyy");
	     newFormatdate = myFormatdate.format(myDate);

		return newFormatdate;
	}

	/**
	 * Switches the dialog to the chosen unit by showing the matching cached weight string, then
	 * saves the unit to the "Weight_Unit" preference and to the profile. An id that matches no
	 * button leaves the flags as they were, and with neither isLb nor isKg set the saved unit is
	 * "ST".
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		if(checkedId==R.id.radioKg){
				mWeightUnitText.setText(getResources().getString(R.string.kg_unit));
				mWeightText.setText(weightKg);
				isKg=true;
				isLb = false;
				isSt = false;
		}else if(checkedId==R.id.radioLbs){
				mWeightUnitText.setText(getResources().getString(R.string.pound_unit));
				mWeightText.setText(weightLbs);
				isKg=false;
				isLb = true;
				isSt = false;
		}
		else if(checkedId==R.id.radioSt){
													
				mWeightUnitText.setText(getResources().getString(R.string.pound_unit));
				mWeightText.setText(getSpanableString(weightSt,
						" "+getResources().getString(R.string.stone_unit)+" "));
				isKg=false;
				isLb = false;
				isSt = true;
		}
		if(isLb){
			wtCreateDialogUnit = "LB";
		}
		else if(isKg){
			wtCreateDialogUnit = "KG";
		}
		else{
			wtCreateDialogUnit = "ST";
		}
		// commit writes the preference synchronously, so the later getWeightUnit reads in save and
		// onResume see the new unit.
		mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtCreateDialogUnit).commit();
		new ProfileDao(getActivity()).updateProfileForUnits(wtCreateDialogUnit,"");
	}

	/**
	 * Loads the three lists for the window from minDateForWeight to maxDateForWeight of the due
	 * date, both as "yyyy-MM-dd", then redraws the charts. The bars are always redrawn; the line
	 * graph is rebuilt only when there are at least two points.
	 */
	public void getData() throws ParseException{
		
		Calendar minCal = PregnancyAppUtils.minDateForWeight(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"");
		Date minDate = minCal.getTime();
		Calendar maxCal = PregnancyAppUtils.maxDateForWeight(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"");
		Date maxDate = maxCal.getTime();
		
		SimpleDateFormat mCurrentFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		String startTime=mCurrentFormat.format(minDate);
		String endTime=mCurrentFormat.format(maxDate);

		weightDetails = mPregnancyDataManager.getAllWeights(startTime,endTime);
		gainArray = mPregnancyDataManager.getWeightGain(startTime,endTime);
		lineGraphArray = mPregnancyDataManager.getAllWeightForLineGraph(startTime,endTime);
		drawStaticBarGraph();
		if(lineGraphArray.size()>1){
			drawDynamicLineGraph();
		}
		
	}
	
	/**
	 * Fills the summary from startDate, currentDate, startWeight and currentWeight, so those must
	 * be set first. For example a start of 60.0 kg and a current of 65.5 kg give a change of 5.5
	 * and the up arrow.
	 */
	public void setTexts(){
		mStartWeightDateText.setText(datetoFormattedDate(startDate));
		mCurrentWeightDateText.setText(datetoFormattedDate(currentDate));
		
		changeWeight = currentWeight-startWeight;
		if(changeWeight>0){
    		mChangeWeightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_my_weight_arrowup, 0);
    	}else if(changeWeight<0){
    		mChangeWeightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_my_weight_arrowdown, 0);
    	}else{
    		mChangeWeightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    	}
		
		
		// Locale.UK symbols keep the decimal separator a dot, so 5.5 never shows as "5,5" on
		// devices that use a comma.
		DecimalFormat dff = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.UK));
		String startString = dff.format(startWeight);
		String currentString = dff.format(currentWeight);
		String changeString = dff.format(changeWeight);

		
		// Stored weights are kilograms: KG shows the formatted values and the other units convert
		// the raw doubles with the utility converters.
		if(isKg){
			mStartWeight.setText(startString);
			mCurrentWeight.setText(currentString);
			mChangeWeight.setText(changeString);
			mOverallWeight.setText(currentString+" "+getResources().getString(R.string.kg_unit));
		}else if(isSt){
			//display stones
			mStartWeight.setText(PregnancyAppUtils.kgToStones(String.valueOf(startWeight)));
			mCurrentWeight.setText(PregnancyAppUtils.kgToStones(String.valueOf(currentWeight)));
			mChangeWeight.setText(PregnancyAppUtils.kgToStones(String.valueOf(changeWeight)));
			mOverallWeight.setText(PregnancyAppUtils.kgToStones(String.valueOf(currentWeight))+" "+getResources().getString(R.string.pound_unit));

		}else{
			// Any case that is neither kg nor stones is shown in pounds and sets isLb to match.
			isLb = true;
			//display lbs
			mStartWeight.setText(PregnancyAppUtils.kgToLbs(String.valueOf(startWeight)));
			mCurrentWeight.setText(PregnancyAppUtils.kgToLbs(String.valueOf(currentWeight)));
			mChangeWeight.setText(PregnancyAppUtils.kgToLbs(String.valueOf(changeWeight)));
			mOverallWeight.setText(PregnancyAppUtils.kgToLbs(String.valueOf(currentWeight))+" "+getResources().getString(R.string.pound_unit));
		}

		
	}
	
	
	/**********************************************************************
	 * START CREATE VIEW
	 * *******************************************************************
	 */
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
	   // Inflates the screen and shows either the summary layout or the first-time layout. initUI
	   // runs first because it sets mAppPrefs, and the data manager is fetched before
	   // isAnyRecordInMyWeight, which uses both.
	   mMainView = inflater.inflate(R.layout.my_weight_screen, container, false);
       initUI();
       mPregnancyDataManager = PregnancyAppDataManager
       .getSingleInstance(getActivity());

       if(isAnyRecordInMyWeight()){
       	firstTimeMyWeight.setVisibility(View.GONE);
       	myWeightIsPresent.setVisibility(View.VISIBLE);
       }else{
       	mWeightHeadingText = (TextView)mMainView.findViewById(R.id.my_weight_heading);
		TextView placeHolderText = (TextView)mMainView.findViewById(R.id.tv_placeholder);
		placeHolderText.bringToFront();
		mWeightHeadingText.bringToFront();
       	myWeightIsPresent.setVisibility(View.GONE);
       	firstTimeMyWeight.setVisibility(View.VISIBLE);
		   // Any relation other than "Mother" (case-insensitive) shows the partner heading.
		   if(!mAppPrefs.getAppPrefs().getString("Relation with baby","").equalsIgnoreCase("Mother")){
			   mWeightHeadingText.setText(getResources().getString(R.string.my_partner_weight));
		   }
       }

       // The whole view tree is drawn with software rendering instead of a hardware layer.
       mMainView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      
       return mMainView;
   }

   
   /**********************************************************************
	 * START ON RESUME
	 * *******************************************************************
	 */
    @Override
	public void onResume() {
		// Refreshes everything on each resume; save also calls this method directly to redraw
		// after adding a weight.
		super.onResume();

		AnalyticsManager.setScreen("My Weight");
		mLastClickTime = 0 ;
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyDataManager);
		
		// A null unit only sets pound labels and clears isKg; isLb and isSt keep their earlier
		// values.
		if(wtUnit==null){
			isKg=false;
			mCurrentWeightUnitText.setText(getResources().getString(R.string.pound_unit));
			mStartWeightUnitText.setText(getResources().getString(R.string.pound_unit));
	    	mChangeWeightUnitText.setText(getResources().getString(R.string.pound_unit));
		}else if(wtUnit.equalsIgnoreCase("LB")){
			isLb = true;
			isKg=false;
			isSt = false;
			mCurrentWeightUnitText.setText(getResources().getString(R.string.pound_unit));
			mStartWeightUnitText.setText(getResources().getString(R.string.pound_unit));
	    	mChangeWeightUnitText.setText(getResources().getString(R.string.pound_unit));
		}else if(wtUnit.equalsIgnoreCase("KG")){
			isLb = false;
			isKg=true;
			isSt = false;
			mCurrentWeightUnitText.setText(getResources().getString(R.string.kg_unit));
			mStartWeightUnitText.setText(getResources().getString(R.string.kg_unit));
	    	mChangeWeightUnitText.setText(getResources().getString(R.string.kg_unit));
		}else{
			isLb = false;
			isKg=false;
			isSt = true;
			mCurrentWeightUnitText.setText(getResources().getString(R.string.pound_unit));
			mStartWeightUnitText.setText(getResources().getString(R.string.pound_unit));
	    	mChangeWeightUnitText.setText(getResources().getString(R.string.pound_unit));
		}
		
		try {
			// getData must run before the summary below because it sets weightDetails.
			getData();
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		// Two or more records: index 0 gives the current values and the last index the start
		// values.
		if(weightDetails.size()>1){
			currentDate = ((MyWeight)weightDetails.get(0)).getDateMonthText();
	    	currentWeight = ((MyWeight)weightDetails.get(0)).getWeightKgText();
	    	startDate = ((MyWeight)weightDetails.get(weightDetails.size()-1)).getDateMonthText();
	    	startWeight = ((MyWeight)weightDetails.get(weightDetails.size()-1)).getWeightKgText();

	    	setTexts();
		}else if(weightDetails.size()==1){
			startDate = ((MyWeight)weightDetails.get(0)).getDateMonthText();
			startWeight = ((MyWeight)weightDetails.get(0)).getWeightKgText();

			currentDate = startDate;
			currentWeight = startWeight;

			setTexts();
		}else{
			mStartWeight.setText("0.0");
			mStartWeightDateText.setText("");
			mCurrentWeight.setText("0.0");
			mCurrentWeightDateText.setText("");
			mChangeWeightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			mChangeWeight.setText("0.0");
			mOverallWeight.setText("");
		}
		
		
		// Rechecks the record count so the layout toggles after a save or a delete elsewhere.
		if(isAnyRecordInMyWeight()){
         	firstTimeMyWeight.setVisibility(View.GONE);
			myWeightIsPresent.setVisibility(View.VISIBLE);
         }else{
     		mWeightHeadingText = (TextView)mMainView.findViewById(R.id.my_weight_heading);
 			myWeightIsPresent.setVisibility(View.GONE);
 			firstTimeMyWeight.setVisibility(View.VISIBLE);
			 if(!mAppPrefs.getAppPrefs().getString("Relation with baby","").equalsIgnoreCase("Mother")){
				 mWeightHeadingText.setText(getResources().getString(R.string.my_partner_weight));
			 }
     	}
		checkFirstTimeDialog();
    }

	
    /**
     * Shows the intro popup only while the "Dailog weight screen" flag is false; the flag is
     * committed before the popup opens, so it appears once for as long as the preference is kept.
     */
    public void checkFirstTimeDialog() {
		
		if(!mAppPrefs.getAppPrefs().getBoolean("Dailog weight screen", false)){
			mAppPrefs.getAppPrefs().edit().putBoolean("Dailog weight screen", true).commit();
			displayeTopLeftPopup();
		}
		
	}
    
	/**
	 * Builds an undecorated, non-cancelable intro popup and places its top-left corner at the info
	 * button's screen position after the next layout pass.
	 */
	private void displayeTopLeftPopup() {
	
		
		final Dialog dialog = new Dialog (getActivity());
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.first_time_dialog_webwidget);	   
	    dialog.setCancelable(false);
	    
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		 mTopInfoBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {

				 // Removed straight away so the popup is positioned only once, even when later
				 // layout passes happen.
				 mTopInfoBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		        // place the dialog at the info button's screen position
		        int[] viewCoordinates = new int[2];
		        // Read inside the layout callback because screen coordinates are only valid once
		        // the button is laid out.
		        mTopInfoBtn.getLocationOnScreen(viewCoordinates);
		        
		        int x = viewCoordinates[0];
		        int y = viewCoordinates[1];
		       
				WindowManager.LayoutParams windowLayoutParams=dialog.getWindow().getAttributes();

					windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
					windowLayoutParams.y=y;
   				windowLayoutParams.x=x;

				dialog.getWindow().setAttributes(windowLayoutParams);
			}
		});
		
		final TextView msg = (TextView) dialog.findViewById(R.id.firstTime_tv);
		msg.setTypeface(tfLight);
		msg.setPaintFlags(msg.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

			final TextView msg1 = (TextView) dialog.findViewById(R.id.firstTime_imageTv);
		msg1.setTypeface(tfLight);
		msg1.setPaintFlags(msg1.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		final Button okbtn = (Button) dialog.findViewById(R.id.ok_tutorial_btn);
		okbtn.setTypeface(tfLight);
		okbtn.setPaintFlags(msg1.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		okbtn.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
						dialog.dismiss();
				}
		});
		
       dialog.show();
	}

	
	/*START INIT UI*/
   private void initUI()
   {
  	 
	   // Binds the screen's views and listeners; mAppPrefs, currentTime and tfLight are assigned
	   // here and read by the rest of the class.
	   mTopInfoBtn=(ImageView)mMainView.findViewById(R.id.info_top_left_img);
	   mTopInfoBtn.setOnClickListener(this);

	   topLayout=(RelativeLayout)mMainView.findViewById(R.id.widget_relative_layout);
	   weightRowLayout=(RelativeLayout)mMainView.findViewById(R.id.my_weight_see_all_weights_layout);

   	mAppPrefs=PregnancyAppSharedPrefs.getSingleInstance(getActivity());
   	
   	currentTime = System.currentTimeMillis()/1000+"";

  	 tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
  	 
  	 mHeadingText = (TextView)mMainView.findViewById(R.id.widget_heading_text);
  	 mHeadingText.setTypeface(tfLight);
  	 mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	 // Any relation other than "Mother" changes the heading to the partner wording.
	 if(!mAppPrefs.getAppPrefs().getString("Relation with baby","").equalsIgnoreCase("Mother")){
		 mHeadingText.setText(getResources().getString(R.string.my_partners_weight));
	 }
  	 
  	 mStartWeightText = (TextView)mMainView.findViewById(R.id.my_weight_start_weight_text);
  	 mStartWeightText.setTypeface(tfLight);
  	 mStartWeightText.setPaintFlags(mStartWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mStartWeight = (TextView)mMainView.findViewById(R.id.my_weight_start_weight);
  	 mStartWeight.setTypeface(tfLight,Typeface.BOLD);
  	 mStartWeight.setPaintFlags(mStartWeight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 // Start weight and its unit both lead to the add-weight fragment, pre-dated to the window
  	 // start.
  	 mStartWeight.setOnClickListener(this);
  	 
  	 mStartWeightUnitText = (TextView)mMainView.findViewById(R.id.my_weight_start_weight_unit_text);
  	 mStartWeightUnitText.setTypeface(tfLight,Typeface.BOLD);
  	 mStartWeightUnitText.setPaintFlags(mStartWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 mStartWeightUnitText.setOnClickListener(this);
  	 
  	 mStartWeightDateText = (TextView)mMainView.findViewById(R.id.my_weight_start_weight_date);
  	 mStartWeightDateText.setTypeface(tfLight);
  	 mStartWeightDateText.setPaintFlags(mStartWeightDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mCurrentWeight = (TextView)mMainView.findViewById(R.id.my_weight_current_weight);
  	 mCurrentWeight.setTypeface(tfLight,Typeface.BOLD);
  	 mCurrentWeight.setPaintFlags(mCurrentWeight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 // Current weight and its unit lead to the add-weight fragment without a date.
  	 mCurrentWeight.setOnClickListener(this);
  	 
  	 mCurrentWeightText = (TextView)mMainView.findViewById(R.id.my_weight_current_weight_text);
  	 mCurrentWeightText.setTypeface(tfLight);
  	 mCurrentWeightText.setPaintFlags(mCurrentWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mCurrentWeightUnitText = (TextView)mMainView.findViewById(R.id.my_weight_current_weight_unit_text);
  	 mCurrentWeightUnitText.setTypeface(tfLight,Typeface.BOLD);
  	 mCurrentWeightUnitText.setPaintFlags(mCurrentWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 mCurrentWeightUnitText.setOnClickListener(this);
  	 
  	 mCurrentWeightDateText = (TextView)mMainView.findViewById(R.id.my_weight_current_weight_date);
  	 mCurrentWeightDateText.setTypeface(tfLight);
  	 mCurrentWeightDateText.setPaintFlags(mCurrentWeightDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

  	 mChangeWeight = (TextView)mMainView.findViewById(R.id.my_weight_change_weight);
  	 mChangeWeight.setTypeface(tfLight,Typeface.BOLD);
  	 mChangeWeight.setPaintFlags(mChangeWeight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mChangeWeightText = (TextView)mMainView.findViewById(R.id.my_weight_change_weight_text);
  	 mChangeWeightText.setTypeface(tfLight);
  	 mChangeWeightText.setPaintFlags(mChangeWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mChangeWeightUnitText = (TextView)mMainView.findViewById(R.id.my_weight_change_weight_unit_text);
  	 mChangeWeightUnitText.setTypeface(tfLight,Typeface.BOLD);
  	 mChangeWeightUnitText.setPaintFlags(mChangeWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	
  	 mSeeAllWeightsText = (TextView)mMainView.findViewById(R.id.my_weight_see_all_weights_text);
  	 mSeeAllWeightsText.setTypeface(tfLight);
  	 mSeeAllWeightsText.setPaintFlags(mSeeAllWeightsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mSeeAllWeightsLayout= (RelativeLayout)mMainView.findViewById(R.id.my_weight_see_all_weights_layout);
  	 mSeeAllWeightsLayout.setOnClickListener(this);
  	 
  	 mOverallWeightText = (TextView)mMainView.findViewById(R.id.my_weight_overall_gain_text);
  	 mOverallWeightText.setTypeface(tfLight);
  	 mOverallWeightText.setPaintFlags(mOverallWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mOverallWeight = (TextView)mMainView.findViewById(R.id.my_weight_overall_weight);
  	 mOverallWeight.setTypeface(tfLight);
  	 mOverallWeight.setPaintFlags(mOverallWeight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	 mMonthlyWeightGain = (TextView)mMainView.findViewById(R.id.my_weight_monthly_gain_text);
  	 mMonthlyWeightGain.setTypeface(tfLight);
  	 mMonthlyWeightGain.setPaintFlags(mMonthlyWeightGain.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

  	 mLineGraph = (LinearLayout)mMainView.findViewById(R.id.my_weight_monthly_line_graph);
  	 // The nine bars in screen order; drawStaticBarGraph feeds them gainArray entries 0 to 8.
  	 progressBar1=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_1);
  	 progressBar2=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_2);
  	 progressBar3=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_3);
  	 progressBar4=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_4);
  	 progressBar5=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_5);
  	 progressBar6=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_6);
  	 progressBar7=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_7);
  	 progressBar8=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_8);
  	 progressBar9=(VerticalProgressBar)mMainView.findViewById(R.id.progress_bar_9);
  	 
  	 text1 = (TextView)mMainView.findViewById(R.id.m1_text);
  	 text1.setTypeface(tfLight,Typeface.BOLD);
  	 text1.setPaintFlags(text1.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text2 = (TextView)mMainView.findViewById(R.id.m2_text);
  	 text2.setTypeface(tfLight,Typeface.BOLD);
  	 text2.setPaintFlags(text2.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text3 = (TextView)mMainView.findViewById(R.id.m3_text);
  	 text3.setTypeface(tfLight,Typeface.BOLD);
  	 text3.setPaintFlags(text3.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text4 = (TextView)mMainView.findViewById(R.id.m4_text);
  	 text4.setTypeface(tfLight,Typeface.BOLD);
  	 text4.setPaintFlags(text4.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text5 = (TextView)mMainView.findViewById(R.id.m5_text);
  	 text5.setTypeface(tfLight,Typeface.BOLD);
  	 text5.setPaintFlags(text5.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text6 = (TextView)mMainView.findViewById(R.id.m6_text);
  	 text6.setTypeface(tfLight,Typeface.BOLD);
  	 text6.setPaintFlags(text6.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text7 = (TextView)mMainView.findViewById(R.id.m7_text);
  	 text7.setTypeface(tfLight,Typeface.BOLD);
  	 text7.setPaintFlags(text7.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text8 = (TextView)mMainView.findViewById(R.id.m8_text);
  	 text8.setTypeface(tfLight,Typeface.BOLD);
  	 text8.setPaintFlags(text8.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 text9 = (TextView)mMainView.findViewById(R.id.m9_text);
  	 text9.setTypeface(tfLight,Typeface.BOLD);
  	 text9.setPaintFlags(text9.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  	 
  	myWeightIsPresent=(RelativeLayout)mMainView.findViewById(R.id.my_weight_is_present);
  	firstTimeMyWeight=(RelativeLayout)mMainView.findViewById(R.id.my_weight_is_first_time_add_weight);
  	// The first-time layout as a whole acts as an add button, just like the floating button.
  	firstTimeMyWeight.setOnClickListener(this);
  	addFabButton = (FloatingActionButton)mMainView.findViewById(R.id.add_myWeight);
	addFabButton.setOnClickListener(this);
  	 
  	 
   }
   /***
    * Checks whether any weight is recorded within the pregnancy date range.
    */
   private boolean isAnyRecordInMyWeight() {
		String currentTime = System.currentTimeMillis()/1000+"";
    	Date mMinDate = PregnancyAppUtils.minDateForWeight(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"").getTime();
 		Date mMaxDate = PregnancyAppUtils.maxDateForWeight(mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"").getTime();
 	
 		DateFormat json=new SimpleDateFormat("yyyy-MM-dd"); 

 		String minDateStr=json.format(mMinDate);
 		String maxDateStr=json.format(mMaxDate);
 		return mPregnancyDataManager.getCountOfMyWeight(minDateStr,maxDateStr)>0 ;
	}
   
         /**
          * Listener for any button click
          */
          @Override
          public void onClick(View v) {
        	  
        	  // A click within CONST_LAST_CLICK_TIME of the last accepted one is dropped; only
        	  // accepted clicks move the timestamp.
        	  if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME ) {
      			mLastClickTime = SystemClock.elapsedRealtime();
        	  
        	  if (v == mSeeAllWeightsLayout) {
        		  seeAllWeights();
        	  }else if(v == mStartWeight || v == mStartWeightUnitText){
        		  
        		  // The date passed on is the first allowed weighing date, as "yyyy-MM-dd".
        		  String mMinDateText=mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"";
        		  Date startDate=PregnancyAppUtils.minDateForWeight(mMinDateText).getTime();
        		  SimpleDateFormat mCurrentFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        		  String initialDate=mCurrentFormat.format(startDate);
        		  startNewWeight(0,initialDate);


        	  }else if(v == mCurrentWeight || v == mCurrentWeightUnitText){
        		  startNewWeight(1,"");
				  // Leaving for the add-weight fragment from the current weight clears the
				  // activity's static isDbBackupNeeded flag.
				  LandingScreenPhoneActivity.isDbBackupNeeded = false;
        	  }
			  else if (v == addFabButton|| v == firstTimeMyWeight) {
				  // When a disclaimer is needed and has not been shown yet, the click shows it and
				  // does not navigate; later clicks go to the add-weight fragment.
				  if(mPregnancyDataManager.wheatherToShowDisclaimer("weight")) {
					  if(!mAppPrefs.getAppPrefs().getBoolean("is_disclaimer_shown", false)){
						  PregnancyAppUtils.displayDisclaimerDialog("My Weight",getActivity());
					  }
					  else{
						  startNewWeight(2,"");
					  }
				  }
				else{
					startNewWeight(2,"");
				  }
			  }else if (v == mTopInfoBtn) {
        		  // Tablets show help in a popup; phones open a separate info screen.
        		  if(LandingScreenPhoneActivity.isTablet(getActivity())){
        			  showHelpPopUp();
        		  }else {
        		  openInfoScreen("info_weight.html");
				  }
        	  }else if(v == mSaveBtn){
        		  save();
        	  }else if(v == mCancelBtn){
        		  // Setting the reference to null lets the next open build a new dialog through
        		  // initAddWeightDialog.
        		  addWeightDialog.dismiss();
        		  addWeightDialog = null;
        	  }else if(v == mDateLayout){
        		  // Passes the current date text, so the picker opens on the date already shown.
        		  displayDatePicker(mDateText.getText().toString());
        	  }else if(v == mWeightLayout){
        		  displayNumberPicker();
        	  }
        	  }
          }
          
          
          /**
           * Opens the add-weight fragment with the given arguments: on phones it replaces the
           * default container, on tablets R.id.fragment_3. A Joda IllegalInstantException is only
           * printed, and then no navigation happens.
           */
          public void startAddNewWeightFragment(Bundle bundle){
          	  
          	AddMyWeightScreenFragment addNewWeightFragment;
			try {
				addNewWeightFragment = new AddMyWeightScreenFragment();
				if(!LandingScreenPhoneActivity.isTablet(getActivity())){
				replaceFragment(getFragmentManager(),addNewWeightFragment, bundle);
				}else{
					replaceFragment(getFragmentManager(),addNewWeightFragment, R.id.fragment_3, bundle, null);
				}
			} catch (IllegalInstantException e) {
				e.printStackTrace();
			}
          	
          	
          	
          }

		/**
		 * Asks the activity to show its help popup, then takes the activity's webview and spinner
		 * and loads the weight help page into it.
		 */
		private void showHelpPopUp(){
			((PregnancyActivity)getActivity()).showHelpPopUp(mPregnancyDataManager,topLayout,mTopInfoBtn,this);
			mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
			progressDialog =((PregnancyActivity)getActivity()).progressDialog;
			startWebView("info_weight.html");
		}

		
		
	   
		   
	/**
	 * start webview and manage view visibility's 
	 * @param filename
	 */
	private void startWebView(String filename)
	{
		// The path is the device-locale folder plus the file name, so each language reads its own
		// copy.
		String file = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + filename;
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {   
			@Override
			public void onPageFinished(WebView view, final String url) {
				// Page callbacks can arrive after the fragment is detached; with no activity there
				// is no spinner to update.
				if(getActivity()==null){
					return;
				}
				((PregnancyActivity)getActivity()).progressDialog.clearAnimation();
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.GONE);	
				
				}   
			@Override
			public void onPageStarted(WebView view, final String url, Bitmap favicon) {
				if(getActivity()==null){
					return;
				}
				((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
				} 
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links open inside the same webview, and returning true stops another app from
				// handling them.
				view.loadUrl(url);
				return true;
			}
		});
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(file);
	}

	  /**
	   * Stores the dialog weight, converted to kg, under strDate. It does nothing while the unit
	   * is null, and the dialog then stays open. The text must match the current unit's shape, for
	   * example "110.2" or "7 st 12".
	   */
	  void save(){
		  
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyDataManager);
		if(wtUnit!=null){
			AnalyticsManager.sendEvent("My Weight", "Added Weight");
			
			if(wtUnit.equalsIgnoreCase("LB")){
    			// Pounds are converted to kg without rounding so the stored value keeps full
    			// precision.
    			mPregnancyDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mWeightText.getText().toString())),strDate);
    		}else if(wtUnit.equalsIgnoreCase("KG")){
    			mPregnancyDataManager.addWeight(Double.valueOf(mWeightText.getText().toString()),strDate);
    		}else{
    			// Splitting "7 st 12" on spaces puts stones at index 0 and pounds at index 2.
    			String[] wt = mWeightText.getText().toString().split(" ");
             	String pound = PregnancyAppUtils.stonesToLbs(wt[0], Integer.parseInt(wt[2]));
             	mPregnancyDataManager.addWeight(Double.valueOf(PregnancyAppUtils.lbsToKg(pound)),strDate); 
    		}
			
			addWeightDialog.dismiss();
			addWeightDialog = null;
			
			// Reloads records, summary and charts so the new weighing shows at once.
			onResume();
		}

	  }
	 
  /**
   * Picks the dialog's starting date and weight. Sources 1 and 2 leave the date empty, which means
   * today; source 0 starts on the first allowed date. The "0.0" placeholder becomes an empty
   * weight, and other source values keep the previous date and weight.
   */
  void setDialogOptions(int sourceScreen){
    	if(sourceScreen==2){
    		date = "";
    		if(mCurrentWeight.getText().toString().equals("0.0")){
    			weight = "";
    		}else{
    			weight = mCurrentWeight.getText().toString();
    		}
    	}else if(sourceScreen==1){
    		date = "";
    		if(mCurrentWeight.getText().toString().equals("0.0")){
    			weight = "";
    		}else{
    			weight = mCurrentWeight.getText().toString();
    		}
    	}else if(sourceScreen==0){
			String mMinDateText=mAppPrefs.getAppPrefs().getString("DueDate", currentTime)+"";
			Date startDate=PregnancyAppUtils.minDateForWeight(mMinDateText).getTime();
			SimpleDateFormat mCurrentFormat = new SimpleDateFormat("yyyy-MM-dd");
			date = mCurrentFormat.format(startDate);
    		if(mCurrentWeight.getText().toString().equals("0.0")){
    			weight = "";
    		}else{
				weight = mCurrentWeight.getText().toString();
    		}
    	}
    }
    
    
   /**
    * Sets the dialog's date text, selectedDate and strDate from date, parsed as "yyyy-MM-dd", or
    * from today when date is empty.
    */
   void setDialogDate(){
    	// Setting date
		if(date.length()>0){
			SimpleDateFormat dueDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    	Date dueDate = null;
			try {
				dueDate = dueDateFormat.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
	    	Calendar cal = Calendar.getInstance();
	    	cal.setTime(dueDate);
			selectedDate = new DateTime(cal.getTime());
			int absoluteWeek = PregnancyAppUtils.pastWeeksFromSelectedDate(mAppPrefs.getAppPrefs().getString("DueDate", currentCreateDialogTime)+"", selectedDate);
			// displayDatePicker later parses this text with "EE, dd MMM yyyy", so both patterns
			// must keep giving the same leading shape.
			mDateText.setText(PregnancyAppUtils.ConstructDate(cal.get(Calendar.DATE), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), "EEE, dd MMM yyyy")+" - " + "wk "+(absoluteWeek+weekIncrement));
			String month = "";
			if(String.valueOf(cal.get(Calendar.MONTH)+1).length()==1){
				month = "0"+(cal.get(Calendar.MONTH)+1);
			}else{
				month = (cal.get(Calendar.MONTH)+1)+"";
			}
			
			// This local date hides the field of the same name; it is just the two-digit day, for
			// example 5 becomes "05".
			String date = "";
			if(String.valueOf(cal.get(Calendar.DATE)).length()==1){
				date = "0"+cal.get(Calendar.DATE);
			}else{
				date = cal.get(Calendar.DATE)+"";
			}
			// strDate is built the same way as in the date picker callback, so save gets
			// "yyyy-MM-dd" from either path.
			strDate = cal.get(Calendar.YEAR) + "-" + month + "-" + date;
		}else{
			// With no preset date, today is used for the label, the week number and strDate.
			Calendar now = Calendar.getInstance();
	    	
			selectedDate = new DateTime(now.getTime());
			int absoluteWeek = PregnancyAppUtils.pastWeeksFromSelectedDate(mAppPrefs.getAppPrefs().getString("DueDate", currentCreateDialogTime)+"", selectedDate);
			mDateText.setText(PregnancyAppUtils.ConstructDate(now.get(Calendar.DATE), now.get(Calendar.MONTH), now.get(Calendar.YEAR), "EEE, dd MMM yyyy")+" - " + "wk "+(absoluteWeek+weekIncrement));
			String month = "";
			if(String.valueOf(now.get(Calendar.MONTH)+1).length()==1){
				month = "0"+(now.get(Calendar.MONTH)+1);
			}else{
				month = (now.get(Calendar.MONTH)+1)+"";
			}
			
			String date = "";
			if(String.valueOf(now.get(Calendar.DATE)).length()==1){
				date = "0"+now.get(Calendar.DATE);
			}else{
				date = now.get(Calendar.DATE)+"";
			}
			strDate = now.get(Calendar.YEAR) + "-" + month + "-" + date;
		}
    }
    
    
    /**
     * Shows the starting weight in the dialog and fills all three cached units from it; an empty
     * weight shows the unit's default instead.
     */
    void setDialogWeight(){
    	if(weight.length()>0){ //check for the current weight unit
    		// conversion according to weight unit
			if (wtCreateDialogUnit.equalsIgnoreCase("ST")) {
				mWeightText.setText(getSpanableString(weight," "+getResources().getString(R.string.stone_unit)+" "));
				// Splitting on the spaced unit word turns "7 st 12" into ["7","12"], so pounds are
				// at index 1 here.
				String[] wt = weight.split(" "+getResources().getString(R.string.stone_unit)+" ");
				weightLbs = PregnancyAppUtils.stonesToLbs(wt[0],Integer.parseInt(wt[1]));
				weightSt = weight;
				weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
			} else {
				mWeightText.setText(weight);
				if (wtCreateDialogUnit.equalsIgnoreCase("LB")) {
					weightLbs = weight;
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
					weightKg = PregnancyAppUtils.lbsToKg(weightLbs);
				} else {
					weightKg = weight;
					weightLbs = PregnancyAppUtils.kgToLbs(weightKg);
					weightSt = PregnancyAppUtils.lbsToStones(weightLbs);
				}
			}
			        		
    	}else{
    		// These defaults match the values set in initAddWeightDialog.
    		if(wtCreateDialogUnit.equalsIgnoreCase("LB")){
        		mWeightText.setText("110.2");
        	}else if(wtCreateDialogUnit.equalsIgnoreCase("KG")){
        		mWeightText.setText("50.0");
        	}else{
        		mWeightText.setText(getSpanableString("7 "+getResources().getString(R.string.stone_unit)+" 12",
				" "+getResources().getString(R.string.stone_unit)+" "));
        	}
    	}

    }


    /**
     * Writes the first bar's label. A gain of exactly 0.0 shows the placeholder "M1"; otherwise
     * the kg gain is shown to one decimal, or converted to pounds or stones. Needs wtUnit to be
     * non-null, which drawStaticBarGraph checks first.
     */
    void setM1Data(DecimalFormat dff){
    	if((Double)gainArray.get(0) == 0.0){
	    	text1.setText("M1");
    	}else{
			String str1 = dff.format(gainArray.get(0));
			if(!isKg){
	    		if(wtUnit.equalsIgnoreCase("ST")){
	    			// Stone text is split on spaces; a negative value shows only its first token,
	    			// otherwise stones and pounds are joined with a dot, so "1 st 3" shows "1.3".
	    			String st = PregnancyAppUtils.kgToStones(str1);
	    			String[] s = st.split(" ");
	    			if(st.contains("-")){
		    			text1.setText(s[0]);
	    			}else{
		    			text1.setText(s[0]+"."+s[2]);
	    			}
	    		}else{
	    			String lbs = PregnancyAppUtils.kgToLbs(str1);
	    			text1.setText(lbs);
	    		}
	    	}else{
	    		text1.setText(str1);
	    	}
    	}
		
  	
    }
    
    
/**
 * Same rule as setM1Data for gainArray index 1, with "M2" as the placeholder.
 */
void setM2Data(DecimalFormat dff){
    	if((Double)gainArray.get(1) == 0.0){
    		text2.setText("M2");
    	}else{
    		String str2 = dff.format(gainArray.get(1));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str2);
	    			String[] s = st.split(" ");
	    			if(st.contains("-")){
		    			text2.setText(s[0]);
	    			}else{
		    			text2.setText(s[0]+"."+s[2]);
	    			}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str2);
					text2.setText(lbs);
				}
			}else{
				text2.setText(str2);
			}
    	}
    }
    
   /**
    * Same rule as setM1Data for gainArray index 2, with "M3" as the placeholder.
    */
   void setM3Data(DecimalFormat dff){
    	if((Double)gainArray.get(2) == 0.0){
    		text3.setText("M3");
    	}else{
    		String str3 = dff.format(gainArray.get(2));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str3);
	    			String[] s = st.split(" ");
	    			if(st.contains("-")){
		    			text3.setText(s[0]);
	    			}else{
		    			text3.setText(s[0]+"."+s[2]);
	    			}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str3);
					text3.setText(lbs);
				}
			}else{
				text3.setText(str3);
			}
    	}
    }
   
   /**
    * Same rule as setM1Data for gainArray index 3, with "M4" as the placeholder.
    */
   void setM4Data(DecimalFormat dff){
   	if((Double)gainArray.get(3) == 0.0){
   		text4.setText("M4");
   	}else{
   		String str4 = dff.format(gainArray.get(3));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str4);
	    			String[] s = st.split(" ");
	    			if(st.contains("-")){
		    			text4.setText(s[0]);
	    			}else{
		    			text4.setText(s[0]+"."+s[2]);
	    			}
				}else{
			   		String lbs = PregnancyAppUtils.kgToLbs(str4);
			   		text4.setText(lbs);
				}
		   	}else{
		   		text4.setText(str4);
		   	}
   	}
   }
   
  /**
   * Same rule as setM1Data for gainArray index 4, with "M5" as the placeholder.
   */
  void  setM5Data(DecimalFormat dff){
    	if((Double)gainArray.get(4) == 0.0){
    		text5.setText("M5");
    	}else{
    		String str5 = dff.format(gainArray.get(4));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str5);
		    		String[] s = st.split(" ");
		    		if(st.contains("-")){
		    			text5.setText(s[0]);
		    		}else{
		    			text5.setText(s[0]+"."+s[2]);
		    		}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str5);
					text5.setText(lbs);
				}
			}else{
				text5.setText(str5);
			}
    	}
    }
   
   /**
    * Same rule as setM1Data for gainArray index 5, with "M6" as the placeholder.
    */
   void setM6Data(DecimalFormat dff){
    	if((Double)gainArray.get(5) == 0.0){
    		text6.setText("M6");
    	}else{
    		String str6 = dff.format(gainArray.get(5));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str6);
		    		String[] s = st.split(" ");
		    		if(st.contains("-")){
		    			text6.setText(s[0]);
		    		}else{
		    			text6.setText(s[0]+"."+s[2]);
		    		}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str6);
					text6.setText(lbs);
				}
			}else{
				text6.setText(str6);
			}
    	}
    }
   
   /**
    * Same rule as setM1Data for gainArray index 6, with "M7" as the placeholder.
    */
   void setM7Data(DecimalFormat dff){
    	if((Double)gainArray.get(6) == 0.0){
    		text7.setText("M7");
    	}else{
    		String str7 = dff.format(gainArray.get(6));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str7);
		    		String[] s = st.split(" ");
		    		if(st.contains("-")){
		    			text7.setText(s[0]);
		    		}else{
		    			text7.setText(s[0]+"."+s[2]);
		    		}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str7);
					text7.setText(lbs);
				}
			}else{
				text7.setText(str7);
			}
    	}
    }
   
   /**
    * Same rule as setM1Data for gainArray index 7, with "M8" as the placeholder.
    */
   void setM8Data(DecimalFormat dff){
    	if((Double)gainArray.get(7) == 0.0){
    		text8.setText("M8");
    	}else{
    		String str8 = dff.format(gainArray.get(7));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str8);
		    		String[] s = st.split(" ");
		    		if(st.contains("-")){
		    			text8.setText(s[0]);
		    		}else{
		    			text8.setText(s[0]+"."+s[2]);
		    		}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str8);
					text8.setText(lbs);
				}
			}else{
				text8.setText(str8);
			}
    	}
    }
   
   /**
    * Same rule as setM1Data for the ninth and last entry, index 8, with "M9" as the placeholder.
    */
   void setM9Data(DecimalFormat dff){
    	if((Double)gainArray.get(8) == 0.0){
    		text9.setText("M9");
    	}else{
    		String str9 = dff.format(gainArray.get(8));
			if(!isKg){
				if(wtUnit.equalsIgnoreCase("ST")){
					String st = PregnancyAppUtils.kgToStones(str9);
		    		String[] s = st.split(" ");
		    		if(st.contains("-")){
		    			text9.setText(s[0]);
		    		}else{
		    			text9.setText(s[0]+"."+s[2]);
		    		}
				}else{
					String lbs = PregnancyAppUtils.kgToLbs(str9);
					text9.setText(lbs);
				}
			}else{
				text9.setText(str9);
			}
    	}
    }
    
    /**
     * Draws the nine gain bars on a shared scale and then writes their labels. Gains are
     * multiplied by 10 to become whole progress values. gainArray needs at least nine entries, and
     * Collections.max throws on an empty list.
     */
    public void drawStaticBarGraph(){
    	
    	double value = 10.0;
    	Double maxValue = (Double)Collections.max(gainArray);
    	// When the largest gain is 0.0 the scale falls back to 10, so yMax is 100 and every bar is
    	// empty.
    	if(maxValue == 0.0){
    		maxValue = 10.0;
    	}
    	Double next = maxValue;
    	
    	// For example a largest gain of 2.35 gives yMax 23, and a gain of 1.2 then gives progress
    	// 12; intValue cuts off the rest, it does not round.
    	int yMax = Double.valueOf(next*value).intValue();
    	progressBar1.setMax(yMax);
    	progressBar2.setMax(yMax);
    	progressBar3.setMax(yMax);
    	progressBar4.setMax(yMax);
    	progressBar5.setMax(yMax);
    	progressBar6.setMax(yMax);
    	progressBar7.setMax(yMax);
    	progressBar8.setMax(yMax);
    	progressBar9.setMax(yMax);
    	
    	ArrayList<Integer> pBarArray = new ArrayList<Integer>(9);
    	
    	for(int i = 0;i<9;i++){
    		pBarArray.add(i, Double.valueOf((Double)gainArray.get(i)*value).intValue());
    	}
    	
    	progressBar1.setProgress(pBarArray.get(0));
    	progressBar2.setProgress(pBarArray.get(1));
    	progressBar3.setProgress(pBarArray.get(2));
    	progressBar4.setProgress(pBarArray.get(3));
    	progressBar5.setProgress(pBarArray.get(4));
    	progressBar6.setProgress(pBarArray.get(5));
    	progressBar7.setProgress(pBarArray.get(6));
    	progressBar8.setProgress(pBarArray.get(7));
    	progressBar9.setProgress(pBarArray.get(8));
    	
    	
    	
    	// The unit is read again here because the bar labels depend on it and setM*Data needs it
    	// to be non-null.
    	wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyDataManager);
		
    	if(wtUnit!=null){
    		DecimalFormat dff = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.UK));
    		setM1Data(dff);
    		setM2Data(dff);
    		setM3Data(dff);
    		setM4Data(dff);
    		setM5Data(dff);
    		setM6Data(dff);
    		setM7Data(dff);
    		setM8Data(dff);
    		setM9Data(dff);
    	}
    	
    	
    	
    }
    
    /**
     * Rebuilds the line graph from lineGraphArray, using each point's change text as x and its kg
     * weight as y. The old graph is removed first, so repeated resumes do not stack graphs.
     */
    public void drawDynamicLineGraph(){
    	
    	mLineGraph.removeAllViews();
    	
    	GraphViewSeriesStyle seriesStyle = new GraphViewSeriesStyle(Color.parseColor("#5DCBDA"),5,0f);
    	
    	ArrayList weightArray = new ArrayList();
    	
    	GraphViewData[] gData = new GraphViewData[lineGraphArray.size()];
    	
    	for(int i=0;i<lineGraphArray.size();i++){
    		weightArray.add(((MyWeight)lineGraphArray.get(i)).getWeightKgText());
    		gData[i] =new GraphViewData(((MyWeight)lineGraphArray.get(i)).getChangeText(),((MyWeight)lineGraphArray.get(i)).getWeightKgText());
    	}
    	
    	double minValue = 0;
    	// Dropping the lower bound by 0.1 keeps the lightest point a little above the bottom edge.
    	Double minV = (Double)Collections.min(weightArray)-0.1;
    	Double maxV = (Double)Collections.max(weightArray);
    	
    	if(minV != maxV){
    		minValue = minV;
    	}else{
    		// This branch starts the axis at 0 and adds 10 above the maximum, so a flat series is
    		// drawn with visible headroom.
    		minValue = 0;
    		maxV = maxV+10;
    	}
    	
    	GraphViewSeries exampleSeries = new GraphViewSeries("", seriesStyle, gData);
    	
    	GraphView graphView = new LineGraphView(getActivity(), "");
    	graphView.addSeries(exampleSeries); // data
    	
    	// Transparent grid lines and horizontal labels leave only the line visible.
    	graphView.getGraphViewStyle().setGridXColor(Color.TRANSPARENT); graphView.getGraphViewStyle().setGridYColor(Color.TRANSPARENT);
    	graphView.getGraphViewStyle().setNumVerticalLabels(1);
    	graphView.getGraphViewStyle().setNumHorizontalLabels(294);
    	graphView.setManualYAxisBounds(maxV, minValue);
    	graphView.getGraphViewStyle().setHorizontalLabelsColor(Color.TRANSPARENT);
    	graphView.setBackgroundColor(Color.parseColor("#70FFFFFF"));
    	// The graph's first child view is removed before the graph is added to the layout.
    	graphView.removeViewAt(0);
    	
    	mLineGraph.addView(graphView);
    	
    	System.out.println("Number of view in Graph View - "+graphView.getChildCount());
    	
    }

	/**
	 * Packs the date, the current weight text (with "0.0" sent as empty, and the pound unit word
	 * added for stones) and a first-time flag into a bundle, then opens the add-weight fragment.
	 */
	void startNewWeight(int callingId,String date) {
		Bundle bd = new Bundle();
		bd.putString("Date", date);
		if(mCurrentWeight.getText().toString().equals("0.0")){
			bd.putString("Weight","");
		}else{
			if("ST".equalsIgnoreCase(wtUnit)){
				bd.putString("Weight",mCurrentWeight.getText().toString()+" "+getResources().getString(R.string.pound_unit));
			}else {
				bd.putString("Weight",mCurrentWeight.getText().toString());
			}
		}
		// isFirstTime is true only when no weighing is dated inside the due-date window.
		if(!isAnyRecordInMyWeight()){
			bd.putBoolean("isFirstTime", true);
		}else{
			bd.putBoolean("isFirstTime", false);
		}
		startAddNewWeightFragment(bd);
	}
	
	/**
	 * Opens the list of all weighings: on phones it replaces this fragment's own container, found
	 * with getId(), and on tablets R.id.fragment_3.
	 */
	void seeAllWeights(){

		SeeAllWeighings seeAllWeighings = new SeeAllWeighings();
		if(!LandingScreenPhoneActivity.isTablet(getActivity())){
			replaceFragment(getFragmentManager(), seeAllWeighings, getId(), null, null);
		}else{
			replaceFragment(getFragmentManager(), seeAllWeighings, R.id.fragment_3, null, null);
		}
		
	}
	
	
	
}
