/*
 * No-op AbsTimer: every schedule and cancel call is ignored, so tasks handed to it never run.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.TimerTask;

public class EmptyTimer implements AbsTimer {

    public EmptyTimer() {
    }

    @Override
    public void schedule(TimerTask task, long delay) {
        //nothing
    }

    @Override
    public void schedulePeriodic(TimerTask task, long delay, long period) {
        //nothing
    }

    @Override
    public void cancelAll() {
        //nothing
    }


}
