/*
 * Shows a single-choice question as a title over a radio group built from the question's options,
 * with the stored answer pre-checked. When the user checks an option, its id is written back into
 * the Question and a new ChoiceQuestionListEntity is reported through onWidget4Clicked. A tap on
 * the title reports the current content through onWidget5Clicked.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;

public class ChoiceQuestionRenderer extends ListEntityRenderer {
  @Bind(R.id.choice_question_rgrp_choices) RadioGroup rgrpChoices;
  @Bind(R.id.choice_question_tv_title) TextView tvTitle;

  boolean reportCheckChanges = true;

  public ChoiceQuestionRenderer(Context context, ListEntityRenderer.OnRowClicked listener) {
    super();
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {

  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_choice_question, parent, false);
  }

  @Override public void render() {
    Question question = ((ChoiceQuestionListEntity) getContent()).getQuestion();
    renderTitle(question);
    renderChoices(question);
  }

  private void renderChoices(Question question) {
    // A reused row may still hold buttons from an earlier render, so they are removed before this
    // question's options are added.
    rgrpChoices.removeAllViews();

    RadioButton radioButton;
    for (Option option : question.getOptions()) {
      radioButton = new RadioButton(context);
      radioButton.setText(option.getText());
      radioButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

      rgrpChoices.addView(radioButton);

      // value is set by default
      if (question.getOption() == option.getId()) {
        // A listener left on the group by an earlier render still fires here; clearing the flag
        // keeps it from reporting the stored answer as a user choice.
        reportCheckChanges = false;
        radioButton.setChecked(true);
        reportCheckChanges = true;
      }
    }

    rgrpChoices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        int childIndex = group.indexOfChild(radioButton);

        // A checked id with no matching child gives -1, which is clamped here to the first option.
        childIndex = Math.max(0, childIndex);

        // Buttons are added in option order, so child index n maps to option n. With option ids 7
        // and 9, checking the second button gives index 1 and id 9.
        Option item = (question.hasOptions(childIndex)) ?
            question.getOptions().get(childIndex) :
            question.getFirstOption();
        int id = item.getId();

        if (radioButton instanceof RadioButton && ((RadioButton) radioButton).isChecked()) {
          // Only a checked button with the flag set and a positive id is stored and reported.
          if (reportCheckChanges && id > 0) {
            question.setOption(id);
            listener.onWidget4Clicked(new ChoiceQuestionListEntity(question));
          }
        }

        reportCheckChanges = true;
      }
    });
  }

  private void renderTitle(Question question) {
    tvTitle.setText(question.getTitle());
    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    tvTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onWidget5Clicked(getContent());
      }
    });
  }
}
