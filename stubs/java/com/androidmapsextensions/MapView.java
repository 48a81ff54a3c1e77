// Stands in for Android Maps Extensions' MapView: the stand-in map view handing out the extended GoogleMap.
package com.androidmapsextensions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class MapView extends com.google.android.gms.maps.MapView {
    private GoogleMap extendedMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getExtendedMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getExtendedMap()));
    }

    /** Stand-in only: the extended map of this view, made on first use. */
    public GoogleMap getExtendedMap() {
        if (extendedMap == null) extendedMap = new GoogleMap(getMap());
        return extendedMap;
    }
}
