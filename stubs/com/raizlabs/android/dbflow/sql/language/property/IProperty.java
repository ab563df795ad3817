// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.IProperty (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Something a SELECT can name: a column or a function.
 */
public interface IProperty {

    /**
     * How it is written in SQL.
     */
    String getQuery();
}
