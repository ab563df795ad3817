/*
 * Binds FreeModuleDetailActivity's root view, title and text views and image to its fields after
 * the superclass binding, and sends image taps to onClickImage. unbind nulls the same four fields
 * after the superclass clears its own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class FreeModuleDetailActivity$$ViewBinder<T extends FreeModuleDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.free_module_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.free_module_detail_tv_name, "field 'tvFreeModuleName'");
    target.tvFreeModuleName = finder.castView(view, R.id.free_module_detail_tv_name, "field 'tvFreeModuleName'");
    view = finder.findRequiredView(source, R.id.free_module_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.free_module_detail_tv_text, "field 'tvText'");
    // A missing image view fails binding with a message naming both the field and the click method
    // that need it.
    view = finder.findRequiredView(source, R.id.free_module_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.free_module_detail_iv_image, "field 'ivImage'");
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so
    // onClickImage runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvFreeModuleName = null;
    target.tvText = null;
    target.ivImage = null;
  }
}
