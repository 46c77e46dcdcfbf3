/*
 * Lets the user build a list of shopping item names for one category and save each as a to-buy
 * record. Typed names become rows appended to a vertical layout, either from the keyboard's commit
 * action or from Save, and tapping a row offers to remove it. The category comes from the
 * launching intent's extras or from a radio dialog, which sets both the shown label and the
 * database key. Save commits any pending text, writes every row through the shared data manager
 * and closes the screen.
 */
package com.hp.pregnancy.lite.more.shopping;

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

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class AddShoppingItemScreen extends PregnancyActivity implements OnClickListener, PregnancyAppConstants{

	private LayoutInflater layoutInflater;
	private TextView cellNameTextView, mHeadingText;
	TextView mCategoryText;
	private ToggleButton cellToggleGender;
	private EditText mItemEditText;
	private Button mCancelBtn, mSaveBtn;
	private View cells;
	LinearLayout listLinearLayout;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	private RelativeLayout mCategorySelectionLayout;
	/**
	 * Database keys read at the same index as the shoppingItemType resource array chosen in the
	 * dialog, so the two must keep the same order; an index past these 11 entries would throw.
	 */
	String[] mDbTextArray = {"baby care", "bottle feeding", "breast feeding", "changing", "clothing", "furniture", "safety", "sleeping", "toys","travel","other"};
	/**
	 * Database key of the category; stays null until intent extras or the dialog set it, and is
	 * passed to saveRecord as it is.
	 */
	String category;
	/**
	 * Counter used as each new row's tag so the row click path finds a non-null tag; it only
	 * grows, so numbers of removed rows are not reused.
	 */
	int childLayoutTag = 0;
	private InputMethodManager imm;
	Typeface tfLight;
	/**
	 * Time of the last accepted click; zero lets the first click through, and onResume resets it
	 * so a click on returning is not dropped.
	 */
	private long mLastClickTime = 0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_additem);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initDB();
		initUI();
		Intent intent = getIntent();
		// The label and the key come as two separate extras; if either key is absent, getString
		// returns null for it.
		if(intent.getExtras()!=null)
		{
			mCategoryText.setText(intent.getExtras().getString("Category"));
			category = intent.getExtras().getString("DbCategory");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.hp.pregnancy.analytics.AnalyticsManager.setScreen("Shopping");
		mLastClickTime = 0;
	}
	
	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
	}

	private void initUI() {
		tfLight = PregnancyConfiguration.getHelviticaLight(this);
		listLinearLayout = (LinearLayout)findViewById(R.id.shopping_additem_main_layout);
		mHeadingText = (TextView)findViewById(R.id.shopping_additem_heading_id);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn = (Button)findViewById(R.id.shopping_additem_bottom_cancel_id);
		mCancelBtn.setTypeface(tfLight);
		mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mCancelBtn.setOnClickListener(this);
		mSaveBtn = (Button)findViewById(R.id.shopping_additem_bottom_save_id);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);
		mCategoryText = (TextView)findViewById(R.id.shopping_additem_category_text_id);
		mCategoryText.setTypeface(tfLight);
		mCategoryText.setPaintFlags(mCategoryText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText = (EditText)findViewById(R.id.shopping_additem_item_enter_id);
		mItemEditText.setTypeface(tfLight,Typeface.ITALIC);
		mItemEditText.setPaintFlags(mItemEditText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mItemEditText.setOnEditorActionListener(new OnEditorActionListener() {

	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        	System.out.println("actionid - "+actionId);
	        	// Done, IME_NULL (sent for hardware Enter), an unspecified action or an Enter key
	        	// event all commit the text; returning true consumes the action.
	        	if (actionId == EditorInfo.IME_ACTION_DONE
	        			|| actionId == EditorInfo.IME_NULL
	        			|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

	        		AddNewNameToList();
					return true;
	        	}
	            return false;
		        }
		});
		mCategorySelectionLayout = (RelativeLayout)findViewById(R.id.shopping_additem_category_selection_layout);
		mCategorySelectionLayout.setOnClickListener(this);
	}

	/**
	 * Hides the keyboard, then adds the trimmed text as a new row; blank input adds nothing but
	 * the field is still cleared.
	 */
	protected void AddNewNameToList() {
		InputMethodManager inputManager = (InputMethodManager)
				this.getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		System.out.println("Keyboard gone.......");
		String additemText = mItemEditText.getText().toString().trim();
		if(!additemText.isEmpty())
		{
			cells = layoutInflater.inflate(R.layout.baby_gender_list_item, null);
			cells.setTag(childLayoutTag);
			childLayoutTag++;
			cellNameTextView = (TextView)cells.findViewById(R.id.baby_gender_list_item_name_id);
			cellNameTextView.setText(additemText);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			// The gender toggle in the reused list item layout is hidden, since shopping rows only
			// show a name.
			cellToggleGender = (ToggleButton)(Object)cells.findViewById(R.id.baby_gender_list_item_picture_id);
			cellToggleGender.setVisibility(View.GONE);
			// Rows share this activity's listener, so a tap on a row reaches the final else branch
			// of onClick.
			cells.setOnClickListener(this);
			listLinearLayout.addView(cells);
		}
		mItemEditText.setText("");
	}

	public void displayCategorySelection()
	{
		final String []categoryArray=getResources().getStringArray(R.array.shoppingItemType);
		AlertDialogStub.CreateRadioButtionDialog(this, getResources().getString(R.string.buy_category_title), mCategoryText, getResources().getString(R.string.ok), new RadioButtionDialogClickListener() {
			@Override
			public void onRadioButtionDialogClickListener(View v, int lastCheckedId) {
				// The dialog hands back the checked position, which picks both the display label
				// and the matching database key.
				mCategoryText.setText(categoryArray[lastCheckedId]);
				category = mDbTextArray[lastCheckedId];
				AlertDialogStub.dismiss();
			}
		},R.array.shoppingItemType);
		AlertDialogStub.show();	
	}

	@Override
	public void onClick(View v) {
		//Cancelling event for fast clicks on runtime.
		if(SystemClock.elapsedRealtime() - mLastClickTime <= CONST_LAST_CLICK_TIME)
		{
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		if(v==mSaveBtn)
		{
			// Commits text still in the field first, so a name typed but never confirmed is saved
			// too.
			AddNewNameToList();			
			if(listLinearLayout.getChildCount()>0)
			{
				for(int index_i = 0;index_i <listLinearLayout.getChildCount(); index_i++)
				{
					cells = listLinearLayout.getChildAt(index_i);
					cellNameTextView = (TextView)cells.findViewById(R.id.baby_gender_list_item_name_id);
					// Every row is stored with id 0, tick 0, to-buy 1 and purchase count 0, all
					// under the one current category.
					saveRecord(0, category, cellNameTextView.getText().toString(), 0, 1, 0);
					// One analytics event is sent per saved row, not per Save press.
					com.hp.pregnancy.analytics.AnalyticsManager.sendEvent("Shopping", "Added To Buy");
				}
			}
			finish();
		}
		else if(v==mCancelBtn)
		{
			InputMethodManager inputManager = (InputMethodManager)
					this.getSystemService(Context.INPUT_METHOD_SERVICE); 
			inputManager.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
			finish();
		}
		else if(v==mCategorySelectionLayout)
		{
			displayCategorySelection();
		}
		else
		{
			// The tag is the Integer counter set when the row was made, turned into text.
			String tag = v.getTag().toString();
			if(tag!=null)
			{
				displayDialog(v, tag);
			}
		}
	}

	/**
	 * Asks for confirmation and, on OK, removes the row view; rows reach the database only on
	 * Save, so removal needs no delete.
	 */
	private void displayDialog(final View v, String message)
	{
		AlertDialogStub.getAlertDialog(this, null, getResources().getString(R.string.shopping_item_remove), getResources().getString(R.string.baby_gender_ok), new OnClickListener() {

			@Override
			public void onClick(View dialogButton) {

				listLinearLayout.removeView(v);
				AlertDialogStub.dismiss();
			}}, getResources().getString(R.string.baby_gender_cancel), new OnClickListener() {

				@Override
				public void onClick(View dialogButton) {

					AlertDialogStub.dismiss();
				}}, true);
		AlertDialogStub.show();	
	}
	
	public void saveRecord(int id,String category,String purchaseName,int tick,int tobuy,int purchaseCount)
	{
		// The constructor takes to-buy before tick, the reverse of this method's parameter order,
		// so the arguments are swapped here on purpose.
		Shopping shop = new Shopping(id, category, purchaseName,tobuy, tick, purchaseCount);
		mPregnancyAppDataManager.addItemShoppingList(shop);
	}
}
