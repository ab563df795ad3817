/*
 * Login screen: reads an email and password, sends them to LoginPresenter and reflects the result.
 * onCreate builds the presenter from a resource locator, the user repository and a
 * shared-preference app id source, then sets this activity as its view and navigator before
 * initialize. The presenter drives the screen through fill, tint, loading and message callbacks,
 * and on success can ask closeAndReturnSuccessAfter to finish with RESULT_OK after a delay. While
 * loading, the send button is hidden behind the progress bar, so it takes no taps until
 * hideLoading.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.LoginPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class LoginActivity extends BaseActivity implements LoginPresenter.MVPView, LoginPresenter.Navigator {

    @Bind(R.id.login_progressBar) ProgressBar progressBar;
    @Bind(R.id.login_et_email) EditText etEmail;
    @Bind(R.id.login_et_password) EditText etPassword;
    @Bind(R.id.login_btn_send) Button btnSend;
    @Bind(R.id.rootView) View rootView;

    ShowError showError;
    ShowSuccess showSuccess;
    LoginPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // Both snackbar helpers anchor on rootView, which is read only after super.onCreate
        // returns.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);
        presenter = new LoginPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        // View and navigator are set before initialize, so the presenter has both from its first
        // call.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void fillEmailField(String email) {
        etEmail.setText(email);
    }

    @Override public void fillPasswordField(String password) {
        etPassword.setText(password);
    }

    @Override public void tintToolbarIcon(String colorHex) {
        // Color.parseColor takes strings such as "#3F51B5" or "#FF3F51B5" and throws
        // IllegalArgumentException on anything it cannot parse; the same holds for the other tint
        // methods below.
        tintToolbarIcon(Color.parseColor(colorHex));
    }

    @Override public void tintToolbar(String colorHex) {
        // Parsed once and reused for both the toolbar background and the status bar.
        int color = Color.parseColor(colorHex);
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override public void tintButtons(String colorHex) {
        btnSend.setBackgroundColor(Color.parseColor(colorHex));
    }

    @Override public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etEmail);
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // loading.
        progressBar.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        btnSend.setVisibility(View.VISIBLE);
    }

    @Override public void showSuccess(String msg) {
        showSuccess.show(msg);
    }

    @Override public void closeAndReturnSuccessAfter(long milliseconds) {
        // Posting on rootView runs setResult and finish on the UI thread once the delay passes;
        // with 1500 the caller gets RESULT_OK about 1.5 s after this call.
        rootView.postDelayed(new Runnable() {
            @Override public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, milliseconds);
    }

  @OnClick(R.id.login_btn_send) public void onClickSend(View view) {
        presenter.onSendButtonClicked(createUserWithFormFields());
    }

    private User createUserWithFormFields() {
        User user = new User();
        user.setEmail(etEmail.getText().toString().trim());
        user.setPassword(etPassword.getText().toString().trim());
        return user;
    }

    @OnLongClick (R.id.login_tv_title) public boolean onLongClickTitle(View view) {
        presenter.onTitleLabelLongClicked();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @OnClick (R.id.rootView) public void onClickRootView(View view) {
        // A tap anywhere on the root view is reported to the presenter.
        presenter.onRootViewClicked();
    }
}
