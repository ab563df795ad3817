/*
 * Stand-in for Google Maps' UiSettings (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Only the
 * setters the app calls.
 */
package com.google.android.gms.maps;

/**
 * The map's controls and gestures. The stand-in map draws none of them, so the settings change
 * nothing.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
