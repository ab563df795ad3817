package com.raizlabs.android.dbflow.config;

/**
 * Holds the app's databases. FlowManager.init loads this class by name and opens each database
 * registered here.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabaseCreatuAppDB_Database(this);
  }
}
