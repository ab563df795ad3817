/*
 * Renders one day of an opening schedule as a list row: the day name, a closed label, and a
 * morning and an evening time range. render reads the Schedule from the current ScheduleListEntity
 * and runs four independent steps. Each step sets its view's state on both branches, so a reused
 * row shows nothing left over from its earlier content. The views must be bound in setUpView
 * before render runs.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;

public class ScheduleRenderer extends ListEntityRenderer {

  @Bind(R.id.schedule_tv_day) TextView daySchedule;
  @Bind(R.id.schedule_tv_time_evening) TextView eveningTime;
  @Bind(R.id.schedule_tv_time_morning) TextView morningTime;
  @Bind(R.id.schedule_tv_closed) TextView tvClosed;

  public ScheduleRenderer(Context context, OnRowClicked listener) {
    super();
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void hookListeners(View view) {
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_schedule, parent, false);
  }

  @Override public void render() {
    Schedule schedule = ((ScheduleListEntity) getContent()).getSchedule();
    renderDay(schedule);
    renderClosedLabel(schedule);
    renderMorningTime(schedule);
    renderEveningTime(schedule);
  }

  private void renderClosedLabel(Schedule schedule) {
    // INVISIBLE rather than GONE keeps the label's space in the layout when the day is open.
    tvClosed.setVisibility(schedule.isClosed() ? TextView.VISIBLE : View.INVISIBLE);
  }

  private void renderEveningTime(Schedule schedule) {
    // Opening2 and Closing2 form the second range. String concatenation turns a null value into
    // the word null, for example "null - null".
    String evening = schedule.getOpening2() + " - " + schedule.getClosing2();
    eveningTime.setText(evening);
    // On a closed day the text is still set and only hidden. INVISIBLE keeps the view's space.
    eveningTime.setVisibility(schedule.isClosed() ? TextView.INVISIBLE : TextView.VISIBLE);
  }

  private void renderMorningTime(Schedule schedule) {
    String morning = schedule.getOpening() + " - " + schedule.getClosing();
    morningTime.setText(morning);
    morningTime.setVisibility(schedule.isClosed() ? TextView.INVISIBLE : TextView.VISIBLE);
  }

  private void renderDay(Schedule schedule) {
    // A null or empty day name falls back to a fixed English label.
    if (schedule.getDaySchedule() != null && !schedule.getDaySchedule().isEmpty())
      daySchedule.setText(schedule.getDaySchedule());
    else
      daySchedule.setText("Day not defined");
  }
}
