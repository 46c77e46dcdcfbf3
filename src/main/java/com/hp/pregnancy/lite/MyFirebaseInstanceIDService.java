/*
 * When the push token is refreshed, fetches a GCM token from InstanceID and hands it to the
 * Facebook AppEventsLogger as the push registration id. An IOException from the token request is
 * only printed.
 */
package com.hp.pregnancy.lite;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        try {
            // Serialises concurrent token refreshes on this service instance.
            synchronized (this) {
                InstanceID instanceID = InstanceID.getInstance(this);

                String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                        "GCM", null);
                AppEventsLogger.setPushNotificationsRegistrationId(token);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {
    }
}
