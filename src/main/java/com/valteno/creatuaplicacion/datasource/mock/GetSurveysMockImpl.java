/*
 * Produces three fixed surveys for a GetSurveys listener, all sharing the same image path. Each
 * survey gets its own freshly generated set of three questions. One question carries three options
 * and the other two carry empty option lists. Option ids are numbered from zero in argument order,
 * while question ids start at one. Neither constructor stores anything, so a User passed in has no
 * effect.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;

import java.util.ArrayList;
import java.util.List;

public class GetSurveysMockImpl implements GetSurveys {

    public static final String SAMPLE_IMAGE = "get-image-producto/453/";

    public GetSurveysMockImpl(User user) {
    }

    public GetSurveysMockImpl() {
    }

    @Override
    public void getSurveys(Listener listener) {
        List<Survey> result = new ArrayList<>();
        result.add(createSurvey(1, "Encuesta general", "Sobre aspectos generales", SAMPLE_IMAGE));
        result.add(createSurvey(2, "Encuesta concreta", "Sobre un tema en profundidad", SAMPLE_IMAGE));
        result.add(createSurvey(3, "Otra encuesta", "Sobre otra cosa", SAMPLE_IMAGE));
        listener.onSuccess(result);
    }

    private Survey createSurvey(int i, String title, String description, String imagePath) {
        Survey survey = new Survey();
        survey.setId(i);
        survey.setImagePath(imagePath);
        survey.setTitle(title);
        survey.setDescription(description);
        // Questions are generated anew for each survey. The three surveys therefore share no
        // Question or Option objects, and changing one survey's questions leaves the others alone.
        survey.setQuestions(generateQuestionsOfAllTypes());
        return survey;
    }

    private List<Question> generateQuestionsOfAllTypes() {
        // The options list is created once per call and is given only to question 2.
        List<Option> options = createSomeOptions(
                "Menos de tres meses", "Menos de un año", "De uno a dos años");

        List<Question> questions = new ArrayList<>();
        // The second argument is the response type, passed unchanged to setResponseType. Question
        // 2 is the only one built with options.
        questions.add(createQuestion(1, 2, "¿Que opinas sobre creatuaplicacion?"));
        questions.add(createQuestion(2, 0, "¿Cuanto tiempo llevas siendo cliente?", options));
        questions.add(createQuestion(3, 1, "Valora de 1 a 10 tu experiencia con smartappline"));

        return questions;
    }

    @NonNull
    private List<Option> createSomeOptions(String... options) {
        List<Option> optionList = new ArrayList<>();
        int i = 0;
        for (String option : options) {
            optionList.add(createOption(i, option));
            i++;
        }
        return optionList;
    }

    private Option createOption(int i, String text) {
        Option option = new Option();
        option.setId(i);
        option.setText(text);
        return option;
    }

    private Question createQuestion(long i, int responseType, String text) {
        // A question without choices gets a new empty list rather than null.
        return createQuestion(i, responseType, text, new ArrayList<Option>());
    }

    private Question createQuestion(long i, int responseType, String text, List<Option> options) {
        Question question = new Question();
        question.setId(i);
        question.setResponseType(responseType);
        question.setTitle(text);
        question.setOptions(options);
        return question;
    }


}
