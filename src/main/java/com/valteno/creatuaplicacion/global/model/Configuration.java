package com.valteno.creatuaplicacion.global.model;

import java.util.List;

/**
 * The app configuration the design endpoint returns: the design, the company name and the
 * sections.
 */
public class Configuration {
    Design design;
    String companyName;
    List<Section> sections;

    public void setDesign(Design design) {
        this.design = design;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
