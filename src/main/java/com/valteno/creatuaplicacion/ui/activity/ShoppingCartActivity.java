/*
 * Shows the cart's products in a RecyclerView and runs checkout as a chain of dialogs whose order
 * ShoppingCartPresenter decides. Button taps, row clicks and dialog results are forwarded to the
 * presenter. The presenter calls back through the MVPView and Navigator methods to fill the list,
 * open the next dialog, show errors or launch the register screen. The dialogs cover choosing the
 * buyer, registering, creating or selecting an address, choosing portage, confirming the order and
 * paying. Indices chosen in single-choice dialogs are kept in fields between dialogs. Plain alert
 * dialogs share one field and each fragment dialog has its own, so onDestroy can close what is
 * showing.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TaskTimer;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.ui.dialog.ConfirmOrderDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.CreateAddressDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.PaymentDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.RegisterUserDialogFragment;
import com.valteno.creatuaplicacion.ui.presenter.ShoppingCartPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartPresenter.MVPView,
    ShoppingCartPresenter.Navigator, ListEntityRenderer.OnRowClicked {

  /**
   * Set by the generated view binder on bind and nulled on unbind; rootView anchors the snackbars,
   * and btnCheckout also gets the debounced send listener there.
   */
  @Bind(R.id.shopping_cart_rootView) View rootView;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.shopping_cart_btn_send) ProgressButtonView btnCheckout;
  /**
   * Both are built around rootView in onCreate; every error message in this class is shown through
   * showError.
   */
  ShowError showError;
  ShowSuccess showSuccess;

  //Dialogs
  AlertDialog dialog;
  /**
   * Each fragment dialog has its own field so its close method and onDestroy can reach the
   * instance last shown; showing a new one replaces the reference.
   */
  RegisterUserDialogFragment registerUserDialogFragment;
  CreateAddressDialogFragment createAddressDialogFragment;
  PaymentDialogFragment paymentDialogFragment;
  ConfirmOrderDialogFragment confirmOrderDialogFragment;

  /**
   * -1 means nothing chosen yet. The single-choice dialogs start with nothing checked, and
   * pressing the positive button without tapping an option passes the stored value as is. These
   * values are not reset when a dialog is shown again, so an earlier choice stays until a new one
   * is tapped.
   */
  int selectedUserOptionIndex = -1;
  int selectedAddressIndex = -1;
  int selectedPortageIndex = -1;

  //Enables our Adapter to be used with Recycler View Library
  RVRendererAdapter<ListEntity> adapter;

  ShoppingCartPresenter presenter;
  UserRepository userRepository;

  @OnClick(R.id.shopping_cart_btn_clear) public void onClickClear(View v) {
    presenter.onClearButtonClicked();
  }

  @OnClick(R.id.shopping_cart_btn_send) public void onClickSend(View v) {
    presenter.onSendButtonClicked();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // userRepository is kept in a field because the register and address fragments are created
    // with it later; productRepository is only handed to the presenter.
    ProductRepository productRepository = MainModule.getProductRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());

    //Initialize views
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);
    // The adapter is built before the presenter exists, so list calls made from the presenter find
    // it ready; it needs recyclerView to be bound by now.
    initRecyclerView();

    presenter = new ShoppingCartPresenter(this, userRepository, productRepository, new TaskTimer(new Timer()));
    // The view and navigator are set before initialize() so that callbacks from the presenter have
    // a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from the register screen (CT.REQUEST_CODE_REGISTER) are handled by the presenter,
    // not here.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The presenter is destroyed first. Only the most recent alert can be cancelled, because every
    // show method overwrites the single dialog field.
    presenter.destroy();
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
    if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded()) {
      // dismissAllowingStateLoss is used because state may already be saved at this point, where a
      // plain dismiss would throw. Nulling the fields drops their references to this activity.
      // A dialog already torn down with this activity's fragments is not added, and would throw.
      registerUserDialogFragment.dismissAllowingStateLoss();
      registerUserDialogFragment = null;
    }
    if (createAddressDialogFragment != null && createAddressDialogFragment.isAdded()) {
      createAddressDialogFragment.dismissAllowingStateLoss();
      createAddressDialogFragment = null;
    }
    if (paymentDialogFragment != null && paymentDialogFragment.isAdded()) {
      paymentDialogFragment.dismissAllowingStateLoss();
      paymentDialogFragment = null;
    }
    if (confirmOrderDialogFragment != null && confirmOrderDialogFragment.isAdded()) {
      confirmOrderDialogFragment.dismissAllowingStateLoss();
      confirmOrderDialogFragment = null;
    }
  }

  /**
   * Replaces the content of the list with the given entities.
   */
  protected void clearAndPopulateList(List<ListEntity> listEntities) {
    // Clearing first makes the list a replacement rather than an append; populateList sends the
    // one notification for both steps.
    adapter.clear();
    populateList(listEntities);
  }

  /**
   * Populate RecyclerView with entities
   *
   * @param listEntities entities to be shown on the list
   */
  protected void populateList(List<ListEntity> listEntities) {
    for (ListEntity listEntity : listEntities) {
      adapter.add(listEntity);
    }
    // One full refresh after all adds instead of a notification per item.
    adapter.notifyDataSetChanged();
  }

  /**
   * Creates the adapter that paints each item and links it and a layout manager to the RecyclerView.
   */
  protected void initRecyclerView() {
    // The backing collection starts empty and is filled later through add.
    adapter = new RVRendererAdapter<>(
        new ListEntityRendererBuilder(this, this), new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
    recyclerView.setAdapter(adapter);
    // A LinearLayoutManager with default settings lays the rows out as a vertical list.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.shopping_cart);
  }

  @Override public void showClearCartDialog() {
    // Overwrites the shared dialog field; yes asks the presenter to clear the cart, and cancel
    // just closes.
    dialog = new AlertDialog.Builder(this).setTitle(R.string.empty_cart)
        .setMessage(R.string.empty_cart_confirmation)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onClearCartDialogAccept();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(true)
        .create();
    dialog.show();
  }

  @Override public void clearList() {
    // Only the on-screen list is emptied here; no repository is touched by this method.
    adapter.clear();
    adapter.notifyDataSetChanged();
  }

  @Override public void removeProduct(Product product) {
    // Rows are matched by product id, not by object identity, and only cart product rows are
    // checked; matching rows are removed, then one notification refreshes the list.
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ListEntity entity = adapter.getItem(i);
      if (entity instanceof CartProductListEntity) {
        if (((CartProductListEntity) entity).getProduct().getId() == product.getId()) {
          adapter.remove(entity);
        }
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void addProducts(List<Product> products) {
    // Replaces the whole list: for example, three products give three rows and any earlier rows
    // are dropped.
    List<ListEntity> entities = new ArrayList<>();
    for (Product product : products) {
      entities.add(new CartProductListEntity(product));
    }
    clearAndPopulateList(entities);
  }

  @Override public void addProductsUsingDesign(List<Product> products, Design design) {
    List<ListEntity> entities = new ArrayList<>();
    for (Product product : products) {
      // Each row holds the design through a WeakReference, so the rows do not keep it alive; once
      // it is collected the reference yields null.
      entities.add(new CartProductListEntity(product, new WeakReference<>(design)));
    }
    clearAndPopulateList(entities);
  }

  @Override public void tintToolbarIcon(String color) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException otherwise; for example, "#FF0000" gives opaque red.
    tintToolbarIcon(Color.parseColor(color));
  }

  @Override public void showDeleteProductDialog(final Product product) {
    // The product name fills the message's parameter, and the same product object is captured for
    // the accept callback.
    dialog = new AlertDialog.Builder(this).setTitle(R.string.delete_product)
        .setMessage(getString(R.string.delete_product_message_param, product.getName()))
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onDeleteProductDialogAccepted(product);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(true)
        .create();
    dialog.show();
  }

  @Override public void showConfirmCheckoutDialog() {
    // Not cancelable: the back button and outside touches do not close it, so the user must choose
    // yes or cancel.
    dialog = new AlertDialog.Builder(this).setTitle(R.string.confirm_checkout)
        .setMessage(R.string.confirm_checkout_msg)
        .setCancelable(false)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onConfirmCheckoutDialogAccepted();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showUserRegistrationForm() {
    // The fragment gets this activity's userRepository, and all three listener events go to the
    // presenter.
    registerUserDialogFragment = RegisterUserDialogFragment.newInstance(userRepository);
    registerUserDialogFragment.setListener(new RegisterUserDialogFragment.Listener() {
      @Override public void onUserRegistrationCompleted(User user, String password) {
        presenter.onUserRegistrationCompleted(user, password);
      }

      @Override public void onAcceptClicked(User user) {
        presenter.onRegistrationDialogAccepted(user);
      }

      @Override public void onCanceled() {
        presenter.onRegistrationDialogCanceled();
      }
    });
    registerUserDialogFragment.show(getFragmentManager(), RegisterUserDialogFragment.class.getSimpleName());
  }

  @Override public void showCreateAddressForm(List<Province> provinces, List<String> communities) {
    // Only address creation reaches the presenter; province selection, accept and cancel are
    // ignored here.
    createAddressDialogFragment = CreateAddressDialogFragment.newInstance(userRepository, provinces, communities);
    createAddressDialogFragment.setListener(new CreateAddressDialogFragment.Listener() {
      @Override public void onProvinceSelected(Province province) {

      }

      @Override public void onAddressCreationCompleted(CustomAddress address) {
        presenter.onAddressCreationCompleted(address);
      }

      @Override public void onAcceptClicked(CustomAddress address) {

      }

      @Override public void onCanceled() {

      }
    });
    createAddressDialogFragment.show(getFragmentManager(), CreateAddressDialogFragment.class.getSimpleName());
  }

  @Override public void showPaymentDialog(String paymentUrl) {
    // The payment URL goes to the fragment, which is kept in a field so closePaymentDialog can
    // dismiss it.
    paymentDialogFragment = PaymentDialogFragment.newInstance(paymentUrl);
    paymentDialogFragment.show(getFragmentManager(), PaymentDialogFragment.class.getSimpleName());
  }

  @Override public void showOrderCreationError(Exception exception) {
    // The exception's message is shown as it is in the error snackbar.
    showError.showError(exception.getMessage());
  }

  @Override public void showShoppingCartError(String title, String msg) {
    // The only button is OK, with no listener, so it just closes the dialog.
    dialog = new AlertDialog.Builder(this).setTitle(title)
        .setMessage(msg)
        .setPositiveButton(R.string.ok, null)
        .create();
    dialog.show();
  }

  @Override public void closeRegisterUserDialog() {
    // isAdded skips fragments that were never shown or are already removed; unlike onDestroy, the
    // field is kept.
    if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded()) {
      registerUserDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override public void closeCreateAddressDialog() {
    if (createAddressDialogFragment != null && createAddressDialogFragment.isAdded()) {
      createAddressDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override public void showPaymentError(String message) {
    // The message gets a fixed English prefix rather than a string resource.
    showError.showError("Payment Error: " + message);
  }

  @Override public void closePaymentDialog() {
    paymentDialogFragment.dismissAllowingStateLoss();
  }

  @Override public void showPaymentSuccessDialog() {
    // Not cancelable; OK empties only the on-screen list through clearList.
    dialog = new AlertDialog.Builder(this).setTitle(R.string.payment_success_title)
        .setMessage(R.string.payment_success_msg)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            clearList();
          }
        })
        .create();
    dialog.show();
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void showNoItemsInCartMessage() {
    showError.showError(getString(R.string.no_items_on_cart));
  }

  @Override public void showUserSelectorDialog(User currentUser) {
    // Two options: index 0 is the current user as "name surname (address)", index 1 is the
    // "another" label; the tapped index, or the stored -1 if none, reaches the presenter.
    String[] options = new String[] {String.format("%s %s (%s)", currentUser.getName(), currentUser.getSurname(),
        currentUser.getAddress()), getString(R.string.another)};
    dialog = new AlertDialog.Builder(this).setTitle(R.string.purchase_as)
        .setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            selectedUserOptionIndex = which;
          }
        })
        .setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onUserSelectorDialogAccepted(selectedUserOptionIndex);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showAddressSelectorDialog(List<CustomAddress> customAddresses, String addNewLabel) {
    // Saved addresses come first in order with the add-new label last, so an index equal to the
    // list size means add new. For example, two addresses give three options with add-new at index
    // 2; an empty list leaves only the label at index 0.
    String[] options = new String[] {addNewLabel};
    if (!customAddresses.isEmpty()) {
      options = new String[customAddresses.size() + 1];
      for (int i = 0; i < customAddresses.size(); i++) {
        CustomAddress address = customAddresses.get(i);
        options[i] = address.getAsString();
      }
      options[customAddresses.size()] = addNewLabel;
    }

    dialog = new AlertDialog.Builder(this).setTitle(R.string.select_delivery_address)
        .setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            selectedAddressIndex = which;
          }
        })
        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onAddressSelectorDialogAccepted(selectedAddressIndex);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showPortageSelectorDialog(List<Portage> portages) {
    // An empty portage list leaves no options, so only accept and cancel appear; each option reads
    // as name followed by the formatted price in euros.
    String[] options = new String[] {};
    if (!portages.isEmpty()) {
      options = new String[portages.size()];
      for (int i = 0; i < portages.size(); i++) {
        Portage portage = portages.get(i);
        options[i] = String.format("%s (%s €)", portage.getName(), portage.getFormattedPricePlusTaxes());
      }
    }

    dialog = new AlertDialog.Builder(this).setTitle(R.string.select_portage_type)
        .setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            selectedPortageIndex = which;
          }
        })
        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The address index chosen in the address selector is sent together with the portage
            // index, so this relies on that earlier choice still being in its field.
            presenter.onPortageSelected(selectedAddressIndex, selectedPortageIndex);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showOrderConfirmationDialog(Order order, CustomAddress address, Portage portage) {
    // Only confirmation reaches the presenter, with the order id the fragment supplies; cancel
    // does nothing here.
    confirmOrderDialogFragment = ConfirmOrderDialogFragment.newInstance(order, address, portage);
    confirmOrderDialogFragment.setListener(new ConfirmOrderDialogFragment.Listener() {
      @Override public void onOrderConfirmClicked(String orderId) {
        presenter.onOrderConfirmationAccepted(orderId);
      }

      @Override public void onOrderCanceled() {
      }
    });
    confirmOrderDialogFragment.show(getFragmentManager(), ConfirmOrderDialogFragment.class.getSimpleName());
  }

  @Override public void closeOrderConfirmationDialog() {
    if (confirmOrderDialogFragment != null) {
      confirmOrderDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override public void tintToolbar(int color) {
    // The same color is used for the toolbar background and the status bar.
    setToolbarBackgroundColor(color);
    setStatusBarColor(color);
  }

  @Override public void tintCheckoutButton(int color) {
    btnCheckout.setBackgroundColor(color);
  }

  @Override public void onWidget1Clicked(ListEntity entity) {
    // The first widget acts as delete. The cast assumes every row is a CartProductListEntity, as
    // addProducts and addProductsUsingDesign create; any other row type would throw
    // ClassCastException.
    Product product = ((CartProductListEntity) entity).getProduct();
    presenter.onDeleteButtonClicked(product);
  }

  /**
   * Cart rows use only the first widget and the row background; clicks on the other widgets are
   * ignored.
   */
  @Override public void onWidget2Clicked(ListEntity listEntity) {

  }

  @Override public void onWidget3Clicked(ListEntity listEntity) {

  }

  @Override public void onWidget4Clicked(ListEntity listEntity) {

  }

  @Override public void onWidget5Clicked(ListEntity listEntity) {

  }

  @Override public void onRowBackgroundClicked(ListEntity entity) {
    // Same cast as the delete widget; a tap on the row itself hands its product to the presenter.
    Product product = ((CartProductListEntity) entity).getProduct();
    presenter.onProductClicked(product);
  }

  @Override public void launchRegisterScreen() {
    Intent i = new Intent(this, RegisterActivity.class);
    // The behaviour is sent as its ordinal int under "registerBehavior", so turning it back needs
    // RegisterBehavior.values() in the same order.
    i.putExtra("registerBehavior", RegisterBehavior.CLOSE_ON_REGISTER.ordinal());
    // CT.REQUEST_CODE_REGISTER identifies this launch when the result returns through
    // onActivityResult.
    startActivityForResult(i, CT.REQUEST_CODE_REGISTER);
    // Must follow startActivityForResult so that the slide animation applies to this transition.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_shopping_cart;
  }
}
