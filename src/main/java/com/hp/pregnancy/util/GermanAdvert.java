/*
 * Finds or builds the sponsor advert block in a page's view tree, fills in its title and one of
 * two descriptions, makes three views click targets and shows the block. When the layout has no
 * advertLayout, findContainer and findScrollView locate a place and the advert layout is inflated
 * and appended there. onClick then either starts the video activity or pushes a ContentViewScreen
 * for the chosen link onto the back stack, using mAdvertIndex for both the link and the analytics
 * id.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

/**
 * Fills the sponsor advert block of a daily or weekly page and makes it visible. The image and
 * play button open the sponsor video, the link opens the product page. The constructor does all
 * the work.
 */
public class GermanAdvert implements View.OnClickListener {

    private final Activity mActivity;
    private final Fragment mHost;
    private final String mAnalyticsSource;
    private final int mAdvertIndex;
    /**
     * These stay null when no container is found, because the constructor returns before setting
     * them; onClick compares against them by identity.
     */
    private View mImage, mPlayBtn, mLink;

    /**
     * @param dayNo  day of a daily page, or 0
     * @param weekNo week of a weekly page, or 0
     * @param host   fragment whose manager shows the product page; null uses the activity's
     */
    public GermanAdvert(Activity activity, View root, int dayNo, int weekNo, Fragment host, String analyticsSource) {
        mActivity = activity;
        mHost = host;
        mAnalyticsSource = analyticsSource;
        // One of the sponsor's links, picked by the page number.
        mAdvertIndex = (dayNo > 0 ? dayNo : weekNo) % SponsorHelpers.FEMIBION_LINK_COUNT;

        // The day number wins when it is positive, otherwise the week number picks the link; day
        // and week both 0 give index 0.
        View advert = root.findViewById(R.id.advertLayout);
        if (advert == null) {
            ViewGroup container = findContainer(root);
            if (container == null) {
                // With neither an advert nor a container, nothing is shown and no click listener
                // is set.
                return;
            }
            // Inflating with attachToRoot false and then calling addView appends the advert as the
            // container's last child.
            advert = LayoutInflater.from(activity).inflate(R.layout.layout_german_advert, container, false);
            container.addView(advert);
        }
        TextView title = (TextView) advert.findViewById(R.id.tv_advert_title);
        title.setText(R.string.german_advert_title);
        TextView desc = (TextView) advert.findViewById(R.id.tv_advert_desc);
        // Index 1 picks the second description and every other index picks the first.
        desc.setText(activity.getString(mAdvertIndex == 1 ? R.string.german_advert_desc_2 : R.string.german_advert_desc_1));
        mImage = advert.findViewById(R.id.iv_advert_image);
        mPlayBtn = advert.findViewById(R.id.iv_play_button);
        mLink = advert.findViewById(R.id.tv_advert);
        mImage.setOnClickListener(this);
        mPlayBtn.setOnClickListener(this);
        mLink.setOnClickListener(this);
        advert.setVisibility(View.VISIBLE);
    }

    /**
     * The page's advert container, else the vertical content layout inside its scroll view.
     */
    private static ViewGroup findContainer(View root) {
        // advertContainer counts only when it is a ViewGroup; otherwise the first child of the
        // first ScrollView is used, and only if that child is a LinearLayout.
        View container = root.findViewById(R.id.advertContainer);
        if (container instanceof ViewGroup) {
            return (ViewGroup) container;
        }
        ScrollView scrollView = findScrollView(root);
        if (scrollView != null && scrollView.getChildCount() > 0 && scrollView.getChildAt(0) instanceof LinearLayout) {
            return (ViewGroup) scrollView.getChildAt(0);
        }
        return null;
    }

    private static ScrollView findScrollView(View view) {
        // Depth-first in child order, checking the view itself first, so the outermost and
        // earliest ScrollView is returned.
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == mImage || v == mPlayBtn) {
            Intent intent = new Intent(mActivity, DailyAdvertVideoActivity.class);
            intent.putExtra("AnalyticsSource", mAnalyticsSource);
            // The static flag on LandingScreenPhoneActivity is cleared before the video activity
            // starts.
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            mActivity.startActivity(intent);
        } else if (v == mLink) {
            AnalyticsManager.sendEvent(mAnalyticsSource, "Clicked Link", SponsorHelpers.getFemibionAdvertIDForAnalytics(mAdvertIndex));
            Bundle b = new Bundle();
            b.putBoolean("isProduct", true);
            b.putString("Heading", "Femibion");
            b.putString("Url", SponsorHelpers.getFemibionAdvertURL(mAdvertIndex));
            ContentViewScreen contentScreen = new ContentViewScreen();
            contentScreen.setArguments(b);
            // Without a host fragment the activity must be a FragmentActivity for this cast. The
            // page replaces container_frame_layout and joins the back stack, so Back returns to
            // the advert's page.
            FragmentManager fm = mHost != null ? mHost.getFragmentManager()
                    : ((FragmentActivity) mActivity).getSupportFragmentManager();
            FragmentTransaction fragTransaction = fm.beginTransaction();
            fragTransaction.replace(R.id.container_frame_layout, contentScreen);
            fragTransaction.addToBackStack(null);
            // commitAllowingStateLoss lets the click take effect even after the activity state has
            // been saved.
            fragTransaction.commitAllowingStateLoss();
        }
    }
}
