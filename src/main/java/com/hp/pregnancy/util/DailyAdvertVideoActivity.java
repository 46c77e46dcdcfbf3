/*
 * Loads the embed page for the sponsor video ID into a web view, with a close button that finishes
 * the activity. onCreate reads the analytics source, sets the watched flag in shared preferences
 * and sends a played event. onResume reports the screen, and onDestroy destroys the web view.
 */
package com.hp.pregnancy.util;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.lite.R;

/**
 * Plays the sponsor's video in a web view. Extras: "isFromToday" (String "true") and
 * "AnalyticsSource". Opening it counts as watched ("femibion_video"), which Today reads.
 */
public class DailyAdvertVideoActivity extends PregnancyActivity {

    private WebView mVideoView;
    private View mCloseBtn;
    private String mAnalyticsSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_advert_video);
        if (getIntent().getExtras() != null) {
            // Falls back to "" when the key is missing; with no extras at all, the field keeps its
            // initial "".
            mAnalyticsSource = getIntent().getExtras().getString("AnalyticsSource", "");
        }
        mCloseBtn = findViewById(R.id.video_close_btn);
        mCloseBtn.setOnClickListener(this);

        String videoId = SponsorHelpers.getFemibionMumforceVideoID();
        mVideoView = (WebView) findViewById(R.id.youtube_view);
        // JavaScript is on for the embedded player. Setting a WebViewClient keeps page navigation
        // inside this web view instead of handing it to another app.
        mVideoView.getSettings().setJavaScriptEnabled(true);
        mVideoView.setWebChromeClient(new WebChromeClient());
        mVideoView.setWebViewClient(new WebViewClient());
        // The ID is appended directly to the embed URL string resource.
        mVideoView.loadUrl(getString(R.string.video_embed_url) + videoId);

        // Set as soon as the activity is created, whether or not playback starts. commit writes
        // the preference synchronously.
        PregnancyAppSharedPrefs.getSingleInstance(this).getAppPrefs().edit().putBoolean("femibion_video", true).commit();
        AnalyticsManager.sendEvent(mAnalyticsSource, "Played Video", SponsorHelpers.getVideoNameForAnalytics(videoId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Video", mAnalyticsSource);
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseBtn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Frees the web view's resources. The null check covers an onCreate that failed before
            // the field was assigned.
            mVideoView.destroy();
        }
        super.onDestroy();
    }
}
