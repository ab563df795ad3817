/*
 * DBFlow definition of the CreatuAppDB database: the constructor registers each of the four entry
 * tables with the shared holder, records the migration list under version 3, and fills the model,
 * table-name and adapter maps. The getters then report fixed settings for the database: its name,
 * version 4, and no foreign keys, consistency checks, backup or in-memory mode.
 */
package com.raizlabs.android.dbflow.config;

import com.valteno.creatuaplicacion.datasource.db.migration.Migration3;
import com.valteno.creatuaplicacion.datasource.db.model.AppDatabase;
import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry_Adapter;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Adapter;
import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry_Adapter;
import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry_Adapter;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

/**
 * This is generated code. Please do not modify
 */
public final class AppDatabaseCreatuAppDB_Database extends DatabaseDefinition {

  /**
   * Every step here runs once, when the holder builds this definition, so the maps are filled
   * before any query uses them.
   */
  public AppDatabaseCreatuAppDB_Database(DatabaseHolder holder) {
    holder.putDatabaseForTable(CartProductDBEntry.class, this);
    holder.putDatabaseForTable(NotificationDBEntry.class, this);
    holder.putDatabaseForTable(CustomFieldDBEntry.class, this);
    holder.putDatabaseForTable(CDocumentDBEntry.class, this);
    // The list is put into the map before Migration3 is added; this works because the map holds
    // the same list object, so the later add is still seen through the map.
    List<Migration> migrations3 = new ArrayList<>();
    this.migrationMap.put(3, migrations3);
    migrations3.add(new Migration3());
    // Each table takes three matching steps (models, modelTableNames, modelAdapters) on top of its
    // putDatabaseForTable call; a new table needs all four or lookups by class or by name fail.
    models.add(CartProductDBEntry.class);
    // The string key must match the table name exactly, because name lookups go through this map.
    modelTableNames.put("CartProductDBEntry", CartProductDBEntry.class);
    modelAdapters.put(CartProductDBEntry.class, new CartProductDBEntry_Adapter(holder, this));
    models.add(NotificationDBEntry.class);
    modelTableNames.put("NotificationDBEntry", NotificationDBEntry.class);
    modelAdapters.put(NotificationDBEntry.class, new NotificationDBEntry_Adapter(holder, this));
    models.add(CustomFieldDBEntry.class);
    modelTableNames.put("CustomFieldDBEntry", CustomFieldDBEntry.class);
    modelAdapters.put(CustomFieldDBEntry.class, new CustomFieldDBEntry_Adapter(holder, this));
    models.add(CDocumentDBEntry.class);
    modelTableNames.put("CDocumentDBEntry", CDocumentDBEntry.class);
    modelAdapters.put(CDocumentDBEntry.class, new CDocumentDBEntry_Adapter(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "CreatuAppDB";
  }

  @Override
  public final int getDatabaseVersion() {
    // DBFlow compares this number with the version stored on the device to decide whether to run
    // the migrations registered in migrationMap.
    return 4;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }
}
