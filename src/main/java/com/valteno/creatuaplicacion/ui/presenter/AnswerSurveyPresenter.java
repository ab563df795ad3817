/*
 * Loads a survey by the id passed in the launching intent, shows its questions styled by the app
 * design, and submits the answers. onExtrasReceived fetches the design first and then requests the
 * survey in every outcome. A design that arrived is kept in a field, and the survey callback reads
 * it to decide whether to add terms-of-use and commercial-consent widgets or mark the terms
 * accepted automatically. Checkbox callbacks write straight into the loaded Survey, and
 * onSendButtonClicked submits it only once its terms are accepted. The send and checkbox handlers
 * therefore rely on the survey having loaded first.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

public class AnswerSurveyPresenter extends Presenter<AnswerSurveyPresenter.MVPView, AnswerSurveyPresenter.Navigator> {

    Survey survey;
    Design design;
    /**
     * Written into the survey as its terms-accepted flag when the design says registration is
     * disabled.
     */
    final boolean NO_REGISTRATION_SO_NO_TERMS_TO_ACCEPT = true;
    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public AnswerSurveyPresenter(Context context, SurveyRepository surveyRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
    }

    public void onExtrasReceived(Intent extras) {
        // A missing surveyId extra falls back to 0, and that value is still sent to the repository
        // as the id.
        final long id = extras.getLongExtra("surveyId", 0);
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Stored before the survey is requested, so the survey callback can read it when
                // choosing the terms widgets.
                AnswerSurveyPresenter.this.design = design;

                // The survey is requested in every branch of this listener, so a failed design
                // fetch loses only styling and terms handling, not the questions.
                requestSurveyById(id);

                if (design.hasHeaderFontName()) {
                    view.showTitleFont(design.getHeaderFontName());
                }

                // The header colour tints both the toolbar and the title label, while the header
                // font colour tints the toolbar's back button and its text.
                if (design.hasHeaderColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(resolvedColor);
                    view.setTitleLabelColor(resolvedColor);
                }

                if (design.hasHeaderFontColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getHeaderFontColor());
                    view.tintToolbarBackButton(resolvedColor);
                    view.tintToolbarTextColor(resolvedColor);
                }

                if (design.hasButtonBackgroundColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getButtonsBackgroundColor());
                    view.setButtonsColor(resolvedColor);
                }
            }

            @Override
            public void onError(Exception error) {
                requestSurveyById(id);
                view.showError(error.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                requestSurveyById(id);
                view.showError(context.getString(R.string.no_internet));
            }
        });

    }

    /**
     * Fills the view in this order: title, a cleared list, one row per question, optional terms
     * widgets, then a single updateList call after all rows are added.
     */
    private void requestSurveyById(long id) {
        surveyRepository.getSurveyById(id, new GetSurveyById.Listener() {
            @Override
            public void onSuccess(Survey survey) {
                AnswerSurveyPresenter.this.survey = survey;
                view.showSurveyTitle(survey.getDescription());
                view.clearList();
                // Each question becomes a text row, a numeric row, or otherwise a choice row, so
                // any type that is neither text nor numeric is shown as a choice.
                for (Question question : AnswerSurveyPresenter.this.survey.getQuestions()) {
                    if (question.isTypeText()) {
                        view.addTextQuestion(question);
                    } else if (question.isTypeNumeric()) {
                        view.addNumericQuestion(question);
                    } else {
                        view.addChoiceQuestion(question);
                    }
                }

                String termsText = context.getString(R.string.contact_form_accept_terms_msg);
                String consentText = context.getString(R.string.contact_form_consent_msg);

                // With registration enabled the user gets widgets to tick, and with it disabled
                // the terms are pre-accepted. If the design never arrived, design is null and
                // neither branch runs. The terms then stay as the loaded survey holds them until
                // the checkbox callback changes them.
                if (design != null && design.isRegistrationEnabled()) {
                    view.addTermsOfUseWidgetUsingDesign(termsText, design);
                    view.addCommercialConsentWidgetUsingDesign(consentText, design);
                }

                if (design != null && !design.isRegistrationEnabled()) {
                    AnswerSurveyPresenter.this.survey.setTermsAccepted(NO_REGISTRATION_SO_NO_TERMS_TO_ACCEPT);
                }

                view.updateList();
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Sending depends only on the survey's terms flag; the consent flag is sent as it stands.
     */
    public void onSendButtonClicked() {
        if (survey.hasTermsAccepted()) {
            requestSendSurvey(survey);
        } else {
            view.showError(context.getString(R.string.accept_terms_error));
        }
    }

    protected void requestSendSurvey(Survey survey) {
        // Loading is shown before the logged user is read, and each callback hides it after
        // reporting the result.
        view.showLoading();
        User loggedUser = userRepository.getLoggedUser();
        surveyRepository.insertSurvey(loggedUser, survey, new InsertSurvey.Listener() {
            @Override
            public void onSuccess(Survey survey) {
                // The view receives the survey returned by the insert, not the instance held in
                // the survey field.
                view.showSuccess(survey);
                view.hideLoading();
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
                view.hideLoading();
            }
        });
    }

    /**
     * Both checkbox handlers write directly into the loaded survey, so they must fire only after
     * requestSurveyById has succeeded.
     */
    public void onTermsCheckStateChanged(boolean checked) {
        survey.setTermsAccepted(checked);
    }

    public void onConsentCheckStateChanged(boolean checked) {
        survey.setConsentGivenByTheUser(checked);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public interface MVPView extends AbsMVPView {
        void showSurveyTitle(String title);

        void showError(String text);

        void showLoading();

        void hideLoading();

        void clearList();

        void addTextQuestion(Question question);

        void addNumericQuestion(Question question);

        void addChoiceQuestion(Question question);

        void updateList();

        void addTermsOfUseWidget(String text);

        void addCommercialConsentWidget(String text);

        void showSuccess(Survey survey);

        void tintToolbar(int headerColor);

        void tintToolbarBackButton(int headerFontColor);

        void tintToolbarTextColor(int headerFontColor);

        void setTitleLabelColor(int headerColor);

        void showTitleFont(String headerFontName);

        void setButtonsColor(int buttonColor);

        void addTermsOfUseWidgetUsingDesign(String text, Design design);

        void addCommercialConsentWidgetUsingDesign(String text, Design design);

    }

    public interface Navigator extends AbsNavigator {
    }

}
