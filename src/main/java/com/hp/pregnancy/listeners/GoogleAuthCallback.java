/*
 * Reports a Google sign-in result: a success flag, the data obtained, and any ParseException.
 */
package com.hp.pregnancy.listeners;

import com.hp.pregnancy.model.GoogleData;
import com.parse.ParseException;

public interface GoogleAuthCallback {
	void googleLoginUtilsCallback(boolean isSuccess,GoogleData pGoogleData, ParseException pParseException);
}
