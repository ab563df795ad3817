/*
 * Lists appointments in a RecyclerView, or shows an empty-case message in its place. onCreate
 * builds a UserAppointmentsPresenter from a resource locator, the user repository and the
 * shared-preference app id source, then registers this activity as its view and navigator. The
 * MVPView methods let the presenter set the title, tint the bars, set up the list, add or clear
 * rows, and swap between the list and the empty message.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserAppointmentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserAppointmentsActivity extends BaseActivity implements UserAppointmentsPresenter.MVPView, UserAppointmentsPresenter.Navigator,
    ListEntityRenderer.OnRowClicked {

  @Bind(R.id.recyclerView)                    RecyclerView recyclerView;
  @Bind(R.id.user_appointments_tv_empty_case) TextView     tvEmptyCase;
  @Bind(R.id.rootView)                        View         rootView;

  UserAppointmentsPresenter    presenter;
  ShowError                    showError;
  RVRendererAdapter<ListEntity> adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // rootView must already be bound by BaseActivity.onCreate, because it is used here as the
    // snackbar's anchor.
    this.showError = new ShowErrorRedSnackbarImpl(rootView);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    presenter = new UserAppointmentsPresenter(new AndroidResLocator(this), userRepository,
        new GetAppIdSharedPrefImpl(getApplicationContext()));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  /**
   * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
   * IllegalArgumentException on an unknown one. For example, "#3F51B5" colours both the toolbar
   * and the status bar.
   */
  @Override public void tintToolbar(String colorHex) {
    int color = Color.parseColor(colorHex);
    setToolbarBackgroundColor(color);
    setStatusBarColor(color);
  }

  @Override public void tintToolbarIcon(String colorHex) {
    // Converts the hex string and calls the int overload inherited from BaseActivity.
    tintToolbarIcon(Color.parseColor(colorHex));
  }

  /**
   * Must run before clearList or addUserAppointment, which use adapter without a null check. Rows
   * start from an empty list, and ListEntityRendererBuilder receives this activity in both
   * arguments.
   */
  @Override public void configureRecyclerView() {
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public void clearList() {
    adapter.clear();
  }

  /**
   * The row entity holds the Design only weakly. The whole list is marked changed after every
   * single add.
   */
  @Override public void addUserAppointment(Appointment appointment, Design design) {
    adapter.add(new AppointmentListEntity(appointment, new WeakReference<>(design)));
    adapter.notifyDataSetChanged();
  }

  @Override public void hideEmptyCase() {
    // INVISIBLE keeps each view's layout space, so swapping between list and message does not move
    // surrounding views.
    tvEmptyCase.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void showEmptyCase(String emptyCase) {
    tvEmptyCase.setVisibility(View.VISIBLE);
    // The text is replaced only when SString accepts it. Otherwise the label keeps whatever text
    // it already had, such as the layout's.
    if(new SString(emptyCase).valid()){
      tvEmptyCase.setText(emptyCase);
    }

    recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override public void showError(String error) {
    showError.showError(error);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public int getLayoutId() {
    return R.layout.activity_user_appointments;
  }

  @Override public void onRowBackgroundClicked(ListEntity entity) {

  }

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
}
