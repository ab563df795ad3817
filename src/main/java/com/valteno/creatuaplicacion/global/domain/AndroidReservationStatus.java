/*
 * Maps a numeric reservation status to a localized label that ResLocator reads from string
 * resources.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.ResLocator;

public class AndroidReservationStatus{

    ResLocator resLocator;
    int status;

    public AndroidReservationStatus(ResLocator resLocator, int status){
        this.resLocator = resLocator;
        this.status = status;
    }

    public String asString(){

        // Codes 1, 2 and 3 give pending, accepted and denied. Any other code, for example 0 or 7,
        // falls through to the pending label at the end.
        if (this.status == 1){
            return resLocator.getString(R.string.status_pending);

        }else if (this.status == 2){
            return resLocator.getString(R.string.status_accepted);

        }else if (this.status == 3){
            return resLocator.getString(R.string.status_denied);
        }


        return resLocator.getString(R.string.status_pending);
    }


}
