/*
 * Shows the kicks recorded in one kick-counter session, loaded through the data manager using the
 * session id and date passed as fragment arguments. onCreateView reads those arguments and calls
 * initUI, which fills the RecyclerView and attaches a swipe touch helper. onItemDelete, reached
 * through the touch helper callback, removes a row from the list at once. showSnackbar then
 * deletes that row from the database only if the snackbar closes without its undo action. The
 * share button offers mail, which builds an HTML summary from the database, or Facebook, which
 * adds a summary fragment, waits, captures it as an image and posts it. The info button opens
 * help, as a separate activity on phones or as a popup web view owned by the host activity on
 * tablets.
 */
package com.hp.pregnancy.lite.baby.kickcounter;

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

import com.hp.pregnancy.adapter.KicksTodayAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dao.KickTodayDao;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements ItemTouchHelperAdapter so the touch helper callback can report row deletions,
 * dismissals and moves back to this fragment.
 */
public class KickTodayScreen extends PregnancyFragment implements PregnancyAppConstants,
        AdapterView.OnItemClickListener, ItemTouchHelperAdapter {
    /**
     * Kept across view recreation. Its swipe flag is turned off while a deletion waits for undo,
     * and turned back on when the snackbar closes, when undo runs or when the fragment pauses.
     */
    SimpleItemTouchHelperCallback callback;
    PregnancyAppDataManager mDataManager;
    ShareUtils mfacShareUtils;
    /**
     * Fragment whose fragment manager hosts the Facebook summary fragment: the parent fragment on
     * tablets, this fragment on phones.
     */
    Fragment parentFragment;
    /**
     * The single row removed most recently and still open to undo; disabling swipe keeps a second
     * deletion from overwriting it.
     */
    KickTodayDao mLastDeleted;
    private TextView mTopHeadingText;
    private ImageView mBackView;

    private TextView mKickText;
    private TextView mTimeText;
    private TextView mElapsedText;

    private ImageView mTopInfoBtn;
    private ImageView mShareBtn;

    /**
     * The same list instance is handed to the adapter, so removals and re-insertions here must be
     * followed by adapter notifications to stay in sync.
     */
    private ArrayList mKicksTodayList;
    private RecyclerView mTodayList;
    private KicksTodayAdapter mAdapter;

    /**
     * Session date as a string of epoch seconds, read from the "dt" argument and multiplied by
     * 1000 before use.
     */
    private String mDateText;
    private ItemTouchHelper mItemTouchHelper;
    private Dialog helpDialog;
    private View mMainView;
    private PregnancyAppSharedPrefs mAppPrefs;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private int mSessionId;
    private Typeface tfLight;
    private ListView helpListView;
    private WebView mMainWebView;
    private ImageView progressDialog;
    private RelativeLayout topLayout;
    private ArrayList lstInfo;


    /**
     * Builds a list view of share options and shows it inside the shared alert dialog, with a
     * cancel button that just closes it.
     */
    private void displayDialogWithShareChoice() {
        String strArr[] = getResources().getStringArray(R.array.mush_share_option);
        ArrayAdapter adaptr = new ArrayAdapter(getActivity(),
                R.layout.kickcounter_share_option, strArr);
        ListView view = new ListView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdapter(adaptr);

        AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(R.string.ovulation_title_font), view, getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();

                    }
                });

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView parent, View view,
                                    int position, long id) {

                // Positions follow the order of the share option array: 0 is mail and 1 is
                // Facebook; any other position does nothing.
                switch (position) {

                    case 0:
                        // The dialog is closed in both branches; mail is composed only when the
                        // mail app is both installed and enabled, otherwise a missing-account
                        // dialog is shown.
                        if (mfacShareUtils.isGmailPresent() && mfacShareUtils.isGmailAppEnabled(getActivity())) {
                            shareGmailData();
                            AlertDialogStub.dismiss();
                        } else {
                            AlertDialogStub.dismiss();
                            mfacShareUtils.displayAccountMissingDialog("Gmail");
                        }

                        break;
                    case 1:
                        // Network availability is checked before Facebook presence, so without a
                        // network the user gets the network alert rather than the missing-account
                        // dialog.
                        if (PregnancyAppDelegate.isNetworkAvailable(null)) {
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
     * Does nothing when the list is empty; otherwise passes the kick count and the first row's
     * elapsed time, split into hours and minutes, to the summary fragment.
     */
    final void displayShareFBScreen() {
        if (mKicksTodayList != null && mKicksTodayList.size() > 0) {
            final KickTodayDao refData = (KickTodayDao) mKicksTodayList.get(0);
            final ShareFBKickCounter counter = new ShareFBKickCounter();
            // Elapsed time is stored as a string of seconds; a non-numeric value makes parseInt
            // throw.
            int sec = Integer.parseInt(refData.getElapsedTime());
            // For 3725 seconds: min = (3725 / 60) % 60 = 62 % 60 = 2 and hr = 3725 / 3600 = 1; the
            // remaining 5 seconds are dropped.
            int min = (sec / 60) % 60;
            int hr = (sec) / 3600;
            Bundle bndl = new Bundle();
            bndl.putInt("kicks", mKicksTodayList.size());
            bndl.putInt("hours", hr);
            bndl.putInt("mins", min);
            counter.setArguments(bndl);

            // The summary fragment goes into the share frame through parentFragment's manager and
            // onto the back stack.
            FragmentTransaction ft = parentFragment.getFragmentManager().beginTransaction();
            ft.add(R.id.share_fb_frame, counter);
            ft.addToBackStack(null);
            ft.commit();

            // Runs on a background thread so the three-second wait does not block the UI; any
            // exception is printed and the post is skipped.
            new Thread(new Runnable() {

                public void run() {
                    try {
                        // Give the share fragment time to render before capturing it
                        Thread.sleep(3000);
                        counter.captureScreenShotAndSave();
                        // Builds the image path handed to the publish call, a fixed file name in
                        // the activity's external cache directory.
                        String path = getActivity().getExternalCacheDir() + "/PregKickCounter.jpg";
                        mfacShareUtils.publishStoryToFacebook(path);
                        // Removes the summary fragment once the post call returns.
                        parentFragment.getFragmentManager().beginTransaction().remove(counter).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Requires mDataManager, mSessionId, mDateText and tfLight to be set first, which onCreateView
     * does before calling this; the kick list is loaded before the adapter is built on it.
     */
    private void initUI() {
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.main_layout_help_popup_container);
        imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
        imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageOptions();

        mKicksTodayList = mDataManager.getAllKickTodayHistory(mSessionId);
        Calendar cal = Calendar.getInstance();
        // Converts seconds to milliseconds, for example "1500000000" becomes 1500000000000.
        cal.setTimeInMillis(Long.parseLong(mDateText) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());

        mTopHeadingText = (TextView) mMainView.findViewById(R.id.kickcounter_top_heading);
        mTopHeadingText.setTypeface(tfLight);
        mTopHeadingText.setPaintFlags(mTopHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // The heading ends with the word for today when isDayToday matches, otherwise with the
        // date formatted as "dd MMM".
        if (isDayToday(Long.parseLong(mDateText) * 1000))
            mTopHeadingText.setText(getResources().getString(R.string.historical_kick_count) + " " + getResources().getString(
                    R.string.today));
        else
            mTopHeadingText.setText(getResources().getString(R.string.historical_kick_count) + " " + sdf.format(cal.getTime()));

        mBackView = (ImageView) mMainView.findViewById(R.id.kickcounter_back_view);
        // The back image is loaded only on phones.
        if (!LandingScreenPhoneActivity.isTablet(getActivity()))
            imageLoader.displayImage(getString(R.string.img_dir_uri) + 2130837607, mBackView, imageOptions);

        mKickText = (TextView) mMainView.findViewById(R.id.kickcounter_txt);
        mKickText.setTypeface(tfLight);
        mKickText.setPaintFlags(mKickText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mTimeText = (TextView) mMainView.findViewById(R.id.kickcounter_time_txt);
        mTimeText.setTypeface(tfLight);
        mTimeText.setPaintFlags(mTimeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mElapsedText = (TextView) mMainView.findViewById(R.id.kick_elapsed_txt);
        mElapsedText.setTypeface(tfLight);
        mElapsedText.setPaintFlags(mElapsedText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mTopInfoBtn = (ImageView) mMainView.findViewById(R.id.show_hide_help);
        // Both buttons route to onClick(View), which tells them apart by reference.
        mTopInfoBtn.setOnClickListener(this);

        mShareBtn = (ImageView) mMainView.findViewById(R.id.kick_share_btn);
        mShareBtn.setOnClickListener(this);

        mTodayList = (RecyclerView) mMainView.findViewById(R.id.kick_history_list);
        mTodayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new KicksTodayAdapter(getActivity(), mKicksTodayList);

        // The callback and touch helper are created only once per fragment instance. This keeps a
        // recreated view from getting a second ItemTouchHelper. The helper is attached to each new
        // view's RecyclerView.
        if (callback == null)
            callback = new SimpleItemTouchHelperCallback(this);
        // Long-press dragging is switched off; onItemMove also refuses any move.
        callback.setLongPressDragEnabled(false);

        if (mItemTouchHelper == null) {
            mItemTouchHelper = new ItemTouchHelper(callback);
        }
        // Attaching on every call binds the single helper to the RecyclerView of the newly
        // inflated view.
        mItemTouchHelper.attachToRecyclerView(mTodayList);
        mTodayList.setAdapter(mAdapter);

    }

    /**
     * Formats the given time and the current time with the same "dd MMM" pattern and compares the
     * strings, so "05 Mar" against "05 Mar" returns true.
     */
    private boolean isDayToday(long getTime) {
        Calendar cl1 = Calendar.getInstance();
        cl1.setTimeInMillis(getTime);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        Calendar cl2 = Calendar.getInstance();
        cl2.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM", Locale.getDefault());
        return sdf.format(cl1.getTime()).equals(sdf2.format(cl2.getTime()));
    }

    /**
     * The host activity builds the popup first and only then exposes its web view and spinner, so
     * those fields are read after the call and before startWebView uses them.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mDataManager, topLayout, mTopInfoBtn, this);
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("info_kickcounter.html");
    }


    /**
     * Share opens the choice dialog; info shows the in-page popup on tablets or starts the help
     * activity with the kick-counter page on phones.
     */
    @Override
    public void onClick(View v) {
        if (v == mShareBtn) {
            displayDialogWithShareChoice();
        } else if (v == mTopInfoBtn) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "info_kickcounter.html");
                Intent toHelp = new Intent(getActivity(), HelpViewScreen.class);
                toHelp.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(toHelp);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a light AppCompat overlay theme instead of the container's own theme.
        mMainView = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.ThemeOverlay_AppCompat_Light)).inflate(R.layout.kickcounter_today, container, false);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        // Uses the container's context, so this fragment expects to be inflated into a non-null
        // container.
        mfacShareUtils = new ShareUtils(container.getContext());

        Bundle bndle = getArguments();
        // A missing "id" falls back to 0, but "dt" is required because initUI parses it as a long.
        mSessionId = bndle.getInt("id", 0);
        mDateText = bndle.getString("dt");
        initUI();
        // parentFragment is assigned after initUI because only the Facebook share path reads it.
        if (LandingScreenPhoneActivity.isTablet(getActivity())) {
            parentFragment = getParentFragment();
        } else {
            parentFragment = this;
        }

        return mMainView;
    }

    /**
     * Handles a tap in the host activity's help list: takes the chosen entry's file name, has the
     * activity rebuild its help view for this fragment, then loads that file.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String sFileName = ((PregnancyActivity) getActivity()).lstInfo.get(i).getFileName();
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
        ((PregnancyActivity) getActivity()).initHelpView(this);
        startWebView(sFileName);
    }

    /**
     * Prefixes the file name with the folder for the device locale and loads it into the host
     * activity's web view, with a spinner shown while each page loads.
     */
    private void startWebView(String url) {
        url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the rotation and hides the spinner once loading ends.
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
                // Returning true after loading the link keeps navigation inside this web view
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
    }


    /**
     * Puts the saved row back at its old index; with swipe disabled since the removal, the list is
     * unchanged, so removing index 2 of 5 rows and undoing restores it at index 2.
     */
    final void undoDelete(int position) {
        mKicksTodayList.add(position, mLastDeleted);
        mAdapter.notifyItemInserted(position);
        mAdapter.notifyDataSetChanged();
        callback.setSwipeEnabled(true);
    }


    /**
     * Left empty; row removal is handled by onItemDelete.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false rejects every reorder.
        return false;
    }


    /**
     * Swipe is disabled before anything else so no second row can be removed while this one waits
     * for undo; the row leaves the list now, but the database only when the snackbar closes
     * without undo.
     */
    @Override
    public void onItemDelete(final int position) {
        callback.setSwipeEnabled(false);
        mLastDeleted = (KickTodayDao) mKicksTodayList.get(position);
        mKicksTodayList.remove(position);
        mAdapter.notifyItemRemoved(position);
        showSnackbar(position);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns swiping back on whenever the fragment pauses, independently of the snackbar's
        // dismissal callback.
        if (callback != null)
            callback.setSwipeEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics under the name "Kick Counter".
        AnalyticsManager.setScreen("Kick Counter");
    }

    /**
     * Reads the session and its kicks fresh from the database rather than from the displayed list,
     * then sends the HTML summary as a mail body with a dated subject.
     */
    public void shareGmailData() {
        KickDao kickObj = mDataManager.getKickSession(mSessionId);
        ArrayList lst = mDataManager.getAllKickTodayHistory(mSessionId);
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTimeInMillis(Long.parseLong(kickObj.getStartTime()) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        SimpleDateFormat kickSDF = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());

        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(getResources().getString(R.string.history_title_txt) + " " + sdf.format(startTimeCal.getTime()) + "<br/><br/>");
        sBuilder.append(getResources().getString(R.string.starttime_txt) + " " + kickSDF.format(startTimeCal.getTime()) + "<br/>");

        // A stored duration of -1 is shown as the not-available text instead of a number.
        if (kickObj.getDuration() == -1) {
            sBuilder.append(getResources().getString(R.string.kick_sess_duration_txt) + " " + getResources().getString(R.string.na) + "<br/><br/>");
        } else {

            sBuilder.append(getResources().getString(R.string.kick_sess_duration_txt) + " " + kickObj.getDuration() + "<br><br/>");
        }

        for (int i = 0; i < lst.size(); i++) {
            KickTodayDao obj = (KickTodayDao) lst.get(i);
            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(Long.parseLong(obj.getKickMoment()) * 1000);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
            // Elapsed seconds are turned into display text by the shared utility rather than split
            // here.
            String elapsedTimeMessage = PregnancyAppUtils.calculateElapsedTime(Integer.parseInt(obj.getElapsedTime()));
            // Kicks are numbered downward from the list size, so three rows are labelled 3, 2 and
            // 1 in list order.
            sBuilder.append("<b>" + getResources().getString(R.string.kick_label) + "</b> = " + (lst.size() - i) + ",<br>"
                    + "<b>" + getResources().getString(R.string.moment_label) + "</b> = " + DateTimeUtils.getDateTimeFromCalender(cl, "hh:mm:ss a") + ",<br>"
                    + "<b>" + getResources().getString(R.string.elapsed_time_label) + "</b> = " + elapsedTimeMessage + "<br><br>");
        }

        sBuilder.append("<br><br>" + getResources().getString(R.string.share_tagline, "<a href=\"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite\">", "</a>", "<a href=\"https://www.maker-site.example/\">", "</a>"));

        ShareUtils.shareViaMail(getResources().getString(R.string.sub_kicks_on_mail) + " " + sdf.format(startTimeCal.getTime()), sBuilder.toString(), true);
    }

    /**
     * Shows an undo snackbar for the row just removed at the given position and settles the
     * deletion when the snackbar closes.
     */
    public void showSnackbar(final int position) {
        // Captures the removed row locally, so undo and the dismissal callback both act on this
        // row even if mLastDeleted changes later.
        final KickTodayDao deleted = mLastDeleted;
        final Snackbar snackBar = Snackbar.make(mMainView.findViewById(R.id.content_layout), R.string.remove_kick,
                Snackbar.LENGTH_SHORT)
                .setAction(R.string.undo_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLastDeleted = deleted;
                        undoDelete(position);
                    }
                }
                ).setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        Log.e("Dismissed", "position : " + position);
                        // Only delete from the database when the user did not press undo
                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            mDataManager.removeKickToday(deleted.getPk());
                        }
                        super.onDismissed(snackbar, event);
                        // Swipe is re-enabled after every dismissal, including one caused by undo,
                        // which has already enabled it.
                        callback.setSwipeEnabled(true);
                    }
                });
        View snackbarView = snackBar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // Sets the snackbar message text to white.
        textView.setTextColor(Color.WHITE);
        snackBar.show();
    }
}
