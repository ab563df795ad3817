/*
 * Draws one survey row: the survey title, a "Preguntas: N" question count and a disclosure arrow,
 * each styled from an optional Design. inflate creates the row_survey layout, and setUpView binds
 * the fields that render later fills from the SurveyListEntity returned by getContent. The Design
 * is read through a weak reference on every render, so styling is applied only when it is still
 * reachable. A tap anywhere on the row passes the row's content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class SurveyRenderer extends ListEntityRenderer {

    @Bind(R.id.survey_tv_name)
    StyledTextView tvName;
    @Bind(R.id.survey_tv_questions)
    StyledTextView tvQuestions;
    @Bind(R.id.survey_iv_disclosure_indicator)
    ImageView ivDisclosureIndicator;

    /**
     * Holding the application context rather than the one passed in keeps the renderer from
     * referencing a shorter-lived context such as a screen.
     */
    public SurveyRenderer(Context context, ListEntityRenderer.OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_survey, container, false);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    public void render() {
        SurveyListEntity entity = (SurveyListEntity)getContent();
        Survey survey = entity.getSurvey();
        // design is null when the entity carries no weak reference or its referent has been
        // cleared; the render steps below then apply no Design styling.
        Design design = entity != null && entity.getDesignWeakRef() != null ? entity.getDesignWeakRef().get(): null;
        renderTitle(survey, design);
        renderSubtitle(survey, design);
        renderIndicator(survey, design);
    }

    private void renderIndicator(Survey survey, Design design){
        // On API 21 and later the arrow image itself is tinted with the header color in SRC_IN
        // mode. Earlier versions lack setImageTintList, so the row's background drawable gets a
        // color filter instead, and only when it has one. Color.parseColor throws
        // IllegalArgumentException for a string it can't read; "#FF0000", for example, gives red.
        if(design != null && design.hasHeaderColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int headerColor = Color.parseColor((design.getHeaderColor()));
            ivDisclosureIndicator.setImageTintList(ColorStateList.valueOf(headerColor));
            ivDisclosureIndicator.setImageTintMode(PorterDuff.Mode.SRC_IN);
        }else if(design != null && design.hasHeaderColor()){
            int headerColor = Color.parseColor((design.getHeaderColor()));
            Drawable wrapped = ivDisclosureIndicator.getBackground();
            if (wrapped != null) {
                wrapped.setColorFilter(new PorterDuffColorFilter(headerColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }
    private void renderSubtitle(Survey survey, Design design) {
        // A survey with 3 questions shows "Preguntas: 3"; the count is the size of the question
        // list.
        String subtitle = String.format("Preguntas: %d", survey.getQuestions().size());
        tvQuestions.setText(subtitle);
        updateTextColorWithDesign(tvQuestions, design);
        updateTextFontWithDesign(tvQuestions, design);
    }

    private void renderTitle(Survey survey, Design design) {
        tvName.setText(survey.getTitle());
        // The title gets the title font and color helpers, while the subtitle uses the text-level
        // helpers; both come from ListEntityRenderer.
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }

    /**
     * The ViewBinder attaches this handler to the row root; it passes the row's content to the
     * listener, not the clicked view.
     */
    @OnClick(R.id.survey_rootView)
    public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }
}
