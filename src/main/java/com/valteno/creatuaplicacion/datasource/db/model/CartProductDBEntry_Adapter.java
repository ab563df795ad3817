/*
 * Maps CartProductDBEntry objects to and from rows of the CartProductDBEntry SQLite table for
 * DBFlow's ModelAdapter. Writes go through either a ContentValues map or a prepared statement, and
 * both are filled in the same nine-column order as the insert query text. Reads copy cursor
 * columns back onto an existing instance, such as one made by newInstance. The id column is the
 * sole primary key, so exists and getPrimaryConditionClause both match on it, and column lookups
 * by name are passed on to CartProductDBEntry_Table.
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

public final class CartProductDBEntry_Adapter extends ModelAdapter<CartProductDBEntry> {
  public CartProductDBEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<CartProductDBEntry> getModelClass() {
    return CartProductDBEntry.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CartProductDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CartProductDBEntry model) {
    // Keys come from each property's cursor key, so they match the column names in the creation
    // query; primitives are boxed to pick the matching ContentValues overload.
    values.put(CartProductDBEntry_Table.id.getCursorKey(), Long.valueOf(model.id));
    // A null string is written as an explicit NULL rather than left out, so an update built from
    // these values clears the stored column as well.
    if (model.name != null) {
      values.put(CartProductDBEntry_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CartProductDBEntry_Table.name.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.price.getCursorKey(), Float.valueOf(model.price));
    values.put(CartProductDBEntry_Table.discountPrice.getCursorKey(), Float.valueOf(model.discountPrice));
    if (model.description != null) {
      values.put(CartProductDBEntry_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(CartProductDBEntry_Table.description.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.familyId.getCursorKey(), Long.valueOf(model.familyId));
    if (model.imagePath != null) {
      values.put(CartProductDBEntry_Table.imagePath.getCursorKey(), model.imagePath);
    } else {
      values.putNull(CartProductDBEntry_Table.imagePath.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.quantity.getCursorKey(), Integer.valueOf(model.quantity));
    values.put(CartProductDBEntry_Table.stock.getCursorKey(), Integer.valueOf(model.stock));
  }

  @Override
  public final void bindToContentValues(ContentValues values, CartProductDBEntry model) {
    // Inserts and updates share one mapping, so every column, id included, is written in both
    // cases.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, CartProductDBEntry model, int start) {
    // Positions are 1-based and shifted by start: with start 0, id binds at 1 and stock at 9,
    // matching the column list in getInsertStatementQuery. Reordering either side would put values
    // in the wrong columns.
    sqLiteStatement.bindLong(1 + start, model.id);
    if (model.name != null) {
      sqLiteStatement.bindString(2 + start, model.name);
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    // Float prices are widened to double for binding into the REAL column, so a price of 2.5f is
    // bound as 2.5.
    sqLiteStatement.bindDouble(3 + start, model.price);
    sqLiteStatement.bindDouble(4 + start, model.discountPrice);
    if (model.description != null) {
      sqLiteStatement.bindString(5 + start, model.description);
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    sqLiteStatement.bindLong(6 + start, model.familyId);
    if (model.imagePath != null) {
      sqLiteStatement.bindString(7 + start, model.imagePath);
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
    sqLiteStatement.bindLong(8 + start, model.quantity);
    sqLiteStatement.bindLong(9 + start, model.stock);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, CartProductDBEntry model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CartProductDBEntry model) {
    // Each column is looked up by name, so the cursor may hold the columns in any order or only
    // some of them. A missing column (index -1) or a SQL NULL resets the field to 0 or null
    // instead of keeping the model's previous value; for example, a row whose price is NULL loads
    // price as 0.0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_price = cursor.getColumnIndex("price");
    if (index_price != -1 && !cursor.isNull(index_price)) {
      model.price = cursor.getFloat(index_price);
    } else {
      model.price = 0;
    }
    int index_discountPrice = cursor.getColumnIndex("discountPrice");
    if (index_discountPrice != -1 && !cursor.isNull(index_discountPrice)) {
      model.discountPrice = cursor.getFloat(index_discountPrice);
    } else {
      model.discountPrice = 0;
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
    int index_familyId = cursor.getColumnIndex("familyId");
    if (index_familyId != -1 && !cursor.isNull(index_familyId)) {
      model.familyId = cursor.getLong(index_familyId);
    } else {
      model.familyId = 0;
    }
    int index_imagePath = cursor.getColumnIndex("imagePath");
    if (index_imagePath != -1 && !cursor.isNull(index_imagePath)) {
      model.imagePath = cursor.getString(index_imagePath);
    } else {
      model.imagePath = null;
    }
    int index_quantity = cursor.getColumnIndex("quantity");
    if (index_quantity != -1 && !cursor.isNull(index_quantity)) {
      model.quantity = cursor.getInt(index_quantity);
    } else {
      model.quantity = 0;
    }
    int index_stock = cursor.getColumnIndex("stock");
    if (index_stock != -1 && !cursor.isNull(index_stock)) {
      model.stock = cursor.getInt(index_stock);
    } else {
      model.stock = 0;
    }
  }

  @Override
  public final boolean exists(CartProductDBEntry model, DatabaseWrapper wrapper) {
    // Runs a COUNT over rows whose id equals model.id, and reports the row as present when that
    // count is above zero.
    return new Select(Method.count()).from(CartProductDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CartProductDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id takes part, so two entries with the same id but different names or quantities
    // address the same row.
    clause.and(CartProductDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CartProductDBEntry newInstance() {
    return new CartProductDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return CartProductDBEntry_Table.getProperty(columnName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery; both rely on the nine placeholders lining up with the
    // positions used in bindToInsertStatement.
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`price`,`discountPrice`,`description`,`familyId`,`imagePath`,`quantity`,`stock`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, a table that is already present is left as it is, so changing the
    // columns here does not alter an existing table.
    return "CREATE TABLE IF NOT EXISTS `CartProductDBEntry`(`id` INTEGER,`name` TEXT,`price` REAL,`discountPrice` REAL,`description` TEXT,`familyId` INTEGER,`imagePath` TEXT,`quantity` INTEGER,`stock` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`price`,`discountPrice`,`description`,`familyId`,`imagePath`,`quantity`,`stock`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned backtick-quoted so it can go straight into SQL text.
    return "`CartProductDBEntry`";
  }
}
