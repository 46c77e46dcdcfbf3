// Stand-in for Google Play services internal interface RoundCallback (output step of the ads cipher).
package com.google.android.gms.internal;

interface RoundCallback {
    void encodeState(byte[] out1, byte[] out2);
}
