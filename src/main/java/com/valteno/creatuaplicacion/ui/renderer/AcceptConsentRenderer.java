/*
 * Reuses the accept-terms switch row but starts it unchecked, so the user has to switch consent
 * on.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;

class AcceptConsentRenderer extends AcceptTermsRenderer {

  public AcceptConsentRenderer(Context context, OnRowClicked listener) {
    super(context, listener);
  }

  @Override
  protected boolean isCheckedByDefault() {
    return false;
  }
}
