/*
 * Wires the appointment screen's clickable views to AppointmentFragment's handlers. bind first
 * lets the parent binder do its part. It then looks up nine views by id in source and gives each a
 * listener that passes the clicked view to the matching target method. The finder resolves ids
 * against whatever source is passed, so bind needs the layout holding these ids to exist already.
 * unbind only delegates to the parent, since this class keeps no references of its own.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class AppointmentFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AppointmentFragment>
        extends com.valteno.creatuaplicacion.ui.fragment.AbsAppointmentFragment$$ViewBinder<T> {


    /**
     * Each lookup uses findRequiredView, which fails with an error naming the quoted method when
     * the id is absent from source. A layout missing any of these nine ids stops binding at that
     * view, and the views after it stay unwired.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the parent binder first, so whatever it binds for AbsAppointmentFragment is in
        // place before any of these listeners can fire.
        super.bind(finder, target, source);

        // One local is reused for every lookup; each listener captures target rather than view, so
        // reassigning view does not change listeners already set.
        View view;
        view = finder.findRequiredView(source, R.id.appointment_btn_send, "method 'onClickSend'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a burst of taps on send reaches onClickSend once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClickSend(clickedView);
                    }
                });
        // The root view gets a listener too, so taps on empty space reach onClickRootView.
        view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickRootView'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClickRootView(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "method 'onPhoneNumberClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onPhoneNumberClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "method 'onWhatsappClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onWhatsappClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_tv_email, "method 'onEmailClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onEmailClicked(clickedView);
                    }
                });
        // The five social image buttons follow the same pattern, each passing the clicked view to
        // its own handler.
        view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "method 'onFacebookClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onFacebookClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "method 'onTwitterClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onTwitterClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "method 'onGoogleClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onGoogleClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "method 'onInstagramClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onInstagramClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "method 'onYoutubeClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onYoutubeClicked(clickedView);
                    }
                });
    }

    /**
     * Nothing to clear beyond what the parent binder unbinds, because the listeners above are
     * referenced only by the views that hold them.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
