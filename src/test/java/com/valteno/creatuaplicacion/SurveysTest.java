/*
 * Robolectric tests of answering a survey, from the drawer's survey list through the survey detail
 * and answer screens to the thanks dialog. openFirstSurvey walks that path and keeps the detail
 * activity in the detail field, which the first test uses afterwards to check the answered state.
 * answerAll fills the choice, numeric and text questions, send clicks the inner button of the send
 * control, and thanksTitle waits for the dialog. The tests differ in whether the user must
 * register first and whether the design turns registration on, which adds the terms switch.
 */
package com.valteno.creatuaplicacion;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.AnswerSurveyActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SurveysTest extends AppTestCase {

    @Test
    public void aVisitorRegistersFirstThenAnswersASurvey() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_surveys);
        assertTrue(shownFragment(main) instanceof SurveysFragment);

        // As a visitor, opening the surveys section brings up the registration screen; the test
        // registers there and returns to main before opening a survey.
        RegisterActivity register = nextActivity(main, RegisterActivity.class);
        registerAndLogIn(register, main, "Marta", "marta@example.com", "marta2025");
        backTo(main);

        AnswerSurveyActivity answer = openFirstSurvey(main);
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        answerAll(questions);
        send(answer);

        assertEquals(answer.getString(R.string.thanks_for_reply), thanksTitle());
        // Confirming the thanks dialog finishes the answer screen; its result is then handed back
        // to the detail it was opened from.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(answer::isFinishing);
        returnResult(answer, detail);
        Button answerNow = detail.findViewById(R.id.survey_detail_btn_answer_now);
        // Once answered, the detail's button reads "Respondida" and no longer takes clicks.
        assertEquals("Respondida", answerNow.getText().toString());
        assertFalse(answerNow.isClickable());
    }

    @Test
    public void withRegistrationOnTheTermsMustBeAccepted() {
        logIn("lucia@example.com", "clave123");
        AnswerSurveyActivity answer = openFirstSurvey(startApp());
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        // Five rows with registration on, against three in the test below with it off; the extra
        // rows include the terms switch at position 3.
        assertEquals(5, questions.getAdapter().getItemCount());
        answerAll(questions);
        View terms = questions.getChildAt(3).findViewById(R.id.switchCompat);
        // One click from the switch's starting state makes the send fail with the terms error, and
        // no dialog is shown.
        terms.performClick();
        send(answer);
        assertEquals(answer.getString(R.string.accept_terms_error), CommentsTest.shownError(answer));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second click brings the switch back to its starting state, which the send accepts.
        terms.performClick();
        send(answer);
        assertEquals(answer.getString(R.string.thanks_for_reply), thanksTitle());
    }

    @Test
    public void withRegistrationOffThereAreNoTermsToAccept() throws Exception {
        // Sets registroactivo to 0 in the design of the first application in the sample data.
        serveSampleDataWith(data -> data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject()
                .getAsJsonObject("diseno").addProperty("registroactivo", 0));
        // Clears MainModule's caches before the app starts, so the altered sample data is what
        // gets loaded.
        MainModule.forceClearAllCaches();
        logIn("lucia@example.com", "clave123");

        AnswerSurveyActivity answer = openFirstSurvey(startApp());
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        assertEquals(3, questions.getAdapter().getItemCount());
        answerAll(questions);
        send(answer);
        assertEquals(answer.getString(R.string.thanks_for_reply), thanksTitle());
    }

    /** The detail that openFirstSurvey went through. */
    private SurveyDetailActivity detail;

    /** From the drawer: the user's surveys, the first one's detail, and its answer screen. */
    private AnswerSurveyActivity openFirstSurvey(MainActivity main) {
        tapDrawerItem(main, R.id.menu_item_surveys);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The sample data gives this user two surveys; the first one's title is awaited below
        // before its answer button is used.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        listTexts(list);
        list.getChildAt(0).findViewById(R.id.survey_rootView).performClick();

        detail = nextActivity(main, SurveyDetailActivity.class);
        // Assigned here so the calling test can use the detail after the answer screen has
        // finished.
        waitUntil(() -> "¿Qué te pareció la asamblea?".equals(text(detail, R.id.survey_detail_tv_title)));
        detail.findViewById(R.id.survey_detail_btn_answer_now).performClick();
        AnswerSurveyActivity answer = nextActivity(detail, AnswerSurveyActivity.class);
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        waitUntil(() -> questions.getAdapter().getItemCount() > 0);
        return answer;
    }

    /** Chooses "Buena", types a number and a text, as the user does. */
    private static void answerAll(RecyclerView questions) {
        listTexts(questions);
        RadioGroup choices = questions.findViewById(R.id.choice_question_rgrp_choices);
        // Index 1 picks the second option in the group.
        choices.getChildAt(1).performClick();
        ((EditText) questions.findViewById(R.id.numeric_question_et_response)).setText("3");
        ((EditText) questions.findViewById(R.id.text_question_et_response)).setText("Marketing digital");
    }

    private static void send(AnswerSurveyActivity answer) {
        // The send button's clicks land on the button inside it.
        answer.findViewById(R.id.answer_survey_btn_send).findViewById(R.id.progress_button_btn).performClick();
    }

    /** The title of the dialog that the answer screen shows once the server has taken the answers. */
    private static String thanksTitle() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }
}
