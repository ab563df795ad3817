/*
 * Binds LocationLollipopFragment's address box, name and address views by id and wires the
 * navigate button to onClickNavigate; unbind clears the three fields.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LocationLollipopFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.LocationLollipopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_lyt_address, "field 'lytAddress'");
    // lytAddress is declared as a plain View, so it is stored without a cast.
    target.lytAddress = view;
    view = finder.findRequiredView(source, R.id.location_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.location_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    // The navigate button is looked up only to attach the debounced click listener. No field keeps
    // it, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.location_btn_navigate, "method 'onClickNavigate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigate(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lytAddress = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
