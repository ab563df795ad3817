/*
 * Renders a product row with a Glide-loaded image, the name, the price and an optional discounted
 * price. render takes the Product and a weakly held Design from the current ProductListEntity. It
 * passes null for the Design when the reference is missing or cleared. With a discount, the
 * regular price is struck through and shrunk and the discounted label appears; without one, only
 * the regular price shows. ButterKnife.bind in setUpView fills the widgets that render uses.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;

public class ProductRenderer extends ListEntityRenderer{

    @Bind(R.id.product_tv_name)
    StyledTextView tvName;

    @Bind(R.id.product_tv_price)
    StyledTextView tvPrice;

    @Bind(R.id.product_tv_discounted_price)
    StyledTextView tvDiscountedPrice;

    @Bind(R.id.product_iv_image)
    ImageView ivImage;

    public ProductRenderer(Context context, OnRowClicked listener){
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
        return inflater.inflate(R.layout.row_product, parent, false);
    }

    @Override
    public void render() {
        Product product = ((ProductListEntity) getContent()).getProduct();
        WeakReference<Design> designWeakRef = ((ProductListEntity) getContent()).getDesignWeakRef();
        renderImage(product);
        renderTitle(product, designWeakRef != null ? designWeakRef.get() : null);
        renderPriceLabel(product, designWeakRef != null ? designWeakRef.get() : null);
        renderDiscountedPriceLabel(product, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderImage(Product product) {
        // Without an image the picture is cleared, with any load still pending into it. The
        // placeholder shows while loading, and ALL caches both the download and the resized
        // result.
        if(product.hasImage()){
            Glide.with(context)
                    .load(product.getRemoteUrl())
                    .placeholder(R.mipmap.sample_breakfast)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImage);
        } else {
            Glide.clear(ivImage);
            ivImage.setImageDrawable(null);
        }
    }

    private void renderPriceLabel(Product product, Design design) {
        // The label is the product's own formatted string followed by " €", with no rounding done
        // here; a formatted value of "2.50" reads "2.50 €".
        tvPrice.setText(String.format("%s €", product.getFormattedPrice()));
        updateTextColorWithDesign(tvPrice, design);
        updateTextFontWithDesign(tvPrice, design);

        // A zero price hides this label with GONE, whether or not the discounted label is shown.
        tvPrice.setVisibility(product.getPrice() == 0 ? View.GONE : View.VISIBLE);
        if(product.hasDiscountPrice()){
            // With a discount, the strike-through flag is OR-ed into the existing paint flags and
            // the size drops to 11sp.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        }else{
            // Flags are set to ANTI_ALIAS_FLAG alone rather than clearing just the strike bit.
            // This removes a strike-through left on this view by an earlier discounted product,
            // along with any other paint flag, and the size returns to 15sp.
            tvPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        }
    }

    private void renderDiscountedPriceLabel(Product product, Design design) {
        tvDiscountedPrice.setText(
                String.format("%s €",
                        product.getFormattedDiscountPrice()));
        updateTextColorWithDesign(tvDiscountedPrice, design);

        // The text is always set, but the label is visible only when hasDiscountPrice is true, the
        // same test that decides the strike-through in renderPriceLabel.
        tvDiscountedPrice.setVisibility(product.hasDiscountPrice() ? View.VISIBLE : View.GONE);
    }

    private void renderTitle(Product product, Design design) {
        tvName.setText(product.getName());
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }

    @OnClick(R.id.product_rootView)
    public void onClickRootView(View view){
        listener.onRowBackgroundClicked(getContent());
    }

}
