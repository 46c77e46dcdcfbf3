// Stand-in for Fabric io.fabric.sdk.android.Fabric. The Fabric service is not rebuilt on this host: with() only keeps the
// kits it was given.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric sSingleton;

    private final Kit[] mKits;

    private Fabric(Kit[] kits) {
        this.mKits = kits;
    }

    /**
     * Context is ignored in this stub, and kits are never started; Fabric's own with() rejects a
     * null context and initializes each kit.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sSingleton == null) {
            sSingleton = new Fabric(kits);
        }
        return sSingleton;
    }
}
