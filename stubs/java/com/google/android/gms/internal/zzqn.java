// Stand-in for Google Play services internal class zzqn (a view-tree listener attached through a weak view reference).
package com.google.android.gms.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

abstract class zzqn {

    private final WeakReference<View> zzYy;

    public zzqn(View view) {
        this.zzYy = new WeakReference<>(view);
    }

    public final void zzkN() {
        ViewTreeObserver observer = zzkP();
        if (observer != null) {
            zza(observer);
        }
    }

    public final void detach() {
        ViewTreeObserver observer = zzkP();
        if (observer != null) {
            zzb(observer);
        }
    }

    protected ViewTreeObserver zzkP() {
        View view = zzYy.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }

    protected abstract void zza(ViewTreeObserver observer);

    protected abstract void zzb(ViewTreeObserver observer);
}
