/*
 * Stand-in for PDFViewPager's DownloadFile (es.voghdev.pdfviewpager), which can't be had here: no
 * version of it is served. Only the members the app calls or implements.
 */
package es.voghdev.pdfviewpager.library.remote;

/**
 * Downloads a URL to a file and reports to a Listener (see DownloadFileUrlConnectionImpl).
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /**
         * Bytes read so far, and the file's size (-1 when the server does not tell it).
         */
        void onProgressUpdate(int progress, int total);
    }
}
