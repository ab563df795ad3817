/*
 * Drives the properties section from the drawer through its list, detail screen and filter screen,
 * checking shown texts, started intents and the filter kept in the user repository. Each test
 * starts the app and opens the list with openList, which waits until the adapter has rows; other
 * screens are reached by tapping views and taking the next started activity. The filter tests
 * follow one path: the filter screen saves its choices and finishes, backTo returns to the main
 * screen, and the list reloads with the saved filter. Because that reload comes later, list
 * assertions after a filter change are made inside waitUntil.
 */
package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyFiltersActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.fragment.PropertiesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The properties list, its detail and its filters, against the stand-in's data. */
public class PropertiesTest extends AppTestCase {

    /**
     * Titles in the order the unfiltered list shows them; the filter tests compare against it to
     * show that clearing brings every row back.
     */
    static final List<String> ALL = Arrays.asList("Piso luminoso en el Realejo",
            "Apartamento para estudiantes junto a Fuentenueva", "Chalet con piscina en La Zubia",
            "Local comercial en Recogidas");

    /**
     * With no filter saved, the drawer entry shows the properties fragment with all four rows.
     */
    @Test
    public void drawerListsThePropertiesUnfiltered() {
        MainActivity main = startApp();
        RecyclerView list = openList(main);

        assertTrue(shownFragment(main) instanceof PropertiesFragment);
        assertEquals(ALL, titles(list));
        assertTrue(savedFilter().isEmpty());
    }

    /**
     * The first row's detail shows the property's texts, and its image, call and contact views
     * start the pager, the dialer and an email.
     */
    @Test
    public void detailShowsThePropertyAndOpensImagesDialerAndEmail() {
        MainActivity main = startApp();
        RecyclerView list = openList(main);
        tap(list.getChildAt(0).findViewById(R.id.property_rootView));
        PropertyDetailActivity detail = nextActivity(main, PropertyDetailActivity.class);

        // The expected list follows the order in which the texts sit under the detail's root view,
        // so moving a view in the layout changes it.
        assertEquals(Arrays.asList("Piso luminoso en el Realejo", "Piso luminoso en el Realejo", "210,000 €",
                "Habitaciones", "3 habitaciones", "Baños", "2 baños", "Superficie", "95 m²",
                "Certificado energético", "Clase C", "Tres dormitorios, reformado, con vistas a la Alhambra.",
                "Ascensor, Calefacción, Aire acondicionado, Balcón", "Llamar", "Contactar"),
                texts(detail.findViewById(R.id.property_detail_rootView)));

        tap(detail.findViewById(R.id.property_detail_iv_image));
        ShowImagesPagerActivity pager = nextActivity(detail, ShowImagesPagerActivity.class);
        // The pager has a single page here.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.show_images_viewPager)).getAdapter().getCount());

        tap(detail.findViewById(R.id.property_detail_btn_call));
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:958 111 111", dial.getDataString());

        // The company, whose address the form writes to, loads after the screen.
        waitUntil(() -> {
            // The button is tapped again on each poll, so a tap made before the data has arrived
            // is simply repeated.
            tap(detail.findViewById(R.id.property_detail_btn_contact));
            return ShadowDialog.getLatestDialog() != null;
        });
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The started intent wraps the email intent in its EXTRA_INTENT extra, so the address is
        // read from the inner one.
        Intent email = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@ajegranada.example", email.getDataString());
    }

    /**
     * Applying a courtyard-only extra saves it and empties the list; clearing removes it and
     * brings every row back.
     */
    @Test
    public void filtersApplyAndClear() {
        MainActivity main = startApp();
        final RecyclerView list = openList(main);

        PropertyFiltersActivity filters = openFilters(main);
        tap(filters.findViewById(R.id.filters_tv_extras_title));
        AlertDialog extras = (AlertDialog) ShadowDialog.getLatestDialog();
        // CT.COURTYARD is used as the item's position in the extras dialog, so its value must
        // match the order of the dialog's items.
        shadowOf(extras).clickOnItem(CT.COURTYARD);
        tap(extras.getButton(AlertDialog.BUTTON_POSITIVE));
        tap(filters.findViewById(R.id.filters_btn_apply));
        // Applying finishes the filter screen; the saved filter is read straight from the
        // repository.
        assertTrue(filters.isFinishing());
        assertTrue(savedFilter().hasCourtyard());
        backTo(main);
        // None has a courtyard: the design's empty text and image.
        waitUntil(() -> list.getVisibility() == View.GONE);
        TextView empty = main.findViewById(R.id.properties_tv_empty_case);
        assertEquals("No hay inmuebles que cumplan el filtro", empty.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.properties_iv_empty_case).getVisibility());

        filters = openFilters(main);
        // Reopened, the screen shows the saved extra by its label.
        assertEquals("Patio", text(filters, R.id.filters_tv_extras));
        tap(filters.findViewById(R.id.filters_btn_clear));
        // Advances the main looper by 200 ms so work posted after the clear tap, with a delay up
        // to that, runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(filters.isFinishing());
        assertTrue(savedFilter().isEmpty());
        backTo(main);
        // The rows return only once the reload with the empty filter has run, hence the wait.
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(ALL, titles(list));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * Each label chosen becomes a number in the saved filter, the list narrows to one property,
     * and reopening shows the same labels.
     */
    @Test
    public void choicesAreSavedAsTheirValuesSentAndShownAgain() {
        MainActivity main = startApp();
        final RecyclerView list = openList(main);

        PropertyFiltersActivity filters = openFilters(main);
        // choose matches the item text exactly, euro sign and m² included, so labels must match
        // the adapter's strings.
        choose(filters, R.id.filters_spn_type, "Venta");
        choose(filters, R.id.filters_spn_rooms_min, "2+");
        choose(filters, R.id.filters_spn_rooms_max, "3+");
        choose(filters, R.id.filters_spn_price_max, "400000 €");
        choose(filters, R.id.filters_spn_surface_min, "40 m²");
        tap(filters.findViewById(R.id.filters_btn_apply));

        PropertyFilter saved = savedFilter();
        // "Venta" is saved as business type 1; the rooms, price and surface labels save their
        // leading number, e.g. "400000 €" as 400000 and "2+" as 2.
        assertEquals(1, saved.getBusinessType());
        assertEquals(2, saved.getMinNumberOfRooms());
        assertEquals(3, saved.getMaxNumberOfRooms());
        assertEquals(400000, saved.getMaxPrice());
        assertEquals(40, saved.getMinSurface());
        // For sale, two to three rooms: the flat, not the chalet (four) nor those for rent.
        backTo(main);
        waitUntil(() -> titles(list).equals(Arrays.asList("Piso luminoso en el Realejo")));

        filters = openFilters(main);
        // Reading each spinner's shown label checks that the saved numbers map back to the labels
        // chosen.
        assertEquals(Arrays.asList("Venta", "2+", "3+", "400000 €", "40 m²"), Arrays.asList(
                text(filters, R.id.filters_spn_type), text(filters, R.id.filters_spn_rooms_min),
                text(filters, R.id.filters_spn_rooms_max), text(filters, R.id.filters_spn_price_max),
                text(filters, R.id.filters_spn_surface_min)));
    }

    /**
     * Opens the section from the drawer and returns its list once the adapter holds a row; a list
     * that stays empty never ends the wait.
     */
    static RecyclerView openList(MainActivity main) {
        tapDrawerItem(main, R.id.menu_item_properties);
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static PropertyFiltersActivity openFilters(MainActivity main) {
        tap(main.findViewById(R.id.ab_btn_filter));
        return nextActivity(main, PropertyFiltersActivity.class);
    }

    /** Opens the spinner's list and picks the item shown as this label. */
    static void choose(Activity activity, int spinnerId, String label) {
        // The spinner's click opens a dialog holding its items; the latest dialog is taken as that
        // list.
        activity.findViewById(spinnerId).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(label)) {
                // Passes the row's view, its position and i as id, as a tap on the row would;
                // returning on the first match means duplicate labels pick the earliest.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // A label with no matching item fails the test instead of leaving the spinner unchanged.
        throw new AssertionError("No item " + label);
    }

    /**
     * Reads the filter kept by the user repository for the running application, the store the
     * filter screen writes to.
     */
    static PropertyFilter savedFilter() {
        return MainModule.getUserRepository(RuntimeEnvironment.getApplication()).getPropertyFilter();
    }

    static List<String> titles(RecyclerView list) {
        // A RecyclerView attaches only the rows that fit its height, so laying it out far taller
        // than 1920 makes every row a child.
        layOut(list, 19200);
        List<String> titles = new ArrayList<>();
        // Titles come from the attached children in on-screen order, not from the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.property_tv_name));
        }
        return titles;
    }
}
