/*
 * Binds Home1Fragment's central logo image and swipe-refresh layout after the parent binder's
 * views, and clears both references in unbind. findRequiredView fails if either id is missing from
 * the source view. castView checks that the view matches the field's type.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home1Fragment$$ViewBinder<T extends Home1Fragment> extends AbsHomeRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'");
    target.ivCentralLogo = finder.castView(view, R.id.iv_central_logo, "field 'ivCentralLogo'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The parent unbinds first; then these two fields are nulled so the fragment keeps no views
    // after unbinding.
    target.ivCentralLogo = null;
    target.swipeRefreshLayout = null;
  }
}
