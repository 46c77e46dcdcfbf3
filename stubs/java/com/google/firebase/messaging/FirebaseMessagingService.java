// Stand-in for Firebase com.google.firebase.messaging.FirebaseMessagingService: hands each received message (an intent with
// a "from" extra and the message data) to onMessageReceived. This host has no Firebase, so messages come only from
// whoever starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // This runs on the thread that delivered the start command, unlike Firebase, which
            // calls onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
