/*
 * Declares one typed DBFlow property per column of the CustomFieldDBEntry table and maps column
 * names back to them. The adapter uses these for its ContentValues keys and its name condition.
 * The converter gives content-provider code the same lookup.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CustomFieldDBEntry_Table {
  public static final Property<String> name = new Property<String>(CustomFieldDBEntry.class, "name");

  public static final IntProperty type = new IntProperty(CustomFieldDBEntry.class, "type");

  public static final Property<String> value = new Property<String>(CustomFieldDBEntry.class, "value");

  /**
   * Returns a new array on each call, ordered name, type, value as in the insert query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{name,type,value};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Input is brought to backtick-quoted form, so name and `name` both match; any other column
    // name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`":
        return name;
      case "`type`":
        return type;
      case "`value`":
        return value;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
