/*
 * Converts a survey record into a Survey and parses its date with DateUtil.parseDate. It builds
 * the questions in two levels: parseQuestions calls QuestionApiEntry.parseQuestion for each
 * statement, and that call in turn converts the question's options.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SurveyApiEntry {

    long id;
    /**
     * idencuestapadre and idalumno go to setParentId and setUserId, and they stay 0 when nothing
     * assigns them.
     */
    long idencuestapadre;
    long idalumno;
    String titulo;
    String path;
    String descripcion;
    String fecha;

    List<QuestionApiEntry> enunciados;

    public Survey parseSurvey() {
        Survey survey = new Survey();

        survey.setId(this.id);
        survey.setParentId(this.idencuestapadre);
        survey.setUserId(this.idalumno);
        survey.setTitle(this.titulo);
        survey.setImagePath(this.path);
        survey.setDescription(this.descripcion);
        survey.setDate(DateUtil.parseDate(this.fecha));
        survey.setQuestions(parseQuestions());

        return survey;
    }

    /**
     * Returns a new list on each call, in the order of enunciados, or an empty list when
     * enunciados is null.
     */
    public List<Question> parseQuestions() {
        List<Question> questions = new ArrayList<>();

        if (this.enunciados == null) {
            return questions;
        }

        for (QuestionApiEntry entry : this.enunciados) {
            questions.add(entry.parseQuestion());
        }

        return questions;
    }
}
