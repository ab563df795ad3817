package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Survey row for a question answered with free text. The answer is kept in the question.
 */
public class TextQuestionListEntity extends ListEntity {

    Question question;

    public TextQuestionListEntity(Question question) {
        super();
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }
}
