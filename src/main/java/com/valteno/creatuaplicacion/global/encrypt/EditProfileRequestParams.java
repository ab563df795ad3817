/*
 * Produces the edit-profile plain text: seven fields joined by SEPARATOR in the fixed order appId,
 * id, email, password, deviceId, gcmToken, randomDate, which BaseEncrypt.encrypt() then encrypts
 * to hex.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileRequestParams extends BaseEncrypt {

    User user;
    long randomDate;

    public EditProfileRequestParams(User user, long randomDate) {
        this.user = user;
        this.randomDate = randomDate;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        // StringBuilder appends a null field as the text "null", so the string always has seven
        // fields.
        params.append(user.getAppId()).append(SEPARATOR).append(user.getId()).append(SEPARATOR).append(user.getEmail()).append(SEPARATOR).append(user.getPassword()).append(SEPARATOR).append(user.getDeviceId()).append(SEPARATOR).append(user.getGcmToken()).append(SEPARATOR).append(randomDate);
        return params.toString();
    }
}
