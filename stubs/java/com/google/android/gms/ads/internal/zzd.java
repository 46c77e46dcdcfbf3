// Stand-in for Google Play services ads class zzd (ad callbacks; only a parameter type here).
package com.google.android.gms.ads.internal;

public class zzd {
}
