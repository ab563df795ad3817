/*
 * Looks up the add-comment button once the parent binder has run, stores it on the fragment and
 * routes its clicks to the fragment's add handler; unbind clears that field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CommentsFragment$$ViewBinder<T extends CommentsFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.comments_btn_add, "field 'btnAddComment' and method 'onClickAdd'");
    target.btnAddComment = finder.castView(view, R.id.comments_btn_add, "field 'btnAddComment'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap should not start the add flow twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickAdd(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnAddComment = null;
  }
}
