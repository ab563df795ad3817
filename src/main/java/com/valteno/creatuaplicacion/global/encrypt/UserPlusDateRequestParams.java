/*
 * Builds appId|id|email|password|deviceId|date for BaseEncrypt, with the long date turned into
 * text by DateUtil.formatDateSimple; UserPlusStringDateRequestParams has the same layout but takes
 * the date already as a string.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class UserPlusDateRequestParams extends BaseEncrypt {

    User user;
    long date;

    public UserPlusDateRequestParams(User user, long date) {
        this.user = user;
        this.date = date;
    }

    @Override
    public String getParameters() {
        StringBuilder params = new StringBuilder();
        params.append(user.getAppId()).append(SEPARATOR).append(user.getId()).append(SEPARATOR).append(user.getEmail()).append(SEPARATOR).append(user.getPassword()).append(SEPARATOR).append(user.getDeviceId()).append(SEPARATOR).append(DateUtil.formatDateSimple(date));
        return params.toString();
    }
}
