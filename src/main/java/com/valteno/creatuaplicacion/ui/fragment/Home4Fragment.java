/*
 * A home screen that lists sections in a two-column grid with pull-to-refresh, fed by a
 * HomePresenter. onCreateView lets the parent inflate and bind, builds the error display,
 * repository and presenter, registers itself as view and navigator, and hooks the swipe gesture to
 * presenter.onRefresh. getData forwards to presenter.onDataRequested. The presenter then adds
 * sections one at a time to the adapter and calls stopRefreshing to end the spinner. Row clicks
 * come back through onRowBackgroundClicked and go to presenter.onRowClicked.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Home4Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    HomePresenter presenter;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    UserRepository userRepository;

    // --------------------------------------------
    // view lifecycle
    // --------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // showError and rootView are inherited; rootView must already be bound by
        // super.onCreateView, since the snackbar display is anchored to it.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The refresh listener calls presenter when the user swipes, so the presenter is created
        // before this line.
        configurePullToRefreshLayout(swipeRefreshLayout);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }


    // --------------------------------------------
    // AbsHomeRecyclerFragment
    // --------------------------------------------

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity listEntity) {
        // Each row this fragment adds is a Section4ListEntity, so the cast holds for rows from
        // addSection and addSectionUsingDesign.
        Section section = ((Section4ListEntity) listEntity).getSection();
        presenter.onRowClicked(section);
    }

    @Override
    protected void initRecyclerView() {
        // 1. add the adapter, built with the renderer builder, to the RecyclerView
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this), new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        // 2. configure a GridLayoutManager and assign it to the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }


    // --------------------------------------------
    // MVPView
    // --------------------------------------------

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void addSection(Section section) {
        adapter.add(new Section4ListEntity(section));
        // Notifying after each add redraws the whole list, so n sections cause n full refreshes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addSectionUsingDesign(Section section, Design design) {
        // The design is held through a WeakReference, so the row does not keep it alive; once
        // nothing else references it, the row gets null from the reference.
        adapter.add(new Section4ListEntity(section, new WeakReference<>(design)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadAppCentralLogo(String logo) {
        // style not available for this fragment
    }

    @Override
    public void tintBackgroundBehindButtons(String backgroundColor) {
        // style not available for this fragment
    }

    @Override
    public void paintButtons(String bgColor, String textColor) {
        // style not available for this fragment
    }

    @Override
    public void paintButtonsJellyBean(String bgColor, String textColor) {
        // style not available for this fragment
    }

    @Override
    public void paintButtonsLegacy(String bgColor, String textColor) {
        // style not available for this fragment
    }

    @Override
    public void stopRefreshing() {
        // Turns off the spinner that the swipe gesture started.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void clearSections() {
        // Empties the adapter; the notify call redraws the grid with no rows.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }


    // --------------------------------------------
    // Helpers
    // --------------------------------------------

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh goes to presenter.onRefresh rather than onDataRequested.
                presenter.onRefresh();
            }
        });
    }


    // --------------------------------------------
    // Row widget listeners
    // --------------------------------------------

    @Override
    public void onWidget1Clicked(ListEntity listEntity) {
        // nothing to do here
    }

    /**
     * Widget clicks in a row are ignored on this screen; only the row background reacts.
     */
    @Override
    public void onWidget2Clicked(ListEntity listEntity) {
        // nothing to do here
    }

    @Override
    public void onWidget3Clicked(ListEntity listEntity) {
        // nothing to do here
    }

    @Override
    public void onWidget4Clicked(ListEntity listEntity) {
        // nothing to do here
    }

    @Override
    public void onWidget5Clicked(ListEntity listEntity) {
        // nothing to do here
    }
}
