package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Survey row for a question answered with a number. The answer is kept in the question.
 */
public class NumericQuestionListEntity extends ListEntity {

    Question question;

    public NumericQuestionListEntity(Question question) {
        super();
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }
}
