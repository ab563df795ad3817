/*
 * Connects AddCommentActivity's fields to the views of its layout, wires the send button, and
 * clears those fields again on unbind. bind resolves each id through the Finder against the source
 * and casts it to the field's type, after the base binder has done its own fields. unbind reverses
 * this in the same order.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so anything the base binder sets is in place before these.
    super.bind(finder, target, source);

    View view;
    target.etAuthor = finder.castView((View) finder.findRequiredView(source, R.id.add_comment_et_author, "field 'etAuthor'"), R.id.add_comment_et_author, "field 'etAuthor'");
    target.etEmail = finder.castView((View) finder.findRequiredView(source, R.id.add_comment_et_email, "field 'etEmail'"), R.id.add_comment_et_email, "field 'etEmail'");
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.add_comment_ratingBar, "field 'ratingBar'"), R.id.add_comment_ratingBar, "field 'ratingBar'");
    target.etComment = finder.castView((View) finder.findRequiredView(source, R.id.add_comment_et_comment, "field 'etComment'"), R.id.add_comment_et_comment, "field 'etComment'");
    target.tvUpperTitle = finder.castView((View) finder.findRequiredView(source, R.id.add_comment_tv_title, "field 'tvUpperTitle'"), R.id.add_comment_tv_title, "field 'tvUpperTitle'");
    // The send view is kept in a local because it is used both for the field and for attaching the
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.add_comment_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.add_comment_btn_send, "field 'btnSend'");
    // The debouncing listener drops further clicks until the current one has been delivered, which
    // helps keep a fast double tap from calling onClickSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    target.rootView = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field stops this object from holding the views after teardown.
    target.etAuthor = null;
    target.etEmail = null;
    target.ratingBar = null;
    target.etComment = null;
    target.tvUpperTitle = null;
    target.btnSend = null;
    target.rootView = null;
  }
}
