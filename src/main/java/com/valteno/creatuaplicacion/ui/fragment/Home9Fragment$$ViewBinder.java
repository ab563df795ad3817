/*
 * ButterKnife binder that runs the AbsHomeFragment binder first, then binds the snackbar root and
 * the central logo of Home9Fragment, and clears both on unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home9Fragment$$ViewBinder<T extends Home9Fragment> extends AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // recycler_root is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
    // castView fails if iv_central_logo is not an ImageView.
    target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Both fields are nulled after the parent unbinds its own fields.
    target.rootView = null;
    target.ivCentralLogo = null;
  }
}
