// Stand-in for the Google Play services account chooser (com.google.android.gms.auth.api.signin.internal.SignInHubActivity)
// and the sign-in API behind Auth.GoogleSignInApi. No Google account service exists on this host: the sign-in intent
// carries the account that was handed to the stand-in (setAccount, e.g. by a test), and the activity returns it as its
// result at once. With no account handed over, the chooser is cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.id";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.email";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.displayName";

    /** Status code of a sign-in that the user cancelled (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount sAccount;

    /** Hands the stand-in the account to choose on the next sign-in; null leaves no account to choose. */
    public static synchronized void setAccount(GoogleSignInAccount account) {
        sAccount = account;
    }

    static synchronized GoogleSignInAccount getAccount() {
        return sAccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the real activity, no chooser is shown. The extras that getSignInIntent copied
        // from setAccount come straight back as the result, so a later setAccount does not change
        // a request that was already built.
        Intent request = getIntent();
        if (request != null && request.getStringExtra(EXTRA_ID) != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_ID, request.getStringExtra(EXTRA_ID));
            data.putExtra(EXTRA_EMAIL, request.getStringExtra(EXTRA_EMAIL));
            data.putExtra(EXTRA_DISPLAY_NAME, request.getStringExtra(EXTRA_DISPLAY_NAME));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public static class SignInApi implements GoogleSignInApi {

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(client.getContext(), SignInHubActivity.class);
            GoogleSignInAccount account = getAccount();
            if (account != null) {
                intent.putExtra(EXTRA_ID, account.getId());
                intent.putExtra(EXTRA_EMAIL, account.getEmail());
                intent.putExtra(EXTRA_DISPLAY_NAME, account.getDisplayName());
            }
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra(EXTRA_ID) == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                    data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME));
            return new GoogleSignInResult(account, Status.zzayh);
        }

        /** Nothing is granted to the app on this host, so there is nothing to revoke. */
        @Override
        public PendingResult<Status> revokeAccess(GoogleApiClient client) {
            return new PendingResult<Status>() {
            };
        }
    }
}
