/*
 * Shows a form dialog for a new address with a province spinner, validates it on send and submits
 * it through the user repository. newInstance hands in the repository, the province list and the
 * spinner labels, and a Listener may be registered; onCreateDialog then binds the views, clears
 * the text fields and fills the spinner. Spinner selection sets selectedIndex, which both
 * createAddressWithFormFields and handleSendClick use to pick the province. Cancelling takes two
 * taps.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CreateAddressDialogFragment extends ClosedOnRecreateDialogFragment {

  /**
   * onAcceptClicked fires as soon as a valid request is sent, while onAddressCreationCompleted
   * fires only when the repository reports success.
   */
  public interface Listener {
    void onAddressCreationCompleted(CustomAddress address);
    void onAcceptClicked(CustomAddress address);
    void onProvinceSelected(Province province);
    void onCanceled();
  }

  @Bind(R.id.create_address_rootView)         View rootView;
  @Bind(R.id.create_address_et_address)       EditText etAddress;
  @Bind(R.id.create_address_et_contact_name) EditText etContactName;
  @Bind(R.id.create_address_et_contact_telephone) EditText etContactTelephone;

  @Bind(R.id.create_address_spn_province)      NiceSpinner spnProvince;

  @Bind(R.id.create_address_et_city) EditText etCity;
  @Bind(R.id.create_address_et_country) EditText etCountry;
  @Bind(R.id.create_address_et_zipCode) EditText etZipCode;

  @Bind(R.id.create_address_btn_send) ProgressButtonView btnSend;
  @Bind(R.id.create_address_btn_cancel) Button btnCancel;

  /**
   * Count of cancel taps since the last completed cancel; handleCancelClick acts on the values 1
   * and 2.
   */
  int nCancels = 0;
  /**
   * Spinner position of the first real province; position 0 counts as no selection, so spinner
   * positions are shifted by one against the provinces list.
   */
  final int FIRST_NON_EMPTY_ITEM = 1;
  int selectedIndex = 1;
  boolean aProvinceWasSelected = false;

  ShowError showError;
  UserRepository userRepository;

  Listener listener = new NullListener();
  List<Province> provinces = new ArrayList<>();
  List<String> values = new ArrayList<>();

  @OnClick(R.id.create_address_btn_send)
  public void onClickSend(View v) {
    handleSendClick();
  }

  @OnClick(R.id.create_address_btn_cancel)
  public void onClickCancel(View v) {
    handleCancelClick();
  }

  @NonNull
  protected CustomAddress createAddressWithFormFields() {
    // Coordinates start at 0, 0; the address takes its text from the trimmed form fields, and its
    // city name takes the name of the selected province.
    CustomAddress address = new CustomAddressLatLonImpl(0, 0);
    address.setStreetName(etAddress.getText().toString().trim());
    address.setZip(etZipCode.getText().toString().trim());
    address.setLocalityName(etCity.getText().toString().trim());
    address.setCountryName(etCountry.getText().toString().trim());
    address.setCityName(provinces.get(selectedIndex).getName());
    return address;
  }

  /**
   * values supplies the spinner labels; the spinner callback maps label position p to
   * provinces.get(p - 1), so values is expected to hold one leading entry before the province
   * labels.
   */
  public static CreateAddressDialogFragment newInstance(UserRepository userRepository, List<Province> provinces, List<String> values) {
    CreateAddressDialogFragment fragment = new CreateAddressDialogFragment();
    Bundle args = new Bundle();

    fragment.setUserRepository(userRepository);
    fragment.setArguments(args);
    fragment.setValues(values);
    fragment.setProvinces(provinces);

    return fragment;
  }

  public void setUserRepository(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  public void setProvinces(List<Province> provinces) {
    this.provinces = provinces;
  }

  public void setValues(List<String> values) {
    this.values = values;
  }

  /**
   * Pattern observer
   */
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View dialogView = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
    // Views must be bound before fillDebugData, fillProvincesSpinner and the snackbar helper below
    // use them.
    ButterKnife.bind(this, dialogView);

    fillDebugData();
    fillProvincesSpinner(provinces, values);

    showError = new ShowErrorRedSnackbarImpl(rootView);

    return new AlertDialog.Builder(getActivity())
        .setView(dialogView)
        .setCancelable(true)
        .create();
  }

  private void fillProvincesSpinner(final List<Province> provinces, final List<String> values) {

    // With no provinces the spinner stays empty, and getErrors reports the provinces-empty error
    // on every send.
    if (provinces.isEmpty()) return;

    spnProvince.attachDataSource(values);
    spnProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: picking position 3 sets selectedIndex to 2 and reports provinces.get(2);
        // picking position 0 clears the flag and leaves selectedIndex at its previous value.
        aProvinceWasSelected = position >= FIRST_NON_EMPTY_ITEM;
        if (aProvinceWasSelected) {
          selectedIndex = position - FIRST_NON_EMPTY_ITEM;
          listener.onProvinceSelected(provinces.get(selectedIndex));
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        aProvinceWasSelected = false;
      }
    });
  }

  private void fillDebugData() {
    etAddress.setText("");
    etZipCode.setText("");
    etContactTelephone.setText("");
    etContactName.setText("");
    etCity.setText("");
    etCountry.setText("");
  }

  private boolean validateFormFields() {
    return getErrors().isEmpty();
  }

  /**
   * Collects one message per failed check; city and country may be blank, and at most one of the
   * two province errors can appear, depending on whether the list is empty.
   */
  private List<String> getErrors() {
    List<String> errors = new ArrayList<>();
    if (etAddress.getText().toString().trim().isEmpty()) {
      errors.add(getString(R.string.insert_address_error));
    }

    if (etZipCode.getText().toString().trim().isEmpty()) {
      errors.add(getString(R.string.insert_zipcode_error));
    }

    if (etContactTelephone.getText().toString().trim().isEmpty()) {
      errors.add(getString(R.string.insert_telephone_error));
    }

    if (etContactName.getText().toString().trim().isEmpty()) {
      errors.add(getString(R.string.insert_full_name_error));
    }

    if (provinces.isEmpty()) {
      errors.add(getString(R.string.provinces_empty_error));
    }

    if (!provinces.isEmpty() && !aProvinceWasSelected) {
      errors.add(getString(R.string.select_province_error));
    }
    return errors;
  }

  protected void handleSendClick() {
    if (validateFormFields()) {
      CustomAddress address = createAddressWithFormFields();
      User loggedUser = userRepository.getLoggedUser();
      CreateAddressRequest request = new CreateAddressRequest(loggedUser, address);
      request.setContactName(etContactName.getText().toString().trim());
      request.setContactTelephone(etContactTelephone.getText().toString().trim());
      request.setProvinceId(provinces.get(selectedIndex).getId());

      btnSend.showLoading();
      btnCancel.setVisibility(View.INVISIBLE);

      // The repository reports through one of three callbacks; error and no-connection restore the
      // send button and show cancel, while success passes the created address to the listener and
      // shows cancel again.
      userRepository.createAddress(request, new CreateAddress.Listener() {
        @Override
        public void onSuccess(CustomAddress createdAddress) {
          listener.onAddressCreationCompleted(createdAddress);
          btnCancel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Exception e) {
          showError.showError(e.getMessage());
          btnSend.hideLoading();
          btnCancel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoInternetAvailable() {
          btnSend.hideLoading();
          btnCancel.setVisibility(View.VISIBLE);
        }
      });
      // Runs right after the createAddress call returns, with the address built from the form,
      // which has zero coordinates; it is not triggered by any repository callback.
      listener.onAcceptClicked(address);
    } else {
      // The checks run again here to build the text, with each message on its own line; for
      // example, a blank address and a blank zip give two lines.
      String errors = StringUtil.join("\n", getErrors());
      showError.showError(errors);
    }
  }

  protected void handleCancelClick() {
    // The first tap only shows a hint to tap again; the second resets the count, notifies the
    // listener and dismisses the dialog, allowing state loss so the dismissal goes through even
    // after the host's state has been saved.
    nCancels++;

    if (nCancels == 1) {
      showError.showError(getString(R.string.tap_again_to_cancel));
    } else if (nCancels == 2) {
      nCancels = 0;
      listener.onCanceled();
      dismissAllowingStateLoss();
    }
  }

  private class NullListener implements Listener {
    @Override public void onAddressCreationCompleted(CustomAddress address) {}
    @Override public void onAcceptClicked(CustomAddress address) {}
    @Override public void onProvinceSelected(Province province) {}
    @Override public void onCanceled() {}
  }

  public void showLoading() {
    if (btnSend != null) {
      btnSend.showLoading();
    }
  }

  public void hideLoading() {
    if (btnSend != null) {
      btnSend.hideLoading();
    }
  }

  private int getLayoutId() {
    return R.layout.dialog_create_address;
  }
}
