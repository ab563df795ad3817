/*
 * Holds one typed DBFlow property per column of the CartProductDBEntry table and resolves column
 * names back to those properties. The adapter uses these properties for its ContentValues keys and
 * its id condition. The converter lets content-provider code turn a requested column name into a
 * property.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CartProductDBEntry_Table {
  /**
   * As a LongProperty, id can build typed conditions such as the id.eq(model.id) clause that the
   * adapter uses for its primary key.
   */
  public static final LongProperty id = new LongProperty(CartProductDBEntry.class, "id");

  public static final Property<String> name = new Property<String>(CartProductDBEntry.class, "name");

  public static final FloatProperty price = new FloatProperty(CartProductDBEntry.class, "price");

  public static final FloatProperty discountPrice = new FloatProperty(CartProductDBEntry.class, "discountPrice");

  public static final Property<String> description = new Property<String>(CartProductDBEntry.class, "description");

  public static final LongProperty familyId = new LongProperty(CartProductDBEntry.class, "familyId");

  public static final Property<String> imagePath = new Property<String>(CartProductDBEntry.class, "imagePath");

  public static final IntProperty quantity = new IntProperty(CartProductDBEntry.class, "quantity");

  public static final IntProperty stock = new IntProperty(CartProductDBEntry.class, "stock");

  /**
   * Returns a new array on each call, in the same order as the insert column list.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,name,price,discountPrice,description,familyId,imagePath,quantity,stock};
  }

  /**
   * Delegates to getProperty, so an unknown name fails here with the same
   * IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // The name is brought to backtick-quoted form before matching, which is why every case carries
    // backticks; a caller may pass either price or `price`.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`name`":
        return name;
      case "`price`":
        return price;
      case "`discountPrice`":
        return discountPrice;
      case "`description`":
        return description;
      case "`familyId`":
        return familyId;
      case "`imagePath`":
        return imagePath;
      case "`quantity`":
        return quantity;
      case "`stock`":
        return stock;
      default:
        // Any name outside the nine columns, including a misspelling or a column of another table,
        // throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
