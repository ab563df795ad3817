// Stand-in for DBFlow's com.raizlabs.android.dbflow.annotation.Database (DBFlow can't be had here).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the class that names a database and its version.
 */
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();
}
