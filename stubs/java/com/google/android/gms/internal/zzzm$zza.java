// Stand-in for Google Play services internal class zzzm$zza (binder stub side of the clearcut log-event callbacks).
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class zzzm$zza {

    static final String DESCRIPTOR = "com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks";

    public static zzzm zzbn(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzzm) {
            return (zzzm) local;
        }
        return new zzzm() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
