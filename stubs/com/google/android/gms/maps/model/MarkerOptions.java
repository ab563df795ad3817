/*
 * Stand-in for Google Maps' MarkerOptions (play-services-maps). The library can't be used here: it
 * is served only in AndroidX-based versions, which this support-library app can't host. The setters
 * the app chains, and the getters the stand-in map reads in GoogleMap.addMarker.
 */
package com.google.android.gms.maps.model;

/**
 * What a marker will be: GoogleMap.addMarker reads these values once. With no icon the default
 * pin (red) is used.
 */
public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float rotation;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Clockwise rotation of the marker image, in degrees.
     */
    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * A flat marker turns with the map's bearing; this stand-in draws no bearing.
     */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotation() {
        return rotation;
    }
}
