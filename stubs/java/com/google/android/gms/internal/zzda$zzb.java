// Stand-in for Google Play services internal interface zzda$zzb (foreground toggle of the ads cache service).
package com.google.android.gms.internal;

interface zzda$zzb {
    void zzk(boolean enabled);
}
