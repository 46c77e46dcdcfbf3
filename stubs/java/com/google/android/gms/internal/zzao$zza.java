// Stand-in for Google Play services internal interface zzao$zza (one round of the ads cipher).
package com.google.android.gms.internal;

interface zzao$zza {
    void zzc(byte[] input, byte[] output);
}
