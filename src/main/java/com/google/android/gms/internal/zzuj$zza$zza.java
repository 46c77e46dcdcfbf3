/*
 * Proxy that sends zzuj calls across the held IBinder: each method writes the interface token and
 * its arguments into a request Parcel, transacts, then checks the reply for a remote exception.
 * zzuj$zza.onTransact reads them back, so the write order and codes here must stay in step with
 * it.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class zzuj$zza$zza
    implements zzuj
{

    private IBinder zzrp;

    zzuj$zza$zza(IBinder ibinder)
    {
        zzrp = ibinder;
    }

    public IBinder asBinder()
    {
        return zzrp;
    }

    public void zza(Status status, Intent intent)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
            // Each nullable argument is preceded by 1 or 0, so a null arrives as null rather than
            // as an empty object.
            if (status != null)
            {
                parcel.writeInt(1);
                status.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            if (intent != null)
            {
                parcel.writeInt(1);
                intent.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            // Code 2 maps to zza on the receiving side; flag 0 makes the call wait for the reply.
            zzrp.transact(2, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            // Both parcels go back to the pool even if transact or readException throws.
            parcel1.recycle();
            parcel.recycle();
        }
    }

    public void zzd(Status status)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
            if (status != null)
            {
                parcel.writeInt(1);
                status.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            // Code 1 maps to zzd.
            zzrp.transact(1, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }
}
