/*
 * Attaches UserReservationsActivity's recyclerView, tvEmptyCase and rootView fields to views in
 * the layout through ButterKnife's Finder, and sets them back to null on unbind. In both
 * directions the base binder runs first, so inherited fields are handled before these three.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class UserReservationsActivity$$ViewBinder<T extends UserReservationsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // A missing id fails here, and the error names the quoted field.
    view = finder.findRequiredView(source, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to the views once unbinding is done.
    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
