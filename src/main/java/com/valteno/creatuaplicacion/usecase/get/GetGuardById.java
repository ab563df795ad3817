/*
 * Fetches one guard by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

public interface GetGuardById {

    void getGuardById(long guardId, Listener listener);

    interface Listener {
        void onSuccess(Guard guard);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
