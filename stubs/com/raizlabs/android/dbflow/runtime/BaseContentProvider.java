// Stand-in for DBFlow's com.raizlabs.android.dbflow.runtime.BaseContentProvider (DBFlow can't be had here).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only the converter the generated _Table classes declare; the app has no content provider.
 */
public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
