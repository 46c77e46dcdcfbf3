// Stand-in for Google Play services com.google.android.gms.common.GooglePlayServicesUtil. On this host the Play services
// are the stand-ins in this source tree, so they are always available.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
