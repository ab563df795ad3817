/*
 * Declares the DBFlow database that the entity tables belong to, with its file name, schema
 * version and a shared column name.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "CreatuAppDB";
    public static final int VERSION = 4;

    //DBv3
    public static final String DBv3_FIELD_STOCK = "stock";
}
