/*
 * Holds the listener for a single free module, with success, failure and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.FreeModule;

public interface GetFreeModuleById {

    interface Listener {
        void onSuccess(FreeModule freeModule);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
