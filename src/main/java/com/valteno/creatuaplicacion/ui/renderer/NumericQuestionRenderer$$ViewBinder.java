/*
 * Connects NumericQuestionRenderer's title TextView and response EditText to views found by id in
 * the row, and clears both references on unbind; bind must run before the renderer uses either
 * field.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class NumericQuestionRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.NumericQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.numeric_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.numeric_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.numeric_question_et_response, "field 'etResponse'");
    target.etResponse = finder.castView(view, R.id.numeric_question_et_response, "field 'etResponse'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etResponse = null;
  }
}
