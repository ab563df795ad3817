/*
 * Binds ProductRenderer's name, price, reduced-price and image views by id, and sends taps on the
 * row root to onClickRootView through a debouncing listener; unbind clears the four view fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ProductRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type for its field, makes bind throw with the field
    // named in the message.
    view = finder.findRequiredView(source, R.id.product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.product_tv_discounted_price, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.product_tv_discounted_price, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.product_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.product_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.product_rootView, "method 'onClickRootView'");
    // A repeat click arriving before the main thread has handled the previous one is dropped, so
    // onClickRootView runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRootView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvDiscountedPrice = null;
    target.ivImage = null;
  }
}
