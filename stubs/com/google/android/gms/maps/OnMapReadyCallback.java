/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps). The library can't be used
 * here: it is served only in AndroidX-based versions, which this support-library app can't host.
 */
package com.google.android.gms.maps;

/**
 * Called on the main thread once the map can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
