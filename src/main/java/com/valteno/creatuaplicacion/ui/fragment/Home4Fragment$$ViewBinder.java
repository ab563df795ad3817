/*
 * Binds Home4Fragment's swipe refresh layout after the parent binder's fields and clears it after
 * the parent's on unbind. A layout without that id fails at bind time, and the message names the
 * field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home4Fragment$$ViewBinder<T extends Home4Fragment> extends AbsHomeRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.swipeRefreshLayout = null;
  }
}
