/*
 * Loads the news list in two steps. onDataRequested fetches the design, and every one of its
 * outcomes calls requestNews. On an error or a missing connection it passes null, so the news
 * still load without styling. requestNews shows either the empty-state message or the list, styled
 * with the design when one is given. initialize does nothing, so the view has to call
 * onDataRequested to load anything.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.List;

/**
 * Presenter class to control the logic behind the news list screen.
 */
public class NewsPresenter extends Presenter<NewsPresenter.MVPView, NewsPresenter.Navigator> {

  Context context;
  NewsRepository newsRepository;
  UserRepository userRepository;

  public NewsPresenter(Context context, NewsRepository newsRepository,
      UserRepository userRepository) {
    this.context = context;
    this.newsRepository = newsRepository;
    this.userRepository = userRepository;
  }


  @Override public void initialize() {
  }


  public void onDataRequested() {
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        requestNews(design);
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
        // The error is shown, but the news are still requested with a null design so the list can
        // appear unstyled.
        requestNews(null);
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
        requestNews(null);
      }
    });
  }

  /**
   * design may be null, and then the list is shown with showNews instead of showNewsUsingDesign.
   */
  protected void requestNews(final Design design) {
    newsRepository.getNews(new GetNews.Listener() {
      @Override public void onSuccess(List<News> data) {
        // An empty list shows the empty-state message and hides the list. A non-empty list hides
        // the empty state before showing the items.
        if (data.isEmpty()) {
          view.showEmptyCase(context.getString(R.string.no_news));
          view.hideNews();
        } else {
          view.hideEmptyCase();

          if (design != null) {
            view.showNewsUsingDesign(data, design);
          } else {
            view.showNews(data);
          }
        }
      }

      @Override public void onError(Exception e) {
        view.showError(e.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  public void onNewsClicked(News news) {
    // The clicked item itself is handed to the navigator, not its id.
    navigator.navigateToNewsDetail(news);
  }

  @Override public void pause() {

  }

  @Override public void resume() {

  }

  @Override public void destroy() {

  }

  /**
   * Interface representing the actions from the Presenter to the View.
   */
  public interface MVPView extends AbsMVPView {

    void showNews(List<News> newsList);

    void showNewsUsingDesign(List<News> newsItemList, Design design);

    void showEmptyCase(String emptyCaseMessage);

    void hideNews();

    void hideEmptyCase();

    void showError(String errorMessage);

    void showNoInternetMessage();
  }

  /**
   * Interface representing the actions from the Presenter to the Navigator.
   */
  public interface Navigator extends AbsNavigator {
    void navigateToNewsDetail(News newsItem);
  }
}
