// Stands in for Google Maps' MapView: a plain view holding the stand-in GoogleMap and the map UI buttons (ids 1 and 2).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "stub_map_camera";
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;
    private double[] savedCamera;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Map UI layer: id 1 is the my-location button, id 2 the compass, both in one RelativeLayout.
        RelativeLayout ui = new RelativeLayout(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        View myLocation = new View(context);
        myLocation.setId(1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ui.addView(myLocation, lp);
        View compass = new View(context);
        compass.setId(2);
        lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ui.addView(compass, lp);
        addView(ui, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        savedCamera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
    }

    /** The map is handed over on a later turn of the main loop, as the real one arrives. */
    public void getMapAsync(OnMapReadyCallback callback) {
        main.post(() -> callback.onMapReady(getMap()));
    }

    /** Stand-in only: the map shown by this view, made on first use. */
    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(this);
            if (savedCamera != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedCamera[0], savedCamera[1]), (float) savedCamera[2]));
            }
        }
        return map;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            LatLng t = map.getCameraPosition().target;
            outState.putDoubleArray(KEY_CAMERA, new double[] {t.latitude, t.longitude, map.getCameraPosition().zoom});
        }
    }

    // The stand-in renders nothing, so the host's lifecycle calls have nothing to start or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
