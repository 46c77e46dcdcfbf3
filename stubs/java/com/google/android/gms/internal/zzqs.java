// Stand-in for Google Play services internal class zzqs (wrapper around the ad WebView).
package com.google.android.gms.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public class zzqs implements zzqp {

    private final zzqp zzZa;

    public zzqs(zzqp webView) {
        this.zzZa = webView;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (zzZa != null) {
            zzZa.setWebViewClient(client);
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (zzZa != null) {
            zzZa.setWebChromeClient(client);
        }
    }
}
