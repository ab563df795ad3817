/*
 * Drives a sign-up form. initialize loads the app design and tints the toolbar, text fields and
 * buttons. When the design asks for custom fields, it fetches them and adds one input per field,
 * hiding the default fields if any arrive. The view reports each custom-field edit through the
 * on…Changed handlers, which keep the value in customFieldValues and also pass it to the
 * repository. onSendButtonClicked checks name, email, password and the terms flag, fills in app,
 * device and token identifiers, copies the collected custom values onto the user and submits a
 * RegisterUserRequest. On success it either opens the login screen or closes, depending on
 * registerBehavior, which onExtrasReceived may set from the launching intent.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterPresenter extends Presenter<RegisterPresenter.MVPView, RegisterPresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;
    /**
     * Starts as the running device's API level but is replaced by the constructor argument and by
     * onSdkVersionReceived. It only gates tinting of the text fields.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Keyed by field name, so a later edit of the same field replaces the earlier value. The
     * values are copied onto the user only at submit.
     */
    Map<String, String> customFieldValues = new HashMap<>();
    /**
     * Starts true, so validation fails on the terms rule only after
     * onTermsCheckStateChanged(false).
     */
    boolean termsAccepted = true;
    boolean isCommercialConsentGivenByUser = false;
    /**
     * Kept when the launching intent has no registerBehavior extra.
     */
    RegisterBehavior registerBehavior = RegisterBehavior.OPEN_LOGIN_ON_REGISTER;

    //--------------------------------------------------------------------------------------------//
    //-------------------------------------- CONSTRUCTOR -----------------------------------------//
    //--------------------------------------------------------------------------------------------//

    public RegisterPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId, int sdkVersion) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
        this.sdkVersion = sdkVersion;
    }

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);

        void tintToolbarIcon(String color);

        void showError(String msg);

        void showNoInternetMessage();

        void showSuccess(String msg);

        void showRegistrationTitle(String text);

        void hideSoftKeyboard();

        void fillDebugData();

        void showLoading();

        void hideLoading();

        void tintTextFields(String headerColor);

        void tintToolbar(String headerColor);

        void tintButtons(String buttonBackgroundColor);

        void addCheckBoxCustomField(String name, String label);

        void addNumericCustomField(String name, String label);

        void addTextCustomField(String name, String label);

        void hideDefaultFields();
    }

    public interface Navigator extends AbsNavigator {
        void launchLoginScreen();

        void launchLoginScreenAfter(long millis);

        void closeAndReturnSuccessAfter(long millis);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.registry));
        view.tintToolbarIcon(CT.WHITE);
        // The design arrives through a callback, so all tinting and the custom-field request
        // happen only after it succeeds.
        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                    // Text fields are tinted only on API 21 (Lollipop) or newer. For example,
                    // sdkVersion 19 gets a tinted toolbar but untinted fields.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintTextFields(design.getHeaderColor());
                    }
                }
                if (design.hasButtonBackgroundColor()) {
                    view.tintButtons(design.getButtonsBackgroundColor());
                }
                if (design.hasCustomFormFields()) {
                    // The custom-field fetch is chained from this callback, so it never starts
                    // when the design call fails or reports no internet.
                    requestCustomFormFields();
                }
                if (design.hasRegistrationText()) {
                    view.showRegistrationTitle(design.getRegistrationText());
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

    /**
     * Uses the field name as both key and visible label. The same name is later the key passed
     * back by the on…Changed handlers.
     */
    private void requestCustomFormFields() {
        userRepository.getCustomFields(new GetCustomFields.Listener() {
            @Override
            public void onSuccess(List<CustomField> customFields) {
                for (CustomField customField : customFields) {
                    // A type other than TEXT, NUMBER or CHECKBOX adds no input but still counts
                    // toward the size check below.
                    switch (customField.getType()) {
                        case TEXT:
                            view.addTextCustomField(customField.getName(), customField.getName());
                            break;
                        case NUMBER:
                            view.addNumericCustomField(customField.getName(), customField.getName());
                            break;
                        case CHECKBOX:
                            view.addCheckBoxCustomField(customField.getName(), customField.getName());
                            break;
                    }
                }
                // The default fields are hidden as soon as at least one custom field came back,
                // even if none had a type the switch handles.
                if (customFields.size() > 0) {
                    view.hideDefaultFields();
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                // Unlike the design request, a missing connection here is reported through
                // showError with a text, not showNoInternetMessage.
                view.showError(resLocator.getString(R.string.no_internet));
            }
        }, false);
    }

    //--------------------------------------------------------------------------------------------//
    //----------------------------------- EVENTOS DE MVPVIEW -------------------------------------//
    //--------------------------------------------------------------------------------------------//

    public void onExtrasReceived(Intent extras) {
        // The stored int is compared only with the OPEN_LOGIN_ON_REGISTER ordinal. An equal value
        // selects it, and any other value, say 5, selects CLOSE_ON_REGISTER. A null intent or a
        // missing extra leaves the current value unchanged.
        if (extras != null && extras.hasExtra("registerBehavior")) {
            registerBehavior =
                    extras.getIntExtra("registerBehavior",
                            RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal())
                            == RegisterBehavior.OPEN_LOGIN_ON_REGISTER.ordinal()
                            ? RegisterBehavior.OPEN_LOGIN_ON_REGISTER
                            : RegisterBehavior.CLOSE_ON_REGISTER;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CT.REQUEST_CODE_LOGIN with RESULT_OK closes the screen, after 300 ms. Other results
        // are ignored.
        boolean isOkAccountActivity = requestCode == CT.REQUEST_CODE_LOGIN
                && resultCode == Activity.RESULT_OK;
        if (isOkAccountActivity) {
            navigator.closeAndReturnSuccessAfter(300L);
        }
    }

    public void onSendButtonClicked(final User user) {
        // When validation fails, markErrors recomputes the same error list to build the message.
        boolean haveValidFields = validateFields(user);
        if (haveValidFields) {
            view.showLoading();
            // The passed User is changed in place, and only after it passes validation.
            user.setAppId(getAppId.getAppId());
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());
            // Custom values are copied onto the user before the request is built from it.
            addCustomFieldValues(user);
            RegisterUserRequest request = new RegisterUserRequest(user);
            request.setTermsAccepted(termsAccepted);
            request.setCommercialConsentGivenByUser(isCommercialConsentGivenByUser);
            userRepository.registerUser(request, new RegisterUser.Listener() {
                @Override
                public void onSuccess(User registeredUser) {
                    view.hideLoading();
                    // The message uses the email of the submitted user, not of the registeredUser
                    // returned by the callback.
                    view.showSuccess(resLocator.getString(R.string.registered_param, user.getEmail()));
                    // Both outcomes wait 2000 ms before navigating.
                    if (registerBehavior == RegisterBehavior.OPEN_LOGIN_ON_REGISTER) {
                        navigator.launchLoginScreenAfter(2000L);
                    } else {
                        navigator.closeAndReturnSuccessAfter(2000L);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Loading is hidden on failure as well as success, so the spinner does not
                    // stay up after an error.
                    view.hideLoading();
                    view.showError(e.getMessage());
                }
            });
        } else {
            markErrors(user);
        }
    }

    private void addCustomFieldValues(User user) {
        // HashMap iteration order is not defined, so custom values reach the user in no fixed
        // order.
        for (Map.Entry<String, String> entry : customFieldValues.entrySet()) {
            user.putCustomFieldValue(entry.getKey(), entry.getValue());
        }
    }

    private boolean validateFields(User user) {
        List<String> errors = getErrors(user);
        return errors.isEmpty();
    }

    private void markErrors(User user) {
        List<String> errors = getErrors(user);
        // Joined one error per line. For example, a missing name and email give two lines in a
        // single showError call.
        String allErrors = StringUtil.join("\n", errors);
        view.showError(allErrors);
    }

    private List<String> getErrors(User user) {
        // Checks run in a fixed order (name, email, password, terms), which is the order the lines
        // appear in the error message.
        List<String> errors = new ArrayList<>();
        if (!user.hasName()) {
            errors.add(resLocator.getString(R.string.name_empty_error));
        }
        if (!user.hasEmail()) {
            errors.add(resLocator.getString(R.string.form_email_empty));
        }
        if (!user.hasPassword()) {
            errors.add(resLocator.getString(R.string.password_empty_error));
        }
        if (!termsAccepted) {
            errors.add(resLocator.getString(R.string.accept_terms_error));
        }
        return errors;
    }

    public void onLogInButtonClicked() {
        navigator.launchLoginScreen();
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    public void onTitleLongClicked() {
    }

    public void onTextCustomFieldChanged(String fieldName, String value) {
        // The map keeps the trimmed text used at submit, while the repository gets the untrimmed
        // value. For example, " 42 " is kept as "42" locally but passed as " 42 ".
        customFieldValues.put(fieldName, value.trim());
        userRepository.setCustomFieldValue(
                createCustomField(fieldName, CustomField.Type.TEXT, value), value);
    }

    public void onNumericCustomFieldChanged(String fieldName, String value) {
        // Same trimming split as the text field: trimmed into the map, untrimmed to the
        // repository.
        customFieldValues.put(fieldName, value.trim());
        userRepository.setCustomFieldValue(
                createCustomField(fieldName, CustomField.Type.NUMBER, value), value);
    }

    public void onCheckboxCustomFieldValueChanged(String fieldName, boolean checked) {
        // A checkbox is encoded as "1" when checked and "0" otherwise, both in the map and in the
        // repository.
        customFieldValues.put(fieldName, checked ? "1" : "0");
        userRepository.setCustomFieldValue(
                createCustomField(fieldName, CustomField.Type.CHECKBOX, checked ? "1" : "0"),
                checked ? "1" : "0");
    }

    /**
     * Builds a new descriptor for each edit, used only to pass the field to the repository
     * together with its value.
     */
    @NonNull
    protected CustomField createCustomField(String name, CustomField.Type type, String value) {
        CustomField customField = new CustomField();
        customField.setName(name);
        customField.setValue(value);
        customField.setType(type);
        return customField;
    }

    public void onTermsCheckStateChanged(boolean isChecked) {
        // Besides validation, this flag is copied into every RegisterUserRequest.
        termsAccepted = isChecked;
    }

    public void onConsentCheckStateChanged(boolean isChecked) {
        // Copied into the request at submit; it takes no part in validation.
        isCommercialConsentGivenByUser = isChecked;
    }

    public void onSdkVersionReceived(int sdkVersion) {
        // Read inside the design success callback, so a value set before that callback runs
        // decides whether the text fields are tinted.
        this.sdkVersion = sdkVersion;
    }

}
