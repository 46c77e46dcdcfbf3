package com.hp.pregnancy.lite.me.todo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.pregnancy.base.PregnancyActivity;

/**
 * Keeps help page links inside the web view and shows the shared spinner while a page loads.
 */
class ToDoWebViewClient extends WebViewClient {
    final ToDoListScreen owner;

    ToDoWebViewClient(ToDoListScreen screen) {
        owner = screen;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every link in the same view rather than leaving for an outside browser.
        view.loadUrl(url);
        return true;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ((PregnancyActivity) owner.getActivity()).progressDialog.startAnimation(((PregnancyActivity) owner.getActivity()).getRotateAnimation());
        ((PregnancyActivity) owner.getActivity()).progressDialog.setVisibility(0);
    }

    public void onPageFinished(WebView view, String url) {
        ((PregnancyActivity) owner.getActivity()).progressDialog.clearAnimation();
        ((PregnancyActivity) owner.getActivity()).progressDialog.setVisibility(8);
    }
}
