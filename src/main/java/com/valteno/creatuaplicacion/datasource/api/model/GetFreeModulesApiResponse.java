/*
 * Response wrapper carrying module records; parseFreeModules maps each one through
 * FreeModuleApiEntry.parseFreeModule.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.FreeModule;

import java.util.ArrayList;
import java.util.List;

public class GetFreeModulesApiResponse extends GenericApiResponse {
    List<FreeModuleApiEntry> modulolibres;

    /**
     * A null modulolibres gives an empty list, so callers can iterate the result without a null
     * check.
     */
    public List<FreeModule> parseFreeModules() {
        List<FreeModule> freeModules = new ArrayList<>();
        if (modulolibres == null) {
            return freeModules;
        }

        for (FreeModuleApiEntry entry : modulolibres) {
            freeModules.add(entry.parseFreeModule());
        }

        return freeModules;
    }
}
