/*
 * Shows the hospital bag category list and handles taps from that list, from the header buttons
 * and from the host activity's help list. onCreateView inflates the layout and wires views in
 * initUI, then fetches the data manager and preference singletons that the later handlers use.
 * Item taps pass the inherited upgrade check first; unlocked taps open a category list fragment,
 * while taps on the host's help list reload the host's shared web view. The share action reads
 * each category from the database and emails the items marked to take, and onResume swaps the
 * unlock button for the share icon once the app is purchased.
 */
package com.hp.pregnancy.lite.more.hospitalbag;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.more.hospitalbag.HospitalBagCategoryAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * This screen is to display the categories available in hospital bag section of the app
 */

public class HospitalBagCategoryScreen extends PaidContentFragment implements OnItemClickListener, PregnancyAppConstants {

    private ImageView progressDialog;
    private ArrayList lstInfo;
    private WebView mMainWebView;
    private Typeface tfLight;
    private HospitalBagCategoryAdapter categoryAdapter;
    private RelativeLayout topLayout;
    private Button mBuyNowBtn;
    private PregnancyAppDataManager mPregnancyDataManager;
    private PregnancyAppSharedPrefs mAppPrefs;
    private TextView mFreeTrail;
    private Animation mAnimScale;
    String mText1Array[];
    private TextView headingText;
    private Dialog helpDialog;
    private ImageView mUnlockBtn;
    private ImageView mInfoButton;
    private ListView helpListView;
    private ListView lv;
    private View mMainView;
    private ImageView mShareButton;
    private ImageView mShareIcon;
    /* Category keys used to query hospital bag items from the DB */
    private String[] mDbTextArray = { "mum", "partner", "baby" };

    /**
     * Initialize UI & button listeners
     */
    private void initUI() {
        topLayout = (RelativeLayout) mMainView.findViewById(R.id.topLayout);
        Typeface tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        headingText = (TextView) mMainView.findViewById(R.id.heading_text);
        headingText.setTypeface(tfLight);
        headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        headingText.setText(getResources().getString(R.string.hospital_bag));

        // All header buttons use this fragment as their click listener, and onClick tells them
        // apart by comparing view references, so each field must keep pointing at the inflated
        // view.
        mShareButton = (ImageView) mMainView.findViewById(R.id.share_button);
        mShareButton.setOnClickListener(this);
        mInfoButton = (ImageView) mMainView.findViewById(R.id.info_button);
        mInfoButton.setOnClickListener(this);
        mUnlockBtn = (ImageView) mMainView.findViewById(R.id.unlockBtn);
        mShareIcon = (ImageView) mMainView.findViewById(R.id.share_icon);
        mShareIcon.setOnClickListener(this);
        mUnlockBtn.setOnClickListener(this);

        lv = (ListView) mMainView.findViewById(R.id.hospitalBagListView);
        categoryAdapter = new HospitalBagCategoryAdapter(getActivity());
        lv.setAdapter(categoryAdapter);
        // Row taps arrive in onItemClick, where row 0 is not navigated and rows from 1 on index
        // mDbTextArray at position - 1.
        lv.setOnItemClickListener(this);
    }

    /**
     * To show the purchase dialog
     */
    private void displayPurchaseDialog() {
        // UpgradeScreen is started by class name, and the two extras tell it the purchase source
        // and the calling screen.
        Intent purchaseIntent = new Intent();
        purchaseIntent.setClassName(getActivity(), UpgradeScreen.class.getName());
        purchaseIntent.putExtra("IAPSource", "Hospital Bag");
        purchaseIntent.putExtra("calling-activity", "hospitalbag");
        // The static backup flag is cleared before each startActivity call in this class: here, in
        // the phone help branch and in shareData.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(purchaseIntent);
    }

    /**
     * Show help pop up
     */
    private void showHelpPopUp() {
        ((PregnancyActivity) getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoButton, this);
        // The host has just shown the help popup with this fragment passed in, so its help list
        // taps reach onItemClick. The host's shared web view and spinner are cached here, and then
        // the help index page is loaded.
        mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
        startWebView("Info_hospital_bag.html");
    }

    /**
     * Loads a help page into the host activity's shared web view. The file name is appended to the
     * folder from getFolderAccordingToDeviceLocale, and a client is installed that keeps link
     * navigation inside the same view and toggles the host's spinning progress image. JavaScript
     * is enabled before the load.
     */
    private void startWebView(String url) {

        // Create new webview Client to show progress dialog
        // When opening a url or click on link
        String url1 = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+ url;
        // The host is captured as final so that onPageFinished can reach it, while onPageStarted
        // looks the activity up again through getActivity on each call.
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity) getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {


            // Load the URL
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                // Returning true after loadUrl keeps each tapped link inside this web view instead
                // of passing it to another app.
                return true;
            }

            // ProgressBar will disappear once page is loaded
            @Override
            public void onPageFinished(WebView view, String url) {
                // clearAnimation stops the rotation started in onPageStarted before the image is
                // hidden.
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);

            }

            // Show loading progress Bar (spinning icon)
            @SuppressWarnings("deprecation")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity()).getRotateAnimation());
                ((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);

            }

        });
        ((PregnancyActivity) getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url1);


    }

    /**
     * Dispatches by view identity. The share button and the share icon both build the same share
     * mail. The info button opens help as a popup on tablets or as a HelpViewScreen activity on
     * phones. The purchase views need a network connection before the upgrade screen opens.
     */
    @Override
    public void onClick(View v) {
        if (v == mShareButton) {
            shareData();
        }

        else if (v == mInfoButton) {
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                showHelpPopUp();
            } else {
                Bundle strBundle = new Bundle();
                // HelpViewScreen receives the same help file name that the tablet popup loads.
                strBundle.putString("filename", "Info_hospital_bag.html");
                Intent i = new Intent(getActivity(), HelpViewScreen.class);
                i.putExtras(strBundle);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                getActivity().startActivity(i);

            }

        } else if (v == mUnlockBtn || v == mBuyNowBtn || v == mFreeTrail) {
            // With no network, only an alert is shown and the upgrade screen is not started.
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                displayPurchaseDialog();
            }
        } else if (v == mShareIcon) {
            shareData();

        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUI runs before the data manager and preferences are fetched. That order holds
        // because both are first used from click and share handlers, which cannot fire until this
        // view is returned.
        mMainView = inflater.inflate(R.layout.hospital_bag_category_screen, container, false);
        initUI();
        mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        return mMainView;
    }



    /**
     * Show list of hospital bag categories items
     */

    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // checkAndDisplayUpgradeDialog comes from PaidContentFragment. When it returns true, the
        // tap leads only to the network alert or the upgrade screen, whichever row or list was
        // tapped.
        if (checkAndDisplayUpgradeDialog()) {
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                displayPurchaseDialog();
            }
        } else {
            // Help list taps come here as well and are recognised by comparing the parent with the
            // host's helpListView.
            if (parent == ((PregnancyActivity) getActivity()).helpListView) {

                // The file name is read before the cached fields are cleared and the host
                // re-initialises its help view with this fragment. The chosen page is then loaded
                // into the shared web view.
                String fileName = ((PregnancyActivity) getActivity()).lstInfo.get(position).getFileName();
                mMainWebView = null;
                progressDialog = null;
                helpListView = null;
                lstInfo = null;
                ((PregnancyActivity) getActivity()).initHelpView(this);
                startWebView(fileName);

            }
            else if (position != 0) {
                HospitalBagCategoryListScreen listScreen = new HospitalBagCategoryListScreen();
                String mCategoryName[] =
                        { getResources().getString(R.string.documents), getResources().getString(R.string.mum),
                                getResources().getString(R.string.partner), getResources().getString(R.string.baby) };
                Bundle bundle = new Bundle();
                bundle.putString("Heading", mCategoryName[position]);
                bundle.putString("Category", mDbTextArray[position - 1]);
                listScreen.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Tablets place the list in the more-options container and phones place it in the
                // main content frame.
                if (LandingScreenPhoneActivity.isTablet(getActivity()))
                    transaction.replace(R.id.more_options_contaner, listScreen);
                else
                    transaction.replace(R.id.content_frame, listScreen);

                // The back stack entry lets back return to this screen. commitAllowingStateLoss
                // still commits after the activity state has been saved, where commit would throw.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Hospital Bag");
        // This check runs on each resume, so coming back from the upgrade screen after a purchase
        // swaps the unlock button for the share icon without rebuilding the view.
        if (PregnancyAppUtils.isAppPurchased()) {
            mShareIcon.setVisibility(View.VISIBLE);
            mUnlockBtn.setVisibility(View.GONE);

        } else {
            mUnlockBtn.setVisibility(View.VISIBLE);
            mShareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Display share data intent
     */
    public void shareData() {
        // Builds an HTML summary of the items whose toTake value equals 1, grouped under the mum,
        // partner and baby headings in that order, and sends it as the body of a send intent. Any
        // exception is only printed.
        try {
            String mText1Array[] = new String[3];
            // For To Take string array

            mText1Array[0] = getResources().getString(R.string.mum);
            mText1Array[1] = getResources().getString(R.string.partner);
            mText1Array[2] = getResources().getString(R.string.baby);

            // Only items whose getToTake() equals this value are listed.
            int toTakeValue = 1;
            StringBuilder builder = new StringBuilder();
            builder.append("<b>" + getResources().getString(R.string.app_name) + "</b><br/>");
            String currentSection = "";
            Boolean isContainsToBuy = false;
            for (int toTakeCount = 0; toTakeCount < mDbTextArray.length; toTakeCount++) {
                ArrayList lstHospitalData = mPregnancyDataManager.getAllHospitalBagData(mDbTextArray[toTakeCount]);
                for (int j = 0; j < lstHospitalData.size(); j++) {
                    if (((HospitalBag) lstHospitalData.get(j)).getToTake() == toTakeValue) {
                        // A heading is written the first time a category yields a matching item,
                        // with a blank line before it unless it is the first section, and a
                        // category with no matches gets no heading. Example: if mum has items a
                        // and b flagged, partner has none and baby has c, the body is the app
                        // name, Mum, "- a", "- b", a blank line, Baby and "- c".
                        if (!currentSection.equals(mText1Array[toTakeCount])) {
                            if (currentSection.length() > 0) {
                                builder.append("<br/>");
                            }
                            currentSection = mText1Array[toTakeCount];
                            builder.append("<b>" + currentSection + "</b><br/>");
                        }

                        builder.append("- " + ((HospitalBag) lstHospitalData.get(j)).getDetail() + "<br/>");
                        isContainsToBuy = true;
                    }
                }
            }
            // When no category had a flagged item, the body is the app name followed by the
            // no-items message.
            if (!isContainsToBuy) {
                builder.append(getResources().getString(R.string.no_toTake_items_available));
            }
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type targets email clients, and Html.fromHtml turns the built
            // markup into styled text for the body.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_app_hospital_share_subject));
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(builder.toString()));
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
