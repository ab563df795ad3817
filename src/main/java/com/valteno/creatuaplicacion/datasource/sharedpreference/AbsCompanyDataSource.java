package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

/**
 * Base of the shared-preference data sources that read and write the company.
 */
public abstract class AbsCompanyDataSource {

    protected Context context;

    public AbsCompanyDataSource(Context context) {
        this.context = context;
    }
}
