/*
 * Server-side base that unpacks incoming transactions and dispatches them to the zzzn methods a
 * subclass implements. zzbo turns an IBinder into a zzzn.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzzn$zza extends Binder implements zzzn {
	
	
	public static zzzn zzbo(IBinder binder) {
		if (binder == null) {
			return null;
		}

		// An object in the same process yields its local interface, which is used directly;
		// otherwise calls go through the proxy zzzn$zza$zza.
		IInterface holder = binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
		if (holder != null && (holder instanceof zzzn)) {
			return (zzzn) holder;
		}
		
		return new zzzn$zza$zza(binder);
	}

	@Override
	public boolean onTransact(int requestedFunction, Parcel data, Parcel reply, int resultCode) throws RemoteException {
		switch (requestedFunction) {
		case 1: {
			// enforceInterface rejects parcels whose token does not match the descriptor the proxy
			// writes.
			data.enforceInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
			zzzm log = zzzm$zza.zzbn(data.readStrongBinder());
			zzzh logRequest;
			// A zero flag means the sender passed null extras.
			if (data.readInt() != 0) {
				logRequest = zzzh.CREATOR
						.createFromParcel(data);
			}
			else {
				logRequest = null;
			}

			zza(log, logRequest);
			return true;
		}
		case 2: {
			data.enforceInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
			zzzm log = zzzm$zza.zzbn(data.readStrongBinder());
			zza(log);
			return true;
		}
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.clearcut.internal.IClearcutLoggerService");

			return true;
		}
		// Unknown codes fall through to the default Binder handling.
		return super.onTransact(requestedFunction, data, reply, resultCode);
	}
}
