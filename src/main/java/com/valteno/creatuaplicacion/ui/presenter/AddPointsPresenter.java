/*
 * Drives a screen where the logged user types or scans a code to add points. initialize checks the
 * camera permission: it either sets up the barcode reader or asks for the permission. It also
 * fetches the design to tint the toolbar and the send button. onRequestPermissionsResult sets up
 * the reader once the camera request comes back granted. A scanned code only fills the field;
 * onSendButtonClicked checks it, builds an AddPointsRequest from the app id, code and logged user,
 * and shows loading until the coupon repository answers, closing the screen after a delay on
 * success.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.pm.PackageManager;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.CheckPermission;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import java.util.List;

public class AddPointsPresenter extends Presenter<AddPointsPresenter.MVPView, AddPointsPresenter.Navigator> {

    /**
     * Starts as the running device's API level and can be replaced through onSdkVersionReceived.
     * This field, not Build.VERSION read directly, decides whether the send button is tinted.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;
    ResLocator resLocator;
    UserRepository userRepository;
    CouponRepository couponRepository;
    GetAppId getAppId;
    CheckPermission checkPermission;
    ResolveColor resolveColor;


    public AddPointsPresenter(ResLocator resLocator, UserRepository userRepository, CouponRepository couponRepository, GetAppId getAppId, CheckPermission checkPermission, ResolveColor resolveColor) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.couponRepository = couponRepository;
        this.getAppId = getAppId;
        this.checkPermission = checkPermission;
        this.resolveColor = resolveColor;
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void initialize() {
        // Without camera permission the reader is not configured here; onRequestPermissionsResult
        // can configure it later, once the camera request comes back fully granted.
        if (checkPermission.isPermissionGranted(android.Manifest.permission.CAMERA)) {
            view.configureBarcodeReader();
        } else {
            view.showCameraPermissionDialog();
        }

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // With no header colour in the design nothing is tinted. The toolbar gets the
                // colour string as stored in the design, while the send button gets the colour
                // resolved to an int.
                if (design.hasHeaderColor()) {
                    int resolvedColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(design.getHeaderColor());
                    // Button tinting needs API 21 (Lollipop) or above, judged by sdkVersion; below
                    // that only the toolbar is tinted.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintSendButton(resolvedColor);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                view.showError(error.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * A scanned code is only placed in the field; nothing is sent until the user presses send with
     * that field's text.
     */
    public void onQRCodeRead(String code) {
        view.fillCodeField(code);
    }

    public void onSendButtonClicked(String code) {
        // An empty code stops here with an error, before any request is built or loading is shown.
        if (code.isEmpty()) {
            view.showError(resLocator.getString(R.string.code_empty_error));
            return;
        }

        User loggedUser = userRepository.getLoggedUser();
        // The app id is written onto the logged user object before that user is attached to the
        // request, so the request carries the id both directly and inside the user.
        loggedUser.setAppId(getAppId.getAppId());

        AddPointsRequest request = new AddPointsRequest(getAppId.getAppId(), code, loggedUser);
        view.showLoading();
        couponRepository.addPoints(request, new AddPoints.Listener() {
            @Override
            public void onSuccess(PointsVoucher voucher) {
                // On success the navigator is asked to close the screen and report success after
                // 2000 ms, and the loading indicator is hidden at once.
                navigator.closeAndReturnSuccessAfter(2000);
                view.hideLoading();
            }

            @Override
            public void onError(Exception error) {
                // Both failure paths hide the loading indicator before showing the message and
                // leave the screen open.
                view.hideLoading();
                view.showError(error.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.hideLoading();
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, List<String> deniedPermissions, List<Integer> grantResults) {
        // Only the camera permission request with every permission granted leads to setting up
        // the reader.
        boolean isCameraPermissionRequest = requestCode == CT.REQUEST_CODE_CAMERA_PERMISSION;
        // Android reports an empty grantResults array when a permission request is interrupted, so
        // that case leaves the reader unconfigured.
        if (isCameraPermissionRequest && !grantResults.isEmpty()
                && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            view.configureBarcodeReader();
        }
    }

    public interface MVPView extends AbsMVPView {
        void fillCodeField(String code);

        void configureBarcodeReader();

        void showLoading();

        void hideLoading();

        void showError(String text);

        void showCameraPermissionDialog();

        void showToolbarTitle(String title);

        void tintToolbar(String headerColor);

        void tintSendButton(int sendButtonColor);
    }

    public interface Navigator extends AbsNavigator {
        /**
         * Receives the delay in milliseconds; this presenter passes 2000.
         */
        void closeAndReturnSuccessAfter(long millis);
    }

}
