/*
 * Connects WebViewFragment's webView and rootView fields to the layout views with those ids,
 * failing if either is absent, and sets both back to null in unbind. No click listeners are
 * attached.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class WebViewFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.rootView = null;
  }
}
