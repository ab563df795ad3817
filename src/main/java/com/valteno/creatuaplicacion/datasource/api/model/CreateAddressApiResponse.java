package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

/**
 * Response holding the address just created or updated, in the shape of one misdirecciones entry.
 */
public class CreateAddressApiResponse extends GenericApiResponse {

    AddressApiEntry direccion;

    /**
     * A missing direccion gives an empty address at 0,0 rather than null.
     */
    public CustomAddress parseAddress() {
        return direccion != null ? direccion.parseAddress() : new CustomAddressLatLonImpl(0, 0);
    }
}
