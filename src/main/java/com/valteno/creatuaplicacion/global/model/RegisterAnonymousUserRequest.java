package com.valteno.creatuaplicacion.global.model;

/**
 * Registers this device as a user without an account, so it gets push messages.
 */
public class RegisterAnonymousUserRequest {
    long appId;
    String deviceId;
    String token;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The push (FCM) token.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
