/*
 * Connects a document row's views and click handling to a CDocumentRenderer. bind looks up six
 * required views in the source layout, casts each to the type of its field and stores it on the
 * target. It then attaches a debouncing click listener to the root view that forwards to
 * onClickRootView. unbind clears those six fields so the target drops its view references, but the
 * click listener stays on the root view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CDocumentRenderer$$ViewBinder<T extends CDocumentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.document_iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.document_iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.document_iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.document_iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.document_tv_unread, "field 'tvUnread'");
    target.tvUnread = finder.castView(view, R.id.document_tv_unread, "field 'tvUnread'");
    view = finder.findRequiredView(source, R.id.document_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.document_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.document_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.document_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.document_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.document_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.rootView, "method 'onClickRootView'");
    // Debouncing drops clicks that arrive in quick succession, so a double tap reaches
    // onClickRootView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.ivArrow = null;
    target.tvUnread = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDate = null;
  }
}
