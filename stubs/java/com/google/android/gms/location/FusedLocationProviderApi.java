/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderApi (Google Play services location), whose
 * fused provider lives in Google's services app. Here requests are served by android.location.LocationManager:
 * the network provider, plus GPS for PRIORITY_HIGH_ACCURACY, every interval ms, passed on at most once per
 * fastest interval, on the main thread.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, Forwarder> forwarders = new HashMap<>();

    /**
     * Returns nothing and does not check that the client is connected, unlike Play services, which
     * returns a PendingResult and throws IllegalStateException for an unconnected client.
     */
    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Forwarder forwarder = new Forwarder(manager, request, listener);
        forwarders.put(listener, forwarder);
        List<String> providers = manager.getAllProviders();
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY && providers.contains(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, forwarder, Looper.getMainLooper());
        }
        // When the device has neither a GPS nor a network provider, no updates are requested and
        // the listener never hears anything.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, request.interval, 0, forwarder, Looper.getMainLooper());
        }
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            forwarder.manager.removeUpdates(forwarder);
        }
    }

    private static class Forwarder implements android.location.LocationListener {
        final LocationManager manager;
        final LocationRequest request;
        final LocationListener listener;
        Long lastTime;

        Forwarder(LocationManager manager, LocationRequest request, LocationListener listener) {
            this.manager = manager;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (lastTime != null && location.getTime() - lastTime < request.fastestInterval) {
                return;
            }
            lastTime = location.getTime();
            listener.onLocationChanged(location);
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
