/*
 * Looks up each view that EventDetailActivity's layout must contain and stores it in the matching
 * activity field. It also attaches the image click handler, and unbind clears the same fields.
 * Base-class fields are bound and cleared first through the superclass, so this binder only
 * handles the seven views of this screen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so a
    // layout without this view stops binding instead of leaving the field null. rootView needs no
    // castView because its field is a plain View.
    view = finder.findRequiredView(source, R.id.event_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_name, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, R.id.event_detail_tv_name, "field 'tvEventName'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.event_detail_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.event_detail_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.event_detail_tv_text, "field 'tvText'");
    // The description names both the field and the click method, so a missing image view fails
    // with a message that points at both users of the id.
    view = finder.findRequiredView(source, R.id.event_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.event_detail_iv_image, "field 'ivImage'");
    // The debouncing listener drops a repeated tap that arrives before the previous one was
    // handled, so a quick double tap reaches onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_detail_btn_subscribe, "field 'btnSubscribe'");
    target.btnSubscribe = finder.castView(view, R.id.event_detail_btn_subscribe, "field 'btnSubscribe'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field lets the activity drop its view references; any use of these
    // fields after unbind would find null.
    target.rootView = null;
    target.tvEventName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvText = null;
    target.ivImage = null;
    target.btnSubscribe = null;
  }
}
