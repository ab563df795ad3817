// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.ModelAdapter (DBFlow can't be had here).
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a model class to its table; the generated _Adapter classes fill in the mapping.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getTableName();

    /**
     * Updates the row with the model's primary key, or inserts one when there is none.
     */
    public synchronized void save(T model) {
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        // Unlike DBFlow's save, a row that exists reports but no UPDATE changes is not then
        // inserted, and no model-change notification is sent.
        if (exists(model, database)) {
            update(model, database);
        } else {
            insert(model, database);
        }
    }

    private void insert(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(getInsertStatementQuery(),
                new ArrayList<Object>());
        try {
            bindToInsertStatement(statement, model, 0);
            // The new row id is dropped; DBFlow writes it back into the model's auto-increment
            // field, which this stub leaves unchanged.
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private void update(T model, DatabaseWrapper database) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            if (!args.isEmpty()) {
                sql.append(",");
            }
            sql.append(QueryBuilder.quoteIfNeeded(key)).append("=?");
            args.add(values.get(key));
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        DatabaseStatement statement = database.compileStatement(sql.toString(), args);
        try {
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
