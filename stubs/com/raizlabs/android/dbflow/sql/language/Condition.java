// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Condition (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * column = value, the value bound as a parameter. A null value compares with IS NULL.
 */
public class Condition implements SQLCondition {

    private final String column;
    private final Object value;

    /**
     * @param column the column as it goes into SQL (backquoted)
     */
    public Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        if (value == null) {
            sql.append(column).append(" IS NULL");
        } else {
            sql.append(column).append("=?");
            args.add(value);
        }
    }

    /**
     * As the SET part of an UPDATE: column = value, null included.
     */
    void appendAssignment(StringBuilder sql, List<Object> args) {
        sql.append(column).append("=?");
        args.add(value);
    }
}
