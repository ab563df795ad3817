/*
 * Fills RecyclerFragment's view fields from the fragment's layout and nulls them on unbind.
 * recycler_root and recyclerView are required views. tv_empty_case and iv_empty_case are optional:
 * when a layout lacks them the fields stay null, which is why RecyclerFragment null-checks them.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class RecyclerFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    // No cast is needed because rootView is declared as a plain View.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.tv_empty_case, null);
    target.tvEmptyCase = finder.castView(view, R.id.tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findOptionalView(source, R.id.iv_empty_case, null);
    target.ivEmptyCase = finder.castView(view, R.id.iv_empty_case, "field 'ivEmptyCase'");
  }

  /**
   * Drops all four references so the fragment no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.ivEmptyCase = null;
  }
}
