/*
 * Keeps link navigation inside the same WebView. It shows the activity's rotating progress image
 * while a page loads and hides it when loading ends.
 */
package com.hp.pregnancy.lite.me.todo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.pregnancy.base.PregnancyActivity;

class ToDoWebViewClient extends WebViewClient {
    final ToDoListScreen owner;

    ToDoWebViewClient(ToDoListScreen screen) {
        owner = screen;
    }

    /**
     * Loading the URL here and returning true keeps the new page in this WebView instead of
     * passing it to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        PregnancyActivity activity = (PregnancyActivity) owner.getActivity();
        // The fragment may be detached when a page event arrives, and without an activity there is
        // no progress image to update.
        if (activity == null) {
            return;
        }
        activity.progressDialog.startAnimation(activity.getRotateAnimation());
        activity.progressDialog.setVisibility(0);
    }

    public void onPageFinished(WebView view, String url) {
        PregnancyActivity activity = (PregnancyActivity) owner.getActivity();
        if (activity == null) {
            return;
        }
        activity.progressDialog.clearAnimation();
        // A visibility of 8 is GONE, which hides the progress image shown as 0 (VISIBLE) in
        // onPageStarted.
        activity.progressDialog.setVisibility(8);
    }
}
