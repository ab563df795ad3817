/*
 * Maps one custom form field record to a CustomField holding its name and integer type code.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CustomField;

public class CustomFieldApiEntry {
    String nombre;
    int tipo;

    public CustomField parseCustomField() {
        CustomField field = new CustomField();
        field.setName(nombre);
        field.setType(tipo);
        return field;
    }
}
