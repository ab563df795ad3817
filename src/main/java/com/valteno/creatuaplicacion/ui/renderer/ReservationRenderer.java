/*
 * Renders one reservation as a list row. The title shows the formatted reservation date, the
 * subtitle shows the reservation name with its localized status, and the separator can take the
 * design's header color. The constructor keeps the application context and the row listener.
 * inflate builds the row layout, setUpView binds its views through ButterKnife, and render then
 * fills them from the current ReservationListEntity, so render depends on setUpView having run
 * first.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class ReservationRenderer extends ListEntityRenderer {

  @Bind(R.id.reservation_tv_title) StyledTextView tvTitle;
  @Bind(R.id.reservation_tv_subtitle) StyledTextView tvSubtitle;
  @Bind(R.id.reservation_v_separator) View vSeparator;

  /**
   * The ButterKnife binding attaches this to the row's root view. It hands the whole current list
   * entity to the listener, not only the reservation.
   */
  @OnClick(R.id.reservation_rootView)
  public void onClickBackground(View v) {
    listener.onRowBackgroundClicked(getContent());
  }

  /**
   * Stores the application context instead of the one passed in, so the renderer holds no
   * reference to a shorter-lived context.
   */
  public ReservationRenderer(Context context, OnRowClicked listener) {
    super();
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  /**
   * Left empty because the root click is attached by the ButterKnife binding in setUpView.
   */
  @Override protected void hookListeners(View view) {
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_reservation, parent, false);
  }

  @Override public void render() {
    Reservation reservation = ((ReservationListEntity)getContent()).getReservation();
    // The design arrives through a weak reference that may be null or already cleared, so design
    // can be null here. Every render step below receives that possibly null value.
    WeakReference<Design> designWeakRef = ((ReservationListEntity) getContent()).getDesignWeakRef();
    Design design = designWeakRef != null ? designWeakRef.get() : null;

    renderTitle(reservation, design);
    renderAuthor(reservation, design);
    renderSeparator(reservation, design);
  }

  private void renderAuthor(Reservation reservation, Design design) {
    Context context = getContext().getApplicationContext();
    String strStatus = new AndroidReservationStatus(new AndroidResLocator(context), reservation.getStatus()).asString();
    // Produces text of the form "<name> - <status>", where the status string is resolved from
    // Android resources through AndroidResLocator.
    String text = String.format("%s - %s", reservation.getName(), strStatus);
    tvSubtitle.setText(text);
    updateTitleFontWithDesign(tvSubtitle, design);
  }

  private void renderSeparator(Reservation reservation, Design design) {
    // Without a design or a header color, the separator keeps whatever background it already had.
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
    // without the leading #.
    if (design != null && design.hasHeaderColor()) {
      int colorHeader = Color.parseColor(design.getHeaderColor());
      vSeparator.setBackgroundColor(colorHeader);
    }
  }

  private void renderTitle(Reservation reservation, Design design) {
    tvTitle.setText(DateUtil.formatDate(reservation.getDate()));
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
