/*
 * Renders a list row holding a single labelled switch. setUpView finds the switch, hookListeners
 * reports each toggle to the row listener, and render sets the label, the default checked state
 * and, when the design has a header color, the label color. Subclasses change only the default
 * state, through isCheckedByDefault.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;

import java.lang.ref.WeakReference;

public class AcceptTermsRenderer extends ListEntityRenderer {

  SwitchCompat switchCompat;

  public AcceptTermsRenderer(Context context, OnRowClicked listener) {
    // Only the application context is kept, so the renderer does not hold the caller's context.
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    switchCompat = (SwitchCompat) rootView.findViewById(R.id.switchCompat);
  }

  @Override
  protected void hookListeners(View rootView) {
    switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching on reports through onWidget1Clicked and switching off through
        // onWidget2Clicked, both with the row content.
        if (isChecked) {
          listener.onWidget1Clicked(getContent());
        } else {
          listener.onWidget2Clicked(getContent());
        }
      }
    });
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.view_accept_element, parent, false);
  }

  @Override
  public void render() {
    String text = ((AcceptTermsListEntity) getContent()).getText();
    WeakReference<Design> designWeakReference = ((AcceptTermsListEntity) getContent()).getDesignRef();

    switchCompat.setText(text);
    // Once the listener is hooked, this call also reports through it whenever it actually changes
    // the switch state.
    switchCompat.setChecked(isCheckedByDefault());

    // The design is only weakly referenced and may already be gone. Color.parseColor throws
    // IllegalArgumentException for a color string it cannot parse.
    if (designWeakReference != null && designWeakReference.get() != null
        && designWeakReference.get().hasHeaderColor()) {
      switchCompat.setTextColor(Color.parseColor(designWeakReference.get().getHeaderColor()));
    }
  }

  protected boolean isCheckedByDefault() {
    return true;
  }
}
