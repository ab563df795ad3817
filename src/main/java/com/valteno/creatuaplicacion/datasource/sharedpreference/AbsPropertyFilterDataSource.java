package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

/**
 * Base of the shared-preference data sources that read and write the property filter.
 */
public abstract class AbsPropertyFilterDataSource {

    protected Context context;

    public AbsPropertyFilterDataSource(Context context) {
        this.context = context;
    }
}
