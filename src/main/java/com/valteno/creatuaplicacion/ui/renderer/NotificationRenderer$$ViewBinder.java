/*
 * Connects a NotificationRenderer to its row. bind finds the title and subtitle views by id,
 * stores them in the renderer, and makes a click on the row root call onClickRootView. unbind sets
 * both view fields back to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class NotificationRenderer$$ViewBinder<T extends NotificationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.notification_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.notification_rootView, "method 'onClickRootView'");
    // The debouncing listener drops extra clicks until the main thread has handled the first, so a
    // quick double tap reports one row click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickRootView(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
