// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Delete (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

/**
 * DELETE of the rows of a table that match the WHERE clause (all of them without one).
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, "DELETE FROM");
    }
}
