/*
 * Binds a section row's title, root FrameLayout and background view to Section1Renderer's fields,
 * and routes root clicks to onClickRootView, following ButterKnife's ViewBinder contract.
 * findRequiredView fails when the layout lacks an id, and castView converts each view to its
 * field's type. unbind clears the three fields but leaves the click listener on the root.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class Section1Renderer$$ViewBinder<T extends Section1Renderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.section_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.section_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = finder.castView(view, R.id.section_rootView, "field 'rootView'");
    // The listener goes on the same root view that was just stored in rootView, before the local
    // variable is reused. Debouncing drops a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.section_v_background, "field 'vBackground'");
    target.vBackground = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rootView = null;
    target.vBackground = null;
  }
}
