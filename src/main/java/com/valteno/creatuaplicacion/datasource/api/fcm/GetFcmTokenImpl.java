package com.valteno.creatuaplicacion.datasource.api.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;

/**
 * Reads this device's current push token from Firebase.
 */
public class GetFcmTokenImpl implements GetFCMToken {

    /**
     * Null while Firebase has not issued a token yet.
     */
    @Override
    public String getFcmToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
