/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API): a change of camera target and/or
 * zoom (null = unchanged), made by CameraUpdateFactory and applied by GoogleMap.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
