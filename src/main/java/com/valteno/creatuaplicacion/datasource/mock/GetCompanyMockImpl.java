/*
 * Supplies one fixed Company both directly and through a listener. The listener variant passes on
 * the result of the direct getCompany call, so both paths give equal data.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

public class GetCompanyMockImpl implements GetCompany {

    @Override
    public void getCompany(Listener listener) {
        listener.onSuccess(getCompany());
    }

    @Override
    public Company getCompany() {
        // A new Company is built on every call, so a caller that changes the returned object does
        // not affect later results.
        Company company = new Company();
        company.setId(1);
        company.setName("empresademo");
        company.setLatitude(37.165554);
        company.setLongitude(-3.598305);
        company.setAddress("C\\ Calle Ejemplo 1, 00000 Ciudad");
        return company;
    }
}
