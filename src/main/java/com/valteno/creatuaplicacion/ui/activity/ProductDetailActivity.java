/*
 * Shows one product's detail screen: its image, name, description, price, expiration and pickup
 * note, plus an add-to-cart button, all driven by a ProductDetailPresenter. onCreate builds the
 * presenter, attaches this activity as view and navigator, initializes it and then hands it the
 * launching Intent. The presenter then calls the view methods to fill and style the screen. The
 * add button goes through the presenter, which can show a confirmation dialog whose OK returns to
 * it. A snackbar action or an image tap leads to navigator methods that open the cart or the image
 * pager.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.command.Command;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.ProductDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.AddToCartSnackbar;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDetailActivity extends BaseActivity implements ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator {

  /**
   * Index passed to the presenter when the image is tapped, so the pager opens at the first image.
   */
  private static final int FIRST_IMAGE = 0;

  // region Fields
  ProductDetailPresenter presenter;
  /**
   * Kept so onDestroy can cancel the dialog if it is still around.
   */
  AlertDialog dialog;
  //endregion

  // region View
  @Bind(R.id.product_detail_tv_title) StyledTextView tvProductName;
  @Bind(R.id.product_detail_tv_text) StyledTextView tvText;
  @Bind(R.id.product_detail_tv_pickup_shop_only) StyledTextView tvPickupStoreOnly;
  @Bind(R.id.product_detail_tv_price) StyledTextView tvPrice;
  @Bind(R.id.product_detail_ibtn_add_to_cart) ImageButton btnAddToCart;
  @Bind(R.id.product_detail_iv_image) ImageView ivImage;
  @Bind(R.id.product_detail_rootView) View rootView;
  @Bind(R.id.product_detail_v_stripe) View vStripe;
  @Bind(R.id.product_detail_tv_expiration) StyledTextView tvExpiration;
  ShowError showError;
  //endregion

  // region Lifecycle
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // rootView must already be bound when super.onCreate returns, because the error snackbar
    // helper is built from it.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    ProductRepository productRepository = MainModule.getProductRepository();
    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    this.presenter = new ProductDetailPresenter(this, productRepository, userRepository,new ResolveColorAndroidImpl());
    this.presenter.setView(this);
    this.presenter.setNavigator(this);
    this.presenter.initialize();
    // Extras are handed over only after initialize, so the presenter is set up before it reads the
    // Intent.
    this.presenter.onExtrasReceived(getIntent());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancelling a dialog that outlives the activity avoids a leaked window. The field is then
    // cleared so it is not reused.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  // endregion

  // region MVPView Methods
  @Override protected String getToolbarTitle() {
    return getString(R.string.product_detail);
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void tintToolbar(int primaryColor) {
    // One color is applied to the toolbar icon, the toolbar text and the status bar.
    tintToolbarIcon(primaryColor);
    setToolbarTextColor(primaryColor);
    setStatusBarColor(primaryColor);
  }

  @Override public void showDescription(String description) {
    tvText.setText(description);
  }

  @Override public void showDescriptionAsHtml(String html) {
    // The one-argument Html.fromHtml serves older platforms; newer ones use the flagged overload
    // below.
    tvText.setText(Html.fromHtml(html));
  }

  @SuppressLint("NewApi") @Override public void showDescriptionAsHtmlNougat(String html) {
    // Html.fromHtml with flags exists only from API 24, so lint is silenced and callers must
    // choose this method only on such devices. Compact mode separates block elements with single
    // line breaks.
    tvText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
  }

  @Override public void showProductName(String productName) {
    tvProductName.setText(productName);
    // tvTitle is not declared here and comes from the base class, so the name shows both in the
    // content and in that title.
    tvTitle.setText(productName);
  }

  @Override public void showPrice(String productPrice, int currencyDigits, int length) {
    SpannableString spannable = new SpannableString(productPrice);
    // Strikes through the characters from currencyDigits up to length and shrinks them to 70%,
    // leaving the rest plain. length must not exceed the string length, or setSpan throws. For
    // example, "12.00 9.99" with currencyDigits 0 and length 5 shows "12.00" struck and small,
    // then "9.99" plain.
    if (length > 0 && length > currencyDigits) {
      spannable.setSpan(new StrikethroughSpan(), currencyDigits, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(new RelativeSizeSpan(0.7f), currencyDigits, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tvPrice.setText(spannable);
  }

  @Override public void showAddToCartButton() {
    btnAddToCart.setVisibility(View.VISIBLE);
  }

  @Override public void hideAddToCartButton() {
    // INVISIBLE keeps the button's space in the layout, so nothing shifts when it hides.
    btnAddToCart.setVisibility(View.INVISIBLE);
  }

  @Override public void showAddToCartDialog(Product product) {
    // The dialog is cancelable, so back dismisses it. Only OK reaches the presenter; Cancel has no
    // listener and just closes the dialog. The dialog is stored for onDestroy, and a second call
    // replaces the reference.
    dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.add_to_cart)).setMessage(getString(R.string.add_to_cart_msg_param,
        product.getName())).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        presenter.onAddToCartDialogAccepted();
      }
    }).setNegativeButton(android.R.string.cancel, null).create();
    dialog.show();
  }

  @Override public void showAddedToShoppingCartMessage() {
    // The snackbar's action runs this Command, which hands control back to the presenter.
    new AddToCartSnackbar(this, rootView, new Command() {
      @Override public void execute() {
        presenter.onSnackbarActionButtonClicked();
      }
    }).show(getString(R.string.item_added_to_cart), getString(R.string.see_order));
  }

  @Override public void showPickUpInStoreOnlyMessage(String message) {
    tvPickupStoreOnly.setText(message);
    // Nothing in this class hides the label again once it is shown.
    tvPickupStoreOnly.setVisibility(View.VISIBLE);
  }

  @Override public void loadProductImage(String imgUrl, int width, int height) {

    // The image is sized to the full screen width, and ImageBounds derives the matching height
    // from the given width, height and screen density.
    int screenWidth = UIUtils.getScreenWidth(this);
    float scale = getResources().getDisplayMetrics().density;
    ImageBounds imageBounds = new ImageBounds(width,height, scale);
    int imageHeightAdjusted = imageBounds.calculateHeightBasedOnWidth(screenWidth);

    // Picasso needs resize before centerCrop, which fills the target size and trims the overflow.
    // The empty-image placeholder shows if loading fails.
    Picasso.with(this).load(imgUrl).resize(screenWidth, imageHeightAdjusted).centerCrop()
        .error(R.mipmap.sample_empty_image).into(ivImage);
  }

  @Override public void tintTextStripe(int primaryColor) {
    vStripe.setBackgroundColor(primaryColor);
  }

  @Override public void tintTextTimeAvailable(int textColor) {
    tvExpiration.setTextColor(textColor);
  }

  @Override public void updateDescriptionFontColor(int textColor) {
    tvText.setTextColor(textColor);
  }

  @Override public void updateDescriptionFontName(String fontName) {
    // StyledTextView takes fonts by name; the presenter supplies the name for each text field.
    tvText.setFont(fontName);
  }

  @Override public void updateTitleFont(String fontName) {
    tvProductName.setFont(fontName);
  }

  @Override public void updateExpirationDateFont(String fontName) {
    tvExpiration.setFont(fontName);
  }

  @Override public void updatePriceFont(String fontName) {
    tvPrice.setFont(fontName);
  }
  //endregion

  // region Navigator Methods
  @Override public void navigateToShoppingCartScreen() {
    Intent intent = new Intent(this, ShoppingCartActivity.class);
    startActivity(intent);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void navigateToImageScreen(ArrayList<String> images, int position) {
    // Opens the pager on the given image list, starting at position.
    ShowImagesPagerActivity.open(this, images, position);
  }

  //endregion

  @Override public int getLayoutId() {
    return R.layout.activity_product_detail;
  }

  //region View events
  @OnClick(R.id.product_detail_ibtn_add_to_cart) public void onClickAddToCart(View view) {
    presenter.onAddToCartButtonClicked();
  }

  @OnClick(R.id.product_detail_iv_image) public void onClickImage(View view) {
    // Always starts the pager at the first image, whichever part of the image was tapped.
    presenter.onImageClicked(FIRST_IMAGE);
  }
  //endregion
}
