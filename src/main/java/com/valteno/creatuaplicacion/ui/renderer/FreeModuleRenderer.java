/*
 * Renders a free-module row by putting the FreeModuleListEntity's title into the bound view and
 * giving the row root a fixed ripple background. Unlike the annotated renderers, this one wires
 * its click by hand in hookListeners, passing the current content to the listener.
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
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.ui.renderer.model.FreeModuleListEntity;

public class FreeModuleRenderer extends ListEntityRenderer {
  @Bind(R.id.free_module_tv_title) TextView tvTitle;

  public FreeModuleRenderer(Context context, OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) {
    // This is a plain listener rather than ButterKnife's debouncing one, so every tap reaches the
    // listener.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onRowBackgroundClicked(getContent());
      }
    });
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_free_module, parent, false);
  }

  @Override
  public void render() {
    FreeModule freeModule = ((FreeModuleListEntity) getContent()).getFreeModule();
    // The referenced Design may already be collected, in which case design is null;
    // renderBackground checks for that.
    Design design = ((FreeModuleListEntity) getContent()).getDesignWeakRef().get();
    renderTitle(freeModule);
    renderSubtitle(freeModule);
    renderBackground(design);
  }

  private void renderBackground(Design design) {
    // Every row gets the same ripple_green drawable, set again on each render.
    getRootView().setBackgroundResource(R.drawable.ripple_green);
    if(design != null){
      design.hasFreeModulesSection();
    }
  }

  private void renderTitle(FreeModule freeModule) {
    tvTitle.setText(freeModule.getTitle());
  }

  private void renderSubtitle(FreeModule freeModule) {
  }
}
