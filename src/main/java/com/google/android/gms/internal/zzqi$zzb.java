/*
 * A do-nothing zzqi$zza whose run() returns at once.
 */
package com.google.android.gms.internal;

public class zzqi$zzb implements zzqi$zza {
    @Override
    public void run() {
    }
}
