/*
 * Binds PropertyRenderer's name, price, size and room-count text views plus its image ViewPager by
 * id, and forwards taps on the row root to onClickRootView; unbind clears those five fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class PropertyRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.PropertyRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent and castView throws when the view does not
    // match the field type, and each message names the field.
    view = finder.findRequiredView(source, R.id.property_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.property_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.property_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.property_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.property_tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.property_tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.property_tv_num_rooms, "field 'tvNumRooms'");
    target.tvNumRooms = finder.castView(view, R.id.property_tv_num_rooms, "field 'tvNumRooms'");
    view = finder.findRequiredView(source, R.id.property_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.property_rootView, "method 'onClickRootView'");
    // The debouncing listener ignores a click arriving before the main thread has handled the
    // previous one, so onClickRootView runs once per rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRootView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvNumRooms = null;
    target.viewPager = null;
  }
}
