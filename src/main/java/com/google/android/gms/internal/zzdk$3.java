/*
 * Connection callbacks for zzdk that each run under its lock zzrN. On connect it fetches the
 * service from zzyt into zzyu and disconnects if the remote side has died. On suspension it clears
 * both zzyt and zzyu and calls zzkD on the object from zzv.zzcZ().
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.zzf$zzb;

class zzdk$3 implements zzf$zzb {
    final zzdk zzyv;

    zzdk$3(zzdk connection) {
        this.zzyv = connection;
    }

    public void onConnected(Bundle bundle) {
        synchronized (this.zzyv.zzrN) {
            try {
                this.zzyv.zzyu = this.zzyv.zzyt.zzew();
            } catch (DeadObjectException e) {
                zzpe.zzb("Unable to obtain a cache service instance.", e);
                this.zzyv.disconnect();
            }
            // Waiters are woken even after the DeadObjectException path, so they see a null zzyu
            // instead of blocking.
            this.zzyv.zzrN.notifyAll();
        }
    }

    public void onConnectionSuspended(int cause) {
        synchronized (this.zzyv.zzrN) {
            this.zzyv.zzyt = null;
            this.zzyv.zzyu = null;
            this.zzyv.zzrN.notifyAll();
            com.google.android.gms.ads.internal.zzv.zzcZ().zzkD();
        }
    }
}
