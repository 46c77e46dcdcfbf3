// Stand-in for Google Play services internal class zzug$zzb (base of the app-invite API calls: a pending result that the
// service callback completes).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzug$zzb extends PendingResult<Result> {

    final GoogleApiClient zzahj;
    Result zzahk;

    zzug$zzb(GoogleApiClient client) {
        this.zzahj = client;
    }

    protected abstract void zza(Api$zzb api);

    protected abstract Result zzc(Status status);

    void zzb(Result result) {
        this.zzahk = result;
    }
}
