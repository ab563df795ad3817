// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.IntProperty (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A column holding int values.
 */
public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(int value) {
        return new Condition(getQuery(), value);
    }
}
