/*
 * Connects each RegisterActivity field to its view in the layout and routes clicks from those
 * views to the activity's handlers. bind lets the parent binder run first. Then, for each id, it
 * finds the view in the source, casts it to the field's type and stores it on the target. The send
 * button, login button and root view get click listeners, and the title gets a long-click
 * listener, each calling the matching target method. unbind reverses this by calling the parent
 * and then setting every field bound here back to null.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each description string names the field and method being bound, so a failed lookup or cast can
   * report which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the fields the base activity declares are set before this
    // class binds its own.
    super.bind(finder, target, source);

    View view;
    // The found view is kept in view because the same instance is both stored in the field and
    // given the click listener below.
    view = finder.findRequiredView(source, R.id.register_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_btn_send, "field 'btnSend'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not call onClickSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_log_in, "field 'btnLogIn' and method 'onClickLogIn'");
    target.btnLogIn = finder.castView(view, R.id.register_btn_log_in, "field 'btnLogIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogIn(p0);
      }
    });
    // The progress bar has no handler, so its view is found and cast in one expression without
    // being kept in view.
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.register_progressBar, "field 'progressBar'"), R.id.register_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.register_tv_title, "field 'tvRegistrationTitle' and method 'onLongClickTitle'");
    target.tvRegistrationTitle = finder.castView(view, R.id.register_tv_title, "field 'tvRegistrationTitle'");
    // The title uses a plain long-click listener whose boolean result comes from the target and
    // decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongClickTitle(p0);
      }
    });
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.register_et_name, "field 'etName'"), R.id.register_et_name, "field 'etName'");
    target.etEmail = finder.castView((View) finder.findRequiredView(source, R.id.register_et_email, "field 'etEmail'"), R.id.register_et_email, "field 'etEmail'");
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.register_et_password, "field 'etPassword'"), R.id.register_et_password, "field 'etPassword'");
    target.etSurname = finder.castView((View) finder.findRequiredView(source, R.id.register_et_surname, "field 'etSurname'"), R.id.register_et_surname, "field 'etSurname'");
    target.etAddress = finder.castView((View) finder.findRequiredView(source, R.id.register_et_address, "field 'etAddress'"), R.id.register_et_address, "field 'etAddress'");
    target.lytFields = finder.castView((View) finder.findRequiredView(source, R.id.register_lyt_fields, "field 'lytFields'"), R.id.register_lyt_fields, "field 'lytFields'");
    target.etZipCode = finder.castView((View) finder.findRequiredView(source, R.id.register_et_zipcode, "field 'etZipCode'"), R.id.register_et_zipcode, "field 'etZipCode'");
    target.etCity = finder.castView((View) finder.findRequiredView(source, R.id.register_et_city, "field 'etCity'"), R.id.register_et_city, "field 'etCity'");
    target.etProvince = finder.castView((View) finder.findRequiredView(source, R.id.register_et_province, "field 'etProvince'"), R.id.register_et_province, "field 'etProvince'");
    target.swTerms = finder.castView((View) finder.findRequiredView(source, R.id.register_sw_terms, "field 'swTerms'"), R.id.register_sw_terms, "field 'swTerms'");
    target.swConsent = finder.castView((View) finder.findRequiredView(source, R.id.register_sw_consent, "field 'swConsent'"), R.id.register_sw_consent, "field 'swConsent'");
    // The root view is stored uncast because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSend = null;
    target.btnLogIn = null;
    target.progressBar = null;
    target.tvRegistrationTitle = null;
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etSurname = null;
    target.etAddress = null;
    target.lytFields = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.swTerms = null;
    target.swConsent = null;
    target.rootView = null;
  }
}
