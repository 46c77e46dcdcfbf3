/*
 * Wraps a scroll-changed listener so that only a weak reference to it is kept. The view goes to
 * the superclass zzqn, and the zza and zzb overrides tell it how this wrapper registers with and
 * unregisters from a ViewTreeObserver.
 */
package com.google.android.gms.internal;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnScrollChangedListener;

import java.lang.ref.WeakReference;

class zzqm extends zzqn implements OnScrollChangedListener {
    private final WeakReference zzYx;

    public zzqm(View view, OnScrollChangedListener listener) {
        super(view);
        this.zzYx = new WeakReference(listener);
    }

    public void onScrollChanged() {
        // After the wrapped listener has been garbage-collected, the next scroll event calls
        // detach() rather than forwarding anything.
        OnScrollChangedListener listener = (OnScrollChangedListener) this.zzYx.get();
        if (listener != null) {
            listener.onScrollChanged();
        } else {
            detach();
        }
    }

    @Override
    protected void zza(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(this);
    }

    @Override
    protected void zzb(ViewTreeObserver observer) {
        // Unlike zzql, this removal calls the observer directly.
        observer.removeOnScrollChangedListener(this);
    }
}
