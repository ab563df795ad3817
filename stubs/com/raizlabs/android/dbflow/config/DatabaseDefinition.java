// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseDefinition (DBFlow can't be had here).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One database: its tables' adapters and its migrations by version. On first open every table is
 * created from its adapter's creation query; on upgrade the missing tables are created and the
 * migrations of each version after the old one run in order.
 */
public abstract class DatabaseDefinition {

    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    private DatabaseWrapper writableDatabase;

    public abstract Class getAssociatedDatabaseClassFile();

    /**
     * Nothing in this stub reads this flag, while DBFlow turns on SQLite foreign keys when it
     * returns true.
     */
    public abstract boolean isForeignKeysSupported();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean backupEnabled();

    public abstract boolean isInMemory();

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            OpenHelper openHelper = new OpenHelper(FlowManager.getContext(), this);
            writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return writableDatabase;
    }

    private void createTables(DatabaseWrapper database) {
        for (Class<?> model : models) {
            database.execSQL(modelAdapters.get(model).getCreationQuery());
        }
    }

    private void migrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> migrations = migrationMap.get(version);
            if (migrations == null) {
                continue;
            }
            for (Migration migration : migrations) {
                // This stub calls only onPreMigrate and migrate on each migration, while DBFlow
                // also calls onPostMigrate after migrate.
                migration.onPreMigrate();
                migration.migrate(database);
            }
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {

        private final DatabaseDefinition definition;

        OpenHelper(Context context, DatabaseDefinition definition) {
            super(context, definition.getDatabaseName() + ".db", null, definition.getDatabaseVersion());
            this.definition = definition;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            definition.createTables(new DatabaseWrapper(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            definition.createTables(database);
            definition.migrate(database, oldVersion, newVersion);
        }
    }
}
