/*
 * Drives the shopping-cart screen and its checkout. It loads the design colours and the cart
 * contents, and lets the user delete or clear items. It then walks a logged-in user through
 * confirming checkout, choosing or creating an address, choosing a shipping portage, confirming
 * the order and paying through a URL shown in a dialog. Each step is an asynchronous repository
 * call whose listener moves the view to the next dialog, and the fields design, addresses,
 * portages, orderProducts and order carry state between steps. After an order is created, a
 * periodic timer polls its status until it is completed or cancelled, and destroy cancels that
 * timer.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.AbsTimer;
import com.valteno.creatuaplicacion.global.domain.CRedsysUrl;
import com.valteno.creatuaplicacion.global.domain.DemoPaymentUrl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.ProvinceOptions;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;
import com.valteno.creatuaplicacion.usecase.update.UpdateStockInShoppingCart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

public class ShoppingCartPresenter
        extends Presenter<ShoppingCartPresenter.MVPView, ShoppingCartPresenter.Navigator> {

    /**
     * Item values for onUserSelectorDialogAccepted. Only BUY_AS_A_NEW_USER is tested there, so
     * BUY_AS_CURRENT_USER and any other value lead to the address step.
     */
    public static final int BUY_AS_CURRENT_USER = 0;
    public static final int BUY_AS_A_NEW_USER = 1;

    Context context;
    AbsTimer timer;
    UserRepository userRepository;
    ProductRepository productRepository;
    /**
     * Rebuilt by onPortageSelected and by the no-portage branch of the address step, then replaced
     * by the server's order once creation succeeds. onAddressCreationCompleted writes an address
     * id into whatever order this holds at that moment.
     */
    Order order = new Order();
    /**
     * An empty Design until getDesign succeeds. It supplies the provinces for the address form and
     * is passed when the cart is reloaded after a stock update.
     */
    Design design = new Design();
    /**
     * Replaced on each successful address load. Indices coming back from the address and portage
     * dialogs are positions in this list.
     */
    List<CustomAddress> addresses = new ArrayList<>();
    /**
     * The list checkout uses. It holds what the last successful cart load returned, less the
     * items deleted or cleared since.
     */
    List<Product> orderProducts = new ArrayList<>();
    /**
     * Replaced on each portage load. It is cleared when the cart is cleared, and when polling
     * reports a cancelled payment, an error or no connection.
     */
    List<Portage> portages = new ArrayList<>();

    /**
     * When true, the payment dialog gets the demo payment URL instead of the Redsys one.
     */
    boolean demoMode = false;

    public ShoppingCartPresenter(Context context,
            UserRepository userRepository,
            ProductRepository productRepository, AbsTimer timer) {
        this.context = context;
        this.timer = timer;
        this.userRepository = userRepository;
        this.productRepository = productRepository;
    }

    /**
     * The cart is requested only from inside the design callback, on success, error or no
     * connection alike, so products wait for the colours. Only a successful design with a header
     * colour gives themed products. The stock check starts right after the design request, without
     * waiting for its result.
     */
    @Override public void initialize() {
        view.tintToolbarIcon(CT.WHITE);
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(final Design d) {
                design = d;
                if (design.hasHeaderColor()) {
                    view.tintToolbar(Color.parseColor(d.getHeaderColor()));
                    view.tintCheckoutButton(Color.parseColor(d.getHeaderColor()));
                }
                requestShoppingCart(d);
            }

            @Override public void onError(Exception exception) {
                requestShoppingCart(null);
            }

            @Override public void onNoInternetAvailable() {
                requestShoppingCart(null);
            }
        });
        updateShoppingCartAccordingToStock();
    }

    /**
     * If the returned out-of-stock list is non-empty, the user sees an error with its count and
     * the cart is reloaded with the current design field. That field may still be the default
     * empty Design if getDesign has not answered yet. An empty list does nothing.
     */
    protected void updateShoppingCartAccordingToStock() {
        productRepository.updateStockInShoppingCart(
                new UpdateStockInShoppingCart.Listener() {
                    @Override public void onProductsUpdated(List<Product> outOfStockProducts) {
                        if (outOfStockProducts.size() > 0) {
                            view.showShoppingCartError(context.getString(R.string.items_out_of_stock_title),
                                    context.getString(R.string.items_out_of_stock_param, outOfStockProducts.size()));
                            requestShoppingCart(design);
                        }
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CT.REQUEST_CODE_REGISTER with RESULT_OK re-authenticates the logged user and
        // continues to addresses. Every other result is ignored.
        if (requestCode == CT.REQUEST_CODE_REGISTER) {
            if (resultCode == Activity.RESULT_OK) {
                authenticateAndPerformOrder(userRepository.getLoggedUser());
            }
        }
    }

    @Override public void destroy() {
        // Stops any payment polling so that no timer callback reaches the view after the screen is
        // gone.
        timer.cancelAll();
    }

    @Override public void pause() {

    }

    @Override public void resume() {

    }

    /**
     * The cart is themed only when a design is given and it has a header colour. A null design,
     * passed after a design error, gives the plain list.
     */
    protected void requestShoppingCart(final Design d) {
        productRepository.getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> products) {
                orderProducts = products;
                if (d != null && d.hasHeaderColor()) {
                    view.addProductsUsingDesign(products, d);
                } else {
                    view.addProducts(products);
                }
            }

            // Errors keep the previous orderProducts and the list shown, and tell the user.
            @Override public void onError(Exception exception) {
                view.showShoppingCartError(context.getString(R.string.shopping_cart), exception.getMessage());
            }

            @Override public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void setDemoMode(boolean demoModeEnabled) {
        demoMode = demoModeEnabled;
    }

    public void onClearButtonClicked() {
        view.showClearCartDialog();
    }

    /**
     * Empties the stored cart, the local list, the portages and the view together. After this, the
     * send button reports an empty cart.
     */
    public void onClearCartDialogAccept() {
        productRepository.clearShoppingCart();
        orderProducts.clear();
        portages.clear();
        view.clearList();
    }

    public void onDeleteButtonClicked(Product product) {
        view.showDeleteProductDialog(product);
    }

    /**
     * The product is removed from the repository, from orderProducts using the list's equality
     * match, and from the view.
     */
    public void onDeleteProductDialogAccepted(Product product) {
        productRepository.deleteFromShoppingCart(product);
        orderProducts.remove(product);
        view.removeProduct(product);
    }

    /**
     * A user who is not logged in goes to the register screen, whose result is handled in
     * onActivityResult. A logged-in user with a null or empty list gets a message instead of the
     * checkout dialog.
     */
    public void onSendButtonClicked() {
        if (!userRepository.isUserLogged()) {
            navigator.launchRegisterScreen();
        } else {
            if (orderProducts == null || orderProducts.isEmpty()) {
                view.showNoItemsInCartMessage();
            } else {
                view.showConfirmCheckoutDialog();
            }
        }
    }

    /**
     * Login is checked again when the dialog is accepted. A logged-in user goes on to load
     * addresses, and anyone else gets the registration form.
     */
    public void onConfirmCheckoutDialogAccepted() {
        if (userRepository.isUserLogged()) {
            requestUserAddresses();
        } else {
            view.showUserRegistrationForm();
        }
    }

    /**
     * On success the address step begins. A failure is reported as a new exception whose message
     * is the prefix followed by the original message.
     */
    private void authenticateAndPerformOrder(User loggedUser) {
        userRepository.authenticate(loggedUser, new Authenticate.Listener() {
            @Override public void onSuccess(User authenticatedUser) {
                requestUserAddresses();
            }

            @Override public void onError(Exception exception) {
                view.showOrderCreationError(new Exception("Registered with auth error: " + exception.getMessage()));
            }

            @Override public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * On success, the created order replaces the field and the register dialog is closed. The
     * payment URL is built from the root URL and the new order id, using the demo URL when
     * demoMode is set and Redsys otherwise. Polling then starts for that stored order. On error
     * the register dialog is also closed before the error is shown.
     */
    protected void requestCreateOrderWithProducts(Order order, List<Product> orderProducts) {
        productRepository.createOrder(order, new CreateOrder.Listener() {
            @Override public void onSuccess(Order o) {
                ShoppingCartPresenter.this.order = o;
                view.closeRegisterUserDialog();

                String redsysUrl = new CRedsysUrl(BuildConfig.ROOT_URL, o.getId()).get();

                String url = demoMode
                        ? new DemoPaymentUrl(BuildConfig.ROOT_URL, o.getId()).get()
                        : redsysUrl;

                view.showPaymentDialog(url);

                launchPoolingTimer(ShoppingCartPresenter.this.order);
            }

            @Override public void onError(Exception exception) {
                view.closeRegisterUserDialog();
                view.showOrderCreationError(exception);
            }
        });
    }

    private OrderLine createOrderLine(long id, int quantity, float price) {
        OrderLine orderLine = new OrderLine();
        orderLine.setProductId(id);
        orderLine.setQuantity(quantity);
        orderLine.setPrice(price);
        return orderLine;
    }

    @NonNull
    protected Order createOrderForUser(User loggedUser) {
        Order order = new Order();
        order.setUser(loggedUser);
        if (loggedUser.getAppId() == 0) {
            loggedUser.setAppId(CT.DEFAULT_APP_ID);
        }
        return order;
    }

    /**
     * Without a timer no polling happens. Each run fetches the order. A completed order cancels
     * every timer task, closes the payment and confirmation dialogs and shows success. A cancelled
     * order does the same closing, clears the portages and shows its status. Any other status does
     * nothing, so the next run polls again. Errors and lost connection show a message but leave
     * the timer running, so that message can repeat on later runs.
     */
    public void launchPoolingTimer(final Order order) {
        if (timer == null) return;
        timer.schedulePeriodic(new TimerTask() {
            @Override public void run() {
                productRepository.getOrderById(order, new GetOrderById.Listener() {
                    @Override public void onSuccess(Order order) {
                        if (order.isCompleted()) {
                            timer.cancelAll();

                            view.closePaymentDialog();
                            view.closeOrderConfirmationDialog();

                            view.showPaymentSuccessDialog();
                        } else if (order.isCancelled()) {
                            timer.cancelAll();
                            view.closePaymentDialog();
                            view.closeOrderConfirmationDialog();

                            portages.clear();
                            view.showPaymentError("Payment failed: " + order.getStatus());
                        }
                    }

                    @Override public void onError(Exception exception) {
                        view.showPaymentError(exception.getMessage());
                        portages.clear();
                    }

                    @Override public void onNoInternetAvailable() {
                        view.showNoInternetMessage();
                        portages.clear();
                    }
                });
            }
        }, 10 * 1000, 3 * 1000);
    }

    /**
     * BUY_AS_A_NEW_USER opens registration, and every other item goes straight to loading
     * addresses.
     */
    public void onUserSelectorDialogAccepted(int item) {
        if (item == BUY_AS_A_NEW_USER) {
            view.showUserRegistrationForm();
        } else {
            requestUserAddresses();
        }
    }

    public void onAddressSelectorDialogAccepted(int selectedAddressOrNegativeIfNew) {
        // A negative value opens the creation form, and any index at or past the end also counts
        // as new.
        final int index = Math.max(0, selectedAddressOrNegativeIfNew);

        boolean isNewAddress = selectedAddressOrNegativeIfNew < 0 || index >= addresses.size();

        if (isNewAddress) {
            // Builds the province name list with a "select province" prompt as its default entry.
            // Both the raw provinces and this list are passed to the form.
            ProvinceOptions provinceOptions = new ProvinceOptions(design.getProvinces());
            provinceOptions.setDefaultValue(context.getString(R.string.select_province));
            view.showCreateAddressForm(design.getProvinces(), provinceOptions.create());
        } else {
            // The portage request is priced with each product's regular price, while the order
            // lines built afterwards use the discount price when there is one.
            GetPortagesRequest request = new GetPortagesRequest();
            request.setAddressId(addresses.get(index).getId());
            request.setUser(userRepository.getLoggedUser());
            for (Product p : orderProducts) {
                request.addLine(createOrderLine(p.getId(), p.getQuantity(), p.getPrice()));
            }
            productRepository.getPortages(request, new GetPortages.Listener() {
                @Override public void onSuccess(List<Portage> p) {
                    // Portages are stored so that onPortageSelected can index them later. A
                    // non-empty list opens the selector, and the choice returns through
                    // onPortageSelected with the address index.
                    portages = p;
                    if (portages.isEmpty()) { // If no portages are available, create order with no portage and move on
                        order = createOrderForUser(userRepository.getLoggedUser());
                        CustomAddress address = addresses.get(index);
                        order.setAddressId(address.getId());
                        order.setObservations("");
                        order.setPortageId(portages.isEmpty() ? 0 : portages.get(0).getId());
                        for (Product product : orderProducts) {
                            if (product.hasDiscountPrice()) {
                                order.addLine(createOrderLine(product.getId(), product.getQuantity(), product.getDiscountPrice()));
                            } else {
                                order.addLine(createOrderLine(product.getId(), product.getQuantity(), product.getPrice()));
                            }
                        }
                        // With no portages, the confirmation shows a blank Portage object and the
                        // order carries portage id 0.
                        view.showOrderConfirmationDialog(order, address, portages.isEmpty() ? new Portage() : portages.get(0));
                    } else {
                        view.showPortageSelectorDialog(portages);
                    }
                }

                @Override public void onFailure(Exception e) {
                    view.showOrderCreationError(e);
                }

                @Override public void onNoInternetAvailable() {
                    view.showNoInternetMessage();
                }
            });
        }
    }

    /**
     * The new address id is written into the current order, and addresses are reloaded so the
     * selector shows the new entry. The order is later rebuilt with the id of whichever address is
     * then chosen.
     */
    public void onAddressCreationCompleted(CustomAddress address) {
        view.closeCreateAddressDialog();
        order.setAddressId(address.getId());
        requestUserAddresses();
    }

    protected void requestUserAddresses() {
        // The request is built from the repository's app id and the logged user.
        UserAddressesRequest userAddressesRequest = new UserAddressesRequest(userRepository.getAppId(), userRepository.getLoggedUser());
        userRepository.getUserAddresses(userAddressesRequest, new GetUserAddresses.Listener() {
            @Override public void onSuccess(List<CustomAddress> a) {
                addresses = a;

                // An empty list labels the extra option as creating a new address, and otherwise
                // as another address.
                int newAddressTextOrDefaultAddress = addresses.isEmpty() ? R.string.create_new_address : R.string.another_address;
                view.showAddressSelectorDialog(addresses, context.getString(newAddressTextOrDefaultAddress));

            }

            // A failed load still opens the selector, with no addresses and the create-new label,
            // so the user can add an address and continue.
            @Override public void onFailure(Exception e) {
                view.showAddressSelectorDialog(Collections.<CustomAddress>emptyList(),
                        context.getString(R.string.create_new_address));
            }

            @Override public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * addressIndex points into addresses and portageIndex into portages, so both must be valid for
     * the current lists. For example, with three portages and portageIndex 1, the second portage's
     * id goes on the order and that portage is shown. Each line uses the discount price when the
     * product has one, and otherwise the regular price.
     */
    public void onPortageSelected(int addressIndex, int portageIndex) {
        order = createOrderForUser(userRepository.getLoggedUser());
        CustomAddress address = addresses.get(addressIndex);
        order.setAddressId(address.getId());
        order.setObservations("");
        order.setPortageId(portages.isEmpty() ? 0 : portages.get(portageIndex).getId());
        for (Product p : orderProducts) {
            if (p.hasDiscountPrice()) {
                order.addLine(createOrderLine(p.getId(), p.getQuantity(), p.getDiscountPrice()));
            } else {
                order.addLine(createOrderLine(p.getId(), p.getQuantity(), p.getPrice()));
            }
        }
        view.showOrderConfirmationDialog(order, address, portages.isEmpty() ? new Portage() : portages.get(portageIndex));
    }

    /**
     * The typed comment replaces the empty observations set earlier, then the stored order is sent
     * for creation.
     */
    public void onOrderConfirmationAccepted(String comment) {
        order.setObservations(comment);
        requestCreateOrderWithProducts(order, orderProducts);
    }

    public void onRegistrationDialogCanceled() {

    }

    public void onUserRegistrationCompleted(User u, String cart) {

    }

    public void onRegistrationDialogAccepted(User u) {

    }

    public void onProductClicked(Product p) {

    }

    /**
     * Screen operations that the presenter calls from its user-event methods and repository
     * listeners.
     */
    public interface MVPView extends AbsMVPView {

        void clearList();

        void addProducts(List<Product> orderProducts);

        void addProductsUsingDesign(List<Product> orderProducts, Design design);

        void showNoItemsInCartMessage();

        void showUserSelectorDialog(User user);

        void showUserRegistrationForm();

        void showAddressSelectorDialog(List<CustomAddress> addresses, String newAddressTitle);

        void closeCreateAddressDialog();

        void showCreateAddressForm(List<Province> provinces, List<String> stringProvinces);

        void showOrderConfirmationDialog(Order order, CustomAddress address, Portage portage);

        void showConfirmCheckoutDialog();

        void showPaymentDialog(String url);

        void closeRegisterUserDialog();

        void showClearCartDialog();

        void showNoInternetMessage();

        void showOrderCreationError(Exception e);

        void showPaymentSuccessDialog();

        void closePaymentDialog();

        void closeOrderConfirmationDialog();

        void showPortageSelectorDialog(List<Portage> p);

        void tintToolbarIcon(String color);

        void showPaymentError(String message);

        void showDeleteProductDialog(Product product);

        void removeProduct(Product product);

        void showShoppingCartError(String title, String message);

        void tintCheckoutButton(int color);

        void tintToolbar(int color);
    }

    /**
     * Screen transitions the presenter asks for. A registration result comes back through
     * onActivityResult with CT.REQUEST_CODE_REGISTER.
     */
    public interface Navigator extends AbsNavigator {

        void launchRegisterScreen();
    }
}
