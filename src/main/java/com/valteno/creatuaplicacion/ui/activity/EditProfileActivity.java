/*
 * Edit-profile screen that builds its presenter in onCreate and then only reacts. The presenter
 * pushes data in through the fill, tint and add-custom-field callbacks and moves the save button
 * and progress bar through showLoading and hideLoading. User input flows back two ways: custom
 * fields report every change through listeners, while the fixed fields are read only when save is
 * pressed and sent as one User. The only mutable state the callbacks share is customFieldIndex,
 * which orders inserted custom fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.adapter.AfterTextWatcher;
import com.valteno.creatuaplicacion.ui.presenter.EditProfilePresenter;
import com.valteno.creatuaplicacion.ui.view.CustomNumericField;
import com.valteno.creatuaplicacion.ui.view.CustomTextField;
import com.valteno.creatuaplicacion.ui.view.LinearCenteredCheckbox;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class EditProfileActivity extends BaseActivity implements EditProfilePresenter.MVPView, EditProfilePresenter.Navigator {

    @Bind(R.id.edit_profile_btn_save) Button btnSave;
    @Bind(R.id.edit_profile_progressBar) ProgressBar progressBar;

    @Bind(R.id.edit_profile_et_name) EditText etName;
    @Bind(R.id.edit_profile_et_email) EditText etEmail;
    @Bind(R.id.edit_profile_et_surname) EditText etSurname;

    @Bind(R.id.edit_profile_lyt_fields) LinearLayout lytFields;

    @Bind(R.id.edit_profile_et_address) EditText etAddress;
    @Bind(R.id.edit_profile_et_zipcode) EditText etZipCode;
    @Bind(R.id.edit_profile_et_city) EditText etCity;
    @Bind(R.id.edit_profile_et_province) EditText etProvince;

    /**
     * rootView is read just after super.onCreate returns, so all bound fields must already be set
     * by then.
     */
    @Bind(R.id.rootView) View rootView;

    ShowError showError;
    ShowSuccess showSuccess;
    EditProfilePresenter presenter;

    /**
     * Next insert position in lytFields for custom fields. It starts at 0, so custom fields sit
     * above the layout's own children in the order they arrive. After two adds it is 2, and a
     * third field lands after those two but still before the original children.
     */
    int customFieldIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both snackbar helpers are anchored to rootView, so they need it bound before this line.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);

        UserRepository userRepository = MainModule.getUserRepository(this.getApplicationContext());
        presenter = new EditProfilePresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(this.getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        // View and navigator are attached before initialize, so any fill, tint or add-field
        // callbacks made during initialize reach this activity.
        presenter.initialize();
    }

    @OnClick(R.id.edit_profile_btn_save)
    public void onClickSave(View view){
        // A fresh User is built from the current text on every tap; custom-field values are not
        // part of it and have already gone to the presenter through their listeners.
        presenter.onSaveButtonClicked(this.createUserWithFormFields());
    }

    @Override
    public void tintButtons(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
        // presenter must send a form such as "#3F51B5".
        btnSave.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void showToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void tintToolbar(String color) {
        // One parsed value colours both the toolbar and the status bar, so they always match.
        int toolbarColor = Color.parseColor(color);
        this.setToolbarBackgroundColor(toolbarColor);
        this.setStatusBarColor(toolbarColor);
    }

    @Override
    public void showError(String errorMessage) {
        showError.showError(errorMessage);
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the progress bar
        // takes its place without shifting the form, and the hidden button cannot be tapped again.
        btnSave.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        btnSave.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccess(String successMessage) {
        showSuccess.show(successMessage);
    }

    @Override
    public void hideSoftKeyboard() {
        // etName serves as the anchor view handed to the helper.
        UIUtils.hideSoftKeyboard(this, etName);
    }

    @Override
    public void fillNameField(String name) {
        etName.setText(name);
    }

    @Override
    public void fillSurnameField(String surname) {
        etSurname.setText(surname);
    }

    @Override
    public void fillEmailField(String email) {
        etEmail.setText(email);
    }

    @Override
    public void fillAddressField(String address) {
        etAddress.setText(address);
    }

    @Override
    public void fillZipCodeField(String zipCode) {
        etZipCode.setText(zipCode);
    }

    @Override
    public void fillCityField(String cityName) {
        etCity.setText(cityName);
    }

    @Override
    public void fillProvinceField(String provinceName) {
        etProvince.setText(provinceName);
    }

    @Override
    public void tintToolbarIcon(String toolbarIconColor) {
        int iconColor = Color.parseColor(toolbarIconColor);
        // Parses the string, then delegates to the int overload of the same name.
        tintToolbarIcon(iconColor);
    }

    private User createUserWithFormFields(){
        // Every value is trimmed, so "  Ana " is saved as "Ana" and a field holding only spaces
        // becomes an empty string.
        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();

        User user = new User();
        user.setName(name);
        user.setSurname(surname);
        // These four fields are read even after removeDefaultFields hides them; a hidden field
        // still contributes whatever text it holds, often empty.
        user.setCity(etCity.getText().toString().trim());
        user.setProvince(etProvince.getText().toString().trim());
        user.setZipCode(etZipCode.getText().toString().trim());
        user.setAddress(etAddress.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());

        return user;
    }

    @Override
    public void addTextCustomField(final String key, String hint, String value) {
        EditText editText = new CustomTextField(this);
        editText.setHint(hint);
        // The text is set before the watcher is attached, so the initial value does not trigger a
        // change report to the presenter.
        editText.setText(value);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, so the presenter receives each intermediate value keyed
                // by the field's key, not only the final one.
                presenter.onTextCustomFieldChanged(key, s.toString());
            }
        });

        // Inserting at the index and then incrementing keeps custom fields in the order the
        // presenter added them.
        lytFields.addView(editText, customFieldIndex);
        customFieldIndex++;
    }

    @Override
    public void addNumericCustomField(final String key, String hint, String value) {
        EditText editText = new CustomNumericField(this);
        editText.setHint(hint);
        // As with text fields, the value is set before the watcher exists, so filling does not
        // echo back a change.
        editText.setText(value);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is passed on, so validating the numeric value is left to the
                // presenter.
                presenter.onNumericCustomFieldChanged(key, s.toString());
            }
        });

        lytFields.addView(editText, customFieldIndex);
        customFieldIndex++;
    }

    @Override
    public void addCheckBoxCustomField(final String key, String hint, String value) {
        LinearCenteredCheckbox checkBox = new LinearCenteredCheckbox(this, hint);
        // Checked is stored as "1", as at registration. Null or any other value leaves it unchecked.
        checkBox.setChecked(value != null && value.equals("1"));
        // The listener is attached only after the initial state is set, so pre-checking the box
        // does not report a change.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the boolean state; converting it into the stored value is left to the
                // presenter.
                presenter.onCheckboxCustomFieldValueChanged(key, isChecked);
            }
        });
        lytFields.addView(checkBox, customFieldIndex);
        customFieldIndex++;
    }

    @Override
    public void removeDefaultFields() {
        // GONE removes these fields from the layout entirely, so the remaining fields close up the
        // space they occupied.
        etProvince.setVisibility(View.GONE);
        etCity.setVisibility(View.GONE);
        etZipCode.setVisibility(View.GONE);
        etAddress.setVisibility(View.GONE);
    }
}
