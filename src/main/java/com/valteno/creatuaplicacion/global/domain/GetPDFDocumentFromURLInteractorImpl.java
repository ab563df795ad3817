/*
 * Downloads a file over HTTP into a local path on a background thread and reports progress,
 * success or failure to a Listener on the main thread. getFile stores the URL, destination and
 * listener in fields, then starts a thread that runs performRequest. performRequest POSTs the
 * fields from getParameters, streams the response to disk and posts callbacks through MainThread.
 * The running download reads those fields, so a new getFile call changes what it uses. On an I/O
 * error the partial file is deleted and onError is posted.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.usecase.get.GetFileFromURL;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class GetPDFDocumentFromURLInteractorImpl implements GetFileFromURL {
    protected static final int BUFFER_LEN = 1024;
    protected final MainThread mainThread;
    protected String url;
    protected String destinationPath;
    /**
     * Starts as a do-nothing listener, so callbacks can be posted even when getFile receives null.
     */
    protected Listener listener = new EmptyListener();
    protected final String encryptedCode;

    /**
     * 10 * 1024 * 3 = 30720 bytes. A progress callback is posted once more than this many bytes
     * have been read since the last callback.
     */
    protected final static int NOTIFY_PERIOD = 10 * 1024 * 3;


    public GetPDFDocumentFromURLInteractorImpl(MainThread mainThread, String encryptedCode){
        this.mainThread = mainThread;
        this.encryptedCode = encryptedCode;
    }

    @Override
    public void getFile(String url, String destinationPath, Listener listener) {
        // A null listener keeps the previous one (initially EmptyListener) instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
        this.destinationPath = destinationPath;
        this.url = url;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                performRequest();
            }
        };
        // Each call starts a new thread, so the network and file work never runs on the caller's
        // thread.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void performRequest(){
        File file = null;
        FileOutputStream fileStream = null;
        HttpURLConnection conn = null;
        try {
            // The destination file is opened (created or truncated) before connecting, so if the
            // connection fails, releaseAfterError still deletes the empty file.
            file = new File(destinationPath);
            fileStream = new FileOutputStream(file);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            // Parameters go in the request body as key=value pairs, each followed by '&'. Values
            // are written as they are, without URL encoding.
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            for (Map.Entry<String, String> entry : getParameters().entrySet()) {
                writer.write(entry.getKey() + "=" + entry.getValue() + "&");
            }
            writer.flush();
            writer.close();

            // This is -1 when the server sends no length, and it is passed unchanged to
            // onProgressUpdated as the total.
            final int ftotal = conn.getContentLength();
            byte data[] = new byte[BUFFER_LEN];
            InputStream input = new BufferedInputStream(conn.getInputStream());
            int downloaded = 0;
            int count;
            while (true) {
                int bufferDownloaded = 0;
                // read returns -1 at end of stream. A return of 0 would also end the loop.
                while ((count = input.read(data)) > 0) {
                    fileStream.write(data, 0, count);
                    downloaded += count;
                    bufferDownloaded += count;
                    // Report progress roughly every NOTIFY_PERIOD bytes
                    if (listener != null && bufferDownloaded > NOTIFY_PERIOD) {
                        // With full 1024-byte reads, the counter first exceeds 30720 after 31
                        // reads (31744 bytes) and then resets to 0. The total is copied to a final
                        // local because the posted Runnable runs later, on the main thread.
                        final int fdownloaded = downloaded;
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressUpdated(url, fdownloaded, ftotal);
                            }
                        });
                        bufferDownloaded = 0;
                    }
                }

                // The inner loop already reads to end of stream, so the outer loop always runs
                // exactly once.
                break;

            }
            conn.disconnect();
            fileStream.close();
            // Success is posted only after the file stream is closed.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(url, destinationPath);
                }
            });

        } catch (MalformedURLException e) {
            // Both exception types get the same handling: disconnect, close and delete the partial
            // file, then report on the main thread.
            releaseAfterError(fileStream, conn, file);
            notifyExceptionThreadSafe(e);
        } catch (IOException e) {
            releaseAfterError(fileStream, conn, file);
            notifyExceptionThreadSafe(e);
        }
    }

    /**
     * Close failures are ignored. The file is deleted only when the stream had been opened, and
     * file is always set by then.
     */
    private void releaseAfterError(FileOutputStream fileStream, HttpURLConnection conn, File file) {
        if (conn != null) {
            conn.disconnect();
        }
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ignored) {
            }
            file.delete();
        }
    }


    /**
     * Subclasses can override this to send other POST fields. HashMap order is not fixed, so with
     * several entries the body order can vary.
     */
    protected Map<String, String> getParameters(){
        Map<String, String> map = new HashMap<>();
        map.put("codigoencriptado", this.encryptedCode);
        return map;
    }

    /**
     * onError receives the destination path, not the URL, as its identifier.
     */
    protected void notifyExceptionThreadSafe(final Exception e) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(destinationPath, e);
            }
        });
    }
}
