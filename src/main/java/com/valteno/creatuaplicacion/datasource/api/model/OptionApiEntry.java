/*
 * Turns one survey option, an id and its text, into an Option; QuestionApiEntry.parseOptions calls
 * this for each entry.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Option;

public class OptionApiEntry {

    int id;
    String texto;

    public Option parseOption() {
        Option option = new Option();

        option.setId(this.id);
        option.setText(this.texto);

        return option;
    }
}
