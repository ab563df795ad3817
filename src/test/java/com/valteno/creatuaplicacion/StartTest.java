/*
 * Robolectric tests of app start-up: each one starts MainActivity, then polls with waitUntil for a
 * result that arrives asynchronously. The first checks the home list and the drawer menu against
 * the sample design's sections. The second checks that a fresh start ends with push registered and
 * a user id. The third checks that a stored user without an id is given one.
 */
package com.valteno.creatuaplicacion;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.fragment.Home1Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void launcherStartsOnTheDesignsHomeAndDrawer() {
        final MainActivity activity = startApp();
        final RecyclerView sections = activity.findViewById(R.id.recyclerView);
        // The sections load after the activity starts, so the checks wait until the adapter exists
        // and holds items; the null checks let the wait poll before the view or adapter is ready.
        waitUntil(() -> sections != null && sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);

        // Template 1 of the sample design: its active sections, in their order.
        assertTrue(shownFragment(activity) instanceof Home1Fragment);
        assertEquals(19, sections.getAdapter().getItemCount());
        List<String> texts = listTexts(sections);
        assertEquals("Noticias", texts.get(0));
        assertEquals("Eventos", texts.get(1));
        assertFalse(texts.contains("Guardias"));

        // The drawer: the inactive section hidden, a renamed one, the free-module section added.
        List<String> drawer = new ArrayList<>();
        Menu menu = ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu();
        // Hidden menu items are skipped, so a section whose item is present but not visible counts
        // as absent from the drawer.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                drawer.add(menu.getItem(i).getTitle().toString());
            }
        }
        assertFalse(drawer.contains("Guardias"));
        assertTrue(drawer.contains("Tienda"));
        assertFalse(drawer.contains("Productos"));
        assertTrue(drawer.contains("Servicios al socio"));
    }

    @Test
    public void startRegistersTheDeviceForPushOnceAUserIsKnown() {
        final UserRepository users = MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        // A fresh start has no push registration yet, so the later wait checks something the start
        // itself brought about.
        assertFalse(users.isPushRegistered());

        Robolectric.buildActivity(MainActivity.class).setup();

        // Anonymous registration first, then the device's token goes to the server.
        waitUntil(() -> users.isPushRegistered());
        // By the time push is registered, the user stored by the anonymous registration has a
        // server id above zero.
        assertTrue(users.getLoggedUser().getId() > 0);
    }

    @Test
    public void startAsksForTheIdOfALoggedUserWhoHasNone() {
        User lucia = new User();
        lucia.setEmail("lucia@example.com");
        lucia.setPassword("clave123");
        lucia.setAppId(BuildConfig.APP_ID);
        // Stores a logged user with email, password and app id but no id, which the next assertion
        // confirms reads as 0.
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(lucia);
        final UserRepository users = MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        assertEquals(0, users.getLoggedUser().getId());

        Robolectric.buildActivity(MainActivity.class).setup();

        // The test passes once start-up has given the stored user id 1.
        waitUntil(() -> users.getLoggedUser().getId() == 1);
    }
}
