/*
 * Maps CustomFieldDBEntry objects to and from the three-column CustomFieldDBEntry table for
 * DBFlow. Values and statements are filled in the order name, type, value, which must match the
 * insert query text. loadFromCursor copies a row back onto an existing instance, such as one from
 * newInstance. The name column is the only primary key, so existence checks and update conditions
 * match on name alone.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CustomFieldDBEntry_Adapter extends ModelAdapter<CustomFieldDBEntry> {
  public CustomFieldDBEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<CustomFieldDBEntry> getModelClass() {
    return CustomFieldDBEntry.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CustomFieldDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CustomFieldDBEntry model) {
    // A null name is written as an explicit SQL NULL rather than left out, so the key is still
    // present in the ContentValues.
    if (model.name != null) {
      values.put(CustomFieldDBEntry_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CustomFieldDBEntry_Table.name.getCursorKey());
    }
    // type holds the stored enum ordinal and is boxed for ContentValues.
    values.put(CustomFieldDBEntry_Table.type.getCursorKey(), Integer.valueOf(model.type));
    if (model.value != null) {
      values.put(CustomFieldDBEntry_Table.value.getCursorKey(), model.value);
    } else {
      values.putNull(CustomFieldDBEntry_Table.value.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CustomFieldDBEntry model) {
    // Inserts and updates share this mapping, so the name key is written on updates as well.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, CustomFieldDBEntry model, int start) {
    // Positions are 1-based plus start: with start 0, name binds at 1, type at 2 and value at 3,
    // the order of the placeholders in getInsertStatementQuery.
    if (model.name != null) {
      sqLiteStatement.bindString(1 + start, model.name);
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    sqLiteStatement.bindLong(2 + start, model.type);
    if (model.value != null) {
      sqLiteStatement.bindString(3 + start, model.value);
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, CustomFieldDBEntry model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CustomFieldDBEntry model) {
    // A column missing from the cursor or holding NULL resets the field: name and value become
    // null, and type becomes 0, the ordinal of the enum's first constant.
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }
    int index_value = cursor.getColumnIndex("value");
    if (index_value != -1 && !cursor.isNull(index_value)) {
      model.value = cursor.getString(index_value);
    } else {
      model.value = null;
    }
  }

  @Override
  public final boolean exists(CustomFieldDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows whose name equals the model's name; any count above zero means the row exists.
    return new Select(Method.count()).from(CustomFieldDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CustomFieldDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only name identifies a row, so changing type or value still addresses the same row, while
    // changing name addresses a different one.
    clause.and(CustomFieldDBEntry_Table.name.eq(model.name));
    return clause;
  }

  @Override
  public final CustomFieldDBEntry newInstance() {
    return new CustomFieldDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return CustomFieldDBEntry_Table.getProperty(columnName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CustomFieldDBEntry`(`name`,`type`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(name) makes a second insert with the same name conflict with the existing row.
    return "CREATE TABLE IF NOT EXISTS `CustomFieldDBEntry`(`name` TEXT,`type` INTEGER,`value` TEXT, PRIMARY KEY(`name`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CustomFieldDBEntry`(`name`,`type`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`CustomFieldDBEntry`";
  }
}
