/*
 * Lets the user type several to-do names, shows each one as a row in a vertical layout, and writes
 * them all to the database when Save is tapped. Typed text becomes a row when the keyboard's done
 * or enter action fires, or when Save is pressed, so a pending entry is not lost. Tapping a row
 * asks for confirmation and then removes it from the layout only. Nothing is stored until Save,
 * which saves every row still present and closes the screen. One click handler serves Save, Cancel
 * and every added row, and it ignores clicks that come too soon after the last accepted one.
 */
package com.hp.pregnancy.lite.me.todo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.AddToDoListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * The activity is the click listener for both buttons and for each inflated row, so onClick tells
 * them apart by comparing the view with the button fields.
 */
public class AddToDoScreen extends PregnancyActivity implements PregnancyAppConstants, OnClickListener {
	private ToggleButton cellToggleGender;
	private EditText mItemEditText;
	private TextView mHeadingText;
	private Button mCancelBtn, mSaveBtn;
	private TextView mCategoryText;
	LinearLayout listLinearLayout;
	private ExpandableListView listViewWeeklyData;
	private LayoutInflater layoutInflater;
	private View cells;
	/**
	 * Each new row gets this counter as its tag, and the counter is then incremented, so rows are
	 * tagged 0, 1, 2 in the order they were added.
	 */
	int childLayoutTag = 0;
	private TextView cellNameTextView;
	private ImageView mTriangle, mBackImage;
	private InputMethodManager imm;
	Typeface tfLight;
	private PregnancyAppSharedPrefs mAppPrefs;
	public AddToDoListAdapter addToDoListAdapter;

	/**
	 * Holds the elapsedRealtime time in milliseconds of the last click that onClick accepted.
	 * onResume resets it to 0, so the first click after returning is measured against zero rather
	 * than against an earlier click.
	 */
	private long mLastClickTime = 0;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_element_screen);
		// Keeps the soft keyboard closed when the screen opens, even though the screen contains a
		// text field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);
		initDB();
		initUI();
	}

	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
	}

	private void initUI() {
		tfLight =PregnancyConfiguration.getHelviticaLight(this);
		
		listLinearLayout = (LinearLayout) findViewById(R.id.list_layout_linear);
		mHeadingText = (TextView) findViewById(R.id.tv_title);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mHeadingText.setText(getResources().getString(R.string.strTitleToDo));
		mCancelBtn = (Button) findViewById(R.id.btn_cancel);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);
		mSaveBtn = (Button) findViewById(R.id.btn_save);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);
		mCategoryText = (TextView) findViewById(R.id.cell_category);
		mCategoryText.setTypeface(tfLight);
		mCategoryText.setPaintFlags(mCategoryText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCategoryText.setText(getResources().getString(R.string.strMilestoneCatMe));
		mItemEditText = (EditText) findViewById(R.id.event_name_label);
		mItemEditText.setTypeface(tfLight, Typeface.ITALIC);
		mItemEditText.setPaintFlags(mItemEditText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText.setOnEditorActionListener(new AddNewNameOnEditorAction());
		mBackImage = (ImageView) findViewById(R.id.add_element_close);
		mBackImage.setImageResource(R.drawable.bt_close_add_mile_nodate);
		mTriangle = (ImageView) findViewById(R.id.iv_triangle);
		mTriangle.setVisibility(View.INVISIBLE);
		listViewWeeklyData = (ExpandableListView)findViewById(R.id.weekly_data_elist_view);
		// If no DueDate preference is stored, the default is the current time in seconds since the
		// epoch, as a string.
		String strDueDate = (System.currentTimeMillis()/1000) + "";
		strDueDate = mAppPrefs.getAppPrefs().getString("DueDate", strDueDate);
		// The week count derived from the due-date string is passed to the list adapter.
		int pastWeek = PregnancyAppUtils.pastWeeks(""+strDueDate);
		addToDoListAdapter = new AddToDoListAdapter(this,pastWeek);
		listViewWeeklyData.setAdapter(addToDoListAdapter);
	}

	/**
	 * Hides the keyboard, then adds the trimmed text as a new row if it is not empty, and always
	 * clears the field. For example, "  milk " becomes a row reading "milk", while a blank or
	 * whitespace-only entry adds nothing.
	 */
	protected void AddNewNameToList() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
        System.out.println("Keyboard gone.......");
		int i = 0;
		String strVal = mItemEditText.getText().toString().trim();
		if (!strVal.isEmpty()) {
			// The row is inflated without a parent, and addView below attaches it to the row
			// container.
			cells = layoutInflater.inflate(R.layout.activity_todo, null);
			cells.setTag(childLayoutTag);
			childLayoutTag++;
			cellNameTextView = (TextView) cells.findViewById(R.id.todo_name);
			cellNameTextView.setText(strVal);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			cellToggleGender = (ToggleButton) cells.findViewById(R.id.content_task_completion);
			// Rows on this screen have no completion toggle, so the toggle from the shared row
			// layout is removed from view.
			cellToggleGender.setVisibility(View.GONE);
			// A click on a row reaches the activity's onClick, which sends any view that is not
			// Save or Cancel to the delete dialog.
			cells.setOnClickListener(this);
			listLinearLayout.addView(cells);
		}

		mItemEditText.setText("");
	}

	/**
	 * Opens a confirmation dialog. Confirming removes the given row through DeleteConfirmListener,
	 * and Cancel only dismisses the dialog.
	 */
	private void displayDialog(View child, String tag) {
		Resources res = getResources();
		String[] strDialodText = res.getStringArray(R.array.dlgTextDeleteMilestone);
		String btnCancel = getString(R.string.cancel);
		AlertDialogStub.getAlertDialog(this, null, res.getString(R.string.dlgTitleDeleteMilestone), res.getString(R.string.dlgTextDeleteItem), new DeleteConfirmListener(child), btnCancel, new DismissDialogListener(),true);
		AlertDialogStub.show();
	}

	/**
	 * Holds the row chosen in displayDialog. Removing it changes only the on-screen layout, so a
	 * removed row is simply never saved.
	 */
	class DeleteConfirmListener implements OnClickListener {
		final View currentCell;
		
		DeleteConfirmListener(View cell) {
			currentCell = cell;
		}

		@Override
		public void onClick(View v) {
			listLinearLayout.removeView(currentCell);
			AlertDialogStub.dismiss();
		}
	}

	class AddNewNameOnEditorAction implements OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			System.out.println("actionid - " + actionId);
			boolean handled = false;
			// IME_NULL, which is sent for a hardware enter, and a null event are handled like the
			// done action. The null check comes before getKeyCode, so the short-circuit never
			// dereferences a missing event.
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				AddNewNameToList();
				handled = true;
			}
			return handled;
		}
	}

	class DismissDialogListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			AlertDialogStub.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive within CONST_LAST_CLICK_TIME milliseconds of the last accepted click
		// are ignored. This stops a double tap from saving the rows twice or calling finish twice.
		if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
			mLastClickTime = SystemClock.elapsedRealtime();
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The clicked view's token is used, since getCurrentFocus() can return null when no view holds focus.
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			if (v == mSaveBtn) {
				// Text still in the field becomes a final row before the save, so a name typed
				// without pressing done is kept.
				AddNewNameToList();
				if (listLinearLayout.getChildCount() > 0) {
					for (int i = 0; i < listLinearLayout.getChildCount(); i++) {
						cells = listLinearLayout.getChildAt(i);
						cellNameTextView = (TextView) cells.findViewById(R.id.todo_name);
						String name = cellNameTextView.getText().toString();
						int seqNo = 999;
						ToDo todo = new ToDo(name, 0, 0, 0, seqNo);
						mPregnancyAppDataManager.saveNewToDo(todo);
					}
				}
				finish();
			} else if (v == mCancelBtn) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
				finish();
			} else {
				// Any other view that reaches this branch is an added row, so a tap on it opens
				// the delete dialog.
				String tag = v.getTag().toString();
				if (tag != null) {
					displayDialog(v, tag);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("To Do");
		// Clearing the click time means the first click after returning to the screen is not
		// throttled by a click made before leaving.
		mLastClickTime = 0;
	}
}
