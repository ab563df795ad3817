// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.LongProperty (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A column holding long values.
 */
public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(long value) {
        return new Condition(getQuery(), value);
    }

    /**
     * The same as eq.
     */
    public Condition is(long value) {
        return eq(value);
    }
}
