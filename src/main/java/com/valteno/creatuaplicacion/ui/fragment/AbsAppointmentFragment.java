/*
 * Provides the shared base for appointment screens: it shows a contact form with date and time
 * pickers, two switches and social buttons. onCreateView builds the collaborators and a
 * ReservationsPresenter. onViewCreated forwards switch changes to abstract handlers that
 * subclasses implement. Taps on the date and time labels go to the presenter, and showDatePicker
 * and showTimePicker open dialogs whose chosen values flow back to it. onDestroy cancels any
 * dialogs still held.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.SendContactFormApiImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.ReservationsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * Subclasses decide what the terms and consent switches do and which view error snackbars attach
 * to. The layout always comes from getLayoutId.
 */
public abstract class AbsAppointmentFragment extends BaseFragment {

  @Bind(R.id.appointment_tv_date) TextView tvDate;
  @Bind(R.id.appointment_tv_time) TextView tvTime;
  @Bind(R.id.appointment_tv_email) TextView tvEmail;
  @Bind(R.id.appointment_tv_phone_number) TextView tvPhoneNumber;
  @Bind(R.id.appointment_tv_whatsapp) TextView tvWhatsApp;
  @Bind(R.id.appointment_rootView) View rootView;
  @Bind(R.id.appointment_btn_send) ProgressButtonView btnSend;
  @Bind(R.id.appointment_et_name) EditText etName;
  @Bind(R.id.appointment_et_email) EditText etEmail;
  @Bind(R.id.appointment_et_phone) EditText etTelephone;
  @Bind(R.id.appointment_et_message) EditText etMessage;
  @Bind(R.id.appointment_tv_title) TextView tvTitle;

  @Bind(R.id.appointment_ibtn_instagram) ImageButton ibtnInstagram;
  @Bind(R.id.appointment_ibtn_facebook) ImageButton ibtnFacebook;
  @Bind(R.id.appointment_ibtn_google) ImageButton ibtnGooglePlus;
  @Bind(R.id.appointment_ibtn_youtube) ImageButton ibtnYoutube;
  @Bind(R.id.appointment_ibtn_twitter) ImageButton ibtnTwitter;
  @Bind(R.id.appointment_sw_terms) SwitchCompat swTerms;
  @Bind(R.id.appointment_sw_consent) SwitchCompat swConsent;

  /**
   * These collaborators are built again on every onCreateView, so a recreated view gets a fresh
   * presenter.
   */
  ReservationsPresenter presenter;
  SendContactForm sendContactForm;
  UserRepository userRepository;
  ShowError showError;

  /**
   * The dialogs are held in fields so that onDestroy can cancel whichever ones are non-null.
   */
  AlertDialog dialog;
  DatePickerDialog datePickerDialog;
  TimePickerDialog timePickerDialog;

  public AbsAppointmentFragment() {
    // Required empty public constructor
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Init dependencies
    sendContactForm = new SendContactFormApiImpl();
    // The application context is passed rather than the activity, so the repository is not tied to
    // this activity instance.
    userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
    // getRootView is called here, during onCreateView and after the superclass call, so the
    // snackbar error display receives whatever view the subclass returns at this moment.
    showError = new ShowErrorRedSnackbarImpl(getRootView());

    presenter =
        new ReservationsPresenter(getContext(), sendContactForm, userRepository,
            new GetAppIdSharedPrefImpl(getActivity()));

    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each toggle, whether from the user or from setChecked, reaches the subclass handler with the
    // new state. This needs swTerms and swConsent to be bound already.
    swTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handleTermsCheckedStateChange(isChecked);
      }
    });

    swConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handleConsentCheckedStateChange(isChecked);
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_appointment;
  }

  abstract void handleTermsCheckedStateChange(boolean value);

  abstract void handleConsentCheckedStateChange(boolean value);

  abstract View getRootView();

  /**
   * Cancelling any open dialog before the fragment goes away keeps it from outliving its host.
   * Nulling the fields drops the references so a later onDestroy does nothing.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (datePickerDialog != null) {
      datePickerDialog.cancel();
      datePickerDialog = null;
    }
    if (timePickerDialog != null) {
      timePickerDialog.cancel();
      timePickerDialog = null;
    }
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  /**
   * The click only notifies the presenter. Whether a picker appears is decided there.
   */
  @OnClick(R.id.appointment_tv_date) public void onDateClicked(View view) {
    presenter.onDateClicked();
  }

  @OnClick(R.id.appointment_tv_time) public void onTimeClicked(View view) {
    presenter.onTimeClicked();
  }

  /**
   * The month follows DatePickerDialog's zero-based convention, where 0 is January, both in the
   * arguments and in the value passed to presenter.onDateSelected. Each call replaces the
   * previously held dialog reference.
   */
  public void showDatePicker(int year, int month, int day) {
    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        presenter.onDateSelected(year, month, dayOfMonth);
      }
    };

    datePickerDialog = new DatePickerDialog(getContext(), onDateSetListener, year, month, day);
    datePickerDialog.setTitle(getString(R.string.date));
    datePickerDialog.setMessage(getString(R.string.select_date));
    datePickerDialog.show();
  }

  public void showTimePicker(int hour, int minute) {
    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
      @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        presenter.onTimeSelected(hourOfDay, minute);
      }
    };

    // The final true selects the 24-hour clock, so hourOfDay reaches presenter.onTimeSelected in
    // the range 0 to 23.
    timePickerDialog =
        new TimePickerDialog(getContext(), onTimeSetListener, hour, minute, true);
    timePickerDialog.setTitle(getString(R.string.time));
    timePickerDialog.setMessage(getString(R.string.select_time));
    timePickerDialog.show();
  }
}
