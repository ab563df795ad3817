/*
 * Presents one survey's detail screen and styles it from the app's design. onExtrasReceived reads
 * a survey id from the launching intent, loads that survey into the survey field, and pushes its
 * title, description and image to the view. resume fetches the design each time the screen resumes
 * and applies only the attributes the design has, leaving the rest of the view untouched. The
 * stored survey feeds the image and answer-button clicks, and onActivityResult marks it replied
 * when the answer screen returns with OK.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;

import java.util.ArrayList;

public class SurveyDetailPresenter extends Presenter<SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator> {

    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;
    /**
     * Starts as an empty Survey rather than null, so clicks and activity results that arrive
     * before the load finishes act on this placeholder; the load's success callback replaces it.
     */
    Survey survey = new Survey();
    /**
     * Read once at construction; its only use is deciding whether the answer button may be tinted,
     * which happens on Lollipop and later.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public SurveyDetailPresenter(Context context,
                                 SurveyRepository surveyRepository,
                                 UserRepository userRepository,
                                 ResolveColor resolveColor) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void resume() {
        // Design colors are converted to color ints through ResolveColor before reaching the view.
        // Each branch below is independent, so a design with only a header color tints the status
        // bar, toolbar and survey title and nothing else.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                if (design.hasHeaderFontColor()) {
                    // One header font color drives both the toolbar text and the time-available
                    // text.
                    int headerFontColor = resolveColor.resolveColor(design.getHeaderFontColor());
                    view.tintToolbarText(headerFontColor);
                    view.tintTextTimeAvailable(headerFontColor);
                }

                if (design.hasTitleColor()) {
                    int titleColor = resolveColor.resolveColor(design.getTitleColor());
                    view.tintTextStripe(titleColor);
                }

                if (design.hasHeaderColor()) {
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintStatusBar(headerColor);
                    view.tintToolbar(headerColor);
                    view.tintSurveyTitle(headerColor);
                }

                if (design.hasDescriptionFontColor()) {
                    int descriptionFontColor = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateDescriptionFontColor(descriptionFontColor);
                }

                // Both the design color and the platform level must hold; on older devices nothing
                // is sent to the view for the answer button.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    int buttonBackgroundColor = resolveColor.resolveColor(design.getButtonsBackgroundColor());
                    view.tintAnswerButton(buttonBackgroundColor);
                }

                if (design.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(design.getDescriptionFontName());
                }

                if (design.hasTitleFontName()) {
                    // The title font is reused for the expiration-date text, so the two always
                    // share one font name.
                    view.updateTitleFontName(design.getTitleFontName());
                    view.updateExpirationDateFontName(design.getTitleFontName());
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

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {

    }

    /**
     * CT.REQUEST_CODE_ANSWER_SURVEY marks the answer-survey screen. A cancel, or any other request
     * code, leaves the survey and the button unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        boolean isSendSurveyReplieRequest = (requestCode == CT.REQUEST_CODE_ANSWER_SURVEY);
        boolean isSendSurveyReplieSuccess = (resultCode == Activity.RESULT_OK);

        if (isSendSurveyReplieRequest && isSendSurveyReplieSuccess) {
            // the survey has been answered, so the answer button gets disabled
            survey.setReplied(true);
            view.showAnswerButton("Respondida", false);
        }
    }

    public void onExtrasReceived(Intent intent) {
        // With no intent or no surveyId extra nothing is loaded, and the survey field keeps its
        // empty placeholder.
        if (intent != null && intent.hasExtra("surveyId")) {
            long surveyId = intent.getLongExtra("surveyId", 0);

            surveyRepository.getSurveyById(surveyId, new GetSurveyById.Listener() {
                @Override
                public void onSuccess(Survey survey) {
                    // Replaces the placeholder, so from here on image and answer clicks use the
                    // loaded survey.
                    SurveyDetailPresenter.this.survey = survey;
                    if (survey.hasTitle()) {
                        view.showSurveyName(survey.getTitle());
                    }

                    if (survey.hasDescription()) {
                        view.showDescription(survey.getDescription());
                    }

                    if (survey.hasImage() && survey.hasImageDimensions()) {
                        // images wider than 900 are shown at half their size
                        boolean isBigImage = survey.getWidth() > 900;
                        // With dimensions 1200 by 800 the view gets 600 by 400, while a width of
                        // exactly 900 is passed unchanged. Height is halved whenever the width is
                        // over 900, whatever the height, and integer division drops the remainder,
                        // so 901 by 601 becomes 450 by 300.
                        int width = isBigImage ? survey.getWidth() / 2 : survey.getWidth();
                        int height = isBigImage ? survey.getHeight() / 2 : survey.getHeight();
                        view.loadSurveyImage(survey.getRemoteUrl(), width, height);
                    } else if (survey.hasImage()) {
                        view.loadSurveyImage(survey.getRemoteUrl(), survey.getWidth(), survey.getHeight());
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
    }

    public void onImageClicked(int imagePosition) {
        // The survey holds one remote URL, so the image screen gets a one-item list; the position
        // from the view is forwarded as given.
        if (survey != null && survey.hasImage()) {
            String imageUrl = survey.getRemoteUrl();
            ArrayList<String> imagesUrls = new ArrayList<>();
            imagesUrls.add(imageUrl);
            navigator.navigateToImageScreen(imagesUrls, imagePosition);
        }
    }

    public void onAnswerNowButtonClicked() {
        if (survey != null) {
            navigator.navigateToAnswerSurveyScreen(survey);
        }
    }

    /**
     * Contract the detail screen implements; colors reach it as resolved ints and fonts as names.
     */
    public interface MVPView extends AbsMVPView {
        void showSurveyName(String surveyName);
        void showDescription(String description);
        void showError(String message);
        void tintToolbar(int color);
        void tintToolbarText(int color);
        void loadSurveyImage(String imageUrl, int imageWidth, int imageHeight);
        void tintTextStripe(int color);
        void tintTextTimeAvailable(int color);
        void tintStatusBar(int color);
        void tintSurveyTitle(int color);
        void updateDescriptionFontColor(int color);
        void updateDescriptionFontName(String name);
        void updateTitleFontName(String name);
        void updateExpirationDateFontName(String name);
        void showNoInternetMessage();
        void tintAnswerButton(int color);
        void tintAnswerButtonPreLollipop(int color);
        void showAnswerButton(String message, boolean enabled);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToAnswerSurveyScreen(Survey survey);
        void navigateToImageScreen(ArrayList<String> url, int position);
    }
}
