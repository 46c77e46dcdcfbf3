package com.hp.pregnancy.lite.more.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ProgressWebViewClient extends WebViewClient {

	final OtherAppsByUsScreen fragment;
	/** Constructor*/
	public ProgressWebViewClient(OtherAppsByUsScreen otherAppsByUsScreen) {
		this.fragment = otherAppsByUsScreen;
	}

	/**It will be called when the current URL has started loading*/
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// anim and progressDialog are read from the fragment, so both must be set before any load
		// starts.
		fragment.progressDialog.startAnimation(fragment.anim);
		fragment.progressDialog.setVisibility(View.VISIBLE);
	}

	/**It will be called when the current URL has finished loading*/
	@Override
	public void onPageFinished(WebView view, String url) {
	     fragment.progressDialog.clearAnimation();
		 fragment.progressDialog.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the url keeps link navigation inside this WebView.
		view.loadUrl(url);
		return true;
	}
}
