/*
 * Shows an order confirmation dialog with the total price including portage, the delivery address
 * and an observations field, and reports confirm or cancel through a Listener. newInstance passes
 * the order, address and portage through setters, not the arguments bundle, so those values live
 * only in this instance. onCreateDialog inflates the layout, binds the views with ButterKnife and
 * fills the texts. The bound buttons then drive handleSendClick and handleCancelClick. The caller
 * controls the confirm button's loading state with showLoading and hideLoading.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ConfirmOrderDialogFragment extends ClosedOnRecreateDialogFragment {
    @Bind(R.id.confirm_order_rootView)
    View rootView;
    @Bind(R.id.confirm_order_tv_price)
    TextView tvPrice;
    @Bind(R.id.confirm_order_tv_address)
    TextView tvAddress;
    @Bind(R.id.confirm_order_et_observations)
    EditText etObservations;
    @Bind(R.id.confirm_order_btn_confirm)
    ProgressButtonView btnConfirm;
    @Bind(R.id.confirm_order_btn_cancel)
    Button btnCancel;

    CustomAddress address;
    /**
     * Counts cancel taps and returns to zero after the second.
     */
    int nCancels = 0;
    /**
     * Created in onCreateDialog, so it exists only once the dialog has been built.
     */
    ShowError showError;
    Listener listener = new NullListener();
    /**
     * These defaults give calculatePrice non-null values when the setters are never called.
     */
    Order order = new Order();
    Portage portage = new Portage();

    // FACTORY

    public static ConfirmOrderDialogFragment newInstance(Order order, CustomAddress address, Portage portage) {
        ConfirmOrderDialogFragment dialogFragment = new ConfirmOrderDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);

        dialogFragment.setOrder(order);
        dialogFragment.setAddress(address);
        dialogFragment.setPortage(portage);

        return dialogFragment;
    }

    // SETTERS

    public void setAddress(CustomAddress address) {
        this.address = address;
    }

    public void setPortage(Portage portage) {
        this.portage = portage;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * A null listener replaces the no-op default as given, so callers must not pass null.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // LIFE CYCLE

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
        // Binding must come before the views are used below; it fills the @Bind fields and wires
        // the click methods.
        ButterKnife.bind(this, dialogView);

        // Errors appear as a snackbar anchored to the dialog's root view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        tvPrice.setText(calculatePrice(order, portage));
        // A null address shows the unknown_address_message text instead.
        tvAddress.setText(address != null
                ? address.getAsString()
                : getString(R.string.unknown_address_message));

        return new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setCancelable(true)
                .create();
    }

    // PRIVATE

    private String calculatePrice(Order order, Portage portage) {
        float price = order.calculatePriceWithPortages(portage);
        // The float total is the format argument of the euro_param string resource.
        return getString(R.string.euro_param, price);
    }

    @OnClick(R.id.confirm_order_btn_confirm)
    public void onClickSend(View view) {
        handleSendClick();
    }


    protected void handleSendClick() {
        // The observations are trimmed, so all-blank input reaches the listener as an empty
        // string.
        listener.onOrderConfirmClicked(etObservations.getText().toString().trim());
    }

    @OnClick(R.id.confirm_order_btn_cancel)
    public void onClickCancel(View view) {
        handleCancelClick();
    }

    protected void handleCancelClick() {
        nCancels++;
        // The first tap only shows a warning. The second resets the count, notifies the listener
        // and dismisses. For example, two taps call onOrderCanceled exactly once.
        if (nCancels == 1) {
            showError.showError(getString(R.string.tap_again_to_cancel));
        } else if (nCancels == 2) {
            nCancels = 0;
            listener.onOrderCanceled();
            // This dismisses even if the activity's state has already been saved.
            dismissAllowingStateLoss();
        }
    }

    // PUBLIC

    public void showLoading() {
        // The button is null before the views are bound and after unbind, so the call is skipped
        // then.
        if (btnConfirm != null) {
            btnConfirm.showLoading();
        }
    }

    public void hideLoading() {
        if (btnConfirm != null) {
            btnConfirm.hideLoading();
        }
    }

    private int getLayoutId() {
        return R.layout.dialog_confirm_order;
    }

    public interface Listener {
        void onOrderConfirmClicked(String commentary);

        void onOrderCanceled();
    }

    private class NullListener implements Listener {

        @Override
        public void onOrderConfirmClicked(String commentary) {

        }

        @Override
        public void onOrderCanceled() {

        }
    }
}
