/*
 * Finds the title text view and the answer edit field of a TextQuestionRenderer in its row view,
 * failing if either id is missing. unbind sets both fields back to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class TextQuestionRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.TextQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.text_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.text_question_et_response, "field 'etResponse'");
    target.etResponse = finder.castView(view, R.id.text_question_et_response, "field 'etResponse'");
  }

  /**
   * Nothing else is detached here; any text watcher the renderer added stays on the edit field.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etResponse = null;
  }
}
