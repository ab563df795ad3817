// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.Where (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A whole statement: its start (SELECT, DELETE or UPDATE on a table) and its conditions, joined
 * with AND. Every value is bound as a parameter.
 */
public class Where<T> {

    private final Class<T> table;
    private final String statement;
    private final List<Object> statementArgs;
    private final List<SQLCondition> conditions;

    Where(Class<T> table, String statement, List<Object> statementArgs, SQLCondition... conditions) {
        this.table = table;
        this.statement = statement;
        this.statementArgs = statementArgs;
        this.conditions = Arrays.asList(conditions);
    }

    /**
     * Runs the statement, a DELETE or UPDATE (the app reads rows with queryList and querySingle),
     * and gives no cursor.
     */
    public Cursor query() {
        execute();
        return null;
    }

    public void execute() {
        List<Object> args = new ArrayList<>(statementArgs);
        String sql = build(statement, args);
        DatabaseStatement databaseStatement = database().compileStatement(sql, args);
        try {
            databaseStatement.executeUpdateDelete();
        } finally {
            databaseStatement.close();
        }
    }

    /**
     * The first matching row, or null when none matches.
     */
    public T querySingle() {
        List<T> models = load(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * Every matching row; an empty list when none matches.
     */
    public List<T> queryList() {
        return load("");
    }

    /**
     * The number of rows of the table that match the conditions.
     */
    public long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String sql = build("SELECT COUNT(*) FROM "
                + FlowManager.getModelAdapter(table).getTableName(), args);
        DatabaseStatement databaseStatement = databaseWrapper.compileStatement(sql, args);
        try {
            return databaseStatement.simpleQueryForLong();
        } finally {
            databaseStatement.close();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private List<T> load(String suffix) {
        List<Object> args = new ArrayList<>(statementArgs);
        String sql = build(statement, args) + suffix;
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = database().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * start followed by the WHERE clause; the conditions' values are added to args.
     */
    private String build(String start, List<Object> args) {
        StringBuilder sql = new StringBuilder(start);
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
