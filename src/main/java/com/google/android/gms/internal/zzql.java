/*
 * Wraps a global-layout listener so that only a weak reference to it is kept. The view goes to the
 * superclass zzqn, and the zza and zzb overrides tell it how this wrapper is added to and removed
 * from a ViewTreeObserver.
 */
package com.google.android.gms.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.internal.zzv;

import java.lang.ref.WeakReference;

class zzql extends zzqn implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WeakReference zzYx;

    public zzql(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.zzYx = new WeakReference(listener);
    }

    public void onGlobalLayout() {
        // After the wrapped listener has been garbage-collected, the next layout event calls
        // detach() rather than forwarding anything.
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) this.zzYx.get();
        if (listener != null) {
            listener.onGlobalLayout();
        } else {
            detach();
        }
    }

    @Override
    protected void zza(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    protected void zzb(ViewTreeObserver observer) {
        // Removal goes through zzv.zzcL() rather than through the observer itself.
        zzv.zzcL().zza(observer, this);
    }
}
