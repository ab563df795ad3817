/*
 * Connects the answer-survey layout to the activity. It looks up the list, send button, title and
 * root view, stores them in the activity's fields, and routes taps on the button and the root view
 * to onClickSend and onClickRootView. Each lookup is required, so a missing id fails with the
 * quoted field description. unbind clears the same four fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class AnswerSurveyActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.AnswerSurveyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base class's toolbar fields are bound as well.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.answer_survey_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.answer_survey_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.answer_survey_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.answer_survey_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickSend(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    target.tvSurveyTitle = finder.castView(view, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    view = finder.findRequiredView(source, R.id.answer_survey_rootView, "field 'rootView' and method 'onClickRootView'");
    // The root view field is a plain View, so no cast is needed.
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickRootView(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
    target.btnSend = null;
    target.tvSurveyTitle = null;
    target.rootView = null;
  }
}
