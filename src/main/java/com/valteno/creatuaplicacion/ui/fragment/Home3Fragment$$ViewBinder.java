/*
 * Wires Home3Fragment's own views into its fields after the parent binder has bound the inherited
 * ones, and unbind nulls the same four fields after the parent's. findRequiredView fails with the
 * quoted field description when an id is missing from the inflated layout. castView converts the
 * found view to the field's declared type.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home3Fragment$$ViewBinder<T extends Home3Fragment> extends AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // rootView is a plain View field, so it is assigned straight from findRequiredView without
    // castView.
    target.rootView = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.ivCentralLogo = finder.castView(finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'"), R.id.iv_central_logo, "field 'ivCentralLogo'");
    target.btnSection1 = finder.castView(finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'"), R.id.btn_section_1, "field 'btnSection1'");
    target.btnSection2 = finder.castView(finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'"), R.id.btn_section_2, "field 'btnSection2'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rootView = null;
    target.ivCentralLogo = null;
    target.btnSection1 = null;
    target.btnSection2 = null;
  }
}
