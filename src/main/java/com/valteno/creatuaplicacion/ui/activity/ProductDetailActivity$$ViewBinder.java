/*
 * Connects a ProductDetailActivity to its layout through ButterKnife. bind finds each required
 * view by id, casts it into the matching activity field, and wires the add-to-cart button and the
 * product image to their click handlers. unbind sets every one of those fields back to null.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class ProductDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings come first, so base-class fields exist before these are set.
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView throw, so the layout and the fields must stay in step.
    // The quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.product_detail_tv_title, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.product_detail_tv_title, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.product_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_pickup_shop_only, "field 'tvPickupStoreOnly'");
    target.tvPickupStoreOnly = finder.castView(view, R.id.product_detail_tv_pickup_shop_only, "field 'tvPickupStoreOnly'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_detail_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart' and method 'onClickAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart'");
    // Debounced, so a quick second tap before the listener resets does not call onClickAddToCart
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickAddToCart(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.product_detail_iv_image, "field 'ivImage'");
    // The image gets the same debounced wiring and routes taps to onClickImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickImage(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_rootView, "field 'rootView'");
    // rootView and vStripe are plain View fields, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.product_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
    target.tvExpiration = finder.castView(view, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Releasing all views after the parent unbind stops the activity from holding references to
    // them.
    target.tvProductName = null;
    target.tvText = null;
    target.tvPickupStoreOnly = null;
    target.tvPrice = null;
    target.btnAddToCart = null;
    target.ivImage = null;
    target.rootView = null;
    target.vStripe = null;
    target.tvExpiration = null;
  }
}
