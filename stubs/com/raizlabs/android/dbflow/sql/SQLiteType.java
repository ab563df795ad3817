// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.SQLiteType (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql;

/**
 * Column types a migration can add; the constant's name is the SQL type.
 */
public enum SQLiteType {
    INTEGER
}
