/*
 * Response wrapper, based on GenericApiResponse, that carries a list of location records and
 * converts each one through CLocationApiEntry.parseCLocation.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.CLocation;

import java.util.ArrayList;
import java.util.List;

public class GetCompanyLocationsApiResponse extends GenericApiResponse {
    List<CLocationApiEntry> ubicaciones;

    /**
     * A null ubicaciones yields an empty list rather than null, and the record order is kept.
     */
    public List<CLocation> parseCLocations() {
        List<CLocation> locations = new ArrayList<>();
        if (ubicaciones == null) {
            return locations;
        }

        for (CLocationApiEntry entry : ubicaciones) {
            locations.add(entry.parseCLocation());
        }

        return locations;
    }
}
