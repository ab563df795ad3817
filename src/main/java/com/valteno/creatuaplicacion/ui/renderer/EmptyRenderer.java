package com.valteno.creatuaplicacion.ui.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder renderer that inflates no view and renders nothing.
 */
public class EmptyRenderer extends ListEntityRenderer {

  @Override
  protected void hookListeners(View rootView) { }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return null;
  }

  @Override
  public void render() { }
}
