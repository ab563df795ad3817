/*
 * Sets the app id, either directly or asynchronously with a listener that receives the id.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface SetAppId {

    void setAppId(long appId);

    void setAppIdAsync(long appId, Listener listener);

    interface Listener {
        void onSuccess(long appId);
    }

}
