package com.hp.pregnancy.lite_tab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;

public class AddToDoTab extends PregnancyFragment implements
		PregnancyAppConstants,
		OnClickListener {

	private View view;
	private InputMethodManager imm;
	public AddToDoListAdapter addToDoListAdapter;
	private LayoutInflater layoutInflater;
	private Typeface tfLight;
	private TextView mHeadingText;

	private ImageView mBackImage;
	private Button mCancelBtn;
	private Button mSaveBtn;

	private TextView mCategoryText;
	private ImageView mTriangle;

	private EditText mItemEditText;
	private ExpandableListView listViewWeeklyData;
	private PregnancyAppDataManager mPregnancyAppDataManager;

	private TextView cellNameTextView;
	private View cells;
	LinearLayout listLinearLayout;

	private ToggleButton cellToggleGender;
	private PregnancyAppSharedPrefs mAppPrefs;

	/**
	 * The tag given to the next added row; it counts up from 0 and is never reused after a row is
	 * removed.
	 */
	int childLayoutTag = 0;

	
	/**
	 * Shows a confirm dialog. Its positive button removes the given row from listLinearLayout, and
	 * either button dismisses the dialog.
	 */
	private void displayDialog(final View view , String category) {

		String[] categoryList = null;
		categoryList = getResources().getStringArray(R.array.category_list);
			
			AlertDialogStub.getAlertDialog(
					getActivity(),
					null,
					getResources().getString(
							R.string.remove_name),
					getResources().getString(
							R.string.remove_name_message),
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							listLinearLayout.removeView(view);
							AlertDialogStub.dismiss();
							
							
						}
					},
					getResources().getString(R.string.cancel),
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							AlertDialogStub.dismiss();

						}
					}, true);
			AlertDialogStub.show();
		}
	

	// Initialize database
	private void initDB() {

		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	/**
	 * Needs mAppPrefs to be set already, because the due date is read here to build the adapter.
	 */
	private void initUI() {

		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		layoutInflater = LayoutInflater.from(getActivity());

		listLinearLayout =(LinearLayout)view.findViewById(R.id.Category_list_layout);
		// Set header layout
		mHeadingText = (TextView) view.findViewById(R.id.info_heading_text);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mHeadingText.setText(getResources().getString(R.string.new_todo));

		mCancelBtn = (Button) view.findViewById(R.id.edit_cancelButton);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);

		mSaveBtn = (Button) view.findViewById(R.id.edit_saveButton);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		// Set category text



		mCategoryText = (TextView) view.findViewById(R.id.category_text);
		mCategoryText.setTypeface(tfLight);
		mCategoryText.setPaintFlags(mCategoryText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCategoryText.setText(getResources().getString(R.string.my_list_text));
		

		// text box with on editor click listener
		mItemEditText = (EditText) view.findViewById(R.id.other_text);
		mItemEditText.setTypeface(tfLight);
		mItemEditText.setPaintFlags(mItemEditText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				System.out.println("actionid - " + actionId);
				// Soft keyboard actions arrive with a null event, and hardware keys arrive as a
				// down/up pair. Acting only on null or ACTION_DOWN therefore adds the name once
				// per Enter press instead of twice.
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					if(actionId == EditorInfo.IME_ACTION_DONE || event == null || actionId == EditorInfo.IME_NULL 
							|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER ) {
					AddNewNameToList();
					handled = true;
					}
				}
				return handled;
			}
		});


		mTriangle = (ImageView) view.findViewById(R.id.triangle);
		mTriangle.setVisibility(View.INVISIBLE);

		listViewWeeklyData = (ExpandableListView) view.findViewById(R.id.todoExpandableListView);

		// If no DueDate has been stored, the current time in epoch seconds is passed to pastWeeks
		// instead.
		String strUsrLMPDate = "" + (System.currentTimeMillis() / 1000);
		int weeks = PregnancyAppUtils.pastWeeks("" + mAppPrefs.getAppPrefs().getString("DueDate", strUsrLMPDate));
		
		addToDoListAdapter = new AddToDoListAdapter(getActivity() , weeks);
		listViewWeeklyData.setAdapter(addToDoListAdapter);
	}

	/**
	 * Hides the keyboard and trims the typed text. If the text is not empty, it appends a new row
	 * showing it, with the gender toggle hidden and this fragment as click listener. The box is
	 * cleared in both cases, so whitespace-only input is discarded.
	 */
	protected void AddNewNameToList() {
		imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		System.out.println("Keyboard gone.......");
		String name = mItemEditText.getText().toString().trim();
		if (!name.isEmpty()) {
			cells = layoutInflater.inflate(R.layout.babyname_list_cell,
					null);
			
			// Rows get tags 0, 1, 2 and so on. In onClick, the tag turns into the string passed to
			// displayDialog.
			cells.setTag(childLayoutTag);
			childLayoutTag++;

			cellNameTextView = (TextView) cells
					.findViewById(R.id.cell_name);
			cellNameTextView.setText(name);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			
			cellToggleGender = (ToggleButton) cells.findViewById(R.id.gender_indication);
			cellToggleGender.setVisibility(View.GONE);
			cells.setOnClickListener(this);
			listLinearLayout.addView(cells);

		}
		
		mItemEditText.setText("");
	}
	// creates our fragment view.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.addtodo_layout_tab,
				container, false);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The keyboard manager and prefs are fetched before initUI, because initUI reads the prefs
		// and its editor listener uses imm.
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		mAppPrefs = PregnancyAppSharedPrefs
				.getSingleInstance(getActivity());

		initUI();
		initDB();

		return view;
	}

	@Override
	public void onClick(View v) {
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		if (v == mSaveBtn) {
			ToDo toDo ;
			// Turns any text not yet submitted with Enter into a row first, so it is saved along
			// with the others.
			AddNewNameToList();

			if (listLinearLayout.getChildCount() > 0) {

				for (int i = 0; i < listLinearLayout.getChildCount(); i++) {
					cells = listLinearLayout.getChildAt(i);
					cellNameTextView = (TextView) cells
							.findViewById(R.id.cell_name);
					String name = cellNameTextView.getText().toString();
					// Every row is saved with the same fixed numeric fields (0, 0, 0, 999); only
					// the name differs.
					toDo = new ToDo(name,0,0,0,999
							);
					mPregnancyAppDataManager.saveNewToDo(toDo);
				}

			}

			getFragmentManager().popBackStack();
			
		} else if (v == mCancelBtn) {
			
			getFragmentManager().popBackStack();
		}else{
		// Any other clicked view here is one of the added rows, since those are the only other
		// views using this listener; its integer tag becomes the category string.
		String category = v.getTag().toString();
		if(category != null)
		displayDialog(v,category);
		}

	}

}
