/*
 * Shows the top-level guide categories in a list and opens a sub-list screen for the tapped
 * category, in the left book panel on tablets or the main layout on phones. The info button either
 * shows the host activity's help pop-up and loads the guide info page into the activity's shared
 * web view (tablet), or starts a separate help activity (phone). Because this fragment is also
 * handed to the activity as listener for its help topic list, onItemClick tells the two lists
 * apart by comparing the clicked parent with the activity's helpListView.
 */
package com.hp.pregnancy.lite.me.guide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.GuideOptionListAdapter;
import com.hp.pregnancy.adapter.HelpTopicListTabAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.GuideDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.GuideBean;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * Acts as click listener for the info button and item listener for the category list, and is
 * passed to the activity's showHelpPopUp and initHelpView, so taps on the activity's help list
 * also arrive in onItemClick.
 */
public class GuideScreen extends PregnancyFragment implements
        OnItemClickListener, PregnancyAppConstants {

    private ListView listView;
    private GuideOptionListAdapter adapter;
    private TextView headerText;
    private View guideView;
    private Typeface tfLight;
    private ImageView mInfoBtn, progressDialog;
    private RelativeLayout topLayout;
    private PregnancyAppDataManager mPregDataManager;
    /**
     * parentCategoryList holds the rows read from GuideDao that back the adapter; onItemClick
     * reads them back through the adapter by position.
     */
    private ArrayList parentCategoryList, lstInfo;
    private Dialog helpDialog;
    private HelpTopicListTabAdapter mAdapter;
    private ListView helpListView;
    private WebView mMainWebView;

    /**
     * Initliazes database details.
     */
    private void initDBDetails() {
        // Only showHelpPopUp reads this manager, so it just has to be set before the info button
        // can be tapped, which is why onCreateView can set it after initUI.
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
    }

    /**
     * Initiliazes UI components.
     */

    private void initUI() {
        topLayout = (RelativeLayout) guideView
                .findViewById(R.id.topLayout);
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mInfoBtn = (ImageView) guideView.findViewById(R.id.info_symbol);
        mInfoBtn.setOnClickListener(this);
        headerText = (TextView) guideView
                .findViewById(R.id.main_header_text_color);
        headerText.setTypeface(tfLight);
        // OR-ing keeps whatever paint flags the header already has and adds subpixel text
        // positioning.
        headerText.setPaintFlags(headerText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
        listView = (ListView) guideView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        // "0" is passed as the parent key for this root list, while GuideSubConentScreen passes
        // the tapped row's pkId, so each level is queried by its parent.
        parentCategoryList = new GuideDao(getActivity())
                .getParentGuideOptions("0");
        adapter = new GuideOptionListAdapter(getActivity(),
                parentCategoryList);
        listView.setAdapter(adapter);
    }

    /**
     * Displays the pop up window with help text.
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
                topLayout, mInfoBtn, this);
        // Cached after the pop-up call; startWebView does not use these fields and reads the web
        // view and spinner from the activity again.
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_guides.html");
    }

    /**
     * Starts the web view.
     *
     * @param ufile file name inside the locale folder
     */
    private void startWebView(String ufile) {
        // The file name is appended to the locale folder path with no separator added, so the page
        // that loads depends on the device locale.
        String filename = PregnancyAppUtils
                .getFolderAccordingToDeviceLocale() + ufile;
        final PregnancyActivity activity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView
                .setWebViewClient(new WebViewClient() {
                    // The spinner is the activity's progressDialog and is looked up through
                    // the activity captured when the client was set, so page events that
                    // arrive after the fragment detaches still reach it.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        activity.progressDialog
                                .clearAnimation();
                        activity.progressDialog
                                .setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url,
                            Bitmap favicon) {
                        activity.progressDialog
                                .startAnimation(activity
                                        .getRotateAnimation());
                        activity.progressDialog
                                .setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                            String url) {
                        // Loads each link inside the same web view and returns true to tell
                        // WebView the app has handled it, so navigation stays in this view.
                        view.loadUrl(url);
                        return true;
                    }
                });

        ((PregnancyActivity) getActivity()).mMainWebView.getSettings()
                .setJavaScriptEnabled(true);

        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(filename);
    }

    /**
     * OnClick listener which handles information button click.
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        if (v == mInfoBtn) {
            // Tablets show the help as a pop-up over this screen; phones open HelpViewScreen with
            // the page name in the "filename" extra.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "Info_guides.html");
                Intent openHelpViewIntent = new Intent(getActivity(),
                        HelpViewScreen.class);
                openHelpViewIntent.putExtras(bundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;

                getActivity().startActivity(openHelpViewIntent);
            }
        }
    }

    /**
     * Handles listview click.
     *
     * @param arg0 parent
     * @param arg1 view
     * @param position position
     * @param arg3 id
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        // A tap on the activity's help topic list loads the chosen topic's file into the shared
        // web view instead of opening a guide screen.
        if (arg0 == ((PregnancyActivity) getActivity()).helpListView) {
            String filename = ((PregnancyActivity) getActivity()).lstInfo
                    .get(position).getFileName();
            // The cached help fields are dropped before initHelpView rebuilds the help view with
            // this fragment as listener; startWebView then reads the activity's current web view
            // and spinner directly.
            mMainWebView = null;
            progressDialog = null;
            mAdapter = null;
            helpListView = null;
            lstInfo = null;
            ((PregnancyActivity) getActivity()).initHelpView(this);
            startWebView(filename);
        } else {
            GuideSubConentScreen subContentFragment = new GuideSubConentScreen();
            Bundle bundle = new Bundle();
            // Example: tapping row 2 takes the GuideBean at index 2; its pkId becomes the "parent"
            // the sub screen queries its rows by, and its page name becomes that screen's header.
            GuideBean bean = (GuideBean) adapter.getItem(position);

            bundle.putString("pagetitle", bean.getPageName());
            bundle.putInt("parent", bean.getPkId());
            subContentFragment.setArguments(bundle);
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                replaceFragment(getFragmentManager(),
                        new GuideSubConentScreen(), R.id.book_left_panel,
                        bundle, null);
            } else {
                replaceFragment(getFragmentManager(),
                        new GuideSubConentScreen(), R.id.mainLayout, bundle,
                        null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initUI must run after inflation because it looks up every view inside guideView.
        guideView = inflater.inflate(R.layout.guide_intro_text_main_list,
                container, false);
        initUI();
        initDBDetails();

        return guideView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name each time the fragment resumes, so returning from a sub screen
        // counts again.
        AnalyticsManager.setScreen("Guide");
    }

}
