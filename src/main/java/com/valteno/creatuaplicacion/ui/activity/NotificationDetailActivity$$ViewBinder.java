/*
 * Binds the notification detail screen's views onto a NotificationDetailActivity. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target. unbind
 * clears the same seven fields. Both methods call the BaseActivity binder first, so the shared
 * views are handled before these.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.progressbuttonview.ProgressButtonView;

public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field name in the message, instead of leaving a null field. castView checks the view's type
   * the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.notification_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.notification_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_detail_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.notification_detail_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.notification_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.notification_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    target.pdfViewPager = finder.castView(view, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    view = finder.findRequiredView(source, R.id.notification_detail_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.notification_detail_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
    target.btnOpenInExternalEditor = finder.castView(view, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvText = null;
    target.pdfViewPager = null;
    target.imageView = null;
    target.btnOpenInExternalEditor = null;
  }
}
