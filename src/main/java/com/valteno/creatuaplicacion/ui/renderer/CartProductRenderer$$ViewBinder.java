/*
 * Wires a cart row's name and price text views into a CartProductRenderer and sends taps on the
 * row and on its delete button to onClickRootView and onClickDelete. Both click targets are looked
 * up only to attach debouncing listeners and get no field, so unbind clears just the two text
 * fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CartProductRenderer$$ViewBinder<T extends CartProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.cart_product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cart_product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.cart_product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cart_product_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    // Taps on the delete button go to onClickDelete rather than to the row handler.
    view = finder.findRequiredView(source, R.id.cart_product_btn_delete, "method 'onClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
  }
}
