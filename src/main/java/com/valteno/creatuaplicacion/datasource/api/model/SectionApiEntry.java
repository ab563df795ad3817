/*
 * Builds a Section from one section record and turns the custom-icon int into a boolean.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Section;

public class SectionApiEntry {

    long id = 0;
    long idSeccion = 0;
    String nombreSeccion = "";
    String colorSeccion = "";
    int iconopropio = 0;     //boolean
    String icono = "";
    int orden = 0;
    boolean activa = false;

    public Section parseSection() {
        Section section = new Section();

        // idSeccion becomes the Section's id, while id goes to setUniqueId.
        section.setId(this.idSeccion);
        section.setOrder(this.orden);
        section.setActive(this.activa);
        section.setName(this.nombreSeccion);
        section.setColor(this.colorSeccion);
        section.setUniqueId(this.id);
        // A positive iconopropio gives true; 0 or a negative value gives false.
        section.setHasCustomIcon(this.iconopropio > 0);

        return section;
    }
}
