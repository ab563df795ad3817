/*
 * Serves offers from an injected data source, keeps only the active ones in a static list that all
 * instances share, and answers id lookups from that list. Lookups see only the offers from the
 * last fetch that returned anything, so getOffers should complete before getOfferById is used.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.List;

public class OfferRepository implements GetOffers, GetOfferById {

    GetOffers getOffersApiDataSource;
    static List<Offer> offers = new ArrayList<>();

    public OfferRepository(GetOffers getOffersApiDataSource) {
        this.getOffersApiDataSource = getOffersApiDataSource;
    }

    @Override
    public void getOffers(final GetOffers.Listener listener) {
        getOffersApiDataSource.getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> apiOffers) {
                // An empty response leaves the previous offers in place, so the listener then
                // receives the old cached list. For example, a first fetch of [A active, B
                // inactive] caches [A], and a later empty fetch still reports [A].
                if (!apiOffers.isEmpty()) {
                    offers.clear();
                }

                for (Offer apiOffer : apiOffers) {
                    if(apiOffer.isActive()) {
                        offers.add(apiOffer);
                    }
                }

                // The listener gets the shared list itself, so later fetches change what it holds.
                listener.onSuccess(offers);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getOfferById(long offerId, GetOfferById.Listener listener) {
        boolean found = false;
        // Stops at the first matching id; with no match, including before any fetch, onError is
        // called once.
        for (int index = 0; index < offers.size() && !found; index++) {
            Offer offer = offers.get(index);
            if (offer.getId() == offerId) {
                listener.onSuccess(offer);
                found = true;
            }
        }

        if (!found) {
            listener.onError(new Exception("Offer Not found: " + offerId));
        }
    }
}
