/*
 * Shows the user's saved favorite baby names as a list they can reorder by drag and delete by
 * swipe, with an undo snackbar, plus adding names and mailing the list. onResume calls
 * initAdapter, which loads names from BabyNamesDao, inserts gender header entries and binds the
 * adapter and one shared ItemTouchHelper. Swipes arrive in onItemDelete, which removes the entry
 * only in memory; the DAO delete runs when the snackbar is dismissed without undo. onPause writes
 * each entry's list index back as its sequence. On tablets, names are staged as cells in a dialog
 * layout and written by save(); phones open a separate add screen. A single mLastClickTime
 * timestamp debounces every click and toggle handler.
 */
package com.hp.pregnancy.lite.more.babynames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.adapter.FavoriteNamesAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.model.FavortieBabyName;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BabyFavoriteNamesScreen extends PregnancyFragment implements PregnancyAppConstants, AdapterView.OnItemClickListener, ItemTouchHelperAdapter {
    /**
     * Static, so the gender last picked in the add dialog carries over to later dialogs and other
     * instances; it starts as boy.
     */
    static boolean dialogBoySelected = true;
    /**
     * Tag for each staged cell; it is only ever incremented, so each cell created while this
     * fragment lives gets a distinct tag.
     */
    int childLayoutTag = 0;
    /**
     * One timestamp shared by every debounce check, so a tap on any control briefly blocks the
     * others; onResume resets it to 0 so the first tap after resuming always passes.
     */
    long mLastClickTime = 0;
    BabyNamesDao babyNamesDao;
    SimpleItemTouchHelperCallback callback;
    /**
     * Holds FavortieBabyName entries, including header entries created with position -1; touch
     * callbacks index it with the adapter position minus one.
     */
    ArrayList mFavoritesNamesList;
    InputMethodManager imm;
    /**
     * Only the most recent swiped name; swipe is disabled while its snackbar is up, so just one
     * delete is pending at a time.
     */
    FavortieBabyName mLastDeleted;
    private WebView mMainWebView;
    private ListView helpListView;
    private PregnancyAppSharedPrefs mAppPrefs;
    PregnancyAppDataManager mPregDataManager;
    private ArrayList lstInfo;
    private LayoutInflater layoutInflater;
    private Typeface tfLight;
    private View cells;
    private View view;
    private TextView headingText;
    private TextView headerText;
    private TextView exportText;
    private TextView cellTextView;
    private TextView cellBabyName;
    private ToggleButton boyGirlToggle;
    private ToggleButton cellBabyGender;
    private TextView cellSeqView;
    private ImageView progressDialog;
    private RelativeLayout topLayout;
    private ImageView mInfoBtn;
    private ImageView createBtn;
    private TextView cellGnderView;
    private ImageView cellImgView;
    private RecyclerView mFavoriteBabyNamesRecyclerView;
    private View dragedView = null;
    private FavoriteNamesAdapter mFavoriteNamesAdapter;
    private ShareUtils mfacShareUtils;
    private Dialog helpDialog;
    private Dialog addNameDialog;
    private RelativeLayout exportLayout = null;
    /**
     * Set by the add dialog callbacks; must be assigned before AddNewNameToList, save or the
     * cancel and show-keyboard clicks use it.
     */
    EditText nameText;
    LinearLayout babyNamesLinearLayout;
    private Button cancelBtn;
    private Button saveBtn;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Attached to every staged cell; debounced with the long window, then asks for confirmation
     * before the cell is removed.
     */
    View.OnClickListener dialogCellClickListner = new View.OnClickListener() {

        @Override
        public void onClick(final View mainView) {
            if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
                mLastClickTime = SystemClock.elapsedRealtime();
                displayDialog(mainView);
            }
        }
    };

    /**
     * Removing a staged cell only drops its view from the layout; nothing reaches the database
     * because cells are written only in save().
     */
    final void displayDialog(final View mainDialogView) {
        AlertDialogStub.getAlertDialog(getActivity(), null,
                getResources().getString(R.string.alertdialog_message_deleteFavoriteBabyName),
                getResources()
                        .getString(R.string.alertdialog_title_deleteFavoriteBabyName),
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        babyNamesLinearLayout
                                .removeView(mainDialogView);
                        AlertDialogStub.dismiss();
                    }
                }, getResources()
                        .getString(R.string.alertdialog_cancelbutton), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AlertDialogStub.dismiss();
                    }
                }, true);
        AlertDialogStub.show();
    }

    /**
     * Must run before initAdapter or save, because both rely on babyNamesDao and mPregDataManager.
     */
    private void initDBDetails() {
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
        babyNamesDao = new BabyNamesDao(getActivity());
    }

    /**
     * Reads from view, so it has to run after onCreateView inflates it; the info, add and export
     * views all route to this fragment's onClick.
     */
    private void initUI() {
        mFavoriteBabyNamesRecyclerView = (RecyclerView) view.findViewById(R.id.favorite_list);
        mFavoriteBabyNamesRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity()));
        topLayout = (RelativeLayout) view.findViewById(R.id.base_layout);
        Typeface helviticaLight = PregnancyConfiguration
                .getHelviticaLight(getActivity());
        mInfoBtn = (ImageView) view.findViewById(R.id.info_btn);
        mInfoBtn.setOnClickListener(this);
        headerText = (TextView) view
                .findViewById(R.id.favorite_name_text);
        headerText.setTypeface(helviticaLight);
        headerText.setPaintFlags(headerText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        exportText = (TextView) view
                .findViewById(R.id.export_text);
        exportText.setTypeface(helviticaLight);
        exportText.setPaintFlags(exportText.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);
        layoutInflater = LayoutInflater.from(getActivity());
        exportLayout = (RelativeLayout) view.findViewById(R.id.export_layout);
        exportLayout.setOnClickListener(this);
        createBtn = (ImageView) view.findViewById(R.id.add_btn);
        createBtn.setOnClickListener(this);

    }

    /**
     * Converts the static flag into the gender string the dialog starts with.
     */
    private void showAddNameDialog() {
        String gender;
        if (dialogBoySelected) {
            gender = "boy";
        } else {
            gender = "girl";
        }
        showAddNameDialog(topLayout, createBtn, gender, new AddNameDialogActionListener() {
            @Override
            public void onSaveClick(EditText editView, LinearLayout parentLinearLayout) {
                // onSaveClick stores the dialog's edit field and cell layout first, because save()
                // reads both fields.
                nameText = editView;
                babyNamesLinearLayout = parentLinearLayout;
                imm.hideSoftInputFromWindow(
                        nameText.getWindowToken(), 0);
                nameText = editView;
                babyNamesLinearLayout = parentLinearLayout;
                save();
            }

            @Override
            public void onCheckedChange(final CompoundButton buttonView,
                                        final boolean isChecked) {
                // The shorter debounce window is shared with other clicks through mLastClickTime.
                // A toggle that comes soon after another tap is set back, so the gender flag and
                // the background stay in step with the button's checked state.
                if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME_MINI) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Checked means boy; the flag set here is what AddNewNameToList later uses as
                    // a new cell's starting gender.
                    if (isChecked) {
                        dialogBoySelected = true;
                        buttonView
                                .setBackgroundResource(R.drawable.boy_selected_selector);
                    } else {
                        dialogBoySelected = false;
                        buttonView
                                .setBackgroundResource(R.drawable.girl_selected_selector);
                    }
                } else {
                    buttonView.setChecked(!isChecked);
                }
            }

            @Override
            public void onSelectionLayout(EditText addNameTextEditView, TextView addNameTextView) {
            }

            @Override
            public void onCancelClick(EditText addNameTextEditView) {
            }

            @Override
            public boolean onEditorAction(final TextView v,
                                          final int actionId, final KeyEvent event, EditText editView, LinearLayout parentLinearLayout) {
                // Stored before the action test so AddNewNameToList can read the dialog's field
                // and layout.
                babyNamesLinearLayout = parentLinearLayout;
                nameText = editView;
                System.out.println("actionid - " + actionId);
                // Done, unspecified and Enter all commit the typed name as a pending cell. A null
                // event combined with another action is ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    final InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (nameText != null) {
                        imm.hideSoftInputFromWindow(
                                nameText
                                        .getWindowToken(), 0);
                    }
                    System.out.println("Keyboard gone.......");
                    // Only stages a cell; nothing is stored until save() runs.
                    AddNewNameToList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reuses the activity's web view and spinner, then loads the baby names info page into it.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_baby_names.html");
    }

    private void startEmailSendActivity(StringBuilder htmlContentBuiled) {
        LandingScreenPhoneActivity.isDbBackupNeeded = false; // no db backup after sending the mail
        // If the mail app is missing or disabled, an account-missing dialog is shown and nothing
        // is sent.
        if (mfacShareUtils.isGmailPresent() && mfacShareUtils.isGmailAppEnabled(getActivity())) {
            ShareUtils.shareViaMail("My baby name list", htmlContentBuiled.toString(), true);
        } else {
            mfacShareUtils.displayAccountMissingDialog("Gmail");
        }
    }

    /**
     * The URL is the locale folder followed by the key, so "Info_baby_names.html" is loaded from
     * the folder for the device language. The client shows the activity's spinner from page start
     * to page finish and opens links inside the same web view.
     */
    private void startWebView(final String key) {
        String baseUrl = PregnancyAppUtils.getFolderAccordingToDeviceLocale();
        String url = baseUrl + key;
        final PregnancyActivity activity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(final WebView view,
                                              final String url, final Bitmap favicon) {
                        activity.progressDialog
                                .startAnimation(activity.getRotateAnimation());
                        activity.progressDialog
                                .setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(final WebView view,
                                               final String url) {
                        activity.progressDialog.clearAnimation();
                        activity.progressDialog
                                .setVisibility(View.GONE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view,
                                                            final String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings()
                .setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
    }

    /**
     * The position is not used: because the swiped row was never deleted from the database,
     * reloading from the DAO brings it back in its place; swipe is then enabled again.
     */
    final void undoDelete(final int position) {
        initAdapter();
        callback.setSwipeEnabled(true);
    }

    /**
     * Trims the text; an empty or all-space entry adds no cell, but the field is still cleared.
     * Each cell gets the next tag, and its gender toggle starts from dialogBoySelected, checked
     * meaning boy, which save() later reads.
     */
    protected void AddNewNameToList() {
        CharSequence nameEditText = nameText.getText();
        String nameString = nameEditText.toString();
        nameString = nameString.trim();
        if (!nameString.isEmpty()) {
            cells = layoutInflater.inflate(R.layout.add_baby_names_cell, null);
            cells.setTag(childLayoutTag);
            childLayoutTag = childLayoutTag + 1;
            cellBabyName = (TextView) cells
                    .findViewById(R.id.simple_baby_name_textView);
            cellBabyName.setText(nameString);
            cellBabyName.setTypeface(tfLight);
            cellBabyName.setPaintFlags(cellBabyName.getPaintFlags()
                    | Paint.SUBPIXEL_TEXT_FLAG);

            cellBabyGender = (ToggleButton) cells
                    .findViewById(R.id.cellBabyGender);
            if (dialogBoySelected) {
                cellBabyGender.setChecked(true);
                cellBabyGender.setBackgroundResource(R.drawable.boy_selected_selector);
            } else {
                cellBabyGender.setChecked(false);
                cellBabyGender
                        .setBackgroundResource(R.drawable.girl_selected_selector);
            }
            cellBabyGender
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(final CompoundButton buttonView,
                                                     final boolean isChecked) {
                            // Unlike the dialog toggle, this one only changes the cell's look and
                            // checked state and leaves dialogBoySelected alone; a toggle inside
                            // the short window is flipped back.
                            if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME_MINI) {
                                mLastClickTime = SystemClock.elapsedRealtime();
                                if (isChecked) {
                                    buttonView
                                            .setBackgroundResource(R.drawable.boy_selected_selector);
                                } else {
                                    buttonView
                                            .setBackgroundResource(R.drawable.girl_selected_selector);
                                }
                            } else {
                                buttonView.setChecked(!isChecked);
                            }
                        }
                    });

            cells.setOnClickListener(dialogCellClickListner);
            babyNamesLinearLayout.addView(cells);
        }
        nameText.setText("");
    }

    void handleInfoClick() {
        // Tablets show help in a popup over this screen; phones open a separate info screen with
        // the same page.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            showHelpPopUp();
        } else {
            openInfoScreen("Info_baby_names.html");
        }
    }


    /**
     * If the DAO list is empty nothing is rebound and the old adapter stays. Example: [girl A,
     * girl B, boy C] becomes [girl header, A, B, boy header, C]. The girl header is added only
     * when the first entry is a girl, while the boy header goes before the first boy wherever it
     * is, so [boy C, girl A] becomes [boy header, C, A].
     */
    void initAdapter() {
        int postion = -1;
        mFavoritesNamesList = babyNamesDao.getFavoriteNames();
        if (mFavoritesNamesList.size() > 0) {
            if (((FavortieBabyName) mFavoritesNamesList.get(0)).getGender().equalsIgnoreCase("girl")) {
                mFavoritesNamesList.add(0, new FavortieBabyName(getResources().getString(R.string.baby_next_favorite_girl), "girl", postion));
            }
            // The loop breaks right after inserting, so the list changing under the for-each
            // iterator never reaches another next() call.
            for (FavortieBabyName bayName : (ArrayList<FavortieBabyName>) mFavoritesNamesList) {
                if (bayName.getGender().equalsIgnoreCase("boy")) {
                    int boyIndex = mFavoritesNamesList.indexOf(bayName);
                    mFavoritesNamesList.add(boyIndex, new FavortieBabyName(getResources().getString(R.string.baby_next_favorite_boy), "boy", postion));
                    break;
                }
            }

            mFavoriteNamesAdapter = new FavoriteNamesAdapter(this, mFavoritesNamesList);
            // Drag and drop reordering
            if (callback == null) {
                // The callback and the touch helper are made once and reused on later reloads, so
                // the RecyclerView never gets a second helper attached.
                callback = new SimpleItemTouchHelperCallback(this);
            }
            if (mItemTouchHelper == null) {
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(mFavoriteBabyNamesRecyclerView);
            }
            mFavoriteBabyNamesRecyclerView.setAdapter(mFavoriteNamesAdapter);
        }
    }

    /**
     * Drops a header once fewer than two entries share its gender, meaning only the header is
     * left. Example: [girl header, A, boy header, C]; after C is removed the boy count is 1, so
     * the boy header goes. Removal goes through the iterator so the outer loop stays valid.
     */
    void notifyData() {
        for (Iterator<FavortieBabyName> iterator = mFavoritesNamesList.iterator(); iterator.hasNext(); ) {
            FavortieBabyName next = iterator.next();
            if (next.getName().equalsIgnoreCase(getResources().getString(R.string.baby_next_favorite_girl)) || next.getName().equalsIgnoreCase(getResources().getString(R.string.baby_next_favorite_boy))) {
                int count = 0;
                for (FavortieBabyName favortieBabyName : (ArrayList<FavortieBabyName>) mFavoritesNamesList) {
                    if (next.getGender().equalsIgnoreCase(favortieBabyName.getGender())) {
                        count++;
                    }
                }
                if (count < 2) {
                    iterator.remove();
                }
            }
        }
        mFavoriteNamesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(final View v) {
        // Every click id shares this long debounce window; taps inside it are ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();
            int id = v.getId();
            switch (id) {
                case R.id.info_btn:
                    handleInfoClick();
                    break;

                case R.id.add_btn:
                    openAddNameScreen();
                    break;

                case R.id.cancel_btn:
                    // The cancel and show-keyboard cases assume nameText was already set by the
                    // dialog.
                    imm.hideSoftInputFromWindow(
                            nameText.getWindowToken(), 0);
                    addNameDialog.dismiss();
                    break;

                case R.id.show_keyboard:
                    imm.showSoftInputFromInputMethod(nameText.getWindowToken(), 0);
                    break;

                case R.id.export_layout:
                    shareFavoriteNamesData();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mAppPrefs = PregnancyAppSharedPrefs
                .getSingleInstance(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates with a theme wrapper so this screen uses the black app theme whatever the
        // activity's theme is.
        Context context = new ContextThemeWrapper(getActivity(),
                R.style.AppTheme_black);
        LayoutInflater localInflater = inflater
                .cloneInContext(context);
        view = localInflater.inflate(R.layout.baby_favorites, container,
                false);
        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Takes its context from the container, so this expects a non-null parent view.
        mfacShareUtils = new ShareUtils(container.getContext()); //for Email
        initDBDetails();
        initUI();
        return view;
    }

    /**
     * Handles a tap in the help topic list: the file name comes from the activity's list, local
     * help references are cleared, the help view is rebuilt and the chosen page is loaded.
     */
    @Override
    public void onItemClick(final AdapterView<?> arg0, final View v, final int pos,
                            final long arg3) {
        String fileName = ((PregnancyActivity) getActivity()).lstInfo.get(pos).getFileName();
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(fileName);
    }

    @Override
    public void onItemDelete(int position) {
        // Adapter positions are one more than list indices, so position - 1 is used. Swipe stays
        // off until the snackbar closes, and the database row is left alone until then.
        if (mFavoritesNamesList.size() > 0) {
            callback.setSwipeEnabled(false);
            mLastDeleted = (FavortieBabyName) mFavoritesNamesList.get(position - 1);
            mFavoritesNamesList.remove(position - 1);
            showSnackbar(position - 1);
            notifyData();
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Only same-gender entries swap, and headers carry a gender, so a name can pass its own header
     * but not the other gender's. Example: with [girl header, A, B, boy header, C], dragging A
     * (adapter 2) onto B (adapter 3) swaps them, while dragging onto the boy header (adapter 4)
     * returns false and the move is refused.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean onItemMoved = false;
        if (((FavortieBabyName) mFavoritesNamesList.get(fromPosition - 1)).getGender().equalsIgnoreCase(((FavortieBabyName) mFavoritesNamesList.get(toPosition - 1)).getGender())) {
            Collections.swap(mFavoritesNamesList, fromPosition - 1, toPosition - 1);
            mFavoriteNamesAdapter.notifyItemMoved(fromPosition, toPosition);
            onItemMoved = true;
        }
        return onItemMoved;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs in the background and writes every entry's index, headers included, as its
        // sequence, so the stored order follows the on-screen order.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                int i = 0;
                for (FavortieBabyName bayName : (ArrayList<FavortieBabyName>) mFavoritesNamesList) {
                    mPregDataManager.updateFavoriteNameSeq(bayName, i++);
                }
                return null;
            }
        }.execute();

    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Baby Names");
        mLastClickTime = 0;
        // Reloads from the DAO every time the screen returns, which also picks up names added on
        // the phone add screen.
        initAdapter();
    }

    void openAddNameScreen() {
        // Phones clear the backup flag before starting the separate add screen.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            showAddNameDialog();
        } else {
            Intent addintent = new Intent(getActivity(),
                    AddBabyNameScreen.class);
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                getParentFragment().startActivityForResult(addintent, 4);
            } else {
                startActivity(addintent);
            }
        }
    }

    /**
     * Any typed text is first staged as a cell, then every staged cell is written with the gender
     * from its toggle (checked is boy). Each insert that returns true reloads the list and sends
     * an analytics event; a false return skips both. Cells stay in the layout afterwards.
     */
    void save() {
        imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
        if (nameText != null && !nameText.getText().toString().isEmpty()) {
            AddNewNameToList();
        }
        if (babyNamesLinearLayout.getChildCount() > 0) {
            for (int i = 0; i < babyNamesLinearLayout.getChildCount(); i++) {
                cells = babyNamesLinearLayout.getChildAt(i);
                cellBabyName = (TextView) cells
                        .findViewById(R.id.simple_baby_name_textView);
                cellBabyGender = (ToggleButton) cells
                        .findViewById(R.id.cellBabyGender);
                String setGenderFromtTogglebox;
                if (cellBabyGender.isChecked()) {
                    setGenderFromtTogglebox = "boy";
                } else {
                    setGenderFromtTogglebox = "girl";
                }
                BabyNamesDao babyNamesDao = new BabyNamesDao(
                        getActivity());
                boolean addToDb = babyNamesDao.addBabyNameToUserDB(cellBabyName
                        .getText().toString(), setGenderFromtTogglebox);
                if (addToDb) {
                    initAdapter();
                    AnalyticsManager.sendEvent("Baby Names", "Added Favourite");
                }
            }
        }
    }

    /**
     * Any gender other than girl is counted as boy. Mail is sent only when a list has more than
     * one entry; each list includes its header, so [boy header, C] is enough. Headers add a blank
     * line instead of their text, and an empty list prints "No Record".
     */
    public void shareFavoriteNamesData() {
        ArrayList<String> femaleFavoritesList = new ArrayList<String>();
        ArrayList<String> maleFavoritesList = new ArrayList<String>();
        StringBuilder htmlContentBuiler = new StringBuilder();
        for (FavortieBabyName favoriteName : (ArrayList<FavortieBabyName>) mFavoritesNamesList) {
            if (favoriteName.getGender().equalsIgnoreCase("girl")) {
                femaleFavoritesList.add(favoriteName.getName());
            } else {
                maleFavoritesList.add(favoriteName.getName());
            }
        }
        if (femaleFavoritesList.size() > 1 || maleFavoritesList.size() > 1) {
            htmlContentBuiler.append("<b>" + getResources().getString(R.string.baby_next_favorite_boy) + "</b><br/>");
            for (String babyName : maleFavoritesList) {
                if (!babyName.equalsIgnoreCase(getResources().getString(R.string.baby_next_favorite_boy))) {
                    htmlContentBuiler.append(babyName);
                }
                htmlContentBuiler.append("<br/>");
            }
            if (maleFavoritesList.size() == 0) {
                htmlContentBuiler.append("No Record");
            }
            htmlContentBuiler.append("<br/><br/>");
            htmlContentBuiler.append("<b>" + getResources().getString(R.string.baby_next_favorite_girl) + "</b><br/>");
            for (String babyName : femaleFavoritesList) {
                if (!babyName.equalsIgnoreCase(getResources().getString(R.string.baby_next_favorite_girl))) {
                    htmlContentBuiler.append(babyName);
                }
                htmlContentBuiler.append("<br/>");
            }
            if (femaleFavoritesList.size() == 0) {
                htmlContentBuiler.append("No Record");
            }
            startEmailSendActivity(htmlContentBuiler);
        }
    }


    public void showSnackbar(final int position) {
        // Indefinite: the bar stays up until undo is tapped or it is dismissed, so the delete
        // waits on that.
        int duration = Snackbar.LENGTH_INDEFINITE;
        int color = Color.WHITE;
        // The snackbar is anchored to the upper layout of this screen and carries an undo action.
        Snackbar snackbar = Snackbar.make(view.findViewById(R.id.upper_layout), R.string.snackbar_fovorte_names_deleted_message, duration)
                .setAction(R.string.snackbar_fovorte_names_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        undoDelete(position);
                    }
                }).setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {

                        Log.e("Dismissed", "position : " + position);
                        // dismissed by the undo action
                        int dataReverted = 1;
                        // Every other dismissal commits the pending delete using mLastDeleted,
                        // then swipe is re-enabled whatever the event was.
                        if (event != dataReverted) {
                            babyNamesDao.deleteFavoriteName(mLastDeleted.getName(), mLastDeleted.getGender());
                        }
                        super.onDismissed(snackbar, event);
                        callback.setSwipeEnabled(true);
                    }
                });

        // Sets the message text color to white.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }
}
