// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignInAccount: the account that the sign-in
// stand-in handed back (id, email, display name). Its android.accounts.Account is remembered with the id, so that
// GoogleAuthUtil can derive the token from it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {

    private static final Map<String, String> ACCOUNT_IDS = new HashMap<>();

    private final String mId;
    private final String mEmail;
    private final String mDisplayName;

    public GoogleSignInAccount(String id, String email, String displayName) {
        this.mId = id;
        this.mEmail = email;
        this.mDisplayName = displayName;
    }

    public String getId() {
        return mId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /** No profile photo comes with the stand-in's accounts. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** No server auth code comes with the stand-in's accounts; the app uses the token from GoogleAuthUtil instead. */
    public String getServerAuthCode() {
        return null;
    }

    public Account getAccount() {
        // The real GoogleSignInAccount returns null when there is no email; this stub falls back
        // to the id as the name, and records that name for getIdForAccount.
        String name = mEmail != null && !mEmail.isEmpty() ? mEmail : mId;
        if (name == null || name.isEmpty()) {
            return null;
        }
        synchronized (ACCOUNT_IDS) {
            ACCOUNT_IDS.put(name, mId);
        }
        return new Account(name, "com.google");
    }

    /** The Google id of an account that came from getAccount(), or null. */
    public static String getIdForAccount(Account account) {
        synchronized (ACCOUNT_IDS) {
            return ACCOUNT_IDS.get(account.name);
        }
    }
}
