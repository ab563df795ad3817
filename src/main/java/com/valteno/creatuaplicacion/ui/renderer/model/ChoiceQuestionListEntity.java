package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Survey row for a question answered by picking an option. The answer is kept in the question.
 */
public class ChoiceQuestionListEntity extends ListEntity {

    Question question;

    public ChoiceQuestionListEntity(Question question) {
        super();
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }
}
