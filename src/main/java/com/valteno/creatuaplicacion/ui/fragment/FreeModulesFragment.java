/*
 * Lists free modules and opens a module's detail screen when a row is tapped. Setup happens in
 * onViewCreated. There, a FreeModulesPresenter is built from the application context and the user
 * repository, given this fragment as view and navigator, initialized, and then handed the fragment
 * arguments. The presenter fills the list one item at a time through clearList and
 * addFreeModuleUsingDesign. getData is empty, so data requests from the parent load nothing here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.FreeModuleDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.FreeModulesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.FreeModuleListEntity;

import java.lang.ref.WeakReference;

public class FreeModulesFragment extends RecyclerFragment implements FreeModulesPresenter.MVPView, FreeModulesPresenter.Navigator {

    //region Fields
    FreeModulesPresenter presenter;
    //endregion

    //region Lifecycle

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new FreeModulesPresenter(getContext().getApplicationContext(), userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // Arguments are handed over after initialize. getArguments returns null when the fragment
        // was created without a bundle.
        presenter.onExtrasReceived(getArguments());
    }

    //endregion

    @Override protected void getData() {
    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        FreeModuleListEntity freeModuleListEntity = (FreeModuleListEntity) entity;
        FreeModule freeModule = freeModuleListEntity.getFreeModule();
        presenter.onFreeModuleClicked(freeModule);
    }

    /**
     * Widget taps do nothing here; only the row background leads to navigation.
     */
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

    //region MVP methods

    @Override public void clearList() {
        // Empties the adapter so the next run of adds rebuilds the list from scratch.
        adapter.clear();
    }

    @Override public void addFreeModuleUsingDesign(FreeModule freeModule, Design design) {
        // Calling notifyDataSetChanged after each add redraws the list once per module, not once
        // per batch.
        adapter.add(new FreeModuleListEntity(freeModule, new WeakReference<>(design)));
        adapter.notifyDataSetChanged();
    }

    @Override public void showError(String errorMsg) {
        showError.showError(errorMsg);
    }

    //endregion

    //region Navigator methods

    @Override public void navigateToFreeModuleDetail(FreeModule freeModule, long sectionId) {
        Intent intent = new Intent(getActivity(), FreeModuleDetailActivity.class);
        intent.putExtra("freeModuleId", freeModule.getId());
        // The presenter supplies the section id, so the detail screen gets both ids as separate
        // extras.
        intent.putExtra("sectionId", sectionId);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    //endregion
}
