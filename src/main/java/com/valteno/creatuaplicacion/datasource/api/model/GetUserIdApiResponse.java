package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

public class GetUserIdApiResponse extends GenericApiResponse {

    /**
     * Stays 0 when the response carries no iduserapp value.
     */
    long iduserapp = 0;

    public long getId() {
        return iduserapp;
    }
}
