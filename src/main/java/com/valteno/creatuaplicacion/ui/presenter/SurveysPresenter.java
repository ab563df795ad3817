/*
 * Drives the survey list: it sends users who are not logged in to registration, and on each resume
 * loads the design and then the logged user's surveys. The design request always continues into
 * requestSurveys, passing null when the design fails or no connection is available, so the list
 * still loads without design styling. That same design, or null, decides how the list is drawn and
 * which empty-state text is shown.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;

import java.util.List;

public class SurveysPresenter extends Presenter<SurveysPresenter.MVPView, SurveysPresenter.Navigator> {

    SurveyRepository surveyRepository;
    UserRepository userRepository;
    Context context;

    public SurveysPresenter(Context context,
                            SurveyRepository surveyRepository,
                            UserRepository userRepository) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        // The login check runs only here; the outcome of the registration screen comes back
        // through onActivityResult.
        if (!userRepository.isUserLogged()) {
            navigator.launchRegistrationScreen();
        }
    }

    @Override
    public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestSurveys(design);
            }

            @Override
            public void onError(Exception e) {
                // The error is reported, yet the surveys are still requested, just without a
                // design.
                view.showError(e.getMessage());
                requestSurveys(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestSurveys(null);
            }
        });
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {

    }

    public void onDataRequested() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // CT.REQUEST_CODE_REGISTER marks the register screen, where the user logs in. Only a non-OK
        // login is reported to the parent screen; a successful login does nothing here.
        boolean isLoginRequest = (requestCode == CT.REQUEST_CODE_REGISTER);
        boolean isLoginSuccess = (resultCode == Activity.RESULT_OK);

        if(isLoginRequest && !isLoginSuccess) {
            navigator.notifyLoginCanceledToParentScreen();
        }
    }

    /**
     * design may be null; every use below checks it first.
     */
    protected void requestSurveys(final Design design) {
        surveyRepository.getUserSurveys(userRepository.getLoggedUser(), new GetUserSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> surveys) {
                // A design only counts if it has a header color; one without it is ignored and the
                // plain list is drawn.
                if (design != null && design.hasHeaderColor()) {
                    view.showSurveysUsingDesign(surveys, design);
                } else {
                    view.showSurveys(surveys);
                }

                // The empty state is decided after the list is handed to the view; with no design
                // the view receives null as the empty text.
                if (surveys.isEmpty()) {
                    view.showEmptyCase(design != null ? design.getEmptySurveysText() : null);
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onSurveyClicked(Survey survey) {
        navigator.navigateToSurveyDetail(survey);
    }

    public interface MVPView extends AbsMVPView {
        void showSurveys(List<Survey> surveys);
        void showSurveysUsingDesign(List<Survey> surveys, Design design);
        void showEmptyCase(String emptySurveysText);
        void showError(String message);
        void showNoInternetMessage();
        void hideEmptyCase();
    }

    public interface Navigator extends AbsNavigator {
        void launchRegistrationScreen();
        void navigateToSurveyDetail(Survey survey);
        void notifyLoginCanceledToParentScreen();
    }
}
