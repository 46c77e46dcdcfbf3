/*
 * Computes a 64-bit hash of a byte array through zzn, the only public method. zzn picks one of
 * three length-specific routines (up to 32 bytes, 33 to 64, or longer) and then folds the array's
 * first and last eight bytes into the result through zzc. All routines read the input as
 * little-endian 8-byte words via zzb and mix them with multiplication, rotation and zzH's
 * xor-shift. No state is shared, so calls are independent.
 */
package com.google.android.gms.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// 64-bit hashing of byte arrays.
public class zzzl {
	/**
	 * Xors the top 17 bits into the low end, so the high bits of a preceding multiplication also
	 * affect the low bits.
	 */
	private static long zzH(long value) {
		return (value ^ value >>> 47);
	}

	// Reads up to 8 bytes starting at offset as a little-endian long.
	private static long zza(final byte[] bytes, int offset,
			int numBytes) {
		long result = 0;
		int numBytesToRead = Math.min(numBytes, 8);
		for (int index = 0; index < numBytesToRead; ++index) {
			// Masking with 0xFFL stops negative bytes from sign-extending; for bytes {0x01, 0x02}
			// and numBytes 2 the result is 0x0201.
			result |= ((bytes[offset + index] & 0xFFL) << (index * 8));
		}
		return result;
	}

	// Hash used for inputs of at most 32 bytes.
	private static long zza(final byte[] bytes, long seed) {
		final long magic = 0xC6A4A7935BD1E995L;
		// For 13 bytes, loopMax is 8 and bytesLeft is 5: one full word goes through the loop and
		// the last 5 bytes are read below as a partial word.
		final int loopMax = bytes.length & ~7;
		final int bytesLeft = bytes.length & 7;

		// Mixing the length into the starting value makes the hash depend on the input length as
		// well as its bytes.
		long result = seed ^ (bytes.length * magic);

		for (int index = 0; index < loopMax; index += Long.SIZE / Byte.SIZE) {
			long dword = zzb(bytes, index);
			long hash = zzH(dword * magic) * magic;
			result = (result ^ hash) * magic;
		}

		if (bytesLeft != 0) {
			result ^= zza(bytes, loopMax, bytesLeft);
			result *= magic;
		}

		return zzH(zzH(result) * magic);
	}

	// Mixes 32 bytes starting at index with two seeds; writes a pair of values into pairResult.
	private static void zza(final byte[] bytes, int index,
			long seed1, long seed2, final long[] pairResult) {
		// Needs 32 readable bytes from index; pairResult must hold at least two longs and is
		// overwritten, which lets zzp reuse its v and w arrays across rounds.
		final long w = zzb(bytes, index);
		final long x = zzb(bytes, index + 8);
		final long y = zzb(bytes, index + 16);
		final long z = zzb(bytes, index + 24);

		long a = w + seed1;
		long b = seed2;
		long c;
		b = Long.rotateRight(b + a + z, 51);
		c = a + x + y;
		b += Long.rotateRight(c, 23);

		pairResult[0] = c + z;
		pairResult[1] = a + b;
	}

	/**
	 * ByteBuffer.wrap throws IndexOutOfBoundsException when fewer than eight bytes remain from
	 * index, which is why zzn tests the length before reading words.
	 */
	private static final long zzb(final byte[] bytes, final int index) {
		ByteBuffer buffer = ByteBuffer.wrap(bytes, index, Long.SIZE
				/ Byte.SIZE);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		return buffer.getLong();
	}

	// Combines two 64-bit values into one hash.
	private static long zzc(long u, long v) {
		// The second round folds u back in, so the result is not symmetric in u and v.
		final long magic = 0xC6A4A7935BD1E995L;
		long a = (u ^ v);
		a *= magic;
		a ^= (a >>> 47);
		long b = (u ^ a);
		b *= magic;
		b ^= (b >>> 47);
		b *= magic;
		return b;
	}

	public static long zzn(byte[] bytes) {
		long hash = 0;
		// At the boundaries, 32 bytes take the short routine, 64 go to zzo and 65 to zzp.
		if (bytes.length <= 32) {
			hash = zza(bytes, -1397348546323613475L);
		}
		else if (bytes.length <= 64) {
			hash = zzo(bytes);
		}
		else {
			hash = zzp(bytes);
		}

		// Inputs shorter than 8 bytes have no full first word and use a constant instead; z needs
		// at least 9 bytes, so an 8-byte input also gets the constant for its last word.
		long w = bytes.length >= Long.SIZE / Byte.SIZE ? zzb(bytes, 0) : -6505348102511208375L;
		long z = bytes.length >= (Long.SIZE / Byte.SIZE) + 1 ? zzb(bytes, bytes.length - Long.SIZE / Byte.SIZE) : -6505348102511208375L;

		long result = zzc(hash + z, w);
		// results 0 and 1 are shifted down by 2
		if (result == 0L || result == 1L) {
			// Results 0 and 1 become -2 and -1, so zzn never returns 0 or 1.
			result += (long) -2;
		}

		return result;
	}

	// Hash used for inputs of 33 to 64 bytes.
	private static long zzo(final byte[] bytes) {
		final long kMul0 = -6505348102511208375L;
		final long kMul1 = -4288712594273399085L;

		int len = bytes.length;

		// With 33 to 64 bytes, every offset read here, down to bytes.length - 32, stays inside the
		// array; the front and back words overlap for lengths below 64.
		long a = zzb(bytes, 0);
		long b = zzb(bytes, bytes.length - 16);
		long c = zzb(bytes, bytes.length - 8);
		long d = zzb(bytes, 24);

		a += (len + b) * kMul0;
		long e = Long.rotateRight(a + d, 52);
		long f = Long.rotateRight(a, 37);

		a += zzb(bytes, 8);
		f += Long.rotateRight(a, 7);

		a += zzb(bytes, 16);
		long vf = a + d;
		long vs = Long.rotateRight(a, 31) + e + f;

		// Starts a second lane from the back of the input, so vf and vs summarize the front words
		// and wf and ws the back ones.
		a = zzb(bytes, 16) + zzb(bytes, bytes.length - 32);

		long e2 = Long.rotateRight(a + c, 52);
		long f2 = Long.rotateRight(a, 37);

		a += zzb(bytes, bytes.length - 24);
		f2 += Long.rotateRight(a, 7);

		a += zzb(bytes, bytes.length - 16);
		long wf = a + c;
		long ws = Long.rotateRight(a, 31) + e2 + f2;

		long r = zzH((vf + ws) * kMul1 + (wf + vs) * kMul0);
		return zzH(r * kMul0 + vs) * kMul1;
	}

	// Hash used for inputs longer than 64 bytes.
	private static long zzp(final byte[] bytes) {
		final long K1 = -8261664234251669945L;

		int s = 0;
		int len = bytes.length;

		long x = zzb(bytes, 0);
		// The initial state comes from the last 64 bytes, which the two zza calls mix into v and
		// w.
		long y = zzb(bytes, len - 16) ^ 0x8d58ac26afe12e47L;
		long z = zzb(bytes, len - 56) ^ 0xa5b85c5e198ed849L;
		long[] v = new long[2];
		long[] w = new long[2];
		zza(bytes, len - 64, len, y, v);
		zza(bytes, len - 32, len * K1, -6505348102511208375L, w);
		z += zzH(v[1]) * K1;
		x = Long.rotateRight(z + x, 39) * K1;
		y = Long.rotateRight(y, 33) * K1;

		// end is the start of the final 64-byte block, rounded down: for 100 bytes end is 64 and
		// the loop runs once at s 0; for 129 bytes end is 128 and it runs twice. Because len
		// exceeds 64, end is at least 64, so the first pass is valid and s reaches end exactly.
		int end = (len - 1) & ~63;

		do {
			x = Long.rotateRight(x + y + v[0] + zzb(bytes, s + 16), 37)
					* K1;
			y = Long.rotateRight(y + v[1] + zzb(bytes, s + 48), 42) * K1;
			x ^= w[1];
			y ^= v[0];
			z = Long.rotateRight(z ^ w[0], 33);
			// v and w are overwritten in place with the mix of the current 64-byte block.
			zza(bytes, s, v[1] * K1, x + w[0], v);
			zza(bytes, s + 32, z + w[1], y, w);
			// swap z and x
			long swap = z;
			z = x;
			x = swap;
			s += 64;
		} while (s != end);

		// Merges the two pair states and the remaining scalars into the final value.
		return zzc(zzc(v[0], w[0]) + zzH(y) * K1 + z, zzc(v[1], w[1]) + x);
	}
}
