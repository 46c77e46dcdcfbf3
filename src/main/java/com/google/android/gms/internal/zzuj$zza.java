/*
 * Binder-side stub of zzuj: subclasses supply zza and zzd, and onTransact decodes incoming Parcels
 * into calls to them. zzar turns any IBinder into a zzuj, using the object directly when it lives
 * in this process and the zzuj$zza$zza proxy otherwise.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzuj$zza extends Binder
    implements zzuj
{

    public zzuj$zza()
    {
        // Registering the descriptor is what lets queryLocalInterface in zzar find this object
        // in-process.
        attachInterface(this, "com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
    }

    public static zzuj zzar(IBinder ibinder)
    {
        if (ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
        if (iinterface != null && (iinterface instanceof zzuj))
        {
            return (zzuj)iinterface;
        } else
        {
            return new zzuj$zza$zza(ibinder);
        }
    }

    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
        boolean flag = true;
        switch (i)
        {
        default:
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(i, parcel, parcel1, j);

        // Answers with the descriptor string and calls neither callback.
        case 1598968902: 
            parcel1.writeString("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
            return flag;

        case 1:
            // Throws if the Parcel's token does not name this interface.
            parcel.enforceInterface("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
            Status status1;
            if (parcel.readInt() != 0)
                status1 = (Status)Status.CREATOR.createFromParcel(parcel);
            else
                status1 = null;
            zzd(status1);
            parcel1.writeNoException();
            return flag;

        // Code 2 leaves the switch and is decoded below as Status then Intent, the order the proxy
        // writes them.
        case 2:
            break;
        }
        parcel.enforceInterface("com.google.android.gms.appinvite.internal.IAppInviteCallbacks");
        Status status;
        Intent intent;
        if (parcel.readInt() != 0)
            status = (Status)Status.CREATOR.createFromParcel(parcel);
        else
            status = null;
        if (parcel.readInt() != 0)
            intent = (Intent)Intent.CREATOR.createFromParcel(parcel);
        else
            intent = null;
        zza(status, intent);
        // An empty reply tells the caller's readException that nothing went wrong.
        parcel1.writeNoException();
        return flag;
    }
}
