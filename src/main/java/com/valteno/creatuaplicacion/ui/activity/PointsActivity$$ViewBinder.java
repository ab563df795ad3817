/*
 * Connects a PointsActivity to its layout through ButterKnife. bind finds each required view by
 * id, casts it into the matching activity field and hooks the add and exchange buttons to the
 * activity's click methods. unbind clears those fields again.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class PointsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.PointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base-class fields are set before the points-screen
    // views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, so a removed view fails here at
    // bind time rather than later as a null field. The quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.points_tv_title, "field 'tvUpperTitle'");
    target.tvUpperTitle = finder.castView(view, R.id.points_tv_title, "field 'tvUpperTitle'");
    view = finder.findRequiredView(source, R.id.points_tv_counter, "field 'tvCounter'");
    target.tvCounter = finder.castView(view, R.id.points_tv_counter, "field 'tvCounter'");
    view = finder.findRequiredView(source, R.id.points_tv_list_title, "field 'tvListTitle'");
    target.tvListTitle = finder.castView(view, R.id.points_tv_list_title, "field 'tvListTitle'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // Stored as a plain View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.points_btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = finder.castView(view, R.id.points_btn_add, "field 'btnAdd'");
    // The debouncing listener drops a second click that arrives before it resets, so a fast double
    // tap calls onClickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickAdd(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.points_btn_exchange, "field 'btnExchange' and method 'onClickExchange'");
    target.btnExchange = finder.castView(view, R.id.points_btn_exchange, "field 'btnExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickExchange(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing each reference after the parent unbind keeps the activity from holding views once
    // it is unbound.
    target.tvUpperTitle = null;
    target.tvCounter = null;
    target.tvListTitle = null;
    target.rootView = null;
    target.recyclerView = null;
    target.btnAdd = null;
    target.btnExchange = null;
  }
}
