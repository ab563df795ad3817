/*
 * Wires a ContactFragment to its inflated layout. bind looks up each view by id in the given
 * source and stores it in the fragment's matching field. For clickable views it also installs a
 * listener that forwards the click to the fragment's handler. unbind later sets all fifteen fields
 * back to null. bind must run before the fragment touches any of these fields, and unbind only
 * clears the fields, leaving the ten click listeners attached to their views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * T is bounded to ContactFragment so the binder can write the fragment's package-private fields
 * and call its handlers directly.
 */
public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing any of these ids
   * fails here rather than later. The quoted strings only feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rootView is kept as a plain View, so unlike the other clickable views it skips the castView
    // step.
    view = finder.findRequiredView(source, R.id.contact_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches the fragment's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_btn_send, "field 'btnSend' and method 'onClickSend'");
    // castView throws if the view under this id is not a ProgressButtonView, naming the field in
    // the message, so a layout type change surfaces at bind time.
    target.btnSend = (ProgressButtonView) finder.castView(view, R.id.contact_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    // The four text inputs have no click handler, so each is found and cast in one expression
    // without touching the shared view variable.
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_et_name, "field 'etName'"), R.id.contact_et_name, "field 'etName'");
    target.etEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_et_email, "field 'etEmail'"), R.id.contact_et_email, "field 'etEmail'");
    target.etTelephone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_et_phone, "field 'etTelephone'"), R.id.contact_et_phone, "field 'etTelephone'");
    target.etMessage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_et_message, "field 'etMessage'"), R.id.contact_et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.contact_tv_phone_number, "field 'tvPhoneNumber' and method 'onPhoneNumberClicked'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.contact_tv_phone_number, "field 'tvPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhoneNumberClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_tv_whatsapp, "field 'tvWhatsAppNumber' and method 'onWhatsappClicked'");
    target.tvWhatsAppNumber = (TextView) finder.castView(view, R.id.contact_tv_whatsapp, "field 'tvWhatsAppNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWhatsappClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_tv_email, "field 'tvEmail' and method 'onEmailClicked'");
    target.tvEmail = (TextView) finder.castView(view, R.id.contact_tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailClicked(p0);
      }
    });
    // tvTitle is bound without a listener because the fragment only restyles it.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_tv_title, "field 'tvTitle'"), R.id.contact_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.contact_ibtn_instagram, "field 'ibtnInstagram' and method 'onInstagramClicked'");
    target.ibtnInstagram = (ImageButton) finder.castView(view, R.id.contact_ibtn_instagram, "field 'ibtnInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInstagramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_facebook, "field 'ibtnFacebook' and method 'onFacebookClicked'");
    target.ibtnFacebook = (ImageButton) finder.castView(view, R.id.contact_ibtn_facebook, "field 'ibtnFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_google, "field 'ibtnGooglePlus' and method 'onGoogleClicked'");
    target.ibtnGooglePlus = (ImageButton) finder.castView(view, R.id.contact_ibtn_google, "field 'ibtnGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoogleClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_youtube, "field 'ibtnYoutube' and method 'onYoutubeClicked'");
    target.ibtnYoutube = (ImageButton) finder.castView(view, R.id.contact_ibtn_youtube, "field 'ibtnYoutube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onYoutubeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_twitter, "field 'ibtnTwitter' and method 'onTwitterClicked'");
    target.ibtnTwitter = (ImageButton) finder.castView(view, R.id.contact_ibtn_twitter, "field 'ibtnTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTwitterClicked(p0);
      }
    });
  }

  /**
   * After this the fragment must not read any of these fields until bind runs again. The views
   * keep their listeners, which still reference the target.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.btnSend = null;
    target.etName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.tvPhoneNumber = null;
    target.tvWhatsAppNumber = null;
    target.tvEmail = null;
    target.tvTitle = null;
    target.ibtnInstagram = null;
    target.ibtnFacebook = null;
    target.ibtnGooglePlus = null;
    target.ibtnYoutube = null;
    target.ibtnTwitter = null;
  }
}
