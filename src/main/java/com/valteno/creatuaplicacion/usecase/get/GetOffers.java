/*
 * Fetches all offers as a list; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.List;

public interface GetOffers {

    void getOffers(Listener listener);

    interface Listener {
        void onSuccess(List<Offer> offers);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
