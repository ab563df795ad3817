/*
 * Connects a CouponRenderer to the views of its inflated row. bind looks up each annotated view by
 * resource id, casts it to the field's type and stores it on the target, then routes clicks on the
 * row root to onClickBackground. unbind clears the stored view fields again. The quoted
 * descriptions only name the field or method a failed lookup belongs to.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CouponRenderer$$ViewBinder<T extends CouponRenderer> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, so every id here must exist in the
   * coupon row layout; castView fails if the found view is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.coupon_tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.coupon_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    target.tvDiscountedPriceTitle = finder.castView(view, R.id.coupon_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_discounted_price, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.coupon_tv_discounted_price, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.coupon_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.coupon_iv_image, "field 'ivImage'");
    // The root view is looked up only for its click handler and is not kept in a field.
    view = finder.findRequiredView(source, R.id.coupon_rootView, "method 'onClickBackground'");
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap reaches onClickBackground once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBackground(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the root view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPriceTitle = null;
    target.tvNormalPrice = null;
    target.tvDiscountedPriceTitle = null;
    target.tvDiscountedPrice = null;
    target.ivImage = null;
  }
}
