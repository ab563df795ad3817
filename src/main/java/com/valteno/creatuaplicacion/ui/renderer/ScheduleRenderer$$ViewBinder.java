/*
 * Binds the four text views of a schedule row to ScheduleRenderer's fields, following
 * ButterKnife's ViewBinder contract. bind resolves each id with findRequiredView, which fails if
 * the layout lacks it, and castView converts the result to the field's TextView type. No click
 * listener is attached.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ScheduleRenderer$$ViewBinder<T extends ScheduleRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_tv_day, "field 'daySchedule'");
    target.daySchedule = finder.castView(view, R.id.schedule_tv_day, "field 'daySchedule'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    target.eveningTime = finder.castView(view, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_morning, "field 'morningTime'");
    target.morningTime = finder.castView(view, R.id.schedule_tv_time_morning, "field 'morningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_closed, "field 'tvClosed'");
    target.tvClosed = finder.castView(view, R.id.schedule_tv_closed, "field 'tvClosed'");
  }

  /**
   * Only the four fields are cleared; the views themselves and their text are left unchanged.
   */
  @Override public void unbind(T target) {
    target.daySchedule = null;
    target.eveningTime = null;
    target.morningTime = null;
    target.tvClosed = null;
  }
}
