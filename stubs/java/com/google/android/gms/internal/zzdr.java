// Stand-in for Google Play services internal type zzdr (the ads cache service).
package com.google.android.gms.internal;

public interface zzdr {
}
