/*
 * Stand-in for com.google.android.gms.maps.LocationSource (Google Maps Android API): an app-supplied source of
 * "my location" fixes for a GoogleMap.
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
