/*
 * Binds Home2Fragment's swipe-refresh layout after the parent binder's views, and nulls it again
 * in unbind so no view reference remains. A missing swipeRefreshLayout id makes findRequiredView
 * fail at bind time.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> extends AbsHomeRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
  }
}
