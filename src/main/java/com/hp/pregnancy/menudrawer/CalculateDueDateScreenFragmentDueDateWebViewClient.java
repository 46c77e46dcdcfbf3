/*
 * Keeps help page navigation inside the activity's web view and shows the activity's rotating
 * spinner while a page loads, hiding it when loading ends.
 */
package com.hp.pregnancy.menudrawer;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.pregnancy.base.PregnancyActivity;

class CalculateDueDateScreenFragmentDueDateWebViewClient extends WebViewClient {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentDueDateWebViewClient(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads every clicked link in the same WebView and returns true, so the link is not handed to
     * another app.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * Shows the spinner (visibility 0 is VISIBLE) on the activity, and skips it once the fragment
     * is detached and getActivity() is null.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        ((PregnancyActivity) this.fragment.getActivity()).progressDialog.startAnimation(((PregnancyActivity) this.fragment.getActivity()).getRotateAnimation());
        ((PregnancyActivity) this.fragment.getActivity()).progressDialog.setVisibility(0);
    }

    /**
     * Stops the spinner animation and hides the view with visibility 8, GONE; skipped once the
     * fragment has no activity.
     */
    public void onPageFinished(WebView view, String url) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        ((PregnancyActivity) this.fragment.getActivity()).progressDialog.clearAnimation();
        ((PregnancyActivity) this.fragment.getActivity()).progressDialog.setVisibility(8);
    }
}
