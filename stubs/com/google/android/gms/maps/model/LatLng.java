/*
 * Stand-in for Google Maps' LatLng (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Only the
 * members the app uses.
 */
package com.google.android.gms.maps.model;

/**
 * A point on the earth in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
