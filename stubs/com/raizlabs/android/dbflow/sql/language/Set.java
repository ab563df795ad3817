// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Set (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The SET part of an UPDATE, each new value bound as a parameter.
 */
public class Set<T> {

    private final Class<T> table;
    private final Condition[] assignments;

    Set(Class<T> table, Condition[] assignments) {
        this.table = table;
        this.assignments = assignments;
    }

    public Where<T> where(SQLCondition... conditions) {
        StringBuilder sql = new StringBuilder("UPDATE ")
                .append(FlowManager.getModelAdapter(table).getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                sql.append(",");
            }
            assignments[i].appendAssignment(sql, args);
        }
        return new Where<>(table, sql.toString(), args, conditions);
    }
}
