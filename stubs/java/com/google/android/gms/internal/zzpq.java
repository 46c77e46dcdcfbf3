// Stand-in for Google Play services internal class zzpq (ads background-state tracker).
package com.google.android.gms.internal;

public class zzpq {

    public void zzkD() {
    }
}
