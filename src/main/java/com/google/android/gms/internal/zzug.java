/*
 * Implements AppInviteApi by wrapping each call in one request object and handing it to the
 * client's zza, which returns the PendingResult: convertInvitation builds zzug$zzd, getInvitation
 * zzug$zze, updateInvitationOnInstall zzug$zzc.
 */
package com.google.android.gms.internal;

import android.app.Activity;

import com.google.android.gms.appinvite.AppInviteApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class zzug
    implements AppInviteApi
{

    public zzug()
    {
    }

    public PendingResult convertInvitation(GoogleApiClient googleapiclient, String s)
    {
        return googleapiclient.zza(new zzug$zzd(this, googleapiclient, s));
    }

    /**
     * The activity may be null, and zzug$zze then has no launching Intent to check.
     */
    public PendingResult getInvitation(GoogleApiClient googleapiclient, Activity activity, boolean flag)
    {
        return googleapiclient.zza(new zzug$zze(this, googleapiclient, activity, flag));
    }

    public PendingResult updateInvitationOnInstall(GoogleApiClient googleapiclient, String s)
    {
        return googleapiclient.zza(new zzug$zzc(this, googleapiclient, s));
    }
}
