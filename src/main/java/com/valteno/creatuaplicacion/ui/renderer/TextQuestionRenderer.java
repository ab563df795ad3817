/*
 * Draws one free-text question row: the question title and an editable answer field seeded with
 * the stored answer. Each text change writes the trimmed text back into the shared Question object
 * and reports it through onWidget3Clicked. A tap on the title reports the row's content through
 * onWidget5Clicked. The responseWatcher field carries state from one render to the next on the
 * same row, so the watcher of an earlier question stops writing into it.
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
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

public class TextQuestionRenderer extends ListEntityRenderer {

    @Bind(R.id.text_question_tv_title)
    TextView tvTitle;
    @Bind(R.id.text_question_et_response)
    EditText etResponse;

    /**
     * Holds the watcher added by the latest render, so that the next render can remove it.
     */
    private TextWatcher responseWatcher;

    public TextQuestionRenderer(Context context, ListEntityRenderer.OnRowClicked listener) {
        super();
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.row_text_question, container, false);
    }

    @Override
    public void render() {
        TextQuestionListEntity entity = (TextQuestionListEntity)getContent();
        Question question = entity.getQuestion();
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
                // Leading and trailing spaces are dropped, so typing "  yes " stores "yes" on the
                // question.
                question.setText(s.toString().trim());
                // The new entity wraps the same Question instance, so the listener sees the answer
                // that was just written.
                listener.onWidget3Clicked(new TextQuestionListEntity(question));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etResponse.addTextChangedListener(responseWatcher);
        // The watcher is already attached at this point, so this setText fires onTextChanged
        // itself: the stored answer is written back trimmed and the listener is notified once per
        // render. A question with no answer gets an empty field, not the previous row's text.
        etResponse.setText(question.hasTextAnswer()? question.getText():"");
    }

    private void renderTitle(final Question question) {
        // A missing title shows an empty string, so a reused row never keeps an older title.
        tvTitle.setText(question.hasTitle()? question.getTitle():"");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Each render replaces the click listener. getContent is read when the click happens, so
        // it returns whatever the row holds at that moment.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWidget5Clicked(getContent());
            }
        });
    }

    @Override
    protected void hookListeners(View rootView) {

    }

}
