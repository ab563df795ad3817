/*
 * Binds the optional toolbar and toolbar title to the base activity. findOptionalView leaves a
 * field null when the id is missing from the layout, and BaseActivity checks for null before each
 * use.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class BaseActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findOptionalView(source, R.id.toolbar_title, null);
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
  }
}
