/*
 * Shows the hospital bag checklist for one category, which comes from the fragment arguments, and
 * lets the user tick items, delete custom items, add new ones, read help, unlock content and email
 * the list. onCreateView reads the arguments and calls initUI, which builds an adapter over
 * hospitalBagDetails. getData refills that same list from PregnancyAppDataManager, and onResume
 * calls it each time the screen returns. Tapping a row flips its toTake flag through saveRecord,
 * and a long press on a custom item asks before deleting it. On tablets, items are added in an
 * inline dialog that first collects rows in a LinearLayout and saves them all on save; on phones,
 * a separate screen handles adding.
 */
package com.hp.pregnancy.lite.more.hospitalbag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.more.hospitalbag.HospitalCategoryListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.listeners.HospitalBagCategoryEventsListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * Serves as click listener for the header buttons and inline rows, item listener for both its own
 * list and the host's help list, and receiver of share events from the adapter.
 */
public class HospitalBagCategoryListScreen extends PaidContentFragment implements OnItemLongClickListener, OnItemClickListener,PregnancyAppConstants,HospitalBagCategoryEventsListener{


    private ImageView mInfoBtn;
    private ImageView mAddItem;
    private ImageView mUnlockBtn;
    ListView lv;
    private LayoutInflater layoutInflater;
    ArrayList hospitalBagDetails;
    HospitalCategoryListAdapter categoryListAdapter;
    private RelativeLayout topLayout;
    private Typeface tfLight;
    PregnancyAppDataManager mPregnancyDataManager;
    EditText mItemEditText;
    InputMethodManager imm;
    private TextView headingText;
    LinearLayout listLinearLayout;
    View cells;
    TextView cellNameTextView,mCategoryText;
    private ToggleButton cellToggleGender;
    /**
     * dbCategory is the category from the arguments that filters the list; category is the
     * database value used when saving rows added in the inline dialog.
     */
    String category,dbCategory;
    /**
     * Index matches the position picked in the category radio dialog, so the string array resource
     * must list categories in this same order; a pick past index 2 would throw.
     */
    String []mDbTextArray={"mum","partner","baby"};
    /**
     * Counter used as the tag of each inline row, so onClick can route rows that are not header
     * buttons to the delete prompt.
     */
    int childLayoutTag=0;
    private View mMainView;



    /**
     * Opens a radio dialog of the localized category names; a pick shows the name in mCategoryText
     * and stores the matching database value, e.g. which = 1 sets category to "partner".
     */
    final void displayCategorySelection()
	{
		final int categoriesArrayId = R.array.array_hospital_bag_categories;
		final String[] categories = getResources().getStringArray(categoriesArrayId);
		AlertDialogStub.CreateRadioButtionDialog(getActivity(), getResources().getString(R.string.str_select_category), mCategoryText, getResources().getString(R.string.str_cancel), new RadioButtionDialogClickListener() {
			
			@Override
			public void onRadioButtionDialogClickListener(View v, int which) {
				mCategoryText.setText(categories[which]);
				category = mDbTextArray[which];
				AlertDialogStub.dismiss();
				
			}
		},categoriesArrayId);
		AlertDialogStub.show();
	}
    
    /**
     * Asks before deleting a stored item by key; on confirm it deletes and then reloads through
     * getData, so the row disappears from the list.
     */
    private void displayDialog(final int key) {
        Boolean cancelable = true;
        String[] str = getResources().getStringArray(R.array.mood_tracker_help_array);
        AlertDialogStub.getAlertDialog(
                getActivity(),
                null,
                getResources().getString(R.string.str_deleteitem),
                getResources().getString(R.string.str_alert_delete),
                new OnClickListener() {
                    public void onClick(View v) {

                        mPregnancyDataManager.deleteHospitalBagItem(key);
                        getData();
                        AlertDialogStub.dismiss();
					}
                }, getResources().getString(R.string.str_cancel), new OnClickListener() {

                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, cancelable);
        AlertDialogStub.show();
    }

    /**
     * Deletes only an unsaved row from the inline dialog's layout; the database is untouched
     * because those rows are written only on save.
     */
    private void displayDialog(final View view, String id) {
        Boolean cancelable = true;
        String[] str = getResources().getStringArray(R.array.mood_tracker_help_array);
        AlertDialogStub.getAlertDialog(
                getActivity(),
                null,
                getResources().getString(R.string.str_deleteitem),
                getResources().getString(R.string.str_alert_delete),
                new OnClickListener() {

                    public void onClick(View v) {

                        listLinearLayout.removeView(view);
                        AlertDialogStub.dismiss();
                    }
                }, getResources().getString(R.string.str_cancel), new OnClickListener() {

                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, cancelable);
        AlertDialogStub.show();
    }

    /**
     * Launches the upgrade screen directly, with extras naming the source, rather than showing a
     * dialog.
     */
    private void displayPurchaseDialog(){

        final Intent upgradeIntent = new Intent();
        upgradeIntent.setClassName(getActivity(),
                UpgradeScreen.class.getName());
        upgradeIntent.putExtra("IAPSource", "Hospital Bag");
        upgradeIntent.putExtra("calling-activity", "hospitalbag");
        // The backup flag is cleared before every activity launch in this class.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(upgradeIntent);
    }

    /**
     * Binds the header views and wires this fragment as their click listener. dbCategory must
     * already be set, because the adapter is built with it. The adapter receives
     * hospitalBagDetails itself, which getData later fills in place.
     */
    private void initUI(){

        hospitalBagDetails = new ArrayList();
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.pregnancy_tabs_top_layout);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        layoutInflater = LayoutInflater.from(getActivity());
        headingText = (TextView) mMainView.findViewById(R.id.main_header);
        headingText.setTypeface(tfLight);
        headingText.setPaintFlags(headingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        mAddItem = (ImageView) mMainView.findViewById(R.id.add_item_iv);
        mAddItem.setVisibility(View.VISIBLE);
        mAddItem.setOnClickListener(this);
        mUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlock_iv);
        mUnlockBtn.setOnClickListener(this);
        mInfoBtn = (ImageView) mMainView.findViewById(R.id.info_iv);
        mInfoBtn.setOnClickListener(this);
        lv = (ListView) mMainView.findViewById(R.id.upper_part_listview);
        categoryListAdapter = new HospitalCategoryListAdapter(getActivity(), dbCategory,hospitalBagDetails, this);
        lv.setAdapter(categoryListAdapter);
        lv.setOnItemLongClickListener(this);
        lv.setOnItemClickListener(this);
    }

    /**
     * Writes a new record through addItemHospitalBagList, while saveRecord uses
     * saveHospitalBagList; note that the constructor takes the key third.
     */
    final void saveAddHospitalItemRecord(int key,String category,String detail,int toTake,int customRecord)
	{
		HospitalBag hospitalBag = new HospitalBag(category, detail, key, toTake, customRecord);
		mPregnancyDataManager.addItemHospitalBagList(hospitalBag);
	}
    
    /**
     * Tablet path for adding items, where the dialog reports its edits through the callbacks
     * below.
     */
    private void showAddNameDialog() {
    	showAddShopItemDialog(topLayout, mAddItem, false, headingText.getText().toString(), new AddNameDialogActionListener() {
			
			@Override
			public void onSelectionLayout(EditText editText, TextView category) {
				mItemEditText = editText;
				mCategoryText = category;
				// imm is set in onCreateView, so it is ready here; the keyboard is hidden before
				// the radio dialog covers the field.
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				displayCategorySelection();
				
			}
			
			@Override
			public void onSaveClick(EditText editText, LinearLayout layout) {
				// Any text still in the field is turned into a row first, then every row in the
				// layout is saved under category; e.g. rows "Socks" and "Snacks" give two
				// addItemHospitalBagList calls.
				listLinearLayout = layout;
				mItemEditText = editText;
				imm.hideSoftInputFromWindow(editText.getWindowToken(),
						0);
				AddNewNameToList();
				if(layout.getChildCount() > 0){
					for(int i = 0; i < layout.getChildCount(); i++){
						cells = layout.getChildAt(i);
						cellNameTextView = (TextView) cells
								.findViewById(R.id.list_heading);
						// Key 0 with toTake 1 marks the item as to take, and customRecord 1 lets a
						// long press delete it later.
						saveAddHospitalItemRecord(0, category, cellNameTextView.getText().toString(), 1, 1);
					}
						
				}
				// The list is reloaded, then a new adapter is built over the same
				// hospitalBagDetails list, so new rows appear at once.
				getData();
				categoryListAdapter = null;
				categoryListAdapter = new HospitalCategoryListAdapter(
						getActivity(), dbCategory, hospitalBagDetails, HospitalBagCategoryListScreen.this);
				lv.setAdapter(categoryListAdapter);				
				
			}
			
			@Override
			public void onCheckedChange(CompoundButton cellToggleGender, boolean isChecked) {

			
			}
			@Override
			public void onCancelClick(EditText editText) {
				mItemEditText = editText;
				imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(),
						0);
			
			}

			// Returning true consumes the key event. The typed name only becomes a pending row
			// here and is saved later in onSaveClick.
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event, EditText editText, LinearLayout layout) {
				boolean response=false;
				listLinearLayout = layout;
				mItemEditText = editText;
				System.out.println("actionid - "+actionId);
				// On some keyboards the Enter key arrives with IME_NULL, so the key code is
				// checked as well, when a key event is present.
				if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_NULL) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ) {
					
					
					response=true;
					AddNewNameToList();
					
				}
				return response;
			
			}
		});
    	// Runs right after the dialog is set up, so rows saved without picking a category go under
    	// the category currently shown.
    	category = dbCategory;
	}

    
    /**
     * Asks the host to show its help popup anchored at the info button, then loads the hospital
     * bag help page into the host's shared web view.
     */
    private void showHelpPopUp() {
    	((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout,mInfoBtn, this);
    	startWebView("Info_hospital_bag.html");
    }
    
    /**
     * The file path is the locale folder plus the file name. The client shows the host's spinner
     * while a page loads and hides it when loading ends. It also keeps followed links inside the
     * same view by loading them itself and returning true.
     */
    private void startWebView(String url) {
		String filePath = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
				((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(filePath);
	}

    /**
     * Needs listLinearLayout and mItemEditText, which the dialog callbacks set first. Input that
     * is empty or only whitespace adds no row, but the field is still cleared.
     */
    protected void AddNewNameToList() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
        System.out.println("Keyboard gone.......");
        String newName = mItemEditText.getText().toString().trim();
        if (!newName.isEmpty()) {
            cells = layoutInflater.inflate(R.layout.symptoms_inner_cell, null);
            // Tags grow by one per row, e.g. 0 for the first and 1 for the second, across all uses
            // of the dialog.
            cells.setTag(childLayoutTag);
            childLayoutTag++;
            cellNameTextView = (TextView) cells.findViewById(R.id.list_heading);
            cellNameTextView.setText(newName);
            cellNameTextView.setTypeface(tfLight);
            cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
            cellToggleGender = (ToggleButton) cells.findViewById(R.id.share_symptoms_toggle);
            cellToggleGender.setVisibility(View.GONE);
            // A tap on the row reaches the last branch of onClick, which offers to remove it.
            cells.setOnClickListener(this);
            listLinearLayout.addView(cells);
        }
        mItemEditText.setText("");

    }

    /**
     * Clears and refills the list in place so the adapter's reference stays valid. It needs
     * mPregnancyDataManager and categoryListAdapter, so it cannot run before onCreateView.
     */
    public void getData() {

        hospitalBagDetails.clear();
        hospitalBagDetails
                .addAll(mPregnancyDataManager.getAllHospitalBagData(dbCategory));
        categoryListAdapter.notifyDataSetChanged();

    }

	/**
	 * Picks an action by comparing the clicked view with the three header buttons; any other view
	 * is treated as an inline row.
	 */
	@Override
	public void onClick(View v) {
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE); 
		// getCurrentFocus returns null when nothing has focus, so the keyboard is hidden only when
		// some view is focused.
		View focusedView = getActivity().getCurrentFocus();
		if (focusedView != null) {
			imm.hideSoftInputFromWindow(focusedView.getApplicationWindowToken(), 0);
		}
		if (v == mAddItem) {
			// Tablets add items inline; other devices open the add screen with the heading and
			// database category.
			if(LandingScreenPhoneActivity.isTablet(this.getActivity())) {
				showAddNameDialog();
			} else {
				Intent intent = new Intent(getActivity(), AddHospitalBagItemScreen.class);
				intent.putExtra("Category", headingText.getText());
				intent.putExtra("DbCategory", dbCategory);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(intent);
			}
		}
		else if (v == mInfoBtn) {
			if(LandingScreenPhoneActivity.isTablet(this.getActivity())) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				String filename = "Info_hospital_bag.html";
				bundle.putString("filename", filename);
				Intent intent = new Intent(getActivity(), HelpViewScreen.class);
				intent.putExtras(bundle);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(intent);
			}
		} else if(v == mUnlockBtn) {
			// Purchasing needs a connection, so without one only the network alert is shown.
			if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			} else {
					displayPurchaseDialog();

			}
		}else {
			// Only inline rows reach here, and each carries an Integer tag from AddNewNameToList;
			// the row view itself is what gets removed.
			String getId = v.getTag().toString();
			if (getId != null) {
				displayDialog(v, getId);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


        mMainView = inflater.inflate(	R.layout.hopital_bag_category_list_screen, container, false);

        Bundle bundle = getArguments();
        // getArguments must not be null here. A missing key falls back to the empty string given
        // as the default.
        dbCategory=bundle.getString("Category", "");

        // Set before initUI so the tablet dialog callbacks can hide the keyboard.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        initUI();
        // initUI does not use the data manager; the first query happens in onResume.
        mPregnancyDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());

        headingText.setText(bundle.getString("Heading", ""));

        return mMainView;
    }	

    /**
     * The host's help list also reports here; a pick from it loads that help file. For the bag
     * list, position 0 is skipped and position n maps to element n - 1, e.g. position 3 acts on
     * element 2.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position,
                            long arg3) {
        if(arg0 == ((PregnancyActivity) getActivity()).helpListView) {
        	String filename = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
            
            ((PregnancyActivity) getActivity()).initHelpView(this);
            startWebView(filename);
        }
        else if (position > 0) {
            // A toTake of 1 becomes 0, and any other value becomes 1; the analytics event is sent
            // only when an item is marked to take.
            if (((HospitalBag) hospitalBagDetails.get(position - 1)).getToTake() == 1) {
                saveRecord(
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getKey(),
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getCategory(),
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getDetail(),
                        0,
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getCustomRecord());
            } else {
                saveRecord(
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getKey(),
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getCategory(),
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getDetail(),
                        1,
                        ((HospitalBag) hospitalBagDetails.get(position - 1))
                                .getCustomRecord());

                AnalyticsManager.sendEvent("Hospital Bag", "Added Item");
            }
        }
    }

    /**
     * Only custom records (customRecord 1) offer deletion. The method always returns true, so a
     * long press is consumed whether or not a dialog opens.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                   int position, long arg3) {


        if (position > 0) {
            if (((HospitalBag) hospitalBagDetails.get(position - 1))
                    .getCustomRecord() == 1) {
                displayDialog(((HospitalBag) hospitalBagDetails.get(position - 1))
                        .getKey());

            }
        }
        return true;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume shows items added on the separate phone screen.
		getData();
		AnalyticsManager.setScreen("Hospital Bag");
	}

	@Override
	public void onShareClicked(View v) {
		 shareData();
		
	}
	
	/**
	 * Passes the record to saveHospitalBagList, then reloads so the row shows its new toTake
	 * value.
	 */
	public void saveRecord(int id,String category,String detail,int toTake,int customRecord){
		HospitalBag hospitalBag = new HospitalBag(category, detail, id, toTake, customRecord);
			
		mPregnancyDataManager.saveHospitalBagList(hospitalBag);
		getData();
	}
	
	/**
	 * Builds HTML with the heading in bold and a "- detail" line for each item whose toTake is 1.
	 * For example, heading "Mum" with Socks (1) and Book (0) gives "<b>Mum</b><br/>- Socks". Any
	 * exception, such as no app accepting the intent, is printed and dropped.
	 */
	@SuppressWarnings("deprecation")
	public void shareData(){
		try {
			final int TODO_ITEMS = 1;
			boolean isEmpty  = Boolean.FALSE;
			Intent intent = null;
			StringBuilder stringBuffer = new StringBuilder();
			stringBuffer.append("<b>"+headingText.getText().toString()+"</b>");
			
			for (int i = 0; i < hospitalBagDetails.size(); i++) {
				if (((HospitalBag)hospitalBagDetails.get(i)).getToTake() == TODO_ITEMS) {
						stringBuffer.append("<br/>- "+((HospitalBag)hospitalBagDetails.get(i)).getDetail());
						// The flag turns true once any item is written, so the empty-list line is
						// added only when no item had toTake 1.
						isEmpty = true;
				}
			}
			if(!isEmpty){
				stringBuffer.append("<br/>"+getResources().getString(R.string.empty_list));
			}
			
			
			intent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type offers the text to email apps, and Html.fromHtml turns the
			// markup into styled text for the body.
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.email_subject));
			intent.putExtra(Intent.EXTRA_TEXT,Html.fromHtml(stringBuffer.toString()));
			
			
	        LandingScreenPhoneActivity.isDbBackupNeeded = false;
	        startActivity(intent);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	
	
}
