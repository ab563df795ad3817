/*
 * Connects an EventRenderer to its row views. bind finds each annotated view by resource id, casts
 * it to its field's type and stores it. Clicks on both the more-info button and the row root are
 * sent to onClickRootView. unbind clears the stored fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EventRenderer$$ViewBinder<T extends EventRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the event row layout lacks that id, and each cast fails if the view has
    // another type.
    view = finder.findRequiredView(source, R.id.event_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.event_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.event_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.event_tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.event_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.event_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.event_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.event_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    // The button is found once and serves both as the btnMoreInfo field and as a click source,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.event_btn_more_info, "field 'btnMoreInfo' and method 'onClickRootView'");
    target.btnMoreInfo = finder.castView(view, R.id.event_btn_more_info, "field 'btnMoreInfo'");
    // Each click source gets its own debouncing listener, and each listener drops a click that
    // arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    // The root view is used only for its click handler and is not stored.
    view = finder.findRequiredView(source, R.id.event_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay attached to the views; only the field references are nulled.
   */
  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvDayOfWeek = null;
    target.tvMonth = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.btnMoreInfo = null;
  }
}
