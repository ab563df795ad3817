/*
 * Inserts a company, either without feedback or through an overload whose listener gets the
 * company or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Company;

public interface InsertCompany {

    void insertCompany(Company company);

    void insertCompany(Company company, Listener listener);

    interface Listener {
        void onSuccess(Company company);

        void onError(Exception exception);
    }

}
