package com.google.android.gms.internal;

public class zzzp {
	// Remainder of value read as an unsigned 64-bit number.
	public static long zzd(long value, long mod) {
		if (value >= 0) {
			return value % mod;
		}
		else {
			// For negative input, the unsigned value is 2^63 plus the low 63 bits, so 2^63 mod m
			// is taken as (Long.MAX_VALUE mod m) + 1.
			long result = (Long.MAX_VALUE % mod) + 1 + ((value & Long.MAX_VALUE) % mod);
			return result % mod;
		}
	}
}
