// Stand-in for Google Play services com.google.android.gms.auth.GoogleAuthUtil. The token of an account that came back from
// the sign-in stand-in is derived from its Google id: "standin-token-" + id, the rule that the local Parse Server's
// "google" auth adapter accepts (stubs/parse-server). Any other account has no token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

public final class GoogleAuthUtil {

    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    static final String TOKEN_PREFIX = "standin-token-";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        String id = account == null ? null : GoogleSignInAccount.getIdForAccount(account);
        // An account that getAccount never recorded throws here; the real GoogleAuthUtil asks
        // Google Play services for a token instead.
        if (id == null || id.isEmpty()) {
            throw new GoogleAuthException("BadUsername");
        }
        return TOKEN_PREFIX + id;
    }
}
