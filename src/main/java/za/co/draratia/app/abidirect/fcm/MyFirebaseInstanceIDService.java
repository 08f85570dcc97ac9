/*
 * Stores the current Firebase instance ID token under the "GCM" key of the default shared
 * preferences, the same key GatorLocationService writes, each time Firebase reports a refreshed
 * token.
 */
package za.co.draratia.app.abidirect.fcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Holds the last token fetched, and stays empty until the first refresh succeeds.
     */
    String refreshedToken = "";
    /**
     * Called when the InstanceID token is updated; stores the new token
     * in the default shared preferences.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        Log.d(TAG, "Refreshing token");
        // Any exception from fetching or storing is printed and swallowed. The final log line then
        // still shows the previous value of refreshedToken.
        try{
            refreshedToken = FirebaseInstanceId.getInstance().getToken();
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("GCM",refreshedToken);
            editor.commit();

            Log.i(TAG,"GCM ID: "+refreshedToken);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        Log.d(TAG, "Refreshed token: " + refreshedToken);

    }
}
