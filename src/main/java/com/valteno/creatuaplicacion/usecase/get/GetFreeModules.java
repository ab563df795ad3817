/*
 * Fetches the free modules for a section, described by a request object. The listener gets the
 * list on success, reports errors through onFailure, and treats no internet separately.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.global.model.FreeModulesRequest;

import java.util.List;

public interface GetFreeModules {

    void getFreeModulesForSection(FreeModulesRequest request, Listener listener);

    interface Listener {
        void onSuccess(List<FreeModule> freeModules);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
