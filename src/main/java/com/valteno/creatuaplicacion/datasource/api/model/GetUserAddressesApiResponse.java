/*
 * Turns the address list of a response into CustomAddress objects, passing each element to
 * AddressApiEntry.parseAddress and always returning a list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

import java.util.ArrayList;
import java.util.List;

public class GetUserAddressesApiResponse extends GenericApiResponse {

    List<AddressApiEntry> misdirecciones;

    public List<CustomAddress> parseAddresses() {

        List<CustomAddress> addresses = new ArrayList<>();

        // A missing list gives an empty result rather than null, so callers can iterate it without
        // a check.
        if (misdirecciones == null) {
            return addresses;
        }

        for (AddressApiEntry entr : misdirecciones) {
            addresses.add(entr.parseAddress());
        }

        return addresses;
    }
}
