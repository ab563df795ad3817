/*
 * Fetches all guards as a list; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.List;

public interface GetGuards {

    void getGuards(Listener listener);

    interface Listener {
        void onSuccess(List<Guard> guards);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
