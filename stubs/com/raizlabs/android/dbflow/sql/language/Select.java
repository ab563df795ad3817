// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Select (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns, or of every column when none is given.
 */
public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            sql.append("*");
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                sql.append(",");
            }
            sql.append(properties[i].getQuery());
        }
        return new From<>(table, sql.append(" FROM").toString());
    }
}
