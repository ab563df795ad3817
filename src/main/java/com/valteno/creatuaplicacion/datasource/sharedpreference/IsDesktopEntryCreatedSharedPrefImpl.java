/*
 * Persists a single boolean flag under "desktopEntryCreated". Reads return false until
 * setDesktopEntryCreated stores a value.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;

public class IsDesktopEntryCreatedSharedPrefImpl implements IsDesktopEntryCreated {

    /**
     * Public so other code can address the same entry in the shared preference file.
     */
    public static final String PREFERENCE_DESKTOP_ENTRY_CREATED = "desktopEntryCreated";

    Context context;

    public IsDesktopEntryCreatedSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDesktopEntryCreated() {
        return PreferenceHelper.getBoolean(context, PREFERENCE_DESKTOP_ENTRY_CREATED);
    }

    @Override
    public void setDesktopEntryCreated(boolean value) {
        PreferenceHelper.putBoolean(context, PREFERENCE_DESKTOP_ENTRY_CREATED, value);
    }
}
