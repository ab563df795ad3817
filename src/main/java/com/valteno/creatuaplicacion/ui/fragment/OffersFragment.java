/*
 * Shows offers from an OffersPresenter in the RecyclerFragment list. onCreateView gets the offer
 * and user repositories from MainModule, builds the presenter, attaches this fragment as its view
 * and navigator, and initializes it. Later data requests from the base class reach the presenter
 * through getData. The presenter replies via showOffers or showOffersUsingDesign, which wrap each
 * Offer in an OfferListEntity. A tapped row goes back to the presenter so it can call
 * navigateToOfferDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.OffersPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends RecyclerFragment implements OffersPresenter.MVPView, OffersPresenter.Navigator {

    private static final int COLUMNS = 2;
    OfferRepository offerRepository;
    UserRepository userRepository;
    OffersPresenter presenter;


    /////////////////////////////////
    // LIFECYCLE
    ////////////////////////////////
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        offerRepository = MainModule.getOfferRepository();
        // The application context is passed so the repository keeps no reference to the activity.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        presenter = new OffersPresenter(getContext(), offerRepository, userRepository);

        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }


    /////////////////////////////////
    // VIEW LOGIC
    ////////////////////////////////

    @Override protected void getData() {
        // Hook called by RecyclerFragment when it needs content; loading is done by the presenter.
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because both show methods fill the list only with OfferListEntity
        // objects.
        Offer offer = ((OfferListEntity) entity).getOffer();
        presenter.onOfferClicked(offer);
    }

    @Override public void showOffers(List<Offer> offers) {

        List<ListEntity> listEntities = new ArrayList<>();
        for(Offer offer : offers) {
            listEntities.add(new OfferListEntity(offer));
        }

        this.populateList(listEntities);
    }

    @Override public void showOffersUsingDesign(List<Offer> offers, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        // Each row gets a weak reference to the shared design, so the rows alone do not keep it
        // alive.
        for(Offer offer : offers)
            listEntities.add(new OfferListEntity(offer, new WeakReference<>(design)));

        this.populateList(listEntities);
    }

    @Override public void showError(String error) {
        // A new red snackbar is built on rootView for each error, while the no-internet message
        // below goes through the inherited showError helper.
        new ShowErrorRedSnackbarImpl(rootView).showError(error);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }




    @Override public void navigateToOfferDetail(Offer offer) {
        Intent intent = new Intent(getContext(), OfferDetailActivity.class);
        // Only the id reaches OfferDetailActivity, under the key "offerId".
        intent.putExtra("offerId", offer.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animations replace the default transition
        // for this launch.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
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
