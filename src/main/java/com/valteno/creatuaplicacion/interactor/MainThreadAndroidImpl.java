package com.valteno.creatuaplicacion.interactor;

import android.view.View;

import com.valteno.creatuaplicacion.interactor.command.MainThread;

/**
 * This is a simple class that just re-routes the interface calls to its argument.
 */
public class MainThreadAndroidImpl implements MainThread {

    View view;

    public MainThreadAndroidImpl(View view) {
        this.view = view;
    }

    @Override
    public void post(Runnable runnable) {
        // The runnable runs on the thread that owns the view's handler; the delay is in
        // milliseconds.
        view.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, int delay) {
        view.postDelayed(runnable, delay);
    }
}
