// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLCondition (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Something a WHERE clause can hold. Values go to args, the SQL gets a ? for each.
 */
public interface SQLCondition {

    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
