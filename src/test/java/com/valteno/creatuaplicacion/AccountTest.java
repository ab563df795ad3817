package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * Registration reaches the server with a custom field filled in, then the login screen that
     * follows accepts the new credentials.
     */
    @Test
    public void registerWithTheDesignsCustomFieldsThenTheLoginFollows() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_register);
        RegisterActivity register = nextActivity(main, RegisterActivity.class);
        final LinearLayout fields = register.findViewById(R.id.register_lyt_fields);
        // The custom fields are added to the form only once the design has loaded, so the test
        // waits until all three exist before reading the first one's hint.
        waitUntil(() -> fields.getChildCount() == 3);
        assertEquals("Empresa", ((EditText) fields.getChildAt(0)).getHint().toString());

        type(register, R.id.register_et_name, "Marta");
        type(register, R.id.register_et_email, "marta@example.com");
        type(register, R.id.register_et_password, "secreta1");
        ((EditText) fields.getChildAt(0)).setText("Marta Café");
        register.findViewById(R.id.register_btn_send).performClick();
        waitUntil(() -> "Se ha registrado como marta@example.com".equals(snackbar(register)));

        // Letting 2 s pass makes the register screen start the login screen, which nextActivity
        // then asserts and builds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = nextActivity(register, LoginActivity.class);
        // The new user is the server's: it logs in with the password given.
        type(login, R.id.login_et_email, "marta@example.com");
        type(login, R.id.login_et_password, "secreta1");
        login.findViewById(R.id.login_btn_send).performClick();
        waitUntil(() -> "Ha iniciado sesión como marta@example.com".equals(snackbar(login)));
    }

    /**
     * A non-ASCII password must round-trip through registration and login unchanged.
     */
    @Test
    public void aPasswordWithAnAccentedLetterRegistersAndLogsIn() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_register);
        registerAndLogIn(nextActivity(main, RegisterActivity.class), main, "Íñigo", "inigo@example.com", "contraseña");
        // The repository holding this email proves the login with the accented password succeeded.
        assertEquals("inigo@example.com", MainModule.getUserRepository(main).getLoggedUser().getEmail());
    }

    /**
     * The register screen's log-in button leads to login, and once both screens finish and return
     * their results, the drawer swaps register for profile.
     */
    @Test
    public void logInFromTheRegisterScreenThenTheDrawerShowsProfileAndLogout() {
        MainActivity main = startApp();
        assertTrue(drawerItem(main, R.id.menu_item_register));
        tapDrawerItem(main, R.id.menu_item_register);
        RegisterActivity register = nextActivity(main, RegisterActivity.class);
        register.findViewById(R.id.register_btn_log_in).performClick();
        LoginActivity login = nextActivity(register, LoginActivity.class);

        type(login, R.id.login_et_email, "lucia@example.com");
        type(login, R.id.login_et_password, "clave123");
        login.findViewById(R.id.login_btn_send).performClick();
        waitUntil(() -> "Ha iniciado sesión como lucia@example.com".equals(snackbar(login)));
        // Login closes first and returns to register, which then closes and returns to main;
        // main's drawer only updates after these results arrive.
        returnAfterItsDelay(login, register);
        returnAfterItsDelay(register, main);

        assertTrue(drawerItem(main, R.id.menu_item_profile));
        assertFalse(drawerItem(main, R.id.menu_item_register));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ab_btn_logout).getVisibility());
        // The name is not typed anywhere, so it can only come from the server's record for this
        // email.
        assertEquals("Lucía", MainModule.getUserRepository(main).getLoggedUser().getName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        // The login screen is built on its own, with no caller, so nothing is handed back.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn_send).performClick();
        // An empty form is refused locally, so the message is there at once without waiting on the
        // server.
        assertEquals("Rellene todos los campos obligatorios", snackbar(login));

        type(login, R.id.login_et_email, "lucia@example.com");
        type(login, R.id.login_et_password, "clave999");
        login.findViewById(R.id.login_btn_send).performClick();
        waitUntil(() -> "El email o la contraseña no son correctos".equals(snackbar(login)));
        assertFalse(MainModule.getUserRepository(login).isUserLogged());
        // A failed login leaves the login screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void logOutFromTheToolbarThenTheDrawerShowsRegisterAgainAndTheDesignsHome() throws Exception {
        // Setting this design value in the first app's data is what makes the home shown after
        // logout a Home2Fragment.
        serveSampleDataWith(data -> data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject()
                .getAsJsonObject("diseno").addProperty("plantilla", 2));
        // Logging in before the app starts means MainActivity opens with the user already logged
        // in.
        logIn("lucia@example.com", "clave123");
        MainActivity main = startApp();
        assertTrue(drawerItem(main, R.id.menu_item_profile));
        tapDrawerItem(main, R.id.menu_item_profile);
        assertEquals("Perfil", text(main, R.id.toolbar_title));

        main.findViewById(R.id.ab_btn_logout).performClick();
        // Tapping logout opens a confirmation dialog, the latest one shown, whose message names
        // the logged-in email.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cerrar sesión: lucia@example.com?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the logout; tap runs the looper so the dialog's click is
        // handled.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        assertFalse(MainModule.getUserRepository(main).isUserLogged());
        assertTrue(drawerItem(main, R.id.menu_item_register));
        assertFalse(drawerItem(main, R.id.menu_item_profile));
        assertEquals(View.GONE, main.findViewById(R.id.ab_btn_logout).getVisibility());
        // After logout the main screen falls back to the design's home and the sample app's title.
        assertTrue(shownFragment(main) instanceof Home2Fragment);
        assertEquals("AJE Granada", text(main, R.id.toolbar_title));
    }

    /**
     * All missing inputs are reported together in a single snackbar.
     */
    @Test
    public void registerRefusesEachMissingFieldAndUnacceptedTermsWithItsOwnMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CompoundButton) register.findViewById(R.id.register_sw_terms)).setChecked(false);
        register.findViewById(R.id.register_btn_send).performClick();
        // The messages are joined by newlines in a fixed order: name, email, password, then terms.
        assertEquals("Introduzca su nombre\nIntroduzca su correo electrónico\nIntroduzca una contraseña\n"
                + "Debe aceptar las condiciones de uso", snackbar(register));
    }

    /** Lets the child's closing delay (2 s) pass, then hands its result to the parent, as Android does when it finishes. */
    static void returnAfterItsDelay(Activity child, Activity parent) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(child.isFinishing());
        returnResult(child, parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The visibility of a drawer menu item. findItem returns null for an id that is not in the
     * menu, so an unknown id throws.
     */
    static boolean drawerItem(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.main_navigationView)).getMenu().findItem(id).isVisible();
    }
}
