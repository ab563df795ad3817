/*
 * Loads and shows a product list. onDataRequested fetches the design and then always requests the
 * products. It passes the design on success, or null after an error or no connectivity; both of
 * those are also reported to the view. Products use the design rendering only when the design has
 * a header color, and product clicks go straight to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.util.List;

public class ProductsPresenter extends Presenter<ProductsPresenter.MVPView, ProductsPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {

        void showProducts(List<Product> products);

        void showProductsUsingDesign(List<Product> products, Design design);

        void showError(String error);

        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {

        void navigateToProductDetail(Product product);
    }

    Context context;
    ProductRepository productRepository;
    UserRepository userRepository;

    public ProductsPresenter(Context context, ProductRepository productRepository, UserRepository userRepository) {
        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
    }

    public void resume() { }

    public void pause() { }

    public void destroy() { }

    public void initialize() { }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestProducts(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // A failed design load still leads to a product request, so the list appears
                // without design styling.
                requestProducts(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProducts(null);
            }
        });
    }

    protected void requestProducts(final Design design) {
        productRepository.getProducts(new GetProducts.Listener() {
            @Override
            public void onSuccess(List<Product> items) {
                // Plain rendering covers two cases: a null design from a failed load, and a loaded
                // design without a header color.
                if (design != null && design.hasHeaderColor()) {
                    view.showProductsUsingDesign(items, design);
                } else {
                    view.showProducts(items);
                }
            }

            @Override
            public void onError(Exception e) {
                // Product load failures are only reported; nothing is rendered, so the view keeps
                // its previous content.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onProductClicked(Product product) {
        navigator.navigateToProductDetail(product);
    }
}
