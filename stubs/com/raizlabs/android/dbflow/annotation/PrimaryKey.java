// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.PrimaryKey (DBFlow can't be had here).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the field that keys a row.
 */
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
