/*
 * Collects custom hospital bag items that the user types into a list of rows on screen. On save,
 * it stores each row as a database record under one category and then closes. Text in the edit
 * field becomes a row when the keyboard's done or enter action fires, or when Save is pressed.
 * Tapping a row asks whether to remove it. The category comes from the launching intent or from a
 * radio-button dialog, and every saved row uses it. All clicks pass through one handler that
 * ignores taps arriving too soon after the previous accepted one.
 */
package com.hp.pregnancy.lite.more.hospitalbag;

import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.ToggleButton;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class AddHospitalBagItemScreen extends PregnancyActivity implements OnClickListener, PregnancyAppConstants {
	/**
	 * DB Manager object
	 */
	private PregnancyAppDataManager mPregnancyAppDataManager;
	Typeface tfLight;
	/**
	 * used to hide the keyboard.
	 */
	private InputMethodManager imm;

	/**
	 * Holds the item rows added so far; on save, its children are written to the database in
	 * order.
	 */
	LinearLayout listLinearLayout = null;
	private EditText mItemEditText;
	private Button mSaveBtn;
	private Button mCancelBtn;
	private RelativeLayout mCategorySelectionLayout;

	private LayoutInflater layoutInflater;
	private View cells;
	private TextView cellNameTextView;
	private ToggleButton cellToggleGender;
	/**
	 * Next tag to give a new row. It only increases, so the first row gets 0 and the second gets
	 * 1, and removing a row does not reuse its tag.
	 */
	int childLayoutTag = 0;

	/**
	 * Database keys for the category dialog, matched by position to the entries of
	 * R.array.category_array.
	 */
	String[] mDbTextArray = new String[] { "mum", "partner", "baby" };

	// screen Views' corresponding text Views
	TextView mCategoryText;

	private TextView mHeadingText;
	/**
	 * Elapsed-realtime of the last accepted click, used to drop repeated taps.
	 */
	private long mLastClickTime = 0;
	// category key stored in the database
	String category;

	/**
	 * Shows a confirmation dialog for a tapped row; confirming removes that row view from the
	 * list, and cancelling only dismisses the dialog.
	 */
	private void displayDialog(final View view, String tag) {
		getResources().getStringArray(2131230723);

		AlertDialogStub.getAlertDialog(this, null, getResources().getString(R.string.moreDeleteNameListTitle),
				getResources().getString(R.string.moreAddPartnerListMsg), new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						listLinearLayout.removeView(view);
						AlertDialogStub.dismiss();
					}
				}, getResources().getString(R.string.cancel), new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				}, true);
		AlertDialogStub.show();
	}

	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
	}

	private void initUI() {
		tfLight = PregnancyConfiguration.getHelviticaLight(this);

		listLinearLayout = (LinearLayout) findViewById(R.id.hospitalBagListLayout);

		// Heading text
		mHeadingText = (TextView) findViewById(R.id.heading);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		// Cancel button
		mCancelBtn = (Button) findViewById(R.id.btnCancel);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);

		// Save button
		mSaveBtn = (Button) findViewById(R.id.btnSave);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		// mCategoryText
		mCategoryText = (TextView) findViewById(R.id.textcategory);
		mCategoryText.setTypeface(tfLight);
		mCategoryText.setPaintFlags(mCategoryText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// This Tab field used to add item
		mItemEditText = (EditText) findViewById(R.id.newitem);
		mItemEditText.setTypeface(tfLight, Typeface.ITALIC);
		mItemEditText.setPaintFlags(mItemEditText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				System.out.println("actionid - " + actionId);
				boolean handled = false;
				// Accepts the Done action, IME_NULL, or any event with the Enter key code, so the
				// item is added however the keyboard submits it; other actions return false and
				// get default handling.
				if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					AddNewNameToList();
					handled = true;
				}
				return handled;
			}
		});

		mCategorySelectionLayout = (RelativeLayout) findViewById(R.id.selectDueDateLayout);
		mCategorySelectionLayout.setOnClickListener(this);

	}

	/**
	 * Hides the keyboard, then turns the trimmed text of the edit field into a new row at the end
	 * of the list; blank or whitespace-only text adds nothing.
	 */
	protected void AddNewNameToList() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		System.out.println("Keyboard gone.......");

		String item = mItemEditText.getText().toString().trim();

		if (!item.isEmpty()) {
			cells = layoutInflater.inflate(R.layout.hospitallistitem, null);
			// The tag marks the row, so a later click on it falls through to the removal branch of
			// onClick.
			cells.setTag(childLayoutTag);
			childLayoutTag++;

			cellNameTextView = (TextView) cells.findViewById(R.id.product_txt);

			cellNameTextView.setText(item);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

			cellToggleGender = (ToggleButton) cells.findViewById(R.id.toggle_button_gender);
			// The gender toggle in the shared row layout is not used for hospital bag items.
			cellToggleGender.setVisibility(View.GONE);
			cells.setOnClickListener(this);
			listLinearLayout.addView(cells);

		}

		// The field is cleared in every case, so the next item starts empty.
		mItemEditText.setText("");

	}

	public void displayCategorySelection() {
		final String stringArray[] = getResources().getStringArray(R.array.category_array);
		AlertDialogStub.CreateRadioButtionDialog(this, getResources().getString(R.string.systemSettingCategory), mCategoryText,
				getResources().getString(R.string.systemCancelCategory), new RadioButtionDialogClickListener() {
					@Override
					public void onRadioButtionDialogClickListener(View view, int which) {
						mCategoryText.setText(stringArray[which]);
						// Keeps the shown label and the stored key in step by index; for example,
						// which = 1 shows the second label and stores "partner".
						category = mDbTextArray[which];
						AlertDialogStub.dismiss();
					}
				}, R.array.category_array);
		AlertDialogStub.show();
	}

	@Override
	public void onClick(View v) {
		// Clicks within CONST_LAST_CLICK_TIME of the last accepted one are ignored entirely, Save
		// and Cancel included.
		if ((SystemClock.elapsedRealtime() - mLastClickTime) > CONST_LAST_CLICK_TIME) {
			mLastClickTime = SystemClock.elapsedRealtime();

			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);

			if (v == mSaveBtn) {
				// Adds any text still in the field as a row first, so an item typed but not
				// submitted is saved too.
				AddNewNameToList();
				if (listLinearLayout.getChildCount() > 0) {
					for (int i = 0; i < listLinearLayout.getChildCount(); i++) {
						cells = listLinearLayout.getChildAt(i);
						cellNameTextView = (TextView) cells.findViewById(R.id.product_txt);

						// Each row is saved with relation 0 and marked selected and custom (both
						// 1), all under the current category, which is null if neither the intent
						// nor the dialog set it.
						saveRecord(0, category, cellNameTextView.getText().toString(), 1, 1);
						AnalyticsManager.sendEvent("Hospital Bag", "Added Item");
					}
				}
				// The activity closes after save even when the list is empty, in which case
				// nothing is written.
				finish(); // Close the activity

			} else if (v == mCancelBtn) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
				finish();

			} else if (v == mCategorySelectionLayout) {
				displayCategorySelection();

			} else {
				// Any other clicked view is a list row, whose tag was set when it was added.
				String name = v.getTag().toString();
				if (name != null) {
					displayDialog(v, name);
				}
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_hospital_bag_add_item);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// initialize the datamanager
		initDB();
		// init the UI
		initUI();
		// Get input data
		Intent intent = getIntent();
		// When extras are present, "Category" supplies the shown label and "DbCategory" the stored
		// key.
		if (intent.getExtras() != null) {
			mCategoryText.setText(intent.getExtras().getString("Category"));
			category = intent.getExtras().getString("DbCategory");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("Hospital Bag");
		// Reset so the first tap after returning to the screen is never dropped.
		mLastClickTime = 0;
	}

	/**
	 * Builds a HospitalBag, passing the arguments to its constructor in the order category, name,
	 * relation, selected, custom, and hands it to the data manager to add.
	 */
	public void saveRecord(final int relation, final String category, final String itemName, final int isSelected, final int isCustom) {
		/* Add record */
		final HospitalBag mHospitalBag = new HospitalBag(category, itemName, relation, isSelected, isCustom);
		mPregnancyAppDataManager.addItemHospitalBagList(mHospitalBag);

	}

}
