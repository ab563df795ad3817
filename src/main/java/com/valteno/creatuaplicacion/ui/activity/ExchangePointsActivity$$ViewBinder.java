/*
 * Binds ExchangePointsActivity's root view, progress send button and code and points inputs to its
 * fields after the superclass binding, and routes send taps to onClickSend. unbind clears these
 * fields after the superclass clears its own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ExchangePointsActivity$$ViewBinder<T extends ExchangePointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    // One id serves both the field and the click handler, so a missing send button fails binding
    // with a message naming both.
    view = finder.findRequiredView(source, R.id.exchange_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.exchange_points_pbtn_send, "field 'pbtnSend'");
    // Debouncing keeps a fast double tap from calling onClickSend twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
    target.etPoints = finder.castView(view, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.pbtnSend = null;
    target.etCode = null;
    target.etPoints = null;
  }
}
