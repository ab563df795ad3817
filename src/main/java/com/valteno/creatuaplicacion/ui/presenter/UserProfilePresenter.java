/*
 * Runs the user profile screen: it shows the logged user's picture and name, hides sections the
 * design does not enable, and routes its buttons to other screens. Changing the picture is a chain
 * of activity results: the camera or gallery yields a path, a gallery pick is copied first, both
 * go to the edit-picture screen, and the edited file's path is saved on the logged user and shown.
 * Gallery access is gated by the storage permission, and sdkVersion decides whether a picture
 * options dialog or the gallery alone is offered.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.CheckPermission;
import com.valteno.creatuaplicacion.usecase.get.GetCameraPath;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetGalleryPath;
import com.valteno.creatuaplicacion.usecase.insert.CreateCopyOfImage;

public class UserProfilePresenter extends Presenter<UserProfilePresenter.MVPView, UserProfilePresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    CheckPermission checkPermission;
    CreateCopyOfImage createCopyOfImage;
    GetCameraPath getCameraPath;
    GetGalleryPath getGalleryPath;
    /**
     * Set from the platform in the constructor and replaceable through onSdkVersionReceived; it
     * gates the picture options dialog and the edit-icon tint, both at Lollipop or later.
     */
    int sdkVersion = 0;

    public UserProfilePresenter(ResLocator resLocator,
                                UserRepository userRepository,
                                CheckPermission checkPermission,
                                GetCameraPath getCameraPath,
                                GetGalleryPath getGalleryPath,
                                CreateCopyOfImage createCopyOfImage) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.checkPermission = checkPermission;
        this.getCameraPath = getCameraPath;
        this.getGalleryPath = getGalleryPath;
        this.createCopyOfImage = createCopyOfImage;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    @Override
    public void initialize() {
        User user = userRepository.getLoggedUser();

        if (user.hasImage()) {
            view.showUserImage(user.getImagePath());
        }

        // Name and surname are joined by one space, so name "A" and surname "B" show "A B"; a
        // surname without a name falls through to the guest text.
        if (user.hasName() && user.hasSurname()) {
            view.showUserName(String.format("%s %s", user.getName(), user.getSurname()));
        } else if (user.hasName()) {
            view.showUserName(user.getName());
        } else {
            view.showUserName(resLocator.getString(R.string.guest));
        }

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Sections are hidden only when a design arrives without them; on error or no
                // connection both buttons stay as laid out.
                if (!design.hasReservationsSection()) {
                    view.hideUserReservationsButton();
                }

                if (!design.hasAppointmentsSection()) {
                    view.hideUserAppointmentsButton();
                }

                // The button color reaches the view as the raw design string, not resolved to an
                // int.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    String color = design.getButtonsBackgroundColor();
                    view.tintEditPictureIcon(color);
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

    public void onEditPictureClicked() {
        // Below Lollipop there is no choice dialog and the flow goes straight to the gallery,
        // including its permission check, so the camera is not offered there.
        if ( sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            view.showPictureOptionsDialog();
        } else {
            onAddPhotoFromGalleryClicked();
        }
    }

    public void onTakePhotoClicked() {
        view.launchSystemCameraPhoto();
    }

    public void onAddPhotoFromGalleryClicked() {
        boolean hasReadExternalStoragePermission = checkPermission.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Without the permission a dialog is shown instead; the gallery then opens from
        // onRequestPermissionsResult once that callback finds the permission granted.
        if (hasReadExternalStoragePermission) {
            view.launchSelectPictureFromGallery();
        } else {
            view.showGalleryPermissionDialog();
        }
    }

    /**
     * The three checks are independent ifs; any result other than OK at a step ends the picture
     * flow with nothing changed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        boolean isResultOk = (resultCode == Activity.RESULT_OK);
        boolean isCameraRequest = (requestCode == 44);
        boolean isGalleryRequest = (requestCode == CT.REQUEST_CODE_SELECT_FROM_GALLERY);
        boolean isEditPictureRequest = (requestCode == CT.REQUEST_CODE_EDIT_PHOTO);

        if (isCameraRequest && isResultOk) {
            // The camera path goes to the editor as is, while a gallery pick below is copied
            // first, so the editor works on a copy rather than the gallery's own file.
            String picturePath = getCameraPath.getCameraPath(resultData);
            navigator.launchEditPictureScreen(picturePath);
        }

        if (isGalleryRequest && isResultOk) {
            String picturePath = getGalleryPath.getGalleryPath(resultData);
            String copyPath = createCopyOfImage.createCopyOfImage(picturePath);
            navigator.launchEditPictureScreen(copyPath);
        }

        if (isEditPictureRequest && isResultOk) {
            // The edited path is written to the logged user and persisted with insertLoggedUser
            // before the view updates, so the stored user and the screen show the same picture.
            String picturePath = resultData.getStringExtra("pictureFile");
            // update user local copy
            User user = userRepository.getLoggedUser();
            user.setImagePath(picturePath);
            userRepository.insertLoggedUser(user);

            view.showUserImage(picturePath);
        }
    }

    public void onRequestPermissionsResult(int requestCode) {
        // Code 48 is the gallery's storage permission: once it is granted, the gallery opens.
        if (requestCode == 48 && checkPermission.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            view.launchSelectPictureFromGallery();
        }
    }

    public void onSdkVersionReceived(int sdkVersion) {
        // Overrides the platform level read in the constructor; later clicks and initialize calls
        // use the new value, while a design callback already delivered is not redone.
        this.sdkVersion = sdkVersion;
    }

    public void onPointsClicked() {
        navigator.launchPointVouchersScreen();
    }

    public void onEditProfileClicked() {
        navigator.launchEditProfileScreen();
    }

    public void onUserCommentsClicked() {
        navigator.launchUserCommentsScreen();
    }

    public void onUserReservationsClicked() {
        navigator.launchUserReservationsScreen();
    }

    public void onUserAppointmentsClicked() {
        navigator.launchUserAppointmentsScreen();
    }

    public void onUserEventsClicked() {
        navigator.launchUserEventsScreen();
    }

    public interface MVPView extends AbsMVPView {
        void showUserImage(String userPhotoPath);
        void showUserName(String name);
        void hideUserReservationsButton();
        void hideUserAppointmentsButton();
        void showPictureOptionsDialog();
        void showError(String message);
        void showNoInternetMessage();
        void launchSystemCameraPhoto();
        void launchSelectPictureFromGallery();
        void showGalleryPermissionDialog();
        void tintEditPictureIcon(String buttonsBackgroundColor);
    }

    public interface Navigator extends AbsNavigator {
        void launchEditProfileScreen();
        void launchUserCommentsScreen();
        void launchUserReservationsScreen();
        void launchUserAppointmentsScreen();
        void launchUserEventsScreen();
        void launchPointVouchersScreen();
        void launchEditPictureScreen(String picturePath);
    }
}
