// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.migration.Migration (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * A change run when the database is upgraded past the version it is registered for.
 */
public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);
}
