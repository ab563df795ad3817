/*
 * Contact and appointment form screen that acts as both the view and the navigator of a
 * ReservationsPresenter. Clicks and checkbox changes go to the presenter, and it answers through
 * the MVP and navigator methods here, which fill fields, show dialogs, tint widgets and launch the
 * dialer, browser, email or WhatsApp. onCreateView attaches this fragment to the presenter, names
 * the section, then calls initialize. Widgets, presenter and dialog are inherited. Social buttons
 * open a CompanySocialDialog whose listener reports the accepted network back to the presenter,
 * and navigateToHomeScreenThroughParent ends in callbacks.onAppointmentSuccess.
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

public class AppointmentFragment extends AbsAppointmentFragment implements ReservationsPresenter.MVPView, ReservationsPresenter.Navigator{
    /**
     * Holds the most recently shown social dialog; each show*Dialog call for a network replaces
     * it.
     */
    private CompanySocialDialog companySocialDialog;
    /**
     * Starts as a no-op, so navigateToHomeScreenThroughParent has a target before a host supplies
     * its own Callbacks.
     */
    Callbacks callbacks = new EmptyCallbacks();

    public AppointmentFragment() {

    }

    /**
     * Shared by all five social dialogs; each accept callback tells the presenter only which
     * network the user accepted.
     */
    CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener() {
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
    public void onClickSend(View view) {
        // Every field is trimmed before it reaches the presenter, so input made only of spaces
        // arrives as an empty string; the trailing 2 is passed unchanged to onSendClicked.
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(), etMessage.getText().toString().trim(), 2);

    }

    @OnClick(R.id.appointment_rootView)
    public void onClickRootView(View view) {
        // Only forwards the tap; what a background tap does is left to the presenter.
        presenter.onRootViewClicked();
    }

    @OnClick(R.id.appointment_tv_phone_number)
    public void onPhoneNumberClicked(View view) {
        // These click handlers pass no view data to the presenter; the View parameter exists to
        // match the call the binder makes.
        presenter.onPhoneNumberClicked();
    }

    @OnClick(R.id.appointment_tv_whatsapp)
    public void onWhatsappClicked(View view) {
        presenter.onWhatsappClicked();
    }

    @OnClick(R.id.appointment_tv_email)
    public void onEmailClicked(View view) {
        presenter.onEmailClicked();
    }

    @OnClick(R.id.appointment_ibtn_facebook)
    public void onFacebookClicked(View view) {
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.appointment_ibtn_twitter)
    public void onTwitterClicked(View view) {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.appointment_ibtn_google)
    public void onGoogleClicked(View view) {
        presenter.onGoogleClicked();
    }

    @OnClick(R.id.appointment_ibtn_instagram)
    public void onInstagramClicked(View view) {
        presenter.onInstagramClicked();
    }

    @OnClick(R.id.appointment_ibtn_youtube)
    public void onYoutubeClicked(View view) {
        presenter.onYoutubeClicked();
    }

    @Override
    void handleTermsCheckedStateChange(boolean isChecked){
        // Implements the parent's hook so checkbox changes reach the presenter as plain booleans.
        presenter.onTermsOfUseChecked(isChecked);
    }

    @Override
    void handleConsentCheckedStateChange(boolean isChecked){
        presenter.onConsentChecked(isChecked);
    }

    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super creates and returns the view before the presenter is wired, so MVP methods called
        // during initialize run after the view exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // View and navigator are set before initialize, so any callback the presenter makes while
        // initializing has both targets.
        presenter.setView(this);
        presenter.setNavigator(this);
        // The section is given before initialize runs, so initialization already knows this is the
        // appointment screen.
        presenter.onSectionIdReceived(Section.APPOINTMENT);
        presenter.initialize();

        return view;
    }

    @Override
    View getRootView() {
        // Hands the parent the inherited rootView field.
        return rootView;
    }

    /// MVP INTERFACE

    @Override
    public void showSelectedTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showDateSelected(int year, int month, int day) {
        // Joined as day/month/year with no zero padding, and month is printed exactly as received,
        // without adding or subtracting one.
        String date = day+"/"+month+"/"+year;
        // The joined string is inserted into the date_param resource text.
        tvDate.setText(getString(R.string.date_param, date));
    }

    @Override
    public void showError(String message) {
        // Both error paths go through the inherited showError helper; the no-internet case uses a
        // fixed string resource.
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }


    @Override
    public void showLoading() {
        // btnSend carries the loading state; tintLoadingProgressBar colors the same button's
        // indeterminate drawable.
        btnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        btnSend.hideLoading();
    }

    @Override
    public void showContactSuccesfulDialog() {
        // Stored in the inherited dialog field; only an OK button is set, and pressing it hands
        // control back through onSuccessDialogAccepted.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.contact_success_title)
                .setMessage(R.string.contact_success_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.onSuccessDialogAccepted();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(getContext(), etEmail);
    }




    /// NAVIGATOR INTERFACE

    @Override
    public void navigateToHomeScreenThroughParent() {
        // Delegates to the host's Callbacks; with the default EmptyCallbacks nothing happens.
        callbacks.onAppointmentSuccess();
    }

    @Override
    public void navigateToDial(String phoneNumber) {
        ActivityHelper.launchDialerIntent(getContext(), phoneNumber);
    }

    @Override
    public void navigateToFacebookUrl(String urlFacebook) {
        // Null or empty URLs are ignored, so a network without an address opens nothing; the other
        // four navigate*Url methods use the same guard.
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
            ActivityHelper.launchBrowserToUrl(getContext(), urlYoutube);
        }
    }

    @Override
    public void navigateToGooglePlusUrl(String urlGooglePlus) {
        if(urlGooglePlus != null && !urlGooglePlus.isEmpty()) {
            ActivityHelper.launchBrowserToUrl(getContext(), urlGooglePlus);
        }
    }

    @Override
    public void showFacebookDialog(String url) {
        // The URL only goes into the message text. The network is passed as its CT constant.
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.facebook),
                getResources().getString(R.string.dialog_company_facebook_msg, url), CT.FACEBOOK, socialDialogListener);
        // Uses the activity's platform FragmentManager, not the support one, and tags each dialog
        // with the class name, so every social dialog shares one tag.
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showTwitterDialog(String url) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.twitter),
                getResources().getString(R.string.dialog_company_twitter_msg, url), CT.TWITTER, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showGoogleDialog(String url) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.google),
                getResources().getString(R.string.dialog_company_google_msg, url), CT.GOOGLE, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showYoutubeDialog(String url) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.youtube),
                getResources().getString(R.string.dialog_company_youtube_msg, url), CT.YOUTUBE, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showInstagramDialog(String url) {
        companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.instagram),
                getResources().getString(R.string.dialog_company_instagram_msg, url), CT.INSTAGRAM, socialDialogListener);
        companySocialDialog.show(getActivity().getFragmentManager(), CompanySocialDialog.class.getName());
    }

    @Override
    public void showWhatsAppDialog(final String number) {

        // number is final because the OK listener captures it, so WhatsApp opens with the same
        // value the message shows.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.whatsapp))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
                .setMessage(getString(R.string.warning_whatsapp, number))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openPhoneWhatsapp(getContext(), number);

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showEmailDialog() {

        // The address comes from tvEmail's current text, read once for the message and again when
        // OK is pressed, so it matches whatever showCompanyEmail or hideCompanyEmail last set.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.email))
                .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
                .setMessage(getString(R.string.warning_email, tvEmail.getText().toString()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void tintButtonsBackground(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as an
        // unknown name without a leading #; nothing here catches it.
        int colorValue = Color.parseColor(color);
        btnSend.setBackgroundColor(colorValue);
        // Besides the send button, the drawables of the three contact text views take the same
        // color.
        UIUtils.tintTextViewDrawable(tvEmail, colorValue);
        UIUtils.tintTextViewDrawable(tvWhatsApp, colorValue);
        UIUtils.tintTextViewDrawable(tvPhoneNumber, colorValue);
    }

    @Override
    public void setButtonsTextColor(String color) {
        int colorValue = Color.parseColor(color);
        btnSend.setTextColor(colorValue);
    }

    @Override
    public void setButtonsFont(String font) {
        // A new FontFactory backed by a TypefaceFromAsset is built on each call to turn the font
        // name into a Typeface.
        Typeface typeface = new FontFactory(getContext(), new TypefaceFromAsset(getContext())).getTypeface(font);
        btnSend.setTypeface(typeface);
    }

    @Override
    public void setTitleFont(String font) {
        // Only a StyledTextView accepts a font name; any other title view keeps its current font.
        if (tvTitle instanceof StyledTextView) {
            ((StyledTextView) tvTitle).setFont(font);
        }
    }

    @Override
    public void hideInstagramButton() {
        // Social buttons become INVISIBLE rather than GONE, so they keep their space and the
        // remaining icons do not shift.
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
    public void showCompanyTelephoneNumber(String telephone) {
        // Visibility is set before the text, so a row hidden earlier with GONE comes back showing
        // the new value.
        tvPhoneNumber.setVisibility(View.VISIBLE);
        tvPhoneNumber.setText(telephone);
    }

    @Override
    public void showCompanyEmail(String email) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(email);
    }

    @Override
    public void showCompanyTelephoneNumber2(String telephone) {
        // The second telephone goes into the WhatsApp row.
        tvWhatsApp.setVisibility(View.VISIBLE);
        tvWhatsApp.setText(telephone);
    }

    @Override
    public void hideCompanyEmail() {
        // Contact rows use GONE, freeing their space, and their text is reset to not_available.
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
        tvWhatsApp.setVisibility(View.GONE);
        tvWhatsApp.setText(R.string.not_available);
    }

    @Override
    public void fillEmailField(String email) {
        // The fill* methods only prefill the form; onClickSend reads the values back and trims
        // them.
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
    public void tintLoadingProgressBar(String currentPrimaryColor) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its color with the parsed one.
        btnSend.setIndeterminateDrawableColorFilter(Color.parseColor(currentPrimaryColor), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Default Callbacks whose method does nothing, used until a host assigns its own.
     */
    private class EmptyCallbacks implements Callbacks {
        @Override
        public void onAppointmentSuccess() {
            // no op
        }
    }

    // CALLBACKS

    public interface Callbacks {
        /**
         * Invoked from navigateToHomeScreenThroughParent.
         */
        void onAppointmentSuccess();
    }

}
