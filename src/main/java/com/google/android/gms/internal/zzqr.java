/*
 * Builds a configured ad web view. zzqt.zzb creates the underlying view from all the arguments and
 * zzqs wraps it. Before the view is returned, a web view client and a Chrome client obtained from
 * zzv.zzcL() are set on it.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.zzd;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.internal.zzv;

public class zzqr {
    public zzqp zza(Context context, zzec config, boolean contentWasPrecached, boolean isMediation, zzav params, zzqa eventListener) {
        // Short form that passes null for targeting, settings and callbacks.
        return zza(context, config, contentWasPrecached, isMediation, params, eventListener, null, null, null);
    }

    public zzqp zza(Context context, zzec config, boolean contentWasPrecached, boolean isMediation, zzav params, zzqa listener, zzgf targeting, zzt settings, zzd callbacks) {
        zzqp webView = new zzqs(zzqt.zzb(context, config, contentWasPrecached, isMediation, params, listener, targeting, settings, callbacks));
        // isMediation goes to the client factory as well as to zzqt.zzb.
        webView.setWebViewClient(zzv.zzcL().zzb(webView, isMediation));
        webView.setWebChromeClient(zzv.zzcL().zzn(webView));
        return webView;
    }
}
