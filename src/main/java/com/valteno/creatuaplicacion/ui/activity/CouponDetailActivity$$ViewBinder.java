/*
 * Puts the nine views of the coupon detail layout into a CouponDetailActivity's fields and later
 * clears them, each time after the parent binder has done its own part. Besides setting fields, it
 * attaches a click handler to the image that routes taps to the activity's onClickImage.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Each lookup throws an exception naming its description if the id is missing from source.
        // castView does the same when the view is not of the declared type.
        target.rootView = (View) finder.findRequiredView(source, R.id.coupon_detail_lyt_container, "field 'rootView'");
        target.tvTitle = (StyledTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_title, "field 'tvTitle'"),
                R.id.coupon_detail_tv_title, "field 'tvTitle'");
        target.tvReducedPriceTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_reduced_price_title, "field 'tvReducedPriceTitle'"),
                R.id.coupon_detail_tv_reduced_price_title, "field 'tvReducedPriceTitle'");
        target.tvReducePrice = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_reduced_price, "field 'tvReducePrice'"),
                R.id.coupon_detail_tv_reduced_price, "field 'tvReducePrice'");
        target.tvPriceTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_price_title, "field 'tvPriceTitle'"),
                R.id.coupon_detail_tv_price_title, "field 'tvPriceTitle'");
        target.tvPrice = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_price, "field 'tvPrice'"),
                R.id.coupon_detail_tv_price, "field 'tvPrice'");
        target.tvText = (StyledTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.coupon_detail_tv_content, "field 'tvText'"),
                R.id.coupon_detail_tv_content, "field 'tvText'");
        // The image view is looked up once and used both for the field and for the click listener,
        // so its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.coupon_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
        target.ivImage = (ImageView) finder.castView(view, R.id.coupon_detail_iv_image, "field 'ivImage'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double
        // tap reaches onClickImage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it. unbind only nulls
                // fields and never removes this listener, so the listener keeps its reference to
                // the activity.
                target.onClickImage(clickedView);
            }
        });
        target.vStripe = (View) finder.findRequiredView(source, R.id.coupon_detail_v_stripe, "field 'vStripe'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields releases the views the activity was holding.
        target.rootView = null;
        target.tvTitle = null;
        target.tvReducedPriceTitle = null;
        target.tvReducePrice = null;
        target.tvPriceTitle = null;
        target.tvPrice = null;
        target.tvText = null;
        target.ivImage = null;
        target.vStripe = null;
    }
}
