/*
 * Tracks when the image cache was last filled by keeping a timestamp in preferences, and judges
 * staleness against it. It can also empty the pictures directory held by the App instance. Until
 * setImageCachingTime stores a time, the stored value is 0, so any currentTime above 30000 counts
 * as expired.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;

import java.io.File;

/**
 * Manage the image caching policy using shared preferences. The cache expires 30 seconds after
 * the stored caching time.
 */
public class ImageCacheExpiredSharedPrefImpl implements ImageCacheExpired {

    private static final long THIRTY_SECONDS = 30 * 1000;
    private static final int  DAY_MS         = 24 * 60 * 60 * 1000;

    private static final String PREFERENCE_IMAGE_CACHING_TIME = "imageCachingTime";

    Context context;

    public ImageCacheExpiredSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isExpired(long currentTime) {
        long lastUpdateTime = PreferenceHelper.getLong(context, PREFERENCE_IMAGE_CACHING_TIME);
        // Example: with a stored time of 1000, a current time of 31000 is not expired because the
        // comparison is strict, while 31001 is expired.
        return currentTime > lastUpdateTime + THIRTY_SECONDS;
    }

    @Override
    public void clearImageCache() {
        // When the application context is not an App, nothing is deleted and the method returns
        // quietly.
        if (context.getApplicationContext() instanceof App) {
            File cacheDir = ((App) context.getApplicationContext()).getPicturesDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                String[] children = cacheDir.list();
                // File.list() returns null on an I/O error, so this return keeps the loop from
                // running over a null array.
                if (children == null) return;
                for (int i = 0; i < children.length; i++) {
                    // Only direct children are deleted and the results of delete() are ignored, so
                    // a non-empty subdirectory stays in place.
                    new File(cacheDir, children[i]).delete();
                }
            }
        }
    }

    @Override
    public void setImageCachingTime(long time) {
        PreferenceHelper.putLong(context, PREFERENCE_IMAGE_CACHING_TIME, time);
    }
}
