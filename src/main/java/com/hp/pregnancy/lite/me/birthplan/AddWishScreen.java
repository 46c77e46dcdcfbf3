/*
 * Lets the user type birth-plan wishes, collect them as removable rows in a list, pick one
 * category for them, and store every row when Done is pressed. onCreate gets the data manager,
 * wires the views in initUI, then takes the starting category from the intent extras or from the
 * first entry of the category arrays. Each non-empty entry becomes a tagged row through
 * AddNewNameToList. onClick is the single listener for the buttons, the category area and every
 * row, and it ignores clicks that come too close together. Done writes each row with the shared
 * category through saveRecord and then closes the screen.
 */
package com.hp.pregnancy.lite.me.birthplan;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class AddWishScreen extends PregnancyActivity implements OnClickListener, PregnancyAppConstants
{
	private ToggleButton cellToggleGender;
	private TextView mHeadingText, cellNameTextView;
	private ImageView mBackImage;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	private Button mSaveBtn, mCancelBtn;
	private LayoutInflater layoutInflater;
	LinearLayout listLinearLayout;
	/**
	 * Counter used as each new row's tag, so the first row gets 0 and the next gets 1; the rows'
	 * branch of onClick reads this tag.
	 */
	int childLayoutTag = 0;
	private RelativeLayout mCategorySelectionLayout;
	private EditText mItemEditText;
	TextView mCategoryText;
	Typeface tfLight;
	private InputMethodManager imm;
	/**
	 * Elapsed time of the last accepted click; starting at 0 lets the first click through once the
	 * time since boot exceeds CONST_LAST_CLICK_TIME.
	 */
	private long mLastClickTime = 0;
	/**
	 * Stored category value, set in onCreate and by the category dialog, and applied to all rows
	 * at save time.
	 */
	String category;
	/**
	 * Scratch reference to a row view, reused both when adding rows and when saving them.
	 */
	private View cells;

	/**
	 * Display dialog.
	 * 
	 * @param view
	 *            the view
	 * @param calnderId
	 *            the calnder id
	 */
	private void displayDialog(final View view, final String calnderId)
	{
		// Asks for confirmation before a row goes; Yes removes only the view from the list,
		// because nothing is written to the database until Done.
		AlertDialogStub.getAlertDialog(AddWishScreen.this, null, getResources().getString(R.string.msgRemoveEntry), getResources()
				.getString(R.string.lblYes), new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				listLinearLayout.removeView(view);
				AlertDialogStub.dismiss();
			}
		}, getResources().getString(R.string.lblNo), new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				AlertDialogStub.dismiss();
			}
		}, true);
		AlertDialogStub.show();
	}

	/**
	 * initialization of db handler object.
	 */
	private void initDB()
	{
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);

	}

	private void initUI()
	{
		tfLight=PregnancyConfiguration.getHelviticaLight(this);
		// list layout
		listLinearLayout = (LinearLayout) findViewById(R.id.wish_linear_layout);

		mHeadingText = (TextView) findViewById(R.id.txt_Title);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mHeadingText.setText(getResources().getString(R.string.lblAddPlan));

		mCancelBtn = (Button) findViewById(R.id.mCancel);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);

		mSaveBtn = (Button) findViewById(R.id.mDone);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mCategoryText = (TextView) findViewById(R.id.txt_plan_category);
		mCategoryText.setTypeface(tfLight);
		mCategoryText.setPaintFlags(mCategoryText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mItemEditText = (EditText) findViewById(R.id.wish_item_text);
		mItemEditText.setTypeface(tfLight, Typeface.ITALIC);
		mItemEditText.setPaintFlags(mItemEditText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			// Returning true for Done, IME_NULL or Enter consumes the action after the text is
			// added as a row; any other action is left to the default handling.
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				boolean handled = false;
				System.out.println("actionid - "+actionId);
				if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL) ||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				{
					AddNewNameToList();
					handled = true;
				}
				return handled;
			}
		});

		mCategorySelectionLayout = (RelativeLayout) findViewById(R.id.mCategory);
		mCategorySelectionLayout.setOnClickListener(this);

		mBackImage = (ImageView) findViewById(R.id.mBackImage);
		mBackImage.setImageResource(R.drawable.ic_action_navigation_back);

	}

	/**
	 * Adds the typed item as a new row in the list and clears the input.
	 */
	protected void AddNewNameToList()
	{
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		System.out.println("Keyboard gone.......");

		// Trimming means whitespace-only input adds no row.
		String rel = mItemEditText.getText().toString().trim();
		if (!rel.isEmpty())
		{
			cells = layoutInflater.inflate(R.layout.list_item_cell, null);
			cells.setTag(childLayoutTag);
			childLayoutTag++;
			cellNameTextView = ((TextView) cells.findViewById(R.id.cell_name));
			cellNameTextView.setText(rel);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			cellToggleGender = ((ToggleButton) cells.findViewById(R.id.cell_gender_toggle));
			// The shared row layout has a toggle that this screen hides.
			cellToggleGender.setVisibility(View.GONE);
			// Row taps go to onClick, whose last branch offers removal.
			cells.setOnClickListener(this);
			listLinearLayout.addView(cells);
		}
		// The field is cleared even when nothing was added.
		mItemEditText.setText("");

	}

	public void displayCategorySelection()
	{
		final int stringArrayId = R.array.AddPlan_Category;
		final int dbStringId = R.array.AddPlanDb_Category;
		// The two arrays are read by the same index: picking position 2 shows relations[2] and
		// stores dbTexts[2].
		final String[] relations = getResources().getStringArray(stringArrayId);
		final String[] dbTexts = getResources().getStringArray(dbStringId);
		AlertDialogStub.CreateRadioButtionDialog(AddWishScreen.this, getResources().getString(R.string.lbl_category),
				mCategoryText, getResources().getString(R.string.Done), new RadioButtionDialogClickListener()
				{

					@Override
					public void onRadioButtionDialogClickListener(View v, int position)
					{
						mCategoryText.setText(relations[position]);
						category = dbTexts[position];
						AlertDialogStub.dismiss();
					}
				}, stringArrayId);
		AlertDialogStub.show();
	}

	public void onClick(View view)
	{
		// elapsedRealtime is in milliseconds, so a click within CONST_LAST_CLICK_TIME ms of the
		// last accepted one is dropped.
		if ((SystemClock.elapsedRealtime() - mLastClickTime) > CONST_LAST_CLICK_TIME)
		{
			mLastClickTime = SystemClock.elapsedRealtime();
			imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
			if (view == mSaveBtn)
			{
				// Commits any text still in the field first, so a wish typed but not yet entered
				// is saved as well.
				AddNewNameToList();
				if (listLinearLayout.getChildCount() > 0)
				{
					for (int i = 0; i < listLinearLayout.getChildCount(); i++)
					{
						cells = listLinearLayout.getChildAt(i);
						cellNameTextView = ((TextView) cells.findViewById(R.id.cell_name));

						// Every row is saved under the single category in effect when Done is
						// pressed, not the one shown when the row was added. Without extras it is the
						// first category until the dialog sets another.
						saveRecord(0, category, cellNameTextView.getText().toString(), 1, 0);
						
						// Sends one analytics event for each saved row.
						AnalyticsManager.sendEvent("Birth Plan","Added Plan");
						
					}
				}
				// Closes the screen even when there were no rows to save.
				finish();
			}

			else if (view == mCancelBtn)
			{
				finish();
			}

			else if (view == mCategorySelectionLayout)
				displayCategorySelection();

			else
			{
				// Reached only for row views, which carry the Integer tag set in AddNewNameToList.
				String calnderId = view.getTag().toString();
				if (calnderId != null)
					displayDialog(view, calnderId);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birth_plan_list);

		// Keeps the keyboard closed when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Must run before initUI, and initUI before the extras block, because that block writes to
		// mCategoryText.
		initDB();
		initUI();
		Intent intent = getIntent();
		// With extras present, both the "Category" and "DbCategory" strings are read from them;
		// without extras, the first entry of each category array is used.
		if (intent.getExtras() != null)
		{
			mCategoryText.setText(intent.getExtras().getString("Category"));
			category = intent.getExtras().getString("DbCategory");
		}
		else
		{
			mCategoryText.setText(getResources().getStringArray(R.array.AddPlan_Category)[0]);
			category = getResources().getStringArray(R.array.AddPlanDb_Category)[0];
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reports the screen name to analytics each time the screen comes to the front.
		AnalyticsManager.setScreen("Birth Plan");
	}

	public void saveRecord(int isFavourite, String category, String item, int isFilled, int reminderFlag)
	{
		// The constructor takes isFavourite after item, an order different from this method's
		// parameters; the Done path passes isFavourite 0, isFilled 1 and reminderFlag 0.
		BirthPlan birthPlanObj = new BirthPlan(category, item, isFavourite, isFilled, reminderFlag);
		mPregnancyAppDataManager.addBirthPlanWishList(birthPlanObj);
	}

}
