/*
 * Wires a NewsRenderer to its inflated row. bind looks up the title, text, image and read-more
 * views by id, casts them into the renderer's fields, and attaches a click listener on the row
 * root that calls onClickRootView. unbind clears the four view fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class NewsRenderer$$ViewBinder<T extends NewsRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the row
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.news_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.news_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.news_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.news_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.news_tv_read_more, "field 'tvReadMore'");
    target.tvReadMore = finder.castView(view, R.id.news_tv_read_more, "field 'tvReadMore'");
    view = finder.findRequiredView(source, R.id.news_rootView, "method 'onClickRootView'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap reports one row click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickRootView(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvText = null;
    target.ivImage = null;
    target.tvReadMore = null;
  }
}
