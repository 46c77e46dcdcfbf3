// Stand-in for Google Play services internal class zzpe (the ads logger).
package com.google.android.gms.internal;

import android.util.Log;

public class zzpe {

    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void zzbc(String message) {
        Log.d(TAG, message);
    }

    public static void zzb(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
