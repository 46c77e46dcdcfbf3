/*
 * An activity for gathering baby names as rows in a list, then saving them together. A name typed
 * in the field becomes a new row when the keyboard's Done or Enter is pressed, or when Save is
 * tapped. Each row takes its gender from the header toggle at the moment it is added, and it keeps
 * its own toggle after that. Tapping a row asks whether to delete it. Save writes every row
 * through BabyNamesDao and closes the screen. Clicks and toggle changes share one timestamp, so a
 * tap on either can drop a tap on the other that follows too soon.
 */
package com.hp.pregnancy.lite.more.babynames;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.ToggleButton;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * Implementing PregnancyAppConstants lets CONST_LAST_CLICK_TIME and CONST_LAST_CLICK_TIME_MINI be
 * used without qualification.
 */
public class AddBabyNameScreen extends PregnancyActivity implements OnClickListener, OnCheckedChangeListener, PregnancyAppConstants
{
	/**
	 * boyGirlToggle is the header's gender choice; cellBabyGender only holds the toggle of
	 * whichever row was handled last.
	 */
	private ToggleButton boyGirlToggle,cellBabyGender;
	private Button cancelBtn;
	EditText nameText;
	
	private TextView headingText;
	private Button saveBtn;
	private InputMethodManager imm;
	
	/** Typefaces **/
	private Typeface tfLight;
	/**
	 * cells and cellBabyName are scratch fields, overwritten for each row when a row is added and
	 * again in the save loop.
	 */
	private View cells;
	private TextView cellBabyName;
	LinearLayout babyNamesLinearLayout;
	/**
	 * Starts true to match boyGirlToggle, which initUI checks before attaching its listener, so no
	 * change event fires at start.
	 */
	private boolean boySelected = true;
	private LayoutInflater layoutInflater;
	/**
	 * Zero means no recent tap, so the first click after onResume always passes the debounce.
	 */
	private long mLastClickTime=0;
	/** This counter gives each child view of the LinearLayout a distinct tag
	 */
	int childLayoutTag=0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_baby_name_layout);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initUI();
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		AnalyticsManager.setScreen("Baby Names");
		
		// Reset so a tap made right after returning to the screen is not swallowed by a timestamp
		// from before.
		mLastClickTime=0;
	}
	
	private void initUI()
	{
	    	tfLight = PregnancyConfiguration.getHelviticaLight(this);
		    imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    babyNamesLinearLayout=(LinearLayout)findViewById(R.id.babyNamesLinearLayout);
		    
		    
		    /** Header items **/
		    
		    cancelBtn = (Button) findViewById(R.id.cancelButton);
		    cancelBtn.setTypeface(tfLight);
		    cancelBtn.setPaintFlags(cancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		    cancelBtn.setOnClickListener(this);
			
		    headingText = (TextView) findViewById(R.id.headHeading);
		    headingText.setTypeface(tfLight);
		    headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		    
		    saveBtn= (Button) findViewById(R.id.saveButton);
		    saveBtn.setTypeface(tfLight);
		    saveBtn.setPaintFlags(saveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		    saveBtn.setOnClickListener(this);
		    
		    /** Main items **/
		    
		    nameText = (EditText) findViewById(R.id.babyNamesText);
		    nameText.setTypeface(tfLight, Typeface.ITALIC);
		    nameText.setPaintFlags(nameText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		    nameText.setOnEditorActionListener(new OnEditorActionListener() 
		    {
		        @Override
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		        {
		            boolean handled = false;
		            System.out.println("actionid - "+actionId);
		            // IME_NULL covers a hardware Enter key, where event is set; on other actions
		            // that are neither DONE nor IME_NULL the event may be null, so it is checked
		            // before getKeyCode is reached.
		            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || (event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER))
		            {
		                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		                imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
		                System.out.println("Keyboard gone.......");
		                AddNewNameToList();
		                handled = true;
		            }
		            return handled;
		        }
		    });
		    boyGirlToggle = (ToggleButton) findViewById(R.id.boygirlButton);
		    boyGirlToggle.setChecked(true);
		    boyGirlToggle.setOnCheckedChangeListener(this);
	}
	
	/**
	 * The typed text is trimmed and blank text adds nothing, but the field is cleared either way;
	 * "  Ava " adds a row "Ava" with tag 0, and the counter moves to 1.
	 */
	protected void AddNewNameToList()
	{
		String name =nameText.getText().toString().trim();
		if(!name.isEmpty())
		{
			 cells=layoutInflater.inflate(R.layout.baby_name_cell, null);
			 // Tags are never reused, so after a row is deleted the remaining rows keep their
			 // numbers and gaps appear.
			 cells.setTag(childLayoutTag);
			 childLayoutTag++;
			 
			 cellBabyName=(TextView)cells.findViewById(R.id.babyNameText);
			 cellBabyName.setText(name);
			 cellBabyName.setTypeface(tfLight);
			 cellBabyName.setPaintFlags(cellBabyName.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			 
			 cellBabyGender=(ToggleButton)cells.findViewById(R.id.boygirlToggleButton);
			 // The gender is copied once; changing the header toggle later does not alter rows
			 // that already exist.
			 if(boySelected){
				 cellBabyGender.setChecked(true);
				 cellBabyGender.setBackgroundResource(R.drawable.ic_boy);
			 }
			 else{
				 cellBabyGender.setChecked(false);
				 cellBabyGender.setBackgroundResource(R.drawable.ic_girl);
			 }
				
			 // A row toggle reaches onCheckedChanged's else branch, which only swaps that row's
			 // icon and leaves boySelected alone.
			 cellBabyGender.setOnCheckedChangeListener(this);
			 cells.setOnClickListener(this);
			 babyNamesLinearLayout.addView(cells);
		}
		 nameText.setText("");
	}
	
	@Override
	public void onBackPressed()
	{
		// Back closes the screen without saving, so any rows not yet saved are lost.
		finish();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
	{
		// Debounce shared with onClick via mLastClickTime: a check change within
		// CONST_LAST_CLICK_TIME_MINI of the last click or change is dropped, and the toggle is
		// set back so its state still matches its background and boySelected.
		if(SystemClock.elapsedRealtime() - mLastClickTime <= CONST_LAST_CLICK_TIME_MINI){
		    buttonView.setChecked(!isChecked);
		    return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		// Only the header toggle updates boySelected; every other toggle is a row.
		if(buttonView==boyGirlToggle)
		{
			if(isChecked){
				boySelected=true;
				boyGirlToggle.setBackgroundResource(R.drawable.ic_boy);
			}
			else{
				boySelected=false;
				boyGirlToggle.setBackgroundResource(R.drawable.ic_girl);
			}
		}
		else
		{
			if(isChecked)
				buttonView.setBackgroundResource(R.drawable.ic_boy);
			else
				buttonView.setBackgroundResource(R.drawable.ic_girl);
		}	
	}

	@Override
	public void onClick(View v)
	{
		// Clicks use CONST_LAST_CLICK_TIME, a separate window from the one check changes use, yet
		// both write mLastClickTime, so a toggle change can also block a click that comes right
		// after it.
		if(SystemClock.elapsedRealtime() - mLastClickTime <= CONST_LAST_CLICK_TIME){
		    return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		
		if(v == cancelBtn)
		{
			imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
			finish();
		}
		else if(v == saveBtn)
		{
			imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
			// Text that was typed but never confirmed is added as a row first, so it is saved
			// along with the rest.
			AddNewNameToList();
			if( babyNamesLinearLayout.getChildCount() >0)
			{
				for(int i = 0 ; i <babyNamesLinearLayout.getChildCount(); i++)
				{
					 cells=babyNamesLinearLayout.getChildAt(i);
					 cellBabyName=(TextView)cells.findViewById(R.id.babyNameText);
					 cellBabyGender=(ToggleButton)cells.findViewById(R.id.boygirlToggleButton);
					 String gender=null;
					 // The gender comes from each row's own toggle, not from boySelected: checked
					 // gives "boy" and unchecked gives "girl".
					 if(cellBabyGender.isChecked()){
						 gender="boy";
					 }
					 else{
						 gender="girl";
					 }
					 // A new DAO and one analytics event are made for each row, so three rows give
					 // three inserts and three events.
					 BabyNamesDao babyNamesDao=new BabyNamesDao(this);
					 babyNamesDao.addBabyNameToUserDB(cellBabyName.getText().toString(),gender);
					 AnalyticsManager.sendEvent("Baby Names", "Added Favourite");
				}
			}
			finish();
		}
		else if(v==nameText){
			
			imm.showSoftInputFromInputMethod(nameText.getWindowToken(), 0);
		}	
		else
		{
			// Apart from the cancel and save buttons, only rows register this listener, so v here
			// is a row and its tag is its integer counter.
			final String tag=v.getTag().toString();
			if(tag!=null)
				displayDialog(v,tag);
		}
	}
	/**
	 * v is final so the Yes handler removes exactly the row that was tapped; nothing is written to
	 * the database here, since rows are only stored on save.
	 */
	private void displayDialog(final View v ,String tag)
	{
		getResources().getStringArray(R.array.ratingarray);
		AlertDialogStub.getAlertDialog(this, null,
				getResources().getString(R.string.delete_baby_name),
				getResources().getString(R.string.yes),
				new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				babyNamesLinearLayout.removeView(v);
				AlertDialogStub.dismiss();
			}
		}, getResources().getString(R.string.no),
		new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{				
				AlertDialogStub.dismiss();				
			}
		}, true);

		// The dialog is shown only after the message, both buttons and the last flag have been
		// passed to AlertDialogStub.
		AlertDialogStub.show();
	}
}
