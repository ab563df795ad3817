/*
 * Fetches the product families as a list; its listener keeps a general error apart from having no
 * internet connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Family;

import java.util.List;

public interface GetProductFamilies {

    void getProductFamilies(Listener listener);

    interface Listener {
        void onSuccess(List<Family> families);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
