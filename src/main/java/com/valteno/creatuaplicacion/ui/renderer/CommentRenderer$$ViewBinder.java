/*
 * Binds a comment row's title and subtitle StyledTextViews, its separator view and its rating bar
 * into a CommentRenderer. Taps on the row root go to onClickBackground through a debouncing
 * listener. unbind nulls the four fields but leaves the click listener on the root view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class CommentRenderer$$ViewBinder<T extends CommentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.comment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    // The separator is kept as a plain View, so it is stored without a cast.
    target.vSeparator = finder.findRequiredView(source, R.id.comment_v_separator, "field 'vSeparator'");
    view = finder.findRequiredView(source, R.id.comment_ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.comment_ratingBar, "field 'ratingBar'");
    // The root view is looked up only to attach the listener and gets no field.
    view = finder.findRequiredView(source, R.id.comment_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
    target.ratingBar = null;
  }
}
