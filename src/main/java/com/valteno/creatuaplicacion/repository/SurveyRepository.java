/*
 * Fronts four survey data sources: listing all surveys, listing a user's surveys, submitting a
 * survey and counting pending ones. Both listing calls replace the same static list that all
 * instances share, so getSurveyById searches whichever list arrived last. Submitting marks the
 * returned survey as read, saved and replied before passing it on, but does not add it to that
 * list.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.ArrayList;
import java.util.List;

public class SurveyRepository implements GetSurveys, GetSurveyById, InsertSurvey, GetNumberOfPendingSurveys, GetUserSurveys {

    GetSurveys getSurveysApiDataSource;
    InsertSurvey insertSurveyApiDataSource;
    GetUserSurveys getUserSurveysDataSource;
    GetNumberOfPendingSurveys getNumberOfPendingSurveysApiDataSource;

    /**
     * Starts empty, so id lookups fail until getSurveys or getUserSurveys has succeeded once.
     */
    static List<Survey> surveys = new ArrayList<>();

    public SurveyRepository(GetSurveys getSurveysApiDataSource, InsertSurvey insertSurveyApiDataSource, GetUserSurveys getUserSurveysDataSource, GetNumberOfPendingSurveys getNumberOfPendingSurveysApiDataSource) {
        this.getSurveysApiDataSource = getSurveysApiDataSource;
        this.insertSurveyApiDataSource = insertSurveyApiDataSource;
        this.getUserSurveysDataSource = getUserSurveysDataSource;
        this.getNumberOfPendingSurveysApiDataSource = getNumberOfPendingSurveysApiDataSource;
    }

    @Override
    public void getSurveyById(long surveyId, GetSurveyById.Listener listener) {
        boolean exists = false;
        // A linear scan that stops at the first survey with the requested id; the listener gets
        // exactly one callback either way.
        for (int index = 0; index < surveys.size() && !exists; index++) {
            Survey surveyItem = surveys.get(index);
            if (surveyItem.getId() == surveyId) {
                listener.onSuccess(surveyItem);
                exists = true;
            }
        }

        if (!exists) {
            listener.onError(new Exception("Survey not found: " + surveyId));
        }
    }

    @Override
    public void getSurveys(final GetSurveys.Listener listener) {
        this.getSurveysApiDataSource.getSurveys(new GetSurveys.Listener() {

            @Override
            public void onSuccess(List<Survey> surveyList) {
                // Overwrites whatever getUserSurveys stored, and the other way round, so the
                // lookup scope follows the last completed call.
                SurveyRepository.surveys = surveyList;
                listener.onSuccess(surveyList);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void insertSurvey(User user, Survey survey, final InsertSurvey.Listener listener) {
        this.insertSurveyApiDataSource.insertSurvey(user, survey, new InsertSurvey.Listener() {

            // This parameter shadows the submitted survey, so the flags are set on the object the
            // data source returns rather than directly on the argument.
            @Override
            public void onSuccess(Survey survey) {
                // After a successful submission the survey is reported with all three flags set,
                // whatever values the data source returned.
                survey.setRead(true);
                survey.setSaved(true);
                survey.setReplied(true);
                listener.onSuccess(survey);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void getNumberOfPendingSurveys(final GetNumberOfPendingSurveys.Listener listener) {
        this.getNumberOfPendingSurveysApiDataSource.getNumberOfPendingSurveys(new GetNumberOfPendingSurveys.Listener() {

            // The count is forwarded as received; nothing is cached, so each call goes to the data
            // source.
            @Override
            public void onSuccess(int number) {
                listener.onSuccess(number);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getUserSurveys(User user, final GetUserSurveys.Listener listener) {
        this.getUserSurveysDataSource.getUserSurveys(user, new GetUserSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> surveys) {
                // The callback parameter shadows the static field, hence the class-qualified
                // assignment; after this, lookups see only this user's surveys.
                SurveyRepository.surveys = surveys;
                listener.onSuccess(surveys);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
