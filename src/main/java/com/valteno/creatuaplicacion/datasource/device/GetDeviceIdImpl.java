package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.util.DeviceUtils;
import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;

/**
 * This class defines a function to get the id of the device, through DeviceUtils.
 */

public class GetDeviceIdImpl implements GetDeviceId {
    Context context;

    public GetDeviceIdImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns whatever DeviceUtils.getPhoneId finds, possibly "".
     */
    @Override
    public String getDeviceId() {
        return DeviceUtils.getPhoneId(context);
    }
}
