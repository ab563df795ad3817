/*
 * Maps one notification record onto a CNotification, copying each field and parsing the date
 * string through DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NotificationApiEntry {

    long id = 0;
    String titulo = "";
    String descripcion = "";
    String ruta = "";
    /**
     * The type starts at 1, not 0, so a record that never sets it still reaches setType as 1.
     */
    int tipo = 1;
    String fecha = "";

    public CNotification parseNotification() {

        CNotification noti = new CNotification();

        noti.setId(id);
        noti.setTitle(titulo);
        noti.setText(descripcion);
        noti.setPath(ruta);
        noti.setType(tipo);
        noti.setDate(DateUtil.parseDate(fecha));

        return noti;
    }
}
