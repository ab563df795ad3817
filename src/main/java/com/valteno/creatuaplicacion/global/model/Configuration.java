package com.valteno.creatuaplicacion.global.model;

import java.util.List;

/**
 * The app configuration the design endpoint returns. Nothing reads it, so it keeps none of what
 * it is given.
 */
public class Configuration {

    public void setDesign(Design design) {
    }

    public void setCompanyName(String companyName) {
    }

    public void setSections(List<Section> sections) {
    }
}
