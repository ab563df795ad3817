/*
 * Alters the CartProductDBEntry table by adding the INTEGER stock column that the entity's stock
 * field maps to; onPreMigrate queues the column after the base class setup.
 */
package com.valteno.creatuaplicacion.datasource.db.migration;

import com.valteno.creatuaplicacion.datasource.db.model.AppDatabase;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration3 extends AlterTableMigration<CartProductDBEntry> {
    public Migration3() {
        super(CartProductDBEntry.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, AppDatabase.DBv3_FIELD_STOCK);
    }
}
