/*
 * WebView client for TodayScreen that shows a rotating progress indicator while a page loads,
 * hides it when the page finishes, and keeps link navigation inside the same WebView.
 */
package com.hp.pregnancy.lite;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.pregnancy.base.PregnancyActivity;

class TodayScreenWebViewClient extends WebViewClient {
    final TodayScreen todayScreen;

    TodayScreenWebViewClient(TodayScreen todayScreen) {
        super();
        this.todayScreen = todayScreen;
    }

    public void onPageFinished(WebView webview, String s) {
        todayScreen.progressDialog.clearAnimation();
        // 8 is View.GONE, so the hidden indicator also stops taking layout space.
        todayScreen.progressDialog.setVisibility(8);
    }

    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        todayScreen.progressDialog.startAnimation(((PregnancyActivity)todayScreen.getActivity()).getRotateAnimation());
        // 0 is View.VISIBLE.
        todayScreen.progressDialog.setVisibility(0);
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        // Returning true after loading the URL itself stops the system from passing the link to
        // another app.
        return true;
    }
}
