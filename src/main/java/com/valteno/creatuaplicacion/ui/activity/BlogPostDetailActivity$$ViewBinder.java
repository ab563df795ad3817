/*
 * Puts the five views of the blog post detail layout into a BlogPostDetailActivity's fields and
 * clears them again. Each step runs after the parent binder's bind or unbind, so the base
 * activity's own views are handled first every time.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class BlogPostDetailActivity$$ViewBinder<T extends BlogPostDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops binding instead of leaving a null
        // field.
        target.rootView = (View) finder.findRequiredView(source, R.id.blog_post_detail_lyt_container, "field 'rootView'");
        // castView checks the found view against the declared type and reports the same
        // description if it is not a StyledTextView.
        target.tvTitle = (StyledTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_title, "field 'tvTitle'"),
                R.id.blog_post_detail_tv_title, "field 'tvTitle'");
        target.tvPublishedAt = (StyledTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_published_at, "field 'tvPublishedAt'"),
                R.id.blog_post_detail_tv_published_at, "field 'tvPublishedAt'");
        target.tvText = (StyledTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_text, "field 'tvText'"),
                R.id.blog_post_detail_tv_text, "field 'tvText'");
        target.ivImage = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.blog_post_detail_iv_image, "field 'ivImage'"),
                R.id.blog_post_detail_iv_image, "field 'ivImage'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling every field drops the target's references to the view hierarchy once unbinding
        // is done.
        target.rootView = null;
        target.tvTitle = null;
        target.tvPublishedAt = null;
        target.tvText = null;
        target.ivImage = null;
    }
}
