/*
 * Client-side proxy that forwards both zzzn calls over the wrapped IBinder as one-way
 * transactions. Neither call waits for a reply or reads one.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class zzzn$zza$zza implements zzzn {
	private IBinder zzrp;

	zzzn$zza$zza(IBinder binder) {
		zzrp = binder;
	}

	@Override
	public IBinder asBinder() {
		return zzrp;
	}

	@Override
	public void zza(zzzm log) throws RemoteException {
		
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
			data.writeStrongBinder((log != null) ? log.asBinder() : null);

			// Sends code 2 with no reply parcel; the receiver reads only the token and the binder.
			zzrp.transact(2, data, null, Binder.FLAG_ONEWAY);
		}
		finally {
			// Recycling in finally returns the parcel to the pool even if transact throws.
			data.recycle();
		}
	}

	@Override
	public void zza(zzzm log, zzzh extras) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
			data.writeStrongBinder((log != null) ? log.asBinder() : null);
			// The 1/0 flag before the body tells the receiver whether to read a zzzh; the write
			// order must match onTransact.
			if (extras != null) {
				data.writeInt(1);
				extras.writeToParcel(data, 0);
			}
			else {
				data.writeInt(0);
			}

			zzrp.transact(1, data, null, Binder.FLAG_ONEWAY);
		}
		finally {
			data.recycle();
		}
	}
	
}
