// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseStatement (DBFlow can't be had here).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; indices are 1-based.
 */
public class DatabaseStatement {

    /**
     * DBFlow declares DatabaseStatement as an interface; this stub is a concrete class wrapping
     * one SQLiteStatement.
     */
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    void bindValue(int index, Object value) {
        DatabaseWrapper.bind(statement, index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
