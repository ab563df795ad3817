/*
 * Generated ButterKnife binder for LegalTermsFragment. It looks up the web view, the root view and
 * the three legal buttons, and sends each button's clicks to the matching fragment method. It has
 * no parent binder, so unbind clears all five fields itself.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LegalTermsFragment$$ViewBinder<T extends LegalTermsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the exception message if the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.legal_terms_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.legal_terms_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    // The description names both the field and the click method, because this view serves both.
    view = finder.findRequiredView(source, R.id.legal_terms_btn_terms_of_use, "field 'btnTermsOfUse' and method 'onClickTermsOfUse'");
    target.btnTermsOfUse = finder.castView(view, R.id.legal_terms_btn_terms_of_use, "field 'btnTermsOfUse'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap calls onClickTermsOfUse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTermsOfUse();
      }
    });
    // Same pattern as above: look up, cast and store the button, then route its clicks to
    // onClickPrivacyPolicy.
    view = finder.findRequiredView(source, R.id.legal_terms_btn_privacy_policy, "field 'btnPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.btnPrivacyPolicy = finder.castView(view, R.id.legal_terms_btn_privacy_policy, "field 'btnPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPrivacyPolicy();
      }
    });
    // Same again for the legal notice button and onClickLegalNotice.
    view = finder.findRequiredView(source, R.id.legal_terms_btn_legal_notice, "field 'btnLegalNotice' and method 'onClickLegalNotice'");
    target.btnLegalNotice = finder.castView(view, R.id.legal_terms_btn_legal_notice, "field 'btnLegalNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLegalNotice();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain on the views.
    target.webView = null;
    target.rootView = null;
    target.btnTermsOfUse = null;
    target.btnPrivacyPolicy = null;
    target.btnLegalNotice = null;
  }
}
