/*
 * Gives the app id directly, or through a listener with only a success callback.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetAppId {

    long getAppId();

    void getAppIdAsync(Listener listener);

    interface Listener {
        void onSuccess(long appId);
    }

}
