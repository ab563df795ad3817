/*
 * Binds GuardDetailActivity's views to its fields after BaseActivity's own bindings, wires the
 * telephone label's click to onClickTelephone, and clears those fields on unbind. bind must run
 * before any field is read, and after unbind the fields are null again.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class GuardDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the fields BaseActivity declares are set before this class's
    // own ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // each id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.guard_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.guard_detail_tv_observations, "field 'tvObservations'");
    target.tvObservations = finder.castView(view, R.id.guard_detail_tv_observations, "field 'tvObservations'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_phone, "field 'tvTelephone' and method 'onClickTelephone'");
    target.tvTelephone = finder.castView(view, R.id.guard_detail_tv_phone, "field 'tvTelephone'");
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one tap
    // reaches onClickTelephone once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTelephone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.guard_detail_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.guard_detail_tv_month, "field 'tvMonth'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.rootView = null;
    target.tvObservations = null;
    target.tvTelephone = null;
    target.tvDayOfWeek = null;
    target.tvDay = null;
    target.tvMonth = null;
  }
}
