/*
 * Passes AbsTimer calls to a java.util.Timer supplied by the caller: one-shot tasks, periodic
 * tasks and cancelling.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimer implements AbsTimer {
    Timer timer;

    public TaskTimer(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    @Override
    public void schedulePeriodic(TimerTask task, long delay, long period) {
        // This is fixed-delay scheduling, so a late run pushes the later runs back.
        timer.schedule(task, delay, period);
    }

    @Override
    public void cancelAll() {
        // Cancelling also makes the Timer unusable, so any later schedule call throws
        // IllegalStateException.
        timer.cancel();
    }


}
