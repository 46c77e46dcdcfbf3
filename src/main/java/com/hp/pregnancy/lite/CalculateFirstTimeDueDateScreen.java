/*
 * Lets the user set the due date by picking either the last period date or the conception date.
 * Each pick derives the due date through PregnancyAppUtils, keeps it as epoch milliseconds in the
 * shared field time, and rewrites the other date from that due date so all three labels agree.
 * Save writes time to shared preferences under "DueDate" only after a pick has set isDateChanged;
 * Back leaves without writing. Initial labels come from the stored "DueDate" or, if it is absent,
 * from the current time. onCreate must call initUI before initDefaultValues, because the latter
 * writes into views that initUI looks up.
 */
package com.hp.pregnancy.lite;

import android.app.FragmentManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalculateFirstTimeDueDateScreen extends PregnancyActivity 
implements View.OnClickListener , PregnancyAppConstants
{
	/**
	 * Their displayed text also seeds the starting day of each date picker.
	 */
	Button mLastPeriodDate, mConceptionDate;
	private Button mSaveBtn;
	/**
	 * Current epoch time in seconds, as a string; it is used as the fallback when no "DueDate"
	 * preference is stored.
	 */
	private String currentTime ;
	TextView mDueDate ;
	private View mBackBtn;
	private TextView mHeadingText , mOption1Text , mlastPeriodText , mOrText, 
					 mOption2Text, mConceptionText, mOption3Text ;
	private PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * All three labels start from the stored "DueDate" string, read through myDueDate and
	 * getFormattedDueDate. The last period and conception dates are then derived from that
	 * formatted due date with DueDateToLMP and DueDateToDOC, and formatted again.
	 */
	private void initDefaultValues()
	{
		
		// isDateChanged is a Boolean object, so it must be assigned here before onClick unboxes
		// it. Resetting it means Save leaves the preference alone until the user picks a date.
		isDateChanged = false;
		currentTime = (System.currentTimeMillis()/ 1000) + "";
		
		mLastPeriodDate.setText( 
				PregnancyAppUtils.getFormattedDueDate( PregnancyAppUtils.DueDateToLMP(
				PregnancyAppUtils.getFormattedDueDate(
						PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs().getString("DueDate", 
								currentTime)))
										)) );
		mConceptionDate.setText( 
				PregnancyAppUtils.getFormattedDueDate( PregnancyAppUtils.DueDateToDOC(
				PregnancyAppUtils.getFormattedDueDate(
						PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs().getString("DueDate", 
								currentTime) ))
											)) );
		mDueDate.setText( PregnancyAppUtils.
				getFormattedDueDate( PregnancyAppUtils.myDueDate(mAppPrefs.getAppPrefs().getString("DueDate", 
						currentTime)) )  );
	}
    private void initUI() 
    {
            final Typeface helviticahelveticaTypefaceLigth = PregnancyConfiguration
                            .getHelviticaLight(CalculateFirstTimeDueDateScreen.this);

            mBackBtn = findViewById(R.id.back_btn);
            mBackBtn.setOnClickListener(this);

            mHeadingText = (TextView) findViewById(R.id.header_text_view);
            mHeadingText.setTypeface(helviticahelveticaTypefaceLigth);
            mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            
            mOption1Text = (TextView) findViewById(R.id.id_calculate_due_date_text1);
            mOption1Text.setTypeface(helviticahelveticaTypefaceLigth, Typeface.ITALIC);
            mOption1Text.setPaintFlags(mOption1Text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            
            mlastPeriodText = (TextView) findViewById(R.id.id_calculate_due_date_text2);
            mlastPeriodText.setTypeface(helviticahelveticaTypefaceLigth);
            mlastPeriodText.setPaintFlags(mlastPeriodText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            mOrText = (TextView) findViewById(R.id.id_calculate_due_date_text4);
            mOrText.setTypeface(helviticahelveticaTypefaceLigth, Typeface.ITALIC);
            // The shared "or" string resource is lowercased before display.
            mOrText.setText(getResources().getString(R.string.id_or_txt).toLowerCase());
            mOrText.setPaintFlags(mOrText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            
            mOption2Text = (TextView) findViewById(R.id.id_calculate_due_date_text3);
            mOption2Text.setTypeface( helviticahelveticaTypefaceLigth ,Typeface.ITALIC );
            mOption2Text.setPaintFlags(mOption2Text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            mConceptionText = (TextView) findViewById(R.id.id_calculate_due_date_text5);
            mConceptionText.setTypeface(helviticahelveticaTypefaceLigth);
            mConceptionText.setPaintFlags(mConceptionText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            
            mOption3Text = (TextView) findViewById(R.id.id_calculate_due_date_text6);
            mOption3Text.setTypeface(helviticahelveticaTypefaceLigth);
            mOption3Text.setPaintFlags(mOption3Text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            mLastPeriodDate = (Button) findViewById(R.id.id_calculate_due_date_btn1);
            mLastPeriodDate.setOnClickListener(this);
            mLastPeriodDate.setTypeface(helviticahelveticaTypefaceLigth);
            mLastPeriodDate.setPaintFlags(mLastPeriodDate.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            mConceptionDate = (Button) findViewById(R.id.id_calculate_due_date_btn2);
            mConceptionDate.setOnClickListener(this);
            mConceptionDate.setTypeface(helviticahelveticaTypefaceLigth);
            mConceptionDate.setPaintFlags(mConceptionDate.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            mSaveBtn = (Button) findViewById(R.id.id_calculate_due_date_save_btn);
            mSaveBtn.setOnClickListener(this);
            mSaveBtn.setTypeface(helviticahelveticaTypefaceLigth);
            mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            
            mDueDate = (TextView) findViewById(R.id.id_calculate_due_date_text7);
            // The due date uses a different typeface in bold, unlike the light typeface used
            // everywhere else on the screen.
            mDueDate.setTypeface(PregnancyConfiguration.getHelveticaNeue((CalculateFirstTimeDueDateScreen.this)), Typeface.BOLD);
			mDueDate.setPaintFlags(mDueDate.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
    
	@Override
	public void onClick(View arg0)
	{
		// Views are matched by identity against the fields set in initUI; a click from any other
		// view does nothing.
		if( arg0 == mSaveBtn )
		{
			// time is written only after a picker callback has set it. Without a pick the stored
			// due date stays as it was.
			if( isDateChanged )
			{
				// Stored as the decimal string of the milliseconds value; commit writes
				// synchronously before finish runs.
				mAppPrefs.getAppPrefs().edit().putString("DueDate" , time+"" ).commit();
			}
			finish();
		}
		else if( arg0 == mLastPeriodDate )
		{
			displayDatePickerPeriod();
		}
		else if( arg0 == mConceptionDate )
		{
			displayDatePickerConception();
		}
		else if( arg0 == mBackBtn )
		{
			// Back discards any date picked in this session.
			finish();
		}
	}
	/**
	 * The picker opens on the day shown on the button, or on today if the button is empty. month
	 * uses Calendar's zero-based numbering, the same numbering the picker receives.
	 */
	private void displayDatePickerPeriod()
	{
		Button button = mLastPeriodDate;
		String dateValue = button.getText().toString();
		int year;
		int month;
		int day;
		if (dateValue.length() == 0) 
		{
			Calendar mCal = Calendar.getInstance();
			year = mCal.get(Calendar.YEAR);
			month = (mCal.get(Calendar.MONTH));
			day = mCal.get(Calendar.DAY_OF_MONTH);
		} 
		else 
		{
			// Parses the button's displayed text, passing null as the second argument.
			Calendar cal = PregnancyAppUtils.getCalendarFromLocalDate(dateValue, null);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
			year = cal.get(Calendar.YEAR);
		}
		
		DatePickerDialog datepicker = new DatePickerDialog();
		datepicker.initialize(new DatePickerDialog.OnDateSetListener() 
		{
			@SuppressWarnings("unused")
			public void onDateSet(DatePickerDialog datepicker,
					int selectedYear, int selectedMonth, int selectedDay) 
			{
				// The new due date is computed from the text just written, so it goes through the
				// same formatting round trip as the label.
				mLastPeriodDate.setText(PregnancyAppUtils.ConstructDate(selectedDay,
						selectedMonth, selectedYear, null));
				
				Calendar c = PregnancyAppUtils.LMPToDueDate(mLastPeriodDate.getText().toString());
				
				// Sets hour, minute and second to zero, so time marks the start of the due date's
				// day.
				c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				time = c.getTimeInMillis();
				// From here on, Save will write time.
				isDateChanged = true;

				mDueDate.setText( PregnancyAppUtils.getFormattedDueDate(  PregnancyAppUtils.myDueDate( time+"" ) )  );
				// The conception date is rebuilt from the new due date rather than from the picked
				// period date, which keeps it consistent with the due date label.
				mConceptionDate.setText( 
						PregnancyAppUtils
							.getFormattedDueDate( 
									PregnancyAppUtils.
										DueDateToDOC(
										PregnancyAppUtils.getFormattedDueDate(
										PregnancyAppUtils.myDueDate( time+"" ) )  
										) ) 
										
										);

			}
		}, year, month, day);
		
		// Limits are rounded by formatting with "MMM dd, yyyy" and parsing back, which drops the
		// time of day. For example, a minimum at 15:20 on some day becomes 00:00 of that day. If
		// parsing fails, the unrounded Date is kept.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
		Date minDateValue = PregnancyAppUtils.LMPMinDate().getTime();
		String minDate  =  sdf.format(minDateValue);
		// Falls back to the unparsed date when the round trip fails
		Date date = minDateValue;
		
		sdf = new SimpleDateFormat("MMM dd, yyyy" , Locale.getDefault() );
		try 
		{
			date = sdf.parse(minDate);
		} 
		catch (ParseException e1) 
		{
			e1.printStackTrace();
		}
		// Wrapped in a Calendar because the picker's limits are set as Calendar values.
		Calendar minimumHighScoreDateValue = Calendar.getInstance();
		minimumHighScoreDateValue.setTime(date);

		datepicker.setMinDate(minimumHighScoreDateValue);

		// The maximum goes through the same round trip as the minimum, so it also lands at
		// midnight of its day.
		sdf = new SimpleDateFormat("MMM dd, yyyy");
		Date maxDateValue = PregnancyAppUtils.LMPMaxDate().getTime();
		String maxDate  =  sdf.format( maxDateValue );
		date = maxDateValue;
		
		sdf = new SimpleDateFormat("MMM dd, yyyy" , Locale.getDefault() );
		try 
		{
			date = sdf.parse(maxDate);
		} 
		catch (ParseException e1) 
		{
			e1.printStackTrace();
		}
		Calendar maximumDateValue = Calendar.getInstance();
		maximumDateValue.setTime(date);

		datepicker.setMaxDate(maximumDateValue);
		
		// The picker is shown through the framework FragmentManager under the tag "datepicker".
		FragmentManager ft = getFragmentManager();
		datepicker.show(ft, "datepicker");
	}
	/**
	 * Mirrors displayDatePickerPeriod. Here the due date comes from DOCToDueDate, the limits come
	 * from DOCMinDate and DOCMaxDate, and the last period date is rebuilt afterwards.
	 */
	private void displayDatePickerConception()
	{
		Button button = mConceptionDate;
		String dateValue = button.getText().toString();
		int year;
		int month;
		int day;
		if (dateValue.length() == 0) 
		{
			Calendar mCal = Calendar.getInstance();
			year = mCal.get(Calendar.YEAR);
			month = (mCal.get(Calendar.MONTH));
			day = mCal.get(Calendar.DAY_OF_MONTH);
		} 
		else 
		{
			Calendar cal = PregnancyAppUtils.getCalendarFromLocalDate(dateValue, null);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
			year = cal.get(Calendar.YEAR);
		}
		
		DatePickerDialog datepicker = new DatePickerDialog();
		datepicker.initialize(new DatePickerDialog.OnDateSetListener() 
		{  
			public void onDateSet(DatePickerDialog datepicker,
					int selectedYear, int selectedMonth, int selectedDay) 
			{
				mConceptionDate.setText(PregnancyAppUtils.ConstructDate(selectedDay,
						selectedMonth, selectedYear, null));
				
				Calendar c = PregnancyAppUtils.DOCToDueDate(mConceptionDate.getText().toString() );
				// Unlike the period path, the time of day is not zeroed here; time takes the
				// DOCToDueDate result as it is.
				time = c.getTimeInMillis();
				
				isDateChanged = true;
				mDueDate.setText( PregnancyAppUtils.getFormattedDueDate(  PregnancyAppUtils.myDueDate( time+"" ) )  );
				// The period label is derived from the new due date, matching how
				// initDefaultValues builds it.
				mLastPeriodDate.setText( 
						PregnancyAppUtils
						.getFormattedDueDate( 
								PregnancyAppUtils.
									DueDateToLMP(
									PregnancyAppUtils.getFormattedDueDate(
									PregnancyAppUtils.myDueDate( time+"" ) )  
									) ) 
									
									);
			}
		}, year, month, day);
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
		Date minDateValue = PregnancyAppUtils.DOCMinDate().getTime();
		String minDate  =  sdf.format( minDateValue );
		// Falls back to the unparsed date when the round trip fails
		Date date = minDateValue;
		
		sdf = new SimpleDateFormat("MMM dd, yyyy" , Locale.getDefault() );
		try 
		{
			date = sdf.parse(minDate);
		} 
		catch (ParseException e1) 
		{
			e1.printStackTrace();
		}
		
		Calendar minimumHighScoreDateValue = Calendar.getInstance();
		minimumHighScoreDateValue.setTime(date);

		datepicker.setMinDate(minimumHighScoreDateValue);

		sdf = new SimpleDateFormat("MMM dd, yyyy");
		Date maxDateValue = PregnancyAppUtils.DOCMaxDate().getTime();
		String maxDate  =  sdf.format( maxDateValue );
		date = maxDateValue;
		
		sdf = new SimpleDateFormat("MMM dd, yyyy" ,  Locale.getDefault());
		try 
		{
			date = sdf.parse(maxDate);
		} 
		catch (ParseException e1) 
		{
			e1.printStackTrace();
		}
		Calendar maximumDateValue = Calendar.getInstance();
		maximumDateValue.setTime(date);

		datepicker.setMaxDate(maximumDateValue);
		
		FragmentManager ft = getFragmentManager();
		datepicker.show(ft, "datepicker");
	}
	
	/**
	 * Shared between the picker callbacks and onClick: time holds the milliseconds of the due date
	 * most recently derived, and is read only when isDateChanged is true.
	 */
	Boolean isDateChanged;
	long time ;
	/**
	 * Preferences must be fetched before initDefaultValues reads "DueDate".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculate_first_time_due_date);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this) ;
		initUI();
		initDefaultValues();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reported on every resume.
		AnalyticsManager.setScreen("Calculate Due Date");
	}
}
