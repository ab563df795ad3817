/*
 * Binds ShowImagesPagerActivity's back button and pager from a layout source and clears them
 * again, using ButterKnife's Finder. Both views are required, so binding fails with the quoted
 * field description if either id is absent or the view has the wrong type.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShowImagesPagerActivity$$ViewBinder<T extends ShowImagesPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_images_btn_back, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = finder.castView(view, R.id.show_images_btn_back, "field 'backButton'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, then forwards to onBackButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBackButtonClicked(clickedView);
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.show_images_viewPager, "field 'viewPager'"), R.id.show_images_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.backButton = null;
    target.viewPager = null;
  }
}
