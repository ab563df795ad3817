/*
 * Shows a web page chosen by a WebViewPresenter and reports finished page loads back to it.
 * onCreateView takes the view from BaseFragment's onCreateView, then builds the presenter,
 * registers this fragment as its view and navigator and calls initialize. The presenter answers
 * through loadWebViewUrl, showError and showNoInternetMessage.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.WebViewPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.webview.CustomWebViewClient;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class WebViewFragment extends BaseFragment implements WebViewPresenter.MVPView, WebViewPresenter.Navigator {
    //region Views
    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.rootView)
    View rootView;
    //endregion

    //region Dependencies
    WebViewPresenter presenter;
    ShowError showError;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is set up after super returns because showError anchors on rootView, which
        // must already be bound.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new WebViewPresenter(getContext(), userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }

    //region View Methods
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void loadWebViewUrl(String url) {
        // JavaScript is on, while zoom controls and extra windows are off; the wide viewport with
        // overview mode lays the page out at its own viewport width and zooms out to fit the
        // screen.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        // Each page-finished URL the client reports goes to the presenter's onPageLoadFinished.
        webView.setWebViewClient(new CustomWebViewClient(
                new CustomWebViewClient.Listener() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        presenter.onPageLoadFinished(url);

                    }
                }));
    }

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }
    //endregion

}
