/*
 * ButterKnife binder that binds the fourth section button on top of what the Home5Fragment binder
 * already binds.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home7Fragment$$ViewBinder<T extends Home7Fragment> extends Home5Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the inherited buttons are set before the fourth.
    // findRequiredView fails if the layout has no btn_section_4 view.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_section_4, "field 'btnSection4'");
    target.btnSection4 = finder.castView(view, R.id.btn_section_4, "field 'btnSection4'");
  }

  @Override public void unbind(T target) {
    // The parent clears the inherited fields; only the field added here is cleared below.
    super.unbind(target);

    target.btnSection4 = null;
  }
}
