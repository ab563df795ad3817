/*
 * Draws one news row from a NewsListEntity. render pulls the News and an optional Design out of
 * the entity, then fills the image, title, text and read-more label, applying the Design's fonts
 * and colors through the base-class helpers. The @Bind fields are set when setUpView binds the
 * inflated row_news layout, so render only works after that binding. A tap on the row root calls
 * onClickRootView, which hands the row's entity to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class NewsRenderer extends ListEntityRenderer {

    @Bind(R.id.news_tv_title) StyledTextView tvTitle;
    @Bind(R.id.news_tv_text) StyledTextView tvText;
    @Bind(R.id.news_iv_image) ImageView ivImage;
    @Bind(R.id.news_tv_read_more) StyledTextView tvReadMore;

    /**
     * Storing the application context keeps this long-lived prototype from holding the Activity or
     * other context passed in; renderImage uses it for Picasso.
     */
    public NewsRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_news, parent, false);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        // The content must be a NewsListEntity, or the cast throws ClassCastException;
        // ListEntityRendererBuilder routes only that class to this renderer.
        News news = ((NewsListEntity) getContent()).getNews();
        WeakReference<Design> designWeakRef = ((NewsListEntity) getContent()).getDesignWeakRef();
        // The design is held weakly, so it can be absent or already collected. A null design makes
        // every style helper a no-op, and the layout defaults stay.
        Design design = designWeakRef != null ? designWeakRef.get() : null;
        renderImage(news);
        renderTitle(news, design);
        renderText(news, design);
        renderReadMoreButton(design);
    }

    /**
     * Picks the first available source: the main image URL, then the alternative URL, then the
     * launcher icon scaled to fit. URL loads show a sample placeholder while loading and the
     * launcher icon if loading fails. Picasso's into() replaces any earlier request for the same
     * ImageView, which matters when rows are reused.
     */
    private void renderImage(News news) {
        if (news.hasImage()) {
            Picasso.with(context)
                    .load(news.getImageUrl())
                    .placeholder(R.mipmap.sample_coffee)
                    .error(R.mipmap.ic_launcher)
                    .into(ivImage);
        } else if (news.hasAlternativeImage()){
            Picasso.with(context)
                    .load(news.getAlternativeImageUrl())
                    .placeholder(R.mipmap.sample_coffee)
                    .error(R.mipmap.ic_launcher)
                    .into(ivImage);
        } else {
            Picasso.with(context)
                    .load(R.mipmap.ic_launcher)
                    .fit()
                    .into(ivImage);
        }
    }

    @SuppressWarnings("deprecation")
    private void renderText(News news, Design design) {
        final int version = Build.VERSION.SDK_INT;
        // Html.fromHtml(String, int) exists only from API 24 and is called in legacy mode. Older
        // devices use the deprecated one-argument form, and toString() there drops spans so only
        // plain text is shown.
        if (news.containsHtmlInText() && version >= Build.VERSION_CODES.N) {
            tvText.setText(Html.fromHtml(news.getText(), Html.FROM_HTML_MODE_LEGACY));
        } else if (news.containsHtmlInText()) {
            tvText.setText(Html.fromHtml(news.getText()).toString());
        } else {
            tvText.setText(news.getText());
        }
        updateTextFontWithDesign(tvText, design);
        updateTextColorWithDesign(tvText, design);
    }

    private void renderTitle(News news, Design design) {
        tvTitle.setText(news.getTitle());
        updateTitleColorWithDesign(tvTitle, design);
        updateTitleFontWithDesign(tvTitle, design);
    }

    /**
     * Only restyles the label; its text comes from the layout.
     */
    protected void renderReadMoreButton(Design design) {
        updateReadMoreFontWithDesign(tvReadMore, design);
        updateReadMoreColorWithDesign(tvReadMore, design);
    }

    /**
     * getContent is read at click time, so the listener gets whichever entity this row currently
     * shows.
     */
    @OnClick(R.id.news_rootView)
    public void onClickRootView(View widget) {
        listener.onRowBackgroundClicked(getContent());
    }
}
