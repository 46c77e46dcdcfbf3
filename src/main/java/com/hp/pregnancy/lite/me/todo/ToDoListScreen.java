package com.hp.pregnancy.lite.me.todo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.TodoListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite_tab.AddToDoTab;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Collections;

public class ToDoListScreen extends PregnancyFragment implements PregnancyAppConstants, OnItemClickListener, ItemTouchHelperAdapter {
    public RecyclerView mToDoListRecyclerView;
    SimpleItemTouchHelperCallback callback;
    /**
     * Filled in place by setAdapterData and indexed by list position by this fragment and its
     * helper classes.
     */
    ArrayList toDoDetails;
    private InputMethodManager imm;
    private RelativeLayout topLayout;
    private View mMainView;
    private ImageView mAddItem, mInfoBtn;
    private TextView headingText;
    private ArrayList lstInfo;
    private Typeface tfLight;
    private ListView helpListView;
    private Dialog helpDialog;
    public TextView centerText;
    PregnancyAppDataManager mPregnancyDataManager;
    /**
     * Scratch list used only while shareData builds the share text; it is replaced with a new list
     * after a share completes.
     */
    private ArrayList inCompleteToDoDetails;
    private ImageView progressDialog;
    private TodoListAdapter mToDoListAdaper;
    private ItemTouchHelper mItemTouchHelper;
    private ToDo mLastDeleted;
    private WebView mMainWebView;

    public ToDoListScreen() {
        toDoDetails = new ArrayList();
        inCompleteToDoDetails = new ArrayList();
    }

    /**
     * Needs mMainView to be inflated first. The touch-helper callback is built on this fragment,
     * so it reports gestures through the ItemTouchHelperAdapter methods. The callback is kept in a
     * field so swipes can be switched off while a deletion is pending.
     */
    private void initUI() {
        mToDoListRecyclerView = (RecyclerView) mMainView.findViewById(R.id.todoListview);
        mToDoListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mToDoListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item change animations run for 100 ms.
        mToDoListRecyclerView.getItemAnimator().setChangeDuration(100);
        mToDoListAdaper = new TodoListAdapter(this, getActivity(), toDoDetails);
        callback = new SimpleItemTouchHelperCallback(this);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mToDoListRecyclerView);
        mToDoListRecyclerView.setAdapter(mToDoListAdaper);

        topLayout = (RelativeLayout) mMainView.findViewById(R.id.landing_top_bar);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        headingText = (TextView) mMainView.findViewById(R.id.top_bar_title);
        headingText.setTypeface(tfLight);
        headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mAddItem = (ImageView) mMainView.findViewById(R.id.todo_add_item);
        mAddItem.setOnClickListener(this);
        mInfoBtn = (ImageView) mMainView.findViewById(R.id.todo_info);
        mInfoBtn.setOnClickListener(this);
        centerText = (TextView) mMainView.findViewById(R.id.center_textView);
        centerText.setTypeface(tfLight);
        centerText.setPaintFlags(centerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Help on tablets: the activity shows its help popup anchored at the top bar and info button,
     * and then loads the to-do help page into the activity's shared WebView.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_to_do.html");
    }

    private void startWebView(String url) {
        String strURL = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new ToDoWebViewClient(this));
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(strURL);
    }

    /**
     * Puts the item back at its old list index, refreshes the empty-state view and the whole list,
     * and lets swipes resume.
     */
    final void undoDelete(int index, ToDo toDoModel) {
        toDoDetails.add(index, toDoModel);
        initTodoList();
        mToDoListAdaper.notifyItemInserted(toDoDetails.size());
        mToDoListAdaper.notifyDataSetChanged();
        callback.setSwipeEnabled(true);

    }

    /**
     * Posts the empty-state refresh to the UI thread. It is skipped when the fragment is detached,
     * because getActivity() then returns null.
     */
    public void initTodoList() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new RefreshEmptyStateRunnable(this));
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mAddItem) {
            // Tablets open the add form in the list's place; phones start a separate activity.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                replaceFragment(getFragmentManager(), new AddToDoTab(), getId(), null, null);
            } else {
                Intent intent = new Intent(getActivity(), AddToDoScreen.class);
                // The static isDbBackupNeeded flag on the landing activity is cleared before
                // another activity starts; the help branch below does the same.
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(intent);
            }
        } else if (v == mInfoBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                // Phones show help in HelpViewScreen, which receives the file name under the
                // "filename" extra.
                Bundle extras = new Bundle();
                extras.putString("filename", "Info_to_do.html");
                Intent infoIntent = new Intent(getActivity(), HelpViewScreen.class);
                infoIntent.putExtras(extras);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(infoIntent);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned with a theme overlay, so this layout picks up
        // ThemeOverlay_ListItemStyle without changing the activity's theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(),
                R.style.ThemeOverlay_ListItemStyle);
        LayoutInflater contextInflater = inflater.cloneInContext(wrapper);
        mMainView = contextInflater.inflate(R.layout.todo_list_screen, container, false);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The data manager is fetched before initUI runs and before onResume reloads through it.
        mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        initUI();
        return mMainView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the help file for the tapped entry from the activity's help list and drops this
        // fragment's references to the old help views. It then asks the activity to rebuild its
        // help view and loads the chosen file.
        String info_entry = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(info_entry);
    }

    public void onItemDelete(int position) {
        callback.setSwipeEnabled(false);
        mLastDeleted = (ToDo) toDoDetails.get(position - 1);
        showSnackbar(position - 1, mLastDeleted);
        toDoDetails.remove(position - 1);
        mToDoListAdaper.notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the entries at the list indices one below the given positions; moving from 2 to 3
        // swaps indices 1 and 2. Returning true reports the move as accepted.
        Collections.swap(toDoDetails, fromPosition - 1, toPosition - 1);
        mToDoListAdaper.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause writes the current order to the database off the UI thread, so drag reorders
        // are kept.
        new SaveSequenceTask(this).execute(new Void[0]);
    }


    @Override
    public void onResume() {
        super.onResume();
        setAdapterData();
        AnalyticsManager.setScreen("To Do");
    }

    /**
     * Clears the list and refills it from the database, redraws the adapter, and then updates the
     * empty-state view.
     */
    public void setAdapterData() {
        toDoDetails.clear();
        toDoDetails.addAll(mPregnancyDataManager.getAllToDo());
        mToDoListAdaper.notifyDataSetChanged();
        initTodoList();
    }

    /**
     * Builds an HTML body with a bold title and one "<br/>- " line for each item whose completed
     * value is not 1, or a fallback line if there are none, and sends it to ShareUtils as mail.
     * For example, A (completed 1) and B (completed 0) give the title followed by "<br/>- B". Any
     * exception is caught and its stack trace printed.
     */
    public void shareData() {
        try {
            Boolean isNotDone = false;
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("<b>" + getResources().getString(R.string.strToDoTaskList) + "</b>");

            for (int i = 0; i < toDoDetails.size(); i++) {
                ToDo obj = null;
                if (((ToDo) toDoDetails.get(i)).getCompleted() != 1) {
                    obj = new ToDo(((ToDo) toDoDetails.get(i)).getDetail());
                    inCompleteToDoDetails.add(obj);
                }
            }
            for (int i = 0; i < inCompleteToDoDetails.size(); i++) {
                strBuilder.append("<br/>- " + ((ToDo) inCompleteToDoDetails.get(i)).getDetail());
                isNotDone = true;
            }
            if (!isNotDone) {
                strBuilder.append("<br/>" + getResources().getString(R.string.strShareMsg6));
            }

            ShareUtils.shareViaMail(getResources().getString(R.string.strShareListTitle), strBuilder.toString(), true);
            inCompleteToDoDetails = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show SnackBar
    public void showSnackbar(int position, ToDo todo) {

        // The undo action and the dismiss callback both keep the list index and the item, so
        // either one can act after the item has left the list.
        Snackbar snackbar = Snackbar
                .make(mMainView.findViewById(R.id.todo_list_screen), R.string.strSnackBarText, Snackbar.LENGTH_SHORT)
                .setAction(R.string.strSnackBarAction, new UndoDeleteClickListener(this, position, todo))
                .setCallback(new SnackbarDismissCallback(this, position, todo));

        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void updateRecord(int position) {
        mPregnancyDataManager.saveToDo((ToDo) toDoDetails.get(position));
    }
}
