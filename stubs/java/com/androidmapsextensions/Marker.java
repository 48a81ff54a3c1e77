// Stands in for Android Maps Extensions' Marker: wraps a stand-in Google Maps marker.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class Marker {
    private final GoogleMap map;
    final com.google.android.gms.maps.model.Marker inner;

    Marker(GoogleMap map, com.google.android.gms.maps.model.Marker inner) {
        this.map = map;
        this.inner = inner;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public LatLng getPosition() {
        return inner.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return inner.getIcon();
    }
}
