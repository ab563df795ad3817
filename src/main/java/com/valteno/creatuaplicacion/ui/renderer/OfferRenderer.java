/*
 * Renders an offer row with an image, title, normal price and reduced price, styled by an optional
 * Design. render reads the Offer and a weak reference to the Design from the current
 * OfferListEntity. Each helper gets the Design, or null when there is no reference or it has been
 * cleared. ButterKnife.bind in setUpView fills the widgets and must run before render. A tap on
 * the row root goes to the listener with the current content.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.ui.picasso.TopRoundedTransformation;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class OfferRenderer extends ListEntityRenderer {

    @Bind(R.id.offer_tv_title)
    StyledTextView tvTitle;

    @Bind(R.id.offer_tv_discounted_price_title)
    TextView tvDiscountedPriceTitle;

    @Bind(R.id.offer_tv_discounted_price)
    StyledTextView tvDiscountedPrice;

    @Bind(R.id.offer_tv_price_title)
    TextView tvPriceTitle;

    @Bind(R.id.offer_tv_price)
    StyledTextView tvNormalPrice;

    @Bind(R.id.offer_iv_image)
    ImageView ivImage;

    public OfferRenderer(Context context, OnRowClicked listener){
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_offer, parent, false);
    }

    @Override
    public void render() {
        Offer offer = ((OfferListEntity) getContent()).getOffer();
        // The entity holds the Design only weakly, so get() returns null once it has been
        // collected, and that null is passed on to the update helpers.
        WeakReference<Design> designWeakRef = ((OfferListEntity) getContent()).getDesignWeakRef();
        renderOfferImage(offer);
        renderTitle(offer, designWeakRef != null ? designWeakRef.get() : null);
        renderNormalPrice(offer, designWeakRef != null ? designWeakRef.get() : null);
        renderDiscountedPrice(offer, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderOfferImage(Offer offer) {
        // With no image any pending load is cancelled and ivImage is cleared. A
        // failed load shows the sample drawable instead.
        if(offer.hasImage())
            Picasso.with(context)
                    .load(offer.getImageUrl())
                    .fit()
                    .centerCrop()
                    .transform(new TopRoundedTransformation())
                    .error(R.mipmap.sample_coffee)
                    .into(ivImage);
        else {
            // Cancelling matters because the row's views are reused: a load started for earlier
            // content could otherwise finish after this render and show the wrong picture.
            Picasso.with(context).cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
        }
    }

    private void renderDiscountedPrice(Offer offer, Design design) {
        // %.1f rounds to one decimal using the default locale, so 3.46 becomes "3.5 €", or "3,5 €"
        // where the locale uses a decimal comma.
        tvDiscountedPrice.setText(String.format("%.1f €", offer.getReducedPrice()));
        updateSecondaryColorWithDesign(tvDiscountedPrice, design);

        // A zero reduced price hides both its title and value with GONE, so they take no space.
        tvDiscountedPriceTitle.setVisibility(offer.getReducedPrice() != 0 ? View.VISIBLE : View.GONE);
        tvDiscountedPrice.setVisibility(offer.getReducedPrice() != 0 ? View.VISIBLE : View.GONE);
    }

    private void renderNormalPrice(Offer offer, Design design) {
        tvNormalPrice.setText(String.format("%.1f €", offer.getPrice()));
        updateTextColorWithDesign(tvNormalPrice, design);

        // Unlike the reduced price, a zero price uses INVISIBLE, which keeps the space those views
        // occupy so the row layout does not shift.
        tvNormalPrice.setVisibility(offer.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE);
        tvPriceTitle.setVisibility(offer.getPrice() != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void renderTitle(Offer offer, Design design) {
        tvTitle.setText(offer.getTitle());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }

    @OnClick(R.id.offer_rootView)
    public void onClickBackground(View view){
        listener.onRowBackgroundClicked(getContent());
    }
}
