package com.valteno.creatuaplicacion.datasource.api.response;

/**
 * Carries only the success flag and the error message.
 */
public class SendContactFormApiResponse extends GenericApiResponse {
}
