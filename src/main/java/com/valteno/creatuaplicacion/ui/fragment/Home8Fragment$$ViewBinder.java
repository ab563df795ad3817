/*
 * ButterKnife binder that adds the fourth section button of Home8Fragment on top of the inherited
 * Home5Fragment bindings.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home8Fragment$$ViewBinder<T extends Home8Fragment> extends Home5Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The inherited views are bound first. findRequiredView fails if the layout has no
    // btn_section_4.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_section_4, "field 'btnSection4'");
    target.btnSection4 = finder.castView(view, R.id.btn_section_4, "field 'btnSection4'");
  }

  @Override public void unbind(T target) {
    // The parent clears the inherited fields; this clears only the extra button.
    super.unbind(target);

    target.btnSection4 = null;
  }
}
