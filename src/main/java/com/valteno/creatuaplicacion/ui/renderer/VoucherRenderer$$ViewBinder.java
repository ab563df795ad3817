/*
 * ButterKnife calls bind with the row's view source to look up both text views by id and store
 * them in the renderer's fields, and calls unbind to clear those fields afterwards.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the voucher row's title and subtitle fields.
 */
public class VoucherRenderer$$ViewBinder<T extends VoucherRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, naming the field in its message.
    view = finder.findRequiredView(source, R.id.voucher_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.voucher_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.voucher_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.voucher_tv_subtitle, "field 'tvSubtitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
