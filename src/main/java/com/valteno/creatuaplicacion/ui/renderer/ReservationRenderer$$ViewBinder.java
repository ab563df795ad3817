/*
 * Connects a reservation row's views to the fields and click method of a ReservationRenderer,
 * following ButterKnife's ViewBinder contract. bind looks up each id in the source with
 * findRequiredView, which fails when the layout lacks that id, then casts the view to the field's
 * type. unbind clears the same three fields once the row is released.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ReservationRenderer$$ViewBinder<T extends ReservationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reservation_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.reservation_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.reservation_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.reservation_rootView, "method 'onClickBackground'");
    // The root view gets only a listener and is not stored in a field. The debouncing listener
    // drops a click that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
  }
}
