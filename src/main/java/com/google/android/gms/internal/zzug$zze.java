/*
 * Request behind getInvitation: it captures the activity's launching Intent at construction. When
 * run, it either sets a result from that Intent at once, if the Intent holds a referral, or
 * registers a zzug$zze$1 callback with the zzuh service. zze builds the Result returned by zzc,
 * pairing the Status with a fresh empty Intent.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzug$zze extends zzug$zzb
{

    final Activity zzahl;
    final boolean zzahm;
    private final Intent zzahn;

    public zzug$zze(zzug appinviteapiimpl, GoogleApiClient googleapiclient, Activity activity1, boolean flag)
    {
        super(googleapiclient);
        zzahl = activity1;
        zzahm = flag;
        // The Intent is read once here, so later changes to the activity's intent are not seen; a
        // null activity leaves zzahn null.
        Intent intent1;
        if (zzahl != null)
        {
            intent1 = zzahl.getIntent();
        } else
        {
            intent1 = null;
        }
        zzahn = intent1;
    }

    @Override
    protected Result zzc(Status status)
    {
        return zze(status);
    }

    protected AppInviteInvitationResult zze(Status status)
    {
        return new zzui(status, new Intent());
    }

    protected void zza(zzuh inviteservice)
    {
        if (AppInviteReferral.hasReferral(zzahn))
        {
            // The launching intent already carries the referral, so it is delivered directly.
            zzb(new zzui(Status.zzayh, zzahn));
            // The service call is still made, with a null callback, after the result has been set.
            inviteservice.zza((zzuj) null);
            return;
        } else
        {
            inviteservice.zza(new zzug$zze$1(this));
            return;
        }
    }

    @Override
    protected void zza(Api$zzb api)
    {
        zza((zzuh)api);
    }
}
