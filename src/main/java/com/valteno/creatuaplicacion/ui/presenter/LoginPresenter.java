/*
 * Runs the login form. initialize sets the toolbar title and icon tint, applies design colours
 * when they arrive, and pre-fills the stored credentials in one case. onSendButtonClicked checks
 * the fields through getErrors. If they pass, it adds the FCM token, device id and app id to the
 * user and authenticates. The loading indicator stays visible until one of the three authenticate
 * callbacks hides it. On success, the navigator is asked to close the screen after 2000 ms.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends Presenter<LoginPresenter.MVPView, LoginPresenter.Navigator> {

  ResLocator resLocator;
  UserRepository userRepository;
  GetAppId getAppId;

  public LoginPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
    this.resLocator = resLocator;
    this.userRepository = userRepository;
    this.getAppId = getAppId;
  }

  @Override public void initialize() {
    view.showToolbarTitle(resLocator.getString(R.string.registry));

    view.tintToolbarIcon(CT.WHITE);

    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        if (design.hasHeaderColor()) {
          view.tintToolbar(design.getHeaderColor());
        }

        if (design.hasButtonBackgroundColor()) {
          view.tintButtons(design.getButtonsBackgroundColor());
        }
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showError(resLocator.getString(R.string.no_internet));
      }
    });

    // Pre-fills only when a user is logged in but the stored user has no id. A user with an id
    // leaves the fields empty.
    if (userRepository.isUserLogged() && !userRepository.getLoggedUser().hasId()) {
      view.fillEmailField(userRepository.getLoggedUser().getEmail());
      view.fillPasswordField(userRepository.getLoggedUser().getPassword());
    }
  }

  public void onTitleLabelLongClicked() {
  }

  public void onRootViewClicked() {
    view.hideSoftKeyboard();
  }

  public void onSendButtonClicked(final User user) {
    if (validateFields(user)) {
      view.showLoading();

      // The FCM token is stored in the user's GCM token field.
      user.setGcmToken(userRepository.getFcmToken());
      user.setDeviceId(userRepository.getDeviceId());
      user.setAppId(getAppId.getAppId());

      userRepository.authenticate(user, new Authenticate.Listener() {
        @Override public void onSuccess(User loggedUser) {
          view.hideLoading();
          // The success message uses the email the user typed, not the one in the returned
          // loggedUser.
          view.showSuccess(resLocator.getString(R.string.authed_as_param, user.getEmail()));
          // The 2000 ms delay leaves time to read the success message before the screen closes.
          navigator.closeAndReturnSuccessAfter(2000);
        }

        @Override public void onError(Exception exception) {
          view.hideLoading();
          view.showError(exception.getMessage());
        }

        @Override public void onNoInternetAvailable() {
          view.hideLoading();
          view.showError(resLocator.getString(R.string.no_internet));
        }
      });
    } else {
      // On failure getErrors runs a second time to build the message, so the list it returns must
      // stay the same for the same user.
      markErrors(user);
    }

    // The keyboard is hidden on both paths, after the request starts or after the errors are
    // shown.
    view.hideSoftKeyboard();
  }

  private boolean validateFields(User user) {
    return getErrors(user).isEmpty();
  }

  private void markErrors(User user) {
    // Messages are joined with newlines. With the single rule in getErrors, there is at most one
    // line.
    String errorsMsgs = StringUtil.join("\n", getErrors(user));
    view.showError(errorsMsgs);
  }

  /**
   * Adds one message if either the email or the password is missing, so the list holds zero or one
   * entries.
   */
  private List<String> getErrors(User user) {
    List<String> errors = new ArrayList<>();

    if (!user.hasEmail() || !user.hasPassword()) {
      errors.add(resLocator.getString(R.string.fill_mandatory_fields_error));
    }

    return errors;
  }

  @Override public void pause() {

  }

  @Override public void resume() {

  }

  @Override public void destroy() {

  }

  /**
   * Interface representing the actions from the Presenter to the View.
   */
  public interface MVPView extends AbsMVPView {

    void fillEmailField(String email);

    void fillPasswordField(String password);

    void showError(String errorMessage);

    void showSuccess(String message);

    void showLoading();

    void hideLoading();

    void hideSoftKeyboard();

    void showToolbarTitle(String title);

    void tintToolbar(String colorPrimary);

    void tintButtons(String color);

    void tintToolbarIcon(String color);
  }

  /**
   * Interface representing the actions from the Presenter to the Navigator.
   */
  public interface Navigator extends AbsNavigator {
    void closeAndReturnSuccessAfter(long millis);
  }
}
