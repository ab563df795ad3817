/*
 * Drives the screen that lists the logged-in user's reservations: initialize tags the logged user
 * with the app id, sets up the list and toolbar, then asks the repository for the design and for
 * the reservations through two independent listener callbacks. The design callback stores the
 * received Design in a field and tints the toolbar. The reservations callback clears the list and
 * adds one row per reservation, handing each row whichever Design the field holds at that moment.
 * Errors and missing connectivity from either request go to the view, which must already be
 * attached when initialize runs.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.List;

public class UserReservationsPresenter extends Presenter<UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator> {

  /**
   * Starts as an empty Design, so the reservations callback always has a non-null design to pass
   * to rows and to read the empty text from, even before the design request answers.
   */
  Design design;

  ResLocator resLocator;
  UserRepository userRepository;
  GetAppId getAppId;

  public UserReservationsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
    this.design = new Design();
    this.resLocator = resLocator;
    this.userRepository = userRepository;
    this.getAppId = getAppId;
  }

  @Override public void initialize() {

    // The app id is set on the returned user object itself, before that object is sent with the
    // reservations request.
    User user = userRepository.getLoggedUser();
    user.setAppId(getAppId.getAppId());

    view.configureRecyclerView();
    view.showToolbarTitle(resLocator.getString(R.string.my_reservations));
    view.tintToolbarIcon(CT.WHITE);

    userRepository.getDesign(new GetDesign.Listener() {

      @Override public void onSuccess(Design design) {
        UserReservationsPresenter.this.design = design;
        if (design.hasHeaderColor()) {
          view.tintToolbar(design.getHeaderColor());
        }
      }

      @Override public void onError(Exception e) {
        view.showError(e.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });

    userRepository.getUserReservations(user, new GetUserReservations.Listener() {
      @Override public void onSuccess(List<Reservation> reservations) {

        view.clearList();

        // An empty list shows the empty-case text taken from the current design instead of rows.
        if (reservations.size() > 0) {
          view.hideEmptyCase();

          for (Reservation reservation : reservations) {
            view.addUserReservation(reservation, design);
          }
        } else {
          view.showEmptyCase(design.getEmptyReservationsText());
        }
      }

      @Override public void onError(Exception e) {
        view.showError(e.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  @Override public void destroy() {

  }

  //region Struct
  @Override public void pause() {

  }

  @Override public void resume() {

  }

  public interface Navigator extends AbsNavigator {

  }

  public interface MVPView extends AbsMVPView {

    void showToolbarTitle(String title);

    void tintToolbarIcon(String color);

    void tintToolbar(String color);

    void configureRecyclerView();

    void showEmptyCase(String emptyReservationsText);

    void hideEmptyCase();

    void addUserReservation(Reservation reservation, Design design);

    void clearList();

    void showNoInternetMessage();

    void showError(String message);
  }

  //endregion
}
