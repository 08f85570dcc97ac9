/*
 * Receives a broadcast, makes sure a notification channel exists on newer Android versions, then
 * posts one notification per intent extra under an id read from the default shared preferences.
 */
package za.co.draratia.app.abidirect.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import za.co.draratia.app.abidirect.R;

/**
 * Shows a push notification forwarded by MyFirebaseMessagingService. Each extra's key is the title and its value
 * the body; the notification id is the "message_id" the sender committed just before the broadcast.
 */
public class NLServiceReceiver extends BroadcastReceiver {
    /**
     * The same constant names the channel when it is created and when each notification is built.
     */
    private static final String CHANNEL_ID = "ANDROID_CHANNEL_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel again with the same id
        // does not add a second one, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Falls back to 65 when no message_id has been stored.
        int messageId = PreferenceManager.getDefaultSharedPreferences(context).getInt("message_id", 65);
        Bundle extras = intent.getExtras();
        for (String title : extras.keySet()) {
            // Each builder targets CHANNEL_ID, which must match the channel created above for the
            // notification to show on API 26 and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_abi_logo)
                    .setContentTitle(title)
                    .setContentText(extras.getString(title));
            manager.notify(messageId, builder.build());
        }
    }
}
