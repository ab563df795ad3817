/*
 * Maps NotificationDBEntry objects to and from rows of the NotificationDBEntry table for DBFlow.
 * Field values go either into ContentValues keyed by column name or into positional statement
 * arguments, and rows read through a Cursor are copied into an existing model. All eight columns
 * keep one fixed order (id, title, text, type, path, date, userId, itemId), shared by the insert
 * SQL, the statement binders and the column list in NotificationDBEntry_Table. Row identity rests
 * on id alone, which both the primary-key condition and the existence check use.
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

public final class NotificationDBEntry_Adapter extends ModelAdapter<NotificationDBEntry> {
  /**
   * Only the database definition is handed up to ModelAdapter.
   */
  public NotificationDBEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationDBEntry> getModelClass() {
    return NotificationDBEntry.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return NotificationDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationDBEntry model) {
    // Primitive columns are put as they are, while each String column (title, text, path) is
    // stored as SQL NULL through putNull when its field is null.
    values.put(NotificationDBEntry_Table.id.getCursorKey(), model.id);
    if(model.title != null) {
      values.put(NotificationDBEntry_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(NotificationDBEntry_Table.title.getCursorKey());
    }
    if(model.text != null) {
      values.put(NotificationDBEntry_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(NotificationDBEntry_Table.text.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.type.getCursorKey(), model.type);
    if(model.path != null) {
      values.put(NotificationDBEntry_Table.path.getCursorKey(), model.path);
    } else {
      values.putNull(NotificationDBEntry_Table.path.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.date.getCursorKey(), model.date);
    values.put(NotificationDBEntry_Table.userId.getCursorKey(), model.userId);
    values.put(NotificationDBEntry_Table.itemId.getCursorKey(), model.itemId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, NotificationDBEntry model) {
    // Any other content-value write reuses the insert mapping, so all eight columns, id included,
    // are always set.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationDBEntry model, int start) {
    // Positions are 1-based and offset by start, so with start 0 id binds to 1 and itemId to 8,
    // matching the placeholder order in getInsertStatementQuery; changing the order here without
    // changing that SQL would store values in the wrong columns.
    statement.bindLong(start + 1, model.id);
    if(model.title != null) {
      statement.bindString(start + 2, model.title);
    } else {
      statement.bindNull(start + 2);
    }
    if(model.text != null) {
      statement.bindString(start + 3, model.text);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.type);
    if(model.path != null) {
      statement.bindString(start + 5, model.path);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.date);
    statement.bindLong(start + 7, model.userId);
    statement.bindLong(start + 8, model.itemId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NotificationDBEntry model) {
    // A start of 0 binds the eight arguments at positions 1 to 8.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, NotificationDBEntry model) {
    // Columns are found by name, so a cursor holding only some columns still loads. An absent
    // column (-1) or a NULL value resets the field to 0 for numbers or null for strings,
    // overwriting what the model held. For example, a row selected with only id and title leaves
    // text null and date 0.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_text = cursor.getColumnIndex("text");
    if(index_text != -1 && !cursor.isNull(index_text)) {
      model.text = cursor.getString(index_text);
    } else {
      model.text = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.path = cursor.getString(index_path);
    } else {
      model.path = null;
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getLong(index_userId);
    } else {
      model.userId = 0;
    }
    int index_itemId = cursor.getColumnIndex("itemId");
    if(index_itemId != -1 && !cursor.isNull(index_itemId)) {
      model.itemId = cursor.getLong(index_itemId);
    } else {
      model.itemId = 0;
    }
  }

  @Override
  public final boolean exists(NotificationDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause; any count above zero means a row with this id
    // is stored.
    return new Select(Method.count())
    .from(NotificationDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(NotificationDBEntry model) {
    // Only id forms the key, so two entries with equal ids address the same row whatever their
    // other fields hold.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(NotificationDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final NotificationDBEntry newInstance() {
    return new NotificationDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return NotificationDBEntry_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // A plain INSERT with no conflict clause, so inserting an id that is already stored violates
    // the primary key.
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`type`,`path`,`date`,`userId`,`itemId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeat calls leave an existing table and its schema untouched.
    return "CREATE TABLE IF NOT EXISTS `NotificationDBEntry`(`id` INTEGER,`title` TEXT,`text` TEXT,`type` INTEGER,`path` TEXT,`date` INTEGER,`userId` INTEGER,`itemId` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Same SQL and placeholder order as the compiled statement query.
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`type`,`path`,`date`,`userId`,`itemId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, as the table name appears in the SQL above.
    return "`NotificationDBEntry`";
  }
}
