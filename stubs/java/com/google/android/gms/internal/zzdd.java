// Stand-in for Google Play services internal class zzdd (base of the ads word hashers).
package com.google.android.gms.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class zzdd {

    protected Object zzrN = new Object();
    private MessageDigest zzyf;

    abstract byte[] zzF(String words);

    protected MessageDigest zzeo() {
        synchronized (zzrN) {
            if (zzyf == null) {
                try {
                    zzyf = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    return null;
                }
            }
            return zzyf;
        }
    }
}
