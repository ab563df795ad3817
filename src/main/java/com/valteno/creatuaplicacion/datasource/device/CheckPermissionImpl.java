package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valteno.creatuaplicacion.usecase.get.CheckPermission;

/**
 * This class defines a function to check if the app holds the given Android permission.
 */

public class CheckPermissionImpl implements CheckPermission {
    Context context;

    public CheckPermissionImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
