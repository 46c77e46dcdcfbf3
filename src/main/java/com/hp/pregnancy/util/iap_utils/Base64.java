/*
 * Wraps the JDK's basic encoder in a static helper, and the private constructor keeps the class
 * from being instantiated.
 */
package com.hp.pregnancy.util.iap_utils;

/**
 * Standard Base64 encoding (RFC 4648 alphabet, padded, no line breaks).
 */
public class Base64 {

    private Base64() {
    }

    public static String encode(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
