/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps). The library can't be used
 * here: it is served only in AndroidX-based versions, which this support-library app can't host.
 * Only the members the app uses.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    /**
     * The app's drawable resource as a marker image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, 0f);
    }

    /**
     * The default pin in the given hue, in degrees from 0 (red) to 360.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
