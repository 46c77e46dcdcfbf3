// Stand-in for Google Play services com.google.android.gms.gcm.GoogleCloudMessaging. There is no push service on this host:
// registering gives a local token made from the app's package and the sender ids, and no message ever arrives.
package com.google.android.gms.gcm;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private final Context mContext;

    private GoogleCloudMessaging(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        // This returns a new object on every call, unlike Play services, which hands back one
        // shared instance.
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("MISSING_SENDER");
        }
        return "standin-gcm-" + mContext.getPackageName() + "-" + TextUtils.join(",", senderIds);
    }
}
