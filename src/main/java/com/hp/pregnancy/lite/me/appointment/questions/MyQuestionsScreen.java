/*
 * Lists the user's saved questions in a RecyclerView, with actions to add a question, open help
 * and share all questions by mail, plus swipe-to-delete with undo. onCreateView inflates a themed
 * layout and fetches the data manager, then initUI builds the adapter over questionDetails.
 * getData refills that list from the database, and the delete and undo paths edit it in place. A
 * deletion first removes only the row; the database record is deleted when the snackbar closes
 * without its undo action, and swiping stays off until then, so mLastDeleted holds at most one
 * pending deletion. On tablets, add and help stay inside the host activity; on phones they start
 * separate activities.
 */
package com.hp.pregnancy.lite.me.appointment.questions;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.me.appointments.QuestionListAdpter;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite_tab.AddQuestionTabMe;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

public class MyQuestionsScreen extends PregnancyFragment implements OnItemClickListener, PregnancyAppConstants, ItemTouchHelperAdapter {

    PregnancyAppDataManager mPregnancyDataManager;
    private View mMainView;
    private ArrayList lstInfo;
    private ArrayList questionDetails;
    private Dialog helpDialog;
    private ListView helpListView;
    private QuestionListAdpter questionListAdapter;
    private ImageView mAddItem;
    private TextView headingText;
    private ImageView mInfoBtn;
    private ItemTouchHelper mItemTouchHelper;
    private Typeface tfLight;
    SimpleItemTouchHelperCallback callback;
    private RecyclerView mQuestionsRecyclerView;
    Question mLastDeleted;
    private ImageView progressDialog;
    private RelativeLayout topLayout;
    private WebView mMainWebView;
    private TextView centerText;
    /**
     * Needs mMainView and mPregnancyDataManager, both set in onCreateView before this runs,
     * because getData at the end reads from the data manager.
     */
    private void initUI() {

        topLayout = (RelativeLayout) mMainView.findViewById(R.id.topLayout);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        headingText = (TextView) mMainView.findViewById(R.id.header_text);
        headingText.setTypeface(tfLight);
        headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        centerText = (TextView) mMainView.findViewById(R.id.title_center_text);
        centerText.setTypeface(tfLight);
        centerText.setPaintFlags(centerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mAddItem = (ImageView) mMainView.findViewById(R.id.btn_add_medication);
        mAddItem.setOnClickListener(this);

        mInfoBtn = (ImageView) mMainView.findViewById(R.id.imageview_help_information);
        mInfoBtn.setOnClickListener(this);
        mQuestionsRecyclerView = (RecyclerView) mMainView.findViewById(R.id.floating_button_list);
        mQuestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This list object is handed to the adapter and afterwards only cleared, filled and edited
        // in place, never reassigned, so the notify calls below refer to the same data.
        questionDetails = new ArrayList();
        questionListAdapter = new QuestionListAdpter(this, questionDetails);
        callback = new SimpleItemTouchHelperCallback(this);
        // Only swipe gestures are used; drag is off here and onItemMove also returns false.
        callback.setLongPressDragEnabled(false);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mQuestionsRecyclerView);
        mQuestionsRecyclerView.setAdapter(questionListAdapter);
        getData();
    }

    /**
     * The host activity builds the help pop-up anchored at topLayout and the info button, with
     * this fragment passed in. Its web view and progress image are then copied into local fields
     * before the appointments help page is loaded.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        String fullFileName = "Info_appointments.html";
        startWebView(fullFileName);
    }

    private void startWebView(String fullFileName) {
        // The locale-specific folder prefix is joined with the file name, so the same file name
        // opens the page in the device's language.
        String deviceLocalePath = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + fullFileName;

        // Captured once so onPageFinished can hide the spinner through this reference.
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded back into the same web view, and returning true tells
                // WebView the navigation has been handled, so it stays inside the pop-up.
                view.loadUrl(url);
                return true;
            }
        });

        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(deviceLocalePath);
    }

    /**
     * position is the list index used when the row was removed, so the question returns to its old
     * place. The database record was never deleted, so the undo only needs to restore the list and
     * turn swiping back on.
     */
    final void undoDelete(int position) {

        questionDetails.add(position, mLastDeleted);
        questionListAdapter.notifyItemInserted(position);
        questionListAdapter.notifyDataSetChanged();
        initListVisibility();
        callback.setSwipeEnabled(true);
    }

    /**
     * Called from initUI and from every onResume, so questions saved on the add screen appear when
     * the user comes back.
     */
    public void getData() {
        questionDetails.clear();
        ArrayList myQuestions = mPregnancyDataManager.getMyQuestions();
        questionDetails.addAll(myQuestions);

        questionListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the centre text in place of the list when no questions remain, and is re-run after
     * each load, undo or committed delete.
     */
    public void initListVisibility()
    {
        if(questionDetails.size() == 0) {

            centerText.setVisibility(View.VISIBLE);
            mQuestionsRecyclerView.setVisibility(View.GONE);
        } else {
            mQuestionsRecyclerView.setVisibility(View.VISIBLE);
            centerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mAddItem) {
            // On tablets the add form replaces the content of R.id.mainpager in this activity; on
            // phones AddQuestionScreen is started as its own activity.
            if (LandingScreenPhoneActivity.isTablet(MyQuestionsScreen.this.getActivity())) {
                replaceFragment(getFragmentManager(), new AddQuestionTabMe(), R.id.mainpager, null, null);

            } else {
                Intent intent = new Intent(MyQuestionsScreen.this.getActivity(), AddQuestionScreen.class);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(intent);
            }
        } else if (view == mInfoBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                String fullFileName = "Info_appointments.html";
                bundle.putString("filename", fullFileName);

                Intent intent = new Intent(this.getActivity(), HelpViewScreen.class);
                intent.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                this.getActivity().startActivity(intent);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned with an AppBaseTheme wrapper, so views in this layout use that
        // theme regardless of the host activity's theme.
        LayoutInflater mInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppBaseTheme));
        mMainView = mInflater.inflate(R.layout.my_questionlist_holder, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPregnancyDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
        initUI();
        return mMainView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
       // Handles taps in the help pop-up's list, taking the file name from the host activity's
       // lstInfo at the tapped position. The local references are cleared and the host rebuilds
       // its help view before the chosen page is loaded.
       String fullFileName = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;

        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(fullFileName);
    }

    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    public void onItemDismiss(int position) {

    }
    /**
     * The incoming position is treated as one past the list index: position 3 removes
     * questionDetails index 2 and notifies the adapter at index 2.
     */
    public void onItemDelete(int position) {
        int lastDeletedPos = position-1;
        // Swiping is turned off until the snackbar closes, so a second swipe cannot replace
        // mLastDeleted before the first deletion is written to the database.
        callback.setSwipeEnabled(false);
        mLastDeleted = (Question) questionDetails.get(lastDeletedPos);
        questionDetails.remove(lastDeletedPos);
        questionListAdapter.notifyItemRemoved(lastDeletedPos);
        showSnackbar(lastDeletedPos);
        questionListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        getData();
        initListVisibility();
    }

    public void shareData()
    {
        try {
            // Set to true as soon as any question is appended, so the no-data line is added only
            // when the list is empty.
            Boolean hasEmptyQuestions = false;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<b>"+getResources().getString(R.string.my_questions)+"</b>");
            for(int i=0;i<questionDetails.size();i++)
            {
                stringBuilder.append("<br/>Q- "+((Question)questionDetails.get(i)).getQuestionText()+"<br/>");
                // An answer line is added only when the answer text is non-empty, so the HTML
                // looks like: bold heading, then "Q- text" and, optionally, "A- answer" for each
                // question.
                if(((Question)questionDetails.get(i)).getAnswerText().length()>0)
                {
                    stringBuilder.append("A- "+((Question)questionDetails.get(i)).getAnswerText()+"<br/>");
                }
                hasEmptyQuestions =true;
            }
            if(hasEmptyQuestions == false)
            {
                stringBuilder.append("<br/>"+getResources().getString(R.string.share_no_data_string_appointments));
            }
            ShareUtils.shareViaMail(getResources().getString(R.string.my_questions),stringBuilder.toString(), true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbar(final int position)
    {
        // position is captured by both listeners, so undo restores the row to the index it was
        // removed from.
        Snackbar snackbar = Snackbar.make(mMainView.findViewById(R.id.myFragment), R.string.deleted_question_popup, Snackbar.LENGTH_SHORT)
                .setAction(R.string.deleted_question_undo_button, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        undoDelete(position);
                    }
                }).setCallback(new Snackbar.Callback() {

                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {

                        Log.e("Dismissed", "position : "+position);

                        // Any dismissal other than pressing undo (timeout, swipe-away, or
                        // replacement by another snackbar) deletes the record by its key and
                        // selected value.
                        if(event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            mPregnancyDataManager.deleteQuestionRecord(mLastDeleted.getKey(), mLastDeleted.getSelected());
                            initListVisibility();
                        }

                        super.onDismissed(snackbar, event);
                        // Swiping is turned back on for every dismissal, including after undo.
                        callback.setSwipeEnabled(true);
                    }

                });

        // The message colour is forced to white on the snackbar's own text view.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
