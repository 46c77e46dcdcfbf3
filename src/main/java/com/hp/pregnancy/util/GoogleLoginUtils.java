/*
 * Signs a user in with Google, then logs that user into the Parse backend and reports the outcome
 * to a GoogleAuthCallback. buildGoogleApiClient must run first, because it stores the activity and
 * the callback in static fields that the later steps read, and it builds the sign-in client.
 * handleSignInResult turns a successful sign-in into a GoogleData record and starts GetTokenAsync,
 * which fetches an OAuth token off the main thread. Its onPostExecute hands the record to
 * googleLoginSignup on a background thread. That method merges any profile the server already
 * holds for the Google id, logs in or signs up through Parse, adopts the session and tells the
 * callback whether the user is new.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.GoogleAuthCallback;
import com.hp.pregnancy.lite.authentication.GooglePlusSignIn;
import com.hp.pregnancy.model.GoogleData;
import com.parse.LogInCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import android.accounts.Account;
import android.os.AsyncTask;

import bolts.Continuation;
import bolts.Task;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;

public class GoogleLoginUtils {

    private static final String ACCOUNT_ID = "id";
    private static final String GOOGLE_ID = "google_id";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TAG = "GoogleLoginUtils";
    /**
     * Replaced on every buildGoogleApiClient call, so it always refers to the client built for the
     * latest activity.
     */
    private static GoogleApiClient mGoogleApiClient;
    private static final String CLOUD_FUNCTION_CHECK_GOOGLE_USER = "checkGoogleUser";
    private static final String AUTH_TYPE_GOOGLE = "google";
    private static GoogleLoginUtils instance;
    /**
     * Set by buildGoogleApiClient and read from background threads and callbacks alike, so a later
     * build for another activity redirects every pending report.
     */
    static Activity mContext;
    static GoogleAuthCallback mCallback;

    /**
     * The context is cast to both Activity and FragmentActivity, so any other Context throws
     * ClassCastException here.
     */
    public static GoogleApiClient buildGoogleApiClient(Context context, GoogleAuthCallback mCallback) {
        mContext = (Activity) context;
        GoogleLoginUtils.mCallback = mCallback;

        // The same server client id string is passed to both requestServerAuthCode and
        // requestIdToken.
        String scopeOAuthGooglePlus = mContext.getString(R.string.server_client_id);
        // get logged in user details
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(scopeOAuthGooglePlus)
                .requestIdToken(scopeOAuthGooglePlus)
                .build();

        // get authenticated google api client
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, onConnectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        return mGoogleApiClient;
    }

    /**
     * Only logs the failure; no GoogleAuthCallback is invoked, so a failed connection produces no
     * result for the caller.
     */
    static GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            Log.d(TAG, "onConnectionFailed:" + connectionResult);
            Log.i(TAG, "onConnectionFailed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
        }
    };

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops a thread
     * that waited on the lock from creating a second one.
     */
    public static GoogleLoginUtils getInstance() {
        if (instance == null) {
            synchronized (GoogleLoginUtils.class) {
                if (instance == null)
                    instance = new GoogleLoginUtils();
            }
        }
        return instance;
    }

    /**
     * Method to call cloud function and get User id from backstage storage
     */
    public static GoogleData getUserIdFromTokenStorage(GoogleData authDetails) {
        // HashMap used for calling the cloud code
        HashMap<String, String> params = new HashMap<>();
        // add account id to parameter map
        params.put(GOOGLE_ID, authDetails.googleAccountId);
        // Runs the cloud call synchronously, so this must be called off the main thread; here it
        // runs from a background task started in onPostExecute.
        try {
            // call cloud code
            ParseUser response = ParseCloud.callFunction(CLOUD_FUNCTION_CHECK_GOOGLE_USER, params);

            Log.e("Return", "" + response);
            // A null response means the server has no user for this Google id; the record then
            // comes back unchanged and isReLoginUSer keeps its prior value.
            if (response != null) {
                authDetails.isReLoginUSer = true;
                authDetails.oldUser = response;

                // A server Date field takes precedence; otherwise android_duedate is read as a
                // string of epoch milliseconds, so "86400000" gives one day after the epoch.
                if (response.has("duedate")) {
                    authDetails.dueDate = response.getDate("duedate");
                } else if (response.has("android_duedate")) {
                    authDetails.dueDate = new Date(Long.valueOf(response.getString("android_duedate")));
                }

                if (response.has("isAppPurchased"))
                    authDetails.isAppPurchased = response.getBoolean("isAppPurchased");

                if (response.has("firstName"))
                    authDetails.firstName = response.getString("firstName");

                if (response.has("lastName"))
                    authDetails.lastName = response.getString("lastName");

                if (response.has("gender"))
                    authDetails.gender = response.getString("gender");

                if (response.has("location"))
                    authDetails.location = response.getString("location");

                if (response.has("pictureURL"))
                    authDetails.profileUrl = response.getString("pictureURL");

                if (response.has("relationship"))
                    authDetails.relationship = response.getString("relationship");

                if (response.has("account_type"))
                    authDetails.accountType = response.getString("account_type");

                if (response.has("email"))
                    authDetails.email = response.getString("email");

                if (response.has("showweek"))
                    authDetails.showWeek = response.getString("showweek");

                if (response.has("emailVerified"))
                    authDetails.emailVerified = response.getBoolean("emailVerified");

                if (response.has("babygender"))
                    authDetails.babyGender = response.getString("babygender");

                // Runs after the gender check, so when both fields exist usergender wins.
                if (response.has("usergender"))
                    authDetails.gender = response.getString("usergender");


            }

        } catch (ParseException e) {
            // Null tells googleLoginSignup that the lookup failed, so it keeps its own unmerged
            // record instead.
            authDetails = null;
            e.printStackTrace();
        }

        return authDetails;
    }

    /**
     * Login /signup with the auth details got from google
     *
     * @param googleData googleData Object for login parameters
     */
    static void googleLoginSignup(GoogleData googleData) {
        // if the google data is null then return
        if (googleData == null) {
            // A null record is reported as a failure with code 1000 and the shared error message,
            // and isNew is false.
            mCallback.googleLoginUtilsCallback(false, googleData,
                    new ParseException(1000, mContext.getString(R.string.error_occurred))
            );
            return;
        }

        // On lookup failure the original record is kept, so login still proceeds with the fields
        // taken from the Google account.
        GoogleData userIdTemp = getUserIdFromTokenStorage(googleData);
        if (userIdTemp != null)
            googleData = userIdTemp;

        // The anonymous continuation can only capture an effectively final variable, and
        // googleData was reassigned above.
        final GoogleData finalGoogleData = googleData;

        // HashMap used for signup or login
        Map<String, String> authData = new HashMap<>();
        // add auth token and account id to parameter map
        authData.put(ACCESS_TOKEN, googleData.accessToken);
        // At this point accessToken holds the OAuth token set in onPostExecute, not the server
        // auth code stored earlier.
        authData.put(ACCOUNT_ID, googleData.googleAccountId);
        // try to login or signup user
        ParseUser.logInWithInBackground(AUTH_TYPE_GOOGLE, authData).continueWith(new Continuation<ParseUser, Object>() {
            @Override
            public Object then(Task<ParseUser> task) throws Exception {
                // When login fails or yields no user, the callback gets an error.
                if (task.isCompleted() && task.getResult() != null) {
                    // The continuation runs on Task.UI_THREAD_EXECUTOR, so both the failure
                    // callback below and the session switch start on the UI thread.
                    final ParseUser user = task.getResult();

                    // Read from the login result before switching sessions and passed unchanged to
                    // the callback.
                    final boolean isNew = user.isNew();

                    // become the logged in user through its session token
                    ParseUser.becomeInBackground(user.getSessionToken(), new LogInCallback() {
                        @Override
                        public void done(ParseUser parseUser, ParseException e) {
                            // e is null when the session switch succeeds, so callers should treat
                            // a null exception as success.
                            mCallback.googleLoginUtilsCallback(isNew, finalGoogleData, e);
                        }
                    });
                } else {
                    // Errors that are not ParseException, as well as a completed task with a null
                    // user, are reported as code 1000 with the generic message.
                    Exception error = task.getError();
                    mCallback.googleLoginUtilsCallback(false, finalGoogleData,
                            error instanceof ParseException ? (ParseException) error
                                    : new ParseException(1000, mContext.getString(R.string.error_occurred)));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Handle Google sign in result and if success get profile details and call api for login/signup
     */
    public static void handleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {

            // Reached only when the sign-in result exists and reports success; any other case goes
            // to the else branch.
            Log.d(TAG, "handleSignInResult:" + result.isSuccess());
            GoogleSignInAccount acct = result.getSignInAccount();

            Log.e(TAG, "display name: " + acct.getDisplayName());

            String personName = acct.getDisplayName();

            String email = acct.getEmail();
            Uri personPhoto = acct.getPhotoUrl();

            Log.e(TAG, "Name: " + personName + ", email: " + email + ", Image: " + personPhoto);

            GoogleData googleData = new GoogleData();

            // Splits the display name on spaces: the first word becomes the first name, cut to 15
            // characters, and only the second word becomes the last name. "Anna Maria Lopez" gives
            // "Anna" and "Maria". A null display name is treated as empty and sets no names.
            StringTokenizer stringTokenizer = new StringTokenizer(personName != null ? personName : "", " ");
            if (stringTokenizer.hasMoreTokens()) {
                String name = stringTokenizer.nextToken();
                int firstNameLimit = 15;
                // For example, a 20-character first word keeps only its first 15 characters, while
                // shorter words are stored as they are.
                if (name.length() > firstNameLimit) {
                    googleData.firstName = name.substring(0, Math.min(name.length(), firstNameLimit));
                } else {
                    googleData.firstName = name;
                }
                if (stringTokenizer.hasMoreTokens()) {
                    googleData.lastName = stringTokenizer.nextToken();
                }
            }

            if (acct.getPhotoUrl() != null) {
                googleData.profileUrl = acct.getPhotoUrl().toString();
            }

            if (acct.getServerAuthCode() != null) {
                // This server auth code is held only for now; onPostExecute replaces it with the
                // OAuth token before login.
                googleData.accessToken = acct.getServerAuthCode();
            }

            //Fetch logged in user UId
            if (acct.getId() != null) {
                googleData.googleAccountId = acct.getId();
            }

            if (email != null) {
                googleData.email = email;
            }

            // The token fetch blocks, so it runs in an AsyncTask; the record and the Account
            // travel with the task.
            GetTokenAsync accessTokenTask = new GetTokenAsync(googleData, acct.getAccount());
            accessTokenTask.execute();
        } else {
            // The flag is set when the token fetch needed user consent. In that case the error is
            // not reported: the current activity is closed and the GooglePlusSignIn screen is
            // started again, and the flag is cleared so this happens only once.
            if (PregnancyActivity.mUserRecoverableExceptionOccured) {
                PregnancyActivity.mUserRecoverableExceptionOccured = false;
                mContext.finish();
                Intent intent = new Intent(mContext, GooglePlusSignIn.class);
                mContext.startActivity(intent);
            } else {
                Log.e(TAG, "error occured while login/signup");
                mCallback.googleLoginUtilsCallback(false, null,
                        new ParseException(1000, mContext.getString(R.string.error_occurred)));
            }
        }
    }

    /**
     * doInBackground yields the token, the marker text "UserRecoverableAuthException", or null,
     * and onPostExecute branches on those three cases.
     */
    public static class GetTokenAsync extends AsyncTask<String, Integer, String> {

        private final GoogleData googleData;
        private final Account account;

        public GetTokenAsync(GoogleData googleData, Account account) {
            this.googleData = googleData;
            this.account = account;
        }

        @Override
        protected String doInBackground(String... strings) {
            String token = null;
            String error = null;

            final String scope = "oauth2:https://www.googleapis.com/auth/plus.login";

            try {
                // GoogleAuthUtil.getToken blocks on the network, which is why it runs in
                // doInBackground.
                String googleAuthToken = GoogleAuthUtil.getToken(mContext, account, scope);
                // Also publishes the token through a static field of GooglePlusSignIn, apart from
                // the value this method returns.
                GooglePlusSignIn.googleAuthToken = googleAuthToken;
                Log.i("Scope:", scope + "");
                Log.i("GOOGLE_ACCOUNT_TYPE", GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                return googleAuthToken;
            } catch (UserRecoverableAuthException e) {
                // Opens the consent screen with request code 22 and sets the shared flag, so that
                // the next failed sign-in result restarts the sign-in screen.
                mContext.startActivityForResult(e.getIntent(), 22);
                PregnancyActivity.mUserRecoverableExceptionOccured = true;
                e.printStackTrace();
                error = "UserRecoverableAuthException";
                return error;
            } catch (IOException transientEx) {
                Log.e("IOException", "IOException");
                transientEx.printStackTrace();
            } catch (GoogleAuthException authEx) {
                Log.e("GoogleAuthException", "GoogleAuthException");
                authEx.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception", "Exception");
                e.printStackTrace();
            }
            // IO, auth and any other failure fall through to here and return null, which
            // onPostExecute reports as an error.
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            if (token == null) {
                mCallback.googleLoginUtilsCallback(false, null,
                        new ParseException(1000, mContext.getString(R.string.error_occurred)));
                return;
            }else
            {
                // The marker means the consent screen is open, so the task ends with no callback
                // and the flow waits on the user.
                if ( token.equalsIgnoreCase("UserRecoverableAuthException"))
                    return;
            }

            // Overwrites the server auth code stored in handleSignInResult, so Parse receives the
            // OAuth token.
            googleData.accessToken = token;
            // googleLoginSignup makes a blocking cloud call, so it runs on a background thread.
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    googleLoginSignup(googleData);
                    return null;
                }
            });
        }
    }
}
