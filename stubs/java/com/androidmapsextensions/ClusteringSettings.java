// Stands in for Android Maps Extensions' ClusteringSettings: the two switches the app sets.
package com.androidmapsextensions;

public class ClusteringSettings {
    private boolean enabled = true;
    private boolean addMarkersDynamically;

    public ClusteringSettings enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ClusteringSettings addMarkersDynamically(boolean addMarkersDynamically) {
        this.addMarkersDynamically = addMarkersDynamically;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAddMarkersDynamically() {
        return addMarkersDynamically;
    }
}
