/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location): the API token for
 * GoogleApiClient and the fused location API, here served by Android's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
