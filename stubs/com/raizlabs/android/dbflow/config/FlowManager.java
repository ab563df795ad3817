// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager (DBFlow can't be had here).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Entry point: init loads the app's GeneratedDatabaseHolder by name and opens every database it
 * holds; the rest look up a table's database and adapter.
 */
public final class FlowManager {

    private static final String DATABASE_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder databaseHolder;

    public static synchronized void init(FlowConfig flowConfig) {
        context = flowConfig.getContext();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(DATABASE_HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + DATABASE_HOLDER, e);
        }
        for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
            databaseDefinition.getWritableDatabase();
        }
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseHolder.getDatabaseForTable(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
