package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

/**
 * Turns a free-text address into a located address, or null when it cannot be resolved.
 */
public interface AbsGeocoder {

    CustomAddress getLocationFromAddress(String address);

}
