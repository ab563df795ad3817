/*
 * Connects the register-user dialog's layout to its fields and click handlers. bind looks up each
 * view by id in source through the finder, casts it to the field's declared type and stores it on
 * target. It then attaches debouncing click listeners that forward the send and cancel buttons to
 * onClickSend and onClickCancel. unbind sets every field that bind filled back to null.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class RegisterUserDialogFragment$$ViewBinder<T extends RegisterUserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused throughout. Each block overwrites it before use, and the button blocks
    // rely on it still holding the button when the listener is attached.
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description names the
    // field in that failure. rootView needs no cast because its field type is View.
    view = finder.findRequiredView(source, R.id.register_user_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.register_user_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.register_user_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.register_user_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.register_user_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.register_user_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.register_user_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_user_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.register_user_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.register_user_et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.register_user_et_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.register_user_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.register_user_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.register_user_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.register_user_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.register_user_et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.register_user_et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.register_user_et_zipCode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.register_user_et_zipCode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.register_user_et_observations, "field 'etObservations'");
    target.etObservations = finder.castView(view, R.id.register_user_et_observations, "field 'etObservations'");
    // The description names both the field and the handler because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.register_user_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_user_btn_send, "field 'btnSend'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSend(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.register_user_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.register_user_btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // refer to target.
    target.rootView = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etName = null;
    target.etTelephone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etCountry = null;
    target.etZipCode = null;
    target.etObservations = null;
    target.btnSend = null;
    target.btnCancel = null;
  }
}
