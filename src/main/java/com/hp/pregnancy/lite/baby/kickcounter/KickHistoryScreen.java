/*
 * A fragment that lists the stored kick-counter sessions, lets the user swipe one away with an
 * undo option, shares the history by email or as a Facebook image, and opens kick-counter help.
 * onCreateView loads every session into kickHistory. The adapter, the delete and undo path and the
 * share paths all read that list. A swipe reaches onItemDelete, which drops the row from the list
 * only, and showSnackbar removes it from the database once the snackbar closes. While a deletion
 * is pending, callback's swipe flag stays off, so only one removed session is held in mLastDeleted
 * at a time.
 */
package com.hp.pregnancy.lite.baby.kickcounter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.KickHistorySessionAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.ShareFBKickCounter;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperAdapter;
import com.hp.pregnancy.util.dragdrop_utils.SimpleItemTouchHelperCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class KickHistoryScreen extends PregnancyFragment implements AdapterView.OnItemClickListener,
        PregnancyAppConstants, ItemTouchHelperAdapter {
    /**
     * Fragment whose FragmentManager hosts the Facebook share screen: the parent fragment on
     * tablets, this fragment on phones. It is set at the end of onCreateView and read only by
     * displayShareFBScreen.
     */
    Fragment parentFragment;
    /**
     * Swipe handler for the list. It is created only when null, so it is reused when the view is
     * rebuilt. Its swipe flag is turned off while a deletion awaits its snackbar.
     */
    SimpleItemTouchHelperCallback callback;
    /**
     * Session removed by the latest swipe. undoDelete puts it back, or the snackbar's dismissal
     * deletes its row from the database. Only one is kept, which is why swiping is paused until it
     * is resolved.
     */
    KickDao mLastDeleted;
    private RecyclerView mKickHistoryList;
    private View mMainView;
    private TextView mDateText;
    private TextView mDuration;
    private TextView mKickResultText;
    private TextView mTopHeading;
    private ImageView mInfoBtn, mShareBtn;
    private KickHistorySessionAdapter mAdapter;
    /**
     * Sessions from getAllKickSessionHistory, given to the adapter in initUI. This class removes
     * and inserts entries by position and then notifies the adapter. Index 0 is the session shared
     * to Facebook.
     */
    private ArrayList kickHistory;
    private ImageView mBackView;
    private Typeface tfLight;
    PregnancyAppDataManager mDataManager;
    private PregnancyAppSharedPrefs mAppPrefs;
    ShareUtils mfacShareUtils;
    private RelativeLayout topLayout;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions imageOptions;
    private WebView mMainWebView;
    private ImageView progressDialog;
    private Dialog helpDialog;
    private ListView helpListView;
    private ArrayList lstInfo;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Builds a list dialog from a string array and acts on the tapped position: 0 shares by Gmail,
     * 1 shares to Facebook, and any other position does nothing. The order of the array's entries
     * must match these cases. Each branch dismisses the dialog before opening its next step.
     */
    private void displayDialogWithShareChoice() {
        String options[] = getResources().getStringArray(R.array.array_share_kick_history_screen);
        ArrayAdapter optionsAdapter = new ArrayAdapter(getActivity(), R.layout.row_symptoms_screen, options);
        ListView optionsList = new ListView(getActivity());
        optionsList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        optionsList.setAdapter(optionsAdapter);
        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.share_dialog_title), optionsList,
                getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });

        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Gmail sharing needs the app to be both installed and enabled. Otherwise
                        // a missing-account dialog names Gmail.
                        if (mfacShareUtils.isGmailPresent() && mfacShareUtils.isGmailAppEnabled(getActivity())) {
                            AlertDialogStub.dismiss();
                            shareGmailData();
                        } else {
                            AlertDialogStub.dismiss();
                            mfacShareUtils.displayAccountMissingDialog("Gmail");
                        }
                        break;
                    case 1:
                        // The network is checked before Facebook's presence, so with no connection
                        // the network alert wins even if Facebook is absent.
                        if (PregnancyAppDelegate.isNetworkAvailable((Activity) null)) {
                            if (mfacShareUtils.isFacebookPresent()) {
                                displayShareFBScreen();
                                AlertDialogStub.dismiss();
                            } else {
                                AlertDialogStub.dismiss();
                                mfacShareUtils.displayAccountMissingDialog("Facebook");
                            }
                        } else {
                            AlertDialogStub.dismiss();
                            PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                        }
                        break;
                }
            }
        });

        AlertDialogStub.show();
    }

    /**
     * Shown by onClick instead of the share choices when the history is empty. It has a single OK
     * button that closes it.
     */
    private void displayNoKicksDialog() {
        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.what_to_expect_share_header1),
                getResources().getString(R.string.kick_history_share_dialog_text),
                getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Shares only the first session in kickHistory and does nothing when the list is null or
     * empty. The session is passed to ShareFBKickCounter as kicks, hours and minutes.
     */
    final void displayShareFBScreen() {
        KickDao kickDao;
        if (kickHistory != null && kickHistory.size() > 0) {
            kickDao = (KickDao) kickHistory.get(0);
            final ShareFBKickCounter counter = new ShareFBKickCounter();
            int seconds = kickDao.getDuration();
            // Splits the stored seconds into hours and minutes and drops leftover seconds, e.g.
            // 3725 seconds gives 3725/60 = 62, 62 % 60 = 2 minutes, and 3725/3600 = 1 hour.
            int minutes = (seconds / 60) % 60;
            int hours = (seconds / 3600);
            Bundle bundle = new Bundle();
            bundle.putInt("kicks", kickDao.getKicks());
            bundle.putInt("hours", hours);
            bundle.putInt("mins", minutes);
            counter.setArguments(bundle);
            // Uses parentFragment's manager, so the layout R.id.fragment_help_layout must exist in
            // that fragment's host. The back-stack entry lets Back close the share screen.
            FragmentTransaction transaction = parentFragment.getFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_help_layout, counter);
            transaction.addToBackStack(null);
            transaction.commit();
            // Runs off the UI thread: it waits three seconds for the added fragment to show,
            // captures it, publishes the image and then removes the fragment. Any exception is
            // printed, and the steps after it, including the removal, are skipped.
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Wait before capturing the share screen
                        Thread.sleep(3000);
                        counter.captureScreenShotAndSave();
                        // The path is built here on its own, so it must name the same file that
                        // captureScreenShotAndSave writes.
                        String path = getActivity().getExternalCacheDir() + "/PregKickCounter.jpg";
                        mfacShareUtils.publishStoryToFacebook(path);
                        parentFragment.getFragmentManager().beginTransaction().remove(counter).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            mThread.start();
        }
    }

    /**
     * Binds the header texts with the light typeface plus subpixel rendering. It loads the
     * background image only on phones and wires the info and share buttons to onClick. It then
     * sets up the RecyclerView with the adapter and swipe helper. It must run after kickHistory
     * and tfLight are set.
     */
    private void initUI() {
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.kick_history_topBarLayout);
        imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageOptions();
        mBackView = (ImageView) mMainView.findViewById(R.id.Container);
        if (!LandingScreenPhoneActivity.isTablet(getActivity())) {
            imageLoader.displayImage(getString(R.string.pregnancyAppDrawablePath) + R.drawable.baby_assets_play_bg,
                    mBackView, imageOptions);
        }
        mTopHeading = (TextView) mMainView.findViewById(R.id.kick_history_top_heading);
        mTopHeading.setTypeface(tfLight);
        mTopHeading.setPaintFlags(mTopHeading.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mDateText = (TextView) mMainView.findViewById(R.id.kick_history_date);
        mDateText.setTypeface(tfLight);
        mDateText.setPaintFlags(mDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mDuration = (TextView) mMainView.findViewById(R.id.kick_history_duration);
        mDuration.setTypeface(tfLight);
        mDuration.setPaintFlags(mDuration.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mKickResultText = (TextView) mMainView.findViewById(R.id.kick_history_history_result);
        mKickResultText.setTypeface(tfLight);
        mKickResultText.setPaintFlags(mKickResultText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mInfoBtn = (ImageView) mMainView.findViewById(R.id.KickHistoryInfo);
        mInfoBtn.setOnClickListener(this);
        mShareBtn = (ImageView) mMainView.findViewById(R.id.KickHistoryShare);
        mShareBtn.setOnClickListener(this);
        mKickHistoryList = (RecyclerView) mMainView.findViewById(R.id.history_list);
        mKickHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new KickHistorySessionAdapter(this, kickHistory);
        // The callback and helper survive view recreation because they are fields. Each is made
        // only once, while the helper is attached again to every new RecyclerView.
        if (callback == null) {
           callback = new SimpleItemTouchHelperCallback(this);
        }
        // Long-press drag is off and onItemMove rejects moves, so swiping is the only gesture the
        // helper acts on.
        callback.setLongPressDragEnabled(false);
        if (mItemTouchHelper == null) {
              mItemTouchHelper = new ItemTouchHelper(callback);
        }
        mItemTouchHelper.attachToRecyclerView(mKickHistoryList);

        mKickHistoryList.setAdapter(mAdapter);
    }

    /**
     * Reloads all sessions from the database rather than using kickHistory, builds an HTML body
     * with one block per session, appends a promotion footer, and hands the result to shareViaMail
     * with the share header as subject.
     */
    final void shareGmailData() {
        ArrayList kickHistories = mDataManager.getAllKickSessionHistory();
        StringBuilder htmlString = new StringBuilder();
        htmlString.append("<b>" + getResources().getString(R.string.kick_history_share_header) + "</b><br><br>");
        Iterator iterator = kickHistories.iterator();
        while (iterator.hasNext()) {

            KickDao kickSessionHistory = (KickDao) iterator.next();
            {
                String kickDate, kickTime, kickDuration, kicks, kickResult;
                Calendar rightNow = Calendar.getInstance();
                // Start times are stored as seconds in a string, so they are scaled to
                // milliseconds, e.g. "1500000000" becomes 1500000000000. A non-numeric value
                // throws NumberFormatException and stops the share.
                rightNow.setTimeInMillis(Long.parseLong(kickSessionHistory.getStartTime()) * 1000);
                kickDate = getResources().getString(R.string.date);
                kickTime = getResources().getString(R.string.time);
                kickDuration = getResources().getString(R.string.duration);
                kicks = getResources().getString(R.string.kicks);
                kickResult = getResources().getString(R.string.kick_result);
                String result = getResources().getString(R.string.kick_result_incomplete);
                // A session counts as complete only at exactly 10 kicks. Every other count is
                // reported as incomplete.
                if (kickSessionHistory.getKicks() == 10) {
                    result = getResources().getString(R.string.kick_result_complete);
                }
                String durationValue;
                // A duration of -1 marks a session still running, which is shown as in progress.
                // Any other duration is printed as its raw number of seconds.
                if (kickSessionHistory.getDuration() == -1) {
                    durationValue = getResources().getString(R.string.session_in_progress);
                } else {
                    durationValue = String.valueOf(kickSessionHistory.getDuration());
                }

                htmlString.append("<b>" + kickDate + "</b>" + " = "
                        + DateTimeUtils.getDateTimeFromCalender(rightNow, "dd MMM yy") + ","
                        + "<br><b>" + kickTime + "</b>" + " = "
                        + DateTimeUtils.getDateTimeFromCalender(rightNow, "hh:mm:ss a") + ","
                        + "<br><b>" + kickDuration + "</b>" + " = " + durationValue + ","
                        + "<br><b>" + kicks + "</b>" + " = " + kickSessionHistory.getKicks() + ","
                        + "<br><b>" + kickResult + "</b>" + " = " + result + "<br><br>");
            }
        }
        // The promotion string takes four arguments, opening and closing anchor tags for two
        // links, placed into its format slots.
        htmlString.append("<br><br>" + getResources().getString(R.string.share_dialog_app_promotion_header,
                "<a href=\"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite\">", "</a>", "<a href=\"https://www.maker.example/\">",
                "</a>"));
        ShareUtils.shareViaMail(getResources().getString(R.string.kick_history_share_header), htmlString.toString(), true);
    }

    /**
     * Tablet help path: the host activity shows the popup, and this fragment then copies the
     * activity's WebView and progress image and loads the kick-counter page.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mDataManager, topLayout, mInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("info_kickcounter.html");
    }

    /**
     * Prefixes the locale-specific folder to the file name and loads it into the activity's
     * WebView with JavaScript on. The spinning progress image shows while a page loads, and
     * shouldOverrideUrlLoading keeps followed links in the same view.
     */
    private void startWebView(String filename) {

        String absoluteFileName = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + filename;
        String url = absoluteFileName;
        // onPageFinished uses this captured activity. onPageStarted looks up getActivity() on each
        // call.
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(
                        ((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };

        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(client);
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
    }

    /**
     * Reinserts the held session at its old position and refreshes the list. No database call is
     * needed, because the row is removed only when the snackbar closes without its action. Swiping
     * is then allowed again.
     */
    final void undoDelete(int position) {
        kickHistory.add(position, mLastDeleted);
        mAdapter.notifyItemInserted(position);
        mAdapter.notifyDataSetChanged();
        callback.setSwipeEnabled(true);
    }

    /**
     * The share button opens the share choices only when the history has entries. The info button
     * shows the popup on tablets, and on phones starts HelpViewScreen with the page name after
     * clearing isDbBackupNeeded.
     */
    @Override
    public void onClick(View v) {
        if (v == mShareBtn) {
            if (kickHistory.size() > 0) {
                displayDialogWithShareChoice();
            } else {
                displayNoKicksDialog();
            }
        } else if (v == mInfoBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle b = new Bundle();
                b.putString("filename", "info_kickcounter.html");
                Intent mIntent = new Intent(getActivity(), HelpViewScreen.class);
                mIntent.putExtras(b);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(mIntent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wraps the inflater with the Roboto background style so the inflated layout takes that
        // theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.styleRobotoBackground));
        mMainView = inflater.inflate(R.layout.kickhistory_screen, container, false);
        // Data manager, share helper, history, preferences and typeface are all set before initUI,
        // which reads kickHistory and tfLight.
        mDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        mfacShareUtils = new ShareUtils(container.getContext());
        kickHistory = mDataManager.getAllKickSessionHistory();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        initUI();
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            parentFragment = getParentFragment();
        } else {
            parentFragment = this;
        }
        return mMainView;
    }

    /**
     * Reacts only to taps in the activity's help list. It reads the chosen page's file name before
     * clearing the local references, has the activity rebuild the help view, and then loads that
     * page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == ((PregnancyActivity) getActivity()).helpListView) {
            String fileName = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
            mMainWebView = null;
            progressDialog = null;
            helpListView = null;
            lstInfo = null;
            ((PregnancyActivity) getActivity()).initHelpView(this);
            startWebView(fileName);
        }
    }

    /**
     * Swiping is disabled first so a second swipe cannot replace mLastDeleted while this one is
     * pending. If the kick counter is running and this session's duration is -1, it is the active
     * session, so the row is redrawn in place and a message is shown. Otherwise the session leaves
     * only the in-memory list, and showSnackbar decides whether the database loses it.
     */
    public void onItemDelete(int position) {
        callback.setSwipeEnabled(false);
        mLastDeleted = (KickDao) kickHistory.get(position);
        if (mAppPrefs.getAppPrefs().getBoolean("is_kick_counter_started", false) && mLastDeleted.getDuration() == -1) {
            mAdapter.notifyDataSetChanged();
            Snackbar snackbar = Snackbar.make(mMainView.findViewById(R.id.kick_history_activityLayout), "Active session can not be deleted.", Snackbar.LENGTH_SHORT);
            TextView snackbarTextView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            snackbarTextView.setTextColor(Color.WHITE);
            snackbar.show();
        }else{
            kickHistory.remove(position);
            mAdapter.notifyItemRemoved(position);
            showSnackbar(position);
            mAdapter.notifyDataSetChanged();
        }

    }



    public void onItemDismiss(int position) {

    }
    /**
     * Returns false so no move is ever accepted.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * Turns swiping back on when the fragment pauses, so a pause while a deletion is pending does
     * not leave it disabled on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (callback != null) {
            callback.setSwipeEnabled(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Kick Counter");
    }
    /**
     * Shows the delete snackbar. Its undo action calls undoDelete with the same position.
     * onDismissed runs on every close, including after undo, and deletes by mLastDeleted's id only
     * when the close was not the action. It then re-enables swiping.
     */
    public void showSnackbar(final int position){

        Snackbar snackbar = Snackbar.make(mMainView.findViewById(R.id.kick_history_activityLayout), R.string.safe_delete_message, Snackbar.LENGTH_SHORT)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        undoDelete(position);
                    }
                }).setCallback(new Snackbar.Callback(){
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {

                        Log.e("Dismissed","position : " + position);
                        // The deletion is only persisted if it was not undone
                        if(event != DISMISS_EVENT_ACTION) {
                            mDataManager.removeKickHistory(mLastDeleted.getId());
                        }
                         super.onDismissed(snackbar, event);
                        callback.setSwipeEnabled( true);
                    }
                });
        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }


}
