/*
 * Runs the edit-profile form. initialize sets the title, then, once the design arrives, tints the
 * toolbar and buttons and optionally loads the custom form fields. In the same callback it fills
 * the standard fields from the logged user. Custom-field edits are kept in customFieldValues and
 * also written straight to the repository. On save the form's user is checked for name and email,
 * then gets its identity, device, token, password, image and email copied from the logged user,
 * has the changed custom values merged in and is sent through editProfile while a loading state is
 * shown.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditProfilePresenter extends Presenter<EditProfilePresenter.MVPView, EditProfilePresenter.Navigator> {

    public interface MVPView extends AbsMVPView {

        void showToolbarTitle(String title);

        void tintToolbar(String color);

        void tintToolbarIcon(String color);

        void fillNameField(String name);

        void fillSurnameField(String surname);

        void fillEmailField(String email);

        void fillAddressField(String address);

        void fillZipCodeField(String zipCode);

        void fillCityField(String city);

        void fillProvinceField(String province);

        void showLoading();

        void hideLoading();

        void showSuccess(String message);

        void showError(String message);

        void tintButtons(String color);

        void removeDefaultFields();

        void addTextCustomField(String id, String name, String value);

        void addCheckBoxCustomField(String id, String name, String value);

        void addNumericCustomField(String id, String name, String value);

        void hideSoftKeyboard();
    }

    public interface Navigator extends AbsNavigator {

    }

    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;

    /**
     * Keyed by field name and holding only the fields changed on this screen; a later change to
     * the same field overwrites the earlier value.
     */
    Map<String, String> customFieldValues = new HashMap<>();

    public EditProfilePresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {

        view.showToolbarTitle(resLocator.getString(R.string.edit_data));
        // The toolbar icon is set to white before the design is known; the toolbar colour itself
        // comes later from the design.
        view.tintToolbarIcon(CT.WHITE);

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }

                if (design.hasButtonBackgroundColor()) {
                    view.tintButtons(design.getButtonsBackgroundColor());
                }

                // The custom fields are only requested when the design asks for them. If the
                // design request fails, no fields are filled at all, including the standard ones.
                if (design.hasCustomFormFields()) {
                    requestCustomFormFields();
                }

                // The standard fields are filled even when custom fields are requested; they are
                // removed later only if custom fields come back.
                renderUserData(userRepository.getLoggedUser());
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    private void requestCustomFormFields() {
        userRepository.getCustomFields(new GetCustomFields.Listener() {
            @Override
            public void onSuccess(List<CustomField> customFields) {

                for (CustomField customField : customFields) {

                    // The field name serves as both the id and the label passed to the view; a
                    // type other than these three adds nothing.
                    switch (customField.getType()) {
                        case TEXT:
                            view.addTextCustomField(customField.getName(), customField.getName(), customField.getValue());
                            break;
                        case NUMBER:
                            view.addNumericCustomField(customField.getName(), customField.getName(), customField.getValue());
                            break;
                        case CHECKBOX:
                            view.addCheckBoxCustomField(customField.getName(), customField.getName(), customField.getValue());
                            break;
                    }
                }

                // The default fields are dropped only when at least one custom field came back; an
                // empty list keeps the standard form.
                if (customFields.size() > 0) {
                    view.removeDefaultFields();
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        }, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    private void renderUserData(User user) {
        view.fillNameField(user.getName());
        view.fillSurnameField(user.getSurname());
        view.fillEmailField(user.getEmail());
        view.fillAddressField(user.getAddress());
        view.fillZipCodeField(user.getZipCode());
        view.fillCityField(user.getCity());
        view.fillProvinceField(user.getProvince());
    }

    public void onSaveButtonClicked(User user) {

        // Validation and error reporting each build the error list, so an invalid user is checked
        // twice.
        if (validateFields(user)) {

            User loggedUser = userRepository.getLoggedUser();

            view.showLoading();

            // The form only carries the edited fields; identity, app, device and push token values
            // are copied from the stored state before sending.
            user.setId(loggedUser.getId());
            user.setAppId(getAppId.getAppId());
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());

            user.setPassword(loggedUser.getPassword());
            // The form has no picture; the stored user is replaced by this one, so it keeps the profile's.
            user.setImagePath(loggedUser.getImagePath());

            // The email is not editable here; keep the logged user's one
            user.setEmail(loggedUser.getEmail());

            // Only custom fields changed on this screen are merged; untouched ones are not added
            // to the user sent.
            for (Map.Entry<String, String> entry : customFieldValues.entrySet()) {
                user.putCustomFieldValue(entry.getKey(), entry.getValue());
            }

            // Loading is hidden in each of the three outcomes before any message is shown.
            userRepository.editProfile(user, new EditProfile.Listener() {
                @Override
                public void onSuccess(User user) {
                    view.hideLoading();
                    view.showSuccess(resLocator.getString(R.string.changes_saved));
                }

                @Override
                public void onError(Exception exception) {
                    view.hideLoading();
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();
                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });

        } else {
            markErrors(user);
        }
    }

    private boolean validateFields(User user) {
        return getErrors(user).isEmpty();
    }

    private void markErrors(User user) {
        // With both name and email missing, the two messages become one error text separated by a
        // newline.
        String message = StringUtil.join("\n", getErrors(user));
        view.showError(message);
    }

    /**
     * Errors are listed in a fixed order, name first and then email. The email check uses the
     * form's value, which on save is then replaced by the logged user's email.
     */
    private List<String> getErrors(User user) {
        List<String> errors = new ArrayList<>();

        if (!user.hasName()) {
            errors.add(resLocator.getString(R.string.name_empty_error));
        }

        if (!user.hasEmail()) {
            errors.add(resLocator.getString(R.string.form_email_empty));
        }

        return errors;
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    /**
     * Stored twice: in the map that is sent on save, and straight away in the repository. The
     * value is written as "1" or "0", as at registration.
     */
    public void onCheckboxCustomFieldValueChanged(String fieldName, boolean value) {
        // Checkbox values are converted to text here, while text and numeric fields below are
        // stored exactly as received.
        String stored = value ? "1" : "0";
        customFieldValues.put(fieldName, stored);
        userRepository.setCustomFieldValue(new CustomField(fieldName, CustomField.Type.CHECKBOX, stored), stored);
    }

    public void onTextCustomFieldChanged(String fieldName, String fieldValue) {
        customFieldValues.put(fieldName, fieldValue);
        // Each change creates a new CustomField of the matching type and writes it to the
        // repository at once, independent of whether save is pressed.
        userRepository.setCustomFieldValue(new CustomField(fieldName, CustomField.Type.TEXT, fieldValue), fieldValue);
    }

    public void onNumericCustomFieldChanged(String fieldName, String fieldValue) {
        customFieldValues.put(fieldName, fieldValue);
        userRepository.setCustomFieldValue(new CustomField(fieldName, CustomField.Type.NUMBER, fieldValue), fieldValue);
    }
}
