/*
 * Marks push as unregistered by storing false under isPushRegistered, then reports success to the
 * listener with the same user it was given.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;

public class UnregisterPushSharedPrefImpl extends AbsPushDataSource implements UnregisterPush {

    public UnregisterPushSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void unregisterPush(User user, Listener listener) {
        PreferenceHelper.putBoolean(context, "isPushRegistered", false);

        // The listener is optional, and there is no failure path, so onSuccess follows every write
        // when a listener is present.
        if (listener != null) {
            listener.onSuccess(user);
        }
    }
}
