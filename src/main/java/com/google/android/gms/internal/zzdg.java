/*
 * Turns a space-separated string of words into a short byte key. zza packs the int that zzdf.zzH
 * gives for each word into bytes, and zzF hashes those bytes with the MessageDigest from zzeo,
 * keeping at most four digest bytes. How the words are packed depends on their count. One word
 * goes through zzdf.zzp, two to four words give two folded bytes each, and five or more give one
 * folded byte each. Use of the digest is serialized on the shared lock zzrN.
 */
package com.google.android.gms.internal;

import java.security.MessageDigest;

public class zzdg extends zzdd {
    private MessageDigest zzyi;

    @Override
    public byte[] zzF(String words) {
        byte[] tmpKey = zza(words.split(" "));
        this.zzyi = zzeo();
        byte[] key;
        synchronized (this.zzrN) {
            // If zzeo supplied no digest, the key is empty instead of an error.
            if (this.zzyi == null) {
                key = new byte[0];
            } else {
                // Reset drops any state left from earlier use before hashing the packed bytes.
                this.zzyi.reset();
                this.zzyi.update(tmpKey);
                byte[] byteData = this.zzyi.digest();
                // keep at most the first four bytes of the digest
                int keyLength = byteData.length < 4 ? byteData.length : 4;
                key = new byte[keyLength];
                System.arraycopy(byteData, 0, key, 0, key.length);
            }
        }
        return key;
    }

    byte[] zza(String[] splitWords) {
        byte[] output;
        int j;
        if (splitWords.length == 1) {
            output = zzdf.zzp(zzdf.zzH(splitWords[0]));
        } else if (splitWords.length < 5) {
            // For example, three words give a six-byte array, where word j fills bytes 2j and
            // 2j+1.
            output = new byte[(splitWords.length * 2)];
            for (j = 0; j < splitWords.length; j++) {
                byte[] byteArray = zzs(zzdf.zzH(splitWords[j]));
                output[j * 2] = byteArray[0];
                output[(j * 2) + 1] = byteArray[1];
            }
        } else {
            output = new byte[splitWords.length];
            for (j = 0; j < splitWords.length; j++) {
                output[j] = zzr(zzdf.zzH(splitWords[j]));
            }
        }
        return output;
    }

    // XOR-folds the four bytes of the value into a single byte
    byte zzr(int input) {
        return (byte) (((((input >> 8) ^ (input >> 24)) ^ (input >> 16)) ^ input) & 255);
    }

    // XOR-folds the two 16-bit halves and returns the result as two little-endian bytes
    byte[] zzs(int input) {
        int fullValue = (input >> 16) ^ (input & 65535);
        return new byte[]{(byte) (fullValue & 255), (byte) ((fullValue >> 8) & 255)};
    }
}
