/*
 * Copies one guard record's fields into a new Guard, and converts its nested schedule through
 * ScheduleApiEntry.parseSchedule when one is present.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Guard;

public class GuardApiEntry {

    long idGuardia = 0;
    String fechaInicio = "";
    String fechaFin = "";
    String tlf = "";
    String observaciones = "";
    ScheduleApiEntry horario;

    public Guard parseGuard() {

        Guard guard = new Guard();

        guard.setId(idGuardia);
        guard.setStartDate(fechaInicio);
        guard.setFechFin(fechaFin);
        guard.setTelephone(tlf);
        guard.setObservations(observaciones);
        // Without a schedule, setHorario is never called and the Guard keeps whatever its
        // constructor set.
        if (horario != null) {
            guard.setHorario(horario.parseSchedule());
        }

        return guard;
    }
}
