/*
 * Lists the weighings stored between two bounds derived from the saved due date, and lets the user
 * swipe one away with an undo option, switch the weight unit, open help, go back, or open the
 * screen for adding a weighing. onCreateView binds the views through initUI. onResume checks the
 * unit radio button that matches the stored unit, then rebuilds the list through
 * initSwipeToDeleteAdapter, which loads records with getAllWeightData. Deleting happens in two
 * phases: onItemDelete removes the row from memory and shows a snackbar, and the database row is
 * deleted only when that snackbar closes without its action being used. The static isKg and isLb
 * flags carry the chosen unit, and both false means stone.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.AllWeighingsAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ProfileDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

/**
 * The views register this fragment as their click listener and onClick is overridden here, so the
 * fragment must also act as a View.OnClickListener through its parent class. The swipe callback
 * reports deletions back through the ItemTouchHelperAdapter methods.
 */
public class SeeAllWeighings extends PregnancyFragment implements
		PregnancyAppConstants, OnItemClickListener, OnValueChangeListener,
		OnCheckedChangeListener, ItemTouchHelperAdapter {
	private TextView mDateText, mWeekText, mWeightText, mHeadingText,
			mChangeText, centerText;
	private ImageView mBackButton, mInfoBtn;
	private RecyclerView mWeightListRecyclerView;
	private RadioGroup mCreateDialogUnitSwitch, mUnitSwitch;
	private RadioButton mKg, mLbs, mSt;
	/**
	 * These flags are static, so every instance shares them and they outlive the view. Only the
	 * radio handlers and onResume write them.
	 */
	private static boolean isKg = false;
	private static boolean isLb = false;
	private FloatingActionButton mAddFabButton;
	PregnancyAppDataManager mPregnancyDataManager;
	private FragmentActivity mContext;
	private View mMainView;
	private RelativeLayout topLayout;
	/**
	 * The swipe callback is created once and reused across resumes. Swiping is switched off while
	 * a deletion's snackbar is open.
	 */
	SimpleItemTouchHelperCallback callback;
	private ItemTouchHelper mItemTouchHelper;
	/**
	 * Set in initUI to the current time in whole seconds, as a string. It is the default when no
	 * DueDate preference is stored.
	 */
	private String currentTime;
	/**
	 * currentWeightStr is reset to empty by getAllWeightData and is sent as the "Weight" extra
	 * when adding. wtUnit holds the unit code LB, KG or ST.
	 */
	public String currentWeightStr,wtUnit;
	private String wtCreateDialogUnit;
	/**
	 * A raw list of MyWeight rows that backs the adapter. It stays null until getAllWeightData
	 * assigns it.
	 */
	ArrayList weightDetails;
	private AllWeighingsAdapter mWeightListAdapter;
	private Typeface tfLight;
	private PregnancyAppSharedPrefs mAppPrefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		mMainView = inflater.inflate(R.layout.fragment_mypregnancy_allweighting,
				container, false);
		mContext = getActivity();
		// The typeface, data manager and prefs must be set before initUI, because initUI applies
		// tfLight and later methods use the others.
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mPregnancyDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		initUI();
		return mMainView;
	}

	/**
	 * Initialize view
	 */
	private void initUI() {
		topLayout = (RelativeLayout) mMainView.findViewById(R.id.top_panel);
		// Captured once per view creation. getWeek and getAllWeightData reuse it as the DueDate
		// default.
		currentTime = System.currentTimeMillis() / 1000 + ""; // seconds
		mHeadingText = (TextView) mMainView
				.findViewById(R.id.mypregnancyheading);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mDateText = (TextView) mMainView.findViewById(R.id.dateField);
		mDateText.setTypeface(tfLight);
		mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mWeekText = (TextView) mMainView.findViewById(R.id.date);
		mWeekText.setTypeface(tfLight);
		mWeekText.setPaintFlags(mWeekText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mWeightText = (TextView) mMainView.findViewById(R.id.weightField);
		mWeightText.setTypeface(tfLight);
		mWeightText.setPaintFlags(mWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mChangeText = (TextView) mMainView.findViewById(R.id.change);
		mChangeText.setTypeface(tfLight);
		mChangeText.setPaintFlags(mChangeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		centerText= (TextView) mMainView.findViewById(R.id.empty);
		centerText.setTypeface(tfLight);
		centerText.setPaintFlags(centerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mUnitSwitch = (RadioGroup) mMainView
				.findViewById(R.id.unit_switch_group);
		// Checked changes of the unit group are handled in onCheckedChanged.
		mUnitSwitch.setOnCheckedChangeListener(this);
		mKg = (RadioButton) mMainView.findViewById(R.id.wt_create_radioKg);
		mLbs = (RadioButton) mMainView.findViewById(R.id.wt_create_radioLbs);
		mSt = (RadioButton) mMainView.findViewById(R.id.wt_create_radioSt);
		mAddFabButton = (FloatingActionButton) mMainView.findViewById(R.id.fab);
		// The add, back and info buttons all go to onClick, which switches on the view id.
		mAddFabButton.setOnClickListener(this);
		mBackButton = (ImageView) mMainView.findViewById(R.id.back_btn_action);
		mBackButton.setOnClickListener(this);
		mInfoBtn = (ImageView) mMainView.findViewById(R.id.btnInfo);
		mInfoBtn.setOnClickListener(this);
		mWeightListRecyclerView = (RecyclerView) mMainView
				.findViewById(R.id.weightListDaily);
		mWeightListRecyclerView
				.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	/**
	 * Shows the empty text only when there are no weighings.
	 */
	final void initWeightList() {
		// Only the list size decides this, so it must be called after every add or remove on
		// weightDetails.
		if (weightDetails.size() > 0) {
			centerText.setVisibility(View.GONE);
		} else {
			centerText.setVisibility(View.VISIBLE);
		}
	}

	private boolean isAnyRecordInMyWeight() {
		// The same window query as getAllWeightData, but it only counts rows and uses a fresh
		// timestamp as the default due date.
		String currentTimeMillis = System.currentTimeMillis() / 1000 + "";
		Date minDate;
		Date maxDate;
		String dueDate = mAppPrefs.getAppPrefs().getString("DueDate",
				currentTimeMillis) + "";
		minDate = PregnancyAppUtils.minDateForWeight(dueDate).getTime();
		maxDate = PregnancyAppUtils.maxDateForWeight(dueDate).getTime();
		// Both bounds are formatted as yyyy-MM-dd strings, the format the database queries receive
		// here.
		SimpleDateFormat databaseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String minDateText = databaseDateFormat.format(minDate);
		String maxDateText = databaseDateFormat.format(maxDate);
		if (mPregnancyDataManager.getCountOfMyWeight(minDateText, maxDateText) > 0) {
			return true;
		} else {
			return false;
		}
	}

	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager,
				topLayout, mInfoBtn,this);
		// On tablets the help popup is shown in place, and the weight help page is then loaded
		// into the activity's shared web view.
		startWebView("info_weight.html");
	}

	/**
	 * Shows a help page in the web view
	 * 
	 * @param fileParams
	 */
	private void startWebView(String fileParams) {
		// The file name gets a folder prefix chosen by the device locale, so each language loads
		// its own copy of the page.
		final String fileToOpen = PregnancyAppUtils
				.getFolderAccordingToDeviceLocale() + fileParams;
		final PregnancyActivity activity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						// The activity's progress view spins from onPageStarted until
						// onPageFinished hides it.
						activity.progressDialog
								.clearAnimation();
						activity.progressDialog
								.setVisibility(View.GONE);
					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						activity.progressDialog
								.startAnimation((activity
										.getRotateAnimation()));
						activity.progressDialog
								.setVisibility(View.VISIBLE);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Returning true after loading the URL here keeps every link inside the
						// same WebView instead of handing it to another app.
						view.loadUrl(url);
						return true;
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(fileToOpen);
	}

	/**
	 * Only one deletion is held at a time. onItemDelete turns swiping off until the snackbar
	 * closes, so a second swipe cannot overwrite this.
	 */
	MyWeight mLastDeleted ;

	/**
	 * Puts the last deleted weighing back at its position.
	 * 
	 * @param mLastDeletedPosition
	 */
	final void undoDelete(int mLastDeletedPosition) {
		// The row goes back at its old index, which is valid because nothing else can change the
		// list while swiping is off.
		weightDetails.add(mLastDeletedPosition, mLastDeleted);
		initWeightList();
		mWeightListAdapter.notifyItemInserted(mLastDeletedPosition);
		mWeightListAdapter.notifyDataSetChanged();
		// Turning swiping back on here and again in onDismissed is harmless, because both calls
		// set the same state.
		callback.setSwipeEnabled(true);
	}

	/**
	 * Parses a yyyy-MM-dd string and returns day plus short month name in the default locale. If
	 * parsing fails, the date stays at now, so the current day is returned.
	 */
	public String datetoFormattedDate(String dateString) {
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = ft.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ft = new SimpleDateFormat("dd MMM",Locale.getDefault());
		dateString = ft.format(date).toString();
		return dateString;
	}

	/**
	 * Both lists come from the same query on the due-date window. weightDetails gets one result
	 * and the caller gets a second one, which initSwipeToDeleteAdapter then stores back into
	 * weightDetails. If the query throws, null is returned and weightDetails is left as it was.
	 */
	public ArrayList getAllWeightData(){
		currentWeightStr = "";
		Date minDate;
		Date maxDate;
		String dueDate = mAppPrefs.getAppPrefs().getString("DueDate",
				currentTime) + "";
		minDate = PregnancyAppUtils.minDateForWeight(dueDate).getTime();
		maxDate = PregnancyAppUtils.maxDateForWeight(dueDate).getTime();
		SimpleDateFormat databaseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String minDateText = databaseDateFormat.format(minDate);
		String maxDateText = databaseDateFormat.format(maxDate);
		ArrayList tmpWeightLoss = null;
		try {
			weightDetails = mPregnancyDataManager
					.getAllWeights(minDateText, maxDateText);
			tmpWeightLoss = mPregnancyDataManager.getAllWeights(minDateText,
					maxDateText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmpWeightLoss;
	}

	public SpannableString getSpanableString(String dateStringToPerform,
			String stringToSpan) {
		// Shrinks the first occurrence of stringToSpan to 60% size. For "12th" with "th", the span
		// covers indexes 2 to 4. stringToSpan must occur in the text.
		SpannableString spanString = new SpannableString(dateStringToPerform);
		RelativeSizeSpan superscriptSpan = new RelativeSizeSpan(0.6f);
		spanString.setSpan(superscriptSpan,
				dateStringToPerform.indexOf(stringToSpan),
				(dateStringToPerform.indexOf(stringToSpan) + stringToSpan
						.length()), 0);
		return spanString;
	}
	
	public String getWeek(String toCompareDateString){
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = ft.parse(toCompareDateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The parsed midnight is moved forward one hour before it becomes a Joda DateTime. The
		// week count is then measured from the due date to that instant.
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.HOUR, 1);
		final DateTime toCompareDate = new DateTime(calendar.getTime());		
		return String.valueOf(PregnancyAppUtils.pastWeeksFromSelectedDate(
				mAppPrefs.getAppPrefs().getString("DueDate", currentTime) + "",
				toCompareDate));
	}

	/**
	 * With no rows, only the empty text is shown and any earlier adapter stays attached. Otherwise
	 * a new adapter is built on each call, while the callback and touch helper are reused.
	 * onResume catches anything thrown here, including a null result from getAllWeightData.
	 */
	void initSwipeToDeleteAdapter(){	
		weightDetails = getAllWeightData();
		 if(weightDetails.size()==0){
			 centerText.setVisibility(View.VISIBLE);
		 }else{
			 mWeightListAdapter = new AllWeighingsAdapter(this, mContext, weightDetails);
			 if(callback==null){
			 callback = new SimpleItemTouchHelperCallback(this);
			 }
			 // Only swiping is used here. onItemMove would refuse a move anyway.
			 callback.setLongPressDragEnabled(false);
			 if(mItemTouchHelper==null){
			 mItemTouchHelper = new ItemTouchHelper(callback);
			 }
			 mItemTouchHelper.attachToRecyclerView(mWeightListRecyclerView);
			 mWeightListRecyclerView.setAdapter(mWeightListAdapter);
			 centerText.setVisibility(View.GONE);
		 }
	}

	/**
	 * @param selectedId
	 */
	void managePhoneAddWeightScreen(int selectedId) {
		if (selectedId == R.id.wt_create_radioKg) {
			mKg.setChecked(true);
			isKg = true;
			isLb = false;
		} else if (selectedId == R.id.wt_create_radioLbs) {
			mLbs.setChecked(true);
			isKg = false;
			isLb = true;
		} else if (selectedId == R.id.wt_create_radioSt) {
			mSt.setChecked(true);
			isKg = false;
			isLb = false;
		}
	}

	/**
	 * Unlike the phone path, stone does not check mSt here. This path also saves the unit itself
	 * before onCheckedChanged saves it again.
	 */
	void manageTabAddWeightScreen(int selectedId) {
		if (selectedId == R.id.wt_create_radioKg) {
			mKg.setChecked(true);
			isKg = true;
			isLb = false;
		} else if (selectedId == R.id.wt_create_radioLbs) {
			mLbs.setChecked(true);
			isKg = false;
			isLb = true;
		} else if (selectedId == R.id.wt_create_radioSt) {
			isKg = false;
			isLb = false;
		}
		if (isLb) {
			wtCreateDialogUnit = "LB";
		} else if (isKg) {
			wtCreateDialogUnit = "KG";
		} else {
			wtCreateDialogUnit = "ST";
		}
		// commit writes synchronously, so the new unit is stored before ProfileDao updates the
		// profile.
		mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtCreateDialogUnit)
		.commit();
		ProfileDao profileDao = new ProfileDao(getActivity());
		profileDao.updateProfileForUnits(wtCreateDialogUnit, "");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int selectedId) {
			// Only a group equal to mCreateDialogUnitSwitch takes the tab path; every other group,
			// including mUnitSwitch, takes the phone path.
			if (group.equals(mCreateDialogUnitSwitch)) {
				manageTabAddWeightScreen(selectedId);
			} else {
				managePhoneAddWeightScreen(selectedId);
			}
			// The flags are turned into a code: LB wins, then KG, and both false gives ST.
			if (isLb) {
				wtUnit = "LB";
			} else if (isKg) {
				wtUnit = "KG";
			} else {
				wtUnit = "ST";
			}
			mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", wtUnit)
			.commit();
			ProfileDao profileDao = new ProfileDao(getActivity());
			profileDao.updateProfileForUnits(wtUnit, "");

		// The adapter is null if the list was empty at the last rebuild. Otherwise it is notified
		// so visible rows rebind after the unit change.
		if (mWeightListAdapter != null) {
			mWeightListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The clicked position indexes the activity's lstInfo list, which gives the help file to
		// load.
		String helpFileName = ((PregnancyActivity) getActivity()).lstInfo
				.get(paramInt).getFileName();
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(helpFileName);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

	}

	@Override
	public void onItemDelete(int adapterPosition) {
		// Swiping stays off until the snackbar's undo or dismissal turns it back on.
		callback.setSwipeEnabled(false);
		// The record and its position are captured before removal, so undo can put it back
		// exactly.
		mLastDeleted = ((MyWeight) weightDetails.get(adapterPosition));
		showSnackbar(adapterPosition);
		weightDetails.remove(adapterPosition);
		mWeightListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemDismiss(int adapterPosition) {

	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnInfo:
			// Tablets show help in a popup in the same activity. Phones start HelpViewScreen,
			// passing the same file name as the "filename" extra.
			if(LandingScreenPhoneActivity.isTablet(getActivity()))
			showHelpPopUp();
			else{
				Bundle b = new Bundle();
				b.putString("filename", "info_weight.html");
				Intent helpViewIntent = new Intent(getActivity(),
						HelpViewScreen.class);
				helpViewIntent.putExtras(b);
				// This flag is cleared before leaving for another screen. The add-weighing button
				// does the same.
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(helpViewIntent);
			}
			break;
		case R.id.back_btn_action:
			// Tablets rebuild MyWeightScreen in the main container; phones pop the back stack.
			if(LandingScreenPhoneActivity.isTablet(getActivity())){
			replaceFragment(
					getFragmentManager(), new MyWeightScreen(), R.id.container_main,
					null, null);
			}else{
				getActivity().getSupportFragmentManager().popBackStack();
			}
			break;
		case R.id.fab:
			Bundle b = new Bundle();
			b.putString("Date", "");
			// The weight extra is cleared when the due-date window holds no record.
			if(!isAnyRecordInMyWeight())
				currentWeightStr = "";
			b.putString("Weight", currentWeightStr);
			 LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startAddNewWeightFragment(b);
			break;
		}
	}
	
	public void showSnackbar(int adapterPosition){
		// A final copy lets the undo listener reach the position after this method returns.
		final int mLastDeletedPosition = adapterPosition;
		Snackbar snackbar = Snackbar.make(mAddFabButton, R.string.undo_string,
                Snackbar.LENGTH_SHORT)
        .setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	undoDelete(mLastDeletedPosition);
            }
        }).setCallback(new Snackbar.Callback() {
			@Override
			public void onDismissed(Snackbar snackbar, int event) {
				// The record is only removed from the database when the undo action was not used
				if (event != DISMISS_EVENT_ACTION) {
					// The database row is found by the record's getDateMonthText value, not by its
					// list position.
					mPregnancyDataManager.deleteWeightRecord(mLastDeleted
							.getDateMonthText());
				}
				// The empty-state text is refreshed only once the last row is gone.
				if(weightDetails.isEmpty()){
				initWeightList();
				}
				super.onDismissed(snackbar, event);
				callback.setSwipeEnabled(true);
			}
		});
		// The action text is looked up by the support library's snackbar_action id and coloured
		// white.
		TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
		tv.setTextColor(Color.WHITE);
        snackbar.show();
	}

	@Override
	public void onResume() {	
		super.onResume();
		AnalyticsManager.setScreen("My Weight");
		// A null unit falls back to pounds. A match on LB or KG ignores case, and any other value
		// is treated as stone.
		wtUnit = PregnancyAppUtils.getWeightUnit(mPregnancyDataManager);
		if (wtUnit == null) {
			wtUnit = "LB";
			isLb = true;
			isKg = false;
			mLbs.setChecked(true);
		} else {
			if (wtUnit.equalsIgnoreCase("LB")) {
				mLbs.setChecked(true);
				isLb = true;
				isKg = false;
			} else if (wtUnit.equalsIgnoreCase("KG")) {
				mKg.setChecked(true);
				isLb = false;
				isKg = true;
			} else {
				mSt.setChecked(true);
				isLb = false;
				isKg = false;
			}
		}
		try {
			// The list is rebuilt on every resume, so weighings added on the add screen appear on
			// return.
			initSwipeToDeleteAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startAddNewWeightFragment(Bundle b) {
		try {
			AddMyWeightScreenFragment addMyWeightScreenFragment = new AddMyWeightScreenFragment();
			// Phones replace the fragment with the bundle only, while tablets place it in
			// container_main.
			if(!LandingScreenPhoneActivity.isTablet(getActivity()))
			replaceFragment(getFragmentManager(),addMyWeightScreenFragment, b);
			else
			replaceFragment(getFragmentManager(),addMyWeightScreenFragment, R.id.container_main, b,null);
		} catch (IllegalInstantException e) {
			e.printStackTrace();
		}
	}

}
