/*
 * Looks up the activity's views by id, casts them to their field types and stores them on the
 * target. It then attaches debounced click listeners that call the target's onClickSend and
 * onClickClear. bind and unbind call the BaseActivity binder first, so the base class's views are
 * handled too.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * Binds the views and click listeners of ShoppingCartActivity, and releases the views on unbind.
 */
public class ShoppingCartActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity>
    extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.shopping_cart_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The checkout button is looked up once and serves both the btnCheckout field and the send
    // listener.
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_send, "field 'btnCheckout' and method 'onClickSend'");
    target.btnCheckout = finder.<ProgressButtonView>castView(view, R.id.shopping_cart_btn_send, "field 'btnCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickSend(clickedView);
      }
    });
    // The clear button gets only a listener and no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_clear, "method 'onClickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickClear(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.recyclerView = null;
    target.btnCheckout = null;
  }
}
