// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Update (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

/**
 * UPDATE of a table; set gives the new column values.
 */
public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(Condition... conditions) {
        return new Set<>(table, conditions);
    }
}
