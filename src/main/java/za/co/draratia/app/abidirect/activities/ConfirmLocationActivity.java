/*
 * Shows the device's position on a map, waits for a location fix that is accurate enough, and then
 * records an outlet visit on a server before moving to the next screen. onCreate reads the outlet
 * extras and builds the Google API client. onMapReady, or a return from the location settings
 * screen, calls handleMapReady. That method installs a my-location listener that stores each fix
 * in mLocation and shows the continue button once accuracy reaches 30 m. The continue button leads
 * through accuracy dialogs, GPS retries with a 15 m threshold and a distance check against the
 * stored outlet coordinates. SubmitOutletLoginTask then posts the visit, caches credit, red score
 * and PDA rows locally and picks the follow-on activity, reading the fields the dialogs set along
 * the way.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.beans.db.ResultLog;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.fragments.ErrorDialogFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The activity is its own API client callback, click listener, map-ready callback and location
 * source, so all of these systems call back into the same fields and dialogs.
 */
public class ConfirmLocationActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener,
        OnMapReadyCallback, LocationSource {
    /**
     * These are intent extra keys read in onCreate: the outlet account number, whether the visit
     * is an emergency, and whether the user is at the outlet itself.
     */
    public static final String ARG_ACCOUNT = "account";
    public static final String ARG_IS_EMERGENCY = "is_emergency";
    public static final String ARG_AT_OUTLET = "at_outlet";
	/**
	 * This request code is passed to startResolutionForResult and to the Play services error
	 * dialog; onActivityResult acts only on request code 1.
	 */
	public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    private static final String TAG = "ConfirmLocationActivity";
    private static final String APPTAG = "Confirm Location";

    /**
     * Holds the latest fix delivered by the map's my-location listener. It is null until the first
     * fix arrives and is read by the accuracy dialogs, the distance check and the submit task.
     */
    private Location mLocation;
    private Button mContinueBtn;
    /**
     * Shows the accuracy of the latest fix in whole metres, truncated from the float the fix
     * reports.
     */
    private Button accuracyBtn;
	private GoogleMap mMap;
	private View mMapLoadStatus;
	private Long mAccount;
	/**
	 * Both flags come from the extras. mIsAtOutlet turns on the 30 m distance check and the cooler
	 * verification routing, and is sent as at_outlet 1 or 0.
	 */
	private boolean mIsEmergency;
	private boolean mIsAtOutlet;
	
	private GoogleApiClient mGoogleApiClient;
	private ProgressDialog progressDialog;

	/**
	 * Holds the location-settings alert built by showGPSErrorDialog. It is dismissed before a new
	 * one is built, so only one is on screen.
	 */
	AlertDialog dialog;
	/**
	 * A single progress dialog shared by the "Getting Location" and "Retrying GPS" messages,
	 * dismissed by the timers, by accepted fixes and by the permission callback.
	 */
	ProgressDialog mProgressDialog;
	Runnable runnable;

	//Location Services
	private static final long UPDATE_INTERVAL_IN_MS = 4000;
	private static final long FASTEST_UPDATE_INTERVAL_IN_MS = 1000;
	/**
	 * Sent as gpsAccurate. It is 0 when the user enters after more than two GPS retries, and 1
	 * when entering from the accuracy dialog or the distance prompt.
	 */
	private int mIsGpsAccurate;
	LocationRequest mLocationRequest;
	LocationRequest mSecondLocationRequest;

	/**
	 * Builds a high-accuracy request with a 4 s interval and a 1 s fastest interval, then builds
	 * the API client. It must run in onCreate, because onStart calls connect on mGoogleApiClient.
	 */
	protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MS);
		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MS);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		Log.i(TAG, "Location Requestion Created...\n" + new Date().toString());

		buildGoogleApiClient();
	}

	/**
	 * Builds an alternative high-accuracy request with a 2 s interval and a 1 s fastest interval.
	 */
	protected void createTheSecondLocationRequest() {
		mSecondLocationRequest = new LocationRequest();
		mSecondLocationRequest.setInterval(2000);
		mSecondLocationRequest.setFastestInterval(1000);
		mSecondLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		Log.i(TAG, "Second Location Requestion Created...\n" + new Date().toString());
	}

	/**
	 * Registers this activity for both connection outcomes and adds the LocationServices API; the
	 * client stays disconnected until onStart.
	 */
	protected synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
		Log.i(TAG, "Finished building Google API Client...\n" + new Date().toString());
	}
	/**
	 * A reference made of the device's ANDROID_ID followed by this screen's creation time in
	 * milliseconds. It goes to both postJson and saveToSync, so a queued retry carries the same
	 * reference as the first attempt.
	 */
	String requestRef = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any map or client callback, because those callbacks show and dismiss this
		// dialog.
		mProgressDialog = new ProgressDialog(getActivity());
		Date nowe = new Date();
		String androidId = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		requestRef = androidId+""+nowe.getTime();
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// Bundle.getLong returns 0 when the key is absent, so a missing account becomes
			// account 0.
			mAccount = extras.getLong(ARG_ACCOUNT);
			mIsEmergency = extras.getBoolean(ARG_IS_EMERGENCY);
			mIsAtOutlet = extras.getBoolean(ARG_AT_OUTLET);
			// The outlet's stored coordinates are kept for the distance check in the "Enter
			// Outlet" handler.
			outlet = AbiApplication.db.outletDAO().getOutlet(mAccount);
			if(outlet != null) {
				outletLat = outlet.getLat();
				outletLon = outlet.getLon();
			} else {
				outletLat = 0;
				outletLat = 0;
			}
		}
		
		setContentView(R.layout.activity_confirm_location);
		mContinueBtn = (Button) findViewById(R.id.confirm_location_btn_continue);
		// The button stays hidden until a fix is accurate enough or showProgress(false) reveals
		// it.
		mContinueBtn.setVisibility(View.GONE);
		accuracyBtn = (Button) findViewById(R.id.location_accuracy);
        mContinueBtn.setOnClickListener(this);
		mMapLoadStatus = findViewById(R.id.confirm_location_map_status);

        // The map arrives asynchronously through onMapReady, which may run before or after the API
        // client connects. Both paths therefore check the providers and permissions on their own.
        initMap();

		// Check Google Play Services are available.
		servicesConnected();

		//Build GoogleApiClient and Location Request
		createLocationRequest();
	}

    /**
     * Returns true only when Play services reports SUCCESS, and false for any other result code.
     */
    private boolean servicesConnected() {
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        boolean servicesAvailable = new boolean[]{false}[0];

        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d(APPTAG, "Google Play services is available.");
            servicesAvailable = true;
        }
        return servicesAvailable;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Hides the progress UI. If Play services offers a fix-up activity it is launched with request
	 * code 9000; otherwise the Play services error dialog is shown.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		showProgress(false);

		// Google Play services can resolve some errors it detects.
		// If the error has a resolution, try sending an Intent to
		// start a Google Play services activity that can resolve
		// error.
		if (connectionResult.hasResolution()) {
			try {
				connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
			} catch (IntentSender.SendIntentException e) {
				// Log the error
				e.printStackTrace();
			}
		} else {

			// If no resolution is available, display a dialog to the
			// user with the error.
			showErrorDialog(connectionResult.getErrorCode());
		}
	}
	/**
	 * Closes the location progress dialog and any earlier alert, then shows a non-cancelable
	 * alert. Its only button opens the system location settings with request code 1, and
	 * onActivityResult re-checks the providers on return. dialog_created records that an alert has
	 * been built, so the map and settings paths do not stack another one.
	 */
	private void showGPSErrorDialog(){
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		if(dialog != null) {
			dialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmLocationActivity.this);
		builder.setTitle("Location source alert");
		builder.setMessage("Please make sure all your location settings are enabled to continue");
		builder.setCancelable(false);

		builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The field is used here because it already holds this dialog: it is assigned
				// before show.
				ConfirmLocationActivity.this.dialog.dismiss();
				startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
			}
		});

		dialog = builder.create();
		dialog_created = true;
		dialog.show();
	}
    /**
     * Both the GPS and network providers must be on; if either is off, the settings alert is shown
     * and nothing else happens. Otherwise, when neither fine nor coarse permission is held, it
     * requests both with code 101, and onRequestPermissionsResult continues from there.
     */
    @Override
	public void onConnected(Bundle connectionHint) {
		showProgress(false);
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if (!gpsEnabled) {
			showGPSErrorDialog();
			return;
		}

		if (!networkEnabled) {
			showGPSErrorDialog();
			return;
		}

		if (ActivityCompat.checkSelfPermission(ConfirmLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
		}
		// Both providers are on at this point, so any settings alert still showing is closed.
		if(dialog != null) {
			dialog.dismiss();
		}
    }
    /**
     * Only request code 1, the return from the location settings screen, is handled. The lookup
     * starts only if both providers are now on. Otherwise an alert is shown again, but only if
     * none has been created before, as tracked by dialog_created.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
        switch (requestCode) {
            case 1:
				LocationManager manager = (LocationManager) getSystemService(Context
						.LOCATION_SERVICE);

				boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				boolean networkEnabled = manager.isProviderEnabled(LocationManager
						.NETWORK_PROVIDER);

				if (!gpsEnabled) {
					Log.e(TAG, "onActivityResult 3");
					if(!dialog_created)
						showGPSErrorDialog();
					return;
				}

				if (!networkEnabled) {
					if(!dialog_created)
						showGPSErrorDialog();
					return;
				}

				// Starts the location lookup that the provider check in onMapReady or onConnected
				// had stopped.
				handleMapReady();

				break;
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// initMap fetches the map only while mMap is still null, so resuming with a map already
		// loaded requests nothing.
		initMap();
		// A pause removes the location listener, so a lookup that has no fix yet starts again.
		if(mMap != null && mLocation == null) {
			handleMapReady();
		}
	}
	
    @Override
    protected void onStart() {
        super.onStart();
		// The client was built in onCreate through createLocationRequest, so it exists before this
		// first connect.
		mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
		// The my-location listener is removed only when the client is still connected; the client
		// is disconnected either way.
		if (mGoogleApiClient.isConnected()) {
			Log.i(TAG, "OnStop");
			mMap.setOnMyLocationChangeListener(null);
		}
		mGoogleApiClient.disconnect();
        super.onStop();
    }

	/**
	 * Wraps the Play services error dialog in an ErrorDialogFragment so it is shown through the
	 * support fragment manager. When Play services returns no dialog, nothing is shown.
	 */
	private void showErrorDialog(int errorCode) {
		// Get the error dialog from Google Play services
		Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
				errorCode,
				this,
				CONNECTION_FAILURE_RESOLUTION_REQUEST);

		// If Google Play services can provide an error dialog
		if (errorDialog != null) {

			// Create a new DialogFragment in which to show the error dialog
			ErrorDialogFragment errorFragment =
					new ErrorDialogFragment();

			// Set the dialog in the DialogFragment
			errorFragment.setDialog(errorDialog);

			// Show the error dialog in the DialogFragment
			errorFragment.show(getSupportFragmentManager(), APPTAG);
		}
	}
	/**
	 * Counts taps on "Retry GPS". Once it passes 2, the continue button skips the retry offer and
	 * goes straight to entry.
	 */
	int checkCounter = 0;
	int location_tries = 0;
	boolean dialog_created = false;
	boolean location_update_tries = false;

    /**
     * The continue button has three outcomes. After more than two retries it enters directly. With
     * a fix it offers "Retry GPS" or "Enter Outlet". Without a fix it shows the waiting dialog
     * again.
     */
    @Override
	public void onClick(View v) {
    	if(v.getId() == R.id.confirm_location_btn_continue) {
    		if(mProgressDialog != null) {
    			mProgressDialog.dismiss();
			}
			// For example, after the third retry checkCounter is 3, so the next tap takes this
			// branch and sends gpsAccurate 0.
			if(checkCounter > 2){
				mContinueBtn.setVisibility(View.GONE);
				// Set selected outlet
				SessionManager session = new SessionManager(getActivity());
                // The outlet is stored in the session before the task starts, because the task and
                // the next screens read it from there.
                session.selectOutlet(mAccount, mIsEmergency);
    			mIsGpsAccurate = 0;
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
				builder.setTitle("Location Accuracy: " + (int)mLocation.getAccuracy() + " m");
				builder.setMessage("Enter Outlet");
				builder.setPositiveButton("Enter Outlet", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
					}
				});
				builder.show();
			} else if(mLocation != null) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
				builder.setTitle("Location Accuracy: " + (int)mLocation.getAccuracy() + " m");
				builder.setMessage("Retry GPS or Enter Outlet");
				builder.setNegativeButton("Retry GPS", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The count rises before the retry starts, so the retry that brings it to
						// 3 is the last one offered.
						checkCounter ++;
						showProgress(true);
						// Resets the fix counter that both location listeners increment.
						count=0;

						// handleGPSRetry returns as soon as its timer and listener are installed.
						// The retry is then shown by the "Retrying GPS" dialog rather than by this
						// spinner.
						handleGPSRetry();
						showProgress(false);
					}
				});

				builder.setPositiveButton("Enter Outlet", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// If the calculation throws, distance stays 0 and the visit counts as
						// inside the 30 m range.
						double distance = 0.0;
						try {
							distance = calculateDistance(mLocation.getLatitude(), mLocation.getLongitude(), outletLat, outletLon);
						} catch (Exception e) {
							e.printStackTrace();
						}

						// The distance is truncated to whole metres. For example, 42.7 m becomes
						// 42, which is over 30, so an at-outlet visit gets the update prompt; 30.9
						// m becomes 30 and goes straight to submit.
						int dist = (int) distance;
						if(dist > 30 && mIsAtOutlet){
							showUpdateSAPDialog(dist);
						} else {
							// A visit within range never asks for the outlet coordinates to be
							// updated.
							isUpdateSAP = false;
							mContinueBtn.setVisibility(View.GONE);
							SessionManager session = new SessionManager(getActivity());
							session.selectOutlet(mAccount, mIsEmergency);
							mIsGpsAccurate = 1;
							new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
						}
					}
				});
				builder.show();
			} else {
    			// With no fix yet, the lookup's listener is still installed and dismisses this
    			// dialog once it accepts a fix.
    			showGettingLocationDialog();

    			if(checkCounter > 2 || mLocation != null) {
    				location_update_tries = true;
				}
			}

        }
    }
    /**
     * These fields are loaded in onCreate from the outlet table. outletLat and outletLon are the
     * target point for the distance check.
     */
    Outlet outlet;
    double outletLat;
    double outletLon;
    /**
     * When true, the submit task adds update_sap 1 to the request details.
     */
    boolean isUpdateSAP = false;
    /**
     * "YES" and "NO" both select the outlet and submit with gpsAccurate 1; they differ only in
     * isUpdateSAP. "Cancel" submits nothing and leaves the continue button as it was, so the user
     * can try again.
     */
    void showUpdateSAPDialog(final int dist){
		new android.app.AlertDialog.Builder(this)
				.setTitle("Update D365 Location")
				.setCancelable(false)
				.setMessage("Your current location is " + dist + " meters from the D365 location. \nDo you want to update D365 with your current coordinates?")
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isUpdateSAP = true;
						mContinueBtn.setVisibility(View.GONE);
						SessionManager session = new SessionManager(getActivity());
						session.selectOutlet(mAccount, mIsEmergency);
						mIsGpsAccurate = 1;
						new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
					}
				})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isUpdateSAP = false;
						mContinueBtn.setVisibility(View.GONE);
						SessionManager session = new SessionManager(getActivity());
						session.selectOutlet(mAccount, mIsEmergency);
						mIsGpsAccurate = 1;
						new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
					}
				})
				.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}

    /**
     * Great-circle (haversine) distance on a sphere of radius 6372.7976 km, returned in metres.
     * For example, two points on one meridian 0.001 degrees of latitude apart give dLatitude
     * 1.745e-5 rad, so the central angle is 1.745e-5 rad and the distance is 0.1112 km, returned
     * as about 111.2 m.
     */
    public static double calculateDistance(double sLatitude, double sLongitude, double eLatitude, double
			eLongitude) {
		double dLatitude = Math.toRadians(eLatitude - sLatitude);
		double dLongitude = Math.toRadians(eLongitude - sLongitude);

		double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2) + Math.cos(Math.toRadians(sLatitude))
				* Math.cos(Math.toRadians(eLatitude)) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
		// atan2(sqrt a, sqrt(1 - a)) times 2 is the central angle in radians; multiplying by the
		// radius gives kilometres.
		double distance = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2 * 6372.7976;

		Log.e(TAG, "Distance: " + (int) distance);
		Log.e(TAG, "Location A: " + sLatitude + "," + sLongitude + " Location B: " + eLatitude + "," + eLongitude);

		// return in meters
		return distance * 1000;
	}

    /**
     * Shows the progress UI and hides the continue button.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The system's short animation duration times both fades, so the spinner and the
            // button cross-fade together.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			// The view is made visible before the fade so that fading in can be seen. The end
			// listener then sets the final visibility.
			mMapLoadStatus.setVisibility(View.VISIBLE);
			mMapLoadStatus.animate().setDuration(shortAnimTime).alpha(
					show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mMapLoadStatus.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});

			// The continue button fades the opposite way to the spinner. Hiding progress therefore
			// always reveals the button, even before any fix; onClick covers that case with the
			// waiting dialog.
			mContinueBtn.setVisibility(View.VISIBLE);
			mContinueBtn.animate().setDuration(shortAnimTime).alpha(
					show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mContinueBtn.setVisibility(show ? View.GONE : View.VISIBLE);
				}
			});
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
			mMapLoadStatus.setVisibility(show ? View.VISIBLE : View.GONE);
			mContinueBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
	
	/**
	 * getMapAsync delivers the map to onMapReady, which stores it in mMap, so later calls do
	 * nothing.
	 */
	private void initMap() {
		if(mMap == null) {
			((MapFragment) getFragmentManager().findFragmentById(R.id.confirm_location_map)).getMapAsync(this);
		}
	}

	/**
	 * Stores the map first, so other callbacks can use it even when this method returns early.
	 * Without fine or coarse permission it stops, leaving onConnected's permission request and
	 * onRequestPermissionsResult to start the lookup. Otherwise it checks both providers as
	 * onConnected does before starting the lookup.
	 */
	@Override
	public void onMapReady(final GoogleMap googleMap) {
		Log.e(TAG, "onMapReady");
		mMap = googleMap;


		int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
		if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// The my-location layer has to be on for the map to deliver fixes to
		// OnMyLocationChangeListener.
		mMap.setMyLocationEnabled(true);
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if (!gpsEnabled) {
			Log.e(TAG, "onActivityResult 3");
			if(!dialog_created)
				showGPSErrorDialog();
			return;
		}

		if (!networkEnabled) {
			if(!dialog_created)
				showGPSErrorDialog();
			return;
		}

		handleMapReady();
	}
	/**
	 * Works like handleMapReady but for a user-requested retry: a "Retrying GPS" message, a 30 s
	 * timeout and a stricter 15 m acceptance threshold.
	 */
	void handleGPSRetry(){
		int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
		if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// Removes the current listener so that only the retry's listener writes mLocation.
		mMap.setOnMyLocationChangeListener(null);
		showRetryingLocationDialog();
		Timer timer = new Timer();
		// TimerTask runs on a background thread, so the UI work is posted with runOnUiThread.
		// After 30 s the dialog is closed whether or not a fix was accepted, so the user is not
		// left waiting.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				ConfirmLocationActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mProgressDialog.dismiss();
						try{
							if(mMap.getMyLocation() != null){
								mMap.setOnMyLocationChangeListener(null);
								mMap.clear();
								mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
								// The camera centres on mLocation, the last fix the listener
								// stored, not on the map's own location value.
								mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 30000);
		// Set a listener for location updates
		mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
			@Override
			public void onMyLocationChange(Location location) {
				// Every fix is stored, even an inaccurate one, so the accuracy dialogs and the
				// submit task see the latest reading.
				mLocation = location;
				accuracyBtn.setText((int) mLocation.getAccuracy() + "m");

				Log.i(TAG, "Google maps ON-LOCATION_CHANGED...");

				// A retry asks for a tighter accuracy than the first attempt
				if((int) mLocation.getAccuracy() <= 15){
					// Removing the listener freezes mLocation at the accepted fix, which the
					// submit task then reports.
					mMap.setOnMyLocationChangeListener(null);
					mMap.clear();
					mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
					mMap.animateCamera(CameraUpdateFactory
							.newLatLng(new LatLng(mLocation.getLatitude(), mLocation
									.getLongitude())));

					mProgressDialog.dismiss();
					Log.e(TAG, "Dialog dismissed...");
					// An accepted fix is what reveals the continue button on this path.
					mContinueBtn.setVisibility(View.VISIBLE);
				}

				count++;
			}
		});
	}
	/**
	 * Counts fixes received by either listener since the last reset in the retry handler.
	 */
	int count = 0;
	/**
	 * Starts the first location lookup. It needs fine or coarse permission, closes any settings
	 * alert and replaces any earlier listener. It then shows "Getting Location", arms a 10 s
	 * timeout and accepts the first fix whose truncated accuracy is at most 30 m.
	 */
	void handleMapReady(){
		int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
		if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if(dialog != null){
			dialog.dismiss();
		}
		// Clears the previous listener first, so repeated calls from onResume, onActivityResult
		// and the permission callback never leave two listeners writing mLocation.
		mMap.setOnMyLocationChangeListener(null);

		showGettingLocationDialog();
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				ConfirmLocationActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mProgressDialog.dismiss();
						try{
							if(mMap.getMyLocation() != null){
								mMap.setOnMyLocationChangeListener(null);
								mMap.clear();
								mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
								mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 10000);
		// Set a listener for location updates
		mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
			@Override
			public void onMyLocationChange(Location location) {
				mLocation = location;
				accuracyBtn.setText((int) mLocation.getAccuracy() + "m");

				Log.i(TAG, "Google maps ON-LOCATION_CHANGED...");

				// For example, 30.8 m truncates to 30 and is accepted, while 31.2 m truncates to
				// 31 and keeps the lookup running.
				if((int) mLocation.getAccuracy() <= 30){
					mMap.setOnMyLocationChangeListener(null);
					mMap.clear();
					mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
					mMap.animateCamera(CameraUpdateFactory
							.newLatLng(new LatLng(mLocation.getLatitude(), mLocation
									.getLongitude())));

					mProgressDialog.dismiss();
					Log.e(TAG, "Dialog dismissed...");
					mContinueBtn.setVisibility(View.VISIBLE);
				}

				count++;
			}
		});
	}
	@Override
	public void onBackPressed() {
		// finish follows the default back handling, so this screen is always closed when back is
		// pressed.
		super.onBackPressed();
		finish();
	}
	/**
	 * Part of the LocationSource interface. It registers this activity as the map's location
	 * source and turns on the my-location and indoor layers. Without either location permission it
	 * requests both with code 101 and returns.
	 */
	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		Log.e(TAG, "ACTIVATE");
		mMap.setLocationSource(this);

		int hasFineLocationPermission = ActivityCompat.checkSelfPermission(ConfirmLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
		int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
		if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
			return;
		}
		mMap.setMyLocationEnabled(true);
		mMap.setIndoorEnabled(true);
	}

	/**
	 * Closes the submit task's progress dialog, ignoring any exception from dismiss. It also
	 * removes the location listener only when both the client is connected and the map exists,
	 * then disconnects the client.
	 */
	@Override
	protected void onPause() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {}
		}
		// The client can connect before the map is ready.
		if (mGoogleApiClient.isConnected() && mMap != null) {
			Log.i(TAG, "OnStop");
			mMap.setOnMyLocationChangeListener(null);
		}
		mGoogleApiClient.disconnect();
		super.onPause();
	}

	@Override
	public void deactivate() {

	}
	/**
	 * Takes the account number as params[0]. On a background thread it clears the local credit,
	 * red score and PDA tables, posts the visit details, saves the parsed reply and queues the
	 * request for sync on any error. onPostExecute then chooses the next activity from the outlet
	 * flags.
	 */
	private class SubmitOutletLoginTask extends AsyncTask<String, String, String> {
		/**
		 * These are the key names used in the request details and in the reply parsed below.
		 */
		private static final String TAG_EMPLOYEE_NR = "employee_nr";
		private static final String TAG_DETAILS = "details";
		private static final String TAG_PDA = "pda";
		private static final String TAG_CUSTOMER = "customer";
		private static final String TAG_PRODUCT = "product";
		private static final String TAG_NAM = "nam";
		private static final String TAG_PACK = "pack";
		private static final String TAG_RRP = "rrp";
		private static final String TAG_MECHANICS = "mechanics";
		private static final String TAG_END_DATE = "end_date";
		private static final String TAG_START_DATE = "start_date";
		private static final String TAG_DEAL_START_DATE = "deal_start_date";
		private static final String TAG_DEAL_END_DATE = "deal_end_date";
		private static final String TAG_PROMO_DISCOUNT = "promo_discount";
		private static final String TAG_CREDIT = "credit";
		private static final String TAG_CREDIT_STAMP = "credit_stamp";
		private static final String TAG_AVAILABLE_CREDIT = "available_credit";
		private static final String TAG_CREDIT_LIMIT = "credit_limit";
		private static final String TAG_BLOCKING_STATUS = "blocking_status";
		private static final String TAG_RED_SCORE = "red_score";
		private static final String TAG_SCORE = "score";
		private static final String TAG_ACTION1 = "action1";
		private static final String TAG_ACTION2 = "action2";
		private static final String TAG_ACTION3 = "action3";
		private static final String TAG_RED_IND_DESCRIPTION = "red_ind_description";
		private static final String TAG_ACTION_POINT = "action_point";
		private static final String TAG_LSM_CLASSIFICATION = "lsm_classification";
		private static final String TAG_PDA_CODE = "pda_code";
		private static final String TAG_GPS_SUPPORT = "gpsSupport";
		private static final String TAG_APPVERSION = "appversion";
		private static final String TAG_GPS_LAT = "gpsLat";
		private static final String TAG_GPS_LON = "gpsLon";
		private static final String TAG_GPS_TIME = "gpsTime";
		private static final String TAG_GPS_ACUURATE = "gpsAccurate";
		private static final String TAG_ERROR = "error";
		private static final String TAG_RESPONSE = "response";
		private static final String TAG_DATA = "data";
		private static final String TAG_ACCOUNT = "account";
		private static final String TAG_AT_OUTLET = "at_outlet";
		private static final String TAG_LOGIN_TIME = "login_time";
		private static final String TAG_RESULTS_LOG_ID = "results_log_id";
		private static final String TAG_LOGIN_DATE = "login_date";
		private static final String TAG_FILE_TYPE = "filetype";
		private static final String TAG_MEDIA = "media";
		private static final String TAG_MEDIA_TYPE = "media_type";
		private static final String TAG_DESCRIPTION = "description";
		private static final String TAG_LINK = "link";
		// hasResponse must be true for the "No Data" PDA response to be saved
		private boolean hasResponse = false;
		/**
		 * Set once at least one PDA row from the reply has been saved.
		 */
		private boolean pdaHasData = false;

		@Override
		protected String doInBackground(String... params) {
			String account = params[0];

			String error = null;
			Map<String, Object> requestVars = new HashMap<String, Object>();

			// The three caches are emptied before the request, so an outlet's old data never
			// survives, even when the request fails.
			AbiApplication.db.creditDataDAO().deleteAll();
			AbiApplication.db.redScoreDAO().deleteAll();
			AbiApplication.db.pdaDAO().deleteAll();

			// If the session info is null, the first getEmployeeNumber call throws
			// NullPointerException. The outer catch then exits the outlet and opens LoginActivity.
			SessionManager session = new SessionManager(getActivity());
			Session mSession = session.getSessionInfo();
			try {
			mSession.getEmployeeNumber();
			requestVars.put(TAG_EMPLOYEE_NR, mSession.getEmployeeNumber());

			// post usage to activity_result_log
			ResultLog newLog = new ResultLog();
			newLog.setAccount(Long.parseLong(account));
			newLog.setEmployeeNr(mSession.getEmployeeNumber());
			
			// Without a fix, the log and the request report coordinates of 0,0.
			if(mLocation != null)
			{
				newLog.setGpsLat(mLocation.getLatitude());
				newLog.setGpsLon(mLocation.getLongitude());
			}
			else
			{
				newLog.setGpsLat(0);
				newLog.setGpsLon(0);
			}

			// Get date stamp
			Date date = new Date();
			newLog.setLogin(Utils.toDateTime(date));
			newLog.setLogout("");
			newLog.setLoginDate(Utils.toSimpleDate(date));

			// This fallback is what gets reported if the package info cannot be read.
			String verName = "Dev Alpha";
			try{
				verName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			}catch(PackageManager.NameNotFoundException ex){}

			JSONObject details = new JSONObject();
    		try  {
    			details.put(TAG_ACCOUNT, newLog.getAccount());
    			details.put(TAG_EMPLOYEE_NR, newLog.getEmployeeNr());
    			details.put(TAG_LOGIN_TIME, newLog.getLogin());
    			details.put(TAG_GPS_SUPPORT, true);
				details.put(TAG_APPVERSION, "AndroidApp,Version" + verName);
    			details.put(TAG_GPS_LAT, newLog.getGpsLat());
				details.put(TAG_GPS_LON, newLog.getGpsLon());
				// Accuracy is sent only when a fix exists, as whole metres.
				if(mLocation != null)
					details.put("accuracy", (int) mLocation.getAccuracy());
				details.put(TAG_GPS_TIME, "2");
				details.put(TAG_GPS_ACUURATE, mIsGpsAccurate);
				details.put(TAG_AT_OUTLET, mIsAtOutlet ? 1 : 0 );
				details.put(TAG_LOGIN_DATE, newLog.getLoginDate());
				if(isUpdateSAP){
					details.put("update_sap", 1);
				}
				requestVars.put(TAG_DETAILS, details);

				// The same requestVars map is queued for sync below if this post yields an error.
				String json = HttpHelper.postJson("saveOutletLogin", requestVars, getActivity(), requestRef);

				Log.i(TAG, new Gson().toJson(json));
				// Gson's toJson of a String gives the quoted text. The reply therefore counts as
				// received unless it contains "connection lost" in any letter case.
				if(!new Gson().toJson(json).toLowerCase().contains("connection lost"))
					hasResponse = true;
				
				JSONObject responseJson = new JSONObject(json);
    			// A top-level error key wins; otherwise HttpHelper.getError extracts one, and an
    			// empty result means success.
    			if(responseJson.has(TAG_ERROR)) {
    				error = responseJson.getString(TAG_ERROR);
				} else {
					error = HttpHelper.getError(responseJson);
					if(error.isEmpty()) {
                        // Save response
						JSONObject responseObj = responseJson.getJSONObject(TAG_RESPONSE);
						// The server's results_log_id becomes both the session's log id and the
						// local ResultLog id.
						long resultsLogId = responseObj.getJSONObject(TAG_DATA).getLong(TAG_RESULTS_LOG_ID);
						// save logged to shared prefs
						session.startLog(resultsLogId);
						newLog.setId(resultsLogId);
						String actionPoint = responseObj.getJSONObject(TAG_DATA).getString(TAG_ACTION_POINT);
						session.startActionPoint(actionPoint);
						String lsmClassification = responseObj.getJSONObject(TAG_DATA).getString(TAG_LSM_CLASSIFICATION);
						session.startLsm(lsmClassification);

						// Get credit data
						JSONObject creditDataJson = responseObj.getJSONObject(TAG_DATA).getJSONObject(TAG_CREDIT);
						CreditData creditData = new CreditData();
						// Each block has its own try, so a missing field stops that block's
						// setters but the record is still saved with the fields set so far.
						try {
							creditData.setCredit_limit(creditDataJson.getString(TAG_CREDIT_LIMIT));
							creditData.setAvailable_credit(creditDataJson.getString(TAG_AVAILABLE_CREDIT));
							creditData.setBlocking_status(creditDataJson.getString(TAG_BLOCKING_STATUS));
							creditData.setCredit_stamp(creditDataJson.getString(TAG_CREDIT_STAMP));
						} catch (Exception e) {
							e.printStackTrace();
						}
						// save to db
						AbiApplication.db.creditDataDAO().addCreditData(creditData);

						// Get red score data
						JSONObject redScoreJson = responseObj.getJSONObject(TAG_DATA).getJSONObject(TAG_RED_SCORE);
						RedScore redScore = new RedScore();
						try {
							redScore.setScore(redScoreJson.getString(TAG_SCORE));
							redScore.setAction1(redScoreJson.getString(TAG_ACTION1));
							redScore.setAction2(redScoreJson.getString(TAG_ACTION2));
							redScore.setAction3(redScoreJson.getString(TAG_ACTION3));
							redScore.setRedIndDescription(redScoreJson.getString(TAG_RED_IND_DESCRIPTION));
						} catch (Exception e) {
							e.printStackTrace();
						}
						// save to db
						AbiApplication.db.redScoreDAO().addRedScore(redScore);

						// save pda list
						JSONArray pdaJsonArray = responseObj.getJSONObject(TAG_DATA).getJSONArray(TAG_PDA);
						// The stored link and name are cleared before the PDA loop, so a reply
						// without los keeps them empty.
						session.setLOSLinkAndName("", "");
						for(int i = 0; i < pdaJsonArray.length(); i++) {
							JSONObject pdaJson = pdaJsonArray.getJSONObject(i);
							Pda pda = new Pda();
							pda.setPdaCode(pdaJson.getString(TAG_PDA_CODE));
							pda.setEndDate(pdaJson.getString(TAG_END_DATE));
							pda.setMechanics(pdaJson.getString(TAG_MECHANICS));
							pda.setPack(pdaJson.getString(TAG_PACK));
							pda.setProduct(pdaJson.getString(TAG_PRODUCT));
							pda.setRrp(pdaJson.getString(TAG_RRP));
							pda.setStartDate(pdaJson.getString(TAG_START_DATE));
							pda.setNam(pdaJson.getString(TAG_NAM));
							pda.setCustomer(pdaJson.getString(TAG_CUSTOMER));
							pda.setPromoDiscount(pdaJson.getString(TAG_PROMO_DISCOUNT));
							pda.setDealStartDate(pdaJson.getString(TAG_DEAL_START_DATE));
							pda.setDealEndDate(pdaJson.getString(TAG_DEAL_END_DATE));
							AbiApplication.db.pdaDAO().addPda(pda);
							pdaHasData = true;
						}
						// The los and los_name keys are optional; without them the fields stay
						// empty for the next screen.
						try {
							los_link = responseObj.getJSONObject(TAG_DATA).getString("los");
							los_name = responseObj.getJSONObject(TAG_DATA).getString("los_name");
							Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
							session.setLOSLinkAndName(los_name, los_link);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
             
		}
    		catch (JSONException e) 
    		{
    			// A malformed reply turns the parser's message into the error, which sends the
    			// request to the sync queue below.
    			error = e.getMessage();
    	        e.printStackTrace();
    	    }
    		finally{
				// Runs in finally, so the local visit log is saved whether the post succeeded,
				// failed or could not be parsed.
				AbiApplication.db.resultLogDAO().addResultLog(newLog);
			}
			// Any non-empty error queues the same request, with the same requestRef, for a later
			// sync.
			if(!error.isEmpty()) {
				Utils.saveToSync(requestVars, "saveOutletLogin",getActivity(), requestRef);
			}

		} catch(NullPointerException e){
			// A null session lands here. The outlet is exited and the login screen opened, and
			// onPostExecute then sees a finishing activity and stops.
			e.printStackTrace();
			Log.d(TAG,"Crash Nullpointer test");
			session.exitOutlet();
			startActivity(new Intent(getApplicationContext(), LoginActivity.class));
			getActivity().finish();
		}
			// "No Data" is recorded only when the server was reached and no PDA row came back.
			if(!pdaHasData && hasResponse) {
				SessionManager sessionManager = new SessionManager(ConfirmLocationActivity.this);
				sessionManager.setOutletPdaResponse("No Data");
			}
    		// The error string is passed on, but onPostExecute routes the same way whether or not
    		// it is empty.
    		return error;
		}

		String los_link = "";
		String los_name = "";

		@Override
		protected void onPostExecute(String error) {
			super.onPostExecute(error);
			// Without a session doInBackground has already gone back to the login screen.
			if (getActivity().isFinishing()) {
				return;
			}
			// goto next activity
			if(mIsAtOutlet) {
				if(Globals.APPLICATION_COOLER_VERIFICATION_MODE_MODE == Globals.COOLER_VERIFICATION_MODE.ADHERENCE) {
					if(mIsEmergency) {
						Outlet outlet = new SessionManager(getActivity()).getOutletInfo();
						if (outlet != null && outlet.getCooler_verification_flag() > 0) {
							android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
							builder.setMessage("Would you like to do a cooler verification now?");
							builder.setNegativeButton("No Not Now", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
									startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));

								}
							});

							builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
								}
							});
							builder.show();
						} else {
							// Outlets without the flag have cooler verification recorded as a
							// completed module before moving on.
							Utils.saveCompleteModule(new SessionManager(getActivity()).getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
							Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
							startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
						}
					} else {
						Outlet outlet = new SessionManager(getActivity()).getOutletInfo();
						if(outlet != null && outlet.getCooler_verification_flag() > 0) {
							startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
						} else {
							Utils.saveCompleteModule(new SessionManager(getActivity()).getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
							Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
							startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
						}
					}
				} else {
					Outlet outlet = new SessionManager(getActivity()).getOutletInfo();
					if(outlet != null && outlet.getCooler_verification_flag() > 0) {
						android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
						builder.setMessage("Would you like to do a cooler verification now?");
						builder.setNegativeButton("No Not Now", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
								startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));

							}
						});

						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
							}
						});
						builder.show();
					} else {
						Utils.saveCompleteModule(new SessionManager(getActivity()).getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
						Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
						startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
					}
				}
			} else {
				Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
				startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in a field rather than a local, so that onPause can dismiss it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setTitle(APPTAG);
			progressDialog.setMessage("Sending data. Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
	/**
	 * Both location messages reuse mProgressDialog, so switching from getting to retrying changes
	 * the text of the same dialog.
	 */
	void showGettingLocationDialog(){
		mProgressDialog.setMessage("Getting Location...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
	void showRetryingLocationDialog(){
		mProgressDialog.setMessage("Retrying GPS...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
	/**
	 * Callback received when a permissions request has been completed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 101: {
				try {
					// Either result, fine or coarse location, is enough, as everywhere else in
					// this class. An empty result array, as when the request is interrupted,
					// lands in the ArrayIndexOutOfBoundsException catch. Denial of both finishes
					// the activity.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						Log.i(TAG, "Permissions granted...");
						int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
						int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
						// The actual permission state is rechecked. If neither permission is held,
						// both are requested again with the same code.
						if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
							return;
						}
						// With permission confirmed, the my-location layer is enabled and the
						// lookup started, the step onMapReady skipped without permission.
						mMap.setMyLocationEnabled(true);
						handleMapReady();
					} else {
						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
						}
						finish();
					}
					return;
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
				}
				break;
			}
			default: {
				// Other request codes go to the default handling, and any location progress dialog
				// is closed.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		}
	}

	/**
	 * Returns this activity and is used wherever an Activity or Context is needed, including from
	 * the inner task.
	 */
	private Activity getActivity(){
		return this;
	}

	@Override
	public void onConnectionSuspended(int i) {

	}
}
