/*
 * Fetches one property by id; its listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Property;

public interface GetPropertyById {

    void getPropertyById(long propertyId, Listener listener);

    interface Listener {
        void onSuccess(Property property);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
