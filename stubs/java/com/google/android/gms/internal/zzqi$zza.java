// Stand-in for Google Play services internal interface zzqi$zza (a task).
package com.google.android.gms.internal;

public interface zzqi$zza {
    void run();
}
