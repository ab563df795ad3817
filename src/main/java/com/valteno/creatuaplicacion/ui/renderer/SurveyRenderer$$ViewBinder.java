/*
 * Connects a SurveyRenderer to its row view: each of its three view fields is looked up by id and
 * cast to the field's type, and a click on the row root is routed to onClickRootView. bind has to
 * run on the inflated row before render touches the fields, and unbind sets the fields back to
 * null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class SurveyRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.SurveyRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.survey_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.survey_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.survey_tv_questions, "field 'tvQuestions'");
    target.tvQuestions = finder.castView(view, R.id.survey_tv_questions, "field 'tvQuestions'");
    view = finder.findRequiredView(source, R.id.survey_iv_disclosure_indicator, "field 'ivDisclosureIndicator'");
    target.ivDisclosureIndicator = finder.castView(view, R.id.survey_iv_disclosure_indicator, "field 'ivDisclosureIndicator'");
    view = finder.findRequiredView(source, R.id.survey_rootView, "method 'onClickRootView'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap gives one onClickRootView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the row view.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvQuestions = null;
    target.ivDisclosureIndicator = null;
  }
}
