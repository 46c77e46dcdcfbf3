/*
 * Result holding a Status and an Intent exactly as passed to the constructor; neither is checked
 * or copied, so a null goes back out as null.
 */
package com.google.android.gms.internal;

import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.common.api.Status;

public class zzui
    implements AppInviteInvitationResult
{

    private final Intent zzahr;
    private final Status zzahq;

    public zzui(Status status1, Intent intent)
    {
        zzahq = status1;
        zzahr = intent;
    }

    public Intent getInvitationIntent()
    {
        return zzahr;
    }

    public Status getStatus()
    {
        return zzahq;
    }
}
