/*
 * Drives the user profile screen as the view and navigator of a UserProfilePresenter, which
 * decides what to show and where to go. onViewCreated builds the presenter with its device
 * helpers, registers this fragment in both roles and calls initialize. From then on, clicks,
 * activity results and permission results are forwarded to the presenter, which calls back into
 * the show, hide, tint and launch methods here. Changing the picture runs through an options
 * dialog, then either a camera chooser or a gallery pick after a storage permission request, and
 * an image can go on to the picture editor screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckPermissionImpl;
import com.valteno.creatuaplicacion.datasource.device.CreateCopyOfImageImpl;
import com.valteno.creatuaplicacion.datasource.device.GetCameraPathAndroidImpl;
import com.valteno.creatuaplicacion.datasource.device.GetGalleryPathAndroidImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.activity.EditPictureActivity;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;
import com.valteno.creatuaplicacion.ui.dialog.AddPictureDialog;
import com.valteno.creatuaplicacion.ui.picasso.RoundedTransformation;
import com.valteno.creatuaplicacion.ui.presenter.UserProfilePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment extends BaseFragment implements UserProfilePresenter.MVPView,
        UserProfilePresenter.Navigator {
    //region Views

    @Bind(R.id.rootView)
    View rootView;

    @Bind(R.id.user_profile_iv_user_image)
    ImageView ivUserImage;

    @Bind(R.id.user_profile_tv_user_name)
    TextView tvUserName;

    @Bind(R.id.user_profile_ibtn_edit_picture)
    ImageButton ibtnEditPicture;

    @Bind(R.id.user_profile_tv_user_data)
    TextView tvUserData;

    @Bind(R.id.user_profile_tv_comments)
    TextView tvComments;

    @Bind(R.id.user_profile_tv_points)
    TextView tvPoints;

    @Bind(R.id.user_profile_tv_reservations)
    TextView tvReservations;

    @Bind(R.id.user_profile_tv_appointments)
    TextView tvAppointments;

    @Bind(R.id.user_profile_tv_events)
    TextView tvEvents;

    /**
     * The reservations and appointments icons are hidden together with their labels by the hide
     * methods; the events pair has no such method here.
     */
    @Bind(R.id.user_profile_ibtn_reservations)
    ImageButton ibtnReservations;

    @Bind(R.id.user_profile_ibtn_appointments)
    ImageButton ibtnAppointments;

    @Bind(R.id.user_profile_ibtn_events)
    ImageButton ibtnEvents;

    //endregion

    //region Dependencies
    UserProfilePresenter presenter;
    /**
     * Obtained from MainModule in onViewCreated and handed to the presenter; the fragment itself
     * does not read it afterwards.
     */
    UserRepository userRepository;
    /**
     * Shows errors as a red snackbar anchored on rootView; it is null until onViewCreated, so
     * showError and showNoInternetMessage rely on that having run.
     */
    ShowError showError;
    //endregion

    @OnClick(R.id.user_profile_ibtn_edit_picture)
    public void onClickEditPicture(View view) {
        // The presenter decides the response; showPictureOptionsDialog is the view method that
        // offers the picture choices.
        presenter.onEditPictureClicked();
    }

    /**
     * Listed for both the icon button and the text label, so tapping either one gives the
     * presenter the same event; the remaining section handlers follow this pattern.
     */
    @OnClick({R.id.user_profile_ibtn_user_data, R.id.user_profile_tv_user_data})
    public void onClickUserData(View view) {
        presenter.onEditProfileClicked();
    }

    @OnClick({R.id.user_profile_ibtn_comments, R.id.user_profile_tv_comments})
    public void onClickComments(View view) {
        presenter.onUserCommentsClicked();
    }

    @OnClick({R.id.user_profile_ibtn_points, R.id.user_profile_tv_points})
    public void onClickPoints(View view) {
        presenter.onPointsClicked();
    }

    @OnClick({R.id.user_profile_ibtn_reservations, R.id.user_profile_tv_reservations})
    public void onClickReservations(View view) {
        presenter.onUserReservationsClicked();
    }

    @OnClick({R.id.user_profile_ibtn_appointments, R.id.user_profile_tv_appointments})
    public void onClickAppointments(View view) {
        presenter.onUserAppointmentsClicked();
    }

    @OnClick({R.id.user_profile_ibtn_events, R.id.user_profile_tv_events})
    public void onClickEvents(View view) {
        presenter.onUserEventsClicked();
    }

    /**
     * Builds the presenter once the view exists, because the snackbar error display needs the
     * bound rootView.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context, which outlives this fragment, is used for the repository, the
        // resource locator and the permission checker.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // The camera and gallery path helpers get the activity through a WeakReference, so they do
        // not keep it alive if it is destroyed while they are still referenced.
        presenter = new UserProfilePresenter(
                new AndroidResLocator(getActivity().getApplicationContext()),
                userRepository,
                new CheckPermissionImpl(getActivity().getApplicationContext()),
                new GetCameraPathAndroidImpl(new WeakReference<>(getActivity())),
                new GetGalleryPathAndroidImpl(new WeakReference<>(getActivity())),
                new CreateCopyOfImageImpl()
        );
        // View and navigator are set before initialize, so any callback made during initialization
        // already has both targets.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    //region Activity Methods

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to the presenter with its codes and data, including the camera
        // chooser (44), the gallery pick (CT.REQUEST_CODE_SELECT_FROM_GALLERY) and the picture
        // editor (CT.REQUEST_CODE_EDIT_PHOTO); unrelated codes reach it too.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is passed on; the permission names and grant results are dropped
        // here.
        presenter.onRequestPermissionsResult(requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels a picture options dialog still on screen so it does not outlive the fragment,
        // then drops the reference.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
    //endregion

    //region View Methods
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public void showError(final String error) {
        showError.showError(error);
    }

    @Override
    public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    AlertDialog dialog;
    @Override
    public void showPictureOptionsDialog() {
        // The two choices are forwarded to the presenter; cancelling does nothing, so the screen
        // stays as it was.
        dialog = new AddPictureDialog(getContext(), new AddPictureDialog.Listener() {
            @Override
            public void onTakePhotoClicked() {
                presenter.onTakePhotoClicked();
            }

            @Override
            public void onAddPhotoFromGalleryClicked() {
                presenter.onAddPhotoFromGalleryClicked();
            }

            @Override
            public void onCancel() {

            }
        }).build();
        dialog.show();

    }

    @Override
    public void launchSystemCameraPhoto() {
        final Intent chooserIntent = getPickImageChooserIntent(getContext(), getString(R.string.add_photo));
        startActivityForResult(chooserIntent, 44);
    }

    /**
     * Create a chooser intent to select the camera app (ACTION_IMAGE_CAPTURE) to get the image from.<br/>
     * All camera apps found are added to the intent chooser.
     *
     * @param context  Android context
     * @param title    the title to use for the chooser UI
     */
    public Intent getPickImageChooserIntent(final Context context, final CharSequence title) {

        // Only camera intents are collected. With three camera apps A, B and C, C's intent becomes
        // the chooser's main intent and A and B travel in EXTRA_INITIAL_INTENTS; with none, an
        // empty Intent is the main one and the extra array is empty.
        final List<Intent> allIntents = new ArrayList<>();
        final PackageManager packageManager = context.getPackageManager();

        // collect all camera intents
        final List<Intent> captureIntents = getCameraIntents(context, packageManager);
        allIntents.addAll(captureIntents);

        // the last intent becomes the main one and is taken out of the list
        Intent mainIntent = allIntents.isEmpty() ? new Intent()
                : allIntents.remove(allIntents.size() - 1);

        // Create a chooser from the main  intent
        final Intent chooserIntent = Intent.createChooser(mainIntent, title);

        // Add all other intents
        chooserIntent
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * Get all Camera intents for capturing image using device camera apps.
     */
    public static List<Intent> getCameraIntents(@NonNull final Context context, @NonNull final PackageManager packageManager) {

        // Static, so it needs no fragment state; the output Uri is computed once and shared by
        // every intent in the list.
        final List<Intent> allIntents = new ArrayList<>();

        // Determine Uri of camera image to  save.
        final Uri outputFileUri = FileUtil.getCaptureImageOutputUri(context);

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // One explicit intent per activity that answers ACTION_IMAGE_CAPTURE, with component and
        // package set, so the chooser lists each camera app as its own entry; no matches give an
        // empty list.
        for (final ResolveInfo res : packageManager.queryIntentActivities(captureIntent, 0)) {
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            // Without an output Uri, no EXTRA_OUTPUT is added and each camera app returns its
            // default result instead of writing to a chosen file.
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }

        return allIntents;
    }

    @Override
    public void showGalleryPermissionDialog() {
        // The request goes through the activity, so the result with code 48 reaches the activity's
        // onRequestPermissionsResult, which hands it on to this fragment's.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                48);
    }

    @Override
    public void launchSelectPictureFromGallery() {
        // The picked image returns through onActivityResult with
        // CT.REQUEST_CODE_SELECT_FROM_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CT.REQUEST_CODE_SELECT_FROM_GALLERY);
    }

    @Override
    public void showUserImage(final String userImage) {
        // userImage is a local file path, not a URL; a null path throws from the File constructor
        // before Picasso is reached. The rounded image replaces ivUserImage's content when loading
        // finishes.
        Picasso.with(getActivity())
                .load(new File(userImage))
                .transform(new RoundedTransformation())
                .into(ivUserImage);
    }

    @Override
    public void hideUserAppointmentsButton() {
        // GONE removes the pair from the layout rather than leaving a blank gap, and hiding icon
        // and label together leaves no entry point to the screen.
        ibtnAppointments.setVisibility(View.GONE);
        tvAppointments.setVisibility(View.GONE);
    }

    @Override
    public void hideUserReservationsButton() {
        ibtnReservations.setVisibility(View.GONE);
        tvReservations.setVisibility(View.GONE);
    }

    @Override
    public void showUserName(final String userName) {
        tvUserName.setText(userName);
    }

    @SuppressLint("NewApi")
    @Override
    public void tintEditPictureIcon(String colorPrimaryToStringHexa) {
        // Color.parseColor takes a string such as #3F51B5 or #FF3F51B5 and throws
        // IllegalArgumentException for anything else; SRC_IN keeps the icon's shape from its alpha
        // and paints it entirely in that color.
        ibtnEditPicture.setImageTintList(ColorStateList.valueOf(Color.parseColor(colorPrimaryToStringHexa)));
        ibtnEditPicture.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void launchEditPictureScreen(String filePath) {
        final Intent intent = new Intent(getContext(), EditPictureActivity.class);
        // The path travels under the extra key "pictureFile", and the result returns with
        // CT.REQUEST_CODE_EDIT_PHOTO.
        intent.putExtra("pictureFile", filePath);
        startActivityForResult(intent, CT.REQUEST_CODE_EDIT_PHOTO);
    }

    @Override
    public void launchEditProfileScreen() {
        // Started without a request code, so nothing returns to onActivityResult from this or the
        // other section screens below.
        startActivity(new Intent(getActivity(), EditProfileActivity.class));
    }

    @Override
    public void launchPointVouchersScreen() {
        startActivity(new Intent(getActivity(), PointsActivity.class));
    }

    @Override
    public void launchUserCommentsScreen() {
        startActivity(new Intent(getActivity(), UserCommentsActivity.class));
    }

    @Override
    public void launchUserReservationsScreen() {
        startActivity(new Intent(getActivity(), UserReservationsActivity.class));
    }

    @Override
    public void launchUserAppointmentsScreen() {
        startActivity(new Intent(getActivity(), UserAppointmentsActivity.class));
    }

    @Override
    public void launchUserEventsScreen() {
        startActivity(new Intent(getActivity(), UserEventsActivity.class));
    }

    //endregion
}
