/*
 * Shows the user's birth plan entries in a RecyclerView and lets them add, delete and share them,
 * with all records stored through the shared PregnancyAppDataManager. getData refills one list
 * object that is shared with the adapter, and runs on every resume. Tablets add items through an
 * in-place dialog that collects pending rows and saves them all on Save. Phones start separate
 * screens for adding and for help. A swipe removes a row only in memory, and the database delete
 * waits until the undo snackbar is dismissed. Swiping stays disabled until then, so at most one
 * deletion is pending at a time.
 */
package com.hp.pregnancy.lite.me.birthplan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.me.birthplan.MyBirthPlanAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.BirthPlanActionListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.AlertDialogStub.RadioButtionDialogClickListener;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Iterator;

public class MyBirthPlanScreen extends PaidContentFragment implements
        PregnancyAppConstants, OnItemClickListener, BirthPlanActionListener,ItemTouchHelperAdapter {

    /**
     * Root view inflated in onCreateView; later used to look up the snackbar anchor.
     */
    private View mMainView;
    private RecyclerView mRecyclerView;
    /**
     * Besides handling clicks, its left edge sets the horizontal offset of the tablet add dialog.
     */
    private ImageView mAddButton;
    private ImageView mInfoButton;

    private Typeface tfLight;
    private TextView headingText;

    /**
     * Borrowed from the hosting PregnancyActivity in showHelpPopUp and cleared again in
     * onItemClick.
     */
    private WebView mMainWebView;
    /**
     * The activity's loading indicator image, which rotates while a help page loads.
     */
    private ImageView progressDialog;
    private ImageView mUnlockBtn;

    /**
     * Header layout; its height sets the tablet dialog's vertical offset, and it is the anchor
     * passed to the activity's help popup.
     */
    private RelativeLayout topLayout;
    private Dialog helpDialog;
    private ListView helpListView;
    private ArrayList lstInfo;

    /**
     * Fetched again from the activity before most uses, so it is never read before it has been
     * set.
     */
    private InputMethodManager imm;
    /**
     * Tablet add dialog; set to null after Save or Cancel, so each opening builds a fresh dialog
     * with an empty row list.
     */
    private Dialog babyBirthDialog;
    private RelativeLayout mCategorySelectionLayout;

    private TextView mHeadingText;
    /**
     * Shows the localized category label in the dialog, while createCategory holds the matching
     * stored name.
     */
    TextView mCategoryText;

    private Button mCancelBtn;
    private Button mSaveBtn;
    private ImageView mBackImage;

    private EditText mItemEditText;

    private LayoutInflater layoutInflater;

    /**
     * Scratch reference to the row most recently inflated or visited, reused by AddNewNameToList
     * and by the Save loop.
     */
    private View cells;

    private ToggleButton cellToggleGender;
    private TextView cellNameTextView;

    /**
     * Replaced by a new instance after a tablet save; every instance is built on the same
     * myBirthPlanDetails list.
     */
    private MyBirthPlanAdapter myBirthPlanAdapter;
    /**
     * Raw list of BirthPlan objects shared with the adapter by reference, so changing it and
     * calling notifyDataSetChanged updates the screen. Positions that adapter callbacks report are
     * one greater than the list index, which is why onThirdLayoutLongClick and onItemDelete both
     * subtract 1.
     */
    private ArrayList myBirthPlanDetails;

    PregnancyAppDataManager mPregDataManager;
    /**
     * Parallel arrays filled in initUI: index i of mTextArray is the localized label for the
     * stored name at index i of mDbTextArray.
     */
    String[] mTextArray, mDbTextArray;
    /**
     * Stored category name that Save passes as the title of each new record; it is reset to
     * "Environment" whenever the dialog opens.
     */
    String createCategory;

    /**
     * Counter whose next value becomes the tag of each pending dialog row; the tag is what sends a
     * row click to the removal prompt.
     */
    int childLayoutTag = 0;
    /**
     * Container for the dialog's pending rows; Save reads the text of every child.
     */
    LinearLayout listLinearLayout;
    /**
     * The row removed by the latest swipe, held until its snackbar closes so its key and custom
     * flag can be used for the database delete.
     */
    BirthPlan mLastDeleted;

    /**
     * Kept as a field so swiping can be turned off while a deletion waits on the snackbar and
     * turned back on afterwards.
     */
    SimpleItemTouchHelperCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.mybirthplan_screen, container, false);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // initDBDetails must run before initUI, because initUI gives myBirthPlanDetails to the
        // adapter and the list must not be null then. Rows are not loaded here; onResume calls
        // getData.
        initDBDetails();
        initUI();
        return mMainView;
    }

    /**
     * Initialize the details fetching from the DB
     */
    @SuppressWarnings({ "unchecked" })
    private void initDBDetails() {
        // Starts empty; the same list object is kept for the fragment's life so that every adapter
        // built on it sees later refills.
        myBirthPlanDetails = new ArrayList();
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
    }

    /**
     * Finds the header views and applies the light typeface, builds the two category arrays, and
     * wires the RecyclerView to the adapter and the swipe helper.
     */
    private void initUI() {
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.screen_top_layout);

        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        layoutInflater = LayoutInflater.from(getActivity());

        headingText = (TextView)mMainView.findViewById(R.id.activity_title);
        headingText.setTypeface(tfLight);
        // The bitwise OR adds subpixel text rendering and keeps whatever paint flags the view
        // already had.
        headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        headingText.setText(getResources().getString(R.string.my_birth_plan));

        mAddButton = (ImageView) mMainView.findViewById(R.id.add_btn);
        // onClick tells its sources apart by comparing the clicked view with these fields.
        mAddButton.setOnClickListener(this);
        mAddButton.setBackgroundResource(R.drawable.dashboard_add_selector);

        mInfoButton = (ImageView) mMainView.findViewById(R.id.info_btn);
        mInfoButton.setOnClickListener(this);

        mUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlock_btn);
        // Fifteen localized labels in the same order as mDbTextArray; reordering one array without
        // the other would pair a label with the wrong stored category in getData.
        mTextArray = new String[] { getResources().getString(R.string.environment),
                getResources().getString(R.string.companions),
                getResources().getString(R.string.fetal_monitoring),
                getResources().getString(R.string.photos_videos),
                getResources().getString(R.string.induction),
                getResources().getString(R.string.pain_relief),
                getResources().getString(R.string.tearing_episiotomy),
                getResources().getString(R.string.during_labour),
                getResources().getString(R.string.caesarean_birth),
                getResources().getString(R.string.delivery),
                getResources().getString(R.string.birthing_equipment),
                getResources().getString(R.string.after_delivery),
                getResources().getString(R.string.umbillical_cord),
                getResources().getString(R.string.feeding),
                getResources().getString(R.string.other), };
        mDbTextArray = new String[] { "Environment", "Companions",
                "Fetal monitoring", "Photos & videos", "Induction",
                "Pain relief", "Tearing & episiotomy", "During labour",
                "Caesarean birth", "Delivery", "Birthing equipment",
                "After delivery", "Umbilical cord", "Feeding",
                "Other" };

        mRecyclerView = (RecyclerView) mMainView.findViewById(R.id.my_birth_plan_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myBirthPlanAdapter = new MyBirthPlanAdapter(getActivity(),myBirthPlanDetails, this);
        callback = new SimpleItemTouchHelperCallback(this);
        // The helper reports back to this fragment through the ItemTouchHelperAdapter methods.
        // Dragging by long press is off and onItemMove returns false, so rows are not reordered
        // here.
        callback.setLongPressDragEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(myBirthPlanAdapter);
    }

    /*
     * This is showAddItemDialog method for inflating the Addition Birth plan
     * items.
     */
    @SuppressWarnings("deprecation")
    private void showAddItemDialog() {
        // Tablet-only add dialog, sized from the screen and placed just below the header near the
        // add button. For example, a 1280x800 screen gives a 704x480 window (55% and 60%,
        // truncated to int).
        babyBirthDialog = new Dialog(getActivity());
        DisplayMetrics displaymetrics = getActivity().getResources()
                .getDisplayMetrics();
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        // Android requires window features to be requested before content is set, so this has to
        // come before setContentView.
        babyBirthDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        babyBirthDialog.setContentView(LayoutInflater.from(getActivity())
                .inflate(R.layout.baby_birth_plan_dialog, null));
        // Not cancelable, so the back key does not close it; only Cancel or Save dismiss it and
        // reset the field.
        babyBirthDialog.setCancelable(false);
        babyBirthDialog.getWindow().setLayout((int) (screenWidth * 0.55),
                (int) (screenHeight * 0.60));
        babyBirthDialog.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        babyBirthDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        WindowManager.LayoutParams attributes = babyBirthDialog.getWindow()
                .getAttributes();
        attributes.gravity = Gravity.TOP;
        // With a header 100 px high, y is 77, which pulls the dialog 23 px up over the header's
        // bottom edge.
        attributes.y = topLayout.getHeight() - 23;
        // Integer arithmetic: an add button whose left edge is at 900 px gives 900 / 3 - 12 = 288.
        attributes.x = (mAddButton.getLeft() / 3 - 12);

        babyBirthDialog.getWindow().setAttributes(attributes);

        babyBirthDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        listLinearLayout = (LinearLayout) babyBirthDialog
                .findViewById(R.id.listLinearLayout);

        mHeadingText = (TextView) babyBirthDialog.findViewById(R.id.header_text);
        mHeadingText.setTypeface(tfLight);
        mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mHeadingText
                .setText(getResources().getString(R.string.baby_birth_plan));

        mCancelBtn = (Button) babyBirthDialog.findViewById(R.id.cancel_btn);
        mCancelBtn.setTypeface(tfLight);
        mCancelBtn.setPaintFlags(mCancelBtn.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mCancelBtn.setOnClickListener(this);

        mSaveBtn = (Button) babyBirthDialog.findViewById(R.id.save_btn);
        mSaveBtn.setTypeface(tfLight);
        mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        mSaveBtn.setOnClickListener(this);

        mCategoryText = (TextView) babyBirthDialog.findViewById(R.id.selected_category_text_view);
        mCategoryText.setTypeface(tfLight);
        mCategoryText.setPaintFlags(mCategoryText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        mItemEditText = (EditText) babyBirthDialog.findViewById(R.id.itemEditText);
        mItemEditText.setTypeface(tfLight, Typeface.ITALIC);
        mItemEditText.setPaintFlags(mItemEditText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        // Done, an unspecified action, or a hardware Enter key each add the typed text as a
        // pending row; returning true marks the event handled.
        mItemEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                System.out.println("actionid - " + actionId);
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    AddNewNameToList();
                    return true;
                }
                return false;
            }
        });

        mCategorySelectionLayout = (RelativeLayout) babyBirthDialog
                .findViewById(R.id.selected_category_layout);
        mCategorySelectionLayout.setOnClickListener(this);

        mBackImage = (ImageView) babyBirthDialog.findViewById(R.id.back_img);
        mBackImage.setImageResource(R.drawable.arrow_8x13);
        // Every opening starts on the first category. The label shows the localized name, and
        // createCategory holds the stored name that saveRecord will receive.
        mCategoryText.setText(getResources().getString(R.string.environment));
        createCategory = "Environment";
        babyBirthDialog.show();
    }

    /**
     * This will display the Help text page
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
                topLayout, mInfoButton, MyBirthPlanScreen.this);

        // These references are read only after the activity has set up its popup, and the birth
        // plan help page is then loaded into it.
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_birth_plan.html");

    }

    /**
     * This is startWebView method for while clicking the help text item then
     * opening the help text pop-up window.
     *
     * @filename - File name to be passed for set webview
     */
    @SuppressWarnings("deprecation")
    private void startWebView(String filename) {
        // The page address is the device-locale folder followed by the file name, so each language
        // loads its own copy of the same help file.
        String url;
        url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()
                + filename;
        final PregnancyActivity activity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                            String url) {
                        // Loads followed links in this same WebView instead of handing them to
                        // another app; returning true tells WebView the load was handled here.
                        view.loadUrl(url);
                        return true;
                    }

                    // Has no @Override annotation but still overrides WebViewClient's callback
                    // because the signature matches; it hides and stops the indicator started in
                    // onPageStarted.
                    public void onPageFinished(WebView view, String url) {
                        activity.progressDialog
                                .clearAnimation();
                        activity.progressDialog
                                .setVisibility(View.GONE);

                    }

                    public void onPageStarted(WebView webview, String url,
                            android.graphics.Bitmap favicon) {
                        activity.progressDialog
                                .startAnimation(activity
                                        .getRotateAnimation());
                        activity.progressDialog
                                .setVisibility(View.VISIBLE);

                    };
                });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings()
                .setJavaScriptEnabled(true);

        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);

    }

    /**
     * Restores the row by reloading the whole list from the database. onItemDelete only removed it
     * from memory, and the snackbar skips the database delete when undo was pressed, so the reload
     * brings it back. Swiping is turned on again here.
     */
    final void undoDelete(final int position) {

        getData();
        callback.setSwipeEnabled(true);
    }

    @SuppressLint("InflateParams")
    protected void AddNewNameToList() {

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);

        System.out.println("Keyboard gone.......");

        String nameStr = mItemEditText.getText().toString().trim();
        if (!nameStr.isEmpty()) {

            cells = null;
            cells = layoutInflater.inflate(R.layout.child_cell, null);
            // The integer tag is what sends a click on this row to the else branch of onClick and
            // so to the removal prompt.
            cells.setTag(childLayoutTag);
            childLayoutTag++;

            cellNameTextView = null;
            cellNameTextView = (TextView) cells.findViewById(R.id.cellNameTextView);
            cellNameTextView.setText(nameStr);
            cellNameTextView.setTypeface(tfLight);
            cellNameTextView.setPaintFlags(cellNameTextView.getPaintFlags()
                    | Paint.SUBPIXEL_TEXT_FLAG);

            cellToggleGender = (ToggleButton) cells.findViewById(R.id.selected_option_item__color_indicator);
            // The toggle in the shared cell layout is not used for plan items, so it is hidden.
            cellToggleGender.setVisibility(View.GONE);

            // Rows use this fragment as their click listener, so tapping one asks whether to
            // remove it.
            cells.setOnClickListener(this);
            listLinearLayout.addView(cells);
        }
        mItemEditText.setText("");
    }

    public void displayCategorySelection() {
        // Two resource arrays read by the same index: the first gives the label shown, the second
        // the stored name kept in createCategory. Both must have the same length and order.
        final String[] selecteCategoryItem = getResources().getStringArray(R.array.my_birth_plan_categories);
        final String[] createCategoryList = getResources().getStringArray(R.array.create_category_list);
        AlertDialogStub.CreateRadioButtionDialog(getActivity(), getResources()
                        .getString(R.string.select_category),
                mCategoryText,
                getResources().getString(R.string.cancel_caps),
                new RadioButtionDialogClickListener() {
                    @Override
                    public void onRadioButtionDialogClickListener(View v,
                            int Position) {
                        mCategoryText.setText(selecteCategoryItem[Position]);
                        createCategory = createCategoryList[Position];
                        AlertDialogStub.dismiss();
                    }
                }, R.array.my_birth_plan_categories);
        AlertDialogStub.show();

    }

    /**
     * This is getData method for fetch data from the db.
     */
    @SuppressWarnings("unchecked")
    public void getData() {
        // Clears and refills the same list rather than replacing it, because the adapter keeps a
        // reference to this object.
        myBirthPlanDetails.clear();
        myBirthPlanDetails.addAll(mPregDataManager.getAllBirthPlanDetails(
                mTextArray, mDbTextArray));
        myBirthPlanAdapter.notifyDataSetChanged();
    }

    void notifyData() {
        // Runs after a swipe removal. It drops each row with an empty detail whose title, compared
        // without case, now occurs only once in the list. For example, if [Feeding/"",
        // Feeding/"Breastfeed"] loses its detail row, the title row is counted once and removed
        // too.
        Iterator<BirthPlan> iterator = myBirthPlanDetails.iterator();
        while (iterator.hasNext()) {
            BirthPlan item = iterator.next();
            if (item.getDetail().equalsIgnoreCase("")) {
                int count = 0;
                for (BirthPlan nextItemTitle : (ArrayList<BirthPlan>) myBirthPlanDetails) {
                    if (item.getTitle().equalsIgnoreCase(nextItemTitle.getTitle())) {
                        count++;
                    }
                }
                if (count < 2)
                    iterator.remove();
            }

        }
        myBirthPlanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        if (v == mAddButton) {
            // Tablets add items through the in-place dialog; phones open AddWishScreen, and
            // onResume reloads the list when the user returns.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showAddItemDialog();
            } else {
                Intent addWishIntent = new Intent(getActivity(), AddWishScreen.class);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(addWishIntent);

            }

        } else if (v == mInfoButton) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "Info_birth_plan.html");
                Intent infoIntent = new Intent(getActivity(), HelpViewScreen.class);
                infoIntent.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(infoIntent);

            }
        } else if (v == mSaveBtn) {
            // AddNewNameToList runs first, so text still sitting in the field becomes a row. Each
            // pending row is then saved under createCategory with key 0, selected 1 and
            // customRecord 0, and one analytics event is sent per row. Example: rows "Music" and
            // "Dim lights" under Environment give two saveRecord calls.
            imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
            AddNewNameToList();

            if (listLinearLayout.getChildCount() > 0) {
                for (int i = 0; i < listLinearLayout.getChildCount(); i++) {
                    cells = listLinearLayout.getChildAt(i);
                    cellNameTextView = (TextView) cells.findViewById(R.id.cellNameTextView);
                    AnalyticsManager.sendEvent("Birth Plan", "Added Plan");
                    saveRecord(0, createCategory, cellNameTextView.getText().toString(), 1, 0);
                }
            }
            myBirthPlanAdapter = null;

            // A new adapter is attached and the list reloaded so the saved rows show up. Then the
            // dialog is dropped, which discards its pending rows.
            myBirthPlanAdapter = new MyBirthPlanAdapter(getActivity(), myBirthPlanDetails, MyBirthPlanScreen.this);
            mRecyclerView.setAdapter(myBirthPlanAdapter);
            getData();
            babyBirthDialog.dismiss();
            babyBirthDialog = null;

        } else if (v == mCancelBtn) {
            // Cancel discards every pending row without saving anything.
            imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
            babyBirthDialog.dismiss();
            babyBirthDialog = null;
        } else if (v == mCategorySelectionLayout) {
            imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
            displayCategorySelection();
        } else {
            // Apart from the buttons above, the only views here given this listener are the
            // dialog's pending rows, whose tag is their counter value.
            String tag = v.getTag().toString();
            if (tag != null) {
                displayDialog(v, tag);
            }
        }
    }

    /**
     * displayDialog for delete the Add birth plan items.
     *
     * @view - for view of the child cell layout.
     */
    private void displayDialog(final View view, String message) {
        // Confirming removes only the pending row from the dialog layout. The row was never saved,
        // so the database is not touched.
        AlertDialogStub
                .getAlertDialog(getActivity(), null, getResources().getString(
                        R.string.permanently_delete_this),

                        getResources().getString(R.string.delete), new OnClickListener() {

                            @Override
                            public void onClick(View v) {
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

    /**
     * displayDialog for delete the birth plan items from the db.
     *
     * @Key - key to be passed for delete particular entry
     * @customRecord - customRecord to be passed for delete particular entry
     */
    private void displayDialog(final int Key, final int customRecord) {
        // Asks before acting on a stored entry. On confirm, a BirthPlan with empty title and
        // detail, the given key, selected 0 and the custom flag is passed to saveBirthPlanList,
        // and then the list is reloaded.
        AlertDialogStub
                .getAlertDialog(getActivity(), null, getResources().getString(
                        R.string.permanently_delete_this),

                        getResources().getString(R.string.delete), new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                BirthPlan myBirthPlanDetails = new BirthPlan("",
                                        "", Key, 0, customRecord);
                                mPregDataManager
                                        .saveBirthPlanList(myBirthPlanDetails);
                                AlertDialogStub.dismiss();
                                getData();
                            }
                        }, getResources().getString(R.string.cancel), new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                AlertDialogStub.dismiss();
                            }
                        }, true);
        AlertDialogStub.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
            long id) {
        // Reads the chosen help file name from the activity's list before the activity rebuilds
        // its help view, then loads that file into the web view.
        String mFileName = ((PregnancyActivity) getActivity()).lstInfo
                .get(position).getFileName();
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(MyBirthPlanScreen.this);
        startWebView(mFileName);

    }

    /**
     * This method is for tab the item in category like Pain relief and saves it
     * into the db.
     *
     * @Key - key to be passed for save particular entry
     * @myBirthPlanTitle - myBirthPlanTitle for save particular entry
     * @myBirthPlanDetails - myBirthPlanDetails for save particular entry
     * @selected - id to be passed for save particular entry
     * @customRecord - customRecord to be passed for save particular entry
     */

    @Override
    public void saveRecord(int Key, String myBirthPlanTitle,
            String myBirthPlanDetails, int selected, int customRecord) {

        // Constructor argument order is title, detail, key, selected, customRecord. This is also
        // the BirthPlanActionListener entry point through which the adapter saves entries.
        BirthPlan myBirthPlan = new BirthPlan(myBirthPlanTitle, myBirthPlanDetails, Key,
                selected, customRecord);
        mPregDataManager.addBirthPlanWishList(myBirthPlan);

    }

    /**
     * This is shareData method for while clicking the share icon in action bar
     * it will call fill the arraylist and prepare the data to be shared as per
     * asper the template design and call this method to open the email client.
     */
    public void shareData() {

        // Localized names used only to query each category; two entries use different strings from
        // subCategoryItem.
        String[] subCategoryTitle = {
                getActivity().getResources().getString(R.string.environment),
                getActivity().getResources().getString(R.string.companions),
                getActivity().getResources().getString(
                        R.string.fetal_heart_monitoring),
                getActivity().getResources().getString(
                        R.string.photos_videos),
                getActivity().getResources().getString(R.string.induction),
                getActivity().getResources().getString(R.string.pain_relief),
                getActivity().getResources().getString(R.string.tearing_episiotomy),
                getActivity().getResources().getString(R.string.during_labour),
                getActivity().getResources().getString(R.string.csection_birth),
                getActivity().getResources().getString(R.string.delivery),
                getActivity().getResources().getString(R.string.birthing_equipment),
                getActivity().getResources().getString(R.string.after_delivery),
                getActivity().getResources().getString(R.string.umbillical_cord),
                getActivity().getResources().getString(R.string.feeding),
                getActivity().getResources().getString(R.string.other) };
        // Localized names printed as the section headings of the email.
        String[] subCategoryItem = {
                getActivity().getResources().getString(R.string.environment),
                getActivity().getResources().getString(R.string.companions),
                getActivity().getResources().getString(
                        R.string.fetal_monitoring),
                getActivity().getResources().getString(
                        R.string.photos_videos),
                getActivity().getResources().getString(R.string.induction),
                getActivity().getResources().getString(R.string.pain_relief),
                getActivity().getResources().getString(R.string.tearing_episiotomy),
                getActivity().getResources().getString(R.string.during_labour),
                getActivity().getResources().getString(R.string.caesarean_birth),
                getActivity().getResources().getString(R.string.delivery),
                getActivity().getResources().getString(R.string.birthing_equipment),
                getActivity().getResources().getString(R.string.after_delivery),
                getActivity().getResources().getString(R.string.umbillical_cord),
                getActivity().getResources().getString(R.string.feeding),
                getActivity().getResources().getString(R.string.other) };

        // Only the first fifteen entries are read, paired by index with subCategoryTitle.
        String[] mReplaceText = { "Environment", "Companions",
                "Fetal monitoring", "Photos & videos", "Induction",
                "Pain relief", "Tearing & episiotomy", "During labour",
                "Caesarean birth", "Delivery", "Birthing equipment",
                "After delivery", "Umbilical cord", "Feeding", "Other",
                "Foetal monitoring", "Caesarean birth" };

        // Builds an HTML email body from every entry whose selected value is 1. A category heading
        // is written only when it differs from the previous one. Output looks like
        // "<b>Title</b><br/><b>Environment</b><br/>- Music<br/><br/><b>Feeding</b><br/>-
        // Breastfeed<br/>". Any exception is printed, and then no mail is shared.
        StringBuilder emailBody = new StringBuilder();
        String previousTitle = "";
        try {

            emailBody.append("<b>"
                    + getResources()
                            .getString(R.string.my_birth_plan_for_baby_title)
                    + "</b><br/>");

            Boolean isPlanDataAvailable = false;

            for (int j = 0; j < subCategoryTitle.length; j++) {

                // Each category is looked up by its localized title together with the stored name
                // at the same index.
                ArrayList info = mPregDataManager.getAllBirthPlanData(
                        subCategoryTitle[j], mReplaceText[j]);

                for (int i = 0; i < info.size(); i++) {

                    if (((BirthPlan) (info.get(i))).getSelected() == 1) {
                        if (!previousTitle
                                .equals(subCategoryItem[j])) {

                            // previousTitle is empty until the first heading, so the blank line
                            // goes only before the second and later headings.
                            if (previousTitle.length() > 0)
                                emailBody.append("<br/>");
                            previousTitle = subCategoryItem[j];
                            emailBody.append("<b>" + previousTitle
                                    + "</b><br/>");
                        }
                        emailBody
                                .append("- "
                                        + ((BirthPlan) (info.get(i))).getDetail()
                                        + "<br/>");
                        isPlanDataAvailable = true;

                    }
                }
            }

            // When no category has a selected entry, the body is just the title and the no-records
            // text.
            if (!isPlanDataAvailable) {
                emailBody.append(getResources().getString(R.string.no_records_found));
            }
            ShareUtils
                    .shareViaMail(
                            getResources().getString(
                                    R.string.my_birth_plan_for_baby_title),
                            emailBody.toString(), true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is onResume method for while resuming the Birth plan page will call
     * everytime.
     */
    @Override
    public void onResume() {
        // Reloads on every resume so entries saved on other screens, such as AddWishScreen,
        // appear.
        super.onResume();
        AnalyticsManager.setScreen("Birth Plan");
        // Once the app is purchased, the unlock button is hidden.
        if (PregnancyAppUtils.isAppPurchased())
            mUnlockBtn.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onFirstLayoutClick(View v, int postion) {
        // The adapter's first-layout click shares the plan; the position is ignored.
        shareData();
    }

    @Override
    public boolean onThirdLayoutLongClick(View v, int position) {
        // Converts the adapter position to a list index by subtracting 1, then asks before acting
        // on that entry's key and custom flag.
        displayDialog(((BirthPlan) myBirthPlanDetails.get(position - 1)).getKey(), ((BirthPlan) myBirthPlanDetails.get(position - 1)).getCustomRecord());
        return false;
    }


    /**
     * Returns false for every move, so no reordering is applied.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemDelete(int position) {
        // Swiping is disabled until the snackbar closes, so mLastDeleted cannot be overwritten by
        // a second swipe. Adapter position 3 becomes list index 2. The row is removed only from
        // memory, and notifyData then prunes title rows left with no entries and refreshes the
        // list.
        callback.setSwipeEnabled(false);
        position=position-1;
        mLastDeleted = (BirthPlan) myBirthPlanDetails.get(position);
        myBirthPlanDetails.remove(position);
        showSnackbar(position);
        notifyData();
    }

    public void showSnackbar(final int position) {
        // As a packed ARGB colour, -1 is opaque white; it is applied to the snackbar's message
        // text.
        int undobuttoncolor = -1;
        Snackbar snackbar = Snackbar.make(mMainView.findViewById(R.id.my_birth_plan_view), R.string.snackbar_message, Snackbar.LENGTH_SHORT)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        undoDelete(position);
                    }
                })
                .setCallback(new Snackbar.Callback() {

                    //see Snackbar.Callback docs for event details

                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        Log.e("Dismissed", "position : " + position);

                        // the deletion is kept in the db unless the user pressed undo
                        if (event != DISMISS_EVENT_ACTION) {
                            // The custom flag becomes a boolean: a customRecord of 1 gives true,
                            // any other value false. Dismissal by timeout or by swiping the
                            // snackbar away both reach this delete.
                            mPregDataManager.deleteBirthPlanWish(mLastDeleted.getKey(), mLastDeleted.getCustomRecord() == 1 ? true : false);
                        }
                        super.onDismissed(snackbar, event);
                        // Swiping is turned back on after every dismissal, whether or not the
                        // deletion was undone.
                        callback.setSwipeEnabled(true);
                    }});
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(undobuttoncolor);
        snackbar.show();

    }
}
