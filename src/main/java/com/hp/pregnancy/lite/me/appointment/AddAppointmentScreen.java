/*
 * Lets the user create or edit one pregnancy appointment. onCreate reads an optional MyAppointment
 * from the launching intent, initUI wires the views and resets the fields to defaults, and
 * setTexts fills the form from those fields. Tapping a row opens a number picker, a date or time
 * picker, a profession list or the weight screen, and each one writes its result back into a
 * TextView. Those TextViews are what saveAppointmentDetails reads: it converts them into a
 * MyAppointment for PregnancyAppDataManager and then, after a calendar permission request, adds or
 * removes a matching device calendar event. The fields name and date keep the values loaded at
 * start, so the old calendar event can still be found after the user edits the form.
 */
package com.hp.pregnancy.lite.me.appointment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Reminders;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.myweight.SelectWeight;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

/**
 * Registers itself as the listener for the buttons, the row layouts, the sync toggle and the
 * number pickers, so every click from this screen passes through onClick or onCheckedChanged.
 */
public class AddAppointmentScreen extends PregnancyActivity implements
	OnClickListener, OnCheckedChangeListener, OnValueChangeListener {
    /**
     * Used to hide the keyboard of both EditTexts before a dialog opens, before the weight screen
     * starts, and before the screen finishes.
     */
    private InputMethodManager imm;
    private PregnancyAppDataManager mPregnancyAppDataManager;
    private TextView mHeadingText;
    private TextView mName;
    private EditText mNameText;
    private TextView mProfession;
    private RelativeLayout mProfessionTextLayout;
    /**
     * Row value views like this one hold the form's current values, and saving reads them back
     * from here rather than from the fields loaded in onCreate.
     */
    TextView mProfessionText;
    private TextView mDate;
    private RelativeLayout mDateTextLayout;
    TextView mDateText;
    private TextView mTime;
    private RelativeLayout mTimeTextLayout;
    TextView mTimeText;
    private TextView mMyWeight;
    private RelativeLayout mMyWeightTextLayout;
    private TextView mMyWeightText;
    private TextView mBP;
    private RelativeLayout mBPTextLayout;
    TextView mBPText;
    private TextView mBabyHeart;
    private RelativeLayout mBabyHeartTextLayout;
    TextView mBabyHeartText;
    private TextView mSyncCalendar;
    private EditText mNotesText;
    private Button mClearBtn;
    private Button mCancelBtn;
    private Button mSaveBtn;
    /**
     * Only its background drawable shows the state; onCheckedChanged and the save path read the
     * sync field, never the toggle's checked state.
     */
    ToggleButton mSyncSwitch;
    Context mContext;

    // Parameters passed
    private int key;
	/**
	 * Together with date, this keeps the title the appointment had when the screen opened, not the
	 * edited text, so the calendar delete calls still match the event stored under the old title.
	 */
	String name;

/**
 * Must run before initUI, which reads the weight unit through this manager.
 */
private void initDB() {
    mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
}

    private String profession;
    /**
     * Epoch seconds as text for a loaded appointment, empty for a new one; setTexts multiplies it
     * by 1000, and the calendar lookups turn it into whole-minute milliseconds.
     */
    private String date;
    private String bp;
    /**
     * 0 means no reading, and setTexts then leaves the heart row empty.
     */
    private int heartRate;
    /**
     * Weight in kilograms as text; "0.0" is the default from initUI, and setTexts then shows no
     * weight.
     */
    private String weight;
    /**
     * Set only from the loaded model, from onCheckedChanged or from its permission callback; it
     * decides whether saving adds or removes the calendar event.
     */
    boolean sync;
    private String notes;
    /**
     * After initUI, a unit of lb, kg or st in any letter case is stored in lower case;
     * onActivityResult can replace it with the raw preference value, which getWeightToInsert
     * compares without regard to case.
     */
    private String wtUnit;
    private PregnancyAppSharedPrefs mAppPrefs;
    /**
     * Shared by showBpPicker and heartRatePicker: each dialog reassigns these, and its Save
     * listener reads whichever pickers were assigned last.
     */
    NumberPicker np1;
    NumberPicker np2;
    /**
     * Content URI of the event most recently inserted by addEvent, which removeEvent deletes.
     */
    private Uri uri_base;
    private static boolean wtFlag=true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.appointment_phone);
	mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	// getDB
	initDB();

	// initUI resets key, name, date, bp, weight and the other fields to defaults, so it has to run
	// before the extras are read; calling it later would wipe the loaded appointment.
	initUI();

	mContext = this;
	Intent i = getIntent();
	if (null != i.getExtras()) {
	    // The appointment arrives as a Serializable inside a nested Bundle, and both use the key
	    // MY_APPOINTMENTS_MODEL; without it the initUI defaults stay and the form opens as a new
	    // appointment.
	    Bundle b = i.getExtras().getBundle("MY_APPOINTMENTS_MODEL");
	    if (null != b && !b.isEmpty()) {
		MyAppointment ma = (MyAppointment) b.getSerializable("MY_APPOINTMENTS_MODEL");
		name = ma.getName();
		profession = ma.getProfession();
		date = ma.getDate();
		// Drops any fractional part so that Long.parseLong in setTexts and in the calendar lookups
		// accepts the value; for example, "123.0" becomes "123".
		if (date.contains(".")) {
		    date = date.substring(0, date.indexOf("."));
		}
		notes = ma.getNote();
		// Stored as high/low, so 120 and 80 give "120/80"; two zeros give "0/0", which setTexts
		// treats as no reading.
		bp = ma.getBloodHigh() + "/" + ma.getBloodLow();
		heartRate = ma.getHeartRate();
		weight = String.valueOf(ma.getWeightKg());
		sync = ma.getSync();
		key = ma.getKey();
	    }

	}

	// Runs last, after the fields hold either the defaults or the loaded values.
	setTexts();

    }

    /**
     * Applies the light Helvetica typeface and subpixel text flag to every label, value, EditText
     * and button, attaches this activity as the listener for the buttons, rows and toggle, and
     * loads the weight unit.
     */
    private void initUI() {
	key = 0;
	bp = "";
	notes = "";
	date = "";
	profession = "";
	name = "";
	weight = "0.0";
	heartRate = 0;
	sync = false;
	// creating typeFace.
	final Typeface cf=PregnancyConfiguration.getHelviticaLight(this);
	mHeadingText = (TextView) this.findViewById(R.id.headText);
	mHeadingText.setTypeface(cf);
	mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mName = (TextView) this.findViewById(R.id.name);
	mName.setTypeface(cf);
	mName.setPaintFlags(mName.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mProfession = (TextView) this.findViewById(R.id.profession);
	mProfession.setTypeface(cf);
	mProfession.setPaintFlags(mProfession.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mDate = (TextView) this.findViewById(R.id.date);
	mDate.setTypeface(cf);
	mDate.setPaintFlags(mDate.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mTime = (TextView) this.findViewById(R.id.time);
	mTime.setTypeface(cf);
	mTime.setPaintFlags(mTime.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mMyWeight = (TextView) this.findViewById(R.id.mywt);
	mMyWeight.setTypeface(cf);
	mMyWeight.setPaintFlags(mMyWeight.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mBP = (TextView) this.findViewById(R.id.bp);
	mBP.setTypeface(cf);
	mBP.setPaintFlags(mBP.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mBabyHeart = (TextView) this.findViewById(R.id.babyhr);
	mBabyHeart.setTypeface(cf);
	mBabyHeart.setPaintFlags(mBabyHeart.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mSyncCalendar = (TextView) this.findViewById(R.id.sync);
	mSyncCalendar.setTypeface(cf);
	mSyncCalendar.setPaintFlags(mSyncCalendar.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mProfessionText = (TextView) this.findViewById(R.id.proftext);
	mProfessionText.setTypeface(cf);
	mProfessionText.setPaintFlags(mProfessionText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mDateText = (TextView) this.findViewById(R.id.datetext);
	mDateText.setTypeface(cf);
	mDateText.setPaintFlags(mDateText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mTimeText = (TextView) this.findViewById(R.id.timetext);
	mTimeText.setTypeface(cf);
	mTimeText.setPaintFlags(mTimeText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mMyWeightText = (TextView) this.findViewById(R.id.mywttext);
	mMyWeightText.setTypeface(cf);
	mMyWeightText.setPaintFlags(mMyWeightText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mBPText = (TextView) this.findViewById(R.id.bptext);
	mBPText.setTypeface(cf);
	mBPText.setPaintFlags(mBPText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mBabyHeartText = (TextView) this.findViewById(R.id.babyhrtext);
	mBabyHeartText.setTypeface(cf);
	mBabyHeartText.setPaintFlags(mBabyHeartText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mNameText = (EditText) this.findViewById(R.id.nametext);
	mNameText.setTypeface(cf);
	mNameText.setPaintFlags(mNameText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mNotesText = (EditText) this.findViewById(R.id.notestext);
	mNotesText.setTypeface(cf);
	mNotesText.setPaintFlags(mNotesText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

	mSaveBtn = (Button) this.findViewById(R.id.save_btn);
	mSaveBtn.setTypeface(cf);
	mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
	mSaveBtn.setOnClickListener(this);

	mCancelBtn = (Button) this.findViewById(R.id.cancel_btn);
	mCancelBtn.setTypeface(cf);
	mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
	mCancelBtn.setOnClickListener(this);

	mClearBtn = (Button) this.findViewById(R.id.clear_btn);
	mClearBtn.setTypeface(cf);
	mClearBtn.setPaintFlags(mClearBtn.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
	mClearBtn.setOnClickListener(this);

	mProfessionTextLayout = (RelativeLayout) this.findViewById(R.id.proftext_outer);
	mProfessionTextLayout.setOnClickListener(this);

	mDateTextLayout = (RelativeLayout) this.findViewById(R.id.datetext_outer);
	mDateTextLayout.setOnClickListener(this);

	mTimeTextLayout = (RelativeLayout) this.findViewById(R.id.timetext_outer);
	mTimeTextLayout.setOnClickListener(this);

	mMyWeightTextLayout = (RelativeLayout) this.findViewById(R.id.mywttext_outer);
	mMyWeightTextLayout.setOnClickListener(this);

	mBPTextLayout = (RelativeLayout) this.findViewById(R.id.bptext_outer);
	mBPTextLayout.setOnClickListener(this);

	mBabyHeartTextLayout = (RelativeLayout) this.findViewById(R.id.babyhrtext_outer);
	mBabyHeartTextLayout.setOnClickListener(this);

	mSyncSwitch = (ToggleButton) findViewById(R.id.syncSwitch);
	mSyncSwitch.setOnCheckedChangeListener(this);

	// Matching units are normalised to lower case so the case-sensitive switch in setTexts
	// matches; for example, "KG" becomes "kg". Any other value is kept as it is, and setTexts then
	// shows no weight.
	wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyAppDataManager);
	switch(wtUnit.toLowerCase()){
	case "lb":
	    wtUnit = "lb";
	    break;
	case "kg":
	    wtUnit = "kg";
	    break;
	case "st":
	    wtUnit = "st";
	    break;
	}

    }

    /**
     * Starts SelectWeight with the current weight as its "Weight" extra; the chosen value comes
     * back through onActivityResult.
     */
    private void openWeightScreenActivity() {
	imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
	imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
	Intent i = new Intent(this, SelectWeight.class);

	String weight = mMyWeightText.getText().toString();


	// An empty weight text sends an empty extra. For lb and kg, only the first space-separated
	// token is sent, so "70.5 kg" sends "70.5". Any other unit sends the whole text. The final
	// putExtra writes the same value again.
	if(weight.length() == 0){
	    weight = "";
	    i.putExtra("Weight", weight);
	}else{
	    if (wtUnit.equalsIgnoreCase("lb") || wtUnit.equalsIgnoreCase("kg")) {
		String[] s = weight.split(" ");
		weight = s[0];
		i.putExtra("Weight", weight);
	    } else {
		i.putExtra("Weight", weight);
	    }
	}
	i.putExtra("Weight", weight);

	LandingScreenPhoneActivity.isDbBackupNeeded = false;
	// Request code 1 is not checked when the result arrives.
	startActivityForResult(i, 1);



    }

    /**
     * Opens a non-cancelable dialog with two wheels, each limited to 1 to 299 without wrapping; on
     * Save it writes "np1/np2" into the blood pressure row.
     */
    public void showBpPicker(){
	LayoutInflater layoutInflater = LayoutInflater.from(this);
	View promptView = layoutInflater.inflate(R.layout.bppicker, null);
	Button b = (Button) promptView.findViewById(R.id.cancel_button);
	String mTitleText= getResources().getString(R.string.bp_title);
	np1 = (NumberPicker) promptView.findViewById(R.id.hpicker);
	//max value
	np1.setMaxValue(299);
	//min value
	np1.setMinValue(1);
	//np1 does not wrap around past its minimum and maximum values
	np1.setWrapSelectorWheel(false);
	np1.setOnValueChangedListener(this);

	np2 = (NumberPicker) promptView.findViewById(R.id.lpicker);
	//max value
	np2.setMaxValue(299);
	//min value
	np2.setMinValue(1);
	np2.setWrapSelectorWheel(false);
	np2.setOnValueChangedListener(this);

	// An existing value is split on the slash, so "130/85" sets np1 to 130 and np2 to 85; an empty
	// row starts at 120/80.
	if(mBPText.getText().toString().length()>0){
	    String bp=mBPText.getText().toString();
	    String[] s = bp.split("/");
	    np1.setValue(Integer.valueOf(s[0]));
	    np2.setValue(Integer.valueOf(s[1]));
	}else{
	    np1.setValue(120);
	    np2.setValue(80);
	}

	String mSaveText = getResources().getString(R.string.save_text);
	// The clearFocus calls end any text entry still open in the pickers before their values are
	// read.
	View.OnClickListener mSaveDialogOnClickListener = new View.OnClickListener() {
        public void onClick(View button) {
        	np1.clearFocus();
        	np2.clearFocus();
        	String s1=String.valueOf(np1.getValue());
        	String s2=String.valueOf(np2.getValue());
        	mBPText.setText(s1+"/"+s2);
    		AlertDialogStub.dismiss();

        }
	};

	String mCancelText = getResources().getString(R.string.cancel_text);
	// Closes the dialog and leaves the blood pressure row unchanged.
	View.OnClickListener mCancelDialogOnClickListener = new View.OnClickListener() {
        public void onClick(View button) {
        	np1.clearFocus();
        	np2.clearFocus();
        	AlertDialogStub.dismiss();

        }
	};
	boolean mCancelable = false;
	
	AlertDialogStub.numberPickerDialog(this, mTitleText, promptView, mSaveText, mSaveDialogOnClickListener, mCancelText, mCancelDialogOnClickListener, mCancelable).show();
    }
    


    /**
     * Single-wheel version of showBpPicker for the baby heart rate, using the same 1 to 299 range
     * and shared np1 field.
     */
    public void heartRatePicker(){
	LayoutInflater layoutInflater = LayoutInflater.from(this);
	View promptView = layoutInflater.inflate(R.layout.heartratepicker, null);
	Button b = (Button) promptView.findViewById(R.id.cancel_button);
	String mTitleText = getResources().getString(R.string.heartrate);
	np1 = (NumberPicker) promptView.findViewById(R.id.hpicker);
	//max value
	np1.setMaxValue(299);
	//min value
	np1.setMinValue(1);
	//np1 does not wrap around past its minimum and maximum values
	np1.setWrapSelectorWheel(false);
	np1.setOnValueChangedListener(this);

	// The row's text is parsed as a whole number; an empty row starts the wheel at 130.
	if(mBabyHeartText.getText().toString().length()>0){
	    np1.setValue(Integer.valueOf(mBabyHeartText.getText().toString()));
	}else{
	    np1.setValue(130);
	}
	
	String mSaveText = getResources().getString(R.string.save_text);
	View.OnClickListener mSaveDialogOnClickListener = new View.OnClickListener() {
        public void onClick(View button) {
        	np1.clearFocus();
        	mBabyHeartText.setText(String.valueOf(np1.getValue()));
       		AlertDialogStub.dismiss();
        }
	};

	String mCancelText = getResources().getString(R.string.cancel_text);
	View.OnClickListener mCancelDialogOnClickListener = new View.OnClickListener() {
        public void onClick(View button) {
        	np1.clearFocus();
        	AlertDialogStub.dismiss();
        }
	};
	boolean mCancelable = false;
	AlertDialogStub.numberPickerDialog(this, mTitleText, promptView, mSaveText, mSaveDialogOnClickListener, mCancelText, mCancelDialogOnClickListener, mCancelable).show();
    }

   

    /**
     * Any RESULT_OK, whatever the request code, puts the returned WeightReturn text into the
     * weight row and reloads wtUnit from the Weight_Unit preference, which getWeightToInsert then
     * uses to convert that text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (resultCode == RESULT_OK  ){
	    mMyWeightText.setText(data.getExtras().getString("WeightReturn"));
	    wtUnit = mAppPrefs.getAppPrefs().getString("Weight_Unit", "");
	}
    }



    @Override
    public void onClick(View v) {

	// Clear empties only the notes, and cancel closes the screen without saving; the other rows
	// open editors that change a row only when their Save or Set is chosen.
	switch (v.getId()) {
	case R.id.save_btn:
	    saveAppointmentDetails();
	    break;
	case R.id.clear_btn:
		mNotesText.setText("");
	    break;
	case R.id.cancel_btn:
	    imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
	    finish();
	    break;
	case R.id.proftext_outer:
	    imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
	    displayProfessions();
	    break;
	case R.id.datetext_outer:
	    displayDatePicker();
	    break;
	case R.id.timetext_outer:
	    displayTimePicker();
	    break;
	case R.id.mywttext_outer:
	    openWeightScreenActivity();
	    break;
	case R.id.bptext_outer:
	    showBpPicker();
	    break;
	case R.id.babyhrtext_outer:
	    heartRatePicker();
	    break;

	}
    }

    /**
     * Variant of addEvent that reads the calendars URI directly; calName ends up as the _id of the
     * last calendar row and is stored as CALENDAR_ID. The old event is matched and deleted the
     * same way as in addEvent, and a single reminder is added at the start time.
     */
    public void addEvent1(){
    String[] projection = new String[]{
	    "_id",
	    "calendar_displayName"
	};
    Uri calendars = Uri.parse("content://com.android.calendar/calendars");
    ContentResolver contentResolver = getContentResolver();
    Cursor managedCursor = contentResolver.query(calendars, projection, null,null,null);
    String calName=null;
    if (managedCursor.moveToFirst()){

        int nameColumn  = managedCursor.getColumnIndex(projection[0]);
        do {

            calName = managedCursor.getString(nameColumn);
        } while (managedCursor.moveToNext());

        managedCursor.close();
    } 
    
    // True only when the screen opened with an existing appointment, since initUI leaves both
    // fields empty otherwise.
    if(name.length()>0 && date.length()>0){
 	   ContentResolver cr = getContentResolver();
 	  // Calendar events are matched by title and start, so the event under the old appointment
 	  // name and time is removed before a new one is added.
 	  cr.delete(Uri.parse("content://com.android.calendar/events"), "title=? AND "+CalendarContract.Events.DTSTART+"=?", new String[]{name, String.valueOf(Long.parseLong(date)/60*60000)});
 	   }
       
    
     // creating & inserting start date.
    Calendar.getInstance();
    // The date and time texts are joined with a space and parsed with the pattern dd-MM-yyyy hh:mm
    // aa, so a time text such as "09:30 PM" sets the hour to 21.
    Calendar cal1=PregnancyAppUtils.getCalendarFromLocalDate(mDateText.getText().toString() + " "
    		+ mTimeText.getText().toString(), "dd-MM-yyyy hh:mm aa");

    // The event lasts exactly one hour, because its end is the start plus 3,600,000 ms.
    long startTime=cal1.getTimeInMillis();

    // creating & inserting end date.
    long endmillis=startTime + 3600000 ;
    
   // Creates a new Event and adds it to the calendar
    ContentResolver cr = getContentResolver();
    ContentValues mNewEvent = new ContentValues();

    mNewEvent.put(CalendarContract.Events.DTSTART, startTime);
    mNewEvent.put(CalendarContract.Events.DTEND,  endmillis);
    mNewEvent.put(CalendarContract.Events.TITLE, mNameText.getText().toString());
    String desc1=getResources().getString(R.string.add_details,mProfessionText.getText().toString(),mNotesText.getText().toString());
    mNewEvent.put(CalendarContract.Events.DESCRIPTION,desc1 );
    mNewEvent.put(CalendarContract.Events.CALENDAR_ID, calName);
    mNewEvent.put(CalendarContract.Events.HAS_ALARM, 1);
    mNewEvent.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getDisplayName());
    Uri newEventUri = cr.insert(CalendarContract.Events.CONTENT_URI, mNewEvent);
    
    // The new event's id is the last path segment of the URI the insert returns; the reminder row
    // below is linked to the event through this id.
    Long event_id=Long.parseLong(newEventUri.getLastPathSegment());

    //adding reminder to the default time
    ContentValues mReminders = new ContentValues();
    mReminders.put(Reminders.EVENT_ID, event_id);
    mReminders.put(Reminders.METHOD, Reminders.METHOD_ALERT);
    // An offset of 0 minutes fires the alert at the event's start time.
    mReminders.put(Reminders.MINUTES, 0); 
    cr.insert(Reminders.CONTENT_URI, mReminders);
    
}

    	   
    
    
    /**
     * Writes the current form as a one-hour event, with an alert at its start, into the first
     * calendar the provider lists, after deleting any event under the original title and start. It
     * runs from saveEventToCalendar once calendar permissions are granted.
     */
    public void addEvent(){
    	if(name.length()>0 && date.length()>0){
    	    ContentResolver cr = getContentResolver();
    	    // Events are found by the name and start the appointment had when the screen opened, so
    	    // renaming still replaces the old event.
    	    cr.delete(Uri.parse("content://com.android.calendar/events"), "title=? AND "+CalendarContract.Events.DTSTART+"=?", new String[]{name, String.valueOf(Long.parseLong(date)/60*60000)});
    	}

    	ContentResolver contentResolver = getContentResolver();
    	// A null cursor or an empty calendar list means no event is inserted, although the old
    	// event has already been deleted above.
    	Cursor managedCursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);

    	// creating & inserting start date.
    	Calendar.getInstance();
    	Calendar cal1=PregnancyAppUtils.getCalendarFromLocalDate(mDateText.getText().toString() + " "
    			+ mTimeText.getText().toString(), "dd-MM-yyyy hh:mm aa");

    	long startTime=cal1.getTimeInMillis();

    	// creating & inserting end date.
    	long endmillis=startTime + 3600000 ;

    	// the event goes into the first calendar found
    	if (managedCursor != null && managedCursor.moveToFirst()) {
    	    long calendarId = managedCursor.getLong(managedCursor.getColumnIndex("_id"));
    	    ContentValues values = new ContentValues();
    	    values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
    	    values.put(CalendarContract.Events.TITLE, mNameText.getText().toString());
    	    values.put(CalendarContract.Events.DESCRIPTION,getResources().getString(R.string.add_details,mProfessionText.getText().toString(),mNotesText.getText().toString()));
    	    values.put(CalendarContract.Events.DTSTART, startTime);
    	    values.put(CalendarContract.Events.DTEND,  endmillis);
    	    values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getDisplayName());
    	    values.put(CalendarContract.Events.HAS_ALARM, 1);
    	    Uri newEventUri = getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

    	    // Kept so that removeEvent can delete this exact event later.
    	    uri_base = newEventUri;
    	    long event_id=ContentUris.parseId(uri_base);

    	    //adding reminder to the default time
    	    ContentValues values1 = new ContentValues();
    	    values1.put(Reminders.EVENT_ID, event_id);
    	    values1.put(Reminders.METHOD, Reminders.METHOD_ALERT);
    	    values1.put(Reminders.MINUTES, 0); 

    	    getContentResolver().insert(Reminders.CONTENT_URI, values1);
    	}
    }

    /**
     * Branches on the sync field, not on isChecked, so each tap flips sync relative to its own
     * stored value. The background drawable toggle_left marks on and toggle_right marks off,
     * matching setTexts. Permission requests use request code 5.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
	    final boolean isChecked) {
	// if sync is off, ask for calendar permissions and turn sync on once
	// they are granted.
	if (sync == false) {
	    String[] requiredPermissions = new String[2];
	    requiredPermissions[0] = Manifest.permission.READ_CALENDAR;
	    requiredPermissions[1] = Manifest.permission.WRITE_CALENDAR;
	    PermissionResultListener permissionsResultCallback = new PermissionResultListener() {
		@Override
		public void onAllPermissionsGranted(final int req_code, final String[] perms, final int[] results) {
		    sync = true;
		    mSyncSwitch.setBackgroundResource(R.drawable.toggle_left);

		}
		@Override
		public void onPermissionDenied(final int req_code, final String[] perms, final int[] results) {
		    // On denial it shows the calendar permission message and keeps sync off.
		    PregnancyAppUtils.displayCustomPermissionMessage(mContext,new String[] {mContext.getResources().getString(R.string.calendar_prompt_msg)},"activity");
		    mSyncSwitch.setBackgroundResource(R.drawable.toggle_right);
		    sync = false;
		}
	    };

	    requestListOfPermissions(requiredPermissions,5,permissionsResultCallback);
	}
	// turn the switch off.
	else {
	    mSyncSwitch.setBackgroundResource(R.drawable.toggle_right);
	    sync = false;
	}
    }

    /**
     * Deletes the event whose URI addEvent stored in uri_base. Any exception from the resolver is
     * caught and dropped, and the deleted row count is only logged.
     */
    private void removeEvent(){
	try{
	    ContentResolver cr = getContentResolver();
	    int rows = 0;
	    rows = cr.delete(uri_base, null, null);
	    Log.i("DEBUG_TAG", "Deleted " + rows + " calendar entry.");
	}
	catch(Exception e){}

    }

    /**
     * A blank or whitespace-only name shows an alert and keeps the screen open. Otherwise each
     * row's text is converted and stored under the current key and sync flag through
     * addAppointment. The calendar step is then started as a permission request, and finish() is
     * called straight after making that request.
     */
    private void saveAppointmentDetails() {
	imm.hideSoftInputFromWindow(mNotesText.getWindowToken(), 0);
	imm.hideSoftInputFromWindow(mNameText.getWindowToken(), 0);
	if (0 == mNameText.getText().toString().trim().length()) {
	    displayAlertDialog(getResources().getString(R.string.my_appointment_enter_name), getResources().getString(R.string.name_cannot_empty), getResources().getString(R.string.OK));
	} else {
		// With no blood pressure text, both pressure values become 0. Otherwise the part after the
		// slash is passed before the part before it, so "120/80" supplies 80 and then 120.
		MyAppointment appt=new MyAppointment(key, mNameText.getText().toString(), mProfessionText.getText().toString(),
			getDateToInsert(), Integer.valueOf(getBloodPressureData() == null ? "0" : getBloodPressureData()[1]),
			Integer.valueOf(getBloodPressureData() == null ? "0" : getBloodPressureData()[0]), getHeartRateToInsert()
			, getWeightToInsert(), mNotesText.getText().toString(), sync, 0);
		mPregnancyAppDataManager.addAppointment(appt);
	    // With sync on, the event is added or replaced; with sync off, any event left by the
	    // appointment as it was loaded is removed.
	    if (sync == true) {
		saveEventToCalendar();
	    } else {
		deleteEventFromCalendar();

	    }
	    finish();
	}

    }


/**
 * Acts only for an appointment loaded at start. Once read and write calendar permissions are
 * granted, it deletes events whose title and start match the original name and date; a denial
 * leaves the calendar untouched.
 */
private void deleteEventFromCalendar() {
    if (name.length() > 0 && date.length() > 0) {
        String[] perms = new String[2];
        perms[0] = Manifest.permission.READ_CALENDAR;
        perms[1] = Manifest.permission.WRITE_CALENDAR;
        PermissionResultListener permissionsResultCallback = new PermissionResultListener() {
            @Override
            public void onAllPermissionsGranted(final int req_code, final String[] perms, final int[] results) {
		ContentResolver cr = getContentResolver();
		// The seconds value becomes milliseconds rounded down to a whole minute: "90" gives 90/60
		// = 1 and 1*60000 = 60000, and "119" gives the same 60000.
		cr.delete(Uri.parse("content://com.android.calendar/events"), "title=? AND "+CalendarContract.Events.DTSTART+"=?", new String[]{name, String.valueOf(Long.parseLong(date)/60*60000)});
            }
            @Override
            public void onPermissionDenied(final int req_code, final String[] perms, final int[] results) {

            }
        };

        requestListOfPermissions(perms,5,permissionsResultCallback);
    }
	}


/**
 * Asks for read and write calendar access and calls addEvent only if both are granted; a denial
 * saves nothing to the calendar.
 */
private void saveEventToCalendar() {
    String[] perms = new String[2];
    perms[0] = Manifest.permission.READ_CALENDAR;
    perms[1] = Manifest.permission.WRITE_CALENDAR;
    PermissionResultListener permissionsResultCallback = new PermissionResultListener() {
        @Override
        public void onAllPermissionsGranted(final int req_code, final String[] perms, final int[] results) {
	    addEvent();


        }
        @Override
        public void onPermissionDenied(final int req_code, final String[] perms, final int[] results) {

        }
    };

    requestListOfPermissions(perms,5,permissionsResultCallback);
	}

	/**
	 * An empty row gives 0, which setTexts later treats as no reading.
	 */
	private Integer getHeartRateToInsert() {
		Integer heartRate=0;

		if (mBabyHeartText.getText().toString().length()>0){
			heartRate= Integer.valueOf(mBabyHeartText.getText().toString());
		}
		return heartRate;
	}

	/**
	 * Reparses the dd-MM-yyyy date text and returns it as yyyy-MM-dd followed by an underscore and
	 * the raw time text, such as "_09:30 PM".
	 */
	private String getDateToInsert() {
		Calendar cal = PregnancyAppUtils.getCalendarFromLocalDate(mDateText.getText().toString(), "dd-MM-yyyy");
		String date=PregnancyAppUtils.ConstructDate(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), "yyyy-MM-dd");
		return date+"_"+mTimeText.getText();
	}

	/* Converts the displayed weight to kilograms according to the selected unit.
	 */
	private Double getWeightToInsert() {
		// An empty weight row gives 0.0. Otherwise the text is converted according to wtUnit,
		// compared without regard to case, and any unit other than lb or kg is treated as stones.
		Double weightKgToInsert=0.0;

		if(mMyWeightText.getText().toString().length()>0){

			if (wtUnit.equalsIgnoreCase("LB")) {
				// For pounds, the whole row text is passed to the conversion helper.
				weightKgToInsert=Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(mMyWeightText.getText().toString()));
			} else if (wtUnit.equalsIgnoreCase("KG")) {
				String [] s=mMyWeightText.getText().toString().split(" ");
				// For kilograms, only the first space-separated token is used, so "70.5 kg" gives
				// 70.5.
				weightKgToInsert=Double.valueOf(s[0]);
			}

			else{
				String [] s=mMyWeightText.getText().toString().split(" ");
				// For stones, the first token is the stones count and the third token must be a
				// whole number of pounds; tokens "10", any word, "5" are converted to pounds and
				// then to kilograms.
				weightKgToInsert=Double.valueOf(PregnancyAppUtils.lbsToKgConversionWithoutRound(PregnancyAppUtils.stonesToLbs(s[0], Integer.parseInt(s[2]))));
			}
		}
		return weightKgToInsert;
	}

	/**
	 * Returns null when the row is empty, otherwise the text split on "/", with the first part at
	 * index 0.
	 */
	private String[] getBloodPressureData() {
		String[] bloodPressureStr = null;
		if (mBPText.getText().toString().length() > 0) {
			bloodPressureStr = mBPText.getText().toString().split("/");
		}
		return bloodPressureStr;
	}

	/**
	 * Opens the picker on today's date when the row is empty, otherwise on the date parsed from
	 * the row. Months come from Calendar and so are zero-based, which the picker also expects.
	 */
	private void displayDatePicker() {
		int day=0;
		int month=0;
		int year=0;
		String selectedDate=mDateText.getText().toString();

		if(selectedDate.length()==0){
			Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
		}
		else{
			Calendar cal = PregnancyAppUtils.getCalendarFromLocalDate(selectedDate, "dd-MM-yyyy");
			month=cal.get(Calendar.MONTH);
			day=cal.get(Calendar.DAY_OF_MONTH);
			year=cal.get(Calendar.YEAR);
		}

		final DatePickerDialog datePickerDialog = new DatePickerDialog();
		datePickerDialog.initialize(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(final DatePickerDialog view,
					final int selectedYear, final int selectedMonth,
					final int selectedDay) {
				Calendar c = Calendar.getInstance();
				c.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);

				String dayOfWeek = PregnancyAppUtils.ConstructDate(selectedDay,
						selectedMonth, selectedYear, "dd-MM-yyyy");
				mDateText.setText(dayOfWeek);
			}
		}, year, month, day);
		datePickerDialog.show(getFragmentManager(), "datepicker");
	}

	private void displayTimePicker() {
		String selectedTime=mTimeText.getText().toString();
		int hour=0;
		int min=0;

		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());

		try {
			// Parses the row's hh:mm a text; for example, "09:30 PM" gives hour 21 and minute 30.
			// If parsing fails, hour and minute stay 0 and the picker opens at midnight.
			Date d=sdf.parse(selectedTime);
			Calendar cal=Calendar.getInstance();
			cal.setTime(d);

			hour=cal.get(Calendar.HOUR_OF_DAY);
			min=cal.get(Calendar.MINUTE);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal = Calendar.getInstance();
		TimePickerDialog timePickerDialog = new TimePickerDialog();

		// The picker opens at the parsed hour and minute, with second 0, in 12-hour mode;
		// onTimeSet rewrites only the time row as hh:mm a and leaves the date row unchanged.
		timePickerDialog.initialize(new OnTimeSetListener() {

			@Override
			public void onTimeSet(final RadialPickerLayout view,
					final int hourOfDay, final int minute,
					final int second) {

				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
				cal.set(Calendar.MINUTE, minute);
				String time = DateTimeUtils.getDateTimeFromCalender(
						cal, "hh:mm a");
				mTimeText.setText(time);
				}
		}, hour, min, 0, false);
		timePickerDialog.show(getFragmentManager(), "timepicker");
	}

	/**
	 * The position the dialog reports is an index into the same professions array resource the
	 * dialog is built from, so the chosen label is written into the profession row.
	 */
	private void displayProfessions() {
		int arrayList = R.array.professions;
		final String[] profession = getResources().getStringArray(arrayList);
		AlertDialogStub.CreateRadioButtionDialog(this,
				getResources().getString(R.string.profession), mProfessionText,
				getResources().getString(R.string.save_text),
				new RadioButtionDialogClickListener() {
					@Override
					public void onRadioButtionDialogClickListener(final View v,
							final int positionWeek) {
						mProfessionText.setText(profession[positionWeek]);
						AlertDialogStub.dismiss();
					}
				}, arrayList);
		AlertDialogStub.show();
	}

	/**
	 * Shows a single-button alert whose button only closes it; saveAppointmentDetails uses it for
	 * the empty-name message.
	 */
	private void displayAlertDialog(final String title, final String message,
			final String buttonText) {
		AlertDialogStub.getAlertDialog(this, title, message, buttonText,
				new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						AlertDialogStub.dismiss();
					}
				});
		AlertDialogStub.show();
	}

	/**
	 * Copies the fields into the views, and each empty or default value leaves its row blank or
	 * shows a placeholder: "not selected" for profession, and the current date and time for a new
	 * appointment.
	 */
	@SuppressLint("SetTextI18n")
	public void setTexts() {
		if (name.length() != 0) {
			mNameText.setText(name);
		}
		if (profession.length() == 0) {
			mProfessionText.setText(getResources().getString(
					R.string.not_selected));
		} else {
			mProfessionText.setText(profession);
		}
		// The stored kilograms are shown in the current unit; a unit other than lb, kg or st
		// matches no case and shows nothing.
		if (!weight.equals("0.0")) {
			switch (wtUnit) {
			case "lb":
				mMyWeightText.setText(PregnancyAppUtils.kgToLbs(weight)+ " "+ getResources().getString(R.string.weight_unit_LB));
				break;
			case "kg":
				//truncating the kg value to at most 5 chars
				if(weight.length()>5){
					// For example, "72.12345" becomes "72.12", and "100.256" becomes "100.2".
					weight = weight.substring(0, 5);
				}
				mMyWeightText.setText(weight + " "+ getResources().getString(R.string.weight_unit_KG));
				break;
			case "st":
				mMyWeightText.setText(PregnancyAppUtils.kgToStones(weight)+ " "+ getResources().getString(R.string.weight_unit_LB));
				break;
			}
		}

		// "0/0" comes from a model with no reading. A new appointment's empty bp sets an empty
		// text, which has the same result.
		if (!bp.equals("0/0")) {
			mBPText.setText(String.valueOf(bp));
		}
		if (heartRate != 0) {
			mBabyHeartText.setText(String.valueOf(heartRate));
		}

		if (sync) {
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_left);
		} else {
			mSyncSwitch.setBackgroundResource(R.drawable.toggle_right);
		}
		// A new appointment is given the current date and time, so saving without touching these
		// rows still yields a valid date.
		if (date.length() == 0) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			String currentDateAndTime = sdf.format(new Date());
			mDateText.setText(currentDateAndTime);

			SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
			String currentTime = sdfTime.format(new Date());
			mTimeText.setText(currentTime);
		} else {

			Calendar appointDate = Calendar.getInstance();
			// The stored value is in seconds and is multiplied by 1000 for Calendar; both the date
			// and time rows are then formatted from this one instant.
			appointDate.setTimeInMillis((Long.parseLong(date))*1000);

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			String currentDateAndTime = sdf.format(appointDate.getTime());
			mDateText.setText(currentDateAndTime);

			String time = DateTimeUtils.getDateTimeFromCalender(
					appointDate, "hh:mm a");

			mTimeText.setText(time);
		}
		if (notes.length() > 0) {
			mNotesText.setText(notes);
		}
	}

	/**
	 * Intentionally empty: the picker values are read only when the dialog's Save is clicked.
	 */
	@Override
	public void onValueChange(final NumberPicker arg0, final int arg1, final int arg2) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("Appointments");
	}
}
