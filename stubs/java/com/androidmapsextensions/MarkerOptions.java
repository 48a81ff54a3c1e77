// Stands in for Android Maps Extensions' MarkerOptions: builds the Google Maps options it wraps.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

/**
 * Each setter only forwards its value to the wrapped Google Maps options and returns this for
 * chaining.
 */
public class MarkerOptions {
    final com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();

    public MarkerOptions position(LatLng position) {
        options.position(position);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        options.icon(icon);
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        options.anchor(u, v);
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        options.zIndex(zIndex);
        return this;
    }
}
