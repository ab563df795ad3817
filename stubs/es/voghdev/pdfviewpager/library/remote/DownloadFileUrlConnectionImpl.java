/*
 * Stand-in for PDFViewPager's DownloadFileUrlConnectionImpl (es.voghdev.pdfviewpager), which can't
 * be had here: no version of it is served. Only the members the app calls; it downloads with
 * Android's HttpURLConnection.
 */
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads on a new thread and reports to the listener through the given Handler (so on the
 * thread that made the Handler). The file is written beside the destination and renamed to it only
 * when complete, so a failed download leaves no destination file.
 */
public class DownloadFileUrlConnectionImpl implements DownloadFile {

    private static final int TIMEOUT_MS = 15000;
    private static final int BUFFER_SIZE = 8192;
    private static final int PROGRESS_STEP = 65536;

    private final Handler uiThread;
    private final Listener listener;

    /**
     * The context is not needed to download.
     */
    public DownloadFileUrlConnectionImpl(Context context, Handler uiThread, Listener listener) {
        this.uiThread = uiThread;
        this.listener = listener;
    }

    public void download(final String url, final String destinationPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, new File(destinationPath));
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destinationPath);
                        }
                    });
                } catch (final IOException e) {
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "DownloadFile").start();
    }

    private void fetch(String url, File destination) throws IOException {
        File partial = new File(destination.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int total = connection.getContentLength();
            File folder = destination.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                int done = 0;
                int reported = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Reported at each percent of a known size, else every PROGRESS_STEP bytes.
                    int step = total > 0 ? Math.max(1, total / 100) : PROGRESS_STEP;
                    if (done - reported < step && done != total) {
                        continue;
                    }
                    reported = done;
                    final int progress = done;
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            if (!partial.renameTo(destination)) {
                throw new IOException("cannot move " + partial + " to " + destination);
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
    }
}
