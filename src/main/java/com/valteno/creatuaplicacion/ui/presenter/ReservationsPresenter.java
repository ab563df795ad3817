/*
 * Presenter for a form screen that sends either a reservation, an appointment or a general contact
 * form, and that shows the company's contact and social links around it. On initialize it loads
 * the design and company data asynchronously through the repository, pre-fills name, email and
 * telephone for a logged-in user, and requests the messaging token. The chosen date and time live
 * in the single epoch-millisecond field date, which the picker handlers read and update. Send
 * builds a ContactForm, validates it, and routes it by its type to one of three asynchronous
 * inserts, each reporting back through the view. The social and telephone handlers read the most
 * recently loaded Company.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReservationsPresenter extends Presenter<ReservationsPresenter.MVPView, ReservationsPresenter.Navigator> {
    /**
     * Placeholder until requestDesign succeeds, when the callback replaces it with the loaded
     * Design.
     */
    Design design = new Design();
    /**
     * Placeholder until requestCompanyInfo succeeds; every dial, WhatsApp and social handler below
     * reads whichever Company is held at click time.
     */
    Company company = new Company();
    /**
     * Chosen date and time in epoch milliseconds; 0 means nothing picked yet, which only
     * onDateClicked treats specially by falling back to the current time.
     */
    long date = 0;
    /**
     * Copied into the ContactForm on every send. Terms start accepted, consent starts off, and the
     * two checkbox handlers at the end of the class update them.
     */
    boolean termsAccepted = true, consentGivenByTheUser = false;
    /**
     * Only the value Section.APPOINTMENT changes behaviour, switching the company email and first
     * telephone to their booking variants.
     */
    long sectionId = Section.RESERVATIONS;

    Context context;
    SendContactForm sendContactForm;
    UserRepository userRepository;
    GetAppId getAppId;

    /**
     * The context is used only to resolve validation message strings; the repository serves
     * loading, inserting and the logged-in user.
     */
    public ReservationsPresenter(Context context, SendContactForm sendContactForm, UserRepository userRepository, GetAppId getAppId) {
        this.context = context;
        this.sendContactForm = sendContactForm;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        // Design and company both arrive later through listeners, so their effects on the view can
        // land after the synchronous pre-fill and token steps have finished.
        requestDesign();
        requestCompanyInfo();
        fillFormFieldsIfUserIsLogged();
        notifyNewTokenToApiIfNecessary();
    }

    /**
     * The company callback reads this field when it runs, so a value set after that callback
     * leaves the shown email and telephone on the reservation variants.
     */
    public void onSectionIdReceived(long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Does nothing for a guest; the fields then keep whatever the view shows.
     */
    private void fillFormFieldsIfUserIsLogged() {
        if (userRepository.isUserLogged()) {
            User loggedUser = userRepository.getLoggedUser();
            view.fillNameField(loggedUser.getName());
            view.fillEmailField(loggedUser.getEmail());
            view.fillTelephoneField(loggedUser.getTelephone());
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    private void requestDesign() {
        // Each style is applied only when the loaded Design has it; otherwise the view keeps its
        // own defaults. The header colour is reused to tint the loading progress bar.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                ReservationsPresenter.this.design = design;

                if (ReservationsPresenter.this.design.hasButtonTextColor()) {
                    view.setButtonsTextColor(ReservationsPresenter.this.design.getButtonTextColor());
                }

                if (ReservationsPresenter.this.design.hasButtonBackgroundColor()) {
                    view.tintButtonsBackground(ReservationsPresenter.this.design.getButtonsBackgroundColor());
                }

                if (ReservationsPresenter.this.design.hasHeaderColor()) {
                    view.tintLoadingProgressBar(ReservationsPresenter.this.design.getHeaderColor());
                }

                if (ReservationsPresenter.this.design.hasButtonsFontName()) {
                    view.setButtonsFont(ReservationsPresenter.this.design.getButtonsFontName());
                }

                if (ReservationsPresenter.this.design.hasHeaderFontName()) {
                    view.setTitleFont(ReservationsPresenter.this.design.getHeaderFontName());
                }
            }

            @Override
            public void onError(Exception exception) {
                // Shows the exception's message text directly as the error.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    protected void requestCompanyInfo() {
        // Social buttons are only ever hidden here, never shown, so a button with a URL keeps the
        // visibility the view gave it.
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                ReservationsPresenter.this.company = company;

                if (!ReservationsPresenter.this.company.hasInstagramUrl()) {
                    view.hideInstagramButton();
                }

                if (!ReservationsPresenter.this.company.hasFacebookUrl()) {
                    view.hideFacebookButton();
                }

                if (!ReservationsPresenter.this.company.hasYouTubeUrl()) {
                    view.hideYouTubeButton();
                }

                if (!ReservationsPresenter.this.company.hasTwitterUrl()) {
                    view.hideTwitterButton();
                }

                if (!ReservationsPresenter.this.company.hasGooglePlusUrl()) {
                    view.hideGooglePlusButton();
                }

                // The hasEmail check gates display, but the address shown comes from the
                // section-specific getter. For example, with sectionId equal to
                // Section.APPOINTMENT, getEmailForBookings is used.
                if (company.hasEmail()) {
                    String email;
                    if (sectionId == Section.APPOINTMENT) {
                        email = company.getEmailForBookings();
                    } else {
                        email = company.getEmailForReservations();
                    }
                    view.showCompanyEmail(email);
                } else {
                    view.hideCompanyEmail();
                }

                // The same gate-then-pick pattern as the email, choosing between the bookings and
                // reservations telephone.
                if (company.hasTelephoneNumber()) {
                    String telephone;
                    if (sectionId == Section.APPOINTMENT) {
                        telephone = company.getTelephoneForBookings();
                    } else {
                        telephone = company.getTelephoneForReservations();
                    }
                    view.showCompanyTelephoneNumber(telephone);
                } else {
                    view.hideTelephoneNumber();
                }

                // The second telephone is the same for every section.
                if (company.hasTelephone2()) {
                    view.showCompanyTelephoneNumber2(company.getTelephone2());
                } else {
                    view.hideTelephone2();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }


    //region Action click listener

    public void onDateClicked() {
        // Seeds the picker with the stored date, or with the current time when nothing has been
        // chosen yet.
        Calendar calendar = Calendar.getInstance();

        if (date > 0) {
            calendar.setTimeInMillis(date);
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based and is passed on unchanged, so the picker receives January
        // as 0.
        int month = calendar.get(Calendar.MONTH);

        view.showDatePicker(year, month, day);
    }

    public void onTimeClicked() {
        Calendar calendar = Calendar.getInstance();
        // No fallback here: with date still 0, the picker opens at the hour and minute of the
        // epoch in the device's time zone.
        calendar.setTimeInMillis(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        view.showTimePicker(hour, minute);
    }

    /**
     * The month arrives zero-based, as the date picker gives it. The display gets month + 1, so
     * March arrives as 2 and is shown as 3, while Calendar.MONTH stores 2.
     */
    public void onDateSelected(int year, int month, int day) {
        view.showDateSelected(year, month + 1, day);
        Calendar calendar = Calendar.getInstance();
        // Starting from the stored value keeps any hour and minute chosen earlier, so date and
        // time can be picked in either order and still combine.
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        date = calendar.getTimeInMillis();
    }

    public void onTimeSelected(int hourOfDay, int minute) {
        // The %02d format pads to two digits, so 9 and 5 display as "09:05".
        view.showSelectedTime(String.format("%02d:%02d", hourOfDay, minute));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Only hour and minute change; the year, month, day, seconds and milliseconds come from
        // the stored value.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        date = calendar.getTimeInMillis();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    //endregion

    //region Contact form

    public void onSendClicked(String name, String email, String telephone, String message, int type) {
        // Built for every type so that validation runs the same way, although only the default
        // branch actually sends this object.
        ContactForm contactForm = new ContactForm();
        // Uses the constant app id, whereas the reservation and appointment paths attach
        // getAppId.getAppId() to the user.
        contactForm.setAppId(CT.DEFAULT_APP_ID);
        contactForm.setName(name);
        contactForm.setEmail(email);
        contactForm.setTelephone(telephone);
        contactForm.setMessage(message);
        contactForm.setDate(date);
        contactForm.setType(type);
        contactForm.setConsent(consentGivenByTheUser);
        contactForm.setTermsAccepted(termsAccepted);

        // validateFields and markErrors each call getErrors again; the form does not change in
        // between, so both see the same list.
        if (validateFields(contactForm)) {
            // Each success and error callback below calls hideLoading, so the indicator is cleared
            // on every outcome the listeners report.
            view.showLoading();
            switch (contactForm.getType()) {
                // Type 1 inserts a Reservation, type 2 inserts an Appointment, and any other value
                // sends the plain ContactForm.
                case 1: // reservation
                    // getLoggedUser may yield no user for a guest; createReservation checks for
                    // null before stamping the app id.
                    userRepository.insertReservation(
                            createReservation(
                                    name,
                                    email,
                                    telephone,
                                    message,
                                    date,
                                    userRepository.getLoggedUser(),
                                    getAppId.getAppId(),
                                    consentGivenByTheUser
                            ),
                            new InsertReservation.Listener() {
                                @Override
                                public void onSuccess(Reservation reservation) {
                                    view.hideLoading();
                                    view.showContactSuccesfulDialog();
                                }

                                @Override
                                public void onError(Exception exception) {
                                    view.hideLoading();
                                    view.showError(exception.getMessage());
                                }
                            }
                    );

                    break;
                case 2: // appointment
                    // Same flow as the reservation branch, but through the appointment insert and
                    // its own listener type.
                    userRepository.insertAppointment(
                            createAppointment(
                                    name,
                                    email,
                                    telephone,
                                    message,
                                    date,
                                    userRepository.getLoggedUser(),
                                    getAppId.getAppId(),
                                    consentGivenByTheUser
                            ),
                            new InsertAppointment.Listener() {
                                @Override
                                public void onSuccess(Appointment appointment) {
                                    view.hideLoading();
                                    view.showContactSuccesfulDialog();
                                }

                                @Override
                                public void onError(Exception exception) {
                                    view.hideLoading();
                                    view.showError(exception.getMessage());
                                }
                            }
                    );

                    break;
                default:
                    // Any type other than 1 or 2 lands here, including 0 or negative values.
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
            }
        } else {
            markErrors(contactForm);
        }
    }

    /**
     * Only calls getFcmToken and ignores any result; whatever reaches the API happens inside the
     * repository.
     */
    private void notifyNewTokenToApiIfNecessary() {
        userRepository.getFcmToken();
    }

    /**
     * Copies the form fields and date into a new Reservation. When a user is given, the app id is
     * written onto the User instance that was passed in, so that object is modified, not just
     * referenced.
     */
    private Reservation createReservation(String name, String email, String telephone, String message, long date, User user, long appId, boolean consentGivenByTheUser) {
        Reservation reservation = new Reservation();
        reservation.setName(name);
        reservation.setEmail(email);
        reservation.setTelephone(telephone);
        reservation.setText(message);
        reservation.setDate(date);

        if (user != null) {
            user.setAppId(appId);
        }

        reservation.setUser(user);

        return reservation;
    }

    /**
     * Mirrors createReservation and additionally records the commercial consent flag on the
     * Appointment.
     */
    private Appointment createAppointment(String name, String email, String telephone, String message, long date, User user, long appId, boolean consentGivenByTheUser) {
        Appointment appointment = new Appointment();
        appointment.setName(name);
        appointment.setEmail(email);
        appointment.setTelephone(telephone);
        appointment.setText(message);
        appointment.setDate(date);

        if (user != null) {
            user.setAppId(appId);
        }

        appointment.setUser(user);
        appointment.setCommercialConsentGivenByUser(consentGivenByTheUser);

        return appointment;
    }

    /**
     * True when getErrors reports no problems.
     */
    private boolean validateFields(ContactForm contactForm) {
        return getErrors(contactForm).isEmpty();
    }

    private void markErrors(ContactForm contactForm) {
        // One message per line; for example, a missing name and a missing email produce two lines
        // in a single error.
        String errorMessage = StringUtil.join("\n", getErrors(contactForm));
        view.showError(errorMessage);
    }

    /**
     * Messages appear in check order: name, email, telephone, message, terms. The last check reads
     * the termsAccepted value copied in at send time.
     */
    private List<String> getErrors(ContactForm contactForm) {
        List<String> errors = new ArrayList<>();

        if (!contactForm.hasName()) {
            errors.add(context.getString(R.string.form_name_empty));
        }

        if (!contactForm.hasEmail()) {
            errors.add(context.getString(R.string.form_email_empty));
        }

        if (!contactForm.hasTelephone()) {
            errors.add(context.getString(R.string.form_telephone_empty));
        }

        if (!contactForm.hasMessage()) {
            errors.add(context.getString(R.string.form_message_empty));
        }

        if (!contactForm.hasTermsAccepted()) {
            errors.add(context.getString(R.string.accept_terms_error));
        }
        return errors;
    }

    //endregion

    public void onPhoneNumberClicked() {
        // Dials getTelephone, not the section-specific number shown by the company callback.
        navigator.navigateToDial(company.getTelephone());
    }

    public void onWhatsappClicked() {
        // WhatsApp uses the second telephone number.
        view.showWhatsAppDialog(company.getTelephone2());
    }

    public void onEmailClicked() {
        view.showEmailDialog();
    }

    /**
     * The Accepted handlers run after the user confirms the dialog opened by the matching Clicked
     * handler, and open that network's URL from the loaded Company.
     */
    public void onFacebookAccepted() {
        navigator.navigateToFacebookUrl(company.getFacebookUrl());
    }

    public void onTwitterAccepted() {
        navigator.navigateToTwitterUrl(company.getTwitterUrl());
    }

    /**
     * Leaves the screen after a successful send has been confirmed.
     */
    public void onSuccessDialogAccepted() {
        navigator.navigateToHomeScreenThroughParent();
    }

    public void onInstagramAccepted() {
        navigator.navigateToInstagramUrl(company.getInstagramUrl());
    }

    public void onYoutubeAccepted() {
        navigator.navigateToYoutubeUrl(company.getYouTubeUrl());
    }

    public void onGoogleAccepted() {
        navigator.navigateToGooglePlusUrl(company.getGooglePlusUrl());
    }

    /**
     * The Clicked handlers only ask for confirmation, naming the company; navigation waits for the
     * matching Accepted handler.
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

    public void onInstagramClicked() {
        view.showInstagramDialog(company.getName());
    }

    public void onYoutubeClicked() {
        view.showYoutubeDialog(company.getName());
    }

    /**
     * Read at send time, both into the ContactForm and into a new Appointment.
     */
    public void onConsentChecked(boolean checked) {
        consentGivenByTheUser = checked;
    }

    /**
     * False makes getErrors add the accept-terms message, which blocks the send.
     */
    public void onTermsOfUseChecked(boolean checked) {
        termsAccepted = checked;
    }

    /**
     * Screen contract. showDatePicker takes a zero-based month, while showDateSelected receives a
     * one-based one.
     */
    public interface MVPView extends AbsMVPView {

        void showDatePicker(int year, int month, int day);

        void showDateSelected(int year, int month, int day);

        void showTimePicker(int hour, int minute);

        void showSelectedTime(String formattedTime);

        void hideSoftKeyboard();

        void showContactSuccesfulDialog();

        void fillNameField(String name);

        void fillEmailField(String email);

        void fillTelephoneField(String telephoneNumber);

        void showLoading();

        void hideLoading();

        /**
         * Colours are passed as the hex strings held by Design.
         */
        void setButtonsTextColor(String hex);

        void tintButtonsBackground(String hex);

        void tintLoadingProgressBar(String hex);

        void showError(String errorMessage);

        void hideInstagramButton();

        void hideGooglePlusButton();

        void hideFacebookButton();

        void hideTwitterButton();

        void hideYouTubeButton();

        //--- Company info

        void showCompanyEmail(String email);

        void hideCompanyEmail();

        void showCompanyTelephoneNumber(String telephoneNumber);

        void hideTelephoneNumber();

        void showCompanyTelephoneNumber2(String telephone);

        void hideTelephone2();

        void showNoInternetMessage();

        //---

        void showWhatsAppDialog(String phoneNumber);

        void showFacebookDialog(String companyName);

        void showTwitterDialog(String companyName);

        void showInstagramDialog(String companyName);

        void showGoogleDialog(String companyName);

        void showYoutubeDialog(String companyName);

        void showEmailDialog();

        void setButtonsFont(String fontName);

        void setTitleFont(String fontName);
    }

    /**
     * Leaving the screen: dialling, opening social URLs, or returning home through the parent.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToDial(String phoneNumber);

        void navigateToHomeScreenThroughParent();

        void navigateToFacebookUrl(String companyFacebookUrl);

        void navigateToTwitterUrl(String companyTwitterUrl);

        void navigateToInstagramUrl(String companyInstagramUrl);

        void navigateToYoutubeUrl(String companyYoutubeUrl);

        void navigateToGooglePlusUrl(String companyGooglePlusUrl);
    }
}
