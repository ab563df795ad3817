/*
 * Covers the profile section and the screens it reaches. That means the drawer's profile fragment,
 * editing the user's data, a custom checkbox field ticked at registration, and changing the
 * picture from the gallery or the camera. Gallery picks are answered by the Gallery content
 * provider registered under MediaStore.AUTHORITY. It returns whatever path its static picture
 * field holds, so a test sets that field before the pick result is delivered. Screen changes are
 * checked through the started intents Robolectric records, and activity results go back to
 * MainActivity through receiveResult.
 */
package com.valteno.creatuaplicacion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.ui.activity.EditPictureActivity;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static com.valteno.creatuaplicacion.AccountTest.returnAfterItsDelay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /**
     * Relative to the test's working directory; each picture test copies this file to where the
     * gallery or camera would leave a picture.
     */
    static final File PHOTO = new File("stubs/server/images/foto.png");

    @Test
    public void profileShowsTheUsersNameAndItsButtonsOpenTheUsersScreens() {
        logIn("lucia@example.com", "clave123");
        MainActivity main = openProfile();
        assertEquals("Lucía Fernández Ruiz", text(main, R.id.user_profile_tv_user_name));

        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] buttons = {R.id.user_profile_ibtn_user_data, R.id.user_profile_tv_comments, R.id.user_profile_ibtn_points,
                R.id.user_profile_ibtn_reservations, R.id.user_profile_ibtn_appointments, R.id.user_profile_ibtn_events};
        Class[] screens = {EditProfileActivity.class, UserCommentsActivity.class, PointsActivity.class,
                UserReservationsActivity.class, UserAppointmentsActivity.class, UserEventsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(main.findViewById(buttons[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aUserWithoutANameIsShownAsGuest() {
        User user = new User();
        user.setEmail("lucia@example.com");
        user.setPassword("clave123");
        // Writes the user straight into local storage without a server login; this user has no
        // name set.
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(user);
        assertEquals("Invitado", text(openProfile(), R.id.user_profile_tv_user_name));
    }

    @Test
    public void editProfileShowsTheUsersDataAndSavesItOnTheServer() {
        User lucia = logIn("lucia@example.com", "clave123");
        // A local image path is set before editing and checked again after the save, showing that
        // saving keeps it.
        lucia.setImagePath("/sdcard/perfil.jpg");
        MainModule.getUserRepository(RuntimeEnvironment.getApplication()).insertLoggedUser(lucia);
        MainActivity main = openProfile();
        main.findViewById(R.id.user_profile_tv_user_data).performClick();
        EditProfileActivity edit = nextActivity(main, EditProfileActivity.class);
        waitUntil(() -> text(edit, R.id.edit_profile_et_name).equals("Lucía"));
        assertEquals("lucia@example.com", text(edit, R.id.edit_profile_et_email));
        assertEquals("Calle Recogidas 12", text(edit, R.id.edit_profile_et_address));

        type(edit, R.id.edit_profile_et_name, "Lucía María");
        type(edit, R.id.edit_profile_et_city, "Armilla");
        edit.findViewById(R.id.edit_profile_btn_save).performClick();
        waitUntil(() -> "Cambios guardados".equals(snackbar(edit)));

        User stored = MainModule.getUserRepository(edit).getLoggedUser();
        assertEquals("Lucía María", stored.getName());
        assertEquals("/sdcard/perfil.jpg", stored.getImagePath());
        // Logging in again fetches the server's copy of the user, proving that the name and city
        // reached the server.
        User onServer = logIn("lucia@example.com", "clave123");
        assertEquals("Lucía María", onServer.getName());
        assertEquals("Armilla", onServer.getCity());
    }

    @Test
    public void aBoxTickedAtRegistrationIsShownTickedInEditProfileAndKeptSo() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_register);
        RegisterActivity register = nextActivity(main, RegisterActivity.class);
        // checkBox returns null until the form's custom fields include a CheckBox, so this waits
        // for them to appear.
        waitUntil(() -> checkBox(register.findViewById(R.id.register_lyt_fields)) != null);
        checkBox(register.findViewById(R.id.register_lyt_fields)).setChecked(true);
        registerAndLogIn(register, main, "Marta", "marta@example.com", "secreta1");

        CheckBox shown = editProfileCheckBox();
        assertTrue(shown.isChecked());
        // Unticking and ticking again leaves the box ticked; a freshly built screen must still
        // show it so.
        shown.setChecked(false);
        shown.setChecked(true);
        assertTrue(editProfileCheckBox().isChecked());
    }

    @Test
    public void editProfileRefusesAnEmptyNameAndEmail() {
        logIn("lucia@example.com", "clave123");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitUntil(() -> text(edit, R.id.edit_profile_et_name).equals("Lucía"));
        // A name of one space counts as empty. Both errors are joined with a newline, the name's
        // first.
        type(edit, R.id.edit_profile_et_name, " ");
        type(edit, R.id.edit_profile_et_email, "");
        edit.findViewById(R.id.edit_profile_btn_save).performClick();
        assertEquals("Introduzca su nombre\nIntroduzca su correo electrónico", snackbar(edit));
    }

    @Test
    public void aPictureFromTheGalleryOnceStorageIsGrantedIsEditedAndShown() throws Exception {
        logIn("lucia@example.com", "clave123");
        MainActivity main = openProfile();
        // The picked picture's file sits in the cache directory as IMG_0042.png.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0042.png");
        Files.copy(PHOTO.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Gallery.picture = picked.getPath();
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);

        // Denied first: no gallery. Then granted: the gallery opens.
        choosePictureOption(main, 1);
        // The permission is requested with code 48, the code fed back in both answers below.
        assertEquals(48, shadowOf(main).getLastRequestedPermission().requestCode);
        // Drains what the permission request recorded, so the null check after the denial looks
        // only at what follows it.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        main.onRequestPermissionsResult(48, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        choosePictureOption(main, 1);
        // Granted before the result is delivered, so any permission check made while handling it
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(48, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Gallery.query ignores the URI and always returns the picture field, so only this URI's
        // authority matters.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        EditPictureActivity editPicture = nextActivity(main, EditPictureActivity.class);
        // The editor gets a copy: "_copy" is put before the extension, so IMG_0042.png becomes
        // IMG_0042_copy.png.
        assertTrue(editPicture.getIntent().getStringExtra("pictureFile").endsWith("IMG_0042_copy.png"));
        editPicture.findViewById(R.id.edit_picture_btn_rotate).performClick();
        editPicture.findViewById(R.id.edit_picture_btn_accept).performClick();
        // Reuses AccountTest's helper to hand the editor's result back to main.
        returnAfterItsDelay(editPicture, main);

        String stored = MainModule.getUserRepository(main).getLoggedUser().getImagePath();
        // The stored image path is exactly the file the editor returned.
        assertEquals(shadowOf(editPicture).getResultIntent().getStringExtra("pictureFile"), stored);
        assertTrue(new File(stored).length() > 0);
        final ImageView image = main.findViewById(R.id.user_profile_iv_user_image);
        // Picasso hands its decoded pictures on in batches, 200 ms apart.
        waitUntil(() -> image.getDrawable() != null);

        // A picture whose path has no dot at all is copied beside it, and is itself kept whole.
        File bare = Files.createTempDirectory("gallery").resolve("IMG_0043").toFile();
        // With no dot in the name, the copy suffix cannot go before an extension.
        Files.copy(PHOTO.toPath(), bare.toPath());
        Gallery.picture = bare.getPath();
        choosePictureOption(main, 1);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/43")));
        EditPictureActivity editBare = nextActivity(main, EditPictureActivity.class);
        // IMG_0043 becomes IMG_0043_copy: the suffix is appended to the whole path.
        assertEquals(bare.getPath() + "_copy", editBare.getIntent().getStringExtra("pictureFile"));
        // The original keeps the full length of PHOTO.
        assertEquals(PHOTO.length(), bare.length());
    }

    @Test
    public void aPhotoFromTheCameraGoesToTheEditor() throws Exception {
        logIn("lucia@example.com", "clave123");
        MainActivity main = openProfile();
        // Option 0 of the picture dialog is the camera; 1 is the gallery.
        choosePictureOption(main, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The camera app writes its photo where the app asked, and returns no data.
        File photo = new File(FileUtil.getCaptureImageOutputUri(main).getPath());
        // The photo is written to the path of the app's capture URI before the result comes back.
        Files.copy(PHOTO.toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Null data: the result carries no URI, so the editor must take the file from the capture
        // path.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        EditPictureActivity editPicture = nextActivity(main, EditPictureActivity.class);
        // Unlike a gallery pick, the camera's file goes to the editor as is, with no "_copy".
        assertEquals(photo.getPath(), editPicture.getIntent().getStringExtra("pictureFile"));
        assertFalse(editPicture.isFinishing());
    }

    /** The newsletter box of a new edit profile screen, once its custom fields are shown. */
    static CheckBox editProfileCheckBox() {
        // Each call builds a new edit screen, so the box's state is read as saved, not as held by
        // an earlier screen.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitUntil(() -> checkBox(edit.findViewById(R.id.edit_profile_lyt_fields)) != null);
        return checkBox(edit.findViewById(R.id.edit_profile_lyt_fields));
    }

    /**
     * Looks only at direct children and returns the first CheckBox, or null when there is none.
     */
    static CheckBox checkBox(ViewGroup fields) {
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) fields.getChildAt(i);
            }
        }
        return null;
    }

    static MainActivity openProfile() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_profile);
        assertTrue(shownFragment(main) instanceof UserProfileFragment);
        return main;
    }

    static void choosePictureOption(MainActivity main, int option) {
        // Runs pending main-looper work so the profile is settled before the picture button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_profile_ibtn_edit_picture).performClick();
        // The dialog just shown offers the picture sources; option is the index of the item to
        // click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(option);
    }

    /** Android's media provider, as far as the gallery's answer needs: the picked picture's file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can set it before the provider instance is created; the value persists
         * until the next test overwrites it.
         */
        static String picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One column, the image's file path, with exactly one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as created successfully.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as PNG, matching the copied sample photo.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are answered as no-ops: null for an insert, 0 rows for a delete or update.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
