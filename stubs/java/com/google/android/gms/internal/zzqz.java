// Stand-in for Google Play services internal class zzqz (WebViewClient of the ad WebView); it intercepts no request.
package com.google.android.gms.internal;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

public class zzqz extends zzqq {

    final zzqp zzGt;
    final boolean zzYu;

    public zzqz(zzqp webView, boolean isMediation) {
        this.zzGt = webView;
        this.zzYu = isMediation;
    }

    WebResourceResponse zza(WebView view, String url, Map<String, String> headers) {
        return null;
    }
}
