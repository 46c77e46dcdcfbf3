// Stand-in for Facebook In-App Notifications com.facebook.notifications.NotificationsManager. A push that carries a card
// ("fb_push_card") gets a plain notification that opens the given intent with the push attached; the rich card itself is
// not rendered on this host, so presentCardFromNotification presents nothing.
package com.facebook.notifications;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public final class NotificationsManager {

    static final String CARD_PAYLOAD_KEY = "fb_push_card";
    static final String EXTRA_PAYLOAD_INTENT = "fb_push_intent_payload";
    private static final int NOTIFICATION_ID = 0xFB;

    private NotificationsManager() {
    }

    public static boolean canPresentCard(Bundle notificationBundle) {
        return notificationBundle != null && notificationBundle.containsKey(CARD_PAYLOAD_KEY);
    }

    public static void presentNotification(Context context, Bundle notificationBundle, Intent notificationIntent) {
        if (!canPresentCard(notificationBundle)) {
            return;
        }
        Intent intent = new Intent(notificationIntent).putExtra(EXTRA_PAYLOAD_INTENT, notificationBundle);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static boolean presentCardFromNotification(Activity activity) {
        // This stub always returns false; the Facebook library presents the card when the
        // activity's intent carries the push payload and then returns true.
        return false;
    }
}
