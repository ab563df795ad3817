/*
 * Supplies three fixed offers synchronously to a GetOffers listener through onSuccess, each built
 * by createOffer.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.List;

public class GetOffersMockImpl implements GetOffers {

    @Override
    public void getOffers(Listener listener) {
        List<Offer> offers = new ArrayList<>();
        offers.add(createOffer(1, "20% de descuento esta semana", "Hemos rebajado nuestros productos"));
        offers.add(createOffer(2, "50% de descuento en gafas", "Hemos rebajado todas las gafas de colección 2016"));
        offers.add(createOffer(3, "2x1 En complementos", "Pidiendo 1 te llevas 2 en los productos marcados"));
        listener.onSuccess(offers);
    }

    /**
     * The id parameter is a long, so the int literals passed in widen automatically. The
     * description argument becomes the offer's text, and the title is stored as given.
     */
    private Offer createOffer(long i, String title, String description) {
        Offer offer = new Offer();
        offer.setId(i);
        offer.setText(description);
        offer.setTitle(title);
        return offer;
    }

}
