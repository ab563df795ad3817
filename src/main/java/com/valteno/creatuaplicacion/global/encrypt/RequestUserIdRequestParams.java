package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

/**
 * Asks for the id of a logged user who has none yet, so the user is identified by the same
 * fields as a login.
 */
public class RequestUserIdRequestParams extends LoginRequestParams {

    public RequestUserIdRequestParams(User user, String date) {
        super(user, date);
    }
}
