/*
 * Submits the answers to a survey to the remote API and reports the result to a listener.
 * insertSurvey encrypts the user into a token, converts every question into a form field, and
 * enqueues the request with the survey id and the consent flags. onResponse or onFailure then give
 * the stored listener either a parsed Survey or an Exception. The survey must have its question
 * list filled in before the call, because the answers are read from it at that moment.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertSurveyApiImpl implements InsertSurvey, Callback<InsertSurveyApiResponse>{

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Only replaced by a non-null listener, so the callbacks can always call it.
     */
    InsertSurvey.Listener listener = new InsertSurveyApiImpl.NullListener();

    @Override
    public void insertSurvey(User user, Survey survey, Listener listener) {

        // Set the listener
        if(listener != null){
            this.listener = listener;
        }

        //If any endpoint in your project requires OkHttp headers or other configuration,
        //use a similar approach for the rest of the endpoints
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        // The client and service are rebuilt on each submission, without caching.
        SurveysService surveysService = client.create(SurveysService.class);


        // Remains empty when no user is passed, and the empty token is sent.
        String userToken = "";
        // Get the userToken
        if(user != null){
            UserPlusDateRequestParams params = new UserPlusDateRequestParams(user, System.currentTimeMillis());
            userToken = params.encrypt();
        }

        // Parse the question list
        Map<String, String> questions = generateQuestionsMap(survey);

        // The answers go as a map of field names to values, alongside the survey id, the token and
        // the two consent flags.
        Call<InsertSurveyApiResponse> call = surveysService.insertSurvey(
                survey.getId(),
                userToken,
                survey.hasTermsAccepted(),
                survey.isConsentGivenByTheUser(),
                questions);
        call.enqueue(this);
    }

    /**
     * Produces one entry per question, keyed by its id. The value depends on the question type: a
     * choice sends the selected option number, a numeric question sends its value, and any other
     * type sends its text. For example, a choice question with id 7 and option 2 becomes
     * "respuesta7" mapped to "2". Questions that share an id collapse into one entry, with the
     * later one winning.
     */
    private Map<String, String> generateQuestionsMap(Survey survey){
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < survey.getQuestions().size(); i++){
            Question question = survey.getQuestions().get(i);
            String questionKey = String.format("respuesta%d", question.getId());
            if(question.isTypeChoice()){
                map.put(questionKey, Integer.toString(question.getOption()));
            } else if(question.isTypeNumeric()){
                map.put(questionKey, Integer.toString(question.getValue()));
            } else {
                map.put(questionKey, question.getText());
            }

        }
        return map;
    }


    /**
     * A successful body yields the parsed survey, and a failed body yields its error message. A
     * null body, as with HTTP error statuses, yields a fixed error.
     */
    @Override
    public void onResponse(Call<InsertSurveyApiResponse> call, Response<InsertSurveyApiResponse> response) {
        // parsing errors
        if(response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseSurvey());
        } else if(response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }

    }

    @Override
    public void onFailure(Call<InsertSurveyApiResponse> call, Throwable t) {
        // The listener always receives an Exception, with the original Throwable as its cause.
        listener.onError(new Exception(t));
    }

    /**
     * Protected so a subclass can supply another base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }


    /**
     * Default listener that ignores both outcomes.
     */
    private class NullListener implements InsertSurvey.Listener{

        @Override
        public void onSuccess(Survey survey) { /* do nothing */ }

        @Override
        public void onError(Exception exception) { /* do nothing */ }

    }

}
