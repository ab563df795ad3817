/*
 * Drives the product detail screen. initialize applies the stored design to the view: header
 * tints, fonts and whether the add-to-cart button appears. onExtrasReceived reads a product id
 * from the launching Intent, loads that product and pushes its name, description, price, image and
 * pick-up notice to the view. The loaded product is kept in the product field, which the
 * add-to-cart and image handlers read later; before the load succeeds, they act on the empty
 * Product created with the presenter. Both repository calls report errors and lost connectivity to
 * the view instead of showing data.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;

import java.util.ArrayList;

public class ProductDetailPresenter extends Presenter<ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator> {
    public interface MVPView extends AbsMVPView {

        void updateDescriptionFontColor(int color);

        void updateDescriptionFontName(String name);

        void updateExpirationDateFont(String name);

        void updateTitleFont(String name);

        void updatePriceFont(String name);

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void tintTextTimeAvailable(int color);

        void showAddToCartButton();

        void showError(String error);

        void showNoInternetMessage();

        void showProductName(String name);

        void showDescriptionAsHtmlNougat(String description);

        void showDescriptionAsHtml(String description);

        void showDescription(String description);

        void showPrice(String price, int discountIniPosition, int discountEndPosition);

        void loadProductImage(String remoteUrl, int width, int height);

        void showPickUpInStoreOnlyMessage(String message);

        void showAddToCartDialog(Product product);

        void showAddedToShoppingCartMessage();

        void hideAddToCartButton();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToShoppingCartScreen();

        void navigateToImageScreen(ArrayList<String> images, int index);
    }

    Context context;
    ProductRepository productRepository;
    UserRepository userRepository;
    /**
     * Stays 0 until onSdkVersionReceived sets it, so the HTML description only takes the Nougat
     * path if that call comes before the product load finishes.
     */
    int sdkVersion;
    /**
     * Starts as an empty Product, so the click handlers have an object to read before the load
     * callback replaces it.
     */
    Product product = new Product();
    ResolveColor resolveColor;

    public ProductDetailPresenter(Context context,
                                  ProductRepository productRepository,
                                  UserRepository userRepository,
                                  ResolveColor resolveColor) {
        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    public void resume() { }

    public void pause() { }

    public void destroy() { }

    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // One resolved header color tints the toolbar, the stripe and the available-time
                // text together; without a header color, none of the three is touched.
                if (design.hasHeaderColor()) {
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(headerColor);
                    view.tintTextStripe(headerColor);
                    view.tintTextTimeAvailable(headerColor);
                }

                // The add-to-cart button is only ever shown here, and only for designs with an
                // online shop; otherwise it keeps whatever state the view gave it.
                if (design.hasOnlineShop()) {
                    view.showAddToCartButton();
                }

                if (design.hasDescriptionFontColor()) {
                    int descriptionFontColor = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateDescriptionFontColor(descriptionFontColor);
                }

                if (design.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(design.getDescriptionFontName());
                }

                // The single title font name is also applied to the expiration date and the price.
                if (design.hasTitleFontName()) {
                    view.updateTitleFont(design.getTitleFontName());
                    view.updateExpirationDateFont(design.getTitleFontName());
                    view.updatePriceFont(design.getTitleFontName());
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onExtrasReceived(Intent extras) {
        // With no Intent or no productId extra, nothing is loaded and product stays the empty
        // placeholder.
        if (extras == null) return;
        if (!extras.hasExtra("productId")) return;

        long productId = extras.getLongExtra("productId", 0);

        productRepository.getProductById(productId, new GetProductById.Listener() {
            @Override
            public void onSuccess(Product item) {
                // Stored before anything is shown, so onAddToCartButtonClicked and onImageClicked
                // work on this loaded product from now on.
                product = item;

                if (item.hasName()) {
                    view.showProductName(item.getName());
                }

                // Three outcomes: HTML on API 24 and later, HTML through the older call below
                // that, or plain text; a product without a description shows nothing.
                if (item.hasDescription() && item.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
                    view.showDescriptionAsHtmlNougat(item.getDescription());
                } else if (item.hasDescription() && item.containsHtmlInDescription()) {
                    view.showDescriptionAsHtml(item.getDescription());
                } else if (item.hasDescription()) {
                    view.showDescription(item.getDescription());
                }

                // If only the base price is positive, it is shown with no marked range. If a
                // discount is set, the base price comes first, followed by a space and the
                // discount text. The range 0 to the base price length marks exactly that leading
                // part; for a base price formatted as "12,00" the range is 0 to 5. The discount
                // branch also applies when the base price is 0. When neither price is positive, an
                // empty string is shown.
                if (item.getPrice() > 0 && item.getDiscountPrice() == 0) {
                    String formattedPrice = context.getString(R.string.euro_inv_param, item.getFormattedPrice());
                    view.showPrice(formattedPrice, 0, 0);
                } else if (item.getDiscountPrice() > 0) {
                    String formattedDiscountPrice = context.getString(R.string.euro_discount_param, item.getFormattedDiscountPrice());
                    String completePrice = String.format("%s %s", item.getFormattedPrice(), formattedDiscountPrice);
                    view.showPrice(completePrice, 0, item.getFormattedPrice().length());
                } else {
                    view.showPrice("", 0, 0);
                }

                if (item.hasImage() && item.hasImageDimensions()) {
                    // Images wider than 900 are halved in both dimensions with integer division.
                    // For example, 1200x800 becomes 600x400 and 1201 wide becomes 600, while
                    // exactly 900 is kept as is.
                    boolean reduced = item.getWidth() > 900;
                    int width = reduced ? item.getWidth() / 2 : item.getWidth();
                    int height = reduced ? item.getHeight() / 2 : item.getHeight();
                    view.loadProductImage(item.getRemoteUrl(), width, height);
                } else if (item.hasImage()){
                    view.loadProductImage(item.getRemoteUrl(), item.getWidth(), item.getHeight());
                }

                if (item.isPickUpStoreOnly()) {
                    view.showPickUpInStoreOnlyMessage(context.getString(R.string.product_pickup_shop_only));
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onAddToCartButtonClicked() {
        // Checks the stored product; before the load completes, this is the empty placeholder.
        if (product.hasStock()) {
            view.showAddToCartDialog(product);
        } else {
            view.showError(context.getString(R.string.no_stock_message));
        }
    }

    public void onAddToCartDialogAccepted() {
        // The quantity is reset to 1 on each accept, so every confirmed add sends the product with
        // quantity 1, whatever value it held before.
        product.setQuantity(1);
        productRepository.addToShoppingCart(product);
        view.showAddedToShoppingCartMessage();
    }

    public void onSnackbarActionButtonClicked() {
        navigator.navigateToShoppingCartScreen();
    }

    public void onImageClicked(int index) {
        // The gallery gets a one-element list holding only the product's remote URL; the clicked
        // index is passed through unchanged.
        if (product != null && product.hasImage()) {
            String productImage = product.getRemoteUrl();
            ArrayList<String> images = new ArrayList<>();
            images.add(productImage);
            navigator.navigateToImageScreen(images, index);
        }
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
