/*
 * Failure callback for zzdk that, under zzrN, clears zzyt and zzyu and wakes threads waiting on
 * the lock. It then calls zzkD on the object from zzv.zzcZ(), matching the suspension path.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzf$zzc;

class zzdk$4 implements zzf$zzc {
    final zzdk zzyv;

    zzdk$4(zzdk connection) {
        this.zzyv = connection;
    }

    public void onConnectionFailed(ConnectionResult result) {
        synchronized (this.zzyv.zzrN) {
            this.zzyv.zzyt = null;
            this.zzyv.zzyu = null;
            this.zzyv.zzrN.notifyAll();
            com.google.android.gms.ads.internal.zzv.zzcZ().zzkD();
        }
    }
}
