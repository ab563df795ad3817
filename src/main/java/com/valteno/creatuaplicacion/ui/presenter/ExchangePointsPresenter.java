/*
 * Runs the screen that exchanges points against a code. initialize sets the toolbar title from
 * resources and applies the design colors, and onSendButtonClicked validates the request before
 * sending it. A valid request gets the logged user attached, stamped with the app id. The loading
 * indicator is then shown and the keyboard hidden until exchangePoints answers, and every callback
 * hides the loading again. An invalid request is not sent; instead all field errors are joined
 * with newlines into one showError message.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

public class ExchangePointsPresenter extends Presenter<ExchangePointsPresenter.MVPView,
        ExchangePointsPresenter.Navigator> {

    UserRepository userRepository;
    CouponRepository couponRepository;
    GetAppId getAppId;

    ResLocator resLocator;
    ResolveColor resolveColor;

    /**
     * API level that gates the send-button tint; callers can replace it through
     * onSdkVersionReceived.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public ExchangePointsPresenter(ResLocator resLocator, UserRepository userRepository,
                                   CouponRepository couponRepository, GetAppId getAppId, ResolveColor resolveColor) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.couponRepository = couponRepository;
        this.getAppId = getAppId;
        this.resolveColor = resolveColor;
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public interface MVPView extends AbsMVPView {

        void showError(String message);

        void showSuccess(String message);

        void showLoading();

        void hideLoading();

        void hideSoftKeyboard();

        void tintToolbar(String headerColor);

        void tintSendButton(int headerColor);

        void showToolbarTitle(String title);
    }

    public interface Navigator extends AbsNavigator {
    }

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.exchange_points));

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The toolbar gets the raw header color string, while the send button gets the
                // color resolved to an int. The button tint depends only on API level 21
                // (Lollipop) or higher, not on hasHeaderColor.
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintSendButton(headerColor);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    public void onSendButtonClicked(ExchangePointsRequest request) {

        if (validateFields(request)) {

            request.setUser(userRepository.getLoggedUser());// Obtiene los datos del usuario logado
            request.getUser().setAppId(getAppId.getAppId());// add appId to user

            // Loading is shown before the request so each callback below can hide it; dropping
            // hideLoading from any branch would leave the indicator showing.
            view.showLoading();
            view.hideSoftKeyboard();
            couponRepository.exchangePoints(request, new ExchangePoints.Listener() {
                @Override
                public void onSuccess(List<PointsVoucher> vouchers, int total) {
                    view.hideLoading();
                    view.showSuccess(resLocator.getString(R.string.points_exchanged_msg));
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();
                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });
        } else {
            markErrors(request);
        }

    }

    /**
     * The request is valid exactly when getErrors returns an empty list. On invalid input
     * getErrors runs a second time in markErrors to build the message.
     */
    private boolean validateFields(ExchangePointsRequest request) {
        List<String> errors = getErrors(request);
        return errors.isEmpty();
    }

    private void markErrors(ExchangePointsRequest request) {
        // For example, a request with neither a code nor a number of points yields the barcode
        // message, a newline, then the points message.
        String errors = StringUtil.join("\n", getErrors(request));
        view.showError(errors);
    }

    /**
     * Checks run in a fixed order, barcode first and then number of points, and each missing field
     * adds one localized message.
     */
    private List<String> getErrors(ExchangePointsRequest request) {
        List<String> wrongFieldsMessages = new ArrayList<>();
        // barcode
        if (!request.hasCode()) {
            wrongFieldsMessages.add(resLocator.getString(R.string.barcode_empty_error));
        }

        // points
        if (!request.hasNumberOfPoints()) {
            wrongFieldsMessages.add(resLocator.getString(R.string.n_points_error));
        }

        return wrongFieldsMessages;
    }

    @Override
    public void pause() {
//noop
    }

    @Override
    public void resume() {
//noop
    }

    @Override
    public void destroy() {
//noop
    }
}
