/*
 * Shows a modal form that collects a new user's details, checks the required ones and submits them
 * to UserRepository. newInstance supplies the repository. onCreateDialog inflates the layout,
 * binds the views and creates the error display, and the click handlers need all three. Send goes
 * through handleSendClick, which either shows the joined validation errors or builds a
 * RegisterUserRequest and reports the outcome to the Listener. Cancel needs two taps before it
 * dismisses, and the Listener starts as a no-op NullListener.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for register user functionality.
 */
public class RegisterUserDialogFragment extends ClosedOnRecreateDialogFragment {

    @Bind(R.id.register_user_rootView) View rootView;
    @Bind(R.id.register_user_et_address) EditText etAddress;
    @Bind(R.id.register_user_et_email) EditText etEmail;
    @Bind(R.id.register_user_et_password) EditText etPassword;
    @Bind(R.id.register_user_et_name) EditText etName;
    @Bind(R.id.register_user_et_telephone) EditText etTelephone;
    @Bind(R.id.register_user_et_province) EditText etProvince;
    @Bind(R.id.register_user_et_city) EditText etCity;
    @Bind(R.id.register_user_et_country) EditText etCountry;
    @Bind(R.id.register_user_et_zipCode) EditText etZipCode;
    @Bind(R.id.register_user_et_observations) EditText etObservations;
    @Bind(R.id.register_user_btn_send) ProgressButtonView btnSend;
    @Bind(R.id.register_user_btn_cancel) Button btnCancel;

    /**
     * Set through newInstance or setUserRepository; createUserWithFormFields and handleSendClick
     * call it without a null check.
     */
    UserRepository userRepository;
    /**
     * Created in onCreateDialog over rootView, so any path that shows an error needs the dialog to
     * have been created first.
     */
    ShowError showError;

    /**
     * Counts cancel taps: 1 shows the warning, and 2 dismisses and resets it to 0. A send does not
     * reset it, so an earlier single tap still counts toward the next one.
     */
    int nCancels = 0;
    Listener listener = new NullListener();

    @OnClick(R.id.register_user_btn_send)
    public void onClickSend(View view) {
        handleSendClick();
    }

    @OnClick(R.id.register_user_btn_cancel)
    public void onClickCancel(View view) {
        handleCancelClick();
    }

    /**
     * Copies the trimmed form text into a new User. Surname is always empty. Observations are not
     * copied here. Device id and token come from the repository.
     */
    @NonNull
    protected User createUserWithFormFields() {
        User user = new User();
        user.setName(etName.getText().toString().trim());
        user.setSurname("");
        user.setAddress(etAddress.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        user.setTelephone(etTelephone.getText().toString().trim());
        user.setZipCode((etZipCode.getText().toString().trim()));
        user.setPassword(etPassword.getText().toString().trim());
        user.setCity(etCity.getText().toString().trim());
        user.setCountry(etCountry.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        user.setDeviceId(userRepository.getDeviceId());
        user.setGcmToken(userRepository.getFcmToken());
        return user;
    }

    /**
     * Creates a new instance of RegisterUserDialogFragment with all its needed dependencies.
     * @param userRepository
     * @return the new instance.
     */
    public static RegisterUserDialogFragment newInstance(UserRepository userRepository) {
        RegisterUserDialogFragment registerUserDialogFragment = new RegisterUserDialogFragment();
        // The arguments Bundle is left empty; the repository lives only in the field.
        Bundle args = new Bundle();
        registerUserDialogFragment.setUserRepository(userRepository);
        registerUserDialogFragment.setArguments(args);
        return  registerUserDialogFragment;
    }

     public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // Runs after bind, so every EditText here is non-null. It sets each field except
        // observations to no text.
        fillDebugData();
        showError = new ShowErrorRedSnackbarImpl(rootView);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
                .create();
    }

    private void fillDebugData() {
        etAddress.setText("");
        etZipCode.setText("");
        etEmail.setText("");
        etPassword.setText("");
        etTelephone.setText("");
        etName.setText("");
        etCity.setText("");
        etProvince.setText("");
        etCountry.setText("");
    }

    private boolean validateFormFields() {
        return getErrors().isEmpty();
    }

    /**
     * Checks only address, zip code, email, telephone and name, in that order. Password, province,
     * city, country and observations may be blank. Input made only of spaces counts as blank
     * because of trim.
     */
    private List<String> getErrors() {
        List<String> result = new ArrayList<>();

        if (etAddress.getText().toString().trim().isEmpty()) result.add(getString(R.string.insert_address_error));
        if (etZipCode.getText().toString().trim().isEmpty()) result.add(getString(R.string.insert_zipcode_error));
        if (etEmail.getText().toString().trim().isEmpty()) result.add(getString(R.string.insert_email_error));
        if (etTelephone.getText().toString().trim().isEmpty()) result.add(getString(R.string.insert_telephone_error));
        if (etName.getText().toString().trim().isEmpty()) result.add(getString(R.string.insert_full_name_error));
        return result;
    }

    protected void handleSendClick() {
        // validateFormFields calls getErrors, so on failure the list is built a second time for
        // the message. For example, a blank address and email give their two messages joined by a
        // newline.
        if (validateFormFields()) {
            User user = createUserWithFormFields();
            user.setAppId(CT.DEFAULT_APP_ID);
            user.setDeviceId(userRepository.getDeviceId());
            RegisterUserRequest request = new RegisterUserRequest(user);
            // The spinner and the hidden cancel button keep a second send or dismissal from
            // starting while the request is pending. Only onError hides the spinner again;
            // onSuccess just restores the cancel button.
            btnSend.showLoading();
            btnCancel.setVisibility(View.INVISIBLE);

            userRepository.registerUser(request, new RegisterUser.Listener() {
                @Override
                public void onSuccess(User user) {
                    // Observations are read when the result arrives, not when send was tapped.
                    // They go to the listener separately from the registered user.
                    String observations = etObservations.getText().toString().trim();
                    listener.onUserRegistrationCompleted(user, observations);
                    btnCancel.setVisibility(View.VISIBLE);
                }

                @Override public void onError(Exception exception) {
                    showError.showError(exception.getMessage());
                    btnSend.hideLoading();
                    btnCancel.setVisibility(View.VISIBLE);
                }
            });
            // Called once registerUser returns, with the locally built user. Whether this comes
            // before or after the result callbacks depends on how the repository delivers them.
            listener.onAcceptClicked(user);
        } else {
            String errors = StringUtil.join("\n", getErrors());
            showError.showError(errors);
        }
    }

    protected void handleCancelClick() {
        nCancels++;
        if (nCancels == 1) {
            showError.showError(getString(R.string.tap_again_to_cancel));
        } else if (nCancels == 2) {
            nCancels = 0;
            dismissAllowingStateLoss();
            listener.onCanceled();
        }
    }

    /**
     * btnSend is null until onCreateDialog binds the views, so these calls do nothing before then.
     */
    public void showLoading() {
       if (btnSend != null) btnSend.showLoading();
    }

    public void hideLoading() {
       if (btnSend != null) btnSend.hideLoading();
    }

    private int getLayoutId() {
        return R.layout.dialog_register_user;
    }

    ///////////////////////////////////
    /// Embedded classes
    ///////////////////////////////////

    public interface Listener {
         void onAcceptClicked(User user);
        void onUserRegistrationCompleted(User user, String observations);
        void onCanceled();
    }

    private class NullListener implements Listener {

        @Override public void onAcceptClicked(User user) {}

        @Override public void onUserRegistrationCompleted(User user, String observations) {}

        @Override public void onCanceled() {}

    }
}
