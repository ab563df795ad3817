/*
 * Base for list-row renderers that draw a ListEntity. It holds the context and click listener that
 * subclasses fill in, binds annotated views in setUpView, and offers helpers that restyle a
 * TextView from an optional Design. Subclasses inflate their row, read their entity in render, and
 * send taps to the OnRowClicked listener. That listener starts as a no-op, so callbacks can be
 * invoked without null checks.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.pedrogomez.renderers.Renderer;

public abstract class ListEntityRenderer extends Renderer<ListEntity> {
  protected static final float LIGHTER = 0.7F;
  protected static final float DARKER = 0.5F;

  /**
   * Callbacks a row raises when its background or one of its numbered widgets is tapped; each
   * receives the entity bound to that row.
   */
  public interface OnRowClicked {
    void onRowBackgroundClicked(ListEntity listEntity);

    void onWidget1Clicked(ListEntity listEntity);

    void onWidget2Clicked(ListEntity listEntity);

    void onWidget3Clicked(ListEntity listEntity);

    void onWidget4Clicked(ListEntity listEntity);

    void onWidget5Clicked(ListEntity listEntity);
  }

  /**
   * No-op implementation used as the default listener, so a renderer created without a listener
   * can still call any callback.
   */
  public static class EmptyListener implements OnRowClicked {
    @Override
    public void onRowBackgroundClicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget1Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity listEntity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity listEntity) {

    }
  }

  /**
   * Set by subclass constructors; the two shown store the application context.
   */
  protected Context context;
  protected OnRowClicked listener;

  protected ListEntityRenderer() {
    listener = new EmptyListener();
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  /**
   * A null argument is ignored, so the listener keeps its previous value, which is initially the
   * EmptyListener.
   */
  public void setListener(OnRowClicked listener) {
    if (listener != null) {
      this.listener = listener;
    }
  }

  @Override
  public abstract void render();

  /**
   * Each helper does nothing when design is null or the matching flag is unset, leaving the
   * layout's own style. A color string that Color.parseColor cannot read throws
   * IllegalArgumentException.
   */
  protected void updateTextColorWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasDescriptionFontColor())
      tv.setTextColor(Color.parseColor(design.getDescriptionFontColor()));
  }

  protected void updateReadMoreColorWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasHeaderColor())
      tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
  }

  /**
   * Font helpers act only on a StyledTextView, since setFont exists there; a plain TextView keeps
   * its font.
   */
  protected void updateReadMoreFontWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasHeaderColor() && tv instanceof StyledTextView)
      ((StyledTextView) tv).setFont(design.getTitleFontName());
  }

  protected void updateSecondaryColorWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasTitleColor())
      tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
  }

  protected void updateFontWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasButtonsFontName() && tv instanceof StyledTextView)
      ((StyledTextView) tv).setFont(design.getButtonsFontName());
  }

  protected void updateTitleFontWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasTitleFontName() && tv instanceof StyledTextView)
      ((StyledTextView) tv).setFont(design.getTitleFontName());
  }

  protected void updateTitleColorWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasTitleColor())
      tv.setTextColor(Color.parseColor(design.getTitleFontColor()));
  }

  protected void updateTextFontWithDesign(TextView tv, Design design) {
    if (design != null) if (design.hasDescriptionFontName() && tv instanceof StyledTextView)
      ((StyledTextView) tv).setFont(design.getDescriptionFontName());
  }
}
