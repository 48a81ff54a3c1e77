// Stands in for Google Maps' GoogleMap: keeps camera, markers, listeners and settings in memory and draws nothing.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Runnable cameraStopped = this::cameraStopped;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private CancelableCallback pendingCallback;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The visible region comes from the camera and the view's size in dp, as a Web Mercator map
     * 256 dp wide at zoom 0 shows it (an unmeasured view counts as 256 x 256 dp).
     */
    public Projection getProjection() {
        float density = view.getResources().getDisplayMetrics().density;
        double w = view.getWidth() > 0 ? view.getWidth() / density : 256;
        double h = view.getHeight() > 0 ? view.getHeight() / density : 256;
        double world = 256 * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, camera.target.latitude))));
        double x = (camera.target.longitude + 180) / 360 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new Projection(new VisibleRegion(point(x - w / 2, y + h / 2, world), point(x + w / 2, y + h / 2, world),
                point(x - w / 2, y - h / 2, world), point(x + w / 2, y - h / 2, world)));
    }

    private static LatLng point(double x, double y, double world) {
        double lng = Math.max(-180, Math.min(180, x / world * 360 - 180));
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lng);
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** True when the style is a JSON array, as map styles are. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera takes its new place at once; the callback and camera-idle follow after the duration. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        main.removeCallbacks(cameraStopped);
        CancelableCallback cancelled = pendingCallback;
        pendingCallback = callback;
        if (cancelled != null) cancelled.onCancel();
        camera = update.apply(camera);
        main.postDelayed(cameraStopped, durationMs);
    }

    private void cameraStopped() {
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) callback.onFinish();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    /** Stand-in only: the markers on the map, for a test to read. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: a tap on a marker, as the renderer would report it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Stand-in only: a tap on the map away from markers. */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }
}
