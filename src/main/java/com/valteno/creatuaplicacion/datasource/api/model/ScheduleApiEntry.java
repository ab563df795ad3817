/*
 * Maps one day's opening hours onto a Schedule, including a second opening and closing pair for a
 * split day.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Schedule;

public class ScheduleApiEntry {

    String dia = "";
    int cerrado = 0;
    String apertura = "";
    String cierre = "";

    String horarioPartido = "";
    String aperturaPartido = "";
    String cierrePartido = "";

    public Schedule parseSchedule() {
        Schedule schedule = new Schedule();

        schedule.setDaySchedule(this.dia);
        schedule.setClosed(this.cerrado);
        schedule.setOpening(this.apertura);
        schedule.setClosing(this.cierre);

        // The split flag arrives as a string, and only exactly "1" gives true: "0", "", "true" or
        // null give false. The null check keeps equals from being called on null.
        schedule.setSplitSchedule(this.horarioPartido != null && this.horarioPartido.equals("1"));
        schedule.setOpening2(this.aperturaPartido);
        schedule.setClosing2(this.cierrePartido);

        return schedule;
    }
}
