/*
 * Renders one blog post row. ButterKnife binds the views and the root click. render pulls the post
 * and a weakly held Design from the BlogPostListEntity, fills the title, text and read-more label
 * with design-based styling, then loads the image. A root tap hands the row content to
 * onRowBackgroundClicked.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class BlogPostRenderer extends ListEntityRenderer {

  @Bind(R.id.blog_post_tv_title) StyledTextView tvTitle;
  @Bind(R.id.blog_post_tv_text) StyledTextView tvText;
  @Bind(R.id.blog_post_tv_read_more) StyledTextView tvReadMore;

  @Bind(R.id.blog_post_iv_image) ImageView ivImage;

  //region Init

  @OnClick(R.id.blog_post_rootView)
  public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }

  public BlogPostRenderer(Context context, OnRowClicked listener) {
    // Only the application context is stored, and Picasso.with later uses it.
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
    // Done by ButterKnife
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_blog_post, parent, false);
  }

  //endregion

  @Override public void render() {
    BlogPost blogPost = ((BlogPostListEntity) getContent()).getBlogPost();
    // The design may be null when the weak reference is missing or already cleared; the update
    // helpers receive that null.
    WeakReference<Design> designWeakRef = ((BlogPostListEntity) getContent()).getDesignWeakRef();

    renderTitle(blogPost, designWeakRef != null ? designWeakRef.get() : null);
    renderText(blogPost, designWeakRef != null ? designWeakRef.get() : null);
    renderReadMore(blogPost, designWeakRef != null ? designWeakRef.get() : null);
    renderImage(blogPost);
  }

  private void renderImage(BlogPost blogPost) {
    // Posts without an image hide the ImageView entirely, and no load is started.
    ivImage.setVisibility(blogPost.hasImage() ? View.VISIBLE : View.GONE);

    if (blogPost.hasImage()) {
      // Picasso loads the URL asynchronously into the ImageView and shows the sample_coffee mipmap
      // if the load fails.
      Picasso.with(context)
          .load(blogPost.getImageUrl())
          .error(R.mipmap.sample_coffee)
          .into(ivImage);
    }
  }

  private void renderText(BlogPost blogPost, Design design) {
    tvText.setText(blogPost.getText());
    updateTextColorWithDesign(tvText, design);
    updateTextFontWithDesign(tvText, design);
  }

  private void renderTitle(BlogPost blogPost, Design design) {
    tvTitle.setText(blogPost.getTitle());
    updateTitleColorWithDesign(tvTitle, design);
    updateTitleFontWithDesign(tvTitle, design);
  }

  /**
   * The read-more label keeps its layout text; only its color and font follow the design.
   */
  private void renderReadMore(BlogPost blogPost, Design design) {
    updateReadMoreColorWithDesign(tvReadMore, design);
    updateReadMoreFontWithDesign(tvReadMore, design);
  }
}
