/*
 * Builds appId|deviceId|gcmToken|email|password for BaseEncrypt, which is the login layout without
 * the trailing date field.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class UserRequestParams extends BaseEncrypt {

    User user;

    public UserRequestParams(User user) {
        this.user = user;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(user.getAppId()).append(SEPARATOR).append(user.getDeviceId()).append(SEPARATOR).append(user.getGcmToken()).append(SEPARATOR).append(user.getEmail()).append(SEPARATOR).append(user.getPassword());
        return params.toString();
    }
}
