/*
 * Builds the logged user's appointment list screen. initialize stamps the current app id onto the
 * logged user, sets up the list and toolbar, then starts two requests: one for the design, which
 * is stored in the design field, and one for the user's appointments. The appointments callback
 * reads that field, so rows and the empty text use whichever design is stored when the
 * appointments arrive.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.util.List;

public class UserAppointmentsPresenter extends Presenter<UserAppointmentsPresenter.MVPView, UserAppointmentsPresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    /**
     * Starts as an empty Design so the appointments callback always has an object to read, even
     * before the design answers or when it fails.
     */
    Design design = new Design();
    GetAppId getAppId;

    public UserAppointmentsPresenter(ResLocator resLocator,
                                     UserRepository userRepository,
                                     GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        User user = userRepository.getLoggedUser();
        // The same User object is then passed to getUserAppointments, so that request carries this
        // app id.
        user.setAppId(getAppId.getAppId());

        view.configureRecyclerView();
        view.showToolbarTitle(resLocator.getString(R.string.my_appointments));
        // The toolbar icon is always white; the design only changes the toolbar background.
        view.tintToolbarIcon(CT.WHITE);

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design d) {
                design = d;
                if (d.hasHeaderColor()) {
                    // The header color goes to the view as the design's raw string, not resolved
                    // to an int.
                    view.tintToolbar(d.getHeaderColor());
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });

        userRepository.getUserAppointments(user, new GetUserAppointments.Listener() {
            @Override
            public void onSuccess(List<Appointment> appointments) {
                // Clearing first keeps a repeated callback from adding the same rows twice.
                view.clearList();

                if (appointments.size() > 0) {
                    view.hideEmptyCase();
                    for (Appointment appointment : appointments) {
                        view.addUserAppointment(appointment, design);
                    }
                } else {
                    // The empty text comes from the stored design, which is still the
                    // placeholder's value if no design has been stored yet.
                    view.showEmptyCase(design.getEmptyAppointmentsText());
                }

            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);
        void tintToolbar(String color);
        void tintToolbarIcon(String color);
        void configureRecyclerView();
        void clearList();
        void showError(String message);
        void showEmptyCase(String emptyMessage);
        void hideEmptyCase();
        void showNoInternetMessage();
        void addUserAppointment(Appointment appointment, Design design);
    }

    public interface Navigator extends AbsNavigator {
    }
}
