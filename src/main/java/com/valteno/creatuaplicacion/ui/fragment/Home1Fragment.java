/*
 * Home screen variant that shows sections in a pull-to-refresh list under a central logo.
 * onCreateView sets up a red snackbar error display and builds a HomePresenter from the user
 * repository and SortSectionsImpl. It then registers this fragment as view and navigator,
 * initializes the presenter and attaches the refresh listener. The presenter drives the list with
 * clearSections followed by addSection or addSectionUsingDesign calls. It ends a refresh with
 * stopRefreshing and supplies the logo URL. Its button-painting calls do nothing in this variant.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class Home1Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    //region Fields
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The companion binder fills this field and swipeRefreshLayout, and clears both on unbind.
     */
    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;
    HomePresenter presenter;
    UserRepository userRepository;
    //endregion

    //region Lifecycle
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // swipeRefreshLayout is used a few lines below, so it must already be bound when super
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // Attached after initialize, so a pull gesture always finds a ready presenter.
        configurePullToRefreshLayout(swipeRefreshLayout);

        return view;
    }
    //endregion

    //region Abstract methods

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast relies on the add methods below creating only Section1ListEntity rows.
        Section1ListEntity section1ListEntity = (Section1ListEntity) entity;
        Section section = section1ListEntity.getSection();
        presenter.onRowClicked(section);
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

    //region MVP methods
    @Override public void stopRefreshing() {
        // Hides the pull spinner; the presenter decides when a refresh has finished.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void clearSections() {
        adapter.clear();
    }

    @Override public void showError(String errorMessage) {
        showError.showError(errorMessage);
    }

    @Override public void addSection(Section section) {
        adapter.add(new Section1ListEntity(section));
        // Each add redraws the whole adapter, once per section.
        adapter.notifyDataSetChanged();
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The entity holds the design only through a weak reference.
        adapter.add(new Section1ListEntity(section, new WeakReference<>(design)));
        adapter.notifyDataSetChanged();
    }

    @Override public void loadAppCentralLogo(String centralLogoUrl) {
        // Picasso loads the image asynchronously into the logo view, using the URL exactly as
        // given.
        Picasso.with(getContext()).load(centralLogoUrl).into(ivCentralLogo);
    }

    /**
     * All four painting callbacks are empty, so no button colours are applied in this layout.
     */
    @Override public void paintButtons(String buttonsBackgroundHexColor, String buttonsIconsHexColor) {
    }

    @Override public void paintButtonsJellyBean(String buttonsBackgroundHexColor, String buttonsIconsHexColor) {
    }

    @Override public void paintButtonsLegacy(String buttonsBackgroundHexColor, String buttonsIconsHexColor) {
    }

    @Override public void tintBackgroundBehindButtons(String buttonsBackgroundHexColor) {
    }

    //endregion

    //region Pull-to-refresh methods
    protected void configurePullToRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The listener reads the presenter field each time a refresh fires.
            @Override public void onRefresh() {
                presenter.onRefresh();
            }
        });
    }

    //endregion

    @Override protected int getLayoutId() {
        // Layout id for this variant. The companion binder requires the swipeRefreshLayout and
        // iv_central_logo ids in the bound view.
        return R.layout.fragment_home_1;
    }
}
