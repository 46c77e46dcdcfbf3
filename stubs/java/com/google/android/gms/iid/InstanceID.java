// Stand-in for Google Play services com.google.android.gms.iid.InstanceID. There is no instance-id service on this host: a
// token is made locally from the app's package, the authorized entity and the scope.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {

    private final Context mContext;

    private InstanceID(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static InstanceID getInstance(Context context) {
        // This returns a new object on every call, unlike Play services, which hands back one
        // shared instance for the app.
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        return "standin-iid-" + mContext.getPackageName() + "-" + authorizedEntity + "-" + scope;
    }
}
