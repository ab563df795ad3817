package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CompanyApiEntry;
import com.valteno.creatuaplicacion.global.model.Company;

public class GetCompanyApiResponse extends GenericApiResponse {

    CompanyApiEntry empresa;

    public Company parseCompany() {
        // A missing empresa gives a blank Company rather than null.
        return empresa != null ? empresa.parseCompany() : new Company();
    }
}
