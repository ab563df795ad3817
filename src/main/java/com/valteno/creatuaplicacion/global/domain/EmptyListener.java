/*
 * Passing this listener lets a download run with no caller handling any outcome.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.usecase.get.GetFileFromURL;

/**
 * Download listener that ignores every callback.
 */
public class EmptyListener implements GetFileFromURL.Listener {

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Nothing
    }

    @Override
    public void onProgressUpdated(String url, int currentProgress, int maxProgress) {
        // Nothing
    }

    /**
     * Errors are swallowed here, so a failed download leaves no trace through this listener.
     */
    @Override
    public void onError(String destinationPath, Exception exception) {
        // Nothing
    }

    /**
     * A missing connection is dropped silently as well.
     */
    @Override
    public void onNoInternetAvailable() {
        // Nothing
    }
}
