package com.valteno.creatuaplicacion.datasource.api.response;

public class NumberOfSurveysApiResponse extends GenericApiResponse {

    /**
     * Stays 0 when the response carries no numeroencuestas value.
     */
    int numeroencuestas = 0;

    public int parseSurveyCount() {
        return numeroencuestas;
    }
}
