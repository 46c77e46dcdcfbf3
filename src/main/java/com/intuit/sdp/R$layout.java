/*
 * Declares two static final int constants, dp_example (2130903150) and sdp_example (2130903256),
 * whose values are copied into any class that reads them.
 */
package com.intuit.sdp;

public final class R$layout {
    public static final int dp_example = 2130903150;
    public static final int sdp_example = 2130903256;
}
