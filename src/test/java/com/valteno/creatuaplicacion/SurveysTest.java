package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.AnswerSurveyActivity;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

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

        RegisterActivity register = nextActivity(main, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.register_et_name)).setText("Marta");
        ((EditText) register.findViewById(R.id.register_et_email)).setText("marta@example.com");
        ((EditText) register.findViewById(R.id.register_et_password)).setText("marta2025");
        register.findViewById(R.id.register_btn_send).performClick();
        passTimeUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        LoginActivity login = nextActivity(register, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_email)).setText("marta@example.com");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("marta2025");
        login.findViewById(R.id.login_btn_send).performClick();
        passTimeUntil(login::isFinishing);
        returnResult(login, register);
        passTimeUntil(register::isFinishing);
        returnResult(register, main);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);

        AnswerSurveyActivity answer = openFirstSurvey(main);
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        answerAll(questions);
        send(answer);

        assertEquals(answer.getString(R.string.thanks_for_reply), thanksTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(answer::isFinishing);
        returnResult(answer, detail);
        Button answerNow = detail.findViewById(R.id.survey_detail_btn_answer_now);
        assertEquals("Respondida", answerNow.getText().toString());
        assertFalse(answerNow.isClickable());
    }

    @Test
    public void withRegistrationOnTheTermsMustBeAccepted() {
        logIn("lucia@example.com", "clave123");
        AnswerSurveyActivity answer = openFirstSurvey(startApp());
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        assertEquals(5, questions.getAdapter().getItemCount());
        answerAll(questions);
        View terms = questions.getChildAt(3).findViewById(R.id.switchCompat);
        terms.performClick();
        send(answer);
        assertEquals(answer.getString(R.string.accept_terms_error), CommentsTest.shownError(answer));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        terms.performClick();
        send(answer);
        assertEquals(answer.getString(R.string.thanks_for_reply), thanksTitle());
    }

    @Test
    public void withRegistrationOffThereAreNoTermsToAccept() throws Exception {
        File data = File.createTempFile("sin-registro", ".json");
        data.deleteOnExit();
        String sample = new String(Files.readAllBytes(SAMPLE_DATA.toPath()), StandardCharsets.UTF_8);
        Files.write(data.toPath(), sample.replace("\"registroactivo\": 1", "\"registroactivo\": 0").getBytes(StandardCharsets.UTF_8));
        server().reset(data);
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
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        texts(list);
        list.getChildAt(0).findViewById(R.id.survey_rootView).performClick();

        detail = nextActivity(main, SurveyDetailActivity.class);
        waitUntil(() -> "¿Qué te pareció la asamblea?".equals(
                ((TextView) detail.findViewById(R.id.survey_detail_tv_title)).getText().toString()));
        detail.findViewById(R.id.survey_detail_btn_answer_now).performClick();
        AnswerSurveyActivity answer = nextActivity(detail, AnswerSurveyActivity.class);
        RecyclerView questions = answer.findViewById(R.id.answer_survey_recyclerView);
        waitUntil(() -> questions.getAdapter().getItemCount() > 0);
        return answer;
    }

    /** Chooses "Buena", types a number and a text, as the user does. */
    private static void answerAll(RecyclerView questions) {
        texts(questions);
        RadioGroup choices = questions.findViewById(R.id.choice_question_rgrp_choices);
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

    /** Runs the main looper with the clock going forward, for the screens' delayed steps. */
    private static void passTimeUntil(java.util.concurrent.Callable<Boolean> condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    /** Hands the finished activity's result to the one that started it, as Android does. */
    static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Lays the list out on a phone's screen, so that it has its rows, and gives their texts. */
    static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return StartTest.texts(list);
    }
}
