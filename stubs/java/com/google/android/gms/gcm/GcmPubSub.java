// Stand-in for Google Play services com.google.android.gms.gcm.GcmPubSub. There is no push service on this host, so a topic
// subscription is only checked and has no further effect.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GcmPubSub {

    private static final GcmPubSub INSTANCE = new GcmPubSub();

    public static GcmPubSub getInstance(Context context) {
        return INSTANCE;
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IOException("Invalid registration token");
        }
        // This checks only the prefix, while Play services also checks the rest of the topic name
        // against a pattern of allowed characters and length.
        if (topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
    }
}
