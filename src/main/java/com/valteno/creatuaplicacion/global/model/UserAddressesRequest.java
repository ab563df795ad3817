package com.valteno.creatuaplicacion.global.model;

/**
 * Asks for the delivery addresses of a user of an app.
 */
public class UserAddressesRequest {
    long appId;
    User user;

    public UserAddressesRequest(long appId, User user) {
        this.appId = appId;
        this.user = user;
    }

    public long getAppId() {
        return appId;
    }

    public User getUser() {
        return user;
    }
}
