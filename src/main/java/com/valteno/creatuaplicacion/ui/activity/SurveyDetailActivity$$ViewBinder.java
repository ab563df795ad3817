/*
 * Binds and clears SurveyDetailActivity's title, text, expiration label, stripe, root view and
 * answer button. It first delegates to BaseActivity$$ViewBinder, so the base class's views are
 * handled before these. Every view is required. The title, text, expiration label and button are
 * cast to their field types, while rootView and vStripe stay plain Views.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class SurveyDetailActivity$$ViewBinder<T extends SurveyDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.tvSurveyTitle = finder.castView(finder.findRequiredView(source, R.id.survey_detail_tv_title, "field 'tvSurveyTitle'"), R.id.survey_detail_tv_title, "field 'tvSurveyTitle'");
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.survey_detail_tv_text, "field 'tvText'"), R.id.survey_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow' and method 'onClickAnswerNow'");
    target.btnAnswerNow = finder.castView(view, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow'");
    // View.setOnClickListener also marks the button clickable. Taps are debounced before they
    // reach onClickAnswerNow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickAnswerNow(clickedView);
      }
    });
    target.rootView = finder.findRequiredView(source, R.id.survey_detail_rootView, "field 'rootView'");
    target.vStripe = finder.findRequiredView(source, R.id.survey_detail_v_stripe, "field 'vStripe'");
    target.tvExpiration = finder.castView(finder.findRequiredView(source, R.id.survey_detail_tv_expiration, "field 'tvExpiration'"), R.id.survey_detail_tv_expiration, "field 'tvExpiration'");
  }

  @Override public void unbind(T target) {
    // Base class fields are cleared first, mirroring the order in bind.
    super.unbind(target);

    target.tvSurveyTitle = null;
    target.tvText = null;
    target.btnAnswerNow = null;
    target.rootView = null;
    target.vStripe = null;
    target.tvExpiration = null;
  }
}
