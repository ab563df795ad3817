/*
 * Binds a FreeModuleRenderer's title view by resource id and clears it on unbind; the renderer
 * sets up clicks itself.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class FreeModuleRenderer$$ViewBinder<T extends FreeModuleRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.free_module_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.free_module_tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
