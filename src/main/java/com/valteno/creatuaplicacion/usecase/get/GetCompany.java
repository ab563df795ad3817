/*
 * Gives the company either at once through the plain getter or later through a listener with
 * success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Company;

public interface GetCompany {

    void getCompany(Listener listener);

    Company getCompany();

    interface Listener {
        void onSuccess(Company company);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
