/*
 * Lets the user record one weight entry with a date and passes it to the data manager in
 * kilograms. onCreate reads the unit and week preferences in initUI, then manageDateAndWeight
 * fills the date and weight labels from intent extras, or from today and a unit-based default. The
 * date row opens a date picker whose choice arrives in onDateSet. The weight row opens a two-wheel
 * number picker whose OK listener writes back into mWeightText. The toggle converts the shown
 * value between units and stores the choice. Save reads the shared state: the yyyy-MM-dd string in
 * strDate and the text of mWeightText.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;

import org.joda.time.DateTime;

public class AddNewWeightScreen extends PregnancyActivity implements OnClickListener, OnCheckedChangeListener,
		PregnancyAppConstants, NumberPicker.OnValueChangeListener, OnDateSetListener
{

	private PregnancyAppDataManager mPregnancyAppDataManager;
	private TextView mHeadingText;
	private TextView mDateText;
	TextView mWeightText;
	private Button mSaveBtn;
	private Button mCancelBtn;
	private ToggleButton mUnitSwitch;
	/**
	 * date and weight come from the "Date" and "Weight" intent extras, and wtUnit is "LB" or "KG"
	 * once initUI has run.
	 */
	private String date, weight, wtUnit;
	private RelativeLayout mDateLayout;
	private RelativeLayout mWeightLayout;
	/**
	 * Holds the elapsedRealtime of the last accepted click; onResume sets it back to 0.
	 */
	private long mLastClickTime = 0;
	/**
	 * Static, so every instance of this screen shares it; true means pounds.
	 */
	private static boolean wtFlag = true;
	private PregnancyAppSharedPrefs mAppPrefs;
	private TextView mWeightUnitText;
	/**
	 * The pickers and mWeightText are package-visible so the confirm and cancel listeners can
	 * reach them.
	 */
	NumberPicker wholePicker;
	NumberPicker decimalPicker;
	/**
	 * Holds the date that is saved, always as yyyy-MM-dd with a zero-padded month and day, e.g.
	 * "2015-03-07".
	 */
	private String strDate;
	/**
	 * Set to 1 when the "Show week" preference is "Current", else 0, and added to every computed
	 * week number.
	 */
	private int weekIncrement;
	/**
	 * Seconds since the epoch, as text; used as the fallback when the "DueDate" preference is
	 * absent.
	 */
	private String currentTime;
	public static final String DATEPICKER_TAG = "datepicker";
	private DateTime selectedDate;
	
	/**
	 * Wheel changes are not handled here; ConfirmWeightListener reads the wheel values when OK is
	 * pressed.
	 */
	@Override
	public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal)
	{
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addnewweight_screen);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);

		// initUI must run before manageDateAndWeight, which reads the wtUnit, weekIncrement and
		// currentTime values and the views that initUI sets.
		initDB();
		initUI();
		manageDateAndWeight();
	}

	void manageDateAndWeight()
	{
		Intent intent = getIntent();
		if (intent.getExtras() != null)
		{

			date = intent.getExtras().getString("Date");
			weight = intent.getExtras().getString("Weight");
		}

		// With a "Date" extra such as "2015-03-07", the date is parsed, moved to 01:00, shown with
		// its pregnancy week, and rebuilt into strDate.
		if (date.length() > 0)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date parsedDate = null;
			try
			{
				parsedDate = simpleDateFormat.parse(date);
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.setTime(parsedDate);
			// Moves the parsed midnight to 01:00, the same hour onDateSet sets.
			c.add(Calendar.HOUR, 1);
			selectedDate = new DateTime(c.getTime());
			// Takes the week from the stored due date (or currentTime when none is stored) and the
			// selected date, then adds weekIncrement.
			int weekNumber = PregnancyAppUtils.pastWeeksFromSelectedDate(""
					+ mAppPrefs.getAppPrefs().getString("DueDate", currentTime), selectedDate);
			weekNumber = weekNumber + weekIncrement;

			mDateText.setText(PregnancyAppUtils.ConstructDate(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR),
								"EEE, dd MMM yyyy")
								+ " - wk " + weekNumber);
			// Calendar months are zero-based, so 1 is added, and one-digit values get a leading
			// zero, e.g. March gives 2 + 1 = 3, which becomes "03".
			int month = c.get(Calendar.MONTH) + 1;
			String strMonth = "";
			if (String.valueOf(month).length() == 1)
			{
				strMonth = "0" + month;
			}
			else
			{
				strMonth = "" + month;
			}
			int day = c.get(Calendar.DAY_OF_MONTH);
			String strDay = "";
			if (String.valueOf(day).length() == 1)
			{
				strDay = "0" + day;
			}
			else
			{
				strDay = "" + day;
			}
			strDate = c.get(Calendar.YEAR) + "-" + strMonth + "-" + strDay;
		}
		else
		{
			// Without a "Date" extra, the current moment is used as-is, with no one-hour shift,
			// for the label and strDate.
			Calendar c = Calendar.getInstance();
			selectedDate = new DateTime(c.getTime());
			int weekNumber = PregnancyAppUtils.pastWeeksFromSelectedDate(""
					+ mAppPrefs.getAppPrefs().getString("DueDate", currentTime), selectedDate);
			weekNumber = weekNumber + weekIncrement;
			mDateText.setText(PregnancyAppUtils.ConstructDate(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR),
								"EEE, dd MMM yyyy")
								+ " - wk " + weekNumber);
			int month = c.get(Calendar.MONTH) + 1;
			String strMonth = "";
			if (String.valueOf(month).length() == 1)
			{
				strMonth = "0" + month;
			}
			else
			{
				strMonth = "" + month;
			}
			int day = c.get(Calendar.DAY_OF_MONTH);
			String strDay = "";
			if (String.valueOf(day).length() == 1)
			{
				strDay = "0" + day;
			}
			else
			{
				strDay = "" + day;
			}
			strDate = c.get(Calendar.YEAR) + "-" + strMonth + "-" + strDay;
		}
		if (weight.length() > 0)
		{
			mWeightText.setText(weight);
		}
		else
		{
			// wtUnit is only ever "LB" or "KG" here, so the default follows the shown unit
			// whenever weight is empty.
			if (wtUnit.equalsIgnoreCase("LB"))
			{
				mWeightText.setText("110.2");
			}
			else
			{
				mWeightText.setText("50.0");
			}
		}

	}

	private void initDB()
	{
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
	}

	private void initUI()
	{
		// Both currentTime and weekIncrement are set before the views are bound because the date
		// code reads them later.
		currentTime=System.currentTimeMillis()/1000+"";
		if (mAppPrefs.getAppPrefs().getString("Show week", "").equals("Current"))
		{
			weekIncrement = 1;
		}
		else
		{
			weekIncrement = 0;
		}
		// Each label and button below gets the light typeface plus subpixel text rendering.
		Typeface tf = PregnancyConfiguration.getHelviticaLight(this);

		mHeadingText = (TextView) findViewById(R.id.add_new_item_heading);
		mHeadingText.setTypeface(tf);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mDateText = (TextView) findViewById(R.id.addnewweight_screen_date);
		mDateText.setTypeface(tf);
		mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightText = (TextView) findViewById(R.id.addnewweight_screen_weight);
		mWeightText.setTypeface(tf);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mWeightUnitText = (TextView) findViewById(R.id.addnewweight_screen_weightUnit);
		mWeightUnitText.setTypeface(tf);
		mWeightUnitText.setPaintFlags(mWeightUnitText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button) findViewById(R.id.mybp_addnewbp_btn_save);
		mSaveBtn.setTypeface(tf);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mCancelBtn = (Button) findViewById(R.id.mybp_addnewbp_btn_cancel);
		mCancelBtn.setTypeface(tf);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);

		mDateLayout = (RelativeLayout) findViewById(R.id.addnewweight_screen_layoutdate);
		mDateLayout.setOnClickListener(this);

		mWeightLayout = (RelativeLayout) findViewById(R.id.addnewweight_screen_layoutweight);
		mWeightLayout.setOnClickListener(this);

		mUnitSwitch = (ToggleButton) findViewById(R.id.addnewweight_screen_weightunit);
		mUnitSwitch.setOnCheckedChangeListener(this);

		// A missing stored unit means pounds with a default weight. Any stored value other than
		// "LB" (case-insensitive) selects kilograms. The switch is checked for pounds and
		// unchecked for kilograms.
		wtUnit = mAppPrefs.getAppPrefs().getString("Weight_Unit", null);
		if (wtUnit == null)
		{
			wtUnit = "LB";
			// The listener is already attached, so if this changes the switch state,
			// onCheckedChanged runs, converting the shown weight and writing the unit back to
			// preferences and the profile.
			mUnitSwitch.setChecked((wtFlag = true));
			mUnitSwitch.setBackgroundResource(R.drawable.toggleswitch_off);
			mWeightText.setText("110.2");
			mWeightUnitText.setText(getResources().getString(R.string.POUNDS));
		}
		else
		{
			if (wtUnit.equalsIgnoreCase("LB"))
			{
				mUnitSwitch.setChecked((wtFlag = true));
				mUnitSwitch.setBackgroundResource(R.drawable.toggleswitch_off);
				mWeightUnitText.setText(getResources().getString(R.string.POUNDS));

			}
			else
			{
				mUnitSwitch.setChecked((wtFlag = false));
				mUnitSwitch.setBackgroundResource(R.drawable.toggleswitch_on);
				mWeightUnitText.setText(getResources().getString(R.string.KILO));

			}
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Checked means pounds, so the shown text is converted from kilograms to pounds. Unchecked
		// converts it from pounds to kilograms.
		if (isChecked)
		{
			mUnitSwitch.setBackgroundResource(R.drawable.toggleswitch_off);
			wtFlag = true;
			mWeightText.setText(PregnancyAppUtils.kgToLbs(mWeightText.getText().toString()));
			mWeightUnitText.setText(getResources().getString(R.string.POUNDS));
		}
		else
		{
			mUnitSwitch.setBackgroundResource(R.drawable.toggleswitch_on);
			wtFlag = false;
			mWeightText.setText(PregnancyAppUtils.lbsToKg(mWeightText.getText().toString()));
			mWeightUnitText.setText(getResources().getString(R.string.KILO));
		}
		// Keeps weight_Units and wtUnit equal, then stores the unit both in the "Weight_Unit"
		// preference (committed immediately) and in the profile through ProfileDao.
		String weight_Units = "";
		if (wtFlag)
		{
			weight_Units = "LB";
			wtUnit = "LB";
		}
		else
		{
			weight_Units = "KG";
			wtUnit = "KG";
		}
		SharedPreferences.Editor edit = mAppPrefs.getAppPrefs().edit();
		edit.putString("Weight_Unit", wtUnit).commit();
		ProfileDao pDao = new ProfileDao(this);
		pDao.updateProfileForUnits(weight_Units, "");

	}

	@Override
	public void onClick(View v)
	{
		// Ignore clicks that follow the previous one too quickly
		if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME)
		{
			mLastClickTime = SystemClock.elapsedRealtime();
			// Save sends the analytics event first. In pounds mode the text is converted, so
			// addWeight always receives a kilogram value together with strDate.
			if (v == mSaveBtn)
			{
				try
				{
					String category = "My Weight";
					String action = "Added Weight";
					AnalyticsManager.sendEvent(category, action);
					if (wtUnit.equalsIgnoreCase("LB"))
					{
						mPregnancyAppDataManager.addWeight(
								Double.valueOf(PregnancyAppUtils.lbsToKg(mWeightText.getText().toString())), strDate);
					}
					else
					{
						mPregnancyAppDataManager.addWeight(Double.valueOf(mWeightText.getText().toString()), strDate);
					}
				}
				catch (NumberFormatException ne)
				{
					ne.printStackTrace();
				}
				
				finish();
			}
			else if (v == mCancelBtn)
			{
				finish();
			}
			else if (v == mDateLayout)
			{
				// Passes the full label text, including its " - wk N" suffix, as the picker's
				// starting date.
				displayDatePicker(mDateText.getText().toString());
			}
			else if (v == mWeightLayout)
			{
				displayNumberPicker();
			}
		}
	}

	/**
	 * Opens the date picker at the date parsed from the label, or at today when the label is
	 * empty. Selection is limited to the bounds that minDateForWeight and maxDateForWeight derive
	 * from the due date.
	 */
	private void displayDatePicker(String date){
        Calendar calendar;
        int day;
        int monthOfYear;
        int year;
        if (date.length() == 0) {
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            monthOfYear = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            calendar = PregnancyAppUtils.getCalendarFromLocalDate(date, "EE, dd MMM yyyy");
            monthOfYear = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            year = calendar.get(Calendar.YEAR);
        }
        DatePickerDialog dpd = new DatePickerDialog();
        dpd.initialize(this ,year ,monthOfYear ,day);

        final Date minDate = PregnancyAppUtils.minDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate",currentTime)).getTime();
        // Each bound is formatted as "MMM dd, yyyy" and parsed back, which drops its time of day.
        // If parsing fails, the unformatted bound is kept.
        final DateFormat dfMax = new SimpleDateFormat("MMM dd, yyyy");
        final String minDateStr = dfMax.format(minDate);
        Date lastDate = minDate;
        try {
            SimpleDateFormat date_form = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            lastDate = date_form.parse(minDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final Calendar cal = Calendar.getInstance();
        cal.setTime(lastDate);
        dpd.setMinDate(cal);

        final Date maxDate = PregnancyAppUtils.maxDateForWeight(""+mAppPrefs.getAppPrefs().getString("DueDate",currentTime)).getTime();
        final String maxDateStr = dfMax.format(maxDate);
        Date lastDate1 = maxDate;
        try {
            SimpleDateFormat date_form = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            lastDate1 = date_form.parse(maxDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(lastDate1);
        dpd.setMaxDate(cal1);

        // Shows the dialog with the platform FragmentManager under DATEPICKER_TAG; the user's
        // choice comes back through onDateSet.
        FragmentManager fragmentManager = getFragmentManager();
        dpd.show(fragmentManager,DATEPICKER_TAG);
    }

	/**
	 * Builds a whole-number wheel and a tenths wheel from the shown weight and opens them in a
	 * dialog; only the OK listener writes a value back.
	 */
	private void displayNumberPicker()
	{
		String[] arrayWeight;
		LayoutInflater inflater = getLayoutInflater();
		int weight_start = 0, weight_wholetemp;
		final View view = inflater.inflate(R.layout.addnewweight_numberpicker, null);
		Button btn = (Button) view.findViewById(R.id.btnDecimal);

		// Splits the shown weight at the dot, e.g. "50.0" gives wheels 50 and 0. The text needs
		// digits on both sides of a dot, or the Integer.valueOf calls below throw.
		arrayWeight = mWeightText.getText().toString().split("\\.");
		wholePicker = (NumberPicker) view.findViewById(R.id.weight_picker);
		String weightUnit;
		// Pounds allow 22 to 700 and kilograms allow 10 to 317. With wrapping off, the wheels stop
		// at these ends.
		if (wtUnit.equalsIgnoreCase("LB"))
		{
			weightUnit = getResources().getString(R.string.lbs);
			weight_start = 22;
			wholePicker.setMaxValue(700);
			wholePicker.setMinValue(weight_start);
		}
		else
		{
			weightUnit = getResources().getString(R.string.kgs);
			weight_start = 10;
			weight_wholetemp = 317;
			wholePicker.setMaxValue(weight_wholetemp);
			wholePicker.setMinValue(weight_start);
		}
		wholePicker.setValue(Integer.valueOf(arrayWeight[0]));
		wholePicker.setWrapSelectorWheel(false);
		
		decimalPicker = (NumberPicker) view.findViewById(R.id.decimal_picker);
		// The decimal wheel holds one digit, 0 to 9, which becomes the tenths of the weight.
		decimalPicker.setMaxValue(9);
		decimalPicker.setMinValue(0);
		decimalPicker.setValue(Integer.valueOf(arrayWeight[1]));
		decimalPicker.setWrapSelectorWheel(false);
		decimalPicker.invalidate();
        final String btnOk = getResources().getString(R.string.OK);
        // Both listeners keep this screen so they can read the wheels and, on OK, set mWeightText
        // to "whole.decimal".
        final View.OnClickListener confirmListener = new ConfirmWeightListener(AddNewWeightScreen.this);
        final String btnCancel = getResources().getString(R.string.CANCEL);
        final View.OnClickListener closeListener = new CancelWeightListener(AddNewWeightScreen.this);

		AlertDialogStub.numberPickerDialog(this, weightUnit, view,
				btnOk, confirmListener, btnCancel, closeListener, false).show();
	}

	@Override
	public void onResume()
	{
		// Besides naming the analytics screen, resetting mLastClickTime means a click right after
		// the screen returns is never throttled.
		super.onResume();
		AnalyticsManager.setScreen("My Weight");
		mLastClickTime = 0;
	}

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day){
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 1, 0, 0);
        selectedDate = new DateTime(c.getTime());
        int weekNumber = PregnancyAppUtils.pastWeeksFromSelectedDate(""+mAppPrefs.getAppPrefs().getString("DueDate",currentTime), selectedDate);
        weekNumber = weekNumber + weekIncrement;
        mDateText.setText(PregnancyAppUtils.ConstructDate(day, month, year, "EE, dd MMM yyyy")
                + " - wk " + weekNumber);
        // E.g. year 2015, month 2 and day 7 give mm = 3, so strDate becomes "2015-03-07".
        int mm = month + 1;
        String strMonth = "";
        if (String.valueOf(mm).length() == 1) {
            strMonth = "0" + mm;
        } else {
            strMonth = "" + mm;
        }
        String strDay = "";
        if (String.valueOf(day).length() == 1) {
            strDay = "0" + day;
        } else {
            strDay = "" + day;
        }
        strDate = year + "-" + strMonth + "-" + strDay;

    }
}
