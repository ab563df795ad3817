/*
 * Binds and clears UserAppointmentsActivity's list, empty-case label and root view after the base
 * class's views. All three are required, and only the list and label are cast to typed fields. No
 * click listeners are attached.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class UserAppointmentsActivity$$ViewBinder<T extends UserAppointmentsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvEmptyCase = finder.castView(finder.findRequiredView(source, R.id.user_appointments_tv_empty_case, "field 'tvEmptyCase'"), R.id.user_appointments_tv_empty_case, "field 'tvEmptyCase'");
    target.rootView = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    // Base fields are released first, then these three.
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
