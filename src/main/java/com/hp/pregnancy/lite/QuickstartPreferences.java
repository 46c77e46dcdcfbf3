/*
 * Declares two public string constants that other classes can refer to by name.
 */
package com.hp.pregnancy.lite;

public class QuickstartPreferences {
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
