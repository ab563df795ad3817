/*
 * Shows a page in a web view inside a dialog that the user cannot dismiss with back or an outside
 * touch. newInstance stores the URL, and onCreateDialog binds the view, loads the URL and builds
 * the dialog. setCancelable afterwards changes dismissal on that dialog only.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.webview.PaymentWebView;

public class PaymentDialogFragment extends ClosedOnRecreateDialogFragment {

  @Bind(R.id.redsys_webview) PaymentWebView webView;
  String url;
  AlertDialog dialog;

  public static PaymentDialogFragment newInstance(String url) {
    Bundle args = new Bundle();
    PaymentDialogFragment fragment = new PaymentDialogFragment();
    fragment.setArguments(args);
    fragment.setUrl(url);
    return fragment;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_redsys, null);
    dialogView.requestFocus(View.FOCUS_DOWN);

    ButterKnife.bind(this, dialogView);

    configureWebView(url);

    // Calls the base version directly because the override below ignores calls until the dialog
    // exists.
    super.setCancelable(false);
    dialog = new AlertDialog.Builder(getActivity())
        .setView(dialogView)
        .setCancelable(false)
        .create();

    return dialog;
  }

  /**
   * Applies only to the created dialog while the fragment is added; otherwise the call is ignored.
   * The base DialogFragment setting is changed only when the dialog is created.
   */
  @Override public void setCancelable(boolean cancelable) {
    if (isAdded() && dialog != null) {
      dialog.setCancelable(cancelable);
    }
  }

  private void configureWebView(String url) {
    WebViewClient webViewClient = new WebViewClient();

    webView.loadUrl(url);
    // JavaScript is turned on and a plain WebViewClient is set, so followed links load inside this
    // view instead of being handed to another app.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(webViewClient);
    webView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
      // Requesting focus on press and release gives the web view focus whenever it is touched;
      // returning false leaves the touch itself for the web view to handle.
      if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP){
          v.requestFocus(View.FOCUS_DOWN);
      }
        return false;
      }
    });
  }

}
