/*
 * Holds one typed DBFlow property per column of the NotificationDBEntry table and resolves column
 * names back to those properties. getAllColumnProperties lists them in the order the adapter binds
 * and inserts them, and PROPERTY_CONVERTER lets a content provider translate names through
 * getProperty.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class NotificationDBEntry_Table {
  /**
   * Delegates every lookup to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
        return getProperty(name);
    }
  };

  /**
   * Property types follow the column SQL types: long for id, date, userId and itemId, int for
   * type, and String for the three text columns.
   */
  public static final LongProperty id = new LongProperty(NotificationDBEntry.class, "id");

  public static final Property<String> title = new Property<String>(NotificationDBEntry.class, "title");

  public static final Property<String> text = new Property<String>(NotificationDBEntry.class, "text");

  public static final IntProperty type = new IntProperty(NotificationDBEntry.class, "type");

  public static final Property<String> path = new Property<String>(NotificationDBEntry.class, "path");

  public static final LongProperty date = new LongProperty(NotificationDBEntry.class, "date");

  public static final LongProperty userId = new LongProperty(NotificationDBEntry.class, "userId");

  public static final LongProperty itemId = new LongProperty(NotificationDBEntry.class, "itemId");

  public static final IProperty[] getAllColumnProperties() {
    // The order must match the adapter's insert column order; a new array is built on each call.
    return new IProperty[]{id,title,text,type,path,date,userId,itemId};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is backtick-quoted first, so both id and `id` reach the quoted cases. Matching is
    // case-sensitive, so "userid" falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`text`": {
        return text;
      }
      case "`type`": {
        return type;
      }
      case "`path`": {
        return path;
      }
      case "`date`": {
        return date;
      }
      case "`userId`": {
        return userId;
      }
      case "`itemId`": {
        return itemId;
      }
      default: {
        // Any name outside the eight columns ends here with an exception instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
