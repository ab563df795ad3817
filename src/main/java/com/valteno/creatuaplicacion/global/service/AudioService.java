/*
 * Plays one audio source at a time in a started service, and repeated start commands toggle it:
 * the same EXTRA_AUDIO_URI pauses while playing and resumes while paused, and a different one
 * releases the current MediaPlayer and prepares a new one. A background thread created in onCreate
 * polls the player and broadcasts ACTION_PLAYBACK_PROGRESS about every PERIOD milliseconds of
 * playback. The main thread and that poller share mPlayer, counter, enableNotifications and
 * threadActive, which are volatile so each thread sees the other's writes.
 */
package com.valteno.creatuaplicacion.global.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

public class AudioService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    public static final String ACTION_PLAYBACK_PROGRESS = "com.valteno.creatuaplicacion.ajegranada.ACTION_PLAYBACK_PROGRESS";
    public static final String ACTION_PLAYBACK_COMPLETE = "com.valteno.creatuaplicacion.ajegranada.ACTION_PLAYBACK_COMPLETE";
    public static final String EXTRA_AUDIO_URI = "audioFile";

    public static final String EXTRA_CURRENT_POSITION = "current_position";
    public static final String EXTRA_TOTAL_DURATION = "total_duration";
    /**
     * Progress spacing in milliseconds: with counter at n, the next broadcast waits until the
     * position exceeds n * 980, so after three broadcasts the fourth fires past 2940 ms.
     */
    private static final int PERIOD = 980;

    public static final String EXTRA_PATH = "path";
    private volatile MediaPlayer mPlayer;
    private boolean mInit=false;
    /**
     * Source of the current player; an incoming URL equal to it means toggle, and any other URL
     * means switch track.
     */
    private String mLastFile="";
    Thread progressNotificationThread;
    volatile boolean enableNotifications = false;
    volatile boolean threadActive = true;
    volatile int counter = 0;

    @Override
    public void onCreate(){
        super.onCreate();
        mPlayer = new MediaPlayer();
        // The thread is only created here; the first-time block in onStartCommand starts it,
        // guarded by mInit, because a Thread may be started only once.
        initializeProgressThread();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        final int val = super.onStartCommand(intent, flags, startId);
        // A null intent yields an empty URL rather than a null pointer.
        final String fileUrl = intent != null ? intent.getStringExtra(EXTRA_AUDIO_URI) : "";

        // Seeds mLastFile on the first call, so a first URL A is prepared below, then found equal
        // and started by the not-playing branch; a second A pauses it and a third resumes it.
        if (mLastFile.equals("") && fileUrl !=null ) {
            mLastFile = fileUrl;
        }

        try {
            // If prepare throws, mInit stays false and the next command retries this block.
            if (!mInit && mPlayer != null) {
                mPlayer.setDataSource(fileUrl);
                mPlayer.prepare();
                mInit = true;
                progressNotificationThread.start();
            }

            if (mPlayer.isPlaying()) {

                if (mLastFile.equals(fileUrl)) {

                    mPlayer.pause();
                    enableNotifications = false;
                } else {

                    // The old player is stopped and released before it is replaced, and counter
                    // restarts so that thresholds count from the new track's start.
                    mPlayer.stop();
                    mPlayer.release();
                    mLastFile = fileUrl;
                    mPlayer = new MediaPlayer();
                    mPlayer.setDataSource(fileUrl);
                    mPlayer.prepare();

                    mPlayer.setOnInfoListener(this);
                    mPlayer.setOnCompletionListener(this);
                    mPlayer.start();
                    counter = 0;
                    enableNotifications = true;
                }

            } else {

                // Resuming keeps counter, so progress thresholds continue from where the paused
                // track stopped.
                if (mLastFile.equals(fileUrl)) {
                    mPlayer.setOnCompletionListener(this);
                    mPlayer.start();
                } else {

                    mPlayer.stop();
                    mPlayer.release();
                    mLastFile = fileUrl;
                    mPlayer = new MediaPlayer();
                    mPlayer.setDataSource(fileUrl);
                    mPlayer.prepare();

                    mPlayer.setOnCompletionListener(this);
                    mPlayer.start();
                    counter = 0;
                }

                enableNotifications = true;
            }
        }
        catch(IllegalArgumentException e) {
            e.printStackTrace();
            Log.e("AudioService", e.getMessage());
        }
        catch(SecurityException e) {
            e.printStackTrace();
            Log.e("AudioService", e.getMessage());
        }
        catch(IllegalStateException e) {
            e.printStackTrace();
            Log.e("AudioService", String.valueOf(e.getMessage()));
        }
        catch(IOException e) {
            // Only an IOException reaches the user, as a toast naming the URL; the other failures
            // are only logged.
            Toast.makeText(this, fileUrl + " Not found", Toast.LENGTH_LONG).show();
            Log.e("AudioService", e.getMessage());
            e.printStackTrace();
        }

        return val;
    }

    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        try {
            mPlayer.stop();
        } catch (IllegalStateException e) {
            // Player was never prepared
        }
        mPlayer.release();
        mInit=false;
        threadActive = false;
        counter = 0;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resetting counter makes a replay broadcast its progress from zero again.
        counter = 0;
        sendBroadcast(new Intent(ACTION_PLAYBACK_COMPLETE));
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        sendBroadcast(new Intent(ACTION_PLAYBACK_COMPLETE));
        return false;
    }

    private void initializeProgressThread() {
        progressNotificationThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Spins without sleeping; the counter threshold, not a delay, limits broadcasts to
                // about one per PERIOD of playback.
                while (threadActive) {
                    try {
                        // mPlayer is reread on every pass, and calls on a released or swapped
                        // player throw IllegalStateException, which the catch swallows so the loop
                        // keeps going.
                        boolean currentPositionSurpassedCounter =
                                mPlayer.isPlaying() && mPlayer.getCurrentPosition() > counter * PERIOD;

                        if (enableNotifications && currentPositionSurpassedCounter) {
                            notifyAudioProgress(mLastFile, mPlayer.getCurrentPosition(), mPlayer.getDuration());
                            counter++;
                        }
                    }
                    catch (IllegalStateException exception) {
                        // Do nothing
                    }
                }
            }
        });
    }

    protected void notifyAudioProgress(final String path, int currentPosition, int totalDuration) {
        Intent progressAudioIntent = new Intent(ACTION_PLAYBACK_PROGRESS);
        progressAudioIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        progressAudioIntent.putExtra(EXTRA_TOTAL_DURATION, totalDuration);
        progressAudioIntent.putExtra(EXTRA_PATH, path);
        sendBroadcast(progressAudioIntent);
    }
}
