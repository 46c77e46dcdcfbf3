/*
 * Declares one static final int, dimension (2131166050), whose value is copied into each class
 * that reads it.
 */
package com.intuit.sdp;

public final class R$string {
    public static final int dimension = 2131166050;
}
