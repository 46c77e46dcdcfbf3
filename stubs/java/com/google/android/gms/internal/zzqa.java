// Stand-in for Google Play services internal type zzqa (an ads parameter type; no members are used).
package com.google.android.gms.internal;

public class zzqa {
}
