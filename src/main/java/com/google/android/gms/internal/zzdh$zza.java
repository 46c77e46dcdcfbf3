/*
 * Holds one shingle candidate: its rolling hash, its text and a frequency count. Equality compares
 * only hash and frequency, ignoring the text, and hashCode truncates the hash to an int.
 */
package com.google.android.gms.internal;

public class zzdh$zza {
    final int zzyk;
    final String zzyj;
    final long value;

    zzdh$zza(long hashValue, String shingle, int frequency) {
        this.value = hashValue;
        this.zzyj = shingle;
        this.zzyk = frequency;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && (object instanceof zzdh$zza) && ((zzdh$zza) object).value == this.value && ((zzdh$zza) object).zzyk == this.zzyk;
    }

    @Override
    public int hashCode() {
        return (int) this.value;
    }
}
