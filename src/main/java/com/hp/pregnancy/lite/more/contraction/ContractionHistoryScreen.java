/*
 * Shows the saved contraction records in a list and lets the user delete them, with a help page
 * shown beside it. There are three ways to delete: a confirmed delete-all, a confirmed single
 * delete on long press, and a swipe that can be undone from a snackbar. onCreateView loads the
 * records and finds the views. Each onResume reloads the records from the data manager into
 * contractionList, gives that list to a new adapter, and attaches the swipe helper once. The
 * delete paths change contractionList in place and then notify the adapter, so the adapter and
 * this fragment must keep sharing the same list object.
 */
package com.hp.pregnancy.lite.more.contraction;

import android.app.Dialog;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.ContractionHistoryAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Listens for button clicks, list item clicks and long clicks, and swipe events from
 * SimpleItemTouchHelperCallback. The swipe events arrive through ItemTouchHelperAdapter.
 */
public class ContractionHistoryScreen extends PregnancyFragment implements OnClickListener, PregnancyAppConstants,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener, ItemTouchHelperAdapter {

    private View mMainView;
    private ImageView mTrashBtn;
    private ImageView mInfoBtn;

    private RecyclerView mContractionHistoryList;

    private TextView mTopHeading;
    private TextView mDateText;

    private Typeface tfLight;

    private ListView helpListView;
    private ArrayList lstInfo;
    private Dialog helpDialog;

    private TextView mInterval;
    private TextView mDuration;

    PregnancyAppSharedPrefs mAppPrefs;
    PregnancyAppDataManager mDataManager;
    /**
     * The same list object is held by the adapter built in onResume. It is replaced there, and
     * cleared or refilled in place everywhere else, so notifyDataSetChanged reflects the edits.
     */
    ArrayList contractionList;
    private  RelativeLayout topLayout;
    private ImageView progressDialog;
    private WebView mMainWebView;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    private ImageView mBackImg;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Created once and kept across resumes. Swiping is switched off while a swipe deletion is
     * waiting on its snackbar.
     */
    SimpleItemTouchHelperCallback callback;
    /**
     * The one record removed by a swipe but not yet deleted from the database. A second swipe
     * would overwrite it, which is why swiping stays disabled until the snackbar is dismissed.
     */
    ContractionDao mLastDeleted;
    ContractionHistoryAdapter mContractionHistoryAdapter;
    /**
     * Asks for confirmation, then deletes every record from the database. It also commits
     * isContractionStarted as false and empties the shared list so the screen shows no rows before
     * the success dialog.
     */
    private void deleteAllRecordedSessionsDialog(){
        AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.more_kickscounter_label),getResources().getString(R.string.more_kickscounter_delete_all_alert),getResources().getString(R.string.more_kickscounter_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
                mDataManager.deleteAllContractions();
                mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
                contractionList.clear();
                mContractionHistoryAdapter.notifyDataSetChanged();
                deleteAllRecordedSessionsSuccessDialog();
            }
        }, getResources().getString(R.string.more_kickscounter_cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        }, false);
        AlertDialogStub.show();
    }

    final void deleteAllRecordedSessionsSuccessDialog(){
        AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.more_kickscounter_label),getResources().getString(R.string.more_kickscounter_delete_success_alert),getResources().getString(R.string.more_kickscounter_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        });
        AlertDialogStub.show();
    }

    /**
     * Unlike a swipe, this path deletes the record with key pk from the database as soon as the
     * user confirms, with no undo.
     */
    private void displayDeleteHistoryDialog(final int pk){
        AlertDialogStub.getAlertDialog(getActivity(),null,getResources().getString(R.string.more_contraction_delete_history_msg),getResources().getString(R.string.more_kickscounter_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
                mDataManager.removeContractionHistory(pk);
                // The list the adapter holds is refilled from a fresh query, so this notify shows
                // the remaining records.
                contractionList.clear();
                contractionList.addAll(mDataManager.getAllContractionsHistory());
                mContractionHistoryAdapter.notifyDataSetChanged();
                // Once the last record is gone, the started flag is reset, as in delete-all.
                if(contractionList.size()==0) {
                    mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
                }
            }
        }, getResources().getString(R.string.more_contraction_delete_dialog_cencel_btn_label), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialogStub.dismiss();
            }
        },true);
        AlertDialogStub.show();
    }
    /**
     * This method finds all the required views from the inflated contraction history screen
     */
    private void initUI(){
        topLayout=(RelativeLayout) mMainView.findViewById(R.id.top_layout_date);
        mBackImg = (ImageView) mMainView.findViewById(R.id.back_button);
        // The back arrow is only loaded on phones. Its address is the HTML base URL with the
        // drawable's integer resource id appended.
        if(!(LandingScreenPhoneActivity.isTablet(getActivity()))){
            mImageLoader.displayImage(getString(R.string.html_base_url)+R.drawable.ic_arrow_back, mBackImg, mDisplayImageOptions);
        }
        mTopHeading = (TextView) mMainView.findViewById(R.id.more_contraction_header);
        mTopHeading.setTypeface(tfLight);
        // OR-ing keeps the flags the TextView already has and adds subpixel text rendering. The
        // same step is repeated for the three labels below.
        mTopHeading.setPaintFlags(mTopHeading.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mDateText = (TextView) mMainView.findViewById(R.id.contraction_history_date_txt);
        mDateText.setTypeface(tfLight);
        mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mDuration = (TextView) mMainView.findViewById(R.id.contraction_history_duration_txt);
        mDuration.setTypeface(tfLight);
        mDuration.setPaintFlags(mDuration.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mInterval = (TextView) mMainView.findViewById(R.id.contraction_history_interval_txt);
        mInterval.setTypeface(tfLight);
        mInterval.setPaintFlags(mInterval.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mTrashBtn = (ImageView) mMainView.findViewById(R.id.contraction_history_trash_btn);
        mTrashBtn.setOnClickListener(this);

        mInfoBtn = (ImageView) mMainView.findViewById(R.id.info_btn);
        mInfoBtn.setOnClickListener(this);

        mContractionHistoryList = (RecyclerView) mMainView.findViewById(R.id.recycle_List_view);

        // Only the layout manager is set here. The adapter is attached in onResume, after the list
        // has been reloaded.
        mContractionHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));


    }

    /**
     * Tablet help path. The host activity builds the popup first, then this fragment takes that
     * activity's web view and spinner and loads the contraction help page into them.
     */
    private void showHelpPopUp(){
        ((PregnancyActivity)getActivity()).showHelpPopUp(mDataManager,topLayout,mInfoBtn,this);
        mMainWebView=((PregnancyActivity)getActivity()).mMainWebView;
        progressDialog=((PregnancyActivity)getActivity()).progressDialog;
        startWebView("Info_contraction_counter.html");
    }

    /**
     * The page path is the locale-specific folder plus fileUrl. The client shows the host's
     * rotating spinner when a page starts and hides it when the page finishes.
     */
    private void startWebView(String fileUrl){
        String url=PregnancyAppUtils.getFolderAccordingToDeviceLocale() +fileUrl;
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps followed links inside the same
                // web view.
                view.loadUrl(url);
                return true;
            }
        });

        ((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);
    }

    /**
     * The onClick method of various buttons click event
     */
    @Override
    public void onClick(View v) {
        if (v == mTrashBtn) {
            // With no records the trash button does nothing, so no dialog is shown for an empty
            // list.
            if(contractionList.size()>0){
                deleteAllRecordedSessionsDialog();
            }

        } else if (v == mInfoBtn) {
            // Tablets show help in a popup inside this screen. Phones open HelpViewScreen and pass
            // the page name under the "filename" extra.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "Info_contraction_counter.html");
                    Intent helpIntent = new Intent(getActivity(), HelpViewScreen.class);
                    helpIntent.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded=false;
                getActivity().startActivity(helpIntent);
            }

            }
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflater is cloned with FragmentStyle, so the layout takes that theme whatever the
        // host activity's theme is.
        mMainView = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.FragmentStyle)).inflate(R.layout.more_tab_contraction_history_lay, container, false);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mDataManager  = PregnancyAppDataManager.getSingleInstance(getActivity());
        mImageLoader=((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageLoader();
        mDisplayImageOptions=((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageOptions();
        contractionList = mDataManager.getAllContractionsHistory();
        // initUI must run after tfLight, mImageLoader and mDisplayImageOptions are set, because it
        // uses all three.
        initUI();
        return mMainView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Handles a topic chosen in the tablet help popup. The file name is read from the
        // activity's topic list before initHelpView runs. The fragment's own help references are
        // cleared, and the chosen page is then loaded into the web view.
        String fileName=((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
        mMainWebView=null;
        progressDialog=null;
        helpListView=null;
        lstInfo=null;
        ((PregnancyActivity)getActivity()).initHelpView(this);
        startWebView(fileName);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes contractionList to find the record's key for the confirmation
        // dialog. Returning false does not mark the long click as consumed.
        displayDeleteHistoryDialog(((ContractionDao) contractionList.get(position)).getPk());
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDelete(int position) {
        callback.setSwipeEnabled(false);

        mLastDeleted = (ContractionDao) contractionList.get(position);

        contractionList.remove(position);

        showSnackbar(position);

        mContractionHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Contractions");
        // The records are reread on every resume. A record still waiting on its snackbar has not
        // been deleted from the database yet, so it appears again after this reload.
        contractionList = mDataManager.getAllContractionsHistory();
        mContractionHistoryAdapter = new ContractionHistoryAdapter(this,contractionList);
        if(callback ==null)
         callback = new SimpleItemTouchHelperCallback(this);
        callback.setLongPressDragEnabled(false);
        // The helper is created and attached only once, so the RecyclerView never gets more than
        // one helper across repeated resumes.
        if(mItemTouchHelper ==null) {
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(mContractionHistoryList);
        }
        mContractionHistoryList.setAdapter(mContractionHistoryAdapter);
    }

    /**
     * Puts the swiped record back at its old index in the shared list, refreshes the adapter and
     * turns swiping back on.
     */
    final void undoDelete(int position){
        contractionList.add(position, mLastDeleted);
        mContractionHistoryAdapter.notifyItemInserted(position);
        mContractionHistoryAdapter.notifyDataSetChanged();
        callback.setSwipeEnabled(true);
    }

    public void showSnackbar(final int position){
        // The position is captured so an undo can put the record back where it was.
        Snackbar snackbar= Snackbar.make(mMainView.findViewById(R.id.insider_contraction_history_screen_lay), R.string.msg_item_delete, Snackbar.LENGTH_SHORT)
                .setAction(R.string.msg_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        undoDelete(position);
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        Log.e("Dismissed","position : "+position);
                        // The record is only removed from the database when the user did not tap undo
                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION){
                            // Any dismissal other than the undo action counts as confirmation,
                            // such as a timeout or a swipe on the snackbar. The record's key is
                            // read from mLastDeleted at that moment.
                            mDataManager.removeContractionHistory(mLastDeleted.getPk());
                        }
                        super.onDismissed(snackbar, event);
                        // Swiping is turned back on after every dismissal, whether or not undo was
                        // tapped.
                        callback.setSwipeEnabled(true);
                    }
                });

        // The design library's message TextView is looked up by its id and its text is set to
        // white.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
