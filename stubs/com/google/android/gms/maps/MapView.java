/*
 * Stand-in for Google Maps' MapView (play-services-maps). The library can't be used here: it is
 * served only in AndroidX-based versions, which this support-library app can't host. Only the
 * members the app calls. A plain FrameLayout with no tiles: its GoogleMap keeps the camera and
 * shows markers and the info window as child views.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holding one GoogleMap. A click on the view itself (off the markers) is a tap on the map.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pendingCallbacks = new ArrayList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMapTapped();
            }
        });
    }

    /**
     * Hands the map to the callback on the main thread, after the current call returns.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        Runnable ready = new Runnable() {
            @Override
            public void run() {
                pendingCallbacks.remove(this);
                callback.onMapReady(map);
            }
        };
        pendingCallbacks.add(ready);
        mainHandler.post(ready);
    }

    /**
     * The map starts from its default camera: this stand-in keeps no saved state.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Nothing to save: this stand-in keeps no state beyond the view's life.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Nothing to start: no tiles are loaded.
     */
    public void onResume() {
    }

    /**
     * Nothing to stop: no tiles are loaded.
     */
    public void onPause() {
    }

    /**
     * No tile cache to free.
     */
    public void onLowMemory() {
    }

    /**
     * Drops the getMapAsync callbacks not yet delivered: a destroyed map is never handed out.
     */
    public void onDestroy() {
        for (Runnable ready : pendingCallbacks) {
            mainHandler.removeCallbacks(ready);
        }
        pendingCallbacks.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutViews(right - left, bottom - top);
    }
}
