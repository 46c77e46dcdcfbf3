/*
 * Picks shingles, which are runs of consecutive words, from a word array and keeps the best
 * candidates in a bounded PriorityQueue. Each window is hashed with a polynomial hash modulo
 * 1073807359 with base 16785407. The public zza hashes the first window directly with zzb, then
 * slides one word at a time using the rolling-update zza and a precomputed base power, so each
 * later window costs constant work. Each word's zzdf.zzH value is shifted by 2147483647 before the
 * modulus.
 */
package com.google.android.gms.internal;

import java.util.PriorityQueue;

public class zzdh {
    // rolling update: removes tokenA from the front of the window and appends tokenB
    static long zza(int tokenA, int tokenB, long hashA, long weight, long hashB) {
        long divisor = 1073807359L;
        // This subtracts the old token's term times weight from hashA, multiplies by the base
        // hashB, then adds the new token's term. Adding divisor first keeps the difference from
        // going below zero for in-range terms.
        return (((((hashA + divisor) - ((((((long) tokenA) + 2147483647L) % divisor) * weight) % divisor)) % divisor) * hashB) % divisor + ((((long) tokenB) + 2147483647L) % divisor)) % divisor;
    }

    /**
     * Computes value^exponent mod divisor by square-and-multiply, for example exponent 5 gives
     * value times (value squared) squared. Operands stay below divisor, so each product fits in a
     * long.
     */
    static long zza(long value, int exponent) {
        long divisor = 1073807359L;
        if (exponent == 0) {
            return 1;
        }
        if (exponent == 1) {
            return value;
        }
        long output;
        if (exponent % 2 == 0) {
            output = (value * value) % divisor;
            return zza(output, exponent / 2) % divisor;
        }
        output = (value * value) % divisor;
        return ((zza(output, exponent / 2) % divisor) * value) % divisor;
    }

    static String zza(String[] tokens, int start, int length) {
        // Too few tokens for the requested window logs an error and yields an empty string.
        if (tokens.length < start + length) {
            zzpe.e("Unable to construct shingle");
            return "";
        }
        StringBuffer parts = new StringBuffer();
        int i = start;
        // Joins the tokens with single spaces and adds the last one without a trailing space, so
        // tokens [a,b,c] with start 1 and length 2 give "b c".
        while (i < (start + length) - 1) {
            parts.append(tokens[i]);
            parts.append(' ');
            i++;
        }
        parts.append(tokens[(start + length) - 1]);
        return parts.toString();
    }

    static void zza(int capacity, long hash, String text, int frequency, PriorityQueue queue) {
        zzdh$zza candidate = new zzdh$zza(hash, text, frequency);
        // When the queue is full, the candidate is dropped if the head has a higher frequency or a
        // higher hash, and any duplicate by equals is always dropped.
        if ((queue.size() == capacity && (((zzdh$zza) queue.peek()).zzyk > candidate.zzyk || ((zzdh$zza) queue.peek()).value > candidate.value)) || queue.contains(candidate)) {
            return;
        }
        queue.add(candidate);
        // After an add, polling removes the head, as ordered by the queue's comparator, to restore
        // capacity.
        if (queue.size() > capacity) {
            queue.poll();
        }
    }

    public static void zza(String[] words, int maxShingles, int shingleLength, PriorityQueue queue) {
        // With fewer words than the shingle length, the whole array becomes one shingle whose
        // frequency is the word count.
        if (words.length < shingleLength) {
            long hash = zzb(words, 0, words.length);
            zza(maxShingles, hash, zza(words, 0, words.length), words.length, queue);
            return;
        }
        long windowHash = zzb(words, 0, shingleLength);
        zza(maxShingles, windowHash, zza(words, 0, shingleLength), shingleLength, queue);
        // Base to the power shingleLength-1 is the weight of the oldest word in the window, which
        // the rolling update removes.
        long pow = zza(16785407, shingleLength - 1);
        // Window starts run from 1 to words.length-shingleLength, so 5 words with length 3 visit
        // starts 1 and 2.
        for (int i = 1; i < (words.length - shingleLength) + 1; i++) {
            windowHash = zza(zzdf.zzH(words[i - 1]), zzdf.zzH(words[(i + shingleLength) - 1]), windowHash, pow, 16785407);
            zza(maxShingles, windowHash, zza(words, i, shingleLength), words.length, queue);
        }
    }

    private static long zzb(String[] shingle, int start, int length) {
        long divisor = 1073807359L;
        // Horner's method: each further word multiplies the running hash by the base and adds that
        // word's term.
        long result = (((long) zzdf.zzH(shingle[start])) + 2147483647L) % divisor;
        for (int i = start + 1; i < start + length; i++) {
            result = (((result * 16785407) % divisor) + ((((long) zzdf.zzH(shingle[i])) + 2147483647L) % divisor)) % divisor;
        }
        return result;
    }
}
