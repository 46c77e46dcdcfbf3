/*
 * Shows and edits pregnancy settings: the due date or the baby's birth date, the baby's gender,
 * and whether the header counts the current or the completed week. Each onResume rebuilds the
 * screen in this order: initUI, the header week and day text, manageViews for the pregnancy or
 * baby-born layout, the spinners, and finally the switch listener. State is shared through
 * SharedPreferences keys such as "isDueDate", "DueDate", "Birth date", "Gender of baby" and "Show
 * week". When LoginType is not 4, the Parse current user also holds state. Date pickers, the
 * baby-born switch and its confirmation dialog update these keys and the host
 * LandingScreenPhoneActivity header views. onPause runs an AsyncTask that calls saveUserDetails.
 */
package com.hp.pregnancy.menudrawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.hp.pregnancy.adapter.SpinnerAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ResetAppUtils;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PregnancySettingsScreenFragment extends BaseFragmentWithDrawer
		implements PregnancyAppConstants, OnClickListener,
		OnItemSelectedListener, OnCheckedChangeListener, OnItemClickListener {
	/**
	 * Root view inflated once in onCreateView and reused, so initUI finds the same child views on
	 * every resume.
	 */
	private View view;
	/**
	 * Due date in milliseconds, set by the due-date picker or by switching back to pregnancy mode;
	 * saveDueDate writes it to "DueDate".
	 */
	long time;
	/**
	 * Mode string read from "isDueDate". It holds values like "Yes", "No" or "RESET". Some checks
	 * compare it exactly ("Yes", "No") and others ignore case.
	 */
	String isDueDate;
	private ImageView ivDuedate;
	SwitchCompat mBabyBornSwitch;
	private Spinner mShowWeek;
	private Spinner mGenderVal;
	TextView mDueDate;
	TextView mBirthDate;
	TextView mTvBabyBorn;
	private Context mContext;
	PregnancyAppDataManager mPregnancyAppDataManager;
	private UpdateUserProfileData updateUserProfileData;
	/**
	 * Date stored as the Parse user's "duedate" by saveDueDate. It starts at the fragment's
	 * creation time until a picker or the switch replaces it.
	 */
	Date mDate = new Date(System.currentTimeMillis());
	PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Set to true by the pickers, the switch and the confirmation dialog, and only ever set to
	 * true in this class. It gates the "Birth date" and "DueDate" writes in the save methods.
	 */
	boolean isDateChanged;
	private String currentTime;

	
	/**
	 * setOnTouchListener
	 */
	private OnTouchListener spinnerOnTouch = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Closes the keyboard only when the finger lifts, so the spinner's own tap handling
			// runs with the keyboard already going away.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				PregnancyAppUtils.closeKeyboard(getContext(),
						v.getWindowToken());
			}
			// Returning false leaves the event unconsumed, so the spinner still opens its
			// dropdown.
			return false;
		}
	};

	
	/**
	 * call onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * call onCreateView
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.screen_pregnancy_settings_fragment,
				container, false);
		// A clickable root consumes touches on its empty areas, so they do not reach views stacked
		// beneath this fragment.
		view.setClickable(true);
		// mContext is later cast to LandingScreenPhoneActivity in displayDatePicker, so the host
		// must be that activity.
		mContext = (FragmentActivity) getContext();
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);
		// The data manager must exist before onResume, because manageViews, getBirthDate and
		// checkDueDate use it.
		initDB();
		return view;
	}

	
	/**
	 * Init db reference
	 */
	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(mContext);
	}
	/**
	 * call onResume
	 */
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("Side Menu", "Pregnancy");
		// Milliseconds as text, used as the DueDate default in this resume; initUI reads it.
		currentTime = System.currentTimeMillis() + "";
		initUI(view);
		// Removes every "+" character from the title resource before showing it in the host
		// header.
		if (((LandingScreenPhoneActivity) getActivity()).mHeaderTitle != null) {
			((LandingScreenPhoneActivity) getActivity()).mHeaderTitle
					.setText(getString(R.string.settings_pregnancy).replace(
							"+", ""));
		}
		// A missing key gives "", which matches no mode in manageViews. The switch layout then
		// depends on isBabyAlreadyBorn alone.
		isDueDate = mAppPrefs.getAppPrefs().getString("isDueDate", "");

		// This check ignores case, while manageViews requires exactly "Yes". A stored "yes"
		// therefore fills the header but takes the other layout branch.
		if (isDueDate.equalsIgnoreCase("yes")) {
			setWeekAndDaysText();
		}

		// manageViews runs after initUI has looked up the views it sets.
		manageViews();

		setSpinnerAdapterValues();

		// Attached after initUI and manageViews have called setChecked, so on the first resume
		// those calls do not open the confirmation dialog.
		mBabyBornSwitch.setOnCheckedChangeListener(this);
	}

	/**
	 * initializing views
	 */
	@SuppressLint("DefaultLocale")
	private void initUI(View v) {
		manageLandingScreenActivityViews();
		mGenderVal = (Spinner) v.findViewById(R.id.babyGenderValue);
		mShowWeek = (Spinner) v.findViewById(R.id.showWeekValue);
		mDueDate = (TextView) v.findViewById(R.id.edDueDate);
		mDueDate.setOnClickListener(this);
		mBirthDate = (TextView) v.findViewById(R.id.edBirthDate);
		mBirthDate.setOnClickListener(this);
		mBabyBornSwitch = (SwitchCompat) v.findViewById(R.id.babyBorn);
		mTvBabyBorn = (TextView) v.findViewById(R.id.tvBabyBorn);
		RelativeLayout rl_manlFirstTimerSpringRecaller = (RelativeLayout) v
				.findViewById(R.id.toChangeDueDate);
		rl_manlFirstTimerSpringRecaller.setOnClickListener(this);
		ivDuedate = (ImageView) v.findViewById(R.id.iv_first_cycle);
		// The value is the result of pastWeeksDays on the stored due date, despite the variable
		// name. Above 308, a badge is shown on the due-date icon and the due-date dialog opens.
		int week = PregnancyAppUtils.pastWeeksDays(""
				+ mAppPrefs.getAppPrefs().getString("DueDate", currentTime));
		if (week > 308) {
			PregnancyAppUtils.showBadge(getActivity(), ivDuedate, 2);
			PregnancyAppUtils.showDueDateDialog(getActivity());
		}
		TableRow tvmanageSubscription = (TableRow) v
				.findViewById(R.id.manageSubscription);//NOPMD
		tvmanageSubscription.setOnClickListener(this);
		// Here a missing key defaults to "yes", unlike onResume's "". An empty mode still starts
		// with the switch off and the birth-date label.
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "yes")
				.equalsIgnoreCase("yes")) {
			mBabyBornSwitch.setChecked(false);
			mTvBabyBorn.setText(getString(R.string.menu_birthDate));
		}
	}

	/**
	 * Set spinner values
	 */

	private void setSpinnerAdapterValues() {
		// An adapter is set and the listener attached, then a second adapter replaces the first.
		// The loop that follows picks the stored value's position.
		mGenderVal.setAdapter(new SpinnerAdapter(getContext(),
				R.layout.spinner_layout, getResources().getStringArray(
						R.array.baby_gender)));
		mGenderVal.setOnTouchListener(spinnerOnTouch);
		mGenderVal.setOnItemSelectedListener(this);
		mGenderVal.setSelection(0);
		mGenderVal.setAdapter(new SpinnerAdapter(getContext(),
				R.layout.spinner_layout, getResources().getStringArray(
						R.array.baby_gender)));
		String gender = getBabyGender();
		// Compares each label case-insensitively with getBabyGender's localized result, for
		// example the girl label for a stored "girl". There is no break, so the last match wins;
		// with no match, the selection stays at the adapter's default.
		for (int i = 0; i < getResources().getStringArray(R.array.baby_gender).length; i++) {
			if (gender.equalsIgnoreCase(getResources().getStringArray(
					R.array.baby_gender)[i])) {
				mGenderVal.setSelection(i);
			}
		}

		mShowWeek.setAdapter(new SpinnerAdapter(getContext(),
				R.layout.spinner_layout, getResources().getStringArray(
						R.array.show_week)));
		mShowWeek.setOnTouchListener(spinnerOnTouch);
		mShowWeek.setOnItemSelectedListener(this);
		mShowWeek.setSelection(0);
		mShowWeek.setAdapter(new SpinnerAdapter(getContext(),
				R.layout.spinner_layout, getResources().getStringArray(
						R.array.show_week)));
		// Reuses gender to hold the localized show-week label from getShowWeekSelection.
		gender = getShowWeekSelection();
		for (int i = 0; i < getResources().getStringArray(R.array.show_week).length; i++) {
			if (gender.equalsIgnoreCase(getResources().getStringArray(
					R.array.show_week)[i])) {
				mShowWeek.setSelection(i);
			}
		}
	}

	
	/**
	 * Set views as per previous selections
	 */
	private void manageViews() {
		// Exact match only. A mode of "yes" or "YES" falls through to the next check and is shown
		// as pregnancy only if none of that check's conditions hold.
		if (isDueDate.equals("Yes")) {

			// "DueDate" holds milliseconds as text (the picker writes time + ""), and the current
			// time is the default when the key is missing.
			mDueDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils
					.myDueDate(mAppPrefs.getAppPrefs().getString("DueDate",
							currentTime))));

			// In pregnancy mode, the birth date field shows the placeholder string in italics, and
			// its click handler ignores taps unless the mode is "No".
			mBirthDate.setText(getResources().getString(R.string.dateString));
			mBirthDate.setTypeface(
					PregnancyConfiguration.getHelveticaNeue(getContext()),
					Typeface.ITALIC);
			mTvBabyBorn.setText(getResources().getString(R.string.menu_birthDate).toLowerCase());
			((LandingScreenPhoneActivity) getActivity()).mTvWeeks
					.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
					.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mTvWeeksLabel
					.setVisibility(View.VISIBLE);

		} else if (isDueDate.equalsIgnoreCase("RESET")
				|| isDueDate.equalsIgnoreCase("no") || isBabyAlreadyBorn()) {
			mBabyBornSwitch.setChecked(true);
			// When LoginType is not 4, the birth date comes from the data manager's previous due
			// date via getBirthDate. When it is 4, the text saved under "Birth date" is shown as
			// stored.
			if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) != 4) {
				mBirthDate.setText(PregnancyAppUtils
						.getFormattedDueDate(PregnancyAppUtils
								.myDueDate(String.valueOf(getBirthDate()))));
			} else {
				mBirthDate.setText(mAppPrefs.getAppPrefs().getString(
						"Birth date", ""));
			}
			// Clears the due date text and hides the host's weeks and days header in baby-born
			// mode.
			mDueDate.setText("");
			mTvBabyBorn
					.setText(getResources().getString(R.string.menu_babyborn).toLowerCase());
			mBirthDate.setTypeface(PregnancyConfiguration
					.getHelveticaNeue(getContext()));
			((LandingScreenPhoneActivity) getActivity()).mTvWeeks
					.setVisibility(View.GONE);
			((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
					.setVisibility(View.GONE);
			((LandingScreenPhoneActivity) getActivity()).mTvWeeksLabel
					.setVisibility(View.GONE);
		}
	}

	/**
	 * If user changes the due date but not saves then save automatically when user move to other screens on onPause.
	 * AsyncTask is used to save details in to db.
	 */
	public static class UpdateUserProfileData extends AsyncTask<Object, Boolean, Boolean> {
		/**
		 * The task holds the fragment until it finishes, and saveUserDetails is called on it from
		 * the background thread.
		 */
		final PregnancySettingsScreenFragment fragment;

		public UpdateUserProfileData(PregnancySettingsScreenFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Returns true whether saving succeeds or throws. Exceptions are only printed.
		 */
		@Override
		protected Boolean doInBackground(Object... params) {
			try {
				fragment.saveUserDetails(true);
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

	}

	/**
	 * Logic for saving the content on change
	 */
	final void saveUserDetails(boolean ismenuCalling) {
		// "Date of setting feed" is reset to empty on every save; saveDueDate does the same.
		mAppPrefs.getAppPrefs().edit().putString("Date of setting feed", "")
				.commit();
		// Persists the in-memory mode so a later onResume reads the same mode.
		mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate)
				.commit();
		// The birth date text is saved only after a picker, the switch or the dialog changed a
		// date. Otherwise a placeholder could overwrite the stored date.
		if (isDateChanged) {
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Birth date", mBirthDate.getText().toString())
					.commit();
		}
		// With LoginType 4, gender and week go to preferences in generic form. Otherwise they go
		// to the Parse user in lower case. For example, the twin label becomes "Twin" locally and
		// "twin" on the server.
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Gender of baby",
							getGenericGenderName(mGenderVal.getSelectedItem()
									.toString())).commit();
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Show week",
							getGenericWeekSelection(mShowWeek.getSelectedItem()
									.toString())).commit();
		} else {
			// Without a network, an alert is shown and the server values are left unchanged.
			if (PregnancyAppDelegate.isNetworkAvailable(mContext)) {
				final ParseUser currentUser = ParseUser.getCurrentUser();
				if (currentUser != null) {
					currentUser.put(
							"babygender",
							getGenericGenderName(
									mGenderVal.getSelectedItem().toString())
									.toLowerCase());
					currentUser.put(
							"showweek",
							getGenericWeekSelection(
									mShowWeek.getSelectedItem()
											.toString())
									.toLowerCase());
					// The callback runs whether or not the save failed, and copies the user's
					// due-date details into the local data manager.
					currentUser.saveInBackground(new SaveCallback() {

						@Override
						public void done(com.parse.ParseException e) {
							mPregnancyAppDataManager
									.updatePregnancyDueDateDetails(currentUser);
						}
					});
				}
			} else {
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			}
		}
	}
	/**
	 * Check whether the stored due date is missing
	 * 
	 */
	private boolean checkDueDate() {
		// True only when the locally stored due date is null.
		boolean isDue = false;
		if (mPregnancyAppDataManager.getUserDueDate().getmDueDate() == null) {
			isDue = true;
		}
		return isDue;
	}
	/**
	 * get birth date
	 * 
	 */
	private long getBirthDate() {
		// The stored value is multiplied by 1000, turning seconds into the milliseconds
		// manageViews formats. For example, 1,500,000,000 becomes 1,500,000,000,000.
		long birthdate = mPregnancyAppDataManager.getBirthDate()
				.getmPrevDueDate();
		return birthdate * 1000;
	}
	/**
	 * check duedate details
	 * 
	 */
	private boolean isBabyAlreadyBorn() {
		// Returns false when there is no Parse user. Otherwise it needs both the server "duedate"
		// and the local due date to be null.
		ParseUser currentUser = ParseUser.getCurrentUser();
		if (currentUser != null) {
			Date date = currentUser.getDate("duedate");
			if (date == null && checkDueDate()) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Move the due date to the previous due date once the baby is born
	 * 
	 */
	final void enableBabyAlreadyBorn() {

		// Does nothing without a Parse user. The save runs in the background, and local state
		// changes only on success.
		final ParseUser currentUser = ParseUser.getCurrentUser();
		if (currentUser != null) {
			// Copies "duedate" into "previousduedate". If "duedate" is already gone, the existing
			// "previousduedate" is written back, so a repeated call does not erase it.
			currentUser.put(
					"previousduedate",
					currentUser.getDate("duedate") == null ? currentUser
							.getDate("previousduedate") : currentUser
							.getDate("duedate"));
			// Removing both due-date fields is what makes isBabyAlreadyBorn true on later resumes,
			// once the local due date is also null.
			currentUser.remove("duedate");
			if (currentUser.has("android_duedate")) {
				currentUser.remove("android_duedate");
			}
			currentUser.saveInBackground(new SaveCallback() {

				@Override
				public void done(com.parse.ParseException e) {
					// Only a successful save updates the local previous due date, so a failed save
					// leaves local data as it was.
					if (e == null) {
						mPregnancyAppDataManager
								.setPreviousDueDate(currentUser
										.getDate("previousduedate"));
					}
				}
			});
		}
	}
	/**
	 * display alert dialog with a single button
	 * 
	 */
	private void displayAlertDialog(String title, String message, String pos) {
		// Single-button variant: its button only dismisses the dialog.
		AlertDialogStub.getAlertDialog(mContext, title, message, pos,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		AlertDialogStub.show();
	}
	/**
	 * display alert dialog 
	 * 
	 */
	private void displayAlertDialog(String title, String message, String pos, String neg) {

		// The positive button confirms the baby is born. The negative button undoes the switch.
		AlertDialogStub.getAlertDialog(mContext, title, message,
				pos,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PregnancySettingsScreenFragment.this
								.isDateChanged = true;
						// The mode becomes "No" and the shown due date moves to the birth date
						// field. It is stored under "Birth date" immediately, not left for
						// onPause.
						isDueDate = "No";
						mBirthDate.setText(mDueDate.getText());
						mAppPrefs
								.getAppPrefs()
								.edit()
								.putString("Birth date",
										mDueDate.getText().toString())
								.commit();
						mAppPrefs.getAppPrefs().edit()
								.putString("isDueDate", isDueDate).commit();
						mBirthDate.setTypeface(
								PregnancyConfiguration
										.getHelveticaNeue(getContext()));
						mDueDate.setText("");
						mTvBabyBorn
								.setText(getResources().getString(R.string.menu_babyborn).toLowerCase());
						((LandingScreenPhoneActivity) getActivity()).mTvWeeks
								.setVisibility(View.GONE);
						((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
								.setVisibility(View.GONE);
						((LandingScreenPhoneActivity) getActivity()).mTvWeeksLabel
								.setVisibility(View.GONE);
						// Called after the views change; the server update and local previous due
						// date follow asynchronously.
						enableBabyAlreadyBorn();
						AlertDialogStub.dismiss();
					}
				}, neg, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Unchecking fires onCheckedChanged(false). When the stored mode is
						// exactly "Yes", that call does nothing further, so cancelling only
						// restores the label.
						mBabyBornSwitch.setChecked(false);
						mTvBabyBorn
								.setText(getResources().getString(R.string.menu_birthDate).toLowerCase());
						AlertDialogStub.dismiss();
					}
				},false);
		// Shows only if no dialog is already displayed, so repeated toggles do not stack dialogs.
		if (!AlertDialogStub.isDisplaying()) {
			AlertDialogStub.show();
		}
	}
	/**
	 * Saves the mode, then branches on exactly "Yes". With a changed date and a network, it writes
	 * "DueDate", shows progress, saves mDate as the Parse "duedate" and updates the local due date
	 * in the callback. Offline, it only shows an alert. In the other mode, a changed birth date
	 * text is written to "Birth date".
	 */
	public void saveDueDate() {
		mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate).commit();
		mAppPrefs.getAppPrefs().edit().putString("Date of setting feed", "").commit();
		if (isDueDate.equals("Yes")) {
			if (isDateChanged) {
				if (PregnancyAppDelegate.isNetworkAvailable(mContext)) {
					mAppPrefs.getAppPrefs().edit().putString("DueDate", "" + time).commit();
					final ProgressDialog dialog = ProgressDialog.show(mContext, null,
							getResources().getString(R.string.auth_loading));
					final ParseUser currentUser= ParseUser.getCurrentUser();
					if (currentUser != null) {
						currentUser.put("duedate", mDate);
						currentUser.saveInBackground(new SaveCallback() {
							@Override
							public void done(com.parse.ParseException e) {
								// The callback runs even on a failed save, and reads the due date
								// back from the user object rather than from mDate.
								mPregnancyAppDataManager.updateUserDueDate(currentUser.getDate("duedate"));
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});
					} else {
						// With no Parse user, nothing is saved remotely and the progress dialog is
						// closed at once.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				} else {
					PregnancyAppUtils.showNetworkAlertDialog(getActivity());
				}
			}
		} else {
			if (isDateChanged) {
				mAppPrefs.getAppPrefs().edit().putString("Birth date", mBirthDate.getText().toString()).commit();
			}
		}
	}

	/**
	 * If user changes the switch status either due date to baby born or baby born 
	 * to due date,show different alert dialog 
	 * 
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking asks for confirmation; unchecking converts back to pregnancy mode directly,
		// without a dialog.
		if (isChecked) {
			displayAlertDialog(getResources().getString(R.string.menu_confirm),
							getResources().getString(R.string.menu_dueDateDailog),getResources().getString(R.string.menu_babyborn)
							, getResources().getString(R.string.menu_birthDate));
		} else {
			// Skipped when the stored mode is already exactly "Yes", which is the case when the
			// dialog's cancel button unchecks the switch.
			if (!mAppPrefs.getAppPrefs().getString("isDueDate", isDueDate).equals("Yes")) {
				isDueDate = "Yes";
				mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate).commit();
				// The birth date text must be read before it is replaced by the placeholder
				// further down. It is parsed into the new due date, so the birth date and due date
				// become the same day.
				String birthDate = mBirthDate.getText().toString();
				Calendar cal= PregnancyAppUtils.getCalendarFromLocalDate(birthDate, null);
				mDueDate.setText(mBirthDate.getText().toString());
				time =  cal.getTimeInMillis();
				mDate= cal.getTime();
				isDateChanged = true;
				((LandingScreenPhoneActivity) getActivity()).mTvWeeks.setVisibility(View.VISIBLE);
				((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays.setVisibility(View.VISIBLE);
				((LandingScreenPhoneActivity) getActivity()).mTvWeeksLabel.setVisibility(View.VISIBLE);
				mBirthDate.setText(getResources().getString(R.string.dateString));
				mBirthDate.setTypeface(PregnancyConfiguration.getHelveticaNeue(getContext()), Typeface.ITALIC);
				mTvBabyBorn.setText(getResources().getString(R.string.menu_birthDate).toLowerCase());
				// saveDueDate runs first so that, when online, "DueDate" holds the new time before
				// setWeekAndDaysText reads it.
				saveDueDate();
				setWeekAndDaysText();
			}
		}
	}
	/**
	 * Show pregnancy weeks and days on header
	 * 
	 */
	final void setWeekAndDaysText() {
		// The fallback is the current time in seconds, unlike the millisecond default used in
		// initUI and manageViews.
		String date = System.currentTimeMillis() / 1000L + "";
		if (isDueDate.equalsIgnoreCase("yes")) {
			// weeks and days both come from the stored "DueDate" text, so the header is only as
			// current as that preference.
			int weeks = PregnancyAppUtils.pastWeeks(""
					+ mAppPrefs.getAppPrefs().getString("DueDate", date));
			int days = PregnancyAppUtils.pastWeeksDays(""
					+ mAppPrefs.getAppPrefs().getString("DueDate", date));
			// "Current" shows one more than the completed count. For example, pastWeeks 12 shows
			// 13 with "Current" and 12 otherwise.
			if (mAppPrefs.getAppPrefs().getString("Show week", "")
					.equals("Current")) {
				((LandingScreenPhoneActivity) getActivity()).mTvWeeks
						.setText(weeks + 1 + "");
			} else {
				((LandingScreenPhoneActivity) getActivity()).mTvWeeks
						.setText(weeks + "");
			}
			// Keeps only the days past whole weeks. For example, 86 days becomes 2.
			days = days % 7;
			// With no weeks and no days, the singular day string is used with a count of 0. The
			// first format argument is always "".
			if (weeks == 0 && days == 0) {
				((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
						.setText(getResources().getString(
								R.string.pregnancyDays1, "", days + ""));
			} else if (weeks == 0 && days >= 1) {
				if (days == 1) {
					((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
							.setText(getResources().getString(
									R.string.pregnancyDays1, "", days + ""));
				} else {
					((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
							.setText(getResources().getString(
									R.string.pregnancyDays, "", days + ""));
				}
			} else if (weeks >= 1 && days >= 1) {
				// For weeks of 1 or more with leftover days, singular and plural strings are
				// picked for weeks and days. For example, 12 weeks and 2 days uses
				// week_pregnancyDays.
				if (weeks == 1 && days == 1) {
					((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
							.setText(getResources().getString(
									R.string.week_pregnancyDays1, "",
									weeks + "", days + ""));
				} else if (weeks > 1 && days == 1) {
					((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
							.setText(getResources().getString(
									R.string.week_pregnancyDays2, "",
									weeks + "", days + ""));
				} else {
					((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
							.setText(getResources().getString(
									R.string.week_pregnancyDays, "",
									weeks + "", days + ""));
				}
			} else if (weeks == 1) {
				((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
						.setText(getResources().getString(
								R.string.weeks_pregnancyDays1, "", "" + weeks));
			} else {
				((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays
						.setText(getResources().getString(
								R.string.weeks_pregnancyDays, "", "" + weeks));
			}
		}
	}

	/**
	 * call onClick of view
	 */
	@Override
	public void onClick(View v) {
		// The back icon and info button live in the host header. manageLandingScreenActivityViews
		// registers this fragment as their listener, so their taps arrive here too.
		switch (v.getId()) {
		case R.id.help_btn:
		case R.id.info_btn:

			// Tablets show help in the host's popup. Phones open HelpViewScreen with the settings
			// help file as the "filename" extra.
			if (getActivity() != null
					&& LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {
				if (!isDetached()) {//NOPMD
					Bundle bundle = new Bundle();
					bundle.putString("filename", "Info_pregnancysettings.html");
					Intent intent = new Intent(mContext, HelpViewScreen.class);
					intent.putExtras(bundle);
					// The host's static isDbBackupNeeded flag is cleared before the help activity
					// starts.
					LandingScreenPhoneActivity.isDbBackupNeeded = false;
					startActivity(intent);
				}
			}
			break;
		case R.id.manageSubscription:
			if (getActivity() != null) {
				// This row runs ResetAppUtils.resetAppData on the host activity.
				new ResetAppUtils(getActivity()).resetAppData();
			}
			break;
		case R.id.toChangeDueDate:
			// Switches fragments only while attached and not being removed, because a transaction
			// needs a live host activity.
			if (getActivity() != null && isAdded() && !isRemoving()) {
				android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
				changeFragmentForDrawer(fm, new CalculateDueDateScreenFragment());
			}
			break;

		case R.id.back_icon:
			if (getActivity() != null) {
				android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				fragmentManager.popBackStack();
			}
			break;
		case R.id.edDueDate:
			// The due date field always opens the picker in due-date mode (1), which also switches
			// the screen to pregnancy mode.
			displayDatePicker(1, mDueDate.getText().toString());
			break;
		case R.id.edBirthDate:
			// The birth date can be picked only in mode "No"; in pregnancy mode it holds the
			// placeholder text, which has no date to parse.
			if (isDueDate.equals("No")) {
				displayDatePicker(0, mBirthDate.getText().toString());
			}
			break;
		default:
			break;
		}
	}
	/**
	 * show datepicker dialog based on due date and birth date
	 * 
	 */
	private void displayDatePicker(final int isFromDueDate, String dueDate) {
		int year;
		int month;
		int day;
		// Empty text starts the picker at today. Otherwise the shown date is parsed with
		// getCalendarFromLocalDate.
		if (dueDate.length() == 0) {
			Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
		} else {
			Calendar cal= PregnancyAppUtils.getCalendarFromLocalDate(dueDate, null);
			month= cal.get(Calendar.MONTH);
			day=cal.get(Calendar.DAY_OF_MONTH);
			year=cal.get(Calendar.YEAR);
		}

		DatePickerDialog dpd = new DatePickerDialog();
		dpd.initialize(new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePickerDialog view, int year, int month, int day)
			{
				// Due-date picks set the time to midnight local time, store it in time, mDate and
				// "DueDate", then save.
				if (isFromDueDate == 1) {
					Calendar cal = Calendar.getInstance();
					cal.set(year, month, day, 0, 0, 0);
					// Picking a due date forces pregnancy mode; if the switch was on, this fires
					// onCheckedChanged with false, whose birth-date values are replaced below.
					mBabyBornSwitch.setChecked(false);
					time = cal.getTimeInMillis();
					mDate = cal.getTime();
					// ConstructDate takes the day, the zero-based month and the year, in the same
					// order as the birth-date branch.
					mDueDate.setText(PregnancyAppUtils.ConstructDate(
							cal.get(Calendar.DAY_OF_MONTH),
							cal.get(Calendar.MONTH), cal.get(Calendar.YEAR),null));
					// "DueDate" is written here before saveDueDate checks the network, so the
					// header update below uses the new date even offline.
					mAppPrefs.getAppPrefs().edit()
					.putString("DueDate", time + "").commit();
					isDueDate = "Yes";
					isDateChanged = true;
					setWeekAndDaysText();
					saveDueDate();
				} else {
					// A birth date is kept only in the field and the "Birth date" preference; the
					// server is not updated here.
					isDateChanged = true;
					mBirthDate.setText(PregnancyAppUtils
							.ConstructDate(day, month, year,null));
					mAppPrefs.getAppPrefs().edit()
					.putString("Birth date", mBirthDate.getText().toString())
					.commit();
				}
			}

		}, year, month, day);

		// set minimum and maximum date
		if (isFromDueDate == 1) {
			// The min date is formatted as "MMM dd, yyyy" and parsed back, which drops its time of
			// day so the whole first day can be picked. If parsing fails, the untruncated date is
			// used.
			Date date = PregnancyAppUtils.minDate().getTime();
			DateFormat df = new SimpleDateFormat("MMM dd, yyyy");
			String dateString = df.format(date);
			try {
				SimpleDateFormat parser = new SimpleDateFormat("MMM dd, yyyy",Locale.getDefault());
				date = parser.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar minCal = Calendar.getInstance();
			minCal.setTime(date);
			dpd.setMinDate(minCal);

			// The max date is truncated to its day the same way.
			Date maxDate = PregnancyAppUtils.maxDate().getTime();
			String maxDatestring = df.format(maxDate);

			try {
				SimpleDateFormat parser = new SimpleDateFormat("MMM dd, yyyy",Locale.getDefault());
				maxDate = parser.parse(maxDatestring);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar maxCal = Calendar.getInstance();
			maxCal.setTime(maxDate);
			dpd.setMaxDate(maxCal);
		}

		// Shown through the host's framework fragment manager, so mContext must be a
		// LandingScreenPhoneActivity.
		dpd.show(
				((LandingScreenPhoneActivity) mContext).getFragmentManager(),
				"datepicker");
	}
	/**
	 * select item from spinner on itemClick event
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Writes the selected value in generic form whatever LoginType is. A Spinner also reports
		// its initial selection, so loading the screen rewrites these keys with the shown values.
		TextView selectedText = null;
		switch (parent.getId()) {
		case R.id.babyGenderValue:
			selectedText = (TextView) parent.getChildAt(0);
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Gender of baby",
							getGenericGenderName(mGenderVal.getSelectedItem()
									.toString())).commit();
			break;
		case R.id.showWeekValue:
			selectedText = (TextView) parent.getChildAt(0);
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Show week",
							getGenericWeekSelection(mShowWeek.getSelectedItem()
									.toString())).commit();
			break;
		default:
			break;
		}
		if (selectedText != null) {
			// Child 0 of the spinner is the view showing the selected item, which is recoloured
			// after each selection.
			selectedText.setTextColor(getResources().getColor(
					R.color.font_BDBCBC));
		}
	}

	/**
	 * Required by OnItemSelectedListener; an empty selection changes nothing.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Get baby gender
	 * 
	 */
	private String getBabyGender() {
		// LoginType 4 reads the preference; other types ask updateBabyGenderAndRelation for the
		// Parse user's value.
		String gender = "";
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			gender = mAppPrefs.getAppPrefs().getString("Gender of baby", "");
		} else {
			gender = PregnancyAppUtils
					.updateBabyGenderAndRelation(ParseUser.getCurrentUser());
		}
		// A null result from the server path falls back to the "Gender of baby" preference.
		if (gender == null) {
			gender = mAppPrefs.getAppPrefs().getString("Gender of baby", "");
		}
		// Maps the stored value to a localized label: "Twin" or the twin label gives twin, "girl"
		// gives girl and "Unknown" gives unknown. Anything else, including "", gives the boy
		// label.
		if (gender.equalsIgnoreCase("Twin")
				|| gender.equalsIgnoreCase(getResources().getString(
						R.string.twin))) {
			gender = getResources().getString(R.string.twin);
		} else if (gender.equalsIgnoreCase("girl")
				|| gender.equalsIgnoreCase("Girl")) {
			gender = getResources().getString(R.string.girl);
		} else if ("Unknown".equalsIgnoreCase(gender)) {
			gender = getResources().getString(R.string.unknown);
		} else {
			gender = getResources().getString(R.string.boy);
		}
		return gender;
	}
	/**
	 * Get active week selection
	 * 
	 */
	private String getShowWeekSelection() {
		// Takes the week mode from preferences for LoginType 4 and from the Parse "showweek" field
		// otherwise. When the mode is missing, it uses the preference, defaulting to "Completed".
		String showWeek = "";
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			showWeek = mAppPrefs.getAppPrefs()
					.getString("Show week", "Completed");
		} else {
			ParseUser currentUser = ParseUser.getCurrentUser();
			if (currentUser != null) {
				showWeek = currentUser.getString("showweek");
			} else {
				showWeek = null;
			}
		}
		if (showWeek == null) {
			showWeek = mAppPrefs.getAppPrefs().getString("Show week",
					"Completed");
		}
		// "Completed" in any case, including the server's lower-case "completed", maps to the
		// show_week label. Every other value maps to due_WEEK.
		if (showWeek.equalsIgnoreCase("Completed")) {
			showWeek = getResources().getString(R.string.show_week);
		} else {
			showWeek = getResources().getString(R.string.due_WEEK);
		}
		return showWeek;
	}
	/**
	 * Get original name of gender
	 * 
	 */
	private String getGenericGenderName(String value) {
		// Reverses getBabyGender's mapping: the boy, girl and twin labels give "boy", "girl" and
		// "Twin", and anything else gives "Unknown". For example, "Twin" turns into the twin label
		// and back into "Twin".
		String genricName = "Unknown";
		if (value.equalsIgnoreCase(getResources().getString(R.string.boy))) {
			genricName = "boy";
		} else if (value.equalsIgnoreCase((getResources().getString(R.string.girl)))) {
			genricName = "girl";
		} else if (value.equalsIgnoreCase((getResources()
				.getString(R.string.twin)))) {
			genricName = "Twin";
		}
		return genricName;
	}
	/**
	 * Get original week selection
	 * 
	 */
	private String getGenericWeekSelection(String value) {
		// Only the show_week label gives "Completed". Every other label gives "Current", which
		// makes the header add one week.
		String genricWeek = "Current";
		if (value.equalsIgnoreCase(getResources().getString(
				R.string.show_week))) {
			genricWeek = "Completed";
		}
		return genricWeek;
	}
	/**
	 * Manage landing screen activity views 
	 * 
	 */
	private void manageLandingScreenActivityViews() {
		// Each host view is used only if present. The weeks label and days views are shown under
		// the mTvWeeks check.
		if (((LandingScreenPhoneActivity) getActivity()).mHeaderView != null) {
			((LandingScreenPhoneActivity) getActivity()).mHeaderView.setVisibility(View.VISIBLE);
		}
		if (((LandingScreenPhoneActivity) getActivity()).mBackIcon != null) {
			((LandingScreenPhoneActivity) getActivity()).mBackIcon.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mBackIcon.setOnClickListener(this);
		}
		if (((LandingScreenPhoneActivity) getActivity()).toggle_button_close != null) {
			((LandingScreenPhoneActivity) getActivity()).toggle_button_close.setVisibility(View.GONE);
		}
		if (((LandingScreenPhoneActivity) getActivity()).info_btn != null) {
			((LandingScreenPhoneActivity) getActivity()).info_btn.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).info_btn.setOnClickListener(this);
		}
		if (((LandingScreenPhoneActivity) getActivity()).mTvWeeks != null) {
			((LandingScreenPhoneActivity) getActivity()).mTvWeeks.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mTvWeeksLabel.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mTvPregnancyDays.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Show help on Tablet
	 * 
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyAppDataManager,((LandingScreenPhoneActivity) getActivity()).topLayout,((LandingScreenPhoneActivity) getActivity()).info_btn,this);
		// This fragment becomes the popup's item listener (see onItemClick), and the settings help
		// page is loaded first.
		startWebView("Info_pregnancysettings.html");
	}

	/**
	 * Start WebView on Tablet with the given help file
	 * 
	 */
	private void startWebView(String file) {
		// The help page path is the locale folder prefix followed by the file name.
		final String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ file;
		// Captured once so the page-finished callback uses this activity rather than calling
		// getActivity again.
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageFinished(WebView view, final String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
					}

					@Override
					public void onPageStarted(WebView view, final String url,
							Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Every link loads inside the same WebView, and returning true stops it
						// from opening elsewhere.
						view.loadUrl(url);
						return true;
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView
				.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	}
	/**
	 * Item click listner
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position indexes the host's lstInfo list, so the list must match the items shown in the
		// popup.
		Info info = ((PregnancyActivity) getActivity()).lstInfo.get(position);
		String fileName = info.getFileName();
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(fileName);
	}
	/**
	 * Perform on call from onPause event
	 */
	@Override
	public void onPause() {
		// The keyboard is closed using the decor view's window token, since the focused view may
		// belong to the host.
		super.onPause();
		PregnancyAppUtils.closeKeyboard(getContext(), getActivity().getWindow().getDecorView()
				.getWindowToken());
		// An AsyncTask can run only once, so each pause creates and starts a new task to save the
		// profile.
		updateUserProfileData = new UpdateUserProfileData(this);
		updateUserProfileData.execute();
	}
}
