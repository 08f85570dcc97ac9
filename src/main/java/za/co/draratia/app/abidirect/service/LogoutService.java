/*
 * Ends the user's session, wipes the app's data, relaunches the app's launch activity and then
 * kills its own process. onStartCommand does all of this in one pass: it goes foreground on
 * Android O and later, logs the time, ends the session, clears the data, starts the launcher
 * activity, stops itself and kills the process. logout() runs a related sequence through
 * SessionManager's exitOutlet and logoutUser, with numbered log markers between its steps.
 */
package za.co.draratia.app.abidirect.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LogoutService extends Service {
    String TAG = LogoutService.class.getSimpleName();
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. Returning null means clients can only start this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // LogoutBroadcastReceiver starts this as a foreground service from Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, new Notification.Builder(this, "ANDROID_CHANNEL_ID")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Logging out").build());
        }

        Log.e(TAG, "Logout ALARM has kicked");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Logs local time as hours, minutes and seconds without zero padding, for example 9:5:3.
        Log.e(TAG, "The time is : " +calendar.getTime().getHours()+ ":" + calendar.getTime().getMinutes() + ":"+ calendar.getTime().getSeconds());

        // The session is ended and the data cleared before the relaunch, so the new launch
        // activity does not find the old session.
        new SessionManager(this).endSession();
        Utils.clearApplicationData(getApplicationContext());

        // The app is relaunched before its process is killed. FLAG_ACTIVITY_NEW_TASK is required
        // when an activity is started from a Service context.
        startActivity(new Intent(getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // The pid is read first so that killProcess can end this same process after the foreground
        // state and the service are stopped, taking all in-memory state with it.
        int pid = android.os.Process.myPid();
        stopForeground(true);
        stopSelf();
        android.os.Process.killProcess(pid);
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Log markers 1 to 10 trace how far the sequence got. The marker 10 log and alarmDone come
     * after killProcess, so they run only if the process is still alive at that point.
     */
    void logout() {
        SessionManager session_manager = new SessionManager(getApplicationContext());
        Log.e(TAG, "1");
        session_manager.exitOutlet();
        Log.e(TAG, "2");
        session_manager.logoutUser();
        Log.e(TAG, "3");

        Log.e(TAG, "Logout ALARM has kicked");
        Log.e(TAG, "4");

        Calendar cal = Calendar.getInstance();
        Log.e(TAG, "5");

        cal.setTimeInMillis(System.currentTimeMillis());
        Log.e(TAG, "6");

        Log.e(TAG, "The time is : " +cal.getTime().getHours()+ ":" + cal.getTime().getMinutes() + ":"+ cal.getTime().getSeconds());

        Log.e(TAG, "7");

        Utils.clearApplicationData(getApplicationContext());

        Log.e(TAG, "8");

        int pid = android.os.Process.myPid();
        Log.e(TAG, "9");

        stopForeground(true);
        stopSelf();
        android.os.Process.killProcess(pid);

        Log.e(TAG, "10");
        new SessionManager(getApplicationContext()).alarmDone();
    }
}
