/*
 * Checks that the app's local store keeps what its repositories write. One test adds two products
 * to the shopping cart, reads them back and clears the cart. The other inserts a notification
 * through the user repository and reads it back through GetNotificationDBImpl. Reads go through
 * listener callbacks, so each read stores the result in a one-element array, and waitUntil polls
 * until that slot is filled before anything is asserted.
 */
package com.valteno.creatuaplicacion;

import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The app's database, as its repositories use it. */
public class DatabaseTest extends AppTestCase {

    @Test
    public void theCartStoresReadsBackAndClears() {
        // The returned repository is discarded, so this call is made only for what it sets up, and
        // it comes before getProductRepository.
        MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        ProductRepository products = MainModule.getProductRepository();
        // Ids 1 and 4 are distinct, so reading the cart back must give two products.
        products.addToShoppingCart(product(1, "Agenda del socio", 2, 25));
        products.addToShoppingCart(product(4, "Chaqueta", 1, 3));

        List<Product> cart = cart(products);
        assertEquals(2, cart.size());
        // The test does not assume the cart's order, so it picks the jacket by id 4 from whichever
        // of the two positions holds it.
        Product jacket = cart.get(0).getId() == 4 ? cart.get(0) : cart.get(1);
        assertEquals("Chaqueta", jacket.getName());
        assertEquals(1, jacket.getQuantity());
        assertEquals(3, jacket.getStock());

        products.clearShoppingCart();
        // The cart is read again on every poll until it comes back empty, so the test still passes
        // if clearing finishes after clearShoppingCart returns.
        waitUntil(() -> cart(products).isEmpty());
    }

    @Test
    public void notificationsStoreAndReadBack() {
        UserRepository users = MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        CNotification notification = new CNotification();
        notification.setId(7);
        notification.setTitle("Asamblea");
        notification.setText("El jueves a las 19:00");
        notification.setType(CNotification.TYPE_IMAGE);
        notification.setPath("images/foto.png");
        notification.setDate(1749657600000L);
        users.insertNotification(notification);

        // Java cannot create a generic array, so this is a raw one-element array; the anonymous
        // listener cannot assign a local variable but can fill this slot.
        final List<CNotification>[] stored = new List[1];
        // A fresh User with nothing set is passed in, and only the single notification inserted
        // above is expected back.
        new GetNotificationDBImpl().getNotifications(new User(), new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {
                stored[0] = notifications;
            }

            // The other callbacks do nothing: on an error or with no internet, stored[0] stays
            // null and the wait below never succeeds.
            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
            }

            @Override
            public void onError(Exception exception) {
            }

            @Override
            public void onNoInternetAvailable() {
            }
        });
        waitUntil(() -> stored[0] != null);
        assertEquals(1, stored[0].size());
        CNotification read = stored[0].get(0);
        assertEquals(7, read.getId());
        assertEquals("Asamblea", read.getTitle());
        assertEquals("El jueves a las 19:00", read.getText());
        assertEquals(CNotification.TYPE_IMAGE, read.getType());
        assertEquals("images/foto.png", read.getPath());
        assertEquals(1749657600000L, read.getDate());
    }

    /**
     * Sets only the id, name, quantity and stock; every other field keeps its default.
     */
    private static Product product(long id, String name, int quantity, int stock) {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setQuantity(quantity);
        product.setStock(stock);
        return product;
    }

    /**
     * Reads the cart through its callback API and waits until onSuccess has delivered a list;
     * onError and onNoInternetAvailable leave the slot null.
     */
    private static List<Product> cart(ProductRepository products) {
        final List<Product>[] cart = new List[1];
        products.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> result) {
                cart[0] = result;
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onNoInternetAvailable() {
            }
        });
        waitUntil(() -> cart[0] != null);
        return cart[0];
    }
}
