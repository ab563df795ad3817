/*
 * Shows one event row. It fills the day, weekday, month, time, title and description from the
 * EventListEntity content, and styles the text with the entity's design while one is still held.
 * The date parts come from DateUtil applied to the event's date and are never styled. Clicks on
 * either the row or the more-info button pass the content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class EventRenderer extends ListEntityRenderer {

  @Bind(R.id.event_tv_day) StyledTextView tvDay;
  @Bind(R.id.event_tv_day_of_week) StyledTextView tvDayOfWeek;
  @Bind(R.id.event_tv_month) StyledTextView tvMonth;
  @Bind(R.id.event_tv_time) StyledTextView tvTime;
  @Bind(R.id.event_tv_title) StyledTextView tvTitle;
  @Bind(R.id.event_tv_subtitle) StyledTextView tvSubtitle;
  @Bind(R.id.event_btn_more_info) Button btnMoreInfo;

  /**
   * Both click sources lead to this one callback, which reports the whole list entity.
   */
  @OnClick({R.id.event_rootView, R.id.event_btn_more_info})
  public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }

  public EventRenderer(Context context, OnRowClicked listener) {
    // Keeps the application context, so the renderer holds no activity.
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) { }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_event, parent, false);
  }

  @Override
  public void render() {
    Event event = ((EventListEntity) getContent()).getEvent();
    // A null reference and a cleared one both give the helpers a null design.
    WeakReference<Design> designWeakRef = ((EventListEntity) getContent()).getDesignWeakRef();
    renderTitle(event, designWeakRef != null ? designWeakRef.get() : null);
    renderSubtitle(event, designWeakRef != null ? designWeakRef.get() : null);
    renderDay(event);
    renderDayOfWeek(event);
    renderMonth(event);
    renderTime(event, designWeakRef != null ? designWeakRef.get() : null);
    renderMoreInfoButton(event, designWeakRef != null ? designWeakRef.get() : null);
  }

  private void renderMoreInfoButton(Event event, Design design) {
    // The button takes the title color and font, not the body text style used for time and
    // subtitle.
    updateTitleColorWithDesign(btnMoreInfo, design);
    updateTitleFontWithDesign(btnMoreInfo, design);
  }

  private void renderMonth(Event event) {
    tvMonth.setText(DateUtil.getSpanishMonth(event.getDate()));
  }

  private void renderTime(Event event, Design design) {
    tvTime.setText(event.getTimeStr());
    updateTextColorWithDesign(tvTime, design);
    updateTextFontWithDesign(tvTime, design);
  }

  private void renderDay(Event event) {
    tvDay.setText(DateUtil.getDayOfMonth(event.getDate()));
  }

  private void renderDayOfWeek(Event event) {
    tvDayOfWeek.setText(DateUtil.getSpanishDayOfWeek(event.getDate()));
  }

  private void renderSubtitle(Event event, Design design) {
    final int sdk = Build.VERSION.SDK_INT;
    // On API 24 and later, the description is parsed in legacy mode and the resulting styled text
    // is shown with its spans.
    if (event.containsHtmlInDescription() && sdk >= Build.VERSION_CODES.N) {
      tvSubtitle.setText(Html.fromHtml(event.getDescription(), Html.FROM_HTML_MODE_LEGACY));
    } else if (event.containsHtmlInDescription()) {
      // On older versions, the parsed result is turned into a plain string, so tags vanish along
      // with their styling; for example, "<b>Hoy</b>" shows as plain "Hoy".
      tvSubtitle.setText(Html.fromHtml(event.getDescription()).toString());
    } else {
      // A description without HTML is shown exactly as stored.
      tvSubtitle.setText(event.getDescription());
    }
    updateTextColorWithDesign(tvSubtitle, design);
    updateTextFontWithDesign(tvSubtitle, design);
  }

  private void renderTitle(Event event, Design design) {
    tvTitle.setText(event.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
