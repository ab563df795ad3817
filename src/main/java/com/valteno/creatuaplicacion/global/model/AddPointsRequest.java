package com.valteno.creatuaplicacion.global.model;

/**
 * A points code the user types in, with the user who adds it.
 */
public class AddPointsRequest {
    long appId;
    String code;
    User user;

    public AddPointsRequest(long appId, String code, User user) {
        this.appId = appId;
        this.code = code;
        this.user = user;
    }

    public String getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }
}
