/*
 * Runnable that disconnects the zzdk it was built with when run.
 */
package com.google.android.gms.internal;

class zzdk$1 implements Runnable {
    final zzdk zzyv;

    zzdk$1(zzdk connection) {
        this.zzyv = connection;
    }

    public void run() {
        this.zzyv.disconnect();
    }
}
