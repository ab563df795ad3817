/*
 * Maps CDocumentDBEntry objects to and from the CDocumentDBEntry table for DBFlow. Writes go
 * through bindToInsertValues or bindToInsertStatement, which emit the twelve columns in the same
 * order as the INSERT and CREATE TABLE strings. Reads go through loadFromCursor, which looks up
 * each column by name. The id column alone identifies a row, through getPrimaryConditionClause,
 * which exists also uses, while column properties and name lookups come from
 * CDocumentDBEntry_Table.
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

public final class CDocumentDBEntry_Adapter extends ModelAdapter<CDocumentDBEntry> {
  /**
   * The database holder argument is not used; only the definition is passed to the base adapter.
   */
  public CDocumentDBEntry_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CDocumentDBEntry> getModelClass() {
    return CDocumentDBEntry.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, ordered like the insert columns.
    return CDocumentDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CDocumentDBEntry model) {
    // Null strings are written as explicit SQL NULLs, while primitive fields are always written,
    // so an unset value appears as 0 or false rather than NULL.
    contentValues.put(CDocumentDBEntry_Table.id.getCursorKey(), model.id);
    if (model.title != null) {
      contentValues.put(CDocumentDBEntry_Table.title.getCursorKey(), model.title);
    } else {
      contentValues.putNull(CDocumentDBEntry_Table.title.getCursorKey());
    }

    contentValues.put(CDocumentDBEntry_Table.userId.getCursorKey(), model.userId);
    if (model.comments != null) {
      contentValues.put(CDocumentDBEntry_Table.comments.getCursorKey(), model.comments);
    } else {
      contentValues.putNull(CDocumentDBEntry_Table.comments.getCursorKey());
    }

    if (model.url != null) {
      contentValues.put(CDocumentDBEntry_Table.url.getCursorKey(), model.url);
    } else {
      contentValues.putNull(CDocumentDBEntry_Table.url.getCursorKey());
    }

    contentValues.put(CDocumentDBEntry_Table.date.getCursorKey(), model.date);
    if (model.groupName != null) {
      contentValues.put(CDocumentDBEntry_Table.grpName.getCursorKey(), model.groupName);
    } else {
      contentValues.putNull(CDocumentDBEntry_Table.grpName.getCursorKey());
    }

    // Booleans are stored as 1 for true and 0 for false, since these columns are INTEGER.
    contentValues.put(CDocumentDBEntry_Table.deleted.getCursorKey(), model.deleted ? 1 : 0);
    contentValues.put(CDocumentDBEntry_Table.read.getCursorKey(), model.read ? 1 : 0);
    contentValues.put(CDocumentDBEntry_Table.type.getCursorKey(), model.type);
    contentValues.put(CDocumentDBEntry_Table.imageWidth.getCursorKey(), model.imageWidth);
    contentValues.put(CDocumentDBEntry_Table.imageHeight.getCursorKey(), model.imageHeight);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CDocumentDBEntry model) {
    // Updates and inserts share the same full set of columns, including id.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, CDocumentDBEntry model,
      int start) {
    // Parameter positions 1 to 12 follow the column list of getInsertStatementQuery, and start
    // shifts them; with start 3, id binds to parameter 4 and imageHeight to 15.
    sqLiteStatement.bindLong(1 + start, model.id);
    if (model.title != null) {
      sqLiteStatement.bindString(2 + start, model.title);
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    sqLiteStatement.bindLong(3 + start, model.userId);
    if (model.comments != null) {
      sqLiteStatement.bindString(4 + start, model.comments);
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
    if (model.url != null) {
      sqLiteStatement.bindString(5 + start, model.url);
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    sqLiteStatement.bindLong(6 + start, model.date);
    if (model.groupName != null) {
      sqLiteStatement.bindString(7 + start, model.groupName);
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
    sqLiteStatement.bindLong(8 + start, model.deleted ? 1 : 0);
    sqLiteStatement.bindLong(9 + start, model.read ? 1 : 0);
    sqLiteStatement.bindLong(10 + start, model.type);
    sqLiteStatement.bindLong(11 + start, model.imageWidth);
    sqLiteStatement.bindLong(12 + start, model.imageHeight);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, CDocumentDBEntry model) {
    // Binds from position 1 with no offset.
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CDocumentDBEntry model) {
    // Each column is looked up by name, so a cursor that lacks a column (index -1) or holds NULL
    // in it leaves the field at 0, null or false instead of throwing.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getLong(index_userId);
    } else {
      model.userId = 0;
    }
    int index_comments = cursor.getColumnIndex("comments");
    if (index_comments != -1 && !cursor.isNull(index_comments)) {
      model.comments = cursor.getString(index_comments);
    } else {
      model.comments = null;
    }
    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1 && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
    // A missing or NULL grpName gives null, whereas rows written from a CDocument hold an empty
    // string.
    int index_groupName = cursor.getColumnIndex("grpName");
    if (index_groupName != -1 && !cursor.isNull(index_groupName)) {
      model.groupName = cursor.getString(index_groupName);
    } else {
      model.groupName = null;
    }
    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Only a stored value of exactly 1 reads as true; 0, 2 or any other integer gives false.
      model.deleted = cursor.getInt(index_deleted) == 1;
    } else {
      model.deleted = false;
    }
    int index_read = cursor.getColumnIndex("read");
    if (index_read != -1 && !cursor.isNull(index_read)) {
      model.read = cursor.getInt(index_read) == 1;
    } else {
      model.read = false;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }
    int index_imageWidth = cursor.getColumnIndex("imageWidth");
    if (index_imageWidth != -1 && !cursor.isNull(index_imageWidth)) {
      model.imageWidth = cursor.getInt(index_imageWidth);
    } else {
      model.imageWidth = 0;
    }
    int index_imageHeight = cursor.getColumnIndex("imageHeight");
    if (index_imageHeight != -1 && !cursor.isNull(index_imageHeight)) {
      model.imageHeight = cursor.getInt(index_imageHeight);
    } else {
      model.imageHeight = 0;
    }
  }

  @Override
  public final boolean exists(CDocumentDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; a count above zero means the row is already
    // stored, whatever its other columns hold.
    return new Select(Method.count())
    .from(CDocumentDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CDocumentDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are matched on id alone, because id is the table's sole primary key column.
    clause.and(CDocumentDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CDocumentDBEntry newInstance() {
    return new CDocumentDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Throws IllegalArgumentException for a name that is not one of this table's columns.
    return CDocumentDBEntry_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is the same statement as getInsertStatementQuery, and bindToInsertStatement fills its
    // twelve placeholders in this column order.
    return "INSERT INTO `CDocumentDBEntry`(`id`,`title`,`userId`,`comments`,`url`,`date`,`grpName`,`deleted`,`read`,`type`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists, so it never adds columns to
    // an older table.
    return "CREATE TABLE IF NOT EXISTS `CDocumentDBEntry`(`id` INTEGER,`title` TEXT,`userId` INTEGER,`comments` TEXT,`url` TEXT,`date` INTEGER,`grpName` TEXT,`deleted` INTEGER,`read` INTEGER,`type` INTEGER,`imageWidth` INTEGER,`imageHeight` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CDocumentDBEntry`(`id`,`title`,`userId`,`comments`,`url`,`date`,`grpName`,`deleted`,`read`,`type`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed into SQL directly, as in the query strings
    // above.
    return "`CDocumentDBEntry`";
  }
}
