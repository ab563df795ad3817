/*
 * Fetches one offer by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

public interface GetOfferById {

    void getOfferById(long offerId, Listener listener);

    interface Listener {
        void onSuccess(Offer offer);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
