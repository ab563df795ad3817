/*
 * Screen with a WebView and three buttons: terms of use, privacy policy and legal notice.
 * onCreateView attaches a LegalTermsPresenter as both view and navigator, then calls initialize.
 * The presenter then drives the screen through loadUrlInWebView, the colour and font callbacks and
 * showError. Button clicks reach this fragment through the ButterKnife binder and go back to the
 * presenter.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LegalTermsPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.webview.CustomWebViewClient;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class LegalTermsFragment extends BaseFragment implements LegalTermsPresenter.MVPView, LegalTermsPresenter.Navigator {

    /**
     * All five views are bound by LegalTermsFragment$$ViewBinder and are null again after unbind.
     */
    @Bind(R.id.legal_terms_webView) WebView webView;
    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.legal_terms_btn_terms_of_use) Button btnTermsOfUse;
    @Bind(R.id.legal_terms_btn_privacy_policy) Button btnPrivacyPolicy;
    @Bind(R.id.legal_terms_btn_legal_notice) Button btnLegalNotice;

    LegalTermsPresenter presenter;
    ShowError showError;
    UserRepository userRepository;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // rootView must already be bound here, so super.onCreateView has to inflate and bind the
        // layout first.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // Initialize presenter
        presenter = new LegalTermsPresenter(getContext(), userRepository, new ResolveColorAndroidImpl());
        // View and navigator must be set before initialize, since initialize can call back into
        // them.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override public void loadUrlInWebView(String url) {
        // The settings are applied again on every call, so each document loaded gets the same
        // configuration.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new CustomWebViewClient(new CustomWebViewClient.Listener() {
            // Empty callback: nothing on the screen reacts when a page finishes loading.
            @Override public void onPageFinished(WebView view, String url) {
            }
        }));

        webView.loadUrl(url);
    }

    /**
     * Each click handler only forwards the click to the matching presenter method.
     */
    @OnClick(R.id.legal_terms_btn_terms_of_use) public void onClickTermsOfUse() {
        presenter.onTermsOfUseButtonClicked();
    }

    @OnClick(R.id.legal_terms_btn_privacy_policy) public void onClickPrivacyPolicy() {
        presenter.onPrivacyPolicyButtonClicked();
    }

    @OnClick(R.id.legal_terms_btn_legal_notice) public void onClickLegalNotice() {
        presenter.onLegalNoticeButtonClicked();
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void tintButtonsBackgroundColor(int color) {
        // setBackgroundColor replaces each button's background with a flat colour.
        btnLegalNotice.setBackgroundColor(color);
        btnPrivacyPolicy.setBackgroundColor(color);
        btnTermsOfUse.setBackgroundColor(color);
    }

    @Override public void tintButtonsTextColor(int color) {
        // The same colour int goes to all three buttons, keeping them uniform.
        btnLegalNotice.setTextColor(color);
        btnPrivacyPolicy.setTextColor(color);
        btnTermsOfUse.setTextColor(color);
    }

    @Override public void setButtonsFont(String fontName) {
        // A new FontFactory is built on each call. The typeface for fontName is resolved once and
        // shared by all three buttons.
        FontFactory fontFactory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));
        Typeface typeface = fontFactory.getTypeface(fontName);
        btnTermsOfUse.setTypeface(typeface);
        btnPrivacyPolicy.setTypeface(typeface);
        btnLegalNotice.setTypeface(typeface);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_legal_terms;
    }

}
