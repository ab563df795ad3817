/*
 * Acts as one facade over product, shopping-cart, order and portage data sources, each injected
 * through the constructor; most calls are forwarded to the matching source and its listener
 * callbacks relayed unchanged. Products seen in getProducts or getProductFamilies responses are
 * cached in a static map keyed by id that all instances share, and getProductById reads only from
 * that map. updateStockInShoppingCart chains two asynchronous calls: it reloads the products, then
 * reads the cart and removes or lowers cart entries whose available stock has dropped.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;
import com.valteno.creatuaplicacion.usecase.update.UpdateStockInShoppingCart;
import com.valteno.creatuaplicacion.usecase.update.UpdateStockInShoppingCartForProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductRepository implements
        GetProducts,
        GetProductFamilies,
        GetProductById,
        GetShoppingCart,
        AddToShoppingCart,
        DeleteFromShoppingCart,
        ClearShoppingCart,
        CreateOrder,
        GetOrderById,
        GetPortages,
        UpdateStockInShoppingCart
{

    GetProducts getProductsApiDataSource;
    GetProductFamilies getProductFamiliesDataSource;
    GetShoppingCart getShoppingCartDataSource;
    AddToShoppingCart addToShoppingCartDataSource;
    DeleteFromShoppingCart deleteFromShoppingCartDataSource;
    ClearShoppingCart clearShoppingCartDataSource;
    CreateOrder createOrderDataSource;
    GetOrderById getOrderByIdDataSource;
    GetPortages getPortagesDataSource;
    /**
     * Typed as the per-product update interface, although the class itself implements the
     * cart-wide UpdateStockInShoppingCart; it is called once for each cart item whose stock must
     * drop.
     */
    UpdateStockInShoppingCartForProduct updateStockInShoppingCartDataSource;

    /**
     * Entries are only added or overwritten, never removed, so a product stays findable by id
     * after it disappears from later responses; the same id from a later response replaces the
     * earlier object.
     */
    static Map<Long, Product> products = new HashMap<>();

    public ProductRepository(GetProducts getProductsApiDataSource,
                             GetProductFamilies getProductFamiliesDataSource,
                             GetShoppingCart getShoppingCartDataSource,
                             AddToShoppingCart addToShoppingCartDataSource,
                             DeleteFromShoppingCart deleteFromShoppingCartDataSource,
                             ClearShoppingCart clearShoppingCartDataSource,
                             CreateOrder createOrderDataSource,
                             GetOrderById getOrderByIdDataSource,
                             GetPortages getPortagesDataSource,
                             UpdateStockInShoppingCartForProduct updateStockInShoppingCartDataSource) {

        this.getProductsApiDataSource = getProductsApiDataSource;
        this.getProductFamiliesDataSource = getProductFamiliesDataSource;
        this.getShoppingCartDataSource = getShoppingCartDataSource;
        this.addToShoppingCartDataSource = addToShoppingCartDataSource;
        this.deleteFromShoppingCartDataSource = deleteFromShoppingCartDataSource;
        this.clearShoppingCartDataSource = clearShoppingCartDataSource;
        this.createOrderDataSource = createOrderDataSource;
        this.getOrderByIdDataSource = getOrderByIdDataSource;
        this.getPortagesDataSource = getPortagesDataSource;
        this.updateStockInShoppingCartDataSource = updateStockInShoppingCartDataSource;
    }

    @Override
    public void getProductById(long productId, GetProductById.Listener listener) {
        // Before any products or families have been loaded the map is empty, and every lookup ends
        // in onError.
        if (products.containsKey(productId)) {
            listener.onSuccess(products.get(productId));
        } else {
            listener.onError(new Exception("Product not found: " + productId));
        }
    }

    @Override
    public void getProducts(final GetProducts.Listener listener) {
        this.getProductsApiDataSource.getProducts(new GetProducts.Listener() {
            @Override
            public void onSuccess(List<Product> apiProducts) {
                // Caches each product before forwarding the untouched list, so the listener can
                // already resolve any of these ids through getProductById.
                for(Product p : apiProducts) {
                    products.put(p.getId(), p);
                }
                listener.onSuccess(apiProducts);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void deleteFromShoppingCart(Product product) {
        this.deleteFromShoppingCartDataSource.deleteFromShoppingCart(product);
    }

    @Override
    public void getShoppingCart(final GetShoppingCart.Listener listener) {
        this.getShoppingCartDataSource.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void addToShoppingCart(Product product) {
        // The synchronous variant, with no listener; addToShoppingCartAsync is the one that
        // reports the outcome.
        this.addToShoppingCartDataSource.addToShoppingCart(product);
    }

    @Override
    public void addToShoppingCartAsync(Product product, final AddToShoppingCart.Listener listener) {
        this.addToShoppingCartDataSource.addToShoppingCartAsync(product, new AddToShoppingCart.Listener() {
            @Override
            public void onSuccess(Product product) {
                listener.onSuccess(product);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void clearShoppingCart() {
        this.clearShoppingCartDataSource.clearShoppingCart();
    }

    @Override
    public void createOrder(final Order order, final CreateOrder.Listener listener) {
        this.createOrderDataSource.createOrder(order, new CreateOrder.Listener() {
            @Override
            public void onSuccess(Order o) {
                listener.onSuccess(o);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void getOrderById(Order order, final GetOrderById.Listener listener) {
        this.getOrderByIdDataSource.getOrderById(order, new GetOrderById.Listener() {
            @Override
            public void onSuccess(Order o) {
                listener.onSuccess(o);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getProductFamilies(final GetProductFamilies.Listener listener) {

        this.getProductFamiliesDataSource.getProductFamilies(new GetProductFamilies.Listener() {
            @Override
            public void onSuccess(List<Family> families) {

                // Products nested in families are cached the same way as in getProducts, so
                // loading families alone is enough for getProductById.
                for(Family family : families) {
                    for(Product product : family.getProducts()) {
                        products.put(product.getId(), product);
                    }
                }

                listener.onSuccess(families);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getPortages(GetPortagesRequest getPortagesRequest, GetPortages.Listener listener) {
        // Unlike the other methods, the caller's listener is handed straight to the data source
        // without a wrapping listener.
        this.getPortagesDataSource.getPortages(getPortagesRequest, listener);
    }

    @Override
    public void updateStockInShoppingCart(final UpdateStockInShoppingCart.Listener listener) {
        // Uses the product data source directly rather than getProducts, so this fresh list is not
        // written to the static cache; the callback parameter shadows the static products field.
        this.getProductsApiDataSource.getProducts(new GetProducts.Listener() {
            @Override
            public void onSuccess(List<Product> products) {

                // Indexes the fresh products by id so that each cart item can be matched with a
                // map lookup.
                Map<Long, Product> productsMap = new HashMap<>();
                for(Product product : products) {
                    productsMap.put(product.getId(), product);
                }

                updateShoppingCartAccordingToAvailableProducts(productsMap, listener);
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    /**
     * Compares each cart item against productsMap and applies two rules in order: an id whose
     * fresh stock is 0 is removed from the cart; otherwise, an id whose fresh stock is below the
     * cart item's stock is updated. Cart items whose id is missing from productsMap, or whose
     * fresh stock is equal or higher, are left untouched.
     */
    protected void updateShoppingCartAccordingToAvailableProducts(final Map<Long, Product> productsMap, final UpdateStockInShoppingCart.Listener listener) {

        this.getShoppingCartDataSource.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> shoppingCartProducts) {

                List<Product> updatedProducts = new ArrayList<>();
                for(Product product : shoppingCartProducts) {
                    // For example, a cart item with id 7 and stock 3 is deleted if the fresh
                    // product 7 has stock 0, updated if it has stock 2, and kept unchanged if it
                    // has stock 3 or 5.
                    if (productsMap.containsKey(product.getId()) && productsMap.get(product.getId()).getStock() == 0) {
                        // Removed items are reported as well as reduced ones; the list holds the
                        // cart's Product objects, not the fresh ones.
                        updatedProducts.add(product);
                        // Goes through this repository's own deleteFromShoppingCart, which
                        // forwards to the delete data source.
                        deleteFromShoppingCart(product);
                    } else if(productsMap.containsKey(product.getId()) && productsMap.get(product.getId()).getStock() < product.getStock()) {
                        updatedProducts.add(product);
                        // Passes the fresh product, not the cart copy, so the update data source
                        // receives the lower available stock.
                        updateStockInShoppingCartDataSource.updateStockInShoppingCartForProduct(productsMap.get(product.getId()));
                    }
                }

                // A null listener is allowed; the cart is still updated, and only the notification
                // is skipped.
                if (listener != null) {
                    listener.onProductsUpdated(updatedProducts);
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }
}
