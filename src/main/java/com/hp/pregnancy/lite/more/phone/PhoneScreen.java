/*
 * Shows the user's saved phone contacts in a swipe-to-delete RecyclerView and lets them add, edit,
 * import, call and delete entries. The field phoneList is the shared backing list: the adapter is
 * built on it, getData refills it from PhoneDao on each resume and after a save, and the touch and
 * snackbar callbacks change it in place. On tablets, adding and editing go through an in-fragment
 * dialog whose save button writes through PregnancyAppDataManager; on other devices
 * AddPhoneNumberScreenActivity is started instead. Imported contact data reaches the dialog
 * through the static bundle field, which is cleared once read. onCreateView must run first,
 * because initUI creates the adapter, the touch callback and the static note layout that the other
 * methods use.
 */
package com.hp.pregnancy.lite.more.phone;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.adapter.PhoneAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.PhoneDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.PhoneScreenListEventListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.ImportContactActivity;
import com.hp.pregnancy.lite.ImportContactActivity.OnContactSelectListener;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

/**
 * Class represents Phones contact integration with Pregnancy modules
 */


public class PhoneScreen extends PregnancyFragment implements
		OnClickListener, OnItemClickListener,
		OnContactSelectListener, PregnancyAppConstants,ItemTouchHelperAdapter,PhoneScreenListEventListener {

	// These buttons are used for save and cancel of phone details
	private Button cancelBtn;
	private Button saveBtn;

	// These text are used for the STATIC TEXT on screen
	private TextView titleText;
	private TextView nameText;
	private TextView professionText;
	private TextView numberText;
	private TextView headerText;
	private TextView headingText;
	private TextView noteText;
	/**
	 * Static, so initContactList reaches it through the class; it refers to the layout found by
	 * the most recent initUI.
	 */
	public static RelativeLayout noteTextLayout;

	/**
	 * The single entry removed by the last swipe; undo puts it back, and dismissal deletes its
	 * number from PhoneDao. Swiping is disabled while it is pending, so a second delete cannot
	 * replace it first.
	 */
	Phone mLastDeleted;
	private EditText nameVal;
	TextView professionVal;
	private TextView numberVal;
	private ListView helpListView;
	/**
	 * Swipe handler bound to this fragment as ItemTouchHelperAdapter; onItemDelete and the
	 * snackbar callbacks switch swiping off and on through it.
	 */
	SimpleItemTouchHelperCallback callback;

	private RelativeLayout navigationBar;

	private ImageView mInfoBtn;

	/**
	 * Row being edited in the tablet dialog; the save branch treats any value outside 0..size-1
	 * (showAddPhoneDialog passes -1 for a new entry) as an add.
	 */
	private int currentPhoneDialogPosition;

	// View
	private View view;
	public static boolean isAddOperationDone=false;
	// Help popup
	private RelativeLayout topLayout;
	private Dialog helpDialog;
	private WebView mMainWebView;
	private ImageView progressDialog;

	// arraylist of type Info to store list.
	private ArrayList lstInfo;
	private RelativeLayout importLayout;

	private ImageView addPhoneNumberBtn;

	// Widget for dialog
	private Dialog dialog;

	// Data manager object
	private PregnancyAppDataManager mPregnancyAppDataManager;

	// Array define for available professions
	String[] professionArray;

	private RecyclerView mPhoneNumberRecyclerView;

	PhoneAdapter phoneAdapter;

	PhoneDao phoneDao;

	// Input method manager
	private InputMethodManager imm;

	/**
	 * Set in initUI from the fragment manager by the tag "PhoneScreenTag"; it is null if the
	 * fragment was added without that tag.
	 */
	public static PhoneScreen phoneScreen;

	// Bundle
	public static Bundle bundle;

	private ItemTouchHelper mItemTouchHelper;
	private Typeface tfLight;
	private static boolean isResumeOnly=true;

	/**
	 * Raw list of Phone objects handed to PhoneAdapter at construction, so in-place changes plus a
	 * notify call are what the list shows; getData refills this same object and never replaces it.
	 */
	ArrayList phoneList = new ArrayList();

	/**
	 * Shows the empty-list note when phoneList has no entries and hides it otherwise;
	 * noteTextLayout must already be set by initUI.
	 */
	final void initContactList() {
		if (phoneList.size() > 0) {
			PhoneScreen.noteTextLayout.setVisibility(View.GONE);
		} else {
			PhoneScreen.noteTextLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Event registration
	 */
	private void initUI() {

		// Reads every widget from the inflated view, so it must run after view is assigned in
		// onCreateView.
		tfLight = PregnancyConfiguration
				.getHelviticaLight(getActivity());
		addPhoneNumberBtn = (ImageView) view.findViewById(R.id.phone_screen_add);
		addPhoneNumberBtn.setOnClickListener(this);

		mInfoBtn = (ImageView) view.findViewById(R.id.phone_screen_info);
		mInfoBtn.setOnClickListener(this);

		noteTextLayout = (RelativeLayout) view.findViewById(R.id.note_text_layout);

		mPhoneNumberRecyclerView = (RecyclerView) view.findViewById(R.id.phone_recycler_view);
		mPhoneNumberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mPhoneNumberRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// A 100 ms change animation keeps row updates after an edit or undo short.
		mPhoneNumberRecyclerView.getItemAnimator().setChangeDuration(100);;
		phoneAdapter = new PhoneAdapter(getActivity(), phoneList,this);


		// Long-press drag is turned off, so the touch helper only handles swipes, which reach
		// onItemDelete; onItemMove refuses moves anyway.
		callback = new SimpleItemTouchHelperCallback(this);
		callback.setLongPressDragEnabled(false);
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(mPhoneNumberRecyclerView);

		mPhoneNumberRecyclerView.setAdapter(phoneAdapter);
		topLayout = (RelativeLayout) view.findViewById(R.id.top_Layout);
		phoneScreen = (PhoneScreen) getFragmentManager().findFragmentByTag(
				"PhoneScreenTag");
		// Same view as topLayout; its measured height is used to place the add dialog just below
		// it.
		navigationBar = (RelativeLayout) view.findViewById(R.id.top_Layout);

		headingText = (TextView) view.findViewById(R.id.notes_text_heading);
		headingText.setTypeface(tfLight);
		headingText.setPaintFlags(headingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		noteText = (TextView) view.findViewById(R.id.note_text);
		noteText.setTypeface(tfLight);
		noteText.setPaintFlags(noteText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);


	}

	/**
	 * @param type
	 *            Passed in int value , indicates the type of event called 0 is
	 *            for add Phone Number 1 is showing details of Phone Number
	 *            Dsiplays the add dialog for adding/updating new contact
	 */
	private void showAddPhoneDialog(int type,
			final int currentPhoneDialogPosition) {

		// Kept in the field so the save branch of onClick can tell an edit (valid index) from an
		// add (-1).
		this.currentPhoneDialogPosition = currentPhoneDialogPosition;

		dialog = new Dialog(getActivity());
		/** Getting the screen height and width and dynamically resize the popup */
		DisplayMetrics displaymetrics = getActivity().getResources()
				.getDisplayMetrics();
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutInflater.from(getActivity()).inflate(
				R.layout.add_phone_number_dialog, null));
		dialog.setCancelable(false);

		// The dialog takes 55% of the screen width and 60% of its height; on a 1600x2560 display
		// that is 880x1536 pixels.
		dialog.getWindow().setLayout((int) (width * 0.55),
				(int) (height * 0.60));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// setting the position of Popup
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP;
		// Vertical offset is the bar height less 20 px; horizontal offset is a third of the add
		// button's left edge less 12, e.g. left 900 gives x = 288.
		wmlp.y = navigationBar.getHeight() - 20;
		wmlp.x = (addPhoneNumberBtn.getLeft() / 3) - 12;
		int xCordinate = wmlp.x;
		dialog.getWindow().setAttributes(wmlp);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		importLayout = (RelativeLayout) dialog
				.findViewById(R.id.import_layout);
		importLayout.setOnClickListener(this);

		// Resource is added in String array . Profession will be storing list
		// of consultants .
		professionArray = getResources().getStringArray(
				R.array.phone_screen_profession_array);

		// Every profession entry is lowercased, so both the default value and the picker show
		// lowercase text, and that text is what gets saved.
		for (int i = 0; i < professionArray.length; i++) {
			professionArray[i] = professionArray[i].toLowerCase();
		}

		// "Add person"
		titleText = (TextView) dialog.findViewById(R.id.add_note_txt_heading);
		titleText.setTypeface(tfLight);
		titleText.setPaintFlags(titleText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		nameText = (TextView) dialog.findViewById(R.id.name_val);
		nameText.setTypeface(tfLight);
		nameText.setPaintFlags(nameText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		nameText.setOnClickListener(this);

		professionText = (TextView) dialog.findViewById(R.id.profession_val);
		professionText.setTypeface(tfLight);
		professionText.setPaintFlags(professionText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		professionText.setOnClickListener(this);

		numberText = (TextView) dialog.findViewById(R.id.number);
		numberText.setTypeface(tfLight);
		numberText.setPaintFlags(numberText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		numberText.setOnClickListener(this);

		nameVal = (EditText) dialog.findViewById(R.id.name_txt_val);
		nameVal.setTypeface(tfLight);
		nameVal.setPaintFlags(nameVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		professionVal = (TextView) dialog
				.findViewById(R.id.profession_txt_val);
		// The first profession is the default until the user picks one or an import or edit
		// overrides it.
		professionVal.setText(professionArray[0]);
		professionVal.setTypeface(tfLight);
		professionVal.setPaintFlags(professionVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		professionVal.setOnClickListener(this);
		numberVal = (TextView) dialog.findViewById(R.id.number_txt_val);
		numberVal.setTypeface(tfLight);
		numberVal.setPaintFlags(numberVal.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		headerText = (TextView) dialog.findViewById(R.id.notes_text_heading);
		headerText.setTypeface(tfLight);
		headerText.setPaintFlags(headerText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		cancelBtn = (Button) dialog.findViewById(R.id.cancel_but);
		cancelBtn.setTypeface(tfLight);
		cancelBtn.setPaintFlags(cancelBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		cancelBtn.setOnClickListener(this);

		saveBtn = (Button) dialog.findViewById(R.id.save_caps);
		saveBtn.setTypeface(tfLight);
		saveBtn.setPaintFlags(saveBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		saveBtn.setOnClickListener(this);

		// Type 0 is an add. Values left in the static bundle by a contact import (keys name,
		// profession, number) prefill the fields, and the bundle is then cleared so the next add
		// opens empty.
		if (type == 0) {
			// Adding new phone number, prefilled from an imported contact if any
			if (bundle != null && !bundle.isEmpty()) {
				nameVal.setText(bundle.getString("name", ""));
				professionVal.setText(bundle.getString("profession",
						professionArray[0]));
				numberVal.setText(bundle.getString("number", ""));

				bundle = null;
			}
		} else {
			// Editing existing phone number
			wmlp.gravity = Gravity.CENTER;
			wmlp.x = 70;
			// Edit mode copies the stored values of the chosen row; the position must be a valid
			// index into phoneList.
			nameVal.setText(((Phone) phoneList.get(currentPhoneDialogPosition)).getName());
			professionVal.setText(((Phone) phoneList.get(currentPhoneDialogPosition))
					.getProfession());
			numberVal.setText(((Phone) phoneList.get(currentPhoneDialogPosition)).getNumber());
		}

		dialog.show();
	}

	/**
	 * @param message
	 *            message for showing alert if needed
	 * 
	 */

	private void showAlertMessage(String message) {

		// One-button warning whose OK only dismisses; the save branch uses it when the name or
		// number is empty.
		AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.Warning_caps), message, getResources().getString(R.string.OK_caps), new OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialogStub.dismiss();
			}
		});

		AlertDialogStub.show();
	}

	/**
	 * Shows the available profession and consultant lists .
	 */
	private void showAvailableProfessionTypeList() {


		// professionArray is assigned only in showAddPhoneDialog, so this picker works only after
		// that dialog has been built. A tap writes the chosen entry into professionVal and closes
		// the picker.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
				getActivity(), R.layout.list_item, professionArray);

		ListView consultantListView = new ListView(getActivity());
		consultantListView.setClickable(true);



		consultantListView.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		consultantListView.setAdapter(spinnerArrayAdapter);


		AlertDialogStub.getAlertDialog(getActivity(),null, consultantListView,null,null);

		consultantListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				professionVal.setText(professionArray[position]);
				AlertDialogStub.dismiss();
			}
		});


		AlertDialogStub.show();
	}

	/**
	 * Display the Help popup for the corresponding action
	 */
	private void showHelpPopUp() {

		((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyAppDataManager,topLayout,mInfoBtn,this);
		// The host activity builds the help popup; the fragment then takes the activity's web view
		// and spinner references and loads the phone help page.
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_phone_numbers.html");

	}

	/**
	 * Undo reinserts the held entry at its old index and refreshes the note; permanent deletion
	 * happens only in onDismissed.
	 */
	private void showSnackBar(final int position){

		final Snackbar snackbar = Snackbar
				.make(view.findViewById(R.id.main_content_rl), R.string.phone_screen_delete_conformation_message, Snackbar.LENGTH_SHORT)
				.setAction(R.string.an_undo, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						phoneList.add(position, mLastDeleted);
						initContactList();
						phoneAdapter.notifyItemInserted(position);
						phoneAdapter.notifyDataSetChanged();
						callback.setSwipeEnabled(true);
					}
				}).setCallback(new Snackbar.Callback() {
					@Override
					public void onDismissed(Snackbar snackbar, int event) {
						// Event 1 is the undo action; any other dismissal makes the delete permanent
						if(event != 1) {
							// Deletion in storage is keyed by the entry's number, not by its list
							// position.
							phoneDao.removeContact(mLastDeleted.getNumber());
						}

						// The note is refreshed here only when the list ended up empty; the undo
						// path already refreshed it.
						if(phoneList.isEmpty()){
							initContactList();
						}
						super.onDismissed(snackbar, event);
						// Swiping is re-enabled after every dismissal, whether or not the delete
						// was undone.
						callback.setSwipeEnabled(true);
					}
				});
		// snackbar_text is the message view inside the design library's snackbar layout; its text
		// is recoloured to white.
		TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.WHITE);
		snackbar.show();
	}

	/**
	 * Start WebView for Help extends
	 * 
	 * @param strFileName
	 */
	private void startWebView(String strFileName) {
		// The page path is the locale-specific folder prefix followed by the file name, e.g. the
		// folder plus "Info_phone_numbers.html".
		String strURL = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
				+ strFileName;

		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {

						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);

					}

					@Override
					public void onPageFinished(WebView view, String url) {

						hostActivity.progressDialog
								.clearAnimation();
						hostActivity.progressDialog
								.setVisibility(View.GONE);

					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Links are loaded inside the same web view, and returning true stops the
						// system from opening them elsewhere.
						view.loadUrl(url);
						return true;
					}

				});

		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(strURL);

	}

	/**
	 * Walks every device contact through ContactsContract; for each contact with HAS_PHONE_NUMBER
	 * above zero it builds a Phone with the display name and the first number from a second query
	 * keyed by contact id, and collects the results in the local MobileArray. The local phoneList
	 * here is a single Phone that shadows the field, so the fragment's list is not touched.
	 */
	public void fetchContacts() {

		Phone phoneList = null;
		String phoneNumber = null;
		ArrayList<Phone> MobileArray = new ArrayList<Phone>();

		Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
		String _ID = ContactsContract.Contacts._ID;
		String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
		String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;

		Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
		String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

		StringBuffer output = new StringBuffer();

		ContentResolver contentResolver = getActivity().getContentResolver();
		Cursor cursor = null; Cursor phoneCursor = null; 

		// Iterate every contact in the phone 
		cursor = contentResolver.query(CONTENT_URI, null,null, null, null); 
		if (cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				String contact_id = cursor.getString(cursor.getColumnIndex(_ID)); 
				String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME)); 
				// The flag column is read as a string and parsed; a non-numeric value would throw
				// NumberFormatException.
				int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(HAS_PHONE_NUMBER)));

				if (hasPhoneNumber > 0) 
				{
					phoneList = new Phone();
					phoneList.setName(name);

					// Query the first phone number of the contact 
					String whereClause = Phone_CONTACT_ID + " = ?"; 
					String[] selectionArgs = new String[] { contact_id }; 
					phoneCursor = contentResolver.query(PhoneCONTENT_URI, null, whereClause, selectionArgs, null); 

					// Only the first number returned for the contact is kept; a contact with none
					// gets no number set.
					if (phoneCursor.moveToFirst()) 
					{
						phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));
						phoneList.setNumber(phoneNumber);
					}
					phoneCursor.close(); 
				}
				MobileArray.add(phoneList);
			} 
		}
	}


	/**
	 * Replaces the list contents in place from PhoneDao and notifies the adapter; it needs
	 * phoneAdapter, which initUI creates.
	 */
	void getData(){
		phoneList.clear();
		phoneList.addAll(phoneDao.getPhoneNumberList());
		phoneAdapter.notifyDataSetChanged();
	}

	/**
	 * Call button clicked .
	 * 
	 */
	public void onCallClick(View v ,final int position) {
		// Shows the number with Cancel and Call buttons. Call asks the host, which must be a
		// LandingScreenPhoneActivity or the cast fails, for the call permission under request code
		// 13 before dialing.
		AlertDialogStub.getAlertDialog(getActivity(),null, ((Phone)phoneList.get(position)).getNumber(), getActivity().getResources().getString(R.string.cancel_allcaps), new OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialogStub.dismiss();
			}
		}, getActivity().getResources().getString(R.string.call_caps), new OnClickListener() {

			@Override
			public void onClick(View v) {

				((LandingScreenPhoneActivity)getActivity()).requestCallPhonePermission(13, new PermissionResultListener() {
					@Override
					public void onAllPermissionsGranted(int requestCode, String[] permissionsGranted, int[] results) {
						// The entry is read again when permission is granted, so the list must
						// still hold that position; the dial uses a tel: URI with ACTION_CALL.
						Intent phoneIntent = new Intent(Intent.ACTION_CALL , Uri.parse("tel:"+((Phone)phoneList.get(position)).getNumber()));
						startActivity(phoneIntent);
					 	AlertDialogStub.dismiss();
					}

					@Override
					public void onPermissionDenied(int requestCode, String[] permissionsGranted, int[] results) {
						AlertDialogStub.dismiss();
						PregnancyAppUtils.displayCustomPermissionMessage(getActivity(),new String[]{getActivity().getResources().getString(R.string.call_phone_permission)},"fragment");
					}
				});
			}
		}, false);
		AlertDialogStub.show();
	}

	/**
	 * Events are registered here
	 */
	@Override
	public void onClick(View view) {
		// Buttons are matched by identity against the fields; the dialog fields stay null until
		// showAddPhoneDialog builds them, so those branches cannot match earlier.
		if (view == addPhoneNumberBtn) {

			/** Showing add phone number dilaog. */
			currentPhoneDialogPosition = 0;
			if(LandingScreenPhoneActivity.isTablet(getActivity())){
				showAddPhoneDialog(0, -1);
				// getCurrentFocus can return null when no view has focus, so it is checked first.
				if (getActivity().getCurrentFocus() != null) {
					// The keyboard is hidden through the focused view's window token after the
					// dialog opens.
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
							.getApplicationWindowToken(), 0);
				}
			}else {
				Intent i=new Intent(getActivity(),AddPhoneNumberScreenActivity.class);
				LandingScreenPhoneActivity.isDbBackupNeeded=false;
				startActivity(i);
			}

		} else if (view == nameText) {

			/** Filling name field if empty name selected */
			nameVal.requestFocus();
			imm.showSoftInput(nameVal, InputMethodManager.SHOW_IMPLICIT);

		} else if (view == numberText) {

			/** Filling number field if empty number selected */
			numberVal.requestFocus();
			imm.showSoftInput(numberVal, InputMethodManager.SHOW_IMPLICIT);

		} else if (view == cancelBtn) {

			/** If user presses cancel button, then close the popup */
			imm.hideSoftInputFromWindow(
					numberVal.getApplicationWindowToken(), 0);
			imm.hideSoftInputFromWindow(
					nameVal.getApplicationWindowToken(), 0);
			dialog.dismiss();

		} else if (view == professionVal || view == professionText) {

			/**
			 * User want to change consultant selects different consultants
			 * type.
			 */
			imm.hideSoftInputFromWindow(
					numberVal.getApplicationWindowToken(), 0);
			imm.hideSoftInputFromWindow(
					nameVal.getApplicationWindowToken(), 0);
			showAvailableProfessionTypeList();

		} else if (view == saveBtn) {

			/**
			 * Validation : Name and number are mandatory. While saving phone
			 * number , user didn't enter mandatory data then showing valid
			 * message
			 */
			String name = nameVal.getText().toString().trim();
			String profession = professionVal.getText().toString();
			String number = numberVal.getText().toString().trim();

		 	if (name.isEmpty()) {
				showAlertMessage(getActivity().getResources().getString(
						R.string.phone_allert_message_Enter_valid_name));

			} else if (number.isEmpty()) {
				showAlertMessage(getActivity().getResources().getString(
						R.string.phone_allert_message_Enter_valid_number));

			} else {
				/**
				 * Validation completed successfully. A valid list position
				 * means an existing number is edited, otherwise (-1) a new
				 * number is added
				 */

				if(phoneList.size() > currentPhoneDialogPosition && currentPhoneDialogPosition >= 0) {
					//Editing existing number
					Phone phoneNumber = ((Phone)phoneList.get(currentPhoneDialogPosition));
					phoneNumber.setName(name);
					phoneNumber.setProfession(profession);
					phoneNumber.setNumber(number);

					// The existing key is passed so the data manager updates that record; the
					// returned long becomes the new key string.
					long date1 = (mPregnancyAppDataManager
							.addPhoneNumber(phoneNumber.getKey() , name,
									profession, number));
					phoneNumber.setKey("" + date1);
					/**
					 * Updating the database and arraylist
					 */
					phoneList.set(currentPhoneDialogPosition,
							phoneNumber);

				} else {
					 Phone phoneNumber = new Phone();
					phoneNumber.setName(name);
					phoneNumber.setProfession(profession);
					phoneNumber.setNumber(number);
					// An empty key asks the data manager to insert a new record; its returned id
					// is stored as the key.
					long date1 = (mPregnancyAppDataManager.addPhoneNumber("",name,
							profession, number));

					phoneNumber.setKey(""+date1);
					/** Insering in the database and arraylist */
					phoneList.add(phoneNumber);
				}

				// Closing keyboard on save
				imm.hideSoftInputFromWindow(
						numberVal.getApplicationWindowToken(), 0);
				imm.hideSoftInputFromWindow(
						nameVal.getApplicationWindowToken(), 0);

				// getData reloads phoneList from PhoneDao, so the entries set or added above are
				// replaced by what storage returns; the note and the dialog follow.
				getData();
				initContactList();
				dialog.dismiss();
			}

		} else if (view == importLayout) {
			((LandingScreenPhoneActivity)getActivity()).requestReadContactsPermission(7, new PermissionResultListener() {
				@Override
				public void onAllPermissionsGranted(int requestCode, String[] permissionsGranted, int[] results) {
					Intent i=new Intent(getActivity(),ImportContactActivity.class);
					LandingScreenPhoneActivity.isDbBackupNeeded=false;
					startActivity(i);
				}

				@Override
				public void onPermissionDenied(int requestCode, String[] permissionsGranted, int[] results) {
					PregnancyAppUtils.displayCustomPermissionMessage(getActivity(),new String[]{getActivity().getResources().getString(R.string.contacts_permission)},"activity");
				}
			});

		} else if (view == mInfoBtn) {
			// Tablets show help in a popup inside this screen; other devices open HelpViewScreen
			// with the same page name as an extra.
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				showHelpPopUp();
			} else {

				Bundle extras = new Bundle();
				extras.putString("filename", "Info_phone_numbers.html");

				Intent intent = new Intent(getActivity(),HelpViewScreen.class);
				intent.putExtras(extras);
				LandingScreenPhoneActivity.isDbBackupNeeded=false;
				getActivity().startActivity(intent);
			}
		}

	}

	/**
	 * Precondition: bundle is non-null and the dialog fields exist, otherwise this throws
	 * NullPointerException. It fills the open dialog from the import and clears the bundle so
	 * onResume does not reopen the dialog with it.
	 */
	@Override
	public void onContactSelect() {

		/** Setting valus of selected contact by importing */
		nameVal.setText(bundle.getString("name", ""));
		professionVal.setText(bundle.getString("profession",
				professionArray[0]));
		numberVal.setText(bundle.getString("number", ""));

		bundle = null;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflating through a ContextThemeWrapper applies AppTheme to this layout whatever theme
		// the host activity uses.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.AppTheme);
		LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
		view = localInflater.inflate(R.layout.phone_screen, container, false);

		// The data manager, DAO and input manager are created before initUI, and onResume's
		// getData relies on the adapter that initUI builds.
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
		phoneDao = new PhoneDao(getActivity());
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		PregnancyAppUtils.closeKeyboard(getActivity(),view.getWindowToken());

		/** Setting up all UI controls */
		initUI();

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long arg3) {

		// A tap in the host's help list loads that topic: the file name comes from the host's
		// lstInfo, this fragment drops its own help references, and the host rebuilds the help
		// view before the page loads.
		if (adapter == ((PregnancyActivity) getActivity()).helpListView) {
			/**
			 * User want to see help information then resolving the html name.
			 */
			String fileName = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
			this.mMainWebView = null;
			this.progressDialog = null;
			this.helpListView = null;
			this.lstInfo = null;

			/** Init controls to view the help */
			((PregnancyActivity)getActivity()).initHelpView(this);

			startWebView(fileName);

		} else {
			/** Else if user want to see details of phone number. */
			if(LandingScreenPhoneActivity.isTablet(getActivity())){
				// Any other list means a phone row was tapped; tablets edit it in the dialog,
				// while other devices pass its name, number and profession to the edit activity.
				showAddPhoneDialog(1, position);
			}else {
				Intent i=new Intent(getActivity(),AddPhoneNumberScreenActivity.class);
				i.putExtra("name" ,  ((Phone)phoneList.get(position)).getName());
				i.putExtra("number",((Phone)phoneList.get(position)).getNumber());
				i.putExtra("profession" , ((Phone)phoneList.get(position)).getProfession());
				position=0;
				LandingScreenPhoneActivity.isDbBackupNeeded=false;
				startActivity(i);
			}

		}

	}

	@Override
	public void onItemDelete(int position) {
			// Swiping is disabled until the snackbar resolves; the entry leaves only the in-memory
			// list here, and storage changes only when the snackbar is dismissed without undo.
			callback.setSwipeEnabled(false);
			mLastDeleted = (Phone) phoneList.get(position);
			phoneList.remove(position);
			showSnackBar(position);
			phoneAdapter.notifyDataSetChanged();
		}

	/**
	 * Left empty: deletion is handled in onItemDelete.
	 */
	@Override
	public void onItemDismiss(int swipe) {

	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Returning false rejects every move, so row order follows what PhoneDao returns.
		return false;
	}

	@Override
	public void onPhoneClick(View view, int position) {
		// Like onItemClick, but on phones the record key is also passed as "pk" so the activity
		// can target the stored entry.
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			showAddPhoneDialog(1, position);
			if (getActivity().getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
						.getApplicationWindowToken(), 0);
			}
		}else {
			Intent i=new Intent(getActivity(),AddPhoneNumberScreenActivity.class);
			i.putExtra("pk",((Phone)phoneList.get(position)).getKey());
			i.putExtra("name" ,  ((Phone)phoneList.get(position)).getName());
			i.putExtra("number",((Phone)phoneList.get(position)).getNumber());
			i.putExtra("profession" , ((Phone)phoneList.get(position)).getProfession());
			LandingScreenPhoneActivity.isDbBackupNeeded=false;
			startActivity(i);
			phoneAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reloads the phone list and reopens the add dialog for a pending imported contact
	 */
	@Override
	public void onResume() {
		// The list is reloaded on each resume so changes made in the add, edit or import
		// activities appear. A bundle left by an import reopens the add dialog, which reads and
		// clears it.
		super.onResume();
		AnalyticsManager.setScreen("Phone");
			getData();
			initContactList();
			if(bundle!=null&& !bundle.isEmpty()){
				showAddPhoneDialog(0, -1);
			}

	}

	public void updatePhoneFragmentWithImportedContact(){
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
