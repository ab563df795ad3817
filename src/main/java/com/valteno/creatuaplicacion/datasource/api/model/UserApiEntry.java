/*
 * Copies a user record into a User, replacing a null password with the empty string and setting
 * the app id to NONE.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.User;

public class UserApiEntry {

    public static final long NONE = 0;

    long id;
    String nombre;
    String apellidos;
    String direccion;
    String cp;
    String provincia;
    String ciudad;
    String password;
    String email;
    String pathimage;

    public User parseUser() {

        User user = new User();

        user.setId(this.id);
        user.setAppId(NONE);
        user.setEmail(this.email);
        // Only the password gets a null fallback; other null strings, such as email or pathimage,
        // reach their setters as null.
        user.setPassword(this.password != null ? this.password : "");
        user.setName(this.nombre);
        user.setSurname(this.apellidos);
        user.setAddress(this.direccion);
        user.setZipCode(this.cp);
        user.setCity(this.ciudad);
        user.setImagePath(this.pathimage);
        user.setProvince(this.provincia);

        return user;
    }
}
