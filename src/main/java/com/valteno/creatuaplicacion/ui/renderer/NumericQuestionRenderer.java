/*
 * Renders a numeric question row with a clickable title and an EditText whose typed integer is
 * written into the question. setUpView binds the widgets, and render depends on that binding.
 * render reads the Question from the current NumericQuestionListEntity and fills the title. It
 * then installs a fresh text watcher before putting the stored value in the field. Each text
 * change parses the field, stores the result with setValue and passes the question to the row
 * listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

public class NumericQuestionRenderer extends ListEntityRenderer {

    @Bind(R.id.numeric_question_tv_title)
    TextView tvTitle;

    @Bind(R.id.numeric_question_et_response)
    EditText etResponse;

    private TextWatcher responseWatcher;

    public NumericQuestionRenderer(Context context, OnRowClicked listener){
        // Only the application context is kept, so the renderer holds no reference to the Activity
        // that created it.
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {}

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_numeric_question, parent, false);
    }

    @Override
    public void render() {
        Question question = ((NumericQuestionListEntity) getContent()).getQuestion();

        renderTitle(question);
        renderResponseField(question);
    }

    private void renderResponseField(final Question question) {
        etResponse.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The watcher of the question this row showed before is replaced, not added to.
        if (responseWatcher != null) etResponse.removeTextChangedListener(responseWatcher);
        responseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int value;
                // The text is trimmed, then parsed, and anything that isn't an int becomes 0. For
                // example, " 12 " gives 12, while "", "-", "4a" and "3000000000" (beyond int
                // range) all give 0.
                try{value = Integer.parseInt(s.toString().trim());}catch (NumberFormatException e) {value = 0;}

                question.setValue(value);
                // The listener receives a new TextQuestionListEntity wrapping the same question,
                // not the row's NumericQuestionListEntity.
                listener.onWidget2Clicked(new TextQuestionListEntity(question));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etResponse.addTextChangedListener(responseWatcher);
        // The watcher is already attached, so this setText itself runs onTextChanged once. A
        // question without a numeric value shows "", has setValue(0) called and notifies the
        // listener during render.
        etResponse.setText(question.hasNumericValue() ? Integer.toString(question.getValue()) : "");
    }

    private void renderTitle(Question question) {
        tvTitle.setText(question.hasTitle() ? question.getTitle() : "");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // This replaces any click listener from an earlier render, and the click reports whatever
        // content the renderer holds at click time.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWidget5Clicked(getContent());
            }
        });
    }

}
