/*
 * Shows the points screen, with a counter, a list of vouchers and buttons to add or exchange
 * points, all driven by a PointsPresenter. onCreate builds the presenter, attaches this activity
 * as both its view and its navigator, and initializes it. The presenter then calls the view
 * methods to set up the list, apply colors and fill in data, and calls the navigator methods to
 * open other screens. Button clicks travel from the binder to onClickAdd or onClickExchange and on
 * to the presenter, and onResume asks the presenter to resume.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.PointsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;

public class PointsActivity extends BaseActivity implements PointsPresenter.MVPView, PointsPresenter.Navigator,
    ListEntityRenderer.OnRowClicked {

  //region View
  @Bind(R.id.points_tv_title) TextView tvUpperTitle;
  @Bind(R.id.points_tv_counter) TextView tvCounter;
  @Bind(R.id.points_tv_list_title) TextView tvListTitle;
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.points_btn_add) Button btnAdd;
  @Bind(R.id.points_btn_exchange) Button btnExchange;
  //endregion

  //region Fields
  private ShowError showError;
  PointsPresenter presenter;
  RVRendererAdapter<ListEntity> adapter;
  //endregion

  //region Lifecycle
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    // rootView must already be bound when super.onCreate returns, since the snackbar helper takes
    // it here.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    this.presenter =
        new PointsPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()),
            new ResolveColorAndroidImpl());
    // View and navigator are attached before initialize, so callbacks made during initialization
    // reach this activity.
    this.presenter.setView(this);
    this.presenter.setNavigator(this);
    this.presenter.initialize();
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.resume();
  }
  //endregion

  // region PointsPresenter.MVPView Methods
  @Override public void configureRecyclerView() {
    // Creates the adapter that clearList, addVoucher and notifyChanges use, so this must run
    // before any of them. The list starts empty.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection<>(new ArrayList<ListEntity>()));
    this.recyclerView.setAdapter(adapter);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  @Override public void tintToolbar(String primaryColor) {
    // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text
    // it cannot read. For example, "#3F51B5" yields 0xFF3F51B5, which then colors both the toolbar
    // and the status bar.
    int color = Color.parseColor(primaryColor);
    setToolbarBackgroundColor(color);
    setStatusBarColor(color);
  }

  @Override public void tintToolbarIcon(String iconColor) {
    // Parses the text and then calls the int overload inherited from the base class.
    tintToolbarIcon(Color.parseColor(iconColor));
  }

  @Override public void tintTitleLabels(int color) {
    tvUpperTitle.setTextColor(color);
    tvListTitle.setTextColor(color);
  }

  @Override public void tintPointsCounter(int color) {
    tvCounter.setTextColor(color);
  }

  @Override public void showCounter(int points) {
    // Shows the plain integer, for example 1250 as "1250", using the digits of the default locale.
    tvCounter.setText(String.format("%d", points));
  }

  @Override public void clearList() {
    adapter.clear();
  }

  @Override public void addVoucher(PointsVoucher voucher) {
    // Each voucher is wrapped in a VoucherListEntity so it fits the adapter's ListEntity item
    // type.
    adapter.add(new VoucherListEntity(voucher));
  }

  @Override public void notifyChanges() {
    // Refreshes every row at once after the presenter has cleared and refilled the list.
    adapter.notifyDataSetChanged();
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void showNoInternetMessage() {
    // Uses the same red snackbar as showError, with the text taken from string resources.
    showError.showError(getString(R.string.no_internet));
  }
  //endregion

  // region PointsPresenter.Navigator Methods
  @Override public void launchAddPointsScreen() {
    Intent intent = new Intent(this, AddPointsActivity.class);
    startActivity(intent);
    // Called right after startActivity so the slide animation applies to this transition.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void launchExchangePointsScreen() {
    Intent intent = new Intent(this, ExchangePointsActivity.class);
    startActivity(intent);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  // region ListEntityRenderer.OnRowClicked Methods
  @Override public void onWidget1Clicked(ListEntity entity) {

  }

  @Override public void onWidget2Clicked(ListEntity entity) {

  }

  @Override public void onWidget3Clicked(ListEntity entity) {

  }

  @Override public void onWidget4Clicked(ListEntity entity) {

  }

  @Override public void onWidget5Clicked(ListEntity entity) {

  }

  @Override public void onRowBackgroundClicked(ListEntity entity) {

  }
  // endregion

  @Override public void tintButtons(String color) {
    // One color string is used for both buttons. It is parsed twice, and an unreadable string
    // throws.
    btnAdd.setBackgroundColor(Color.parseColor(color));
    btnExchange.setBackgroundColor(Color.parseColor(color));
  }
  // endregion

  @Override public int getLayoutId() {
    return R.layout.activity_points;
  }

  //region Handled view events
  @OnClick(R.id.points_btn_add) public void onClickAdd(View view) {
    // Only forwards the click; what happens next is up to the presenter.
    presenter.onAddButtonClicked();
  }

  @OnClick(R.id.points_btn_exchange) public void onClickExchange(View view) {
    presenter.onExchangeButtonClicked();
  }
  //endregion
}
