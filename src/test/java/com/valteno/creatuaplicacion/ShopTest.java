/*
 * Exercises the shop on served data: the product list and detail, the stored cart, and checkout
 * through a chain of dialogs up to payment. Tests put products into the stored cart through the
 * product repository with putInCart, then start the app and open the cart with openCart, which
 * waits for the expected number of rows. Checkout moves from dialog to dialog; pick and nextDialog
 * follow it by waiting for the latest dialog to change and show. Repository reads pass a listener
 * that fills a local list and poll that list, and an error callback fails the test with an
 * AssertionError.
 */
package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products, the cart, the order and its payment, on the sample design (a flat list). */
public class ShopTest extends AppTestCase {

    /**
     * Row 1's detail adds one unit once its dialog is accepted; the snackbar's action opens the
     * cart with that single line.
     */
    @Test
    public void productDetailAddsToTheCartAndTheSnackbarOpensIt() {
        MainActivity main = startApp();
        RecyclerView list = productsList(main);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Anuario de empresas", text(list.getChildAt(1), R.id.product_tv_name));

        list.getChildAt(1).performClick();
        ProductDetailActivity detail = nextActivity(main, ProductDetailActivity.class);
        assertEquals("12 9.95 €", text(detail, R.id.product_detail_tv_price));
        assertEquals("Directorio de socios con sus datos de contacto.",
                text(detail, R.id.product_detail_tv_text));
        detail.findViewById(R.id.product_detail_ibtn_add_to_cart).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // shownSnackbar waits for the snackbar's text view before reading it.
        assertEquals("Producto añadido al carrito", shownSnackbar(detail));
        // The action button is searched from the decor view, which holds the snackbar.
        detail.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        ShoppingCartActivity cart = nextActivity(detail, ShoppingCartActivity.class);
        RecyclerView rows = cartRows(cart, 1);
        assertEquals("1 x Anuario de empresas", text(rows.getChildAt(0), R.id.cart_product_tv_name));
        // The line shows 9.95 €, the second of the two amounts in the detail's price text.
        assertEquals("9.95 €", text(rows.getChildAt(0), R.id.cart_product_tv_price));
    }

    /**
     * The product at row 4 has no stock: adding shows the no-stock snackbar, opens no dialog and
     * leaves the store empty.
     */
    @Test
    public void aProductWithoutStockIsNotAdded() {
        MainActivity main = startApp();
        productsList(main).getChildAt(4).performClick();
        ProductDetailActivity detail = nextActivity(main, ProductDetailActivity.class);
        detail.findViewById(R.id.product_detail_ibtn_add_to_cart).performClick();

        assertEquals(detail.getString(R.string.no_stock_message), shownSnackbar(detail));
        // A null latest dialog shows that no dialog was opened during the test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(storedCart().isEmpty());
    }

    @Test
    public void openingTheCartChecksItsStockAgainstTheServer() {
        // Stored when the server had more: 30 of the guide (25 now) and 2 of the T-shirt (none now).
        putInCart(1, 1, 30);
        // -1 keeps the stock the server reports for product 2.
        putInCart(2, 1, -1);
        putInCart(5, 1, 2);

        // Only two rows remain after the stock check, so the cart is awaited with two.
        ShoppingCartActivity cart = openCart(startApp(), 2);

        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message's parameter is 2, one for each of the two products whose stored stock no
        // longer held.
        assertEquals(cart.getString(R.string.items_out_of_stock_param, 2), shadowOf(message).getMessage());
        List<Product> stored = storedCart();
        // The product with no stock left is gone from the store, and the guide's stored stock is
        // updated to the server's 25.
        assertEquals(2, stored.size());
        assertEquals(25, product(stored, 1).getStock());
        assertEquals(10, product(stored, 2).getStock());
    }

    /**
     * A logged-in user deletes the only line; adapter and store end empty, and sending reports
     * nothing to order.
     */
    @Test
    public void aDeletedItemLeavesTheStoredCartAndTheOrder() {
        logIn("lucia@example.com", "clave123");
        putInCart(3, 1, -1);
        ShoppingCartActivity cart = openCart(startApp(), 1);

        // Deleting asks for confirmation, accepted with the positive button.
        cartRows(cart, 1).getChildAt(0).findViewById(R.id.cart_product_btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(0, cartRows(cart, 0).getAdapter().getItemCount());
        assertTrue(storedCart().isEmpty());
        assertNothingToOrder(cart);
    }

    @Test
    public void clearingTheCartEmptiesItsStoreAndLeavesNothingToOrder() {
        logIn("lucia@example.com", "clave123");
        putInCart(1, 1, -1);
        putInCart(3, 2, -1);
        ShoppingCartActivity cart = openCart(startApp(), 2);

        // Clearing asks for confirmation too; accepting removes both lines at once.
        cart.findViewById(R.id.shopping_cart_btn_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(0, cartRows(cart, 0).getAdapter().getItemCount());
        assertTrue(storedCart().isEmpty());
        assertNothingToOrder(cart);
    }

    /**
     * Without a login, sending starts registration; after it the order is created from the cart's
     * lines, and its payment, never made, fails.
     */
    @Test
    public void anOrderNeedsALoginThenIsCreatedWithTheCartsLinesAndItsPaymentFails() {
        putInCart(1, 3, -1);
        putInCart(2, 1, -1);
        ShoppingCartActivity cart = openCart(startApp(), 2);

        // Not logged in: the register screen first; back from it logged in, the order goes on.
        send(cart);
        // With no logged user, sending starts the register screen for a result instead of the
        // checkout.
        ShadowActivity.IntentForResult register = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());
        logIn("lucia@example.com", "clave123");
        // The login happens before the result is delivered, so the cart resumes the order with a
        // user.
        shadowOf(cart).receiveResult(register.intent, Activity.RESULT_OK, new Intent());

        // Passing null accepts whatever dialog shows first after the result; its row 0 is chosen
        // and accepted, which leads to the portages list.
        AlertDialog portages = pick(nextDialog(null), 0);
        assertEquals(3, portages.getListView().getAdapter().getCount());
        // 3 x 18.50 + 9.95 (the discount price), over 50: the standard portage is free.
        Dialog confirm = pick(portages, 0);
        assertEquals("65.45 €", text(confirm.getWindow().getDecorView(), R.id.confirm_order_tv_price));
        assertEquals("Calle Recogidas 12 - 18002 Granada, Granada",
                text(confirm.getWindow().getDecorView(), R.id.confirm_order_tv_address));
        ((EditText) confirm.findViewById(R.id.confirm_order_et_observations)).setText("Entregar por la tarde");
        // The confirm button wraps a progress button, so the click goes to its inner button view,
        // as in send.
        confirm.findViewById(R.id.confirm_order_btn_confirm).findViewById(R.id.progress_button_btn).performClick();

        // The payment page of the new order opens.
        Dialog payment = nextDialog(confirm);
        // The payment dialog's web view has loaded a URL whose last segment is the new order's id.
        String url = shadowOf((android.webkit.WebView) payment.findViewById(R.id.redsys_webview)).getLastLoadedUrl();
        assertTrue(url, url.matches(".*/peticiones/pago-redsys/\\d+/"));
        // The id is the last path segment: a URL ending in "/pago-redsys/42/" gives 42, and that
        // order is then fetched from the server.
        Order order = serverOrder(Long.parseLong(url.replaceAll(".*/(\\d+)/$", "$1")));
        assertEquals("Entregar por la tarde", order.getObservations());
        List<String> lines = new ArrayList<>();
        for (OrderLine line : order.getLines()) {
            lines.add(line.getQuantity() + " x " + line.getProductId());
        }
        // The order keeps the cart's lines and quantities: three of product 1 and one of product
        // 2.
        assertEquals("[3 x 1, 1 x 2]", lines.toString());

        // The status is polled; never paid here, the order ends cancelled and the app says so.
        waitUntil(() -> !payment.isShowing());
        assertTrue(shownSnackbar(cart).contains("Payment failed"));
    }

    /**
     * A new address entered at checkout is created with its province, and that province decides
     * the portages offered.
     */
    @Test
    public void aNewAddressWithItsProvinceIsCreatedAndGivesItsPortages() {
        logIn("lucia@example.com", "clave123");
        putInCart(1, 1, -1);
        ShoppingCartActivity cart = openCart(startApp(), 1);
        send(cart);
        // The first dialog after send is accepted to reach the address list, whose row 1 creates a
        // new address.
        AlertDialog checkout = (AlertDialog) ShadowDialog.getLatestDialog();
        checkout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog addresses = nextDialog(checkout);
        assertEquals("Otra dirección", addresses.getListView().getAdapter().getItem(1));

        Dialog form = pick(addresses, 1);
        type(form, R.id.create_address_et_contact_name, "Lucía Fernández");
        type(form, R.id.create_address_et_contact_telephone, "600 123 456");
        type(form, R.id.create_address_et_address, "Calle Castillo 8");
        type(form, R.id.create_address_et_zipCode, "38002");
        type(form, R.id.create_address_et_city, "Santa Cruz");
        type(form, R.id.create_address_et_country, "España");
        // The province spinner opens its list as a dialog; row 0 is a prompt, so row 3 is the
        // third province.
        form.findViewById(R.id.create_address_spn_province).performClick();
        AlertDialog provinces = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Seleccione una provincia", provinces.getListView().getAdapter().getItem(0));
        shadowOf(provinces.getListView()).performItemClick(3);
        assertEquals("Santa Cruz de Tenerife", ((NiceSpinner) form.findViewById(R.id.create_address_spn_province)).getText());
        form.findViewById(R.id.create_address_btn_send).findViewById(R.id.progress_button_btn).performClick();

        // The next dialog is awaited against the province list, the latest dialog before sending.
        // The address list comes back with the new address as row 1, and the form has closed.
        AlertDialog again = nextDialog(provinces);
        assertFalse(form.isShowing());
        assertEquals("Calle Castillo 8 - 38002 Santa Cruz, Santa Cruz de Tenerife",
                again.getListView().getAdapter().getItem(1));
        // The province's tariff (Canarias) picks the portages: 18.50 + 15 for the island one.
        AlertDialog portages = pick(again, 1);
        assertEquals("Envío a Canarias (15 €)", portages.getListView().getAdapter().getItem(0));
        Dialog confirm = pick(portages, 0);
        assertEquals("33.50 €", text(confirm.getWindow().getDecorView(), R.id.confirm_order_tv_price));
    }

    /**
     * A buyer logged out between send and accepting the checkout gets the register form as a
     * dialog; registering there logs them in with the telephone typed.
     */
    @Test
    public void aBuyerLoggedOutAtCheckoutRegistersInTheCartWithTheirTelephone() {
        logIn("lucia@example.com", "clave123");
        putInCart(1, 1, -1);
        ShoppingCartActivity cart = openCart(startApp(), 1);
        send(cart);
        AlertDialog checkout = (AlertDialog) ShadowDialog.getLatestDialog();
        // The stored logged user is deleted after send but before the checkout is accepted.
        new LoggedUserFacade(cart).delete();
        checkout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Dialog form = nextDialog(checkout);
        type(form, R.id.register_user_et_name, "Pablo Ruiz");
        type(form, R.id.register_user_et_address, "Calle Elvira 3");
        type(form, R.id.register_user_et_zipCode, "18010");
        type(form, R.id.register_user_et_email, "pablo@example.com");
        type(form, R.id.register_user_et_password, "clave456");
        type(form, R.id.register_user_et_telephone, "600 654 321");
        form.findViewById(R.id.register_user_btn_send).findViewById(R.id.progress_button_btn).performClick();
        // The id turns positive once the registered user is stored as logged in.
        waitUntil(() -> MainModule.getUserRepository(cart).getLoggedUser().getId() > 0);
        assertEquals("600 654 321", MainModule.getUserRepository(cart).getLoggedUser().getTelephone());
    }

    @Test
    public void theConfirmDialogClosesWhenTheCartIsRecreated() {
        logIn("lucia@example.com", "clave123");
        putInCart(1, 1, -1);
        // The controller builds and sets up the cart directly, so it can be recreated later.
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        cartRows(controller.get(), 1);
        send(controller.get());
        AlertDialog checkout = (AlertDialog) ShadowDialog.getLatestDialog();
        checkout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two picks from the address list lead to the confirm dialog, which is left open.
        pick(pick(nextDialog(checkout), 0), 0);

        // Rotated, the cart is built anew; the dialog has no order to show and closes.
        controller.recreate();
        // After recreate, work posted on the main looper runs before the dialog fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogFragments(controller.get()).isEmpty());
    }

    // ------------------------------------------------------------------------------------------

    private static RecyclerView productsList(MainActivity main) {
        tapDrawerItem(main, R.id.menu_item_products);
        RecyclerView list = shownFragment(main).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Laid out after the wait, so rows exist as children for getChildAt.
        layOut(list, 1920);
        return list;
    }

    /** Opens the cart from the main toolbar and waits until it shows this many rows. */
    private static ShoppingCartActivity openCart(MainActivity main, int rows) {
        main.findViewById(R.id.ab_btn_cart).performClick();
        ShoppingCartActivity cart = nextActivity(main, ShoppingCartActivity.class);
        // cartRows waits for the exact count, so a wrong count never ends the wait.
        cartRows(cart, rows);
        return cart;
    }

    private static RecyclerView cartRows(ShoppingCartActivity cart, int count) {
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == count);
        layOut(rows, 1920);
        return rows;
    }

    private static void send(ShoppingCartActivity cart) {
        // The send button is a compound view; the click must reach its inner progress_button_btn
        // to act.
        cart.findViewById(R.id.shopping_cart_btn_send).findViewById(R.id.progress_button_btn).performClick();
    }

    private static void assertNothingToOrder(ShoppingCartActivity cart) {
        // Sending with an empty cart shows the no-items snackbar instead of starting checkout.
        send(cart);
        assertEquals(cart.getString(R.string.no_items_on_cart), shownSnackbar(cart));
    }

    /** Picks the row of a list dialog, accepts, and gives the next dialog. */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T pick(AlertDialog dialog, int row) {
        // clickOnItem checks the row in the dialog's list, the positive button accepts it, and the
        // next dialog is awaited against this one.
        shadowOf(dialog).clickOnItem(row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cast is unchecked: if another kind of dialog shows, the caller gets a
        // ClassCastException where it uses the result.
        return (T) nextDialog(dialog);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T nextDialog(Dialog previous) {
        // The latest dialog must differ from previous and be showing; a null previous accepts the
        // first dialog shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The text of the snackbar the activity shows, once it shows one. */
    private static String shownSnackbar(Activity activity) {
        waitUntil(() -> activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text) != null);
        return text(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
    }

    /** Stores the server's product in the cart, as the detail screen does; a stock of -1 keeps the server's. */
    private void putInCart(long id, int quantity, int stock) {
        final List<Product> all = new ArrayList<>();
        // The whole product list is fetched so the stored product carries the server's values for
        // that id.
        products().getProducts(new GetProducts.Listener() {
            @Override public void onSuccess(List<Product> items) { all.addAll(items); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("offline"); }
        });
        waitUntil(() -> !all.isEmpty());
        Product product = product(all, id);
        product.setQuantity(quantity);
        // A negative stock keeps the server value; zero or more replaces it, e.g. 30 stored while
        // the server has 25.
        if (stock >= 0) {
            product.setStock(stock);
        }
        products().addToShoppingCart(product);
    }

    private List<Product> storedCart() {
        // A list of lists lets an empty cart still end the wait: the callback adds one element,
        // which may itself be an empty list.
        final List<List<Product>> cart = new ArrayList<>();
        products().getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> items) { cart.add(items); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("offline"); }
        });
        waitUntil(() -> !cart.isEmpty());
        return cart.get(0);
    }

    private Order serverOrder(long id) {
        // Only the id is set on the order passed in.
        Order asked = new Order();
        asked.setId(id);
        final List<Order> found = new ArrayList<>();
        products().getOrderById(asked, new GetOrderById.Listener() {
            @Override public void onSuccess(Order order) { found.add(order); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("offline"); }
        });
        waitUntil(() -> !found.isEmpty());
        return found.get(0);
    }

    private static ProductRepository products() {
        return MainModule.getProductRepository();
    }

    private static Product product(List<Product> list, long id) {
        for (Product product : list) {
            if (product.getId() == id) {
                return product;
            }
        }
        // A missing id fails with the list's size in the message.
        throw new AssertionError("No product " + id + " in " + list.size());
    }
}
