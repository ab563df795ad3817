/*
 * Wraps one survey as a list row for DesignListEntity; one constructor forwards a weak design
 * reference, the other forwards null.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;

import java.lang.ref.WeakReference;

/**
 * Survey row.
 */
public class SurveyListEntity extends DesignListEntity {

    Survey survey;

    /**
     * Passes null up, so this row has no design reference.
     */
    public SurveyListEntity(Survey survey) {
        super(null);
        this.survey = survey;
    }

    /**
     * The weak reference means this row does not by itself keep the design alive.
     */
    public SurveyListEntity(Survey survey, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.survey = survey;
    }

    public Survey getSurvey() {
        return survey;
    }
}
