/*
 * Renders the reservation form as a passive view for ReservationsPresenter: every click, checkbox
 * change and dialog confirmation is handed to the presenter, and the presenter calls back to show
 * errors, loading, dialogs, contact details and styling. onCreateView wires the presenter as both
 * view and navigator, tells it the section, then initializes it. The form fields, send button,
 * contact views and social buttons are inherited from AbsAppointmentFragment. External apps are
 * launched through ActivityHelper. A successful reservation is reported to the host through
 * Callbacks, which defaults to a no-op.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.dialog.CompanySocialDialog;
import com.valteno.creatuaplicacion.ui.presenter.ReservationsPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class ReservationsFragment extends AbsAppointmentFragment implements ReservationsPresenter.MVPView, ReservationsPresenter.Navigator {

    /**
     * Starts as a no-op so navigateToHomeScreenThroughParent can call it without a null check; the
     * field is package-private, so a host in this package can replace it.
     */
    Callbacks callbacks = new EmptyCallbacks();
    private CompanySocialDialog companySocialDialog;
    /**
     * One listener instance is shared by all five social dialogs; each acceptance is forwarded to
     * the matching presenter method, leaving the decision on what to open to the presenter.
     */
    private CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
        @Override
        public void onFaceebookAccepted() {
            presenter.onFacebookAccepted();
        }

        @Override
        public void onTwitterAccepted() {
            presenter.onTwitterAccepted();
        }

        @Override
        public void onInstagramAccepted() {
            presenter.onInstagramAccepted();
        }

        @Override
        public void onGoogleAccepted() {
            presenter.onGoogleAccepted();
        }

        @Override
        public void onYoutubeAccepted() {
            presenter.onYoutubeAccepted();
        }
    };

    @OnClick(R.id.appointment_btn_send)
    public void onClickSend(View v) {
        // Every input is trimmed, so a field holding only spaces reaches the presenter as an empty
        // string.
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(), etMessage.getText().toString().trim(),
                1);
    }

    @OnClick(R.id.appointment_rootView)
    public void onClickRootView(View v) {
        // Taps on the background go to the presenter rather than being handled here.
        presenter.onRootViewClicked();
    }

    @OnClick(R.id.appointment_tv_phone_number)
    public void onPhoneNumberClicked(View v) {
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.appointment_tv_whatsapp)
    public void onWhatsappClicked(View v) {
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.appointment_tv_email)
    public void onEmailClicked(View v) {
        presenter.onEmailClicked();
    }

    @OnClick(R.id.appointment_ibtn_facebook)
    public void onFacebookClicked(View v) {
        // The social buttons do not open anything themselves; the presenter decides whether to
        // show a confirmation dialog or navigate.
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.appointment_ibtn_twitter)
    public void onTwitterClicked(View v) {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.appointment_ibtn_google)
    public void onGoogleClicked(View v) {
        presenter.onGoogleClicked();
    }

    @OnClick(R.id.appointment_ibtn_instagram)
    public void onInstagramClicked(View v) {
        presenter.onInstagramClicked();
    }

    @OnClick(R.id.appointment_ibtn_youtube)
    public void onYoutubeClicked(View v) {
        presenter.onYoutubeClicked();
    }
    /**
     * Interface to notify parent {@link android.app.Activity}
     * that the user has confirm his reservation.
     */
    public interface Callbacks {
        /**
         * Invoked only from navigateToHomeScreenThroughParent.
         */
        void onReservationSuccess();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited views exist only after super.onCreateView returns, so the presenter is
        // wired afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setView and setNavigator come before initialize so that any callback made during
        // initialization already has a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        // The section is set before initialize so initialization works with the reservations
        // section.
        presenter.onSectionIdReceived(Section.RESERVATIONS);
        presenter.initialize();
        return view;
    }

    @Override
    View getRootView() {
        return rootView;
    }

    @Override
    public void showError(String error) {
        // Errors go to the inherited showError helper rather than a new snackbar.
        showError.showError(error);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showLoading() {
        // Loading is shown on the send button itself.
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showContactSuccesfulDialog() {
        // The new dialog replaces the reference held in the inherited dialog field; pressing OK
        // hands control to presenter.onSuccessDialogAccepted.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.contact_success_title)
                .setMessage(R.string.contact_success_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSuccessDialogAccepted();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showWhatsAppDialog(String phoneNumber) {
        // Both the message and the number opened in WhatsApp are read from tvWhatsApp when the
        // dialog is built and when OK is pressed.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, tvWhatsApp.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), tvWhatsApp.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showEmailDialog() {
        // The address shown and passed to the email chooser is read from tvEmail's current text.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void hideSoftKeyboard() {
        // etEmail is passed as the view through which the keyboard is hidden.
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }

    @Override
    public void showDateSelected(int year, int month, int day) {
        // Values are joined as received with no zero padding, so a single-digit day or month
        // prints as one digit.
        String date = day + "/" + month + "/" + year;
        tvDate.setText(getString(R.string.date_param,date));
    }

    @Override
    public void showSelectedTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void navigateToHomeScreenThroughParent() {
        // With the default callbacks this does nothing.
        callbacks.onReservationSuccess();
    }

    @Override
    public void navigateToDial(String phoneNumber) {
        ActivityHelper.launchDialerIntent(getContext(), phoneNumber);
    }

    @Override
    public void navigateToFacebookUrl(String urlFacebook) {
        // A null or empty URL makes the call a no-op; the other four navigateTo*Url methods apply
        // the same guard, while navigateToDial has none.
        if(urlFacebook != null && !urlFacebook.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), urlFacebook);
        }
    }

    @Override
    public void navigateToTwitterUrl(String urlTwitter) {
        if(urlTwitter != null && !urlTwitter.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), urlTwitter);
        }
    }

    @Override
    public void navigateToInstagramUrl(String urlInstagram) {
        if(urlInstagram != null && !urlInstagram.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), urlInstagram);
        }
    }

    @Override
    public void navigateToYoutubeUrl(String urlYoutube) {
        if(urlYoutube != null && !urlYoutube.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(),urlYoutube);
        }
    }
    @Override
    public void navigateToGooglePlusUrl(String urlGooglePlus) {
        if(urlGooglePlus != null && !urlGooglePlus.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), urlGooglePlus);
        }
    }

    @Override
    public void showFacebookDialog(String urlFacebook) {
        // The CT network constant tells the dialogs apart. Each new dialog replaces the stored
        // reference to the previous one.
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, urlFacebook),
                CT.FACEBOOK,
                socialDialogListener);
        // Each dialog is shown through the activity's framework FragmentManager under the same
        // class-name tag.
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String urlTwitter) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, urlTwitter),
                CT.TWITTER,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String urlGoogle) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, urlGoogle),
                CT.GOOGLE,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String urlYoutube) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, urlYoutube),
                CT.YOUTUBE,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String urlInstagram) {
        companySocialDialog = CompanySocialDialog.newInstance(
                getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, urlInstagram),
                CT.INSTAGRAM,
                socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void tintButtonsBackground(String colorValue) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a malformed string, and so do the other colour setters here.
        int tintColor = Color.parseColor(colorValue);
        btnSend.setBackgroundColor(tintColor);
        // The same colour tints the compound drawables of the three contact text views.
        UIUtils.tintTextViewDrawable(tvEmail,tintColor);
        UIUtils.tintTextViewDrawable(tvWhatsApp,tintColor);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, tintColor);
    }

    @Override
    public void setButtonsTextColor(String colorValue) {
        btnSend.setTextColor(Color.parseColor(colorValue));
    }

    @Override
    public void setButtonsFont(String fontName) {
        // A new FontFactory backed by asset typefaces is built on every call to resolve the font
        // by name.
        Typeface typeface = new FontFactory(getContext(), new TypefaceFromAsset(getContext())).getTypeface(fontName);
        btnSend.setTypeface(typeface);
    }

    @Override
    public void setTitleFont(String fontName) {
        // Only a StyledTextView can take a named font; any other title view leaves the call
        // without effect.
        if (tvTitle instanceof StyledTextView){
            ((StyledTextView)tvTitle).setFont(fontName);
        }
    }

    @Override
    public void hideInstagramButton() {
        // INVISIBLE keeps the button's space in the layout so the remaining social buttons do not
        // shift, unlike the GONE used for the contact text views.
        ibtnInstagram.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTwitterButton() {
        ibtnTwitter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFacebookButton() {
        ibtnFacebook.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideGooglePlusButton() {
        ibtnGooglePlus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideYouTubeButton() {
        ibtnYoutube.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCompanyTelephoneNumber(String telephoneNumber) {
        // Visibility is restored before the text is set, which undoes an earlier
        // hideTelephoneNumber.
        tvPhoneNumber.setVisibility(View.VISIBLE);
        tvPhoneNumber.setText(telephoneNumber);
    }

    @Override
    public void showCompanyEmail(String email) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(email);
    }

    @Override
    public void showCompanyTelephoneNumber2(String telephoneNumber2) {
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephoneNumber2);
    }

    @Override
    public void hideCompanyEmail() {
        // Besides removing the view from the layout, the text is reset to the not-available
        // string, so a later read of tvEmail, such as the one in showEmailDialog, does not see a
        // stale address.
        tvEmail.setVisibility(View.GONE);
        tvEmail.setText(R.string.not_available);
    }

    @Override
    public void hideTelephoneNumber() {
        tvPhoneNumber.setVisibility(View.GONE);
        tvPhoneNumber.setText(R.string.not_available);
    }

    @Override
    public void hideTelephone2() {
        // As with tvEmail, the reset text is what showWhatsAppDialog would read from tvWhatsApp
        // afterwards.
        tvWhatsApp.setVisibility(View.GONE);
        tvWhatsApp.setText(R.string.not_available);
    }

    @Override
    public void fillEmailField(String email) {
        // Prefills the form field with a value the presenter supplies.
        etEmail.setText(email);
    }

    @Override
    public void fillNameField(String name) {
        etName.setText(name);
    }

    @Override
    public void fillTelephoneField(String telephone) {
        etTelephone.setText(telephone);
    }

    @Override
    public void tintLoadingProgressBar(String colorValue) {
        // SRC_IN keeps the shape of the progress drawable and replaces only its colour.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(colorValue), PorterDuff.Mode.SRC_IN);
    }

    @Override
    void handleTermsCheckedStateChange(boolean isChecked) {
        // Overrides the base class hook; the checked state goes straight to the presenter.
        presenter.onTermsOfUseChecked(isChecked);
    }

    @Override
    void handleConsentCheckedStateChange(boolean isChecked) {
        presenter.onConsentChecked(isChecked);
    }

    /**
     * Empty callbacks class to avoid checking null on {@link Callbacks} interface.
     */
    private class EmptyCallbacks implements Callbacks {
        @Override
        public void onReservationSuccess() {
        }
    }
}
