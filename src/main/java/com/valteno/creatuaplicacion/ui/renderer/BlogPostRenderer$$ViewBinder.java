/*
 * Binds BlogPostRenderer's title, text, read-more and image fields to their ids in an inflated
 * row, and routes root clicks to onClickRootView; unbind nulls those four fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class BlogPostRenderer$$ViewBinder<T extends BlogPostRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the field, when the id is absent, so the row layout
    // must contain all of them.
    view = finder.findRequiredView(source, R.id.blog_post_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.blog_post_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.blog_post_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.blog_post_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.blog_post_tv_read_more, "field 'tvReadMore'");
    target.tvReadMore = finder.castView(view, R.id.blog_post_tv_read_more, "field 'tvReadMore'");
    view = finder.findRequiredView(source, R.id.blog_post_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.blog_post_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.blog_post_rootView, "method 'onClickRootView'");
    // Rapid repeated taps are dropped by DebouncingOnClickListener before they reach the renderer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickRootView(clickedView);
      }
    });
  }

  /**
   * The root click listener is left in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvText = null;
    target.tvReadMore = null;
    target.ivImage = null;
  }
}
