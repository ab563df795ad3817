/*
 * Wires AppointmentRenderer's annotated fields to the views of an inflated appointment row. bind
 * looks up each id in the source, casts the view to the field's type and assigns it, then attaches
 * the background click handler; unbind clears the fields again.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class AppointmentRenderer$$ViewBinder<T extends AppointmentRenderer> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is missing from the source,
   * so every listed id must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.appointment_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.appointment_tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.appointment_tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.appointment_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.appointment_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.appointment_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.appointment_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.appointment_tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.appointment_tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.appointment_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickBackground'");
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
    // onClickBackground.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickBackground(clickedView);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listener stays on the root view.
   */
  @Override public void unbind(T target) {
    target.tvEmail = null;
    target.tvTelephone = null;
    target.tvText = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.vSeparator = null;
  }
}
