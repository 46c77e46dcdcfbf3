/*
 * Declares the two calls, each taking a zzzm callback, one with an optional zzzh.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface zzzn extends IInterface  {
	public abstract void zza(zzzm log) throws RemoteException;

	public abstract void zza(zzzm log, zzzh input) throws RemoteException;
}
