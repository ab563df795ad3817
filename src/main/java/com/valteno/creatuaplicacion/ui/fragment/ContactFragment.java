/*
 * Runs a contact screen: a form whose name, email, phone and message are trimmed and handed to
 * ContactPresenter, plus contact details and social buttons whose taps go to the same presenter.
 * The fragment is both the presenter's view and its navigator, so the presenter decides what
 * happens and calls back here. Those callbacks show loading, errors, dialogs and styling, or
 * launch the dialer, browser, email and WhatsApp helpers. onCreateView builds every collaborator
 * and must finish before any click handler or presenter callback runs, since they use the
 * presenter or bound views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.SendContactFormApiImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.dialog.CompanySocialDialog;
import com.valteno.creatuaplicacion.ui.presenter.ContactPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import es.voghdev.progressbuttonview.ProgressButtonView;

@Deprecated
public class ContactFragment extends BaseFragment implements  ContactPresenter.MVPView,
                                                              ContactPresenter.Navigator
{

  /**
   * Starts as a no-op, so a successful send with no host listener does nothing instead of failing.
   * setCallbacks replaces it.
   */
  Callbacks callbacks = new EmptyCallbacks();
  /**
   * Holds only the most recently shown social dialog, because each show*Dialog call below
   * overwrites it.
   */
  CompanySocialDialog companySocialDialog;
  /**
   * Forwards each social dialog's accept action to the presenter. It reads presenter only when
   * fired, so it depends on onCreateView having assigned it first.
   */
  CompanySocialDialog.Listener socialDialogListener = new CompanySocialDialog.Listener()
  {
    @Override
    public void onFaceebookAccepted() {
      presenter.onFacebookDialogAccepted();
    }

    @Override
    public void onTwitterAccepted() {
      presenter.onTwitterDialogAccepted();
    }

    @Override
    public void onInstagramAccepted() {
      presenter.onInstagramDialogAccepted();
    }

    @Override
    public void onGoogleAccepted() {
      presenter.onGoogleDialogAccepted();
    }

    @Override
    public void onYoutubeAccepted() {
      presenter.onYoutubeDialogAccepted();
    }
  };
  /**
   * The latest AlertDialog from the success, WhatsApp or email dialogs, kept so onDestroy can
   * cancel it. An earlier dialog loses its reference as soon as a new one is shown.
   */
  AlertDialog dialog;
  ContactPresenter presenter;
  UserRepository userRepository;
  SendContactForm sendContactForm;
  ShowError showError;

  @Bind(R.id.contact_rootView)
  View rootView;

  @Bind(R.id.contact_btn_send)
  ProgressButtonView btnSend;
  @Bind(R.id.contact_et_name)
  EditText etName;
  @Bind(R.id.contact_et_email)
  EditText etEmail;
  @Bind(R.id.contact_et_phone)
  EditText etTelephone;
  @Bind(R.id.contact_et_message)
  EditText etMessage;

  @Bind(R.id.contact_tv_phone_number)
  TextView tvPhoneNumber;
  @Bind(R.id.contact_tv_whatsapp)
  TextView tvWhatsAppNumber;
  @Bind(R.id.contact_tv_email)
  TextView tvEmail;
  @Bind(R.id.contact_tv_title)
  TextView tvTitle;

  @Bind(R.id.contact_ibtn_instagram)
  ImageButton ibtnInstagram;
  @Bind(R.id.contact_ibtn_facebook)
  ImageButton ibtnFacebook;
  @Bind(R.id.contact_ibtn_google)
  ImageButton ibtnGooglePlus;
  @Bind(R.id.contact_ibtn_youtube)
  ImageButton ibtnYoutube;
  @Bind(R.id.contact_ibtn_twitter)
  ImageButton ibtnTwitter;

  /**
   * ************************************************************************************************
   * Views management
   * *************************************************************************************************
   */

  @OnClick(R.id.contact_btn_send)
  public void onClickSend(View v)
  {
    // Each field is trimmed first, so "  Ana " reaches the presenter as "Ana" and a field of only
    // spaces arrives as an empty string.
    presenter.onSendClicked(etName.getText().toString().trim(),
                            etEmail.getText().toString().trim(),
                            etTelephone.getText().toString().trim(),
                            etMessage.getText().toString().trim());
  }

  @OnClick(R.id.contact_rootView)
  public void onClickRootView(View v)
  {
    presenter.onRootViewClicked();
  }

  @OnClick(R.id.contact_tv_phone_number)
  public void onPhoneNumberClicked(View v)
  {
    presenter.onPhoneNumberClicked();
  }

  @OnClick(R.id.contact_tv_whatsapp)
  public void onWhatsappClicked(View v)
  {
    presenter.onWhatsappClicked();
  }

  @OnClick(R.id.contact_tv_email)
  public void onEmailClicked(View v)
  {
    presenter.onEmailClicked();
  }

  @OnClick(R.id.contact_ibtn_facebook)
  public void onFacebookClicked(View v)
  {
    presenter.onFacebookClicked();
  }

  @OnClick(R.id.contact_ibtn_twitter)
  public void onTwitterClicked(View v)
  {
    presenter.onTwitterClicked();
  }

  @OnClick(R.id.contact_ibtn_google)
  public void onGoogleClicked(View v)
  {
    presenter.onGoogleClicked();
  }

  @OnClick(R.id.contact_ibtn_youtube)
  public void onYoutubeClicked(View v)
  {
    presenter.onYoutubeClicked();
  }

  @OnClick(R.id.contact_ibtn_instagram)
  public void onInstagramClicked(View v)
  {
    presenter.onInstagramClicked();
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_contact;
  }

  /**
   * ************************************************************************************************
   * Fragment lifeclye management
   * *************************************************************************************************
   */

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    // The snackbar below uses the bound rootView, so it depends on super.onCreateView having
    // already bound the views.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
    // The form sender is created here and injected into the presenter below together with the user
    // repository.
    sendContactForm = new SendContactFormApiImpl();
    userRepository = MainModule.getUserRepository(
          getActivity().getApplicationContext());
    showError = new ShowErrorRedSnackbarImpl(rootView);

    presenter = new ContactPresenter(getContext(),
                                     userRepository,
                                     sendContactForm, new ResolveColorAndroidImpl());
    // View and navigator are attached before initialize, so any view or navigation call the
    // presenter makes while initializing reaches this fragment.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    return view;
  }

  @Override
  public void onDestroy()
  {
    // Only the dialog currently held in the field is cancelled. Clearing the reference keeps a
    // later destroy from cancelling it twice.
    super.onDestroy();

    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  /**
   * ************************************************************************************************
   * MVPView impl
   * *************************************************************************************************
   */
  @Override
  public void showLoading()
  {
    // Loading state is shown on the send button itself through ProgressButtonView.
    btnSend.showLoading();
  }

  @Override
  public void hideLoading()
  {
    btnSend.hideLoading();
  }

  @Override
  public void showError(String message)
  {
    // Delegates to the snackbar implementation built in onCreateView, so this must not be called
    // before that field is set.
    showError.showError(message);
  }

  @Override
  public void showContactSuccesfulDialog()
  {
    contactSuccefulDialog();
  }

  /**
   * Stores the dialog in the shared field before showing it, so onDestroy can cancel it if the
   * fragment is destroyed while it is open.
   */
  private void contactSuccefulDialog()
  {
    dialog = new AlertDialog.Builder(getContext())
          .setTitle(R.string.contact_success_title)
          .setMessage(R.string.contact_success_msg)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
              // The presenter decides the next step. The AlertDialog closes itself after the
              // positive button is pressed.
              presenter.onSuccessDialogAccepted();
            }
          }).create();
    dialog.show();
  }

  @Override
  public void hideSoftKeyboard()
  {
    // etEmail is passed as the view whose soft keyboard UIUtils hides.
    UIUtils.hideSoftKeyboard(getContext(), etEmail);
  }

  @Override
  public void showWhatsAppDialog(final String number)
  {
    // The number is formatted into the warning_whatsapp string and captured as final, so the OK
    // handler opens WhatsApp for the same number the message shows.
    dialog = new AlertDialog.Builder(getContext())
          .setTitle(getString(R.string.whatsapp))
          .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_whatsapp))
          .setMessage(getString(R.string.warning_whatsapp, number))
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
              ActivityHelper.openPhoneWhatsapp(getContext(), number);
            }
          }).create();
    dialog.show();
  }

  @Override
  public void showEmailDialog(String email)
  {
    dialog = new AlertDialog.Builder(getContext())
          .setTitle(getString(R.string.email))
          .setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.ic_envelope))
          .setMessage(getString(R.string.warning_email, email))
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
              // Uses the text currently in tvEmail, which showEmail sets, rather than the email
              // argument, so the chooser gets whatever address the screen displays.
              ActivityHelper.openEmailChooser(getContext(), tvEmail.getText().toString());
            }
          }).create();
    dialog.show();
  }

  @Override
  public void showFacebookDialog(String account)
  {
    // The integer passed to CompanySocialDialog is the network's CT constant. Every social dialog
    // uses the class name as its tag in the activity's platform FragmentManager.
    companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.facebook),
                                                          getResources().getString(
                                                                R.string.dialog_company_facebook_msg,
                                                                account),
                                                          CT.FACEBOOK,
                                                          socialDialogListener);
    companySocialDialog.show(getActivity().getFragmentManager(),
                             CompanySocialDialog.class.getName());
  }

  @Override
  public void showTwitterDialog(String account)
  {
    // Same pattern as the Facebook dialog: the account is formatted into the network's message
    // string, and acceptance returns through socialDialogListener.
    companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.twitter),
                                                          getResources().getString(
                                                                R.string.dialog_company_twitter_msg,
                                                                account),
                                                          CT.TWITTER,
                                                          socialDialogListener);
    companySocialDialog.show(getActivity().getFragmentManager(),
                             CompanySocialDialog.class.getName());
  }

  @Override
  public void showGoogleDialog(String account)
  {
    companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.google),
                                                          getResources().getString(
                                                                R.string.dialog_company_google_msg,
                                                                account),
                                                          CT.GOOGLE,
                                                          socialDialogListener);
    companySocialDialog.show(getActivity().getFragmentManager(),
                             CompanySocialDialog.class.getName());
  }

  @Override
  public void showYoutubeDialog(String account)
  {
    companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.youtube),
                                                          getResources().getString(
                                                                R.string.dialog_company_youtube_msg,
                                                                account),
                                                          CT.YOUTUBE,
                                                          socialDialogListener);
    companySocialDialog.show(getActivity().getFragmentManager(),
                             CompanySocialDialog.class.getName());
  }

  @Override
  public void showInstagramDialog(String account)
  {
    companySocialDialog = CompanySocialDialog.newInstance(getResources().getString(R.string.instagram),
                                                          getResources().getString(
                                                                R.string.dialog_company_instagram_msg,
                                                                account),
                                                          CT.INSTAGRAM,
                                                          socialDialogListener);
    companySocialDialog.show(getActivity().getFragmentManager(),
                             CompanySocialDialog.class.getName());
  }

  @Override
  public void tintButtonsBackground(int color)
  {
    // One resolved colour fills the send button and tints the drawables of the three contact text
    // views, so all the accent elements match.
    btnSend.setBackgroundColor(color);
    UIUtils.tintTextViewDrawable(tvWhatsAppNumber, color);
    UIUtils.tintTextViewDrawable(tvPhoneNumber, color);
    UIUtils.tintTextViewDrawable(tvEmail, color);
  }

  @Override
  public void showEmail(String email)
  {
    this.tvEmail.setText(email);
  }

  @Override
  public void showTelephoneNumber(String number)
  {
    this.tvPhoneNumber.setText(number);
  }

  @Override
  public void showWhatsAppNumber(String number)
  {
    this.tvWhatsAppNumber.setText(number);
  }

  @Override
  public void setButtonsTextColor(int color)
  {
    btnSend.setTextColor(color);
  }

  @Override
  public void setButtonsFont(String fontName)
  {
    // A new FontFactory is built on each call, and the typeface is looked up by name through
    // TypefaceFromAsset.
    Typeface tf = new FontFactory(getContext(), new TypefaceFromAsset(getContext())).getTypeface(fontName);
    btnSend.setTypeface(tf);
  }

  @Override
  public void setTitleFont(String fontName)
  {
    // Only a StyledTextView accepts a font by name. If the layout provides a plain TextView, the
    // call is silently ignored.
    if (tvTitle instanceof StyledTextView) {
      ((StyledTextView) tvTitle).setFont(fontName);
    }
  }

  /**
   * ************************************************************************************************
   * Navigator
   * *************************************************************************************************
   */
  @Override
  public void navigateToHomeScreenThroughParent()
  {
    // Success goes back to the host through callbacks. With the default EmptyCallbacks nothing
    // happens and the screen stays.
    callbacks.onContactSuccess();
  }

  @Override
  public void navigateToDial(String number)
  {
    ActivityHelper.launchDialerIntent(getContext(), number);
  }

  @Override
  public void navigateToFacebookUrl(String url)
  {
    // A null or empty URL, such as "", is ignored, so no browser opens for an account without a
    // link. The same guard repeats for every network below.
    if (url != null && !url.isEmpty()) {
      ActivityHelper.launchBrowserToUrl(getContext(), url);
    }
  }

  @Override
  public void navigateToTwitterUrl(String url)
  {
    if (url != null && !url.isEmpty()) {
      ActivityHelper.launchBrowserToUrl(getContext(), url);
    }
  }

  @Override
  public void navigateToYoutubeUrl(String url)
  {
    if (url != null && !url.isEmpty()) {
      ActivityHelper.launchBrowserToUrl(getContext(), url);
    }
  }

  @Override
  public void navigateToInstagramUrl(String url)
  {
    if (url != null && !url.isEmpty()) {
      ActivityHelper.launchBrowserToUrl(getContext(), url);
    }
  }

  @Override
  public void navigateToGooglePlusUrl(String url)
  {
    if (url != null && !url.isEmpty()) {
      ActivityHelper.launchBrowserToUrl(getContext(), url);
    }
  }

  @Override
  public void hideInstagramButton()
  {
    // INVISIBLE keeps the button's space in the layout, so the remaining social buttons do not
    // shift position.
    ibtnInstagram.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideTwitterButton()
  {
    ibtnTwitter.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideFacebookButton()
  {
    ibtnFacebook.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideGooglePlusButton()
  {
    ibtnGooglePlus.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideYouTubeButton()
  {
    ibtnYoutube.setVisibility(View.INVISIBLE);
  }

  /**
   * There is no null check. Passing null replaces the no-op default, and the next
   * navigateToHomeScreenThroughParent call would throw a NullPointerException.
   */
  public void setCallbacks(Callbacks listener)
  {
    callbacks = listener;
  }

  /**
   * Host hook called from navigateToHomeScreenThroughParent when the presenter reports a finished
   * contact.
   */
  public interface Callbacks
  {
    void onContactSuccess();
  }

  /**
   * Default used until setCallbacks is called. As a non-static inner class it holds a reference to
   * this fragment.
   */
  private class EmptyCallbacks implements Callbacks
  {

    @Override
    public void onContactSuccess()
    {
      // Empty
    }

  }

}
