package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.UserApiEntry;
import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileApiResponse extends GenericApiResponse {

    UserApiEntry usuario;

    public User parseUser() {
        // A missing usuario gives a blank User rather than null.
        return usuario != null ? usuario.parseUser() : new User();
    }
}
