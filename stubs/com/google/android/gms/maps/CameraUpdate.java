/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps). The library can't be used here: it
 * is served only in AndroidX-based versions, which this support-library app can't host. Made by
 * CameraUpdateFactory, applied by GoogleMap.moveCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A move of the camera to a given position.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
