// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.Table (DBFlow can't be had here).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a model class stored in a table of the given database.
 */
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    String name() default "";
}
