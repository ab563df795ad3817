/*
 * Returns an identifier for the device, trying Settings.Secure.ANDROID_ID first, then the
 * telephony device id, then the subscriber id, moving on only when the previous value was null or
 * empty.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtils {

    public static String getPhoneId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null || deviceId.equals("")) {
                deviceId = telephonyManager.getDeviceId();
            }
            if (deviceId == null || deviceId.equals("")) {
                deviceId = telephonyManager.getSubscriberId();
            }
        }
        catch (Exception suppressedException) {
            // Any failure, such as a missing permission, is logged, and the value reached so far
            // is returned, which may be "" or null.
            Log.e("com.valteno.creatuaplicacion.ajegranada", suppressedException.getMessage());
        }
        return deviceId;
    }

}
