// Stands in for Google Maps' UiSettings: the switches are only kept.
package com.google.android.gms.maps;

/**
 * setAllGesturesEnabled also writes the tilt flag, the only gesture flag kept here, while Google
 * Maps' version also sets the scroll, zoom and rotate gestures.
 */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean tiltGesturesEnabled = true;
    private boolean allGesturesEnabled = true;

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }

    public boolean isAllGesturesEnabled() { return allGesturesEnabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }
}
