/*
 * Narrows success to responses that also report a positive count, and parses the survey entry if
 * one is present.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

public class InsertSurveyApiResponse extends GenericApiResponse {

    int respondida;
    SurveyApiEntry encuesta;

    @Override
    public boolean isSuccessful() {
        // With respondida at 0 success is false, even when the inherited check passes; both must
        // hold.
        return super.isSuccessful() && this.respondida > 0;
    }

    public Survey parseSurvey() {
        // A null entry gives a new default Survey instead of null.
        return this.encuesta != null ? this.encuesta.parseSurvey() : new Survey();
    }
}
