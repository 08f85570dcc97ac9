/*
 * Runs as an Android IntentService that, on Android 8.0 (API 26) and later, promotes itself to a
 * foreground service with an "App Update" notification. The inner OldDbHelper opens a SQLite
 * database by name and version and reads every row of its sync table into Sync beans. Opening a
 * database that did not exist yet also promotes the service to foreground, through the helper's
 * onCreate.
 */
package za.co.draratia.app.abidirect;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Sync;

/**
 * IntentService hands each start intent to onHandleIntent on a worker thread, one at a time.
 */
public class UpdateService extends IntentService {
    /**
     * Intent extra keys callers can use to pass the old database's name and version.
     */
    public static final String PARAM_IN_OLD_DB = "old_db";
    public static final String PARAM_IN_OLD_DB_VERSION = "version";

    public UpdateService() {
        // Names the worker thread IntentService creates.
        super("UpdateService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("SyncService", "Just started");

        // Notification.Builder(Context, String), which takes a channel id, exists only from API
        // 26, so older devices skip the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Yields an id from 1 to 10000 that changes per run; a clock reading ending in 1234567
            // gives 4568.
            final int ONGOING_NOTIFICATION_ID = (int) (System.currentTimeMillis() % 10000) + 1;

            // The id of the channel.
            String CHANNEL_ID = "ANDROID_CHANNEL_ID";
            // Title shown in the notification.
            CharSequence name = getString(R.string.app_name);
            String text = "App Update";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create a notification and set the notification channel.
                Notification notification = new Notification.Builder(this, CHANNEL_ID)
                        .setContentTitle(name)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .build();

                // Binds the notification to the per-run id, so two runs rarely reuse the same one.
                startForeground(ONGOING_NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Non-static inner class, so it can call the enclosing service's getString,
     * getApplicationContext and startForeground.
     */
    private class OldDbHelper extends SQLiteOpenHelper {
        protected static final String SYNC_TABLE = "sync";
        protected static final String KEY_ID = "_id";
        protected static final String KEY_TIMESTAMP = "timestamp";
        protected static final String KEY_JSON = "json";
        protected static final String KEY_ACCOUNT = "account";
        protected static final String KEY_METHOD = "method";
        protected final String[] allColumns = {KEY_ID, KEY_TIMESTAMP, KEY_JSON, KEY_ACCOUNT,
                KEY_METHOD};

        /**
         * A null cursor factory makes SQLite use its default cursors; the version decides whether
         * onCreate or onUpgrade runs on first open.
         */
        public OldDbHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        /**
         * SQLiteOpenHelper calls this only when the database file is new; it creates no tables,
         * only the foreground notification with fixed id 1.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id of the channel.
                String CHANNEL_ID = "CCBSA_CHANNEL_ID";
                String text = "Updating";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create a notification and set the notification channel.
                    Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(text)
                            .setAutoCancel(true)
                            .build();

                    startForeground(1, notification);
                }
            }
        }


        /**
         * Left empty, so opening with a higher version changes no schema.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        /**
         * Queries every column with no filter or order; an empty table makes isAfterLast true at
         * once and returns an empty list.
         */
        public List<Sync> getAll(SQLiteDatabase db) {
            List<Sync> syncs = new ArrayList<Sync>();

            Cursor cursor = db.query(SYNC_TABLE,
                    allColumns, null, null, null, null, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Sync sync = cursorToSync(cursor);
                syncs.add(sync);
                cursor.moveToNext();
            }
            // Make sure to close the Cursor
            cursor.close();

            return syncs;
        }

        /**
         * Column indexes are looked up by name, so the order of allColumns does not matter.
         */
        protected Sync cursorToSync(Cursor cursor) {
            Sync sync = new Sync();

            sync.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            sync.setTimestamp(cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP)));
            sync.setJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)));
            sync.setAccount(cursor.getLong(cursor.getColumnIndex(KEY_ACCOUNT)));
            sync.setMethod(cursor.getString(cursor.getColumnIndex(KEY_METHOD)));

            return sync;
        }
    }
}
