/*
 * Reads the app id stored under the "appId" preference key and falls back to CT.DEFAULT_APP_ID
 * when nothing positive is stored there. The async variant runs synchronously and calls the
 * listener before returning.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;

public class GetAppIdSharedPrefImpl implements GetAppId {

    Context context;

    public GetAppIdSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public long getAppId() {
        final long appId = PreferenceHelper.getLong(context, "appId");

        // Return the found value from preferences. In other case, return the default appId.
        return (appId > 0) ? appId : CT.DEFAULT_APP_ID;
    }

    @Override
    public void getAppIdAsync(Listener listener) {
        listener.onSuccess(getAppId());
    }
}
