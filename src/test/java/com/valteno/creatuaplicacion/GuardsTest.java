/*
 * Runs the app on guardias.json, and in one test on vacio.json, by overriding dataFile and by
 * resetting the server. One test opens the guards list from the drawer, taps the second guard, and
 * checks its detail screen and the dialer. Another reads the first three event titles in the order
 * shown. The last checks the empty state of three lists. Rows and the shown list come from
 * ContentTest's helpers.
 */
package com.valteno.creatuaplicacion;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import static com.valteno.creatuaplicacion.ContentTest.rows;
import static com.valteno.creatuaplicacion.ContentTest.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guards, the order of events and the empty lists, on data of their own: guardias.json (the
 * Guardias section active, events out of date order) and vacio.json (no guards, no events, and only
 * an inactive coupon).
 */
public class GuardsTest extends AppTestCase {

    /**
     * Every test here starts from this file instead of the base class's data.
     */
    @Override
    protected File dataFile() {
        return new File("src/test/resources/guardias.json");
    }

    @Test
    public void guardsListOpensTheDetailWithTheGuardsOwnDate() {
        MainActivity main = startApp();
        NavigationView drawer = main.findViewById(R.id.main_navigationView);
        // The Guardias drawer item must be visible, because this data has the section active.
        assertTrue(drawer.getMenu().findItem(R.id.menu_item_guards).isVisible());
        tapDrawerItem(main, R.id.menu_item_guards);
        RecyclerView list = shownList(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // The click goes to the second row's guard_rootView, not to the row view itself.
        rows(list).get(1).findViewById(R.id.guard_rootView).performClick();

        GuardDetailActivity detail = nextActivity(main, GuardDetailActivity.class);
        // The detail screen fills in after it starts, so the test waits for a phone number before
        // checking it.
        waitUntil(() -> text(detail, R.id.guard_detail_tv_phone).length() > 0);
        assertEquals("600 000 002", text(detail, R.id.guard_detail_tv_phone));
        assertEquals("Guardia de fin de semana.", text(detail, R.id.guard_detail_tv_observations));
        // 21/03/2026, its start.
        assertEquals("Sábado", text(detail, R.id.guard_detail_tv_day_of_week));
        assertEquals("21", text(detail, R.id.guard_detail_tv_day));
        assertEquals("Marzo", text(detail, R.id.guard_detail_tv_month));

        // One tap on the telephone opens the dialer with it.
        tap(detail.findViewById(R.id.guard_detail_tv_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone number goes into the tel: URI unchanged, spaces included.
        assertEquals("tel:600 000 002", dial.getData().toString());
    }

    @Test
    public void eventsAreListedByDateEarliestFirst() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_events);
        RecyclerView list = shownList(main);
        String[] titles = new String[3];
        // Only the first three rows are read, and they must be in date order even though the data
        // is not.
        for (int i = 0; i < 3; i++) {
            titles[i] = text(rows(list).get(i), R.id.event_tv_title);
        }
        assertEquals(Arrays.asList("Jornada de Navidad", "Desayuno de networking", "Fiesta de verano"), Arrays.asList(titles));
    }

    @Test
    public void emptyListsShowTheirTexts() throws Exception {
        // The server is reset before startApp, so the app's first load already sees the empty
        // data.
        server().reset(new File("src/test/resources/vacio.json"));
        MainActivity main = startApp();
        assertEquals("No hay guardias", emptyText(main, R.id.menu_item_guards));
        assertEquals("No hay eventos programados", emptyText(main, R.id.menu_item_events));
        // Its only coupon is inactive: the design's text for none.
        assertEquals("No hay cupones disponibles", emptyText(main, R.id.menu_item_coupons));
    }

    /**
     * Opens a drawer section, waits for its empty-case image, checks that the adapter holds no
     * items and returns the empty-case text.
     */
    private static String emptyText(MainActivity main, int drawerItem) {
        tapDrawerItem(main, drawerItem);
        View screen = shownFragment(main).getView();
        waitUntil(() -> screen.findViewById(R.id.iv_empty_case).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        return text(screen, R.id.tv_empty_case);
    }
}
