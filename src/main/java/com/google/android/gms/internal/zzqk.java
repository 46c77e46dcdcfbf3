/*
 * Attaches a layout or scroll listener to a view by wrapping it in zzql or zzqm and calling that
 * wrapper's zzkN().
 */
package com.google.android.gms.internal;

import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.ViewTreeObserver.OnScrollChangedListener;

public class zzqk {
    public void zza(View view, OnGlobalLayoutListener listener) {
        new zzql(view, listener).zzkN();
    }

    public void zza(View view, OnScrollChangedListener listener) {
        new zzqm(view, listener).zzkN();
    }
}
