// Stands in for Android Maps Extensions' GoogleMap: wraps the stand-in Google Maps GoogleMap with its own markers.
package com.androidmapsextensions;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a concrete class built around the Google Maps map; in the library, GoogleMap is an
 * interface with its own delegating implementation.
 */
public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final com.google.android.gms.maps.GoogleMap map;
    private final Map<com.google.android.gms.maps.model.Marker, Marker> markers = new LinkedHashMap<>();
    private ClusteringSettings clusteringSettings = new ClusteringSettings();

    GoogleMap(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
    }

    public Projection getProjection() {
        return map.getProjection();
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    /** Kept only; the stand-in never groups markers (the app turns clustering off). */
    public void setClustering(ClusteringSettings settings) {
        clusteringSettings = settings;
    }

    public boolean isBuildingsEnabled() {
        return map.isBuildingsEnabled();
    }

    public void setBuildingsEnabled(boolean enabled) {
        map.setBuildingsEnabled(enabled);
    }

    public boolean isMyLocationEnabled() {
        return map.isMyLocationEnabled();
    }

    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return map.setMapStyle(style);
    }

    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        map.setOnCameraIdleListener(listener == null ? null : listener::onCameraIdle);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(listener == null ? null : m -> listener.onMarkerClick(markers.get(m)));
    }

    public Marker addMarker(MarkerOptions options) {
        com.google.android.gms.maps.model.Marker inner = map.addMarker(options.options);
        Marker marker = new Marker(this, inner);
        markers.put(inner, marker);
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker.inner);
        marker.inner.remove();
    }

    /** Stand-in only: the markers on the map, in the order added, for a test to read. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers.values());
    }

    /** Stand-in only: a tap on a marker, as the renderer would report it. */
    public boolean clickMarker(Marker marker) {
        return map.clickMarker(marker.inner);
    }
}
