/*
 * Records push registration by storing true under "isPushRegistered". It then hands the same user
 * back through the listener when one is given.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

public class RegisterPushSharedPrefImpl extends AbsPushDataSource implements RegisterPush {

    public RegisterPushSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void registerPush(User user, RegisterPush.Listener listener) {
        PreferenceHelper.putBoolean(context, "isPushRegistered", true);
        if (listener != null) listener.onSuccess(user);
    }
}
