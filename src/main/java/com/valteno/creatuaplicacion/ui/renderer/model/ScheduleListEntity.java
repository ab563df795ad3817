/*
 * Wraps one schedule as a list row; it extends ListEntity directly, so unlike the design rows it
 * takes no design reference.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Schedule row.
 */
public class ScheduleListEntity extends ListEntity {

    Schedule schedule;

    public ScheduleListEntity(Schedule schedule) {
        super();
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
