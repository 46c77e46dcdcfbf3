// Stand-in for Google Play services internal class zzug$zzd$1 (service callback of an app-invite call: completes it).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class zzug$zzd$1 extends zzug$zza {

    final zzug$zzd zzahp;

    zzug$zzd$1(zzug$zzd call) {
        this.zzahp = call;
    }

    @Override
    public void zzd(Status status) {
        zzahp.zzb((Result) status);
    }
}
