package com.google.android.gms.internal;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

// Base callback: subclasses override only the callbacks they expect.
class zzug$zza extends zzuj$zza
{

    zzug$zza()
    {
    }

    /**
     * Both callbacks throw here, so a subclass must override each callback the remote side can
     * actually invoke for its request.
     */
    public void zza(Status status, Intent intent)
    {
        throw new UnsupportedOperationException();
    }

    public void zzd(Status status)
    {
        throw new UnsupportedOperationException();
    }
}
