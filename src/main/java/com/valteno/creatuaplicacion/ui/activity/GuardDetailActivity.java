/*
 * Shows one guard's day of week, day, month, telephone and observations, acting as both the view
 * and the navigator of GuardDetailPresenter. onCreate builds the presenter from MainModule's
 * repositories, hands it this activity and then passes it the launching intent, after which the
 * presenter pushes text into the labels through the show methods. A tap on the telephone label
 * goes back to the presenter, which may in turn call launchDialerWithTelephone. Both error paths
 * show the same red snackbar anchored on rootView.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.GuardDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class GuardDetailActivity extends BaseActivity implements GuardDetailPresenter.MVPView, GuardDetailPresenter.Navigator {

    @Bind(R.id.guard_detail_tv_day_of_week) TextView tvDayOfWeek;
    @Bind(R.id.guard_detail_tv_day) TextView tvDay;
    @Bind(R.id.guard_detail_tv_month) TextView tvMonth;
    @Bind(R.id.guard_detail_tv_phone) TextView tvTelephone;
    @Bind(R.id.guard_detail_tv_observations) TextView tvObservations;
    @Bind(R.id.guard_detail_rootView) View rootView;

    GuardDetailPresenter presenter;
    ShowError showError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuardRepository guardRepository = MainModule.getGuardRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read here, after super.onCreate, so its binding has to be in place by then
        // for the snackbar to have an anchor.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new GuardDetailPresenter(this, guardRepository, userRepository, new ResolveColorAndroidImpl());
        // The view and navigator are set before initialize and onExtrasReceived, so the presenter
        // has both from its first call.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override public void showError(String error) {
        showError.showError(error);
    }

    /**
     * Uses the same snackbar as showError; the two differ only in which presenter path calls them.
     */
    @Override public void showGuardNotFoundError(String error) {
        showError.showError(error);
    }

    @Override public void showDayOfWeek(String dayOfWeek) {
        tvDayOfWeek.setText(dayOfWeek);
    }

    @Override public void showDayOfMonth(String dayOfMonth) {
        tvDay.setText(dayOfMonth);
    }

    @Override public void showMonth(String month) {
        tvMonth.setText(month);
    }

    @Override public void showObservations(String observations) {
        tvObservations.setText(observations);
    }

    @Override public void showTelephoneNumber(String telephone) {
        tvTelephone.setText(telephone);
    }

    @Override public void launchDialerWithTelephone(final String telephone) {
        // Dialing is left to ActivityHelper, with this activity as the starting context.
        ActivityHelper.launchDialerIntent(GuardDetailActivity.this, telephone);
    }

    @OnClick(R.id.guard_detail_tv_phone) public void onClickTelephone(View view) {
        // The tapped view is ignored; the presenter decides which number, if any, to dial.
        presenter.onTelephoneClicked();
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.guard);
    }

    /**
     * One color tints the toolbar icon, the toolbar text and the status bar alike.
     */
    @Override public void tintToolbar(int color) {
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }
}
