/*
 * Lists guards and opens a guard's detail screen when a row is tapped. onCreateView replaces the
 * error display with a red snackbar on rootView. It then builds a GuardsPresenter over
 * MainModule's guard repository, registers this fragment as view and navigator, and initializes
 * it. getData asks the presenter for data. The presenter answers with showGuards, which shows and
 * fills the list, or hideGuards, which hides the list but keeps its space.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.GuardsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;

import java.util.ArrayList;
import java.util.List;

public class GuardsFragment extends RecyclerFragment implements GuardsPresenter.MVPView, GuardsPresenter.Navigator {

    //region Fields
    GuardsPresenter presenter;
    GuardRepository guardRepository;
    //endregion

    //region Lifecycle
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // This overrides whatever error display the parent set, so errors on this screen appear in
        // the red snackbar.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        guardRepository = MainModule.getGuardRepository();
        presenter = new GuardsPresenter(getContext(), guardRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }
    //endregion

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    //region MVP methods

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void showGuards(List<Guard> guards) {
        // Visibility is restored first because an earlier hideGuards call may have left the list
        // invisible.
        recyclerView.setVisibility(View.VISIBLE);
        List<ListEntity> listItems = new ArrayList<>();
        for (Guard guard : guards) {
            listItems.add(new GuardListEntity(guard));
        }
        populateList(listItems);
    }

    @Override public void hideGuards() {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        GuardListEntity guardListEntity = (GuardListEntity) entity;
        Guard guard = guardListEntity.getGuard();
        // The cast relies on showGuards adding only GuardListEntity rows.
        presenter.onRowClicked(guard);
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

    //endregion

    //region Navigator methods
    @Override public void navigateToGuardDetailScreen(Guard guard) {
        Intent intent = new Intent(getContext(), GuardDetailActivity.class);
        // Only the id goes to the detail screen, under the key "guardId".
        intent.putExtra("guardId", guard.getId());
        startActivity(intent);
        // This follows startActivity so the slide animations apply to the new screen.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    //endregion
}
