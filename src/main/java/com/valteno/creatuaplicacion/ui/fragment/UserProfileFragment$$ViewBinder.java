/*
 * Connects UserProfileFragment's view fields to the views of its layout and routes their clicks to
 * the fragment's handler methods. bind looks up each id in source through the Finder, casts it to
 * the field's type and, for clickable ids, attaches a DebouncingOnClickListener that calls the
 * matching onClick method on target. Icon buttons and their text labels share one handler, so
 * either one of a pair opens the same screen. unbind clears the view fields again but leaves the
 * listeners on the views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class UserProfileFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here with the quoted
   * description, which names the field and, where there is one, the method it feeds. target is
   * final because each anonymous listener captures it; the single view variable can be reused
   * because no listener reads it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rootView keeps the plain View type, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.user_profile_iv_user_image, "field 'ivUserImage'");
    target.ivUserImage = finder.castView(view, R.id.user_profile_iv_user_image, "field 'ivUserImage'");
    view = finder.findRequiredView(source, R.id.user_profile_tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.user_profile_tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_edit_picture, "field 'ibtnEditPicture' and method 'onClickEditPicture'");
    target.ibtnEditPicture = finder.castView(view, R.id.user_profile_ibtn_edit_picture, "field 'ibtnEditPicture'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPicture(p0);
      }
    });
    // tvUserData and the user-data icon further down both call onClickUserData; the same pairing
    // holds for comments and points.
    view = finder.findRequiredView(source, R.id.user_profile_tv_user_data, "field 'tvUserData' and method 'onClickUserData'");
    target.tvUserData = finder.castView(view, R.id.user_profile_tv_user_data, "field 'tvUserData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserData(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_comments, "field 'tvComments' and method 'onClickComments'");
    target.tvComments = finder.castView(view, R.id.user_profile_tv_comments, "field 'tvComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComments(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_points, "field 'tvPoints' and method 'onClickPoints'");
    target.tvPoints = finder.castView(view, R.id.user_profile_tv_points, "field 'tvPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoints(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_reservations, "field 'tvReservations' and method 'onClickReservations'");
    target.tvReservations = finder.castView(view, R.id.user_profile_tv_reservations, "field 'tvReservations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReservations(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_appointments, "field 'tvAppointments' and method 'onClickAppointments'");
    target.tvAppointments = finder.castView(view, R.id.user_profile_tv_appointments, "field 'tvAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppointments(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_events, "field 'tvEvents' and method 'onClickEvents'");
    target.tvEvents = finder.castView(view, R.id.user_profile_tv_events, "field 'tvEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvents(p0);
      }
    });
    // The icon buttons from here on reuse the handlers already given to their labels, so the
    // reservations, appointments and events screens each have two entry points.
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_reservations, "field 'ibtnReservations' and method 'onClickReservations'");
    target.ibtnReservations = finder.castView(view, R.id.user_profile_ibtn_reservations, "field 'ibtnReservations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReservations(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_appointments, "field 'ibtnAppointments' and method 'onClickAppointments'");
    target.ibtnAppointments = finder.castView(view, R.id.user_profile_ibtn_appointments, "field 'ibtnAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppointments(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_events, "field 'ibtnEvents' and method 'onClickEvents'");
    target.ibtnEvents = finder.castView(view, R.id.user_profile_ibtn_events, "field 'ibtnEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvents(p0);
      }
    });
    // These three ids get a listener but no field, so the fragment cannot reach these buttons
    // directly and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_user_data, "method 'onClickUserData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserData(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_comments, "method 'onClickComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComments(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_points, "method 'onClickPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoints(p0);
      }
    });
  }

  /**
   * Sets to null the thirteen fields filled by bind, so the fragment stops referencing the old
   * views; the click listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.ibtnEditPicture = null;
    target.tvUserData = null;
    target.tvComments = null;
    target.tvPoints = null;
    target.tvReservations = null;
    target.tvAppointments = null;
    target.tvEvents = null;
    target.ibtnReservations = null;
    target.ibtnAppointments = null;
    target.ibtnEvents = null;
  }
}
