/*
 * Connects MainActivity's views and toolbar clicks once the base class has bound its own fields.
 * bind looks up each required view by id in source and stores it in the matching activity field.
 * For the three toolbar buttons it also installs a listener that calls the activity's click
 * handler. unbind first lets the base class clear its fields, then nulls the same five fields set
 * here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports the quoted description when the id is absent from source, and
    // castView reports it when the found view has the wrong type.
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.main_navigationView, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.main_navigationView, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.ab_btn_logout, "field 'ibtnLogout' and method 'onClickLogout'");
    target.ibtnLogout = finder.castView(view, R.id.ab_btn_logout, "field 'ibtnLogout'");
    // The listener is set on the same view object just stored in ibtnLogout, and
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onClickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ab_btn_filter, "field 'ibtnFilter' and method 'onClickFilter'");
    target.ibtnFilter = finder.castView(view, R.id.ab_btn_filter, "field 'ibtnFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ab_btn_cart, "field 'ibtnShoppingCart' and method 'onClickCart'");
    target.ibtnShoppingCart = finder.castView(view, R.id.ab_btn_cart, "field 'ibtnShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCart(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.drawerLayout = null;
    target.navigationView = null;
    target.ibtnLogout = null;
    target.ibtnFilter = null;
    target.ibtnShoppingCart = null;
  }
}
