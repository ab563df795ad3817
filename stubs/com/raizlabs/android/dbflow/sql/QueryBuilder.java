// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Puts backquotes around a name that has none, so "id" and "`id`" both give "`id`".
     */
    public static String quoteIfNeeded(String name) {
        if (name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
