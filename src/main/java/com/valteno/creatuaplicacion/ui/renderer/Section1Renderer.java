/*
 * Renders a section as a list row. The title is the section name, and the background view is
 * tinted with the section color at an alpha that alternates with the section's order. render takes
 * the Section and an optional Design from the current Section1ListEntity. A click on the root
 * reports the content to the listener. The fields need inflate, then setUpView, then render, in
 * that order.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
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
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section1Renderer extends ListEntityRenderer {

  @Bind(R.id.section_tv_title) StyledTextView tvTitle;
  @Bind(R.id.section_rootView) FrameLayout rootView;
  @Bind(R.id.section_v_background) View vBackground;

  /**
   * The ButterKnife binding attaches this to the root view. It passes the entire current list
   * entity to the listener.
   */
  @OnClick(R.id.section_rootView)
  public void onClickRootView(View v) {
    listener.onRowBackgroundClicked(getContent());
  }

  /**
   * Keeps the application context rather than the one passed in, together with the row listener.
   */
  public Section1Renderer(Context context, OnRowClicked listener) {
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
    return inflater.inflate(R.layout.row_section_1, parent, false);
  }

  @Override public void render() {
    Section section = ((Section1ListEntity)getContent()).getSection();
    WeakReference<Design> designWeakRef = ((Section1ListEntity) getContent()).getDesignWeakRef();
    // A missing or cleared weak reference leaves design null, and renderTitle passes that value on
    // to updateFontWithDesign.
    Design design = designWeakRef != null ? designWeakRef.get() : null;

    renderTitle(section, design);
    renderBackground(section);
  }

  private void renderBackground(Section section) {
    // A section without a color clears the background tint and alpha, so a reused row does not
    // keep its previous ones.
    if (section.hasColor()) {
      ResolveColorAndroidImpl resolveColorAndroid = new ResolveColorAndroidImpl();
      int color = resolveColorAndroid.resolveColor(section.getColor());
      vBackground.setBackgroundColor(color);
      // An even order gives 0.5 and an odd order gives 0.7, so order 4 gives 0.5 and order 3 gives
      // 0.7. For a negative odd order such as -3, % yields -1, so it also gets 0.7.
      float alpha = (section.getOrder() % 2) == 0 ? .5f : .7f;
      vBackground.setAlpha(alpha);
    } else {
      vBackground.setBackgroundColor(Color.TRANSPARENT);
      vBackground.setAlpha(1f);
    }
  }

  private void renderTitle(Section section, Design design) {
    tvTitle.setText(section.getName());
    updateFontWithDesign(tvTitle, design);
  }
}
