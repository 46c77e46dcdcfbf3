// Stand-in for Firebase com.google.firebase.messaging.RemoteMessage: a message read from its data bundle ("from", and the
// notification body under "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    public static class Notification {

        private final String mBody;

        Notification(String body) {
            this.mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        this.mBundle = bundle;
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    /** Null when the message has no notification part, as in Firebase. */
    public Notification getNotification() {
        String body = mBundle.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }
}
