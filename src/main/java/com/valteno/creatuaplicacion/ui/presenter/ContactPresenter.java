/*
 * Drives a contact screen. It loads design settings to style the buttons and the title, then loads
 * company data to fill in the phone, email and WhatsApp details and to hide social buttons that
 * have no URL. It also validates and submits a four-field contact form. The design callback calls
 * requestCompanyInfo whatever its outcome, so company data is requested only after the design
 * request answers. The fetched Company is kept in a field that every contact and social handler
 * reads; results and errors go to the view, and screen changes go to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Presentador del modulo contact.
 *
 */
@Deprecated
public class ContactPresenter extends Presenter<ContactPresenter.MVPView, ContactPresenter.Navigator> {

    /**
     * Used to look up the localized error strings shown to the view.
     */
    Context context;
    UserRepository userRepository;

    /**
     * Replaced by the design from a successful design request; starts as an empty Design.
     */
    Design design = new Design();
    /**
     * Source for every contact and social click handler; starts as an empty Company and is
     * replaced only when getCompany succeeds.
     */
    Company company = new Company();

    SendContactForm sendContactForm;
    ResolveColor resolveColor;

    public ContactPresenter(Context context, UserRepository userRepository, SendContactForm sendContactForm, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.sendContactForm = sendContactForm;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        // All three outcomes end in requestCompanyInfo, so a failing design request still lets the
        // company details load; on failure the error is shown first.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                ContactPresenter.this.design = design;

                requestCompanyInfo();

                // Each style is applied only if the design carries that value. Colors pass through
                // resolveColor to get an int for the view, and a missing value causes no view
                // call.
                if (ContactPresenter.this.design.hasButtonTextColor()) {
                    int color = resolveColor.resolveColor(ContactPresenter.this.design.getButtonTextColor());
                    view.setButtonsTextColor(color);
                }
                if (ContactPresenter.this.design.hasButtonBackgroundColor()) {
                    int color = resolveColor.resolveColor(ContactPresenter.this.design.getButtonsBackgroundColor());
                    view.tintButtonsBackground(color);
                }
                if (ContactPresenter.this.design.hasButtonsFontName()) {
                    view.setButtonsFont(ContactPresenter.this.design.getButtonsFontName());
                }
                if (ContactPresenter.this.design.hasHeaderFontName()) {
                    view.setTitleFont(ContactPresenter.this.design.getHeaderFontName());
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
                requestCompanyInfo();
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestCompanyInfo();
            }
        });
    }

    /**
     * Fetches company data and updates the view; on error or with no internet only a message is
     * shown, and the company field keeps its previous value.
     */
    protected void requestCompanyInfo() {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company companyObtained) {
                company = companyObtained;

                // Contact lines are shown only when present, while a social button is hidden only
                // when its URL is missing. For example, a Company with only a Facebook URL hides
                // the Instagram, YouTube, Twitter and Google+ buttons.
                if (company.hasTelephoneNumber()) {
                    view.showTelephoneNumber(company.getTelephoneForBookings());
                }
                if (company.hasEmail()) {
                    view.showEmail(company.getEmail());
                }
                if (company.hasTelephone2()) {
                    view.showWhatsAppNumber(company.getTelephone2());
                }

                if (!company.hasInstagramUrl()) {
                    view.hideInstagramButton();
                }
                if (!company.hasFacebookUrl()) {
                    view.hideFacebookButton();
                }
                if (!company.hasYouTubeUrl()) {
                    view.hideYouTubeButton();
                }
                if (!company.hasTwitterUrl()) {
                    view.hideTwitterButton();
                }
                if (!company.hasGooglePlusUrl()) {
                    view.hideGooglePlusButton();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Builds a ContactForm tagged with the default app id. If every field passes validation, it
     * sends the form with a loading indicator shown around the request; otherwise no request is
     * made and the collected messages are shown.
     */
    public void onSendClicked(String name, String email, String telephone, String message) {
        ContactForm contactForm = new ContactForm();
        contactForm.setAppId(CT.DEFAULT_APP_ID);
        contactForm.setName(name);
        contactForm.setEmail(email);
        contactForm.setTelephone(telephone);
        contactForm.setMessage(message);

        if (validateFields(contactForm)) {
            view.showLoading();

            // Both outcomes hide the loading indicator; success opens a dialog whose acceptance is
            // handled by onSuccessDialogAccepted.
            sendContactForm.sendContactForm(contactForm, new SendContactForm.Listener() {
                @Override
                public void onSuccess(ContactForm contactForm) {
                    view.hideLoading();
                    view.showContactSuccesfulDialog();
                }

                @Override
                public void onError(Exception exception) {
                    view.hideLoading();
                    view.showError(exception.getMessage());
                }
            });
        } else {
            markErrors(contactForm);
        }
    }

    private boolean validateFields(ContactForm contactForm) {
        return getErrors(contactForm).isEmpty();
    }

    /**
     * getErrors runs again here and rebuilds the same list that validateFields saw. For example,
     * an empty name and an empty message give two resource strings joined by a newline into one
     * error message.
     */
    private void markErrors(ContactForm contactForm) {
        String errorMessage = StringUtil.join("\n", getErrors(contactForm));
        view.showError(errorMessage);
    }

    /**
     * Checks the fields in a fixed order (name, email, telephone, message), adding one localized
     * message per missing field; an empty list means the form is valid.
     */
    private List<String> getErrors(ContactForm contactForm) {
        List<String> errors = new ArrayList<>();
        if (!contactForm.hasName())
            errors.add(context.getString(R.string.form_name_empty));
        if (!contactForm.hasEmail())
            errors.add(context.getString(R.string.form_email_empty));
        if (!contactForm.hasTelephone())
            errors.add(context.getString(R.string.form_telephone_empty));
        if (!contactForm.hasMessage())
            errors.add(context.getString(R.string.form_message_empty));
        return errors;
    }

    public void onSuccessDialogAccepted() {
        navigator.navigateToHomeScreenThroughParent();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    /**
     * Like the other click handlers, reads the cached company, so before company data arrives it
     * passes whatever the default Company returns.
     */
    public void onPhoneNumberClicked() {
        navigator.navigateToDial(company.getTelephoneForBookings());
    }

    public void onWhatsappClicked() {
        view.showWhatsAppDialog(company.getTelephone2());
    }

    public void onEmailClicked() {
        view.showEmailDialog(company.getEmail());
    }

    /**
     * Accepting a social dialog opens that network's URL; the dialog itself is shown by the
     * matching click handler with the company name.
     */
    public void onFacebookDialogAccepted() {
        navigator.navigateToFacebookUrl(company.getFacebookUrl());
    }

    public void onTwitterDialogAccepted() {
        navigator.navigateToTwitterUrl(company.getTwitterUrl());
    }

    public void onYoutubeDialogAccepted() {
        navigator.navigateToYoutubeUrl(company.getYouTubeUrl());
    }

    public void onInstagramDialogAccepted() {
        navigator.navigateToInstagramUrl(company.getInstagramUrl());
    }

    public void onGoogleDialogAccepted() {
        navigator.navigateToGooglePlusUrl(company.getGooglePlusUrl());
    }

    /**
     * Shows a confirmation dialog naming the company instead of navigating directly; navigation
     * happens in onFacebookDialogAccepted.
     */
    public void onFacebookClicked() {
        view.showFacebookDialog(company.getName());
    }

    public void onTwitterClicked() {
        view.showTwitterDialog(company.getName());
    }

    public void onGoogleClicked() {
        view.showGoogleDialog(company.getName());
    }

    public void onYoutubeClicked() {
        view.showYoutubeDialog(company.getName());
    }

    public void onInstagramClicked() {
        view.showInstagramDialog(company.getName());
    }

    /**
     * No lifecycle work: data is requested once in initialize.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Screen operations the presenter drives; color arguments arrive already resolved to ints, and
     * font arguments are font names taken from the design.
     */
    public interface MVPView extends AbsMVPView {

        void tintButtonsBackground(int color);

        void setButtonsTextColor(int color);

        void setTitleFont(String fontName);

        void setButtonsFont(String fontName);

        void showLoading();

        void hideLoading();

        void showContactSuccesfulDialog();

        void showError(String error);

        void hideSoftKeyboard();

        void showTelephoneNumber(String telephoneNumber);

        void showWhatsAppNumber(String telephoneNumber);

        void showEmail(String email);

        void hideInstagramButton();

        void hideFacebookButton();

        void hideYouTubeButton();

        void hideTwitterButton();

        void hideGooglePlusButton();

        void showWhatsAppDialog(String telephoneNumber);

        void showEmailDialog(String email);

        void showFacebookDialog(String name);

        void showTwitterDialog(String name);

        void showGoogleDialog(String name);

        void showYoutubeDialog(String name);

        void showInstagramDialog(String name);

    }

    /**
     * Screen transitions; the social methods receive the URLs stored in the company as they are.
     */
    public interface Navigator extends AbsNavigator {

        void navigateToDial(String phoneNumber);

        void navigateToFacebookUrl(String url);

        void navigateToTwitterUrl(String url);

        void navigateToInstagramUrl(String url);

        void navigateToYoutubeUrl(String url);

        void navigateToGooglePlusUrl(String url);

        void navigateToHomeScreenThroughParent();

    }

}
