/*
 * Fetches the company's locations as a list; its listener reports errors through onFailure rather
 * than onError, plus a separate no-internet callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CLocation;

import java.util.List;

public interface GetCompanyLocations {

    void getCompanyLocations(Listener listener);

    interface Listener {
        void onSuccess(List<CLocation> locations);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
