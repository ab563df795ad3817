/*
 * Renders one comment row: the comment text as title, "user - date" as subtitle, an optional
 * rating bar and a separator line, styled by an optional Design taken from a weak reference. Taps
 * on the row pass the current content, which must be a CommentListEntity, to the OnRowClicked
 * listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class CommentRenderer extends ListEntityRenderer {

  @Bind(R.id.comment_tv_title) StyledTextView tvTitle;
  @Bind(R.id.comment_tv_subtitle) StyledTextView tvSubtitle;
  @Bind(R.id.comment_v_separator) View vSeparator;
  @Bind(R.id.comment_ratingBar) RatingBar ratingBar;

  public CommentRenderer(Context context, final OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_comment, parent, false);
  }

  @Override public void render() {
    Comment comment = ((CommentListEntity) getContent()).getComment();
    WeakReference<Design> designWeakRef = ((CommentListEntity) getContent()).getDesignWeakRef();

    // Each helper gets null when the entity holds no weak reference or the Design was collected;
    // renderSeparator then leaves the separator unchanged.
    renderTitle(comment, designWeakRef != null ? designWeakRef.get() : null);
    renderAuthor(comment, designWeakRef != null ? designWeakRef.get() : null);
    renderRatingBar(comment, designWeakRef != null ? designWeakRef.get() : null);
    renderSeparator(comment, designWeakRef != null ? designWeakRef.get() : null);
  }

  private void renderAuthor(Comment comment, Design design) {
    // For user "u1" and date string "d" the subtitle reads "u1 - d". Only its font, not its
    // colour, follows the design.
    String title = String.format("%s - %s", comment.getUser(), comment.getDateStr());
    tvSubtitle.setText(title);

    updateTitleFontWithDesign(tvSubtitle, design);
  }

  private void renderRatingBar(Comment comment, Design design) {
    // Rows without a rating hide the bar with GONE, so it takes no space in the row.
    ratingBar.setVisibility(comment.hasRating() ? View.VISIBLE : View.GONE);
    ratingBar.setRating(comment.getRating());
  }

  private void renderSeparator(Comment comment, Design design) {
    if (design != null) {
      if (design.hasHeaderColor()) {
        // parseColor throws IllegalArgumentException if the header colour string is not in a
        // format Color understands. Without a header colour, the separator keeps its current
        // background.
        final int separatorColor = Color.parseColor(design.getHeaderColor());
        vSeparator.setBackgroundColor(separatorColor);
      }
    }
  }

  private void renderTitle(Comment comment, Design design) {
    tvTitle.setText(comment.getComment());

    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }

  @OnClick(R.id.comment_rootView) public void onClickBackground(View rootView) {
    listener.onRowBackgroundClicked(getContent());
  }
}
