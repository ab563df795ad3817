// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.Column (DBFlow can't be had here).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a field stored in a column. The adapters are written out, so nothing reads this at run time.
 */
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
