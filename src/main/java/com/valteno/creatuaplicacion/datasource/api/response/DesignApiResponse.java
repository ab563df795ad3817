/*
 * Builds a Configuration from the optional configuration entry of this response.
 * parseConfiguration fills the design, company name and sections by calling the three parse
 * methods below. Each of those methods falls back to a default when the entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ConfigurationApiEntry;
import com.valteno.creatuaplicacion.global.model.Configuration;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class DesignApiResponse extends GenericApiResponse {

    ConfigurationApiEntry configuracion;

    /**
     * The three parsers check the entry separately, so a response without one still gives a
     * complete Configuration: a new Design, an empty name and an empty section list.
     */
    public Configuration parseConfiguration() {

        Configuration configuration = new Configuration();

        configuration.setDesign(parseDesign());
        configuration.setCompanyName(parseCompanyName());
        configuration.setSections(parseSections());

        return configuration;
    }

    public Design parseDesign() {

        if (configuracion != null)
            return configuracion.parseDesign();

        return new Design();
    }

    public String parseCompanyName() {

        if (configuracion != null)
            return configuracion.getCompanyName();

        // An empty string rather than null keeps the company name non-null for whoever reads it.
        return "";
    }

    public List<Section> parseSections() {

        if (configuracion != null)
            return configuracion.parseSections();

        return new ArrayList<>();
    }
}
