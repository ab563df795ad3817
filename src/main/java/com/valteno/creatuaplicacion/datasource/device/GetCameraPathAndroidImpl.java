package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.usecase.get.GetCameraPath;

import java.lang.ref.WeakReference;

/**
 * This class implements a function to get the path of the photo that the user took with
 * the camera application.
 */

public class GetCameraPathAndroidImpl implements GetCameraPath {
    WeakReference<Context> contextRef;

    public GetCameraPathAndroidImpl(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public String getCameraPath(Intent data) {
        // The referenced context must still be alive when a result arrives.
        Uri uri = getPickImageResultUri(contextRef.get(), data);
        return uri.getPath();
    }

    /**
     * Get the URI of the selected image.<br/>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    public Uri getPickImageResultUri(@NonNull Context context, @Nullable Intent data) {
        // With no intent, or no data URI, the result is treated as a camera capture.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            // A data URI counts as a camera result only when the action is ACTION_IMAGE_CAPTURE.
            // Any other action is a gallery pick, and the URI itself is returned.
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // data can be null here only while isCamera is still true, so the short-circuit keeps
        // data.getData() from running on null.
        return isCamera || data.getData() == null ? getCaptureImageOutputUri(context) : data.getData();
    }

    /**
     * Get Android uri to save the image capture from camera.<br/>
     */
    public static Uri getCaptureImageOutputUri(@NonNull Context context) {
        // Camera results are read from this fixed output URI rather than from the intent.
        return FileUtil.getCaptureImageOutputUri(context);
    }
}
