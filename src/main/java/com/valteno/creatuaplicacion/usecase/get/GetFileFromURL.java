/*
 * Downloads a URL to a destination path. Progress is reported as current and maximum counts for
 * that URL; an error carries the destination path and the exception.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetFileFromURL {

    void getFile(String url, String destinationPath, Listener listener);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onProgressUpdated(String url, int currentProgress, int maxProgress);

        void onError(String destinationPath, Exception exception);

        void onNoInternetAvailable();
    }

}
