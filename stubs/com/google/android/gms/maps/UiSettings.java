/*
 * Stand-in for Google Maps' UiSettings (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Only the
 * setters the app calls.
 */
package com.google.android.gms.maps;

/**
 * The map's controls and gestures. The stand-in map draws none of them, so the settings are kept
 * as they are set.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;
    private boolean allGesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
