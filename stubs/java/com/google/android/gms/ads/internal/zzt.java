// Stand-in for Google Play services ads class zzt (ad settings; only a parameter type here).
package com.google.android.gms.ads.internal;

public class zzt {
}
