/*
 * Stores the app id under "appId", the key that GetAppIdSharedPrefImpl and LoggedUserFacade also
 * use. A value of 0 or less is stored, but GetAppIdSharedPrefImpl then falls back to the default
 * id.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.usecase.get.SetAppId;

/**
 * Set the app id on shared preference.
 */
public class SetAppIdSharedPrefImpl implements SetAppId {

    Context appContext;

    public SetAppIdSharedPrefImpl(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void setAppId(long appId) {
        PreferenceHelper.putLong(appContext, "appId", appId);
    }

    @Override
    public void setAppIdAsync(long appId, Listener listener) {
        PreferenceHelper.putLong(appContext, "appId", appId);
        // The listener must be non-null and is called right after the write is queued, with the id
        // that was passed in.
        listener.onSuccess(appId);
    }
}
