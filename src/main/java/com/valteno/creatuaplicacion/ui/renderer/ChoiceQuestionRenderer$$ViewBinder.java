/*
 * Fills a ChoiceQuestionRenderer's title text view and radio group from a row layout, and nulls
 * both on unbind. No click listener is attached here; the renderer adds its own while rendering.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ChoiceQuestionRenderer$$ViewBinder<T extends ChoiceQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choice_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.choice_question_tv_title, "field 'tvTitle'");
    // Binding fails with the quoted description if the layout lacks this radio group.
    view = finder.findRequiredView(source, R.id.choice_question_rgrp_choices, "field 'rgrpChoices'");
    target.rgrpChoices = finder.castView(view, R.id.choice_question_rgrp_choices, "field 'rgrpChoices'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rgrpChoices = null;
  }
}
