// Stand-in for Google Play services internal class zzdk (connection to the ads cache service). This host has no cache
// service, so connect() finds none and waits are released at once.
package com.google.android.gms.internal;

public class zzdk {

    final Object zzrN = new Object();
    zzdn zzyt;
    zzdr zzyu;

    void connect() {
        synchronized (zzrN) {
            zzrN.notifyAll();
        }
    }

    void disconnect() {
        synchronized (zzrN) {
            zzyt = null;
            zzyu = null;
            zzrN.notifyAll();
        }
    }
}
