/*
 * Binds a FamilySeparatorRenderer's single name view by resource id on bind and clears it on
 * unbind, with no click wiring.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class FamilySeparatorRenderer$$ViewBinder<T extends FamilySeparatorRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup fails if the family row layout lacks family_tv_name.
    view = finder.findRequiredView(source, R.id.family_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.family_tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
