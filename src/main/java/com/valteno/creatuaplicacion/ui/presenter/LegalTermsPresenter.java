/*
 * Prepares three legal-document URLs for the app and styles the screen's buttons from the design.
 * initialize builds each URL from BuildConfig.ROOT_URL, a fixed path segment and the app id. It
 * then loads the design and applies the text colour, background colour and font only when the
 * design has each one. The button handlers just load the matching URL into the view's web view, so
 * they rely on initialize having run.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.BuildConfig;
import android.content.Context;
import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class LegalTermsPresenter extends Presenter<LegalTermsPresenter.MVPView, LegalTermsPresenter.Navigator> {

    /**
     * Starts as an empty Design so the field is never null before the design loads; the success
     * callback replaces it.
     */
    Design design = new Design();
    Context context;
    UserRepository userRepository;
    ResolveColor resolveColor;
    /**
     * The three URL fields stay null until initialize fills them.
     */
    String legalNoticeUrl;
    String privacyPolicyUrl;
    String termsOfUseUrl;

    public LegalTermsPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override public void initialize() {

        long appId = userRepository.getAppId();
        // Each URL is ROOT_URL, a path segment, the app id and a trailing slash; for app id 42
        // this gives ROOT_URL + "get-aviso-legal/42/".
        legalNoticeUrl = BuildConfig.ROOT_URL + "get-aviso-legal/" + appId + "/";
        privacyPolicyUrl = BuildConfig.ROOT_URL + "get-politica-privacidad/" + appId + "/";
        termsOfUseUrl = BuildConfig.ROOT_URL + "get-condiciones-uso/" + appId + "/";

        // The URLs are built before this request and do not depend on it, so the buttons work even
        // if loading the design fails.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(final Design design) {
                LegalTermsPresenter.this.design = design;
                if (LegalTermsPresenter.this.design.hasButtonTextColor()) {
                    // The design's colour strings are parsed with android.graphics.Color here, not
                    // through ResolveColor as other presenters do.
                    int textColor = Color.parseColor(LegalTermsPresenter.this.design.getButtonTextColor());
                    view.tintButtonsTextColor(textColor);
                }
                if (LegalTermsPresenter.this.design.hasButtonBackgroundColor()) {
                    int backgroundColor = Color.parseColor(LegalTermsPresenter.this.design.getButtonsBackgroundColor());
                    view.tintButtonsBackgroundColor(backgroundColor);
                }
                // The font is passed on by name; the view decides how to load it.
                if (LegalTermsPresenter.this.design.hasButtonsFontName()) {
                    view.setButtonsFont(LegalTermsPresenter.this.design.getButtonsFontName());
                }
            }
            @Override public void onError(Exception e) {
                view.showError(e.getMessage());
            }
            @Override public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onLegalNoticeButtonClicked() {
        // Uses the URL built in initialize.
        view.loadUrlInWebView(legalNoticeUrl);
    }

    public void onPrivacyPolicyButtonClicked() {
        view.loadUrlInWebView(privacyPolicyUrl);
    }

    public void onTermsOfUseButtonClicked() {
        view.loadUrlInWebView(termsOfUseUrl);
    }

    @Override public void destroy() {}
    @Override public void resume() {}
    @Override public void pause() {}

    public interface MVPView extends AbsMVPView {
        void showError(String errorMessage);
        void tintButtonsTextColor(int textColor);
        void tintButtonsBackgroundColor(int backgroundColor);
        void setButtonsFont(String buttonsFontName);
        void loadUrlInWebView(String url);
    }

    public interface Navigator extends AbsNavigator {}

}
