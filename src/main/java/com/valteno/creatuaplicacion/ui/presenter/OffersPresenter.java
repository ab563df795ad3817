/*
 * Loads the company's offer list for display. onDataRequested fetches the design first, then
 * requestOffers loads the offers and picks how to show them; a design failure is reported, and the
 * offers still load with a null design. Tapping an offer goes straight to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.List;

public class OffersPresenter extends Presenter<OffersPresenter.MVPView, OffersPresenter.Navigator> {

    Context context;
    OfferRepository offerRepository;
    UserRepository userRepository;

    public OffersPresenter(Context context, OfferRepository offerRepository, UserRepository userRepository){

        this.context = context;
        this.offerRepository = offerRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    public void onDataRequested(){

        // Offers wait for the design call to finish, so a slow design fetch delays the list.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                requestOffers(design);
            }

            @Override
            public void onError(Exception e) {

                view.showError(e.getMessage());

                requestOffers(null);
            }

            @Override
            public void onNoInternetAvailable() {

                view.showNoInternetMessage();
                requestOffers(null);
            }
        });
    }


    /**
     * Example: a design without a header colour makes the list use plain showOffers, yet that same
     * design still supplies getEmptyOffersText when the list is empty; with a null design the
     * empty case gets null text.
     */
    protected void requestOffers(final Design design) {

        // Get all company offers
        offerRepository.getOffers(new GetOffers.Listener() {

            @Override
            public void onSuccess(List<Offer> offers) {

                if(design != null && design.hasHeaderColor())
                    view.showOffersUsingDesign(offers, design);
                else
                    view.showOffers(offers);

                // Empty-case handling runs after the list is shown, so an empty list is both shown
                // and flagged, and a non-empty result calls hideEmptyCase.
                if (offers.isEmpty()) {

                    view.showEmptyCase(design != null ? design.getEmptyOffersText() : null);
                } else {

                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {

                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {

                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Nothing is loaded here; the clicked Offer object is handed to the navigator as is.
     */
    public void onOfferClicked(Offer offer) {

        navigator.navigateToOfferDetail(offer);
    }

    public interface MVPView extends AbsMVPView {

        void showError(String error);

        void hideEmptyCase();

        void showEmptyCase(String emptyOffersText);

        void showNoInternetMessage();

        void showOffersUsingDesign(List<Offer> offers, Design design);

        void showOffers(List<Offer> offers);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToOfferDetail(Offer offer);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
