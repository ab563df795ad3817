/*
 * Binds PropertiesFragment's own view fields from its layout after the parent binder fills the
 * RecyclerFragment fields, and clears them on unbind. Every lookup here is required, so the layout
 * must contain properties_tv_empty_case, properties_iv_empty_case and recyclerView, plus the views
 * the parent demands.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class PropertiesFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.PropertiesFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fills the base-class fields first, including the base recyclerView field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.properties_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.properties_tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findRequiredView(source, R.id.properties_iv_empty_case, "field 'ivEmptyCase'");
    target.ivEmptyCase = finder.castView(view, R.id.properties_iv_empty_case, "field 'ivEmptyCase'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // Through T this assignment reaches the PropertiesFragment field that hides the base field of
    // the same name, so both fields point at the same RecyclerView.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // The parent clears the base fields, then the lines below clear the subclass's own.
    super.unbind(target);

    target.tvEmptyCase = null;
    target.ivEmptyCase = null;
    target.recyclerView = null;
  }
}
