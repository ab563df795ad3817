package com.valteno.creatuaplicacion.datasource.api.response;

/**
 * Fields every response carries: the server's success flag (exito) and, on failure, its message
 * (mensaje). Subclasses add their own payload fields next to these two.
 */
public class GenericApiResponse {

    /**
     * Stays false when the response carries no exito value.
     */
    boolean exito = false;
    String mensaje = "";

    public boolean isSuccessful() {
        return exito;
    }

    /**
     * Never null: a missing mensaje gives "".
     */
    public String getErrorMessage() {
        return mensaje != null ? mensaje : "";
    }
}
