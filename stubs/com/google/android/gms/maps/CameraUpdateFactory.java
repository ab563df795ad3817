/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps). The library can't be used
 * here: it is served only in AndroidX-based versions, which this support-library app can't host.
 * Only the members the app uses.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
