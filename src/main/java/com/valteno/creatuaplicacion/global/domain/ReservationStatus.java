/*
 * Maps a numeric reservation status to a fixed Spanish label. Codes 1, 2 and 3 give pending,
 * accepted and denied, and any other code falls back to pending.
 */
package com.valteno.creatuaplicacion.global.domain;

public class ReservationStatus {

    int status;

    public ReservationStatus(int status){
        this.status = status;
    }

    public String asString(){

        if (this.status == 1){
            return "Pendiente";

        }else if (this.status == 2){
            return "Aceptada";

        }else if (this.status == 3){
            return "Denegada";
        }


        return "Pendiente";
    }


}
