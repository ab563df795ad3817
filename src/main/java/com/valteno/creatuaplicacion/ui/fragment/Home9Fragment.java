/*
 * Home screen that shows only the app's central logo. onCreateView builds the red error snackbar
 * on the bound root view, then attaches a HomePresenter to this fragment as both view and
 * navigator and starts it. Of the presenter's view callbacks, only showError and
 * loadAppCentralLogo change the screen. The section, painting, tint and refresh callbacks have
 * empty bodies, so what the presenter sends through them leaves this layout as inflated.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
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
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

public class Home9Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    /**
     * Anchor view for the red error snackbar.
     */
    @Bind(R.id.recycler_root) View rootView;
    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;

    HomePresenter presenter;
    ShowError showError;
    UserRepository userRepository;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is read on the next line, so super.onCreateView must already have inflated
        // fragment_home_9 and bound the views.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // Initialize Presenter
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are attached before initialize and onDataRequested, so callbacks made
        // during those calls reach this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();

        return v;
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    // region Home MVP methods
    @Override public void loadAppCentralLogo(String logoUrl) {
        // Without fit(), Picasso delivers the image at its own size and the ImageView's scale type
        // decides how it is shown.
        Picasso.with(getContext()).load(logoUrl).into(ivCentralLogo);
    }

    @Override public void addSection(Section section) {

    }

    @Override public void addSectionUsingDesign(Section section, Design design) {

    }

    @Override public void clearSections() {

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_9;
    }

    @Override public void paintButtons(String color, String textColor) {

    }

    @Override public void paintButtonsJellyBean(String color, String textColor) {

    }

    @Override public void paintButtonsLegacy(String color, String textColor) {

    }

    @Override public void tintBackgroundBehindButtons(String color) {

    }

    @Override public void stopRefreshing() {

    }

    // endregion
}
