/*
 * Callback that makes the given zzdk follow the enabled flag, connecting on true and disconnecting
 * on false.
 */
package com.google.android.gms.internal;

class zzdk$2 implements zzda$zzb {
    final zzdk zzyv;

    zzdk$2(zzdk connection) {
        this.zzyv = connection;
    }

    public void zzk(boolean enabled) {
        if (enabled) {
            this.zzyv.connect();
        } else {
            this.zzyv.disconnect();
        }
    }
}
