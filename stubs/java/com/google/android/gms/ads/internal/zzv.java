// Stand-in for Google Play services ads class zzv (registry of the ads singletons).
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.zzpj;
import com.google.android.gms.internal.zzpq;

public class zzv {

    private static final zzpj zzvD = new zzpj();
    private static final zzpq zzvE = new zzpq();

    public static zzpj zzcL() {
        return zzvD;
    }

    public static zzpq zzcZ() {
        return zzvE;
    }
}
