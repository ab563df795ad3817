/*
 * Stand-in for Google Maps' Marker (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Made by the
 * stand-in GoogleMap.addMarker; the app calls getPosition and showInfoWindow.
 */
package com.google.android.gms.maps.model;

/**
 * A marker on a map. Its info window (title and snippet) is shown by the map that holds it.
 */
public final class Marker {

    /**
     * The map side of a marker: GoogleMap opens the info window.
     */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final InfoWindowHost host;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.host = host;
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

    /**
     * Opens this marker's info window and closes any other one. A marker with neither title nor
     * snippet has no info window.
     */
    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
