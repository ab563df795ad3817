package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

/**
 * Answer of aplicacion-json/. Only the success flag and the error message are read from it.
 */
public class GetAppIdApiResponse extends GenericApiResponse {
}
