/*
 * Connects a PropertyFiltersActivity to the views in its layout and later releases them. bind
 * first lets the base binder fill inherited fields, then looks up each view by id in source
 * through the finder, casts it to the field's declared type and stores it on the target. Five of
 * those views also get debounced click listeners that forward into the activity's onClick methods.
 * unbind runs the base unbind and then clears every field assigned in bind, so the activity no
 * longer references its views.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import org.angmarch.views.NiceSpinner;

/**
 * The type bound T lets bind and unbind assign the activity's package-private view fields
 * directly, and extending BaseActivity$$ViewBinder keeps the base class's own bindings in the
 * chain.
 */
public class PropertyFiltersActivity$$ViewBinder<T extends PropertyFiltersActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the finder searches for views. Every lookup is required, so a layout that
   * lacks any of these ids stops binding with an error that quotes the field description, instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields declared in BaseActivity are bound before this class's own lookups.
    super.bind(finder, target, source);

    // Holds the most recently found view, so a listener can be set on the same instance that was
    // stored on the target.
    View view;
    // rootView is declared as a plain View, so no cast is needed; the description string names
    // both the field and the click method that depend on this id.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRoot'");
    target.rootView = view;
    // DebouncingOnClickListener drops clicks on debounced views until the main thread has run its
    // posted re-enable, so a fast double tap on the root reaches onClickRoot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRoot(p0);
      }
    });
    // castView casts the found view to the type of the receiving field, here EditText, and reports
    // the field description if the view has another type; the same pattern repeats for every
    // spinner and label below.
    target.etLocality = finder.castView(view = finder.findRequiredView(source, R.id.filters_et_locality, "field 'etLocality'"), R.id.filters_et_locality, "field 'etLocality'");
    target.etProvince = finder.castView(view = finder.findRequiredView(source, R.id.filters_et_province, "field 'etProvince'"), R.id.filters_et_province, "field 'etProvince'");
    target.spnType = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_type, "field 'spnType'"), R.id.filters_spn_type, "field 'spnType'");
    target.spnStatus = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_status, "field 'spnStatus'"), R.id.filters_spn_status, "field 'spnStatus'");
    target.spnCertificateStatus = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_certificate_status, "field 'spnCertificateStatus'"), R.id.filters_spn_certificate_status, "field 'spnCertificateStatus'");
    target.spnCertificateType = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_certificate_type, "field 'spnCertificateType'"), R.id.filters_spn_certificate_type, "field 'spnCertificateType'");
    target.spnPriceMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_price_min, "field 'spnPriceMin'"), R.id.filters_spn_price_min, "field 'spnPriceMin'");
    target.spnPriceMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_price_max, "field 'spnPriceMax'"), R.id.filters_spn_price_max, "field 'spnPriceMax'");
    target.spnSurfaceMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_surface_min, "field 'spnSurfaceMin'"), R.id.filters_spn_surface_min, "field 'spnSurfaceMin'");
    target.spnSurfaceMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_surface_max, "field 'spnSurfaceMax'"), R.id.filters_spn_surface_max, "field 'spnSurfaceMax'");
    target.spnNumberOfBathrooms = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_bathrooms, "field 'spnNumberOfBathrooms'"), R.id.filters_spn_bathrooms, "field 'spnNumberOfBathrooms'");
    target.spnRoomsMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_rooms_min, "field 'spnRoomsMin'"), R.id.filters_spn_rooms_min, "field 'spnRoomsMin'");
    target.spnRoomsMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_rooms_max, "field 'spnRoomsMax'"), R.id.filters_spn_rooms_max, "field 'spnRoomsMax'");
    target.spnPropertyType = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_property_type, "field 'spnPropertyType'"), R.id.filters_spn_property_type, "field 'spnPropertyType'");
    target.spnHomeType = finder.castView(view = finder.findRequiredView(source, R.id.filters_spn_home_type, "field 'spnHomeType'"), R.id.filters_spn_home_type, "field 'spnHomeType'");
    // The button is found once, and that single instance is both cast into btnApply and given the
    // listener, so the field and the clickable view are the same object.
    view = finder.findRequiredView(source, R.id.filters_btn_apply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = finder.castView(view, R.id.filters_btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
    // Same pattern as the apply button: btnClear receives the view and its clicks go to
    // onClickClear.
    view = finder.findRequiredView(source, R.id.filters_btn_clear, "field 'btnClear' and method 'onClickClear'");
    target.btnClear = finder.castView(view, R.id.filters_btn_clear, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClear(p0);
      }
    });
    target.tvBathrooms = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_bathrooms, "field 'tvBathrooms'"), R.id.filters_tv_bathrooms, "field 'tvBathrooms'");
    target.tvCertificateType = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_certificate_type, "field 'tvCertificateType'"), R.id.filters_tv_certificate_type, "field 'tvCertificateType'");
    target.tvCertificateStatus = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_certificate_status, "field 'tvCertificateStatus'"), R.id.filters_tv_certificate_status, "field 'tvCertificateStatus'");
    target.tvStatus = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_status, "field 'tvStatus'"), R.id.filters_tv_status, "field 'tvStatus'");
    target.tvPriceMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_price_max, "field 'tvPriceMax'"), R.id.filters_tv_price_max, "field 'tvPriceMax'");
    target.tvPriceMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_price_min, "field 'tvPriceMin'"), R.id.filters_tv_price_min, "field 'tvPriceMin'");
    target.tvSurfaceMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_surface_min, "field 'tvSurfaceMin'"), R.id.filters_tv_surface_min, "field 'tvSurfaceMin'");
    target.tvSurfaceMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_surface_max, "field 'tvSurfaceMax'"), R.id.filters_tv_surface_max, "field 'tvSurfaceMax'");
    target.tvPropertyType = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_property_type, "field 'tvPropertyType'"), R.id.filters_tv_property_type, "field 'tvPropertyType'");
    target.tvRoomsMin = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_rooms_min, "field 'tvRoomsMin'"), R.id.filters_tv_rooms_min, "field 'tvRoomsMin'");
    target.tvRoomsMax = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_rooms_max, "field 'tvRoomsMax'"), R.id.filters_tv_rooms_max, "field 'tvRoomsMax'");
    target.tvType = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_type, "field 'tvType'"), R.id.filters_tv_type, "field 'tvType'");
    target.tvHomeType = finder.castView(view = finder.findRequiredView(source, R.id.filters_tv_home_type, "field 'tvHomeType'"), R.id.filters_tv_home_type, "field 'tvHomeType'");
    // The extras title and the extras result text are separate views with separate handlers; in
    // PropertyFiltersActivity both handlers call the presenter's onExtrasClicked, so tapping
    // either opens the same extras flow.
    view = finder.findRequiredView(source, R.id.filters_tv_extras_title, "field 'tvExtras' and method 'onClickExtras'");
    target.tvExtras = finder.castView(view, R.id.filters_tv_extras_title, "field 'tvExtras'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExtras(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filters_tv_extras, "field 'tvExtrasResult' and method 'onClickExtrasResult'");
    target.tvExtrasResult = finder.castView(view, R.id.filters_tv_extras, "field 'tvExtrasResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExtrasResult(p0);
      }
    });
  }

  /**
   * Calls the base unbind first, then clears each field assigned in bind; the click listeners set
   * in bind stay attached to the views, and only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.etLocality = null;
    target.etProvince = null;
    target.spnType = null;
    target.spnStatus = null;
    target.spnCertificateStatus = null;
    target.spnCertificateType = null;
    target.spnPriceMin = null;
    target.spnPriceMax = null;
    target.spnSurfaceMin = null;
    target.spnSurfaceMax = null;
    target.spnNumberOfBathrooms = null;
    target.spnRoomsMin = null;
    target.spnRoomsMax = null;
    target.spnPropertyType = null;
    target.spnHomeType = null;
    target.btnApply = null;
    target.btnClear = null;
    target.tvBathrooms = null;
    target.tvCertificateType = null;
    target.tvCertificateStatus = null;
    target.tvStatus = null;
    target.tvPriceMax = null;
    target.tvPriceMin = null;
    target.tvSurfaceMin = null;
    target.tvSurfaceMax = null;
    target.tvPropertyType = null;
    target.tvRoomsMin = null;
    target.tvRoomsMax = null;
    target.tvType = null;
    target.tvHomeType = null;
    target.tvExtras = null;
    target.tvExtrasResult = null;
  }
}
