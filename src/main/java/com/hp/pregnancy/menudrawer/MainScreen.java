/*
 * Builds the side menu from its layout and routes every row tap through one click handler, which
 * either swaps a new screen into the drawer's content frame, starts another activity, or shows a
 * dialog. onCreateView must run before onResume or onClick, because it fills the row fields that
 * both of them read. The static isFaq flag is cleared on every resume and set only by the FAQ row.
 * Both branches that start another activity first set LandingScreenPhoneActivity.isDbBackupNeeded
 * to false.
 */
package com.hp.pregnancy.menudrawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.RateUsDialog;
import com.hp.pregnancy.util.ResetAppUtils;

/**
 * Root of the side menu. Each row opens its screen in the drawer's content frame.
 * It is not a BaseFragmentWithDrawer and does not change the drawer lock.
 */
public class MainScreen extends PregnancyFragment {

    /**
     * True while the FAQ page is open from the menu, so closing the drawer keeps it.
     */
    public static boolean isFaq = false;

    /**
     * Inflated root of the menu; initRow searches inside it, so it must be assigned before the
     * first initRow call.
     */
    private View mMainView;
    /**
     * Row views are kept so that onClick can tell which row was tapped by comparing references.
     */
    private View mMyAccount, mDueDate, mAppSettings, mUpgrade, mOtherApps, mShareExport,
            mTellFriend, mRateUs, mAboutUs, mContactUs, mFaq, mReset, mInfoBtn;

    public MainScreen() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.side_menu_main_screen, container, false);
        mMyAccount = initRow(R.id.tblRowMyAccount);
        mDueDate = initRow(R.id.tblRowDueDate);
        mAppSettings = initRow(R.id.tblAppSettings);
        mUpgrade = initRow(R.id.tblRowUpgradeApp);
        mOtherApps = initRow(R.id.tblRowOtherApps);
        mShareExport = initRow(R.id.tblRowShareExport);
        mTellFriend = initRow(R.id.tblRowTellFriend);
        mRateUs = initRow(R.id.tblRowRateUsLayout);
        mAboutUs = initRow(R.id.tblRowAboutUsLayout);
        mContactUs = initRow(R.id.tblRowContactUsLayout);
        mFaq = initRow(R.id.tblRowFaqsLayout);
        mReset = initRow(R.id.tblRowResetLayout);
        mInfoBtn = initRow(R.id.menu_info_btn);
        // There is no separate app settings screen.
        mAppSettings.setVisibility(View.GONE);
        return mMainView;
    }

    /**
     * Every id passed in must exist in the inflated layout; otherwise findViewById returns null
     * and setOnClickListener throws a NullPointerException.
     */
    private View initRow(int id) {
        View row = mMainView.findViewById(id);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopening the menu clears the flag, so it stays true only from a FAQ tap until the menu
        // resumes again.
        isFaq = false;
        // Checked on every resume, not once, so a purchase made on the upgrade screen hides the
        // row as soon as the menu comes back.
        mUpgrade.setVisibility(PregnancyAppUtils.isAppPurchased() ? View.GONE : View.VISIBLE);
        AnalyticsManager.setScreen("Side Menu");
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by reference and only one branch runs; a view that matches no row does
        // nothing.
        if (v == mMyAccount) {
            BaseFragmentWithDrawer.changeFragmentForDrawer(getFragmentManager(), new MyAccount());
        } else if (v == mDueDate) {
            BaseFragmentWithDrawer.changeFragmentForDrawer(getFragmentManager(), new PregnancySettingsScreenFragment());
        } else if (v == mUpgrade) {
            // Without a network connection the upgrade screen is not started and only an alert is
            // shown.
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), UpgradeScreen.class);
                intent.putExtra("IAPSource", "Side Menu");
                intent.putExtra("calling-activity", "");
                // Set to false before leaving for another activity; the contact branch does the
                // same.
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                startActivity(intent);
            }
        } else if (v == mOtherApps) {
            BaseFragmentWithDrawer.changeFragmentForDrawer(getFragmentManager(), new OtherAppsByUsScreen());
        } else if (v == mShareExport) {
            BaseFragmentWithDrawer.changeFragmentForDrawer(getFragmentManager(), new ShareAndExport());
        } else if (v == mTellFriend) {
            PregnancyAppUtils.displayTellFriendPopUp(getActivity());
        } else if (v == mRateUs) {
            new RateUsDialog(getActivity()).toRateUsAction();
        } else if (v == mAboutUs) {
            openContent(getString(R.string.about_us), "Info_other_Settings.html", false);
        } else if (v == mContactUs) {
            // ACTION_SENDTO with a bare mailto: URI targets email apps and sets no recipient. The
            // body is two blank lines, a separator line, then the account info.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n--- \n" + PregnancyAppUtils.getAccountInfo(getActivity()));
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            // startActivity throws when no app can handle the intent; the catch only logs it, so
            // the tap does nothing and the menu keeps running.
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == mFaq) {
            // Set before the screen is swapped, so it is already true when the FAQ content is
            // shown.
            isFaq = true;
            openContent(getString(R.string.faqs), "Info_menu.html", true);
        } else if (v == mReset) {
            new ResetAppUtils(getActivity()).resetAppData();
        } else if (v == mInfoBtn) {
            // Opens the same page as the FAQ row, but through openInfoScreen and without setting
            // isFaq.
            openInfoScreen("Info_menu.html");
        }
    }

    /**
     * Packs the heading, the locale folder followed directly by the file name (no separator is
     * added here) and the FAQ flag into the bundle that ContentViewScreen receives.
     */
    private void openContent(String heading, String fileName, boolean isFromFAQ) {
        Bundle bundle = new Bundle();
        bundle.putString("Heading", heading);
        bundle.putString("Url", PregnancyAppUtils.getFolderAccordingToDeviceLocale() + fileName);
        bundle.putBoolean("isFromFAQ", isFromFAQ);
        BaseFragmentWithDrawer.changeFragmentForDrawer(getFragmentManager(), new ContentViewScreen(), bundle);
    }
}
