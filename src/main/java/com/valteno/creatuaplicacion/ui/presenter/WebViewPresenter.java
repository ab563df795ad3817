/*
 * Loads the company from the repository on initialize and tells the view to open the company's web
 * view URL, or to show an error when the company has none. Request errors and lack of connectivity
 * go to the view's matching messages.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

public class WebViewPresenter extends Presenter<WebViewPresenter.MVPView, WebViewPresenter.Navigator> {

  Context context;
  UserRepository userRepository;

  public WebViewPresenter(Context context, UserRepository userRepository) {
    this.context = context;
    this.userRepository = userRepository;
  }

  @Override
  public void initialize() {

    userRepository.getCompany(new GetCompany.Listener() {
      @Override
      public void onSuccess(Company company) {

        // Without a web view URL the view gets a fixed error message rather than an empty page
        // load.
        if (company.hasWebView()) {
          view.loadWebViewUrl(company.getWebViewUrl());
        } else {
          view.showError("Could not find company's webview");
        }
      }

      @Override
      public void onError(Exception e) {
        // The exception message is passed through as is and may be null.
        view.showError(e.getMessage());
      }

      @Override
      public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });

  }

  public void onPageLoadFinished(String url) { }

  @Override public void destroy() {

  }

  //region Struct
  @Override public void pause() {

  }

  @Override public void resume() {

  }

  public interface Navigator extends AbsNavigator {

  }

  public interface MVPView extends AbsMVPView {

    void showNoInternetMessage();

    void showError(String message);

    void loadWebViewUrl(String webViewUrl);
  }

  //endregion
}
