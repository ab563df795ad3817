/*
 * Registration screen that gathers personal, contact and address fields plus terms and consent
 * switches, and acts as both the view and the navigator of RegisterPresenter. onCreate builds the
 * snackbar helpers and the presenter, registers itself, initializes the presenter and passes it
 * the intent. The presenter then calls back to tint the UI, set titles, insert extra custom
 * fields, toggle loading and navigate. User input flows the other way: switch changes,
 * custom-field edits and button clicks go to presenter methods. On send, the current text is
 * trimmed into a User object.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.adapter.AfterTextWatcher;
import com.valteno.creatuaplicacion.ui.presenter.RegisterPresenter;
import com.valteno.creatuaplicacion.ui.view.CustomNumericField;
import com.valteno.creatuaplicacion.ui.view.CustomTextField;
import com.valteno.creatuaplicacion.ui.view.LinearCenteredCheckbox;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class RegisterActivity extends BaseActivity implements RegisterPresenter.MVPView, RegisterPresenter.Navigator {

	private static final int BEGINNING_OF_LIST = 0;

	@Bind(R.id.register_tv_title) TextView tvRegistrationTitle;
	@Bind(R.id.register_et_name) EditText etName;
	@Bind(R.id.register_et_surname) EditText etSurname;
	@Bind(R.id.register_et_address) EditText etAddress;
	@Bind(R.id.register_et_city) EditText etCity;
	@Bind(R.id.register_et_province) EditText etProvince;
	@Bind(R.id.register_et_zipcode) EditText etZipCode;
	@Bind(R.id.register_et_email) EditText etEmail;
	@Bind(R.id.register_et_password) EditText etPassword;
	@Bind(R.id.register_btn_send) Button btnSend;
	@Bind(R.id.register_btn_log_in) Button btnLogIn;
	@Bind(R.id.register_progressBar) ProgressBar progressBar;
	@Bind(R.id.register_lyt_fields) LinearLayout lytFields;
	@Bind(R.id.register_sw_terms) SwitchCompat swTerms;
	@Bind(R.id.register_sw_consent) SwitchCompat swConsent;
	@Bind(R.id.rootView) View rootView;

	RegisterPresenter presenter;
	ShowError showError;
	ShowSuccess showSuccess;

	/**
	 * This is the next insertion position in lytFields, and each added custom field advances it.
	 * Custom fields therefore appear in the order they are added, ahead of the layout's own
	 * children. For example, three added fields land at indexes 0, 1 and 2, and the original
	 * children shift down after them.
	 */
	int customFieldIndex = BEGINNING_OF_LIST;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The snackbar helpers receive rootView here, so it must already be bound when
		// super.onCreate returns.
		showError = new ShowErrorRedSnackbarImpl(rootView);
		showSuccess = new ShowSuccessSnackbarImpl(rootView);
		UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
		presenter = new RegisterPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()), Build.VERSION.SDK_INT);
		// The view and navigator are set before initialize and onExtrasReceived, so any callback
		// those two trigger already has a target.
		presenter.setView(this);
		presenter.setNavigator(this);
		presenter.initialize();
		presenter.onExtrasReceived(getIntent());
		// Both switches forward only their new checked state and keep no value in the activity.
		swTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				presenter.onTermsCheckStateChanged(isChecked);
			}
		});
		swConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				presenter.onConsentCheckStateChanged(isChecked);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results, including the one from the login screen started with CT.REQUEST_CODE_LOGIN, go
		// to the presenter to handle.
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showToolbarTitle(String title) {
		toolbar.setTitle(title);
	}

	@Override
	public void tintToolbar(String color) {
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
		// one missing the leading '#'.
		setToolbarBackgroundColor(Color.parseColor(color));
		setStatusBarColor(Color.parseColor(color));
	}

	@Override
	public void tintButtons(String color) {
		btnSend.setBackgroundColor(Color.parseColor(color));
		btnLogIn.setBackgroundColor(Color.parseColor(color));
	}

	@Override
	public void showError(String error) {
		showError.showError(error);
	}

	@Override
	public void showNoInternetMessage() {
		showError.showError(getString(R.string.no_internet));
	}

	@Override
	public void showLoading() {
		// INVISIBLE keeps the buttons' space, so the layout does not shift while the progress bar
		// shows, and neither button can be tapped.
		btnSend.setVisibility(View.INVISIBLE);
		btnLogIn.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		btnSend.setVisibility(View.VISIBLE);
		btnLogIn.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showSuccess(String message) {
		showSuccess.show(message);
	}

	@Override
	public void hideSoftKeyboard() {
		UIUtils.hideSoftKeyboard(this, etName);
	}

	@Override
	public void fillDebugData() {
		etName.setText("");
		etSurname.setText("");
		etEmail.setText("");
		etPassword.setText("");
		etAddress.setText("");
		etZipCode.setText("");
		etCity.setText("");
		etProvince.setText("");
	}

	@Override
	public void launchLoginScreen() {
		// CT.REQUEST_CODE_LOGIN comes back through onActivityResult, so any check there must use
		// the same value.
		startActivityForResult(new Intent(this, LoginActivity.class), CT.REQUEST_CODE_LOGIN);
		// Called straight after starting the activity, this replaces the default transition with a
		// slide for this launch.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	public void launchLoginScreenAfter(long delayMillis) {
		// The runnable goes through rootView's handler, so it runs on the UI thread once
		// delayMillis milliseconds have passed.
		rootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				launchLoginScreen();
			}
		}, delayMillis);
	}

	@Override
	public void closeAndReturnSuccessAfter(long delayMillis) {
		rootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// setResult comes before finish so that the caller receives RESULT_OK.
				setResult(RESULT_OK);
				finish();
			}
		}, delayMillis);
	}

	@OnClick(R.id.rootView)
	public void onClickRootView(View view){
		presenter.onRootViewClicked();
	}

	@OnLongClick(R.id.register_tv_title)
	public boolean onLongClickTitle(View view){
		presenter.onTitleLongClicked();
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	public void tintTextFields(String color) {
		// A single ColorStateList built from one color applies the same tint in every state.
		// SRC_ATOP draws that color over the existing background.
		ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(color));
		etName.setBackgroundTintList(colorStateList);
		etName.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etName.setHintTextColor(colorStateList);
		etEmail.setBackgroundTintList(colorStateList);
		etEmail.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etEmail.setHintTextColor(colorStateList);
		etSurname.setBackgroundTintList(colorStateList);
		etSurname.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etSurname.setHintTextColor(colorStateList);
		etPassword.setBackgroundTintList(colorStateList);
		etPassword.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etPassword.setHintTextColor(colorStateList);
		etProvince.setBackgroundTintList(colorStateList);
		etProvince.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etProvince.setHintTextColor(colorStateList);
		etCity.setBackgroundTintList(colorStateList);
		etCity.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etCity.setHintTextColor(colorStateList);
		etZipCode.setBackgroundTintList(colorStateList);
		etZipCode.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etZipCode.setHintTextColor(colorStateList);
		etAddress.setBackgroundTintList(colorStateList);
		etAddress.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
		etAddress.setHintTextColor(colorStateList);
	}

	@Override
	public void tintToolbarIcon(final String rgb) {
		tintToolbarIcon(Color.parseColor(rgb));
	}

	@Override
	public void addTextCustomField(final String key, String hint) {
		CustomTextField editText = new CustomTextField(this);
		editText.addTextChangedListener(new AfterTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit reports the field's full current text along with its key, not just
				// the change.
				presenter.onTextCustomFieldChanged(key, s.toString());
			}
		});
		editText.setHint(hint);
		// The post-increment inserts at the current index and then advances it, so the next custom
		// field goes directly below this one.
		lytFields.addView(editText, customFieldIndex++);
	}

	@Override
	public void addNumericCustomField(final String key, String hint) {
		CustomNumericField editText = new CustomNumericField(this);
		editText.addTextChangedListener(new AfterTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				presenter.onNumericCustomFieldChanged(key, s.toString());
			}
		});
		editText.setHint(hint);
		lytFields.addView(editText, customFieldIndex++);
	}

	@Override
	public void addCheckBoxCustomField(final String key, String label) {
		LinearCenteredCheckbox checkbox = new LinearCenteredCheckbox(this, label);
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				presenter.onCheckboxCustomFieldValueChanged(key, isChecked);
			}
		});
		lytFields.addView(checkbox, customFieldIndex++);
	}

	@Override
	public void hideDefaultFields() {
		// GONE frees the fields' space, but createUserWithFormFields still reads them, so any text
		// they hold is still sent.
		etProvince.setVisibility(View.GONE);
		etCity.setVisibility(View.GONE);
		etZipCode.setVisibility(View.GONE);
		etAddress.setVisibility(View.GONE);
	}

	@Override
	public void showRegistrationTitle(String text) {
		tvRegistrationTitle.setText(text);
	}

	/**
	 * Every value is trimmed, the password included, so leading and trailing spaces typed by the
	 * user are never part of the User.
	 */
	private User createUserWithFormFields() {
		String name = etName.getText().toString().trim();
		String surname = etSurname.getText().toString().trim();
		User user = new User();
		user.setName(name);
		user.setSurname(surname);
		user.setCity(etCity.getText().toString().trim());
		user.setProvince(etProvince.getText().toString().trim());
		user.setZipCode(etZipCode.getText().toString().trim());
		user.setAddress(etAddress.getText().toString().trim());
		user.setPassword(etPassword.getText().toString().trim());
		user.setEmail(etEmail.getText().toString().trim());
		return user;
	}

	@OnClick(R.id.register_btn_send)
	public void onClickSend(View view){
		// The User is built when the button is clicked, so it reflects the form as it is at that
		// moment.
		presenter.onSendButtonClicked(createUserWithFormFields());
	}

	@OnClick(R.id.register_btn_log_in)
	public void onClickLogIn(View view){
		presenter.onLogInButtonClicked();
	}
}
