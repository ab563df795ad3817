/*
 * Runs the points screen: initialize sets the title, icon tint and list layout, then fetches the
 * design to colour the toolbar, labels, counter and buttons. Each resume reloads the logged user's
 * vouchers and point total and rebuilds the list from scratch. The two button handlers only open
 * other screens through the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.util.List;

public class PointsPresenter extends Presenter<PointsPresenter.MVPView, PointsPresenter.Navigator> {

    UserRepository userRepository;
    ResLocator resLocator;
    GetAppId getAppId;
    ResolveColor resolveColor;

    public PointsPresenter(ResLocator resLocator,
                           UserRepository userRepository,
                           GetAppId getAppId,
                           ResolveColor resolveColor) {

        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
        this.resolveColor = resolveColor;
    }

    /**
     * Title, icon tint and list configuration are set before the design request, so the screen is
     * laid out even if the design never arrives.
     */
    @Override
    public void initialize() {

        // Set Toolbar title
        view.showToolbarTitle(resLocator.getString(R.string.points_title) );

        // Tint icon
        view.tintToolbarIcon(CT.WHITE);

        // Layout configuration
        view.configureRecyclerView();

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                // tintToolbar receives the raw header colour string, while the title labels and
                // counter receive it resolved to an int by ResolveColor, matching the parameter
                // types in MVPView; buttons likewise get a string.
                if(design.hasHeaderColor()) {

                    view.tintToolbar(design.getHeaderColor());
                    view.tintTitleLabels(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintPointsCounter(resolveColor.resolveColor(design.getHeaderColor()));
                }

                if(design.hasButtonBackgroundColor()){

                    view.tintButtons(design.getButtonsBackgroundColor());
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

    /**
     * Sets the app id from GetAppId on the logged user before the voucher request, so the user
     * passed to getPointVouchers carries it.
     */
    @Override
    public void resume() {

        // Get logged user
        User loggedUser = userRepository.getLoggedUser();
        loggedUser.setAppId(getAppId.getAppId());

        // Get User Vouchers
        userRepository.getPointVouchers(loggedUser, new GetPointVouchers.Listener() {
            // The list is cleared before the vouchers are added, so repeated resumes don't
            // duplicate entries, and notifyChanges runs once after the whole batch rather than per
            // item. An empty voucher list leaves a cleared list with only the counter updated.
            @Override
            public void onSuccess(List<PointsVoucher> vouchers, int points) {

                // Update Counter
                view.showCounter(points);
                view.clearList();

                // Insert vouchers into the list
                for (PointsVoucher voucher : vouchers) {
                    view.addVoucher(voucher);
                }

                // Notify list changes
                view.notifyChanges();
            }

            // This listener names its error callback onFailure; it is handled the same way as
            // onError in the design listener above.
            @Override
            public void onFailure(Exception e) {

                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {

                view.showNoInternetMessage();
            }
        });
    }

    @Override
    public void pause() {

    }

    public void onExchangeButtonClicked() {

        navigator.launchExchangePointsScreen();
    }

    public void onAddButtonClicked() {

        navigator.launchAddPointsScreen();
    }

    @Override
    public void destroy() {

    }

    /**
     * Colour parameters are split: tintToolbar, tintToolbarIcon and tintButtons take colour
     * strings, while tintTitleLabels and tintPointsCounter take ints.
     */
    public interface MVPView extends AbsMVPView {

        void showToolbarTitle(String title);

        void tintToolbarIcon(String color);

        void tintToolbar(String color);

        void showCounter(int points);

        void clearList();

        void addVoucher(PointsVoucher voucher);

        void notifyChanges();

        void showError(String error);

        void showNoInternetMessage();

        void tintTitleLabels(int color);

        void tintButtons(String color);

        void configureRecyclerView();

        void tintPointsCounter(int color);
    }

    public interface Navigator extends AbsNavigator {

        void launchExchangePointsScreen();

        void launchAddPointsScreen();
    }
}
