/*
 * Fetches portages described by a request object. The listener gets the list on success, reports
 * errors through onFailure, and treats no internet separately.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Portage;

import java.util.List;

public interface GetPortages {

    void getPortages(GetPortagesRequest request, Listener listener);

    interface Listener {
        void onSuccess(List<Portage> portages);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
