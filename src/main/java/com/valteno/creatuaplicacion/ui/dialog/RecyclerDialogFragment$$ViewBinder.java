/*
 * Binds the recyclerView field from its id in the given layout, failing with the field name when
 * the id is missing, and sets the field back to null on unbind.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class RecyclerDialogFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.dialog.RecyclerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
