// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.BaseProperty (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A column of a model's table.
 */
public abstract class BaseProperty implements IProperty {

    private final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * The backquoted column name, the key the adapters put in ContentValues.
     */
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        return columnName;
    }
}
