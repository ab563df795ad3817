/*
 * Shows one news item. onExtrasReceived reads the item's id and onSdkVersionReceived stores the
 * API level; both feed resume, which fetches the item every time the screen resumes. initialize
 * styles the toolbar, stripe and fonts from the design, turning hex colours into ints through
 * resolveColor. The loaded item is kept so that onImageClicked can open a zoomable screen with its
 * single image.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;

/**
 * Presenter class to control the logic behind the news detail screen.
 */
public class NewsDetailPresenter
    extends Presenter<NewsDetailPresenter.MVPView, NewsDetailPresenter.Navigator> {

  /**
   * Starts as an empty News so that onImageClicked has an object to test before the first load
   * finishes.
   */
  News news = new News();
  /**
   * Stays 0 until onExtrasReceived finds a "newsId" extra, so a missing extra fetches the item
   * with id 0.
   */
  long newsId = 0;
  /**
   * Stays 0 until onSdkVersionReceived is called, and 0 routes HTML text through the pre-Nougat
   * branch in resume.
   */
  int sdkVersion;

  Context context;
  NewsRepository newsRepository;
  UserRepository userRepository;
  ResolveColor resolveColor;

  public NewsDetailPresenter(Context context, NewsRepository newsRepository,
      UserRepository userRepository, ResolveColor resolveColor) {
    this.context = context;
    this.newsRepository = newsRepository;
    this.userRepository = userRepository;
    this.resolveColor = resolveColor;
  }


  @Override public void initialize() {
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        if (design.hasHeaderColor()) {
          // The colour is resolved once and the same int tints both the toolbar and the text
          // stripe.
          int headerColor = resolveColor.resolveColor(design.getHeaderColor());

          view.tintToolbar(headerColor);
          view.tintTextStripe(headerColor);
        }

        if (design.hasTitleFontName()) {
          view.updateTitleFontName(design.getTitleFontName());
          // The publish date uses the title font, not a font of its own.
          view.updatePublishDateFontName(design.getTitleFontName());
        }

        if (design.hasDescriptionFontName()) {
          view.updateDescriptionFontName(design.getDescriptionFontName());
        }

        if (design.hasDescriptionFontColor()) {
          int descriptionFontColor = resolveColor.resolveColor(design.getDescriptionFontColor());
          view.updateDescriptionFontColor(descriptionFontColor);
        }
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  @Override public void resume() {
    // Runs on every resume, so coming back to the screen fetches the item again and redraws it.
    newsRepository.getNewsById(newsId, new GetNewsById.Listener() {
      @Override public void onSuccess(News news) {
        // The outer class is named because the callback parameter hides the field of the same
        // name.
        NewsDetailPresenter.this.news = news;

        view.showNewsTitle(news.getTitle());

        // HTML text uses the Nougat renderer at API 24 and above, and the older HTML renderer
        // below that. Plain text is shown as is, and an item with no text sets no body at all.
        if (news.hasText() && news.containsHtmlInText() && sdkVersion >= Build.VERSION_CODES.N) {
          view.showNewsTextAsHtmlNougat(news.getText());
        } else if (news.hasText() && news.containsHtmlInText()) {
          view.showNewsTextAsHtml(news.getText());
        } else if (news.hasText()) {
          view.showNewsText(news.getText());
        }

        if (news.hasValidCreationDate()) {
          // The date is formatted against the current time at the moment the item loads.
          String date =
              DateUtil.formatDateForNews(context, System.currentTimeMillis(), news.getDate());
          view.showPublishedAt(date);
        }

        //SHOW NEWS IMAGE IF IT HAS ONE.
        if (news.hasImage()) {
          // Items without an image show the app logo instead, so the image area is filled either
          // way.
          view.loadNewsImage(news.getRemoteUrl());
        } else {
          view.loadAppLogo();
        }
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  public void onExtrasReceived(Intent intent) {
    if (intent != null) {
      if (intent.hasExtra("newsId")) {
        newsId = intent.getLongExtra("newsId", 0);
      }
    }
  }

  public void onImageClicked(int expectedPosition) {
    if (news != null && news.hasImage()) {
      String imageUrl = news.getRemoteUrl();
      ArrayList<String> imagesUrls = new ArrayList<>();
      imagesUrls.add(imageUrl);

      // The list always holds one URL, and the requested position is passed on unchanged.
      navigator.navigateToZoomableImageScreen(imagesUrls, expectedPosition);
    }
  }

  public void onSdkVersionReceived(int sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  @Override public void pause() {

  }

  @Override public void destroy() {

  }

  /**
   * Interface representing the actions from the Presenter to the View.
   */
  public interface MVPView extends AbsMVPView {

    void showNewsTitle(String title);

    void showPublishedAt(String publishedAt);

    void showNewsText(String newsText);

    void showNewsTextAsHtml(String newsText);

    void showNewsTextAsHtmlNougat(String newsText);

    void showError(String errorMessage);

    void showNoInternetMessage();

    void loadNewsImage(String imageUrl);

    void loadAppLogo();

    void updateTitleFontName(String newTitleFontName);

    void updatePublishDateFontName(String newPublishDateFontName);

    void updateDescriptionFontName(String newDescriptionFontName);

    void updateDescriptionFontColor(int newDescriptionFontColor);

    void tintToolbar(int newToolbarColor);

    void tintTextStripe(int newTextStripeBackgroundColor);
  }

  /**
   * Interface representing the actions from the Presenter to the Navigator.
   */
  public interface Navigator extends AbsNavigator {
    void navigateToZoomableImageScreen(ArrayList<String> imagesUrls, int expectedPosition);
  }
}
