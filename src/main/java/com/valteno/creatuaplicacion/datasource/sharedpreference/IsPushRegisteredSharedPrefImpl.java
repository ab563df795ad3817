/*
 * Answers whether push registration is currently recorded on the device, using the context kept by
 * AbsPushDataSource.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;

/**
 * Reads the flag that RegisterPushSharedPrefImpl sets and UnregisterPushSharedPrefImpl clears.
 */
public class IsPushRegisteredSharedPrefImpl extends AbsPushDataSource implements IsPushRegistered {

    public IsPushRegisteredSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public boolean isPushRegistered() {
        // The key must match the one the register and unregister classes write, or this read never
        // sees their changes.
        return PreferenceHelper.getBoolean(context, "isPushRegistered");
    }
}
