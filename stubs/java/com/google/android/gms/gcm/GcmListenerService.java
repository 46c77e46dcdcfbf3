// Stand-in for Google Play services com.google.android.gms.gcm.GcmListenerService: a service that hands each received push
// message (an intent with a "from" extra and the message data) to onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle data = new Bundle(intent.getExtras());
            String from = data.getString("from");
            data.remove("from");
            // This runs on the thread that delivered the start command, unlike Play services,
            // which calls onMessageReceived on a background thread.
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
