/*
 * Binds the optional background image view of AbsHomeRecyclerFragment on top of the bindings
 * inherited from RecyclerFragment's binder, calling the superclass first in both bind and unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class AbsHomeRecyclerFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeRecyclerFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findOptionalView yields null instead of failing when the layout has no iv_background, which
    // matches the field being @Nullable.
    view = finder.findOptionalView(source, R.id.iv_background, null);
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ivBackground = null;
  }
}
