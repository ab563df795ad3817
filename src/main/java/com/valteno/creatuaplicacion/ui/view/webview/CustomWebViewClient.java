package com.valteno.creatuaplicacion.ui.view.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the web view and reports each finished page load to the listener.
 */
public class CustomWebViewClient extends WebViewClient {

    public interface Listener {
        void onPageFinished(WebView view, String url);
    }

    Listener listener;

    public CustomWebViewClient(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }
}
