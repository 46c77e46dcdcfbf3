/*
 * Request that, when run on the zzuh service, calls its zzb with a zzug$zzc$1 callback and the
 * string given at construction; the Status is itself the Result, so zzc returns it unchanged.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzug$zzc extends zzug$zzb
{

    private final String zzahi;

    public zzug$zzc(zzug appinviteapiimpl, GoogleApiClient googleapiclient, String s)
    {
        super(googleapiclient);
        zzahi = s;
    }

    protected void zza(zzuh inviteservice)
    {
        inviteservice.zzb(new zzug$zzc$1(this), zzahi);
    }

    /**
     * Casts to zzuh; any other client type would throw ClassCastException.
     */
    @Override
    protected void zza(Api$zzb api)
    {
        zza((zzuh)api);
    }

    protected Status zzb(Status status)
    {
        return status;
    }

    @Override
    protected Result zzc(Status status)
    {
        return zzb(status);
    }
}
