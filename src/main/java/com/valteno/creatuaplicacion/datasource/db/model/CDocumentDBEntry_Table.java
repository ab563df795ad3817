/*
 * Describes the CDocumentDBEntry table's twelve columns as DBFlow property objects used to build
 * queries, and resolves a column name to its property. The adapter takes its column list and name
 * lookup from here, and PROPERTY_CONVERTER exposes the same lookup for content-provider use.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CDocumentDBEntry_Table {
  /**
   * Passes every name to getProperty, so unknown names throw the same exception.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
  @Override
  public IProperty fromName(String name) {
    return getProperty(name);
  }
  };

  public static final LongProperty id = new LongProperty(CDocumentDBEntry.class, "id");

  public static final Property<String> title = new Property<String>(CDocumentDBEntry.class, "title");

  public static final LongProperty userId = new LongProperty(CDocumentDBEntry.class, "userId");

  public static final Property<String> comments = new Property<String>(CDocumentDBEntry.class, "comments");

  public static final Property<String> url = new Property<String>(CDocumentDBEntry.class, "url");

  public static final LongProperty date = new LongProperty(CDocumentDBEntry.class, "date");

  /**
   * Named after the column, not the entity field groupName, so queries must use grpName.
   */
  public static final Property<String> grpName = new Property<String>(CDocumentDBEntry.class, "grpName");

  /**
   * Typed as Boolean, though the adapter stores these columns as INTEGER 1 or 0.
   */
  public static final Property<Boolean> deleted = new Property<Boolean>(CDocumentDBEntry.class, "deleted");

  public static final Property<Boolean> read = new Property<Boolean>(CDocumentDBEntry.class, "read");

  public static final IntProperty type = new IntProperty(CDocumentDBEntry.class, "type");

  public static final IntProperty imageWidth = new IntProperty(CDocumentDBEntry.class, "imageWidth");

  public static final IntProperty imageHeight = new IntProperty(CDocumentDBEntry.class, "imageHeight");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the INSERT column list in the adapter, and a new array is built on each
    // call so callers cannot change a shared list.
    return new IProperty[]{id,title,userId,comments,url,date,grpName,deleted,read,type,imageWidth,imageHeight};
  }

  public static BaseProperty getProperty(String columnName) {
    // Names are put in backtick-quoted form before matching, so id and `id` both return the id
    // property; the match is case-sensitive, so ID falls to the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
          case "`id`":  {
            return id;
          }
          case "`title`":  {
            return title;
          }
          case "`userId`":  {
            return userId;
          }
          case "`comments`":  {
            return comments;
          }
          case "`url`":  {
            return url;
          }
          case "`date`":  {
            return date;
          }
          case "`grpName`":  {
            return grpName;
          }
          case "`deleted`":  {
            return deleted;
          }
          case "`read`":  {
            return read;
          }
          case "`type`":  {
            return type;
          }
          case "`imageWidth`":  {
            return imageWidth;
          }
          case "`imageHeight`":  {
            return imageHeight;
          }
          default:  {
            // Thrown for any name not listed above, including the field name groupName.
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
          }
        }
  }
}
