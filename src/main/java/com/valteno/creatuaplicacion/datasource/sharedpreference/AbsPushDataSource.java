package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

/**
 * Base of the shared-preference data sources that keep the push registration flag.
 */
public abstract class AbsPushDataSource {

    protected Context context;

    public AbsPushDataSource(Context context) {
        this.context = context;
    }
}
