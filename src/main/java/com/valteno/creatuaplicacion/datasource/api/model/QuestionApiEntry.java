/*
 * Builds a Question from one survey question: it copies the id, response type and title, and
 * converts the nested option entries through parseOptions, which calls OptionApiEntry.parseOption
 * for each one.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionApiEntry {

    long id;
    int tiporespuesta;
    String titulo;
    List<OptionApiEntry> opcionesencuesta;

    public Question parseQuestion() {
        Question question = new Question();

        question.setId(this.id);
        question.setResponseType(this.tiporespuesta);
        question.setTitle(this.titulo);
        question.setOptions(parseOptions());

        return question;
    }

    public List<Option> parseOptions() {
        List<Option> options = new ArrayList<>();

        // A missing option list gives an empty list, so the Question always receives a non-null
        // options list.
        if (this.opcionesencuesta == null) {
            return options;
        }

        for (OptionApiEntry entry : this.opcionesencuesta) {
            options.add(entry.parseOption());
        }

        return options;
    }
}
