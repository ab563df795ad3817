/*
 * Shows the detail of one offer. initialize fetches the design and applies header colour, fonts
 * and description colour. onExtrasReceived reads an offer id from the intent, loads the offer and
 * fills in title, text, both prices and the image. The loaded offer is kept in a field so that
 * onImageClicked can open its image in a zoomable viewer; until a load succeeds, that field holds
 * an empty Offer.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;

import java.util.ArrayList;

public class OfferDetailPresenter extends Presenter<OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator> {

    Context context;
    OfferRepository offerRepository;
    UserRepository userRepository;
    /**
     * Replaced by each successful load in onExtrasReceived and read by onImageClicked; before any
     * load, clicks reach hasImage on this blank object.
     */
    Offer offer = new Offer();
    ResolveColor resolveColor;

    public OfferDetailPresenter(Context context,
                                OfferRepository offerRepository,
                                UserRepository userRepository,
                                ResolveColor resolveColor) {

        this.context = context;
        this.offerRepository = offerRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                // The header colour is resolved once to an int and reused for both the toolbar and
                // the text stripe.
                if(design.hasHeaderColor()){

                    int toolbarColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(toolbarColor);
                    view.tintTextStripe(toolbarColor);
                }

                if(design.hasTitleFontName()){

                    view.updateTitleFont(design.getTitleFontName());
                }

                if(design.hasDescriptionFontName()){

                    view.updateDescriptionFont(design.getDescriptionFontName());
                }

                // Only the description gets a colour; the title changes font but never colour
                // here.
                if(design.hasDescriptionFontColor()){

                    int fontColor = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateDescriptionFontColor(fontColor);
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

    public void onExtrasReceived(Intent extras) {

        // Without an intent or an "offerId" extra, nothing is requested.
        if (extras != null && extras.hasExtra("offerId")) {

             // Get offer id
            long id = extras.getLongExtra("offerId", 0);

            // Get offer object
            offerRepository.getOfferById(id, new GetOfferById.Listener() {
                @Override
                public void onSuccess(Offer result) {

                    // Stored before display so that a later image click uses this offer.
                    offer = result;

                    // Show offer title
                    view.showOfferTitle(offer.getTitle());

                    // Show offer text
                    view.showOfferText(offer.getText());

                    // Hide offer price if price is 0f
                    if (offer.getReducedPrice() != 0f) {
                        // Prices are floats compared to exactly 0f. A non-zero price is formatted
                        // through the euro_param string resource, while a zero price sends two
                        // empty strings for label and value.
                        view.showOfferReducedPrice(context.getString(R.string.offer_detail_offer) ,
                                context.getString(R.string.euro_param, offer.getReducedPrice()));
                    } else {
                        view.showOfferReducedPrice("", "");
                    }

                    // Hide offer price if price is 0f
                    if (offer.getPrice() != 0f) {
                        view.showOfferNormalPrice(context.getString(R.string.offer_detail_title_price),
                                context.getString(R.string.euro_param, offer.getPrice()));
                    } else {
                        view.showOfferNormalPrice("", "");
                    }

                    // Show offer image
                    if (offer.hasImage() && offer.hasImageDimensions()) {

                        // Images wider than 900 px are requested at half size on both axes using
                        // integer division: 1200x800 becomes 600x400, 901x601 becomes 450x300, and
                        // an image exactly 900 wide stays full size.
                        boolean over900px = offer.getWidth() > 900;
                        int width = over900px ? offer.getWidth() / 2 : offer.getWidth();
                        int height = over900px ? offer.getHeight() / 2 : offer.getHeight();

                        view.loadOfferImage(offer.getImageUrl(), width, height);

                    } else if (offer.hasImage()) {
                        // Without dimension data, the raw getWidth and getHeight values are still
                        // passed to the view unchanged.
                        view.loadOfferImage(offer.getImageUrl(), offer.getWidth(), offer.getHeight());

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
    }

    /**
     * Opens the stored offer's single image. The list given to the navigator has one element and
     * position is passed through unchanged, so 0 is the only index inside that list.
     */
    public void onImageClicked(int position) {

        if( offer != null ) {

            if (offer.hasImage()) {

                // View the offer image in a zoomable full screen viewer
                String offerImgUrl = offer.getImageUrl();

                ArrayList<String> imgOffers = new ArrayList<>();
                imgOffers.add(offerImgUrl);

                navigator.navigateToZoomableImageScreen(imgOffers, position);
            }
        }
    }

    /**
     * showOfferReducedPrice and showOfferNormalPrice receive either a label with a formatted price
     * or two empty strings for a zero price.
     */
    public interface MVPView extends AbsMVPView {

        void showOfferTitle(String title);

        void showOfferText(String text);

        void showOfferReducedPrice(String newPriceLabel, String newPrice);

        void showOfferNormalPrice(String oldPriceLabel, String oldPrice);

        void loadOfferImage(String offerImgUrl, int width, int height);

        void showError(String error);

        void showNoInternetMessage();

        void updateDescriptionFontColor(int color);

        void updateDescriptionFont(String descriptionFontName);

        void tintToolbar(int color);

        void updateTitleFont(String titleFontName);

        void tintTextStripe(int color);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToZoomableImageScreen(ArrayList<String> images, int currentPosition);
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
