/*
 * Shows the user's reservations in a list driven by UserReservationsPresenter. onCreate wires the
 * presenter to a resource locator, the shared user repository and the stored app id, then hands
 * control to it. The presenter calls back through the MVPView methods to set the title, toolbar
 * and icon colours, build the list, add reservations one at a time and switch between the list and
 * the empty-case text. The adapter exists only after configureRecyclerView, so that call must
 * precede clearList or addUserReservation. Errors go through a ShowError built on rootView.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserReservationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserReservationsActivity extends BaseActivity implements UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    UserReservationsPresenter presenter;
    /**
     * Null until configureRecyclerView runs.
     */
    RVRendererAdapter<ListEntity> adapter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.user_reservations_tv_empty_case)
    TextView tvEmptyCase;
    @Bind(R.id.rootView)
    View rootView;

    ShowError showError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read right after super.onCreate, so it must already be bound here; otherwise
        // null is passed to the error display.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new UserReservationsPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        // The view and navigator are set before initialize, so any callbacks it triggers reach
        // this activity.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_reservations;
    }

    @Override
    public void showToolbarTitle(String message) {
        setToolbarTitle(message);
    }

    @Override
    public void tintToolbar(String toolBarTintColor) {
        // parseColor throws IllegalArgumentException on unreadable text. Only the background and
        // status bar take this colour, while the icon gets its own through tintToolbarIcon.
        int intToolBarColor = Color.parseColor(toolBarTintColor);
        setToolbarBackgroundColor(intToolBarColor);
        setStatusBarColor(intToolBarColor);
    }

    @Override
    public void tintToolbarIcon(String iconColor) {
        int intIconColor = Color.parseColor(iconColor);
        // Passing an int selects the int overload rather than this String one, so the call does
        // not recurse.
        tintToolbarIcon(intIconColor);
    }

    @Override
    public void configureRecyclerView() {
        // The list starts from an empty ArrayList, and the activity fills both builder arguments.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection(new ArrayList()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void addUserReservation(Reservation reservation, final Design design) {
        // The row holds the Design only weakly, and notifyDataSetChanged redraws the whole list
        // after each single add.
        adapter.add(new ReservationListEntity(reservation, new WeakReference<>(design)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps on row widgets do nothing on this screen.
     */
    @Override
    public void onWidget1Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity listEntity) {
        //Not used
    }

    @Override
    public void onWidget5Clicked(ListEntity listEntity) {
        //Not used
    }

    @Override
    public void onRowBackgroundClicked(ListEntity listEntity) {
        //Not used
    }

    @Override
    public void hideEmptyCase() {
        // INVISIBLE hides the text but keeps its layout space, unlike GONE.
        tvEmptyCase.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyCase(String message) {
        tvEmptyCase.setVisibility(View.VISIBLE);
        // When the message fails SString's check, the TextView keeps its earlier text.
        if (new SString(message).valid()) tvEmptyCase.setText(message);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        // Takes the same path as showError, with the text from R.string.no_internet.
        showError.showError(getString(R.string.no_internet));
    }
}
