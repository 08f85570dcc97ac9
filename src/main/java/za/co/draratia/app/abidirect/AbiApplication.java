package za.co.draratia.app.abidirect;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.persistence.room.Room;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import za.co.draratia.app.abidirect.beans.db.MyDatabase;

/**
 * Holds the app-wide Room database and Volley request queue. Screens query the database on the
 * main thread, so main-thread queries are allowed.
 */
public class AbiApplication extends Application {

    public static MyDatabase db;

    private static AbiApplication instance;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        db = Room.databaseBuilder(this, MyDatabase.class, "CCBSA")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        // the channel the foreground services (UpdateService, ProductExclusionsService, LogoutService) post to
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("ANDROID_CHANNEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static AbiApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
