/*
 * Lets the user exchange points by typing a code and a points amount and pressing a progress
 * button. onCreate builds an ExchangePointsPresenter from a resource locator, the user and coupon
 * repositories, a shared-preferences app-id source and a colour resolver. It then attaches this
 * activity as view and navigator and initializes the presenter. A send tap trims both inputs into
 * an ExchangePointsRequest for the presenter. Outcomes appear through the MVPView methods: a
 * spinner on the button, success and error snackbars, keyboard hiding and tints.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.ExchangePointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ExchangePointsActivity extends BaseActivity implements ExchangePointsPresenter.MVPView, ExchangePointsPresenter.Navigator {

    ExchangePointsPresenter presenter;
    ShowError showError;
    ShowSuccess showSuccess;

    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.exchange_points_pbtn_send) ProgressButtonView pbtnSend;
    @Bind(R.id.exchange_points_et_exchange_code) EditText etCode;
    @Bind(R.id.exchange_points_et_exchange_points) EditText etPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both snackbar helpers are anchored to rootView and created before initialize, so any
        // message shown during setup has a target.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        CouponRepository couponRepository = MainModule.getCouponRepository();
        presenter = new ExchangePointsPresenter(
                new AndroidResLocator(this),
                userRepository,
                couponRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()),
                new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_points;
    }

    @Override
    public void tintToolbar(String colorHex) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise. For example, "#3F51B5" gives the opaque int
        // 0xFF3F51B5, which is used for both the toolbar and the status bar.
        int color = Color.parseColor(colorHex);
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override
    public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showLoading() {
        // The spinner is drawn inside the send button itself, so no separate progress view exists
        // on this screen.
        pbtnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        pbtnSend.hideLoading();
    }

    @Override
    public void showSuccess(String message) {
        showSuccess.show(message);
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etCode);
    }

    @Override
    public void tintSendButton(int color) {
        pbtnSend.setBackgroundColor(color);
    }

    @OnClick(R.id.exchange_points_pbtn_send)
    public void onClickSend(View button) {
        handleSendClick(button);
    }

    /**
     * Protected, so a subclass can change the send behaviour while the click binding keeps calling
     * it.
     */
    protected void handleSendClick(View button) {
        // Both inputs are trimmed, e.g. "  AB12 " becomes "AB12". Points stay a String, and
        // nothing is checked here, so empty input is passed on as an empty string.
        String code = etCode.getText().toString().trim();
        String points = etPoints.getText().toString().trim();
        ExchangePointsRequest data = new ExchangePointsRequest(code, points);
        presenter.onSendButtonClicked(data);
    }
}
