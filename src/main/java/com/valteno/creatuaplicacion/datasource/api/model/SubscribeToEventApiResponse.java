package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

public class SubscribeToEventApiResponse extends GenericApiResponse {

    /**
     * Same flag as an event entry's inscrito: any positive value means subscribed.
     */
    int inscrito = 0;

    public boolean parseResponse() {
        return inscrito > 0;
    }
}
