/*
 * Response wrapper carrying portes records and converting each one into a Portage through
 * PortageApiEntry.parsePortage.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.Portage;

import java.util.ArrayList;
import java.util.List;

public class GetPortagesApiResponse extends GenericApiResponse {
    List<PortageApiEntry> portes;

    /**
     * Returns an empty list when portes is null, and otherwise one Portage per entry in record
     * order.
     */
    public List<Portage> parsePortages() {
        List<Portage> portages = new ArrayList<>();
        if (portes == null) {
            return portages;
        }

        for (PortageApiEntry entry : portes) {
            portages.add(entry.parsePortage());
        }

        return portages;
    }
}
