/*
 * Gives access to coupons and point operations. getCoupons fetches from the API source, keeps only
 * active coupons and stores them in a static list shared by every instance, which getCouponById
 * then searches; lookups made before a successful fetch report not found. addPoints and
 * exchangePoints keep nothing and pass each request and every callback straight through to their
 * own data sources.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

public class CouponRepository implements GetCoupons, GetCouponById, AddPoints {

    GetCoupons getCouponsApiDataSource;
    GetCoupons getCouponsMockDataSource;
    AddPoints addPointsDataSource;
    ExchangePoints exchangePointsDataSource;
    /**
     * Replaced by a new list on each successful fetch, so a list handed to an earlier listener is
     * not changed by later fetches.
     */
    static List<Coupon> coupons = new ArrayList<>();

    public CouponRepository(GetCoupons couponsApiDataSource, GetCoupons couponsMockDataSource, AddPoints addPointsDataSource, ExchangePoints exchangePointsDataSource) {
        this.getCouponsApiDataSource = couponsApiDataSource;
        this.getCouponsMockDataSource = couponsMockDataSource;
        this.addPointsDataSource = addPointsDataSource;
        this.exchangePointsDataSource = exchangePointsDataSource;
    }

    @Override
    public void getCoupons(final GetCoupons.Listener listener) {
        getCouponsApiDataSource.getCoupons(new GetCoupons.Listener() {

            @Override
            public void onSuccess(List<Coupon> result) {
                //Here we filter the coupons we don't want to display
                List<Coupon> activeCoupons = new ArrayList<>();
                // Coupons whose isActive is false are dropped here; for example, 5 results with 2
                // inactive leave 3 coupons, and only those 3 can be found by id afterwards.
                for (Coupon coupon : result) {
                    if (coupon.isActive()) {
                        activeCoupons.add(coupon);
                    }
                }

                coupons = activeCoupons;
                listener.onSuccess(coupons);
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
    public void getCouponById(long id, GetCouponById.Listener listener) {
        boolean couponFound = false;
        // The loop condition ends the search at the first coupon with the id; an absent id, or the
        // empty list before any fetch, falls through to onError with the id in the message.
        for (int i = 0; i < coupons.size() && !couponFound; i++) {
            Coupon coupon = coupons.get(i);
            if (coupon.getId() == id) {
                listener.onSuccess(coupon);
                couponFound = true;
            }
        }

        if (!couponFound) {
            listener.onError(new Exception("Coupon not found: " + id));
        }
    }

    @Override
    public void addPoints(AddPointsRequest addPointsRequest, final AddPoints.Listener listener) {
        // The data source's result is not cached; every call goes to the source and each of its
        // three outcomes is forwarded unchanged.
        addPointsDataSource.addPoints(addPointsRequest, new AddPoints.Listener() {
            @Override
            public void onSuccess(PointsVoucher voucher) {
                listener.onSuccess(voucher);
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

    public void exchangePoints(ExchangePointsRequest request, final ExchangePoints.Listener listener) {
        // Forwards the vouchers and the total_points count exactly as the source reports them;
        // nothing is stored.
        exchangePointsDataSource.exchangePoints(request, new ExchangePoints.Listener() {

            @Override
            public void onSuccess(List<PointsVoucher> vouchers, int total_points) {
                listener.onSuccess(vouchers, total_points);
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
}
