// Stand-in for Google Play services ads class zzm (ad-request options read and written by the first-commit zzn).
package com.google.android.gms.ads.internal;

public class zzm {

    final int versionCode;
    final boolean zztH;
    final boolean zztI;
    final String zztJ;
    final boolean zztK;
    final float zztL;
    final int zztM;

    zzm(int versionCode, boolean zztH, boolean zztI, String zztJ, boolean zztK, float zztL, int zztM) {
        this.versionCode = versionCode;
        this.zztH = zztH;
        this.zztI = zztI;
        this.zztJ = zztJ;
        this.zztK = zztK;
        this.zztL = zztL;
        this.zztM = zztM;
    }
}
