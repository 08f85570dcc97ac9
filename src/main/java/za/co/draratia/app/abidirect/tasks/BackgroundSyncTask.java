/*
 * Pushes each pending Sync row to the server on a background thread and reports the outcome
 * through a callback. doInBackground posts each row's stored JSON, in the order getAll returns, to
 * the URL kept in that row. It stops at the first error and returns its message, or returns an
 * empty string when all rows succeed. Rows that went through are deleted either way, and
 * onPostExecute passes the string to the callback on the main thread.
 */
package za.co.draratia.app.abidirect.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.utils.HttpHelper;

public class BackgroundSyncTask extends AsyncTask<String, Integer, String> {
    private Context mContext;
    private static final String TAG_ERROR = "error";

    public interface OnSyncDataFinishCallback {
        void onBackgroundSyncFinish(String result);
    }

    private OnSyncDataFinishCallback callback;

    public BackgroundSyncTask(Context context, OnSyncDataFinishCallback callback) {
        mContext = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        List<Sync> syncTable = AbiApplication.db.syncDAO().getAll();
        List<Long> successfulSync = new ArrayList<>();
        String requestId;
        String response, error;
        JSONObject result, jObj;

        try {
            int c = syncTable.size();

            for (int i = 0; i < c; i++) {
                Sync item = syncTable.get(i);
                String url = item.getMethod();
                jObj = new JSONObject(item.getJson());
                Map<String, Object> conditions = new HashMap<>();
                Iterator<String> keys = jObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // The flag is added inside the loop, so a row with empty JSON is posted
                    // without it, and a JSON key named sync_indicator overwrites it; for JSON
                    // {"a":1} the map becomes sync_indicator=1 and a=1.
                    conditions.put("sync_indicator", "1");
                    conditions.put(key, jObj.get(key));
                }

                Date time = new Date();
                // The request id is the device's ANDROID_ID followed by the current time in
                // milliseconds, so each post gets a new id.
                requestId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + time.getTime();

                response = HttpHelper.postJson(url, conditions, mContext, requestId);
                result = new JSONObject(response);

                // A top-level error key ends the run at once with that message, leaving this row
                // and all later rows queued.
                if (result.has(TAG_ERROR)) {
                    return result.getString(TAG_ERROR);
                }

                error = HttpHelper.getError(result);
                if (!error.isEmpty()) {
                    return error;
                }

                successfulSync.add(item.getId());
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
            return e.getMessage();
        } finally {
            // Remove entries that were synced successfully, even if a later one failed
            for (long id : successfulSync) {
                AbiApplication.db.syncDAO().delete(AbiApplication.db.syncDAO().getByExample(id));
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callback.onBackgroundSyncFinish(result);
    }
}
