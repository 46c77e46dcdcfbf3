// Stand-in for Google Play services internal class zzug$zzc$1 (service callback of an app-invite call: completes it).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class zzug$zzc$1 extends zzug$zza {

    final zzug$zzc zzahp;

    zzug$zzc$1(zzug$zzc call) {
        this.zzahp = call;
    }

    @Override
    public void zzd(Status status) {
        zzahp.zzb((Result) status);
    }
}
