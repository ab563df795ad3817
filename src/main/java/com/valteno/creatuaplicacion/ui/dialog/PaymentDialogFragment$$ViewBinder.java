/*
 * Binds the payment dialog's web view by id to the fragment's webView field, failing with the
 * field name if the layout lacks it, and clears that field again on unbind.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class PaymentDialogFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.dialog.PaymentDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redsys_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.redsys_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
