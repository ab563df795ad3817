package com.valteno.creatuaplicacion.interactor.command;

/**
 * Runs code on the UI thread, now or after a delay in milliseconds.
 */
public interface MainThread {

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, int delay);

}
