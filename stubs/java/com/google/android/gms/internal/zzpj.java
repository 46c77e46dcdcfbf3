// Stand-in for Google Play services internal class zzpj (API-level helpers of the ads code).
package com.google.android.gms.internal;

import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;

public class zzpj {

    public void zza(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public zzqq zzb(zzqp webView, boolean isMediation) {
        return new zzqz(webView, isMediation);
    }

    public WebChromeClient zzn(zzqp webView) {
        return new WebChromeClient();
    }
}
