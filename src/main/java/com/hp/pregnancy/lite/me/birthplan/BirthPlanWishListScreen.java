/*
 * Shows the birth plan wishes of one category, read from the app's data manager, and lets the user
 * select, add and delete them. getData refills the birthPlanDetails list in place; the
 * WishListAdapter holds that same list, so notifyDataSetChanged is enough to redraw it. Row
 * callbacks go to manageBirthPlan, which flips the selected flag, saves the record and reloads. On
 * tablets, adding and help open popups in the current layout (new rows are staged in a
 * LinearLayout and stored on save). On phones they start AddWishScreen or HelpViewScreen.
 * onCreateView must run before onResume, because getData needs the list, adapter and placeholder
 * text that initUI creates.
 */
package com.hp.pregnancy.lite.me.birthplan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.me.birthplan.WishListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.listeners.WishListEventListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class BirthPlanWishListScreen extends PregnancyFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PregnancyAppConstants, WishListEventListener {

    private TextView headingText;
    private ImageView mAddBtn;
    private ImageView mInfoBtn;
    private LayoutInflater layoutInflater;
    private TextView centerText;
    ListView lv;

    View cells;
    TextView cellNameTextView;
    private ToggleButton cellToggleGender;
    /**
     * Raw list of BirthPlan objects, shared by reference with wishListAdapter. It is only cleared
     * and refilled, never replaced, so the adapter keeps seeing current data.
     */
    ArrayList birthPlanDetails;

    /**
     * Database category key taken from the fragment arguments. It is used both to query entries
     * and as the category of toggled records.
     */
    String category;
    private String screenHeading;
    Dialog babyBirthDialog;
    InputMethodManager imm;
    private Typeface tfLight;
    PregnancyAppDataManager mPregnancyDataManager;
    EditText mItemEditText;
    TextView mCategoryText;
    /**
     * Category under which the tablet add dialog stores new rows. showAddNameDialog resets it to
     * category, and displayCategorySelection may change it.
     */
    String createCategory;
    /**
     * Container of rows staged in the tablet add dialog but not yet stored. It is set by the
     * dialog callbacks before AddNewNameToList uses it.
     */
    LinearLayout listLinearLayout;
    /**
     * Counter for the tags of staged rows. A non-null tag is what lets onClick treat a tap on such
     * a row as a removal request.
     */
    int childLayoutTag = 0;
    private View mMainView;
    private ImageView progressDialog;
    private WebView mMainWebView;
    private RelativeLayout topLayout;
    private TextView mHeadingText;
    private RelativeLayout mCategorySelectionLayout;
    private Button mSaveBtn;
    private Button mCancelBtn;
    private Dialog helpDialog;
    private ListView helpListView;
    private ArrayList lstInfo;
    private ImageView mBackImage;
    WishListAdapter wishListAdapter;

    @Override
    public void onResume() {
        // Reloads on every resume, so wishes added in AddWishScreen show up when the user returns.
        super.onResume();
        getData();
        AnalyticsManager.setScreen("Birth Plan");
    }

    @Override
    public void onClick(View view) {

        // Hides the soft keyboard before handling any click, so dialogs and new screens do not
        // open under it.
        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view holds focus; getCurrentFocus returns null
        // otherwise.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView
                    .getApplicationWindowToken(), 0);
        }

        // Tablets add through an in-place popup; phones open AddWishScreen with the visible
        // heading and the database category.
        if (view == mAddBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showAddNameDialog();
            } else {
                Intent intent = new Intent(getActivity(), AddWishScreen.class);
                intent.putExtra("Category", headingText.getText());
                intent.putExtra("DbCategory", category);
                // Clears this static flag on LandingScreenPhoneActivity before launching another
                // screen of the app.
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(intent);
            }
        } else if (view == mInfoBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("filename", "Info_birth_plan.html");
                Intent myIntent = new Intent(getActivity(), HelpViewScreen.class);
                myIntent.putExtras(mBundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(myIntent);
            }
        } else if (view != mSaveBtn && view != mCancelBtn && view != mCategorySelectionLayout) {
            String resultTagString = (view.getTag() == null) ? null : view
                    .getTag().toString();
            if (resultTagString != null) {
                displayDialog(view, resultTagString);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_list, container, false);

        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // fetch DB handler
        mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());

        // get the argument set by parent activity
        Bundle mBundle = getArguments();
        // getArguments must not be null here or this throws. Missing keys fall back to empty
        // strings, which then reach the heading and the database query.
        category = mBundle.getString("DBCategory", "");
        screenHeading = mBundle.getString("Category", "");

        initUI();
        return mMainView;

    }

    private void initUI() {
        // The list must exist before the adapter is built, because the adapter is given this exact
        // instance.
        birthPlanDetails = new ArrayList();

        topLayout = (RelativeLayout) mMainView.findViewById(R.id.topLayout);
        tfLight = PregnancyConfiguration
                .getHelviticaLight(getActivity());

        layoutInflater = LayoutInflater.from(getActivity());

        headingText = (TextView) mMainView.findViewById(R.id.headingText);
        headingText.setTypeface(tfLight);
        headingText.setPaintFlags(headingText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        headingText.setText(screenHeading);

        mAddBtn = (ImageView) mMainView.findViewById(R.id.addButton);
        mAddBtn.setOnClickListener(this);


        mInfoBtn = (ImageView) mMainView.findViewById(R.id.infoButton);
        mInfoBtn.setOnClickListener(this);

        centerText = (TextView) mMainView.findViewById(R.id.centerText);
        centerText.setTypeface(tfLight);
        centerText.setPaintFlags(centerText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        lv = (ListView) mMainView.findViewById(R.id.genericList);
        wishListAdapter = new WishListAdapter(
                getActivity(), birthPlanDetails,category, this);
        lv.setAdapter(wishListAdapter);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    /**
     * Confirms deleting a stored wish by its database key, then reloads so the row disappears from
     * the list.
     */
    private void displayDialog(final int key) {
        String[] applicationCategory = getResources().getStringArray(
                R.array.me_categories);
        AlertDialogStub.getAlertDialog(getActivity(), null,
                getResources().getString(R.string.areyousure),
                getResources().getString(R.string.deletewarning),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mPregnancyDataManager.deleteBirthPlanWish(key);
                        getData();
                        AlertDialogStub.dismiss();
                    }
                },
                getResources().getString(R.string.cancel),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, true);
        AlertDialogStub.show();
    }

    /**
     * Confirms removing a staged row from the add dialog. This touches only the layout; nothing is
     * stored yet, so the row is simply not saved later.
     */
    private void displayDialog(final View view, final String resultTagString) {
        String[] applicationCategory = getResources().getStringArray(
                R.array.me_categories);
        AlertDialogStub.show();
        AlertDialogStub.getAlertDialog(getActivity(), null,
                getResources().getString(R.string.areyousure),
                getResources().getString(R.string.deletewarning),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listLinearLayout.removeView(view);
                        AlertDialogStub.dismiss();
                    }
                },
                getResources().getString(R.string.cancel),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, true);
        AlertDialogStub.show();
    }

    /**
     * Shows the full detail text of the entry at position. onItemClick uses it for entries whose
     * text is cut off in the list.
     */
    private void displayTextDialog(final int position) {
        AlertDialogStub.getAlertDialog(getActivity(), null,
                ((BirthPlan) (birthPlanDetails.get(position))).getDetail(),
                getResources().getString(R.string.close),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Builds the tablet add popup. Its listener copies the dialog's edit text and row layout into
     * fields, so the shared helpers AddNewNameToList and displayCategorySelection can work on
     * them.
     */
    @SuppressWarnings("rawtypes")
    private void showAddNameDialog() {
        String myCategory = category;
        ImageView buttonView = mAddBtn;

        AddNameDialogActionListener addNameDialogActionListner = 
                new AddNameDialogActionListener() {

            @Override
            public void onCancelClick(EditText itemEditText) {
                mItemEditText = itemEditText;
                imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);
                babyBirthDialog = null;
            }

            @Override
            public void onSaveClick(EditText itemEditText, LinearLayout listLayout) {
                mItemEditText = itemEditText;
                listLinearLayout = listLayout;
                imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);
                // Stages any text still typed in the box first, so it is saved even if the user
                // did not press Done. Then each staged row is stored with key 0, selected 1 and
                // customRecord 1 under createCategory. Example: rows "Music" and "Dim lights" give
                // two addBirthPlanWishList calls and two analytics events.
                AddNewNameToList();
                if (listLayout.getChildCount() > 0) {
                    for (int i = 0; i < listLayout.getChildCount(); i++) {
                        cells = listLayout.getChildAt(i);
                        cellNameTextView = (TextView) cells
                                .findViewById(R.id.genericListName);
                        AnalyticsManager.sendEvent("Birth Plan", "Added Plan");
                        saveRecord(0, createCategory, cellNameTextView
                                .getText().toString(), 1, 1);
                    }
                }
                wishListAdapter = null;
                // Rebinds the list to a fresh adapter over the same birthPlanDetails list, then
                // getData pulls in the rows just stored.
                wishListAdapter = new WishListAdapter(
                        getActivity(), birthPlanDetails, category, BirthPlanWishListScreen.this);
                lv.setAdapter(wishListAdapter);
                babyBirthDialog = null;
                getData();
            }

            @Override
            public void onSelectionLayout(EditText itemEditText,
                                          TextView categoryText) {
                mItemEditText = itemEditText;
                mCategoryText = categoryText;
                imm.hideSoftInputFromWindow(itemEditText.getWindowToken(), 0);
                displayCategorySelection();
            }

            @Override
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent event, EditText itemEditText, LinearLayout listLayout) {
                listLinearLayout = listLayout;
                mItemEditText = itemEditText;
                System.out.println("actionid - " + actionId);
                // Done, IME_NULL (sent for a hardware Enter) or an Enter key event stages the
                // typed text and consumes the action. Any other action returns false and is left
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_NULL
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    AddNewNameToList();
                    return true;
                }
                return false;
            }

            @Override
            public void onCheckedChange(CompoundButton cButton,
                                        boolean isCurrentlyChecked) {
            }
        };
        showAddShopItemDialog(topLayout, buttonView, true, myCategory,
                addNameDialogActionListner);
        // Each new popup starts with the screen's own category for new rows, dropping any earlier
        // selection.
        createCategory = category;
    }

    /**
     * The activity builds the help popup and owns its WebView and progress view. Those are copied
     * into fields before the birth plan help page is loaded.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager,
                topLayout, mInfoBtn, this);

        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_birth_plan.html");

    }

    private void startWebView(String filename) {
        // The page path is the device-locale folder from PregnancyAppUtils followed by the file
        // name, so the help text follows the device language.
        String mFilename = PregnancyAppUtils
                .getFolderAccordingToDeviceLocale()
                + filename;
        final PregnancyActivity activity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView
                .setWebViewClient(new WebViewClient() {
                    // Keep all the link click events
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            String url) {
                        // Loading every link in the same WebView and returning true keeps
                        // navigation inside the popup instead of handing the URL to another app.
                        view.loadUrl(url);
                        return true;
                    }

                    // show the progress and load the result on completion
                    @Override
                    public void onPageStarted(WebView view, String url,
                                              Bitmap favicon) {
                        // The activity's progress image spins while a page loads; onPageFinished
                        // stops it and hides it.
                        activity.progressDialog.startAnimation(activity.getRotateAnimation());
                        activity.progressDialog.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        activity.progressDialog.clearAnimation();
                        activity.progressDialog.setVisibility(View.GONE);
                    }
                });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings()
                .setJavaScriptEnabled(true);

        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(mFilename);

    }

    /**
     * Callers must set mItemEditText and listLinearLayout first. Input is trimmed; empty or blank
     * input adds no row but still clears the box. Each row gets the next tag, hides its toggle and
     * routes clicks to onClick for removal. Example: tags 0, 1, 2 for three entries.
     */
    protected void AddNewNameToList() {
        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mItemEditText.getWindowToken(), 0);
        System.out.println("Keyboard gone.......");
        String string = mItemEditText.getText().toString().trim();
        if (!string.isEmpty()) {
            cells = layoutInflater.inflate(
                    R.layout.custom_textview, null);
            cells.setTag(childLayoutTag);
            childLayoutTag++;
            cellNameTextView = (TextView) cells
                    .findViewById(R.id.genericListName);
            cellNameTextView.setText(string);
            cellNameTextView.setTypeface(tfLight);
            cellNameTextView.setPaintFlags(cellNameTextView
                    .getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            cellToggleGender = (ToggleButton) cells
                    .findViewById(R.id.itemCheckButton);
            cellToggleGender.setVisibility(View.GONE);
            cells.setOnClickListener(this);
            listLinearLayout.addView(cells);
        }
        mItemEditText.setText("");
    }

    /**
     * The display and database category arrays are index-aligned: a picked position sets the
     * visible label from one and createCategory from the other. Example: position 2 shows
     * appCategory[2] and stores dbCategory[2].
     */
    public void displayCategorySelection() {
        final String[] appCategory = getResources().getStringArray(
                R.array.birth_plan_categories);
        final String[] dbCategory = getResources().getStringArray(
                R.array.birth_plan_categories_db);
        AlertDialogStub.CreateRadioButtionDialog(
                getActivity(),
                getResources().getString(R.string.add_new_view),
                mCategoryText,
                getResources().getString(R.string.select_category),
                new AlertDialogStub.RadioButtionDialogClickListener() {

                    @Override
                    public void onRadioButtionDialogClickListener(
                            View selectedLayout, int position) {
                        mCategoryText.setText(appCategory[position]);
                        createCategory = dbCategory[position];
                        AlertDialogStub.dismiss();
                    }
                }, R.array.birth_plan_categories);
        AlertDialogStub.show();
    }

    public void getData() {
        // Refills the shared list in place from a query by heading and category.
        // notifyDataSetChanged below is required because the adapter's list was changed under it.
        birthPlanDetails.clear();
        birthPlanDetails.addAll(
                mPregnancyDataManager.getAllBirthPlanData(screenHeading,category));
        // An empty result shows the centre placeholder text; any entries hide it.
        if (birthPlanDetails.size() == 0) {
            centerText.setVisibility(View.VISIBLE);
        } else
            centerText.setVisibility(View.GONE);
        wishListAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the selected flag of the entry at position. A selected entry (1) is saved as 0;
     * anything else is saved as 1 and also sends the "Added Plan" event. The new record keeps the
     * entry's detail, key and custom flag but takes this screen's category field. The list is then
     * reloaded from storage.
     */
    void manageBirthPlan(int position) {

        BirthPlan birthPlan;
        if (((BirthPlan) birthPlanDetails.get(position)).getSelected() == 1) {
            birthPlan = new BirthPlan(category,
                    ((BirthPlan) birthPlanDetails.get(position)).getDetail(),
                    ((BirthPlan) birthPlanDetails.get(position)).getKey(), 0,
                    ((BirthPlan) birthPlanDetails.get(position)).getCustomRecord());
        } else {
            AnalyticsManager.sendEvent("Birth Plan", "Added Plan");
            birthPlan = new BirthPlan(category,
                    ((BirthPlan) birthPlanDetails.get(position)).getDetail(),
                    ((BirthPlan) birthPlanDetails.get(position)).getKey(), 1,
                    ((BirthPlan) birthPlanDetails.get(position)).getCustomRecord());
        }
        mPregnancyDataManager.saveBirthPlanList(birthPlan);

        getData();
    }

    /**
     * The category parameter hides the field of the same name, so callers pick the category. The
     * tablet save path passes createCategory.
     */
    public void saveRecord(int key, String category, String detail,
                           int selected, int customRecord) {
        BirthPlan myBirthPlan = new BirthPlan(category, detail, key, selected,
                customRecord);
        mPregnancyDataManager.addBirthPlanWishList(myBirthPlan);
    }

    public boolean onItemLongClick(AdapterView parent, View view, int position,
                                   long id) {
        // only user-created entries can be deleted; the long click is always consumed
        if (((BirthPlan) birthPlanDetails.get(position)).getCustomRecord() == 1) {
            // Deletion goes by the database key rather than the list position, so the confirmation
            // stays correct even if the list reloads in between.
            displayDialog(((BirthPlan) birthPlanDetails.get(position)).getKey());
        }
        return true;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // One listener serves both the activity's help list and the wish list. Comparing the
        // parent with the activity's helpListView decides which one was tapped.
        if (parent == ((PregnancyActivity) getActivity()).helpListView){

            // The chosen help entry's file name is read before initHelpView resets the popup, then
            // loaded through the shared WebView. The local references are then cleared because the
            // activity owns those views.
            String mFilename = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
            ((PregnancyActivity) getActivity()).initHelpView(BirthPlanWishListScreen.this);
            startWebView(mFilename);
            mMainWebView = null;
            progressDialog = null;
            helpListView = null;
            lstInfo = null;
        }else if(((BirthPlan) birthPlanDetails.get(position)).isEllipsized()) {
            displayTextDialog(position);
        }
    }

    /**
     * Row taps and check-button taps from the adapter both go to manageBirthPlan with the row
     * index, so either one toggles the selection.
     */
    public void onBirthPlanLayoutClick(View v, int index) {
        manageBirthPlan(index);
    }

    public void onCheckButtonClick(View v, int index) {
        manageBirthPlan(index);
    }
}
