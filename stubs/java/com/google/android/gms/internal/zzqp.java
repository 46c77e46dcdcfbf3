// Stand-in for Google Play services internal interface zzqp (the ad WebView).
package com.google.android.gms.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public interface zzqp {

    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);
}
