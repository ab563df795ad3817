/*
 * Stand-in for Google Maps' CameraPosition (play-services-maps). The library can't be used here:
 * it is served only in AndroidX-based versions, which this support-library app can't host. Only the
 * members the app uses.
 */
package com.google.android.gms.maps.model;

/**
 * Where the map's camera looks: the point at the centre of the view, the zoom level (0 shows the
 * whole world in 256 dp, each level doubles it), the tilt and the bearing in degrees.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
