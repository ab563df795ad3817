/*
 * Binds the optional background image of an AbsHomeFragment and clears it on unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class AbsHomeFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findOptionalView returns null when the layout has no iv_background, and castView passes that
    // null through, so ivBackground stays null.
    view = (View) finder.findOptionalView(source, R.id.iv_background, null);
    target.ivBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override
  public void unbind(T target) {
    target.ivBackground = null;
  }
}
