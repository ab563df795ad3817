package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

/**
 * Asks for the id of a logged user who has none yet, so the user is identified by the same
 * fields as a login.
 */
public class RequestUserIdRequestParams extends BaseEncrypt {

    User user;
    String date;

    public RequestUserIdRequestParams(User user, String date) {
        this.user = user;
        this.date = date;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(user.getAppId()).append(SEPARATOR).append(user.getDeviceId()).append(SEPARATOR).append(user.getGcmToken()).append(SEPARATOR).append(user.getEmail()).append(SEPARATOR).append(user.getPassword()).append(SEPARATOR).append(date);
        return params.toString();
    }
}
