/*
 * Wires the appointment form's widgets into the fields of an AbsAppointmentFragment and undoes
 * that wiring. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it. It also attaches click handlers to the date and time labels. unbind clears the same
 * fields. bind must run before AbsAppointmentFragment.onViewCreated uses the switches, and unbind
 * should follow once the views are gone.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * The bound type T lets one binder serve any subclass of AbsAppointmentFragment. It writes the
 * target's package-private fields directly, which is possible only because the binder sits in the
 * same package.
 */
public class AbsAppointmentFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsAppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in the source. The quoted description
    // names the field and method that needed it, so the failure message points at the binding that
    // broke.
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_date, "field 'tvDate' and method 'onDateClicked'");
    // castView throws, again with the quoted description, if the view found is not a TextView, for
    // example if the layout declared another widget under this id.
    target.tvDate = (TextView) finder.castView(view, R.id.appointment_tv_date, "field 'tvDate'");
    // ButterKnife's debouncing listener drops repeat taps that arrive before the main thread
    // re-enables clicking, so a fast double tap on the date label calls onDateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_time, "field 'tvTime' and method 'onTimeClicked'");
    target.tvTime = (TextView) finder.castView(view, R.id.appointment_tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.appointment_tv_email, "field 'tvEmail'");
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp'");
    target.tvWhatsApp = (TextView) finder.castView(view, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp'");
    // rootView is assigned without a cast because the field is declared as a plain View, so any
    // widget type with this id is accepted.
    view = (View) finder.findRequiredView(source, R.id.appointment_rootView, "field 'rootView'");
    target.rootView = view;
    view = (View) finder.findRequiredView(source, R.id.appointment_btn_send, "field 'btnSend'");
    target.btnSend = (ProgressButtonView) finder.castView(view, R.id.appointment_btn_send, "field 'btnSend'");
    view = (View) finder.findRequiredView(source, R.id.appointment_et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.appointment_et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.appointment_et_email, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.appointment_et_email, "field 'etEmail'");
    view = (View) finder.findRequiredView(source, R.id.appointment_et_phone, "field 'etTelephone'");
    target.etTelephone = (EditText) finder.castView(view, R.id.appointment_et_phone, "field 'etTelephone'");
    view = (View) finder.findRequiredView(source, R.id.appointment_et_message, "field 'etMessage'");
    target.etMessage = (EditText) finder.castView(view, R.id.appointment_et_message, "field 'etMessage'");
    view = (View) finder.findRequiredView(source, R.id.appointment_tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.appointment_tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram'");
    target.ibtnInstagram = (ImageButton) finder.castView(view, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram'");
    view = (View) finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook'");
    target.ibtnFacebook = (ImageButton) finder.castView(view, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook'");
    view = (View) finder.findRequiredView(source, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus'");
    target.ibtnGooglePlus = (ImageButton) finder.castView(view, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus'");
    view = (View) finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube'");
    target.ibtnYoutube = (ImageButton) finder.castView(view, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube'");
    view = (View) finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter'");
    target.ibtnTwitter = (ImageButton) finder.castView(view, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter'");
    // Both switches must be bound before the fragment's onViewCreated runs, since that method
    // attaches change listeners to them and would fail on a null field.
    view = (View) finder.findRequiredView(source, R.id.appointment_sw_terms, "field 'swTerms'");
    target.swTerms = (SwitchCompat) finder.castView(view, R.id.appointment_sw_terms, "field 'swTerms'");
    view = (View) finder.findRequiredView(source, R.id.appointment_sw_consent, "field 'swConsent'");
    target.swConsent = (SwitchCompat) finder.castView(view, R.id.appointment_sw_consent, "field 'swConsent'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set back to null so the fragment stops holding views after they
    // are gone. The click listeners stay on the old views, and those views still reference the
    // target.
    target.tvDate = null;
    target.tvTime = null;
    target.tvEmail = null;
    target.tvPhoneNumber = null;
    target.tvWhatsApp = null;
    target.rootView = null;
    target.btnSend = null;
    target.etName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.tvTitle = null;
    target.ibtnInstagram = null;
    target.ibtnFacebook = null;
    target.ibtnGooglePlus = null;
    target.ibtnYoutube = null;
    target.ibtnTwitter = null;
    target.swTerms = null;
    target.swConsent = null;
  }
}
