/*
 * Shows one coupon. initialize styles the toolbar, text stripe and fonts from the design.
 * onExtrasReceived reads a coupon id from the launching Intent, fetches that coupon and fills in
 * its title, text, prices and image. Neither request waits for the other. The fetched coupon is
 * cached so onImageClicked can open the zoom screen on its image; until then the default Coupon is
 * used.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;

/**
 * Presentador del modulo coupon detail.
 *
 */
public class CouponDetailPresenter extends Presenter<CouponDetailPresenter.MVPView, CouponDetailPresenter.Navigator> {

    Context context;
    /**
     * Cached result of getCouponById, read by onImageClicked; starts as an empty Coupon.
     */
    Coupon coupon = new Coupon();

    CouponRepository couponRepository;
    UserRepository userRepository;

    ResolveColor resolveColor;

    public CouponDetailPresenter(Context context, CouponRepository couponRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.couponRepository = couponRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {

        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design design) {
                // The header color tints both the toolbar and the text stripe with the same
                // resolved value.
                if (design.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                }
                // Fonts and the description color are each applied only when the design has them.
                if (design.hasTitleFontName()) {
                    view.updateTitleFont(design.getTitleFontName());
                }
                if (design.hasDescriptionFontName()) {
                    view.updateDescriptionFont(design.getDescriptionFontName());
                }
                if (design.hasDescriptionFontColor()) {
                    int color = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateDescriptionFontColor(color);
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }

        });

    }

    /**
     * Does nothing without an Intent carrying couponId, so no coupon request is made in that case.
     */
    public void onExtrasReceived(Intent data) {
        if (data != null && data.hasExtra("couponId")) {
            // Intent.getLongExtra returns the default 0 if the extra is not stored as a long.
            long couponId = data.getLongExtra("couponId", 0);

            couponRepository.getCouponById(couponId, new GetCouponById.Listener() {

                @Override
                public void onSuccess(Coupon couponObtained) {
                    coupon = couponObtained;

                    view.showCouponTitle(couponObtained.getTitle());
                    view.showCouponText(couponObtained.getText());
                    // A price of 0 means none: both label and amount become empty strings. For
                    // example, a reduced price of 0 with a price of 12 shows only the normal price
                    // label, with 12 formatted through euro_param.
                    if (couponObtained.getReducedPrice() != 0) {
                        view.showCouponReducedPrice(
                                context.getString(R.string.offer_detail_offer),
                                context.getString(R.string.euro_param, couponObtained.getReducedPrice()
                                ));
                    } else {
                        view.showCouponReducedPrice(
                                "",
                                ""
                        );
                    }
                    if (couponObtained.getPrice() != 0) {
                        view.showCouponNormalPrice(
                                context.getString(R.string.offer_detail_title_price),
                                context.getString(R.string.euro_param, couponObtained.getPrice())
                        );
                    } else {
                        view.showCouponNormalPrice(
                                "",
                                ""
                        );
                    }

                    // The coupon's own width and height are passed along with the image URL.
                    if (couponObtained.hasImage()) {
                        view.loadCouponImage(couponObtained.getImageUrl(), couponObtained.getWidth(), couponObtained.getHeight());
                    }
                }

                @Override
                public void onError(Exception exception) {
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }

            });
        }

    }

    /**
     * Wraps the single coupon image in a one-element list for the zoom screen and passes position
     * through unchanged; nothing happens if the coupon has no image.
     */
    public void onImageClicked(int position) {
        if (coupon != null && coupon.hasImage()) {
            String imageUrl = coupon.getImageUrl();
            ArrayList<String> images = new ArrayList<>();
            images.add(imageUrl);
            navigator.navigateToZoomableImageScreen(images, position);
        }
    }

    /**
     * No lifecycle work: loading is started by initialize and onExtrasReceived.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Colors arrive already resolved to ints; each price method takes a label and a formatted
     * amount, both empty when the price is 0.
     */
    public interface MVPView extends AbsMVPView {

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void updateTitleFont(String titleFontName);

        void updateDescriptionFont(String descriptionFontName);

        void updateDescriptionFontColor(int descriptionFontColor);

        void showCouponTitle(String text);

        void showCouponText(String text);

        void showCouponReducedPrice(String title, String text);

        void showCouponNormalPrice(String title, String text);

        void loadCouponImage(String couponImageUrl, int width, int height);

        void showError(String error);

    }

    /**
     * Receives the image URLs and the index to show first.
     */
    public interface Navigator extends AbsNavigator {

        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int selectedIndex);

    }

}
