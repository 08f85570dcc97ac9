/*
 * Starts LogoutService whenever a broadcast arrives, as a foreground service on Android O and
 * later and as a plain service before that. It keeps the context it was given so that
 * buildNotification can post a logout notice through it.
 */
package za.co.draratia.app.abidirect.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import za.co.draratia.app.abidirect.R;

public class LogoutBroadcastReceiver extends BroadcastReceiver {
    String TAG = LogoutBroadcastReceiver.class.getSimpleName();
    Context ctx;
    private static int MID;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is kept for buildNotification and getCtx. It is null until the first
        // onReceive.
        ctx = context;
        Intent intentLogout = new Intent(context, LogoutService.class);

        // A service started with startForegroundService must call startForeground soon after,
        // which LogoutService does first thing in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "Start foreground logout service");
            context.startForegroundService(intentLogout);
        } else {
            Log.e(TAG, "Start normal logout service");
            context.startService(intentLogout);
        }
    }

    /**
     * Posts under id MID and then increments it. MID is static, so later notices get new ids
     * within the process and sit beside earlier ones instead of replacing them.
     */
    private void buildNotification(){
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.ic_abi_logo)
                .setContentTitle("CCBSA")
                .setContentText("CCBSA App is logging out, please relaunch the App to continue")
                .setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });
        mNotificationManager.notify(MID,mBuilder.build());
        MID++;
    }

    public Context getCtx() {
        return ctx;
    }
}
