// Stands in for Google Maps' CameraUpdate: a new target and/or zoom (absolute or relative) for the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        float z = Float.isNaN(zoom) ? from.zoom + zoomBy : zoom;
        return new CameraPosition(target != null ? target : from.target, Math.max(0f, Math.min(21f, z)));
    }
}
