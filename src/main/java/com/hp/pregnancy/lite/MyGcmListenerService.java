/*
 * Handles incoming GCM messages in one of two ways. If the Facebook notifications SDK can present
 * the payload as a card, it shows it with an intent to LandingScreenPhoneActivity. Otherwise it
 * builds a local notification from the title and body extras. That notification opens
 * SplashScreenActivity with the whole payload attached under the push extra.
 */
package com.hp.pregnancy.lite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.facebook.notifications.NotificationsManager;
import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {

        if(NotificationsManager.canPresentCard(data)) {
            Intent serviceIntent=new Intent(getApplicationContext(), LandingScreenPhoneActivity.class);

            NotificationsManager.presentNotification(this, data, serviceIntent);
        }else{
            Context context = getApplicationContext();
            Intent openActivityIntent = new Intent(context, SplashScreenActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("push", data);

            Log.d("gcm from", from);
            String title = data.getString("title");
            String body = data.getString("body");
            Bitmap remote_picture = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hp_log_sm);
            // A message that lacks either the title or the body is dropped without any
            // notification.
            if(title!=null && body!=null) {
                // Because the request code is 0 and FLAG_UPDATE_CURRENT is set, a new message
                // updates the extras of any existing pending intent for this activity.
                android.support.v4.app.NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(context)
                                .setLargeIcon(remote_picture)
                                .setSmallIcon(R.drawable.splash_notification_logo)
                                .setContentTitle(title == null ? "" : title)
                                .setContentText(body == null ? "" : body)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, 0, openActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The fixed notification id means each new message replaces the previous
                // notification instead of adding another.
                manager.notify(123, builder.build());
            }
        }
    }
}
