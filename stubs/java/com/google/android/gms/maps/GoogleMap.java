/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API), a map renderer that needs Google
 * Play services. This one draws nothing: it keeps the camera state and, while "my location" is enabled, tracks it
 * from the device's GPS and network providers (android.location.LocationManager) or from the LocationSource set.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final LocationManager locationManager;
    private final Tracker tracker = new Tracker();
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(tracker);
            } else {
                locationSource.deactivate();
            }
        } else if (enabled) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 0, 0, tracker, Looper.getMainLooper());
                }
            }
        } else {
            locationManager.removeUpdates(tracker);
        }
    }

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        boolean enabled = myLocationEnabled;
        setMyLocationEnabled(false);
        locationSource = source;
        setMyLocationEnabled(enabled);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Nothing is drawn on the map, so there is nothing to clear. */
    public void clear() {
    }

    /** There are no indoor maps to show. */
    public void setIndoorEnabled(boolean enabled) {
    }

    private class Tracker implements android.location.LocationListener, LocationSource.OnLocationChangedListener {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
