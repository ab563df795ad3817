package com.valteno.creatuaplicacion.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the card payment page, shown inside a dialog. A WebView in a dialog does not bring
 * up the soft keyboard for the page's fields unless it reports itself as a text editor.
 */
public class PaymentWebView extends WebView {

    public PaymentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
