/*
 * Binds NewsDetailActivity's image, three text views and root view, attaches a debounced click on
 * the image that calls onClickImage, and nulls the five fields again on unbind. BaseActivity's
 * bindings are applied first in bind and cleared first in unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.news_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    // castView casts to the field's declared type, so the image id must point to a view that fits
    // ivImage; a mismatch fails with the quoted description.
    target.ivImage = finder.castView(view, R.id.news_detail_iv_image, "field 'ivImage'");
    // Debounced, so rapid taps on the image reach onClickImage once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.news_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    target.tvPublishedAt = finder.castView(view, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    view = finder.findRequiredView(source, R.id.news_detail_rootView, "field 'rootView'");
    // The root view is stored as a plain View, with no cast.
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivImage = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvPublishedAt = null;
    target.rootView = null;
  }
}
