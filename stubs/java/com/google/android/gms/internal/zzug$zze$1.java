// Stand-in for Google Play services internal class zzug$zze$1 (service callback of getInvitation: completes the call and
// opens the deep link when asked to).
package com.google.android.gms.internal;

import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.Status;

class zzug$zze$1 extends zzug$zza {

    final zzug$zze zzahq;

    zzug$zze$1(zzug$zze call) {
        this.zzahq = call;
    }

    @Override
    public void zza(Status status, Intent intent) {
        zzahq.zzb(new zzui(status, intent));
        if (zzahq.zzahm && zzahq.zzahl != null && AppInviteReferral.hasReferral(intent)) {
            zzahq.zzahl.startActivity(intent);
        }
    }
}
