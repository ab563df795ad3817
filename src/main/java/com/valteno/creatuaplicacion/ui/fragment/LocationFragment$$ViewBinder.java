/*
 * Connects LocationFragment's annotated fields to views found by id. bind looks up each required
 * view in source, casts it to the field's type, stores it on the target and sends the info
 * layout's clicks to onClickInfo; unbind later clears the same six fields. ButterKnife's
 * findRequiredView throws with the quoted description when an id is missing from the layout.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.google.android.gms.maps.MapView;

public class LocationFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.LocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.location_mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.location_lyt_info, "field 'lytInfo' and method 'onClickInfo'");
    target.lytInfo = finder.castView(view, R.id.location_lyt_info, "field 'lytInfo'");
    // The listener goes on the same view that was just stored in lytInfo. The debouncing base
    // class drops rapid repeat clicks before they reach onClickInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.location_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.location_tv_timetable, "field 'tvTimetable'");
    view = finder.findRequiredView(source, R.id.location_rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.mapView = null;
    target.toolbar = null;
    target.lytInfo = null;
    target.tvAddress = null;
    target.tvTimetable = null;
    target.rootView = null;
  }
}
