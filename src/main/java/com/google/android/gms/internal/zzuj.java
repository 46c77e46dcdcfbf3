/*
 * Callback contract: zza delivers a Status with an Intent, zzd a Status alone; over Binder either
 * may throw RemoteException.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzuj extends IInterface
{

    public abstract void zza(Status status, Intent intent)
        throws RemoteException;

    public abstract void zzd(Status status)
        throws RemoteException;
}
