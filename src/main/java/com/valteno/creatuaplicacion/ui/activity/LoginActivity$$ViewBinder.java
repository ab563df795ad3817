/*
 * Binds LoginActivity's email and password fields, send button, progress bar and root view, and
 * attaches three listeners: clicks on the root view and the send button, and a long press on the
 * title. The title is looked up only for its listener and no field keeps it, so unbind clears five
 * fields and leaves the title untouched.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.LoginActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if an id is missing from the layout, so
    // every id here must be present.
    view = finder.findRequiredView(source, R.id.login_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.login_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    // Debounced, so quick repeat taps on the root view reach onClickRootView once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.login_btn_send, "field 'btnSend'");
    // Debounced as well, which keeps a double tap on send from reaching onClickSend twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.login_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.login_tv_title, "method 'onLongClickTitle'");
    // A plain listener with no debouncing; its return value is whatever onLongClickTitle returns.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(
        android.view.View p0
      ) {
        return target.onLongClickTitle(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners are not removed here; only the field references are dropped.
    target.etEmail = null;
    target.etPassword = null;
    target.rootView = null;
    target.btnSend = null;
    target.progressBar = null;
  }
}
