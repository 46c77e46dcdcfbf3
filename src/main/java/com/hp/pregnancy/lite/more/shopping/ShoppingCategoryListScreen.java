/*
 * Shows the shopping items of one category in a RecyclerView and lets the user add items, delete
 * them with undo, share them and read help. onCreateView reads the category key and heading from
 * the fragment arguments, initUI wires the buttons and adapter, and onResume reloads
 * shoppingDetails from PregnancyAppDataManager through getData. On tablets, adding and help open
 * popups hosted in this screen; on phones they start AddShoppingItemScreen or HelpViewScreen
 * instead. A swiped item leaves the list at once but is deleted from the database only when the
 * undo snackbar closes without its action, with mLastDeleted carrying the item between
 * onItemDelete, showSnackbar and undoDelete.
 */
package com.hp.pregnancy.lite.more.shopping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.ShoppingCategoryListAdapter;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own buttons and dialog rows, the item click listener for the
 * tablet help list, and the swipe target for the item touch helper.
 */
public class ShoppingCategoryListScreen extends PregnancyFragment implements
		PregnancyAppConstants, OnItemClickListener, ItemTouchHelperAdapter {

	private RecyclerView recyclerView;
	// Shopping model
	public ArrayList shoppingDetails = new ArrayList();
	/**
	 * Obtained in onCreateView, so database work is only possible once the view has been created.
	 */
	public PregnancyAppDataManager mPregnancyDataManager;
	/**
	 * Category key from the "Category" argument, or "" when absent; it drives the database query
	 * and whether swipe-to-delete is attached.
	 */
	private String dbCategory;
	private View mMainView;
	private TextView headingText;
	private RelativeLayout topLayout,mCategorySelectionLayout;
	private Typeface tfLight;
	/**
	 * Edit text of the add dialog that is currently open; each listener callback stores it before
	 * AddNewNameToList reads it.
	 */
	EditText mItemEditText;
	private ImageView mInfoBtn, mAddItem;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private LayoutInflater layoutInflater;
	private ListView helpListView;
	private ArrayList lstInfo;
	InputMethodManager imm;
	/**
	 * Row container of the open add dialog, holding the names that are pending until Save stores
	 * them.
	 */
	LinearLayout listLinearLayout;
	View cells;
	/**
	 * Category that rows saved from the add dialog are stored under; reset to dbCategory when the
	 * dialog opens and changed by the category picker.
	 */
	String category;
	TextView cellNameTextView,mCategoryText;
	private ToggleButton cellToggleGender;
	/**
	 * Counter used as the tag of each pending row; a row click falls into onClick's default
	 * branch, which reads this tag.
	 */
	int childLayoutTag = 0;
	private Dialog helpDialog,addShoppingDialog;
	private Button mSaveBtn,mCancelBtn;
	private TextView mHeadingText;
	
	ShoppingCategoryListAdapter categoryListAdapter;
	
	/**
	 * Holds one pending deletion only; swipe stays disabled until the snackbar closes, so a second
	 * swipe cannot overwrite it.
	 */
	Shopping mLastDeleted;
	
	/**
	 * Created in initUI only for the "other" category.
	 */
	SimpleItemTouchHelperCallback callback;

	/**
	 * Database keys in the same order as R.array.shopping_menu_item, so picker index pos maps to
	 * mDbTextArray[pos]; both arrays must keep the same order and length.
	 */
	String[] mDbTextArray = { "baby care", "bottle feeding", "breast feeding", "changing", "clothing", "furniture", "safety",
			"sleeping", "toys", "travel", "other" };

	/**
	 * Opens a radio dialog of localized category names; choosing index 4, for example, shows
	 * stringArray[4] in mCategoryText and stores "clothing" in category for the next save.
	 */
	final void displayCategorySelection() {

		final String[] stringArray = getResources()
				.getStringArray(R.array.shopping_menu_item);
		AlertDialogStub.CreateRadioButtionDialog(
				getActivity(),
				getResources().getString(R.string.shopping_select_category),
				mCategoryText,
				getResources().getString(2131165508),
				new AlertDialogStub.RadioButtionDialogClickListener() {

					@Override
					public void onRadioButtionDialogClickListener(View view,
							int pos) {
						mCategoryText.setText(stringArray[pos]);
						category = mDbTextArray[pos];
						AlertDialogStub.dismiss();
					}
				}, R.array.shopping_menu_item);
		AlertDialogStub.show();

	}

	/**
	 * Asks for confirmation, then deletes by the given value through the data manager and notifies
	 * the adapter; Cancel only closes the dialog.
	 */
	private void displayDialog(int typeOfDialog) {

		final String[] stringArray = getResources().getStringArray(
				2131230723);

		AlertDialogStub.getAlertDialog(
				getActivity(),
				null,
				getResources().getString(
						R.string.shoppingitem_delete_all_message),
				getResources().getString(R.string.msg_delete),
				new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                        mPregnancyDataManager.deleteShoppingItem(typeOfDialog);
                        categoryListAdapter.notifyDataSetChanged();
                    }
                },
				getResources().getString(R.string.dialog_cancel),
				new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, true);

		AlertDialogStub.show();

	}
	/**
	 * Confirms removal of one pending row from the add dialog; only the view is removed, because
	 * rows reach the database only when Save is pressed.
	 */
	private void displayDialog(final View view,String tag) {
		AlertDialogStub.getAlertDialog(
				getActivity(),
				null,
				getResources().getString(
						R.string.shoppingitem_delete_all_message),
						getResources().getString(R.string.msg_delete),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								listLinearLayout.removeView(view);
								AlertDialogStub.dismiss();
							}
						},
						getResources().getString(R.string.dialog_cancel),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								AlertDialogStub.dismiss();
							}
						}, true);

		AlertDialogStub.show();

	}

	/**
	 * Needs mMainView and dbCategory to be set first, which onCreateView does before calling it.
	 */
	private void initUI() {

		topLayout = (RelativeLayout) mMainView
				.findViewById(R.id.id_help_webview_parent_layout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

		layoutInflater = LayoutInflater.from(getActivity());

		headingText = (TextView) mMainView.findViewById(R.id.id_heading_text);
		headingText.setTypeface(tfLight);
		headingText.setPaintFlags(headingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mAddItem = (ImageView) mMainView.findViewById(R.id.id_additem_button);
		mAddItem.setVisibility(View.VISIBLE);
		mAddItem.setOnClickListener(this);
		mInfoBtn = (ImageView) mMainView.findViewById(R.id.id_info_button);
		mInfoBtn.setOnClickListener(this);

		recyclerView = (RecyclerView) mMainView.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		categoryListAdapter = new ShoppingCategoryListAdapter(
				this, shoppingDetails);
		
		// Swipe handling is attached only for the "other" category, matched ignoring case, and
		// long-press dragging is switched off, so swiping is the only gesture the helper takes.
		if(dbCategory.equalsIgnoreCase("other")){
			callback = new SimpleItemTouchHelperCallback(this);
			callback.setLongPressDragEnabled(false);
			ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
			itemTouchHelper.attachToRecyclerView(recyclerView);
		}

		recyclerView.setAdapter(categoryListAdapter);

	}

	/**
	 * Builds the listener for the tablet add dialog: Enter or Done turns the typed text into a
	 * pending row, and Save adds the current text, stores every row under category, then reloads
	 * the list.
	 */
	private void showAddNameDialog() {

		AddNameDialogActionListener mAddNameDialogActionListener = new AddNameDialogActionListener() {

			@Override
			public void onSelectionLayout(EditText itemEditText,
					TextView categoryText) {
				mItemEditText = itemEditText;
				mCategoryText = categoryText;
				imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);
				displayCategorySelection();

			}

			@Override
			public void onSaveClick(EditText itemEditText,
					LinearLayout listLinearLayout) {
				ShoppingCategoryListScreen.this.listLinearLayout = listLinearLayout;
				mItemEditText = itemEditText;
				imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);
				AddNewNameToList();
				// Each row is passed as tobuy 0 and bought 1; saveRecord then hands them to the
				// Shopping constructor in bought, tobuy order, as Shopping(0, category, name, 1,
				// 0, 0).
				if (listLinearLayout.getChildCount() > 0) {
					for (int i = 0; i < listLinearLayout.getChildCount(); i++) {
						cells = listLinearLayout.getChildAt(i);
						cellNameTextView = (TextView) cells
								.findViewById(R.id.item_name);
						saveRecord(0, category,
								cellNameTextView.getText().toString(), 0, 1, 0);

					}
				}
				// Reload after all inserts so the new rows show up in the RecyclerView.
				getData();
			}

			@Override
			public void onCancelClick(EditText itemEditText) {
				mItemEditText = itemEditText;
				imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);

			}

			@Override
			public void onCheckedChange(CompoundButton arg0, boolean arg1) {

			}

			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
					KeyEvent event, EditText itemEditText,
					final LinearLayout dialogLinearLayout) {

				listLinearLayout = dialogLinearLayout;
				mItemEditText = itemEditText;
				System.out.println("actionid - " + actionId);

				// Done, an unspecified action or a hardware Enter key all add the row; returning
				// true consumes the event so the keyboard's own action does not also run.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					AddNewNameToList();
					return true;
				}

				return false;
			}
		};

		showAddShopItemDialog(topLayout, mAddItem, false, headingText.getText()
				.toString(), mAddNameDialogActionListener);
	
		// Set after the dialog is shown so each new dialog starts with this screen's category
		// until the picker changes it.
		category = dbCategory;
	}

	/**
	 * The activity builds the popup and exposes its web view and spinner as public fields, so they
	 * are read only after showHelpPopUp returns.
	 */
	private void showHelpPopUp() {

		((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoBtn, this);
		mMainWebView =  ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		
		startWebView("Info_shopping.html");
	}
	
	/**
	 * Prefixes the file name with the locale folder, shows the rotating spinner while a page loads
	 * and hides it when loading ends; links open inside the same web view because
	 * shouldOverrideUrlLoading loads them itself and returns true.
	 */
	private void startWebView(String url) {
		 
		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
                       public void onPageFinished(WebView view, String url) {
                    	   hostActivity.progressDialog.clearAnimation();
                           hostActivity.progressDialog.setVisibility(View.GONE);
                       }
						public void onPageStarted(WebView view, String url, Bitmap favicon) {
							((PregnancyActivity) getActivity()).progressDialog
									.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
							((PregnancyActivity) getActivity()).progressDialog
									.setVisibility(View.VISIBLE);
                       }
                           
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                       	 view.loadUrl(url);
                       	 return true;
                        }
                   });
                   ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
                   ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);

	}

	  /**
	   * Depends on mItemEditText and listLinearLayout having been stored by the caller; text that
	   * is blank after trimming adds no row, but the field is cleared in every case.
	   */
	  protected void AddNewNameToList() {

		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
		System.out.println("Keyboard gone.......");

		String uItemName = mItemEditText.getText().toString().trim();

		if (!uItemName.isEmpty()) {
			cells = layoutInflater.inflate(R.layout.set_name_item, null);
			// Tag is taken before the increment, so rows get 0, 1, 2 and so on in the order they
			// are added.
			cells.setTag(childLayoutTag);
			childLayoutTag++;

			cellNameTextView = (TextView) cells.findViewById(R.id.item_name);
			cellNameTextView.setText(uItemName);
			cellNameTextView.setTypeface(tfLight);
			cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			cellToggleGender = (ToggleButton) cells
					.findViewById(R.id.toggle_item);
			cellToggleGender.setVisibility(View.GONE);

			// Row clicks go to onClick's default branch, which asks whether to remove the row.
			cells.setOnClickListener(this);

			listLinearLayout.addView(cells);
		}

		mItemEditText.setText("");
	}
	
/**
 * Refills the same list object that was handed to the adapter instead of replacing it, and then
 * notifies the adapter of the change.
 */
public void getData() {
		
		if (shoppingDetails != null)
			shoppingDetails.clear();
		shoppingDetails.addAll(mPregnancyDataManager
				.getAllShoppingData(dbCategory));
		categoryListAdapter.notifyDataSetChanged();
	
	}

	/**
	 * Any click first hides the soft keyboard, then dispatches on the view id.
	 */
	@Override
	public void onClick(View v) {
		
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard before acting on any click. This is skipped when no view in the
		// activity has focus.
		View focusedView = getActivity().getCurrentFocus();
		if (focusedView != null) {
			imm.hideSoftInputFromWindow(focusedView
					.getApplicationWindowToken(), 0);
		}

		switch (v.getId()) {

		case R.id.id_info_button:
			
			boolean isTablet = LandingScreenPhoneActivity.isTablet(getActivity());

			// Tablets show help in a popup on this screen; phones open a separate activity with
			// the same file name.
			if (isTablet) {
				showHelpPopUp();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_shopping.html");
				Intent nextScreen = new Intent(getActivity(), HelpViewScreen.class);
				nextScreen.putExtras(bundle);
				// Cleared before every startActivity in this class.
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(nextScreen);
			}
			break;

		case R.id.id_additem_button:

			
			 boolean tablet = LandingScreenPhoneActivity.isTablet(getActivity());

			 // Phones pass both the displayed heading and the database key, so the add screen can
			 // show one and store with the other.
			 if (tablet) {
				 showAddNameDialog();
			 } else {
				
				 Intent xIntent = new Intent(getActivity(),
						 AddShoppingItemScreen.class); 
				 xIntent.putExtra("Category",headingText.getText());
				 xIntent.putExtra("DbCategory",dbCategory);
				 LandingScreenPhoneActivity.isDbBackupNeeded = false;
				 
				 getActivity().startActivity(xIntent);
			 }
			 
			break;

		default:
			
			// Reached by pending rows created in AddNewNameToList, which carry a numeric tag.
			String viewTag = v.getTag().toString();
			if(viewTag != null){
				displayDialog(v,viewTag);
			}

			break;
		}
	}
	
	/**
	 * Inflates with the app theme through a ContextThemeWrapper and expects arguments carrying
	 * "Category" and "Heading".
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState){
		
		ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
		LayoutInflater localInflater = inflater.cloneInContext(ctw);

		mMainView = localInflater.inflate(R.layout.screen_shopping_category,
				container, false);
		
		mPregnancyDataManager =  PregnancyAppDataManager.getSingleInstance(getActivity());
		
		Bundle mBundle = getArguments();
		dbCategory = mBundle.getString("Category", "");
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		initUI();
		// Heading is set after initUI because initUI is what looks up headingText.
		headingText.setText(mBundle.getString("Heading", ""));

		return mMainView;
	}

	/**
	 * Handles a tap in the tablet help list: the activity's Info entry at that position names the
	 * file, the help view is rebuilt, and the file is loaded.
	 */
	@Override
	public void onItemClick(AdapterView arg0, View v, int position, long id) {

		Info mInfo = (((PregnancyActivity) getActivity()).lstInfo)
				.get(position);
		String filName = mInfo.getFileName();

		// Remove previous
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;

		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(filName);

	}

	/**
	 * Swipe is disabled until the snackbar closes, so only one deletion is pending at a time;
	 * adapter position 3, for example, removes list index 2, which becomes both mLastDeleted and
	 * the undo index.
	 */
	public void onItemDelete(int position) {
		
			callback.setSwipeEnabled(false);
			// list index is one less than the adapter position
			int myposition = position - 1;
			mLastDeleted = (Shopping) shoppingDetails.get(myposition);
			showSnackbar(myposition);
	
			// The item leaves only the in-memory list here; the database row stays until the
			// snackbar is dismissed without undo.
			shoppingDetails.remove(myposition);
			categoryListAdapter.notifyDataSetChanged();
	
	}

	@Override
	public void onItemDismiss(int position) {
		
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		return false;
	}

	/**
	 * Reloads on every resume, so items added on the phone's AddShoppingItemScreen appear when the
	 * user comes back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		getData();
		
	}
	
	/**
	 * Always writes to the database; pos -1 means no list entry to replace, while any other pos
	 * replaces that entry and refreshes the adapter.
	 */
	public void saveOrUpdateRecord(final int pos,
			int id,
			String category,
			String details,
			int tobuy,
			int bought,
			int flag
		) {
		
		Shopping shoppingObj = new Shopping(id, category, details, bought, tobuy, flag);
		mPregnancyDataManager.saveShoppingList(shoppingObj);
		if(pos != -1){
			shoppingDetails.set(pos, shoppingObj);
		    categoryListAdapter.notifyDataSetChanged();
		}
		
	}
	
/**
 * Only inserts and leaves the list untouched, so callers reload through getData afterwards.
 */
public void saveRecord(int id, String category, String details, int tobuy, int bought, int flag) {
		
		Shopping shoppingObj = new Shopping(id, category, details, bought, tobuy, flag);
		mPregnancyDataManager.addItemShoppingList(shoppingObj);
		
	}
/**
 * Builds HTML with the heading in bold and one line per item whose getToBuy() is 1; with items A
 * (1) and B (0) the body is "<b>Heading</b><br/>- A". If no item qualifies, a "nothing" line is
 * appended instead, and the mail is addressed to the Gmail package.
 */
public void shareData() {
		
		try {

			boolean flag = false;

			StringBuilder contentBuilder = new StringBuilder();
			contentBuilder.append("<b>" + headingText.getText().toString()
					+ "</b>");
			for (int i = 0; i < shoppingDetails.size(); i++) {
				if (((Shopping) shoppingDetails.get(i)).getToBuy() == 1) {
					contentBuilder.append("<br/>- "
							+ ((Shopping) shoppingDetails.get(i)).getDetails());
					flag = true;
				}

			}
			if (!flag) {

				contentBuilder.append("<br/>"
						+ getResources().getString(R.string.nothingelementist));
			}

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.setPackage("com.google.android.gm");
			intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
					R.string.intent_subject_importent_note_list, headingText
							.getText().toString()));

			intent.putExtra(Intent.EXTRA_TEXT,
					Html.fromHtml(contentBuilder.toString()));

			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
    /**
     * Links the in-memory removal to the database: the Undo action restores the item through
     * undoDelete, and every other dismissal deletes mLastDeleted by its key.
     */
    public void showSnackbar(final int position) {
        Snackbar snackbar = Snackbar.make(
                mMainView.findViewById(R.id.id_category_layout),
                R.string.shopping_item_deleted,
                Snackbar.LENGTH_SHORT).setAction(R.string.shopping_undo,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        undoDelete(position);
                    }


                }).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                Log.e("Dismissed", "position : " + position);
                // Timeout, swipe-away or replacement all count as a confirmed delete; only the
                // Undo action keeps the database row.
                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION)
                    mPregnancyDataManager
                            .deleteShoppingItem(mLastDeleted.getKey());
                super.onDismissed(snackbar, event);
                // Runs on every dismissal, so swiping is re-enabled whether or not the user undid
                // the delete.
                callback.setSwipeEnabled(true);
            }
        });
        ((TextView) snackbar.getView().findViewById(
                R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }
	
	/**
	 * Puts mLastDeleted back at the list index it was removed from, for example index 2, and
	 * re-enables swiping; the database is untouched because nothing was deleted there yet.
	 */
	final void undoDelete(int position) {
        shoppingDetails.add(position, mLastDeleted);
        categoryListAdapter.notifyItemInserted(position);
        categoryListAdapter.notifyDataSetChanged();
        callback.setSwipeEnabled(true);
    }
}
