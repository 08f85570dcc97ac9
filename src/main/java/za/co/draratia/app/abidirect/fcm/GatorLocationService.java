/*
 * Tracks the device's position once and saves it, plus the Firebase token, into the default shared
 * preferences. The constructor opens the preferences, builds a high-accuracy location request and
 * a GoogleApiClient, and connects; onConnected then either records that GPS is off or starts fused
 * location updates. onLocationChanged skips the first fix and any fix worse than 500 m. On the
 * first fix it accepts, it stops updates, disconnects, and writes "latitude", "longitude" and
 * "GCM". The context passed in must be an Activity, because permission requests and error
 * resolution cast it to one.
 */
package za.co.draratia.app.abidirect.fcm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class GatorLocationService extends AppCompatActivity implements
        LocationListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    private static final String TAG = "GatorLocationService";
    /**
     * Request code handed to startResolutionForResult, so the resolving activity's result comes
     * back to the host activity under 9000.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
 
    private GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Location mCurrentLocation;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 
    // Define an object that holds accuracy and frequency parameters
    private static final long UPDATE_INTERVAL_IN_MS = ((1) * (1000));
    /**
     * Updates are asked for every 1000 ms and may arrive as often as every 500 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MS = UPDATE_INTERVAL_IN_MS / 2;
    
    Context context;
    
    SharedPreferences sp;
	SharedPreferences.Editor ed;
	/**
	 * Counts every fix received, so that onLocationChanged can skip the first one.
	 */
	int count = 0;

    @Override
    public void onConnected(Bundle connectionHint) {

        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        // The "services_on" flag records whether the GPS provider was enabled when the client
        // connected. Only the enabled branch starts location updates.
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // get the last known location from the application preferences.
            ed.putBoolean("services_on", false);
            ed.commit();
            // Coordinates are kept as strings, written by onLocationChanged, and default to "0.0"
            // when none have been saved yet.
            double currentLatitude = Double.parseDouble(sp.getString("latitude", "0.0"));
            double currentLongitude = Double.parseDouble(sp.getString("longitude", "0.0"));
            String gcm_id = FirebaseInstanceId.getInstance().getToken();
            ed.putString("GCM",gcm_id);
            ed.commit();

        } else {
            ed.putBoolean("services_on", true);
            ed.commit();
            startLocationUpdates();
        }

    }
    
    
    public GatorLocationService(Context context)
    {
    	this.context = context;
    	this.sp = PreferenceManager.getDefaultSharedPreferences(context);
		ed = sp.edit();
    	// This must run after sp and ed are assigned. It connects the client, and the connection
    	// callbacks write through ed.
    	createLocationRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Updates are removed on suspension only while the client is still connected. Nothing here
        // requests them again until onConnected runs.
        if (mGoogleApiClient.isConnected()) {
            // removeLocationUpdates needs a connected client, hence the isConnected guard above.
            stopPeriodicUpdates();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
/*
 * Google Play services can resolve some errors it detects.
 * If the error has a resolution, try sending an Intent to
 * start a Google Play services activity that can resolve
 * error.
 */

        if (connectionResult.hasResolution()) {
            // Requires context to be an Activity; any other Context makes the cast throw
            // ClassCastException before the intent is sent.
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(
                        (Activity)context,
                        CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                e.printStackTrace();
            }
        }

    }

    public void stopPeriodicUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
        Log.i(TAG, "Location updates stopped..." + "\n" + new Date().toString());
    }

    /**
     * Create a request for periodic location updates
     * from the Fused Location Provider
     */
    protected synchronized void createLocationRequest() {
        // The request is built before the client exists, so it is ready when onConnected calls
        // startLocationUpdates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        
        Log.i("Dashboard", "Location Requestion Created...");
        
        buildGoogleApiClient();
        
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        Log.i("Dashboard", "Finished building Google API Client...");
        
        Log.d("Location", "onStart fired ..............");
        mGoogleApiClient.connect();
    }

    public void startLocationUpdates() {
	    // Updates are refused only when both fine and coarse permission are missing; either one
	    // alone is enough to proceed.
	    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
	                        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
	                        Manifest.permission.ACCESS_COARSE_LOCATION)
	                        != PackageManager.PERMISSION_GRANTED) {
	        	// no permission, so request it
	        	Log.i(TAG, "Cant start location updates due to permissions..."+"\n" + new Date().toString());
	        	// On this path no updates are requested, and the permission result arrives in the
	        	// activity under request code 101.
	        	ActivityCompat.requestPermissions((Activity)context,
	                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},
	                    101);
	        } else {
	        LocationServices.FusedLocationApi.requestLocationUpdates(
	                mGoogleApiClient, mLocationRequest, this);
	        Log.i(TAG, "Location updates started..." + "\n" + new Date().toString());
	    }      	
    }

    @Override
    public void onLocationChanged(Location location) {
		count++;
    	Log.i("Dashboard", "Location changed... " + location.getLatitude() + ", " + location.getLongitude() + ". Accuracy: " + location.getAccuracy());
		// Example: the first fix (count 1) is dropped whatever its accuracy. A second fix at 800 m
		// is dropped and updates continue. A later fix at 30 m is accepted.
		if(location.getAccuracy() <= 500.0f && count>1)
		{
			this.mCurrentLocation = location;
			
			// No more gps updates needed now
			stopPeriodicUpdates();
			// Disconnect comes after removing updates, because removal goes through the connected
			// client.
			mGoogleApiClient.disconnect();
			
			JSONObject jsn = new JSONObject();
			String gcm_id = FirebaseInstanceId.getInstance().getToken();
			ed.putString("GCM",gcm_id);
            try {
            	
                // Stored with string concatenation so that onConnected can read the values back
                // with getString and Double.parseDouble.
                ed.putString("latitude","" + this.mCurrentLocation.getLatitude());
                ed.putString("longitude","" + this.mCurrentLocation.getLongitude());
                ed.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

		}
    }
}
