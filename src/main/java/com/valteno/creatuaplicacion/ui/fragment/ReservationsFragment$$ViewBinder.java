/*
 * Binds ten clickable views of the reservation layout to the matching handler methods on
 * ReservationsFragment, after the parent binder has bound the views shared with other appointment
 * screens. Each view is looked up by id as a required view and given a DebouncingOnClickListener
 * whose doClick forwards the clicked view to one fragment method. No view is stored on the target,
 * so unbinding only has to undo what the parent bound.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ReservationsFragment$$ViewBinder<T extends ReservationsFragment> extends AbsAppointmentFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields and listeners declared on AbsAppointmentFragment
    // are in place before these click bindings are added.
    super.bind(finder, target, source);

    // One local is reused for every lookup; the binder keeps no reference to these views once bind
    // returns.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted
    // method name goes into that error message to show which binding failed.
    view = finder.findRequiredView(source, R.id.appointment_btn_send, "method 'onClickSend'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap on send reaches onClickSend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "method 'onPhoneNumberClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onPhoneNumberClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "method 'onWhatsappClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onWhatsappClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "method 'onEmailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onEmailClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "method 'onFacebookClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onFacebookClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "method 'onTwitterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onTwitterClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "method 'onGoogleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onGoogleClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "method 'onInstagramClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onInstagramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "method 'onYoutubeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onYoutubeClicked(p0);
      }
    });
  }

  /**
   * This binder assigns no fields, so there is nothing of its own to clear and it only delegates
   * to the parent.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
