package com.hp.pregnancy.lite;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets a registration token from the GCM service, subscribes it to the topics and
 * records in SharedPreferences whether this succeeded.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * Each entry is subscribed as "/topics/<name>", so "global" becomes "/topics/global".
     */
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        // The name passed to IntentService names its worker thread; the intent handler below runs
        // there, off the main thread.
        super(TAG);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The flag written here records only the outcome of the latest attempt; a failure
        // overwrites an earlier true.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Initially this call goes out to the network to retrieve the token,
            // subsequent calls are local.
            InstanceID instanceID = InstanceID.getInstance(this);
            // The sender id must match the project the server uses to send messages, or the token
            // is useless.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.i(TAG, "GCM Registration Token received");
            sendRegistrationToServer(token);
            // Subscribe to topic channels
            subscribeTopics(token);
            // Remember that the token has been sent to the server.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            // Any exception, including one from subscribing, counts as a failed registration.
            Log.d(TAG, "Failed to complete token refresh", e);
            // Record that the token has not been sent to the server.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify that registration has completed.
        Intent onTokenRefresh = new Intent("registrationComplete");
        // Sent after success and after failure alike; receivers must read the stored flag to tell
        // which.
        LocalBroadcastManager.getInstance(this).sendBroadcast(onTokenRefresh);
    }

    /**
     * Persist registration to third-party servers.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Add custom implementation, as needed.

    }

    /**
     * Subscribes the token to all of the app's topics.
     * @param token GCM token
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
