/*
 * Binds OfferRenderer's six display views by id from the row and routes clicks on the row's root
 * view to onClickBackground; unbind sets those six view fields back to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class OfferRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.OfferRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing, and castView checks that the found view
    // fits the field's declared type, so a layout mismatch surfaces at bind time rather than
    // during render.
    view = finder.findRequiredView(source, R.id.offer_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    target.tvDiscountedPriceTitle = finder.castView(view, R.id.offer_tv_discounted_price_title, "field 'tvDiscountedPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_discounted_price, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.offer_tv_discounted_price, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.offer_tv_price_title, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.offer_tv_price_title, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.offer_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.offer_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.offer_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.offer_rootView, "method 'onClickBackground'");
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, so a rapid double tap reaches onClickBackground only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBackground(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDiscountedPriceTitle = null;
    target.tvDiscountedPrice = null;
    target.tvPriceTitle = null;
    target.tvNormalPrice = null;
    target.ivImage = null;
  }
}
