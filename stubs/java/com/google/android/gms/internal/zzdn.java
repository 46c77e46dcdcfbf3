// Stand-in for Google Play services internal type zzdn (client of the ads cache service).
package com.google.android.gms.internal;

import android.os.DeadObjectException;

public interface zzdn {
    zzdr zzew() throws DeadObjectException;
}
