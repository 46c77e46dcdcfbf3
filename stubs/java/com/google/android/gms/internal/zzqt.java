// Stand-in for Google Play services internal class zzqt (ad WebView factory). No ad WebView exists on this host, so the
// wrapper it returns has nothing inside.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.zzd;
import com.google.android.gms.ads.internal.zzt;

public class zzqt {

    public static zzqp zzb(Context context, zzec config, boolean contentWasPrecached, boolean isMediation, zzav params,
            zzqa listener, zzgf targeting, zzt settings, zzd callbacks) {
        return new zzqs(null);
    }
}
