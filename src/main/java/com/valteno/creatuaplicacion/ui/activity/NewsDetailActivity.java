/*
 * Shows a news item's image, title, body and publish date as NewsDetailPresenter's view and
 * navigator. onCreate builds the presenter from the news and user repositories and a color
 * resolver, wires this activity in, initializes it and passes the launching intent; onResume then
 * calls resume on every return to the foreground. The presenter chooses among plain, HTML and API
 * 24 HTML rendering of the body, supplies fonts and colors, and picks between a remote image and
 * the app logo. Tapping the image sends position 0 back, which may lead to
 * navigateToZoomableImageScreen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NewsDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity implements NewsDetailPresenter.MVPView, NewsDetailPresenter.Navigator {

    @Bind(R.id.news_detail_iv_image) ImageView ivImage;
    @Bind(R.id.news_detail_tv_title) StyledTextView tvTitle;
    @Bind(R.id.news_detail_tv_text) StyledTextView tvText;
    @Bind(R.id.news_detail_tv_published_at) StyledTextView tvPublishedAt;
    @Bind(R.id.news_detail_rootView) View rootView;

    NewsDetailPresenter presenter;
    ShowError showError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsRepository newsRepository = MainModule.getNewsRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read after super.onCreate, so the snackbar helper gets the bound view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new NewsDetailPresenter(this, newsRepository, userRepository, new ResolveColorAndroidImpl());
        // View and navigator are set before initialize and onExtrasReceived, so the presenter has
        // both from its first call.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override public void showNewsTitle(String newsTitle) {
        tvTitle.setText(newsTitle);
    }

    @Override public void showNewsText(String description) {
        tvText.setText(description);
    }

    @Override public void showNewsTextAsHtml(String description) {
        tvText.setText(Html.fromHtml(description));
    }

    @Override @SuppressLint("NewApi")
    public void showNewsTextAsHtmlNougat(String description) {
        // Html.fromHtml with a flags argument exists only from API 24 and the lint check is
        // suppressed here, so this path is valid only on those devices; older ones go through
        // showNewsTextAsHtml.
        tvText.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override public void showPublishedAt(String publishedAt) {
        tvPublishedAt.setText(publishedAt);
    }

  @OnClick(R.id.news_detail_iv_image) public void onClickImage(View view) {
        // The position is always 0, matching the single ImageView on this screen.
        presenter.onImageClicked(0);
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void loadNewsImage(String url) {
        // Shows the placeholder while loading and the launcher icon if the load fails; fit()
        // scales the result to ivImage's measured size, so the request waits until that size is
        // known.
        Picasso.with(this)
                .load(url)
                .placeholder(R.mipmap.sample_coffee)
                .fit()
                .error(R.mipmap.ic_launcher)
                .into(ivImage);
    }

    @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int position) {
        ShowImagesPagerActivity.open(this, images, position);
    }

    @Override public void tintToolbar(int color) {
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    @Override public void tintTextStripe(int color) {
        // Title and publish date share one background color, forming the stripe.
        tvTitle.setBackgroundColor(color);
        tvPublishedAt.setBackgroundColor(color);
    }

    @Override public void loadAppLogo() {
        // Skips loading into the image once the activity is finishing.
        if (!isFinishing()) {
            Picasso.with(this)
                    .load(R.mipmap.ic_launcher)
                    .into(ivImage);
        }
    }

    @Override public void updateTitleFontName(String fontName) {
        // Fonts are set per view through StyledTextView.setFont, so title, body and date can each
        // use a different font.
        tvTitle.setFont(fontName);
    }

    @Override public void updateDescriptionFontName(String fontName) {
        tvText.setFont(fontName);
    }

    @Override public void updateDescriptionFontColor(int resolvedColor) {
        // The color arrives already resolved to an int, so it is applied as is.
        tvText.setTextColor(resolvedColor);
    }

    @Override public void updatePublishDateFontName(String fontName) {
        tvPublishedAt.setFont(fontName);
    }

}
