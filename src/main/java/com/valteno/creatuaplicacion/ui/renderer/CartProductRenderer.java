/*
 * Renders one cart line. It inflates row_cart_product, binds its views through ButterKnife, and on
 * render shows the product's quantity with its name and its price, tinted by an optional Design.
 * Taps on the row and on the delete button pass the current content, which must be a
 * CartProductListEntity, to the OnRowClicked listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;

import java.lang.ref.WeakReference;

public class CartProductRenderer extends ListEntityRenderer {

  @Bind(R.id.cart_product_tv_name) TextView tvName;
  @Bind(R.id.cart_product_tv_price) TextView tvPrice;

  /**
   * Keeps the application context instead of the one given, so the renderer holds no reference to
   * a shorter-lived context such as the caller's screen.
   */
  public CartProductRenderer(final Context context, final OnRowClicked listener) {
    this.context = context.getApplicationContext();
    setListener(listener);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  /**
   * Empty because both click handlers are attached by the ButterKnife binding in setUpView.
   */
  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_cart_product, parent, false);
  }

  @Override public void render() {
    Product product = ((CartProductListEntity) getContent()).getProduct();
    WeakReference<Design> designWeakRef = ((CartProductListEntity) getContent()).getDesignWeakRef();

    // Design is null when the entity has no weak reference or the Design was already collected.
    renderTitle(product, designWeakRef != null ? designWeakRef.get() : null);
    renderPrice(product, designWeakRef != null ? designWeakRef.get() : null);
  }

  private void renderPrice(Product product, Design design) {
    String price = context.getString(R.string.euro_param, product.getPrice());
    // A discount price replaces the regular price rather than being shown beside it.
    if (product.hasDiscountPrice()) {
      price = context.getString(R.string.euro_param, product.getDiscountPrice());
    }

    tvPrice.setText(price);

    updateTextColorWithDesign(tvPrice, design);
  }

  private void renderTitle(Product product, Design design) {
    String title = context.getString(R.string.units_price_params, product.getQuantity(), product.getName());
    tvName.setText(title);

    updateTextColorWithDesign(tvName, design);
  }

  @OnClick(R.id.cart_product_rootView) public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }

  @OnClick(R.id.cart_product_btn_delete) public void onClickDelete(View view) {
    listener.onWidget1Clicked(getContent());
  }
}
