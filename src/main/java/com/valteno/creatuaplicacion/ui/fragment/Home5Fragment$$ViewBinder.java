/*
 * Binds Home5Fragment's logo, the view behind the buttons and three section buttons after the
 * parent binder's fields, and unbind nulls the same six fields after the parent's. Any of these
 * ids missing from the layout makes findRequiredView fail, and the message names the field.
 * castView turns each found view into the field's declared type.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class Home5Fragment$$ViewBinder<T extends Home5Fragment> extends AbsHomeFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.rootView = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.ivCentralLogo = finder.castView(finder.findRequiredView(source, R.id.iv_central_logo, "field 'ivCentralLogo'"), R.id.iv_central_logo, "field 'ivCentralLogo'");
    // vButtonsBackground and rootView are plain View fields, so they skip castView.
    target.vButtonsBackground = finder.findRequiredView(source, R.id.v_buttons_background, "field 'vButtonsBackground'");
    target.btnSection1 = finder.castView(finder.findRequiredView(source, R.id.btn_section_1, "field 'btnSection1'"), R.id.btn_section_1, "field 'btnSection1'");
    target.btnSection2 = finder.castView(finder.findRequiredView(source, R.id.btn_section_2, "field 'btnSection2'"), R.id.btn_section_2, "field 'btnSection2'");
    target.btnSection3 = finder.castView(finder.findRequiredView(source, R.id.btn_section_3, "field 'btnSection3'"), R.id.btn_section_3, "field 'btnSection3'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rootView = null;
    target.ivCentralLogo = null;
    target.vButtonsBackground = null;
    target.btnSection1 = null;
    target.btnSection2 = null;
    target.btnSection3 = null;
  }
}
