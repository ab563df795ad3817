/*
 * Binds the offer detail screen's views onto an OfferDetailActivity after the base binder has run,
 * and routes clicks on the image to the activity's onClickImage. bind fills nine fields from
 * required lookups, casting where a field has a narrower type, and unbind clears those same nine
 * fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class OfferDetailActivity$$ViewBinder<T extends OfferDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Any missing id throws at bind time, with the field name in the message. The image view found
   * here becomes both the ivImage field and the click source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.offer_detail_lyt_container, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.offer_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_offer, "field 'tvReducedPriceTitle'");
    target.tvReducedPriceTitle = finder.castView(view, R.id.offer_detail_tv_offer, "field 'tvReducedPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_offer_number, "field 'tvReducedPrice'");
    target.tvReducedPrice = finder.castView(view, R.id.offer_detail_tv_offer_number, "field 'tvReducedPrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_price, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.offer_detail_tv_price, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_price_number, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.offer_detail_tv_price_number, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.offer_detail_tv_content, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.offer_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.offer_detail_iv_image, "field 'ivImage'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a rapid double tap calls onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImage(clickedView);
      }
    });
    // vStripe is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.offer_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
  }

  /**
   * Nulls the nine fields that bind set; the click listener on the image view is not removed here.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvTitle = null;
    target.tvReducedPriceTitle = null;
    target.tvReducedPrice = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvText = null;
    target.ivImage = null;
    target.vStripe = null;
  }
}
