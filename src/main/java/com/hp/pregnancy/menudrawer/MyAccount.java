/*
 * Fragment screen that shows and edits the user's profile (first and last name, relation to the
 * baby, country) and offers login, sign-up, logout and help actions. Each value comes either from
 * shared preferences or from the current Parse user, depending on whether the "LoginType"
 * preference is 4, which is also its default when unset. onCreateView fetches the preferences and
 * the Parse user before initUI builds the widgets, because initUI and its helpers read both.
 * Spinner choices and name focus changes go straight to preferences. onPause saves everything,
 * either to preferences or to the Parse user in the background behind a progress dialog that
 * onDestroy dismisses.
 */
package com.hp.pregnancy.menudrawer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.hp.pregnancy.lite.LoginScreenActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.LogoutUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own listener for item selection, focus changes and list item clicks. onClick also
 * lands here for every view given setOnClickListener(this), including the host activity's back and
 * info buttons.
 */
public class MyAccount extends BaseFragmentWithDrawer implements
		PregnancyAppConstants, OnItemSelectedListener, OnFocusChangeListener,
		OnItemClickListener {

	/**
	 * Country spinner, filled by getCountryNames and saved under "Location".
	 */
	private Spinner mLocationVal;
	/**
	 * Relation spinner, filled from R.array.can_i_be and saved under "Relation with baby" in its
	 * generic form.
	 */
	private Spinner mYouAreVal;

	/**
	 * Host activity's help web view and loading spinner, cached when the tablet help popup opens
	 * and cleared before a help list item loads.
	 */
	private WebView mMainWebView;
	private ImageView progressDialog;

	/**
	 * Read from preferences in initUI; if either one is true, manageViews hides the login and
	 * sign-up controls.
	 */
	private boolean isLoggedIn;
	private boolean isSignedUp;

	private TextView mDbModifiedDate;
	private TextView mAccount;
	private TextView mLogout;
	private TextView mTvLogin;
	private TextView mTvSignUp;
	private ImageView mIvAccount;
	TextView mTvFirstName;
	TextView mTvLastName;
	PregnancyAppDataManager mPregnancyAppDataManager;

	private PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Parse user taken in onCreateView and fetched again in onResume only if still null. It can be
	 * null, and every branch that reads it outside the LoginType 4 path checks for that.
	 */
	ParseUser currentUser;

	// Hides the keyboard when a spinner is touched
	private OnTouchListener spinnerOnTouch = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				PregnancyAppUtils
						.closeKeyboard(getContext(), v.getWindowToken());
				break;
			}
			// Returning false leaves the touch unconsumed, so the spinner still opens its
			// dropdown.
			return false;
		}
	};

	private String getGenericLocationName(String countryCode) {
		return countryCode;
	}

	/**
	 * Fills the location spinner from the shared country list and selects the stored location.
	 * locationName starts as the device locale's country in UK English. It is replaced by the
	 * display name of the first available Locale whose country code matches the stored value,
	 * ignoring case; for example, a stored "FR" becomes "France".
	 */
	private void getCountryNames() {
		String locationCode = getUserSelectedLocation();
		int index = -1;
		Locale[] locales = Locale.getAvailableLocales();
		String locationName = getResources().getConfiguration().locale
				.getDisplayCountry(Locale.UK);

		for (Locale locale : locales) {
			String countryCode = locale.getCountry();
			if (countryCode.equalsIgnoreCase(locationCode)) {
				locationName = locale.getDisplayCountry(Locale.UK);
				break;
			}
		}

		// An exact match on the stored location wins over a match on the display country
		ArrayList<String> countryStrings = PregnancyAppUtils
				.getCountryNamesList();
		// A display-name match does not stop the scan, so a later exact match can replace it;
		// among several display-name matches, the last one wins.
		for (int i = 0; i < countryStrings.size(); i++) {
			if (countryStrings.get(i).equalsIgnoreCase(locationCode)) {
				index = i;
				break;
			} else if (countryStrings.get(i).equalsIgnoreCase(locationName)) {
				index = i;
			}

		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.account_spinner_item, countryStrings);
		mLocationVal.setAdapter(adapter);
		// With no match of either kind, the first list entry is shown.
		if (index != -1) {
			mLocationVal.setSelection(index);
		} else {
			mLocationVal.setSelection(0);
		}

	}

	// Maps a localized relation label to its lowercase generic name
	private String getGenericRelationName(String relation) {
		// Any label that matches none of the five checked here, the mother label included, falls
		// back to "Mother". The result is therefore always one of six lowercase words; for
		// example, the father label gives "father".
		String relationName;
		if (relation.equalsIgnoreCase(getResources().getString(
				R.string.spin_father))) {
			relationName = "Father";
		} else if (relation.equalsIgnoreCase(getResources().getString(
				R.string.spin_grand_parent))) {
			relationName = "Grandparent";
		} else if (relation.equalsIgnoreCase(getResources().getString(
				R.string.spin_sibling))) {
			relationName = "Sibling";
		} else if (relation.equalsIgnoreCase(getResources().getString(
				R.string.spin_friend))) {
			relationName = "Friend";
		} else if (relation.equalsIgnoreCase(getResources().getString(
				R.string.spin_partner))) {
			relationName = "Partner";
		} else {
			relationName = "Mother";
		}
		return relationName.toLowerCase();
	}

	/**
	 * Reverse of getGenericRelationName. It reads the stored generic word from preferences when
	 * LoginType is 4, otherwise from the Parse user through updateUserRelation, and returns the
	 * matching localized spinner label. Matching ignores case, so the lowercase words written by
	 * saveUserDetails map back; empty or unknown values give the mother label.
	 */
	private String getRelationWithBaby() {
		String relationName = "";
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			relationName = mAppPrefs.getAppPrefs().getString("Relation with baby",
					"");
		} else if (currentUser != null) {
			relationName = PregnancyAppUtils
					.updateUserRelation(currentUser);
		}
		// Only a null from updateUserRelation reaches this fallback; a missing Parse user leaves
		// the empty string, which ends up as the mother label.
		if (relationName == null)
			relationName = mAppPrefs.getAppPrefs().getString("Relation with baby",
					"");
		if (relationName.equalsIgnoreCase("Father")) {
			relationName = getResources().getString(R.string.spin_father);
		} else if (relationName.equalsIgnoreCase("Grandparent")) {
			relationName = getResources()
					.getString(R.string.spin_grand_parent);
		} else if (relationName.equalsIgnoreCase("Sibling")) {
			relationName = getResources().getString(R.string.spin_sibling);
		} else if (relationName.equalsIgnoreCase("Partner")) {
			relationName = getResources().getString(R.string.spin_partner);
		} else if (relationName.equalsIgnoreCase("Friend")) {
			relationName = getResources().getString(R.string.spin_friend);
		} else {
			relationName = getResources().getString(R.string.spin_mother);
		}
		return relationName;
	}

	/**
	 * Puts the stored names into the two text fields. An empty name leaves the field's text alone
	 * and sets italic medium type, the same style the TextWatchers in initUI apply to empty text.
	 * With LoginType not 4 and no Parse user, neither field is touched.
	 */
	private void getUserFirstAndLastName() {

		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			String firstName = mAppPrefs.getAppPrefs().getString(
					"First Name", "");
			if (firstName.length() > 0) {
				mTvFirstName.setText(firstName);
			} else {
				mTvFirstName.setTypeface(
						PregnancyConfiguration
								.getHelviticaMedium(getActivity()),
						Typeface.ITALIC);
			}
			String lastName = mAppPrefs.getAppPrefs().getString(
					"Last Name", "");
			if (lastName.length() > 0) {
				mTvLastName.setText(lastName);
			} else {
				mTvLastName.setTypeface(
						PregnancyConfiguration
								.getHelviticaMedium(getActivity()),
						Typeface.ITALIC);
			}
		} else {
			if (currentUser != null) {
				if (currentUser.getString("firstName") != null
						&& !currentUser.getString("firstName")
								.isEmpty()) {
					mTvFirstName.setText(currentUser
							.getString("firstName"));
				} else {
					mTvFirstName.setTypeface(
							PregnancyConfiguration
									.getHelviticaMedium(getActivity()),
							Typeface.ITALIC);
				}
				if (currentUser.getString("lastName") != null
						&& !currentUser.getString("lastName")
								.isEmpty()) {
					mTvLastName.setText(currentUser
							.getString("lastName"));
				} else {
					mTvLastName.setTypeface(
							PregnancyConfiguration
									.getHelviticaMedium(getActivity()),
							Typeface.ITALIC);
				}
			}
		}
	}

	/**
	 * The result is null-free. A missing Parse user or a missing "location" field falls back to
	 * the "Location" preference, and from there to the select-location label.
	 */
	private String getUserSelectedLocation() {
		String location = null;
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			location = mAppPrefs.getAppPrefs().getString("Location", "");
		} else {
			if (currentUser != null) {
				location = currentUser.getString("location");
			}
		}
		if (location == null)
			location = mAppPrefs.getAppPrefs().getString("Location",
					getResources().getString(R.string.spin_select_location));
		return location;
	}

	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	/**
	 * Order matters: the relation spinner needs its adapter before setSelection, getCountryNames
	 * needs mLocationVal assigned, and manageViews needs mDbModifiedDate and mIvAccount already
	 * found. The two flags are read through mAppPrefs, which onCreateView must have set, before it
	 * is assigned the same singleton again below.
	 */
	private void initUI(View view) {
		manageLandingScreenActivityViews();
		isLoggedIn = mAppPrefs.getAppPrefs().getBoolean("isLoggedIn",
				false);
		isSignedUp = mAppPrefs.getAppPrefs().getBoolean("isSignedUp",
				false);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mTvLogin = (TextView) view.findViewById(R.id.login_tv);
		mTvLogin.setText(getString(R.string.login_tv) + " ("
				+ getString(R.string.HPAccount) + ")");
		view.findViewById(R.id.login).setOnClickListener(this);
		mTvSignUp = (TextView) view.findViewById(R.id.signup_tv);

		view.findViewById(R.id.signup).setOnClickListener(this);

		mTvFirstName = (TextView) view.findViewById(R.id.tv_first_name);
		mTvLastName = (TextView) view.findViewById(R.id.tv_last_name);
		mTvFirstName.setOnFocusChangeListener(this);
		mTvLastName.setOnFocusChangeListener(this);

		mYouAreVal = (Spinner) view.findViewById(R.id.spin_you_are);
		SpinnerAdapter adapter = new SpinnerAdapter(getContext(),
				R.layout.account_spinner_item,
				getResources().getStringArray(R.array.can_i_be));
		mYouAreVal.setAdapter(adapter);
		mYouAreVal.setOnTouchListener(spinnerOnTouch);
		mYouAreVal.setOnItemSelectedListener(this);

		adapter = new SpinnerAdapter(getContext(),
				R.layout.account_spinner_item,
				getResources().getStringArray(R.array.can_i_be));
		mYouAreVal.setAdapter(adapter);
		String relation = getRelationWithBaby();
		// Selects the entry whose text equals the localized relation, ignoring case; with no equal
		// entry the spinner stays at its first position.
		for (int i = 0; i < getResources().getStringArray(R.array.can_i_be).length; i++) {
			if (relation.equalsIgnoreCase(getResources().getStringArray(
					R.array.can_i_be)[i])) {
				mYouAreVal.setSelection(i);
			}
		}

		mLocationVal = (Spinner) view.findViewById(R.id.location_val);

		getCountryNames();
		mLocationVal.setOnTouchListener(spinnerOnTouch);
		mLocationVal.setOnItemSelectedListener(this);

		// Shows the displayed location item in italics when the select-location placeholder is the
		// selected item.
		if (null != mLocationVal.getSelectedItem().toString()
				&& mLocationVal.getSelectedItem().toString() == getString(R.string.spin_select_location)) {
			((TextView) mLocationVal.getChildAt(0)).setTypeface(
					PregnancyConfiguration.getHelviticaMedium(getActivity()),
					Typeface.ITALIC);
		}

		mDbModifiedDate = (TextView) view.findViewById(R.id.db_modified_date);
		mIvAccount = (ImageView) view.findViewById(R.id.iv_myaccount);
		manageViews(view);
		getUserFirstAndLastName();

		mLogout = (TextView) view.findViewById(R.id.logout_tv);
		// The logout row is hidden when LoginType is 4.
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			view.findViewById(R.id.logout).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.logout).setOnClickListener(this);
		}

		view.findViewById(R.id.logout).setOnClickListener(this);
		// The no-account notice appears at most once: showNoAccountDialog sets this flag only when
		// it actually shows the dialog, which happens only for LoginType 4.
		if (!mAppPrefs.getAppPrefs().getBoolean("is_Account_Dialog_Displayed",
				false)) {
			showNoAccountDialog();
		}

		/**
		 * Text Change listener to dynamically change texts <first_name> and
		 * <last_name>
		 */
		mTvFirstName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text switches to the light face; clearing the field brings back the
				// italic medium style set in getUserFirstAndLastName.
				if (!s.toString().isEmpty()) {
					mTvFirstName.setTypeface(PregnancyConfiguration
							.getHelviticaLight(getActivity()));
				} else {
					mTvFirstName.setTypeface(
							PregnancyConfiguration
									.getHelviticaMedium(getActivity()),
							Typeface.ITALIC);
				}
			}
		});
		mTvLastName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same style switch as the first-name watcher, applied to the last-name field.
				if (!s.toString().isEmpty()) {
					mTvLastName.setTypeface(PregnancyConfiguration
							.getHelviticaLight(getActivity()));
				} else {
					mTvLastName.setTypeface(
							PregnancyConfiguration
									.getHelviticaMedium(getActivity()),
							Typeface.ITALIC);
				}
			}
		});
	}

	/**
	 * A missing, null or empty picture URL counts as no photo. With LoginType not 4 and no Parse
	 * user, the result is also no photo.
	 */
	private boolean isUserProfilePhotoExists() {
		boolean isExists = true;
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			if (mAppPrefs.getAppPrefs()
					.getString("Picture Url", "").length() <= 0)
				isExists = false;
		} else {
			if (currentUser == null
					|| currentUser.getString("pictureURL") == null
					|| currentUser.getString("pictureURL").equals(""))
				isExists = false;
		}
		return isExists;
	}

	/**
	 * Requires the host to be a LandingScreenPhoneActivity because of these casts. It shows the
	 * header, back icon and info button and hides the close toggle; back and info clicks are
	 * routed to this fragment's onClick.
	 */
	private void manageLandingScreenActivityViews() {
		if (((LandingScreenPhoneActivity) getActivity()).mHeaderView != null)
			((LandingScreenPhoneActivity) getActivity()).mHeaderView
					.setVisibility(View.VISIBLE);
		if (((LandingScreenPhoneActivity) getActivity()).mBackIcon != null) {
			((LandingScreenPhoneActivity) getActivity()).mBackIcon.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).mBackIcon.setOnClickListener(this);
		}
		if (((LandingScreenPhoneActivity) getActivity()).info_btn != null) {
			((LandingScreenPhoneActivity) getActivity()).info_btn
					.setVisibility(View.VISIBLE);
			((LandingScreenPhoneActivity) getActivity()).info_btn
					.setOnClickListener(this);
		}
		if (((LandingScreenPhoneActivity) getActivity()).toggle_button_close != null)
			((LandingScreenPhoneActivity) getActivity()).toggle_button_close
					.setVisibility(View.GONE);
	}

	/**
	 * Signed-in users (logged in or signed up) lose the login and sign-up controls and, if
	 * "db_updated" is stored, see the last content update time followed by account info. Everyone
	 * else sees the login controls and gets a badge on the account icon.
	 */
	private void manageViews(View view) {
		if (isLoggedIn || isSignedUp) {
			view.findViewById(R.id.login).setVisibility(View.GONE);
			view.findViewById(R.id.signup).setVisibility(View.GONE);
			view.findViewById(R.id.not_logged_in_text_container).setVisibility(
					View.GONE);
			if (mAppPrefs.getAppPrefs().getString("db_updated", "")
					.length() > 0) {
				// "db_updated" must hold epoch milliseconds as a decimal string; any non-numeric
				// value makes Long.parseLong throw NumberFormatException.
				long dbUpdatedDate = Long.parseLong(mAppPrefs.getAppPrefs()
						.getString("db_updated", ""));
				Calendar dbUpdatedDateCalendar = Calendar.getInstance();
				dbUpdatedDateCalendar.setTimeInMillis(dbUpdatedDate);
				mDbModifiedDate.setText((getResources().getString(
						R.string.content_last_updated))
						+ " "
						+ DateTimeUtils
								.getDateTimeFromCalender(
										dbUpdatedDateCalendar,
										"dd MMM yyyy, hh:mm:ss a")
								+ " \n"
								+ PregnancyAppUtils
										.getAccountInfo(getActivity()));
			}
		} else {
			view.findViewById(R.id.login).setVisibility(View.VISIBLE);
			view.findViewById(R.id.signup).setVisibility(View.VISIBLE);
			view.findViewById(R.id.not_logged_in_text_container)
					.setVisibility(View.VISIBLE);
			mDbModifiedDate.setVisibility(View.VISIBLE);
			PregnancyAppUtils.showBadge(getActivity(), mIvAccount, 2);

		}

	}

	// Stores the profile locally for lite logins, otherwise uploads it to the Parse user
	private void saveUserDetails() {

		// The relation is stored as the lowercase generic word, not the localized label, and
		// getRelationWithBaby turns it back into a label. The location is stored as the displayed
		// country string.
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Relation with baby",
							getGenericRelationName(mYouAreVal
									.getSelectedItem().toString())).commit();
			mAppPrefs.getAppPrefs().edit()
					.putString("Location", mLocationVal.getSelectedItem().toString())
					.commit();

			// Blank or whitespace-only names are not written, so clearing a field keeps the name
			// already stored.
			if (mTvFirstName.getText().toString().trim().length() > 0) {
				mAppPrefs.getAppPrefs().edit()
						.putString("First Name", mTvFirstName.getText().toString()).commit();
			}

			if (mTvLastName.getText().toString().trim().length() > 0) {
				mAppPrefs.getAppPrefs().edit()
						.putString("Last Name", mTvLastName.getText().toString()).commit();
			}

		} else {

			// Without a network or a Parse user this branch does nothing: no remote save and no
			// preference writes.
			if (PregnancyAppDelegate.isNetworkAvailable(getActivity())
					&& currentUser != null) {
				// Kept in the dialog field so that onDestroy can dismiss it if the fragment is
				// destroyed before the save finishes.
				dialog = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.uploading_dialog));
				if (mTvFirstName.getText().toString().trim().length() > 0) {
					currentUser.put("firstName", mTvFirstName.getText().toString());
				}

				if (mTvLastName.getText().toString().trim().length() > 0) {
					currentUser.put("lastName", mTvLastName.getText().toString());
				}

				currentUser.put("location", mLocationVal
						.getSelectedItem().toString());

				currentUser.put("relationship", getGenericRelationName(mYouAreVal
								.getSelectedItem().toString()));
				// The callback runs whether or not the save failed; it copies the user into the
				// local database and closes the dialog.
				currentUser.saveInBackground(new SaveCallback() {

					@Override
					public void done(ParseException e) {
						mPregnancyAppDataManager.updateMyAccountDetails(currentUser);
						if (null != dialog && dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
			}
		}
	}

	/**
	 * Father and partner labels get the father placeholder and every other label gets the default
	 * one. The comparison is an exact equals against the localized strings.
	 */
	private void setPlaceholderUserImage(String relationName) {
		if (!relationName.equals(getResources().getString(
				R.string.spin_father))
				&& !relationName.equals(getResources().getString(
						R.string.spin_partner))) {
			((LandingScreenPhoneActivity) getActivity()).mProfilePicture
					.setImageResource(R.drawable.ic_place_holder_profile);

		} else {
			((LandingScreenPhoneActivity) getActivity()).mProfilePicture
					.setImageResource(R.drawable.ic_father_placeholder);
		}
	}

	/**
	 * Tablet help path: the activity opens its help popup, then the fragment caches the activity's
	 * web view and spinner and loads the account settings page.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(
				mPregnancyAppDataManager,
				((LandingScreenPhoneActivity) getActivity()).topLayout,
				((LandingScreenPhoneActivity) getActivity()).mHeaderTitle,
				MyAccount.this);

		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;

		startWebView("Info_Account_Settings.html");
	}

	private void showNoAccountDialog() {
		AlertDialogStub.getAlertDialog(getActivity(),
				(getString(R.string.no_account_header)),
				(getString(R.string.you_dont_have_acc_msg)),
				(getString(R.string.button_ok)), new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		if (mAppPrefs.getAppPrefs().getInt("LoginType", 4) == 4) {
			AlertDialogStub.show();
			mAppPrefs.getAppPrefs().edit()
					.putBoolean("is_Account_Dialog_Displayed", true).commit();
		}
	}

	/**
	 * Loads a help page from the locale-specific folder into the host's web view. Links open
	 * inside the same view, and the rotating spinner stays visible from page start to page finish.
	 */
	private void startWebView(String articleName) {
		String filePath = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ articleName;
		// Captured as a final local so that onPageFinished reaches the activity without calling
		// getActivity().
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onPageStarted(WebView view, String objurl,
							Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(filePath);
	}

	/**
	 * Does nothing once the fragment is detached. The prepared intent targets the login screen and
	 * is only started by the sign-up and login branches, which differ only in the
	 * is_registered_user extra.
	 */
	@Override
	public void onClick(View v) {
		if (getActivity() != null) {
			Intent intent = new Intent();
			intent.setClassName(getActivity(), LoginScreenActivity.class.getName());
			switch (v.getId()) {

			case R.id.logout:
				LogoutUtils objLogoutUtils = new LogoutUtils(getActivity());
				objLogoutUtils.doLogoutOperation();
				break;

			case R.id.back_icon:
				PregnancyAppUtils.closeKeyboard(getContext(), mTvFirstName.getWindowToken());
				if (getActivity() != null) {
					getActivity().getSupportFragmentManager().popBackStack();
				}
				break;
			case R.id.info_btn:
				// Tablets show help inside this screen; phones open HelpViewScreen with the page
				// name passed as the "filename" extra.
				if (LandingScreenPhoneActivity.isTablet(getActivity())) {
					showHelpPopUp();
				} else {
					Bundle extras = new Bundle();
					extras.putString("filename", "Info_Account_Settings.html");
					Intent startingIntent = new Intent(getActivity(),
							HelpViewScreen.class);
					startingIntent.putExtras(extras);
					LandingScreenPhoneActivity.isDbBackupNeeded = false;
					getActivity().startActivity(startingIntent);
				}
				break;

			case R.id.signup:
				intent.putExtra("is_registered_user", false);
				startActivity(intent);
				break;
			case R.id.login:
				intent.putExtra("is_registered_user", true);
				startActivity(intent);
				break;
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// mAppPrefs and currentUser must be set before initUI, because its helpers read both.
		View view = inflater.inflate(R.layout.my_account, container, false);
		// Makes the root view consume clicks so they do not fall through to views underneath.
		view.setClickable(true);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		currentUser = ParseUser.getCurrentUser();
		initDB();
		initUI(view);
		return view;
	}

	/**
	 * Upload progress dialog created in saveUserDetails; it is null until the first remote save.
	 */
	ProgressDialog dialog;
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(null != dialog && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	/**
	 * Writes a non-blank name to preferences both when a field gains focus and when it loses it,
	 * whatever the LoginType, so the preferences follow edits for Parse users too.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		switch (v.getId()) {
		case R.id.tv_first_name:
			if (mTvFirstName.getText().toString().trim().length() > 0) {
				mAppPrefs.getAppPrefs().edit()
						.putString("First Name", mTvFirstName.getText().toString()).commit();
			}
			break;
		case R.id.tv_last_name:
			if (mTvLastName.getText().toString().trim().length() > 0) {
				mAppPrefs.getAppPrefs().edit()
						.putString("Last Name", mTvLastName.getText().toString()).commit();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Handles taps in the host's help list. It clears the cached help views, has the activity
	 * rebuild its help view through initHelpView, then loads the chosen page; the position indexes
	 * lstInfo directly.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Info info = ((PregnancyActivity) getActivity()).lstInfo.get(position);
		String fileName = info.getFileName();

		mMainWebView = null;
		progressDialog = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(fileName);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		TextView selected = null;
		switch (parent.getId()) {
		case R.id.location_val:
			selected = (TextView) parent.getChildAt(0);
			mAppPrefs.getAppPrefs().edit()
					.putString("Location", mLocationVal.getSelectedItem().toString())
					.commit();
			break;
		case R.id.spin_you_are:
			selected = (TextView) parent.getChildAt(0);
			if (selected != null) {
				// The relation changes the placeholder picture only when there is no profile
				// photo.
				if (!isUserProfilePhotoExists()) {
					setPlaceholderUserImage(selected.getText().toString());
				}
			}
			// The relation choice is stored at once in its generic form, the same value
			// saveUserDetails writes.
			mAppPrefs
					.getAppPrefs()
					.edit()
					.putString("Relation with baby",
							getGenericRelationName(mYouAreVal
									.getSelectedItem().toString())).commit();
		default:
			break;
		}

		// Styles the displayed item of either spinner: italics when it shows the location
		// placeholder, and the black12 colour for any selection.
		if (null != selected) {
			if (selected.getText().toString()
					.equalsIgnoreCase(getString(R.string.spin_select_location))) {
				selected.setTypeface(PregnancyConfiguration
						.getHelviticaMedium(getContext()),
						Typeface.ITALIC);
			}
			selected.setTextColor(getResources().getColor(
					R.color.black12));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Skips saving when the pause comes from pressing the info button, so opening help
		// triggers no save or upload.
		if (!((LandingScreenPhoneActivity) getActivity()).info_btn.isPressed()) {
			saveUserDetails();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Keeps the user found at creation and only asks Parse for the current user if none was
		// found then.
		currentUser = (currentUser == null) ? ParseUser.getCurrentUser():currentUser;
		AnalyticsManager.setScreen( "Side Menu", "My Account");
		if (((LandingScreenPhoneActivity) getActivity()).mHeaderTitle != null)
			((LandingScreenPhoneActivity) getActivity()).mHeaderTitle
					.setText(getString(R.string.account));
	}

}
