/*
 * Turns a free-text address into the app's CustomAddress by querying the platform Geocoder that
 * the caller supplies. Only the first match is wrapped in an AndroidCustomAddress.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.location.Address;
import android.location.Geocoder;

import com.valteno.creatuaplicacion.global.model.AndroidCustomAddress;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

import java.io.IOException;
import java.util.List;

public class AndroidGeocoder implements AbsGeocoder {
    Geocoder geocoder;

    public AndroidGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public CustomAddress getLocationFromAddress(String address){
        List<Address> addresses = null;
        try {
            // Up to 5 matches are requested, but only the first is used below.
            addresses = geocoder.getFromLocationName(address, 5);
            if (addresses != null && !addresses.isEmpty()) {
                Address addr = addresses.get(0);
                return (new AndroidCustomAddress(addr));
            }

        } catch (IOException e) {
            // An I/O failure, such as no network, ends in the same null result as finding no
            // match.
            e.printStackTrace();
        }
        return null;
    }
}
