/*
 * Loads the coupon list. onDataRequested asks for the design first, then always requests coupons,
 * passing the design on success or null on failure. Coupons are shown with the design only when it
 * has a header color, and an empty list also triggers the empty state with the design's text.
 * initialize does nothing, so the screen must call onDataRequested to load anything.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

/**
 * Presentador del modulo coupons.
 *
 */
public class CouponsPresenter extends Presenter<CouponsPresenter.MVPView, CouponsPresenter.Navigator> {

    Context context;
    UserRepository userRepository;

    CouponRepository couponRepository;

    public CouponsPresenter(Context context, CouponRepository couponRepository, UserRepository userRepository) {
        this.context = context;
        this.couponRepository = couponRepository;
        this.userRepository = userRepository;
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design design) {
                requestCoupons(design);
            }

            // Coupons still load without styling; the request is started before the error is
            // shown.
            @Override
            public void onError(Exception exception) {
                requestCoupons(null);
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                requestCoupons(null);
                view.showError(context.getString(R.string.no_internet));
            }

        });
    }

    /**
     * A null design selects the plain list and a null empty-state text.
     */
    protected void requestCoupons(Design design) {
        couponRepository.getCoupons(new GetCoupons.Listener() {

            @Override
            public void onSuccess(List<Coupon> coupons) {
                // Example: a design without a header color falls to showCoupons, yet its
                // empty-coupons text is still used if the list is empty.
                if (design != null && design.hasHeaderColor()) {
                    view.showCouponsUsingDesign(coupons, design);
                } else {
                    view.showCoupons(coupons);
                }
                if (coupons.isEmpty()) {
                    view.showEmptyCase(design != null ? design.getEmptyCouponsText() : null);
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
     * Passes the whole Coupon to the navigator.
     */
    public void onCouponClicked(Coupon coupon) {
        navigator.navigateToCouponDetail(coupon);
    }

    /**
     * Empty: loading starts in onDataRequested, not here.
     */
    @Override
    public void initialize() {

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

    /**
     * showEmptyCase may receive null when no design was loaded.
     */
    public interface MVPView extends AbsMVPView {

        void showCoupons(List<Coupon> coupons);

        void showCouponsUsingDesign(List<Coupon> coupons, Design design);

        void showEmptyCase(String emptyText);

        void showError(String error);

    }

    public interface Navigator extends AbsNavigator {

        void navigateToCouponDetail(Coupon coupon);

    }

}
