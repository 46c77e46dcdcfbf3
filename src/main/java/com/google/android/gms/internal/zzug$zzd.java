/*
 * Same shape as zzug$zzc but calls zza instead of zzb on the zzuh service, passing a zzug$zzd$1
 * callback and the stored zzahi; the Result from zzc is the Status itself.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzug$zzd extends zzug$zzb
{

    private final String zzahi;

    public zzug$zzd(zzug appinviteapiimpl, GoogleApiClient googleapiclient, String s)
    {
        super(googleapiclient);
        zzahi = s;
    }

    @Override
    protected Result zzc(Status status)
    {
        return zzb(status);
    }

    protected Status zzb(Status status)
    {
        return status;
    }

    /**
     * Narrowing cast to zzuh, the only service type this request handles.
     */
    @Override
    protected void zza(Api$zzb api)
    {
        zza((zzuh)api);
    }

    protected void zza(zzuh inviteservice)
    {
        inviteservice.zza(new zzug$zzd$1(this), zzahi);
    }
}
