/*
 * Connects AddPointsActivity's root view, barcode scanner, progress send button and code field to
 * its layout, and routes send-button clicks to onClickSend. The base binder does its own fields
 * first. unbind likewise calls the base first and then nulls the same four fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class AddPointsActivity$$ViewBinder<T extends AddPointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.rootView = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.barcodeView = finder.castView((View) finder.findRequiredView(source, R.id.code_read_barcode_scanner, "field 'barcodeView'"), R.id.code_read_barcode_scanner, "field 'barcodeView'");
    // Kept in a local because the same view becomes the pbtnSend field and also receives the
    // debounced click listener. The required lookup fails if the id is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.add_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.add_points_pbtn_send, "field 'pbtnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.add_points_et_code, "field 'etCode'"), R.id.add_points_et_code, "field 'etCode'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.barcodeView = null;
    target.pbtnSend = null;
    target.etCode = null;
  }
}
