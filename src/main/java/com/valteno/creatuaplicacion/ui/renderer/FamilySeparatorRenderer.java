/*
 * Renders a separator row that names a family. The row is inflated from the family layout and
 * bound with ButterKnife. render then writes the family name, styled with the design held by the
 * FamilySeparatorListEntity content. The listener is stored, but no click reaches it from this
 * row.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.ui.renderer.model.FamilySeparatorListEntity;

import java.lang.ref.WeakReference;

public class FamilySeparatorRenderer extends ListEntityRenderer{

  @Bind(R.id.family_tv_name) TextView tvName;

  public FamilySeparatorRenderer(Context context, OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  /**
   * No click listener is set, so separator rows report nothing to the listener.
   */
  @Override
  protected void hookListeners(View rootView) {}

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_family, parent, false);
  }


  @Override
  public void render() {
    Family family = ((FamilySeparatorListEntity) getContent()).getFamily();
    // A missing or cleared design reference gives the helpers a null design.
    WeakReference<Design> designWeakRef = ((FamilySeparatorListEntity) getContent()).getDesignWeakRef();
    renderTitle(family, designWeakRef != null ? designWeakRef.get() : null);
  }

  private void renderTitle(Family family, Design design) {
    tvName.setText(family.getName());
    // The name uses the body text color and font, not the title style.
    updateTextColorWithDesign(tvName, design);
    updateTextFontWithDesign(tvName, design);
  }
}
