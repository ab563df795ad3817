package com.valteno.creatuaplicacion.global.util;

import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapUtils {

    private MapUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Generates a MarkerOptions object with all the needed params. It uses a pin icon for the marker with the specified color.
     *
     * @param latitude Latitude of the desired position.
     * @param longitude Longitude of the desired position.
     * @param title Title to use with this marker. It will be displayed on popup.
     * @param description Description for this marker. It will be displayed on popup.
     * @param color Color to tint the icon. Use format #123456.
     * @return Prepared MarkerOptions.
     */
    public static MarkerOptions generateMarkerForCoordinates(double latitude, double longitude, String title, String description, String color) {
        // A null or empty description is replaced by a fixed prompt, so the popup always has a
        // snippet line under the title.
        if(description == null || description.length() <= 0) {
            description = "Pulse para ver";
        }

        // flat(true) draws the pin lying on the map surface instead of facing the camera, and
        // rotation 0 keeps it unturned.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(getMarkerIcon(color))
                .position(new LatLng(latitude, longitude))
                .flat(true)
                .snippet(description)
                .rotation(0)
                .title(title);

        return markerOptions;
    }

    /**
     * Generates a MarkerOptions object with all the needed params. It uses the blue marker icon.
     *
     * @param address CustomAddress containing the desired position for the marker
     * @return Prepared MarkerOptions.
     */
    public static MarkerOptions generateMarkerForAddress(CustomAddress address) {

        double latitude = address.getLatitude();
        double longitude = address.getLongitude();
        // Street name and number joined by a space, e.g. "Gran Via" and "12" give "Gran Via 12"; a
        // null part is printed as "null".
        String title = String.format("%s %s", address.getStreetName(), address.getStreetNumber());
        // e.g. zip "28013", city "Madrid", country "Spain" give "28013, Madrid (Spain)".
        String description = String.format("%s, %s (%s)", address.getZip(), address.getCityName(), address.getCountryName());

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_blue))
                .position(new LatLng(latitude, longitude))
                .flat(true)
                .snippet(description)
                .rotation(0)
                .title(title);

        return markerOptions;
    }

    /**
     * Generates a default pin marker icon tinted with the hue of the given color.
     * @param colorPinHex Color in format #123456.
     * @return BitmapDescriptor for the marker.
     */
    public static BitmapDescriptor getMarkerIcon(String colorPinHex) {
        // Only the hue survives, so saturation and brightness are dropped: "#FF0000" gives hue 0
        // and "#0000FF" gives 240, and a dark red and a light red give the same pin. A string
        // Color.parseColor cannot read throws IllegalArgumentException.
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(colorPinHex), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }
}
