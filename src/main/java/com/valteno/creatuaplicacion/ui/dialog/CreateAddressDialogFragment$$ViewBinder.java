/*
 * Connects the create-address dialog's layout to its fragment: bind finds each view by id in the
 * given source, casts it to the field's type, stores it on the fragment, and wires the send and
 * cancel buttons to the fragment's click handlers, while unbind clears every stored reference.
 * bind must run before the fragment touches any of these fields.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CreateAddressDialogFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.dialog.CreateAddressDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a renamed or removed id breaks at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.create_address_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.create_address_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.create_address_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.create_address_et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.create_address_et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.create_address_et_contact_telephone, "field 'etContactTelephone'");
    target.etContactTelephone = finder.castView(view, R.id.create_address_et_contact_telephone, "field 'etContactTelephone'");
    view = finder.findRequiredView(source, R.id.create_address_spn_province, "field 'spnProvince'");
    target.spnProvince = finder.castView(view, R.id.create_address_spn_province, "field 'spnProvince'");
    view = finder.findRequiredView(source, R.id.create_address_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.create_address_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.create_address_et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.create_address_et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.create_address_et_zipCode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.create_address_et_zipCode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.create_address_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.create_address_btn_send, "field 'btnSend'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled on
    // the main thread, so a rapid double tap reaches onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSend(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_address_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.create_address_btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  /**
   * Setting each field back to null lets the views be released once the dialog is gone; any use of
   * them after this call sees null.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.etAddress = null;
    target.etContactName = null;
    target.etContactTelephone = null;
    target.spnProvince = null;
    target.etCity = null;
    target.etCountry = null;
    target.etZipCode = null;
    target.btnSend = null;
    target.btnCancel = null;
  }
}
