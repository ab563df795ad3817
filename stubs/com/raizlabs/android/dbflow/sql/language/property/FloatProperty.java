// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.FloatProperty (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column holding float values.
 */
public class FloatProperty extends BaseProperty {

    public FloatProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
