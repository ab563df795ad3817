/*
 * Accepts a company without storing it. The plain insert discards it, and the listener variant
 * passes the same object back through onSuccess.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;

public class InsertCompanyMockImpl implements InsertCompany {

    @Override
    public void insertCompany(Company company) {
        //Do nothing
    }

    @Override
    public void insertCompany(Company company, Listener listener) {
        listener.onSuccess(company);
    }

}
