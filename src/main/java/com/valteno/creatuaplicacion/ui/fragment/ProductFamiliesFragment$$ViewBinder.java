/*
 * Binds ProductFamiliesFragment's spinner, go-to-top button and list to views in the source
 * layout, after the RecyclerFragment binder has bound its own views. unbind clears the same three
 * fields again. A missing view id makes findRequiredView fail, quoting the field description given
 * with it.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class ProductFamiliesFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.spn_families, "field 'spnFamilies'");
    target.spnFamilies = finder.castView(view, R.id.spn_families, "field 'spnFamilies'");
    view = finder.findRequiredView(source, R.id.product_families_btn_go_up, "field 'btnGoToTop' and method 'onClickGoToTop'");
    target.btnGoToTop = finder.castView(view, R.id.product_families_btn_go_up, "field 'btnGoToTop'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, then calls onClickGoToTop.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickGoToTop(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the view hierarchy be released while the fragment object stays
    // alive.
    target.spnFamilies = null;
    target.btnGoToTop = null;
    target.recyclerView = null;
  }
}
