/*
 * Renders one appointment row. ButterKnife binds the row's views and the root click in setUpView.
 * render reads the appointment and a weakly held Design from the AppointmentListEntity, then fills
 * email, telephone, text, date, status and separator in turn. Each part receives the design, or
 * null when the reference is absent or cleared, and passes that value on to the base renderer's
 * styling helpers. Tapping the row background passes the row content to the listener's
 * onRowBackgroundClicked.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.AndroidReservationStatus;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class AppointmentRenderer extends ListEntityRenderer {

  @Bind(R.id.appointment_tv_email) StyledTextView tvEmail;
  @Bind(R.id.appointment_tv_telephone) StyledTextView tvTelephone;
  @Bind(R.id.appointment_tv_text) StyledTextView tvText;
  @Bind(R.id.appointment_tv_date) StyledTextView tvDate;
  @Bind(R.id.appointment_tv_status) StyledTextView tvStatus;
  @Bind(R.id.appointment_v_separator) View vSeparator;

  //region Init

  @OnClick(R.id.appointment_rootView)
  public void onClickBackground(View view) {
    listener.onRowBackgroundClicked(getContent());
  }

  /**
   * Keeps only the application context rather than the caller's context.
   */
  public AppointmentRenderer(Context context, OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
    // Done by ButterKnife
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_appointment, parent, false);
  }

  //endregion

  @Override public void render() {
    Appointment appointment = ((AppointmentListEntity) getContent()).getAppointment();
    // The list entity holds the design through a WeakReference, so each call below re-reads it and
    // may get null.
    WeakReference<Design> designWeakRef = ((AppointmentListEntity) getContent()).getDesignWeakRef();

    renderEmail(appointment, designWeakRef != null ? designWeakRef.get() : null);
    renderTelephone(appointment, designWeakRef != null ? designWeakRef.get() : null);
    renderText(appointment, designWeakRef != null ? designWeakRef.get() : null);
    renderDate(appointment, designWeakRef != null ? designWeakRef.get() : null);
    renderStatus(appointment, designWeakRef != null ? designWeakRef.get() : null);
    renderSeparator(appointment, designWeakRef != null ? designWeakRef.get() : null);
  }

  protected void renderEmail(Appointment appointment, Design design) {
    tvEmail.setText(appointment.getEmail());
    // Fields the appointment lacks are hidden with GONE so they take no space in the row; the text
    // is still set first.
    tvEmail.setVisibility(appointment.hasEmail() ? View.VISIBLE : View.GONE);
  }

  protected void renderTelephone(Appointment appointment, Design design) {
    tvTelephone.setText(appointment.getTelephone());
    tvTelephone.setVisibility(appointment.hasTelephone() ? View.VISIBLE : View.GONE);
  }

  private void renderText(Appointment appointment, Design design) {
    tvText.setText(appointment.getText());
    tvText.setVisibility(appointment.hasText() ? View.VISIBLE : View.GONE);
  }

  protected void renderDate(Appointment appointment, Design design) {
    // The date is formatted by DateUtil. The email line also takes its title font and color here,
    // alongside the date's title font.
    tvDate.setText(DateUtil.formatDate(appointment.getDate()));
    updateTitleFontWithDesign(tvEmail, design);
    updateTitleColorWithDesign(tvEmail, design);
    updateTitleFontWithDesign(tvDate, design);
  }

  protected void renderStatus(Appointment appointment, Design design) {
    Context context = getContext().getApplicationContext();
    // The raw status value is turned into display text through AndroidReservationStatus, using
    // resources reached from the application context.
    String status = new AndroidReservationStatus(new AndroidResLocator(context), appointment.getStatus()).asString();
    tvStatus.setText(status);
    updateTitleFontWithDesign(tvStatus, design);
    updateTitleColorWithDesign(tvStatus, design);
    updateTitleFontWithDesign(tvStatus, design);
  }

  protected void renderSeparator(Appointment appointment, Design design) {
    // Without a design or a header color, the separator keeps the color from the layout. An
    // unparsable header color makes Color.parseColor throw.
    if (design != null && design.hasHeaderColor()) {
      int headerColor = Color.parseColor(design.getHeaderColor());
      vSeparator.setBackgroundColor(headerColor);
    }
  }
}
