// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.From (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import java.util.Collections;
import java.util.List;

/**
 * A SELECT or DELETE naming its table, before its WHERE clause.
 */
public class From<T> {

    private final Class<T> table;
    private final String statement;

    From(Class<T> table, String statementStart) {
        this.table = table;
        this.statement = statementStart + " " + FlowManager.getModelAdapter(table).getTableName();
    }

    public Where<T> where(SQLCondition... conditions) {
        return new Where<>(table, statement, Collections.emptyList(), conditions);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public AsyncQuery<T> async() {
        return where().async();
    }
}
