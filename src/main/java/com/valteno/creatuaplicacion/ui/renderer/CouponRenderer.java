/*
 * Shows one coupon row. The renderer inflates the coupon layout and has ButterKnife bind its
 * views. Each render reads the coupon and an optional design from the current CouponListEntity
 * content and fills the image, title and both prices. Clicks on the row background pass that same
 * content to the listener. The design is reached through a weak reference, so it may be absent,
 * and then null is handed to the styling helpers.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class CouponRenderer extends ListEntityRenderer {

  @Bind(R.id.coupon_tv_title) StyledTextView tvTitle;

  @Bind(R.id.coupon_tv_price_title) TextView tvPriceTitle;
  @Bind(R.id.coupon_tv_price) StyledTextView tvNormalPrice;
  @Bind(R.id.coupon_tv_discounted_price_title) TextView tvDiscountedPriceTitle;
  @Bind(R.id.coupon_tv_discounted_price) StyledTextView tvDiscountedPrice;
  @Bind(R.id.coupon_iv_image) ImageView ivImage;

  @OnClick(R.id.coupon_rootView)
  public void onClickBackground(View view) {
    // Reports the whole list entity rather than only the coupon, so the listener gets whatever
    // content was last set on this renderer.
    listener.onRowBackgroundClicked(getContent());
  }

  public CouponRenderer(Context context, OnRowClicked listener) {
    // Keeps the application context, so the renderer holds no activity; Picasso is also started
    // from this context.
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) { }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false because the list adds the row itself, while parent still supplies the
    // layout params.
    return inflater.inflate(R.layout.row_coupon, parent, false);
  }

  @Override
  public void render() {
    // The content must be a CouponListEntity here, or the cast throws ClassCastException.
    Coupon coupon = ((CouponListEntity) getContent()).getCoupon();
    WeakReference<Design> designWeakRef = ((CouponListEntity) getContent()).getDesignWeakRef();
    renderCouponImage(coupon);
    // A null reference and one whose Design has already been collected both yield a null design.
    renderTitle(coupon, designWeakRef != null ? designWeakRef.get() : null);
    renderNormalPrice(coupon, designWeakRef != null ? designWeakRef.get() : null);
    renderDiscountedPrice(coupon, designWeakRef != null ? designWeakRef.get() : null);
  }

  private void renderCouponImage(Coupon coupon) {
    // Without an image nothing is loaded, any pending load is cancelled and the ImageView is cleared.
    if (coupon.hasImage()) {
      // fit waits until ivImage is measured and sizes the bitmap to it, and centerCrop fills the
      // view before the top corners are rounded. If the load fails, the sample_coffee mipmap is
      // shown instead.
      Picasso.with(context)
          .load(coupon.getImageUrl())
          .fit()
          .centerCrop()
          .transform(new TopRoundedTransformation())
          .error(R.mipmap.sample_coffee)
          .into(ivImage);
    } else {
      // Cancelling matters when a row view is reused, because a load started for an earlier coupon
      // could still finish into this view.
      Picasso.with(context).cancelRequest(ivImage);
      ivImage.setImageDrawable(null);
    }
  }

  private void renderDiscountedPrice(Coupon coupon, Design design) {
    // Uses one decimal place in the default locale: for example, 9.99 becomes "10.0 €", and a
    // Spanish locale writes the separator as a comma.
    tvDiscountedPrice.setText(String.format("%.1f €", coupon.getReducedPrice()));
    updateSecondaryColorWithDesign(tvDiscountedPrice, design);
    // A reduced price of exactly 0 hides both the title and the value with GONE, so they take no
    // space.
    tvDiscountedPriceTitle.setVisibility(coupon.getReducedPrice() != 0 ? View.VISIBLE : View.GONE);
    tvDiscountedPrice.setVisibility(coupon.getReducedPrice() != 0 ? View.VISIBLE : View.GONE);
  }

  private void renderNormalPrice(Coupon coupon, Design design) {
    tvNormalPrice.setText(String.format("%.1f €", coupon.getPrice()));
    updateTextColorWithDesign(tvNormalPrice, design);
    // A zero normal price uses INVISIBLE instead, so the title and value keep their space in the
    // layout.
    tvNormalPrice.setVisibility(coupon.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE);
    tvPriceTitle.setVisibility(coupon.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE);
  }

  private void renderTitle(Coupon coupon, Design design) {
    tvTitle.setText(coupon.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
