/*
 * Renders a section as a square grid cell. The title comes from the section name, and the
 * background is tinted from the section color with an alpha that GridRowAlpha chooses from the
 * section's order. On every render the root is sized to half the screen width. The screen width is
 * read once per renderer and cached in screenWidth. Views bound in setUpView must exist before
 * render runs.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.util.GridRowAlpha;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section4Renderer extends ListEntityRenderer {

  @Bind(R.id.section_tv_title) StyledTextView tvTitle;
  @Bind(R.id.section_rootView) FrameLayout rootView;
  @Bind(R.id.section_v_background) View vBackground;

  /**
   * The ButterKnife binding attaches this to the root view. It passes the current list entity to
   * the listener.
   */
  @OnClick(R.id.section_rootView)
  public void onClickRootView(View v) {
    listener.onRowBackgroundClicked(getContent());
  }

  /**
   * Keeps the application context, which UIUtils.getScreenWidth later receives, along with the row
   * listener.
   */
  public Section4Renderer(Context context, OnRowClicked listener) {
    super();
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void hookListeners(View view) {
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_section_4, parent, false);
  }

  /**
   * Holds the cached screen width. A value of 0 means it has not been read yet, so a lookup that
   * returns 0 is tried again on the next render.
   */
  int screenWidth = 0;

  @Override public void render() {
    Section section = ((Section4ListEntity)getContent()).getSection();
    WeakReference<Design> designWeakRef = ((Section4ListEntity) getContent()).getDesignWeakRef();
    Design design = designWeakRef != null ? designWeakRef.get() : null;

    renderTitle(section, design);
    renderBackground(section);
    resizeViewToASquareOfHalfScreenWidth();
  }

  private void resizeViewToASquareOfHalfScreenWidth() {
    if (screenWidth == 0)
      screenWidth = UIUtils.getScreenWidth(context);

    // With a width of 1080 the cell becomes 540 by 540. Integer division floors odd widths, so
    // 1081 also gives 540.
    int half = screenWidth / 2;

    // A width of 0 or 1 makes half 0, and the layout params are then left as they were.
    if (screenWidth > 0 && half > 0) {
      // Resize according to context window size
      ViewGroup.LayoutParams params = rootView.getLayoutParams();
      params.width = half;
      params.height = half;
      // Setting the params again applies the changed width and height to the view.
      rootView.setLayoutParams(params);
    }
  }

  private void renderBackground(Section section) {
    // With no color, the background color and alpha stay as they were.
    if (section.hasColor()) {
      ResolveColorAndroidImpl resolveColorAndroid = new ResolveColorAndroidImpl();
      int color = resolveColorAndroid.resolveColor(section.getColor());
      vBackground.setBackgroundColor(color);
      // GridRowAlpha receives the two alpha values and uses the section order as the position.
      // Which of the two a position gets is decided inside GridRowAlpha.
      GridRowAlpha gridRowAlpha = new GridRowAlpha(.7f, .5f);
      int position = section.getOrder();
      float alpha = gridRowAlpha.getAlpha(position);
      vBackground.setAlpha(alpha);
    }
  }

  private void renderTitle(Section section, Design design) {
    tvTitle.setText(section.getName());
    updateFontWithDesign(tvTitle, design);
  }
}
