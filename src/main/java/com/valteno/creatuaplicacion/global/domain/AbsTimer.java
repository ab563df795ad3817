package com.valteno.creatuaplicacion.global.domain;

import java.util.TimerTask;

/**
 * Schedules tasks once or periodically (times in milliseconds) and cancels all of them.
 */
public interface AbsTimer {

    void schedule(TimerTask task, long delay);

    void schedulePeriodic(TimerTask task, long delay, long period);

    void cancelAll();

}
