/*
 * Connects ConfirmOrderDialogFragment's fields to views in a bound layout and wires its two
 * buttons to onClickSend and onClickCancel. bind looks up each id through the Finder, which fails
 * when a required view is absent, then casts the view to the field's type. unbind clears the same
 * six fields.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ConfirmOrderDialogFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.dialog.ConfirmOrderDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the field and method and appear in the error when a view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.confirm_order_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.confirm_order_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.confirm_order_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.confirm_order_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.confirm_order_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.confirm_order_et_observations, "field 'etObservations'");
    target.etObservations = finder.castView(view, R.id.confirm_order_et_observations, "field 'etObservations'");
    // The confirm view fills btnConfirm and gets a debouncing listener, which ignores further
    // clicks until the first has been handled.
    view = finder.findRequiredView(source, R.id.confirm_order_btn_confirm, "field 'btnConfirm' and method 'onClickSend'");
    target.btnConfirm = finder.castView(view, R.id.confirm_order_btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_order_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.confirm_order_btn_cancel, "field 'btnCancel'");
    // Each accepted cancel click calls onClickCancel, which the fragment counts toward its two-tap
    // cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.etObservations = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
