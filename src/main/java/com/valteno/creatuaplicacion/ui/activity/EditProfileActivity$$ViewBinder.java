/*
 * Binds the edit-profile layout's views to the activity's package-visible fields and wires the
 * save button to onClickSave; unbind later drops those references. The base binder runs first in
 * both directions, so the inherited fields are handled before this screen's own fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class EditProfileActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.EditProfileActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up by id in source. The description string is what Butter Knife reports if
   * a required view is missing, so a layout without any of these ids fails here rather than later
   * with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_profile_btn_save, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = finder.castView(view, R.id.edit_profile_btn_save, "field 'btnSave'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap on save does not
    // fire onClickSave twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so that onClickSave matches its View-parameter
          // signature.
          target.onClickSave(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.edit_profile_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.edit_profile_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.edit_profile_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.edit_profile_et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.edit_profile_lyt_fields, "field 'lytFields'");
    target.lytFields = finder.castView(view, R.id.edit_profile_lyt_fields, "field 'lytFields'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.edit_profile_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.edit_profile_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.edit_profile_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // No castView here because the rootView field is declared as a plain View.
    target.rootView = view;
  }

  /**
   * Nulling every bound field lets the views be collected once the activity is unbound; clicks
   * already queued on a detached button would then meet null fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSave = null;
    target.progressBar = null;
    target.etName = null;
    target.etEmail = null;
    target.etSurname = null;
    target.lytFields = null;
    target.etAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.rootView = null;
  }
}
