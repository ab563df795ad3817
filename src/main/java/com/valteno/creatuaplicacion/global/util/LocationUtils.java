/*
 * Reads cached fixes from the GPS provider and then the network provider without requesting new
 * updates, and checks provider state and the fine-location permission. isQuickLocationAvailable
 * searches the providers in the same order as getQuickLocation.
 */
package com.valteno.creatuaplicacion.global.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import static android.content.Context.LOCATION_SERVICE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class LocationUtils {

    /**
     * Never returns null: when neither enabled provider has a cached fix, it returns a Location
     * with an empty provider name at latitude and longitude 0.
     */
    public static Location getQuickLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                return gpsLocation;
            }
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (networkLocation != null) {
                return networkLocation;
            }
        }

        Location defaultLocation = new Location("");
        defaultLocation.setLatitude(0);
        defaultLocation.setLongitude(0);

        return defaultLocation;
    }

    /**
     * Stops at the first cached fix it finds, so a GPS fix with latitude 0 returns false without
     * trying the network provider. A fix counts only when both coordinates are non-zero, which
     * matches the 0,0 fallback of getQuickLocation.
     */
    public static boolean isQuickLocationAvailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                return gpsLocation.getLatitude() != 0 && gpsLocation.getLongitude() != 0;
            }
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (networkLocation != null) {
                return networkLocation.getLatitude() != 0 && networkLocation.getLongitude() != 0;
            }
        }

        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // True when either provider is enabled, even if neither has a cached fix.
        return networkEnabled || gpsEnabled;
    }

    public static void launchEnableLocationIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone gives false.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }

}
