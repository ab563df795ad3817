/*
 * Checks the company sections (about us, location, legal terms and the web view) against the stub
 * server's sample data, some through the running app and some by driving the location presenters
 * directly. The presenter tests plug in Recorder as both view and navigator; it turns each call it
 * cares about into a string, so a test can compare or search the calls list. mapOf builds a
 * LocationPresenter with a chosen geocoder and waits for its markers. markers and mapView find the
 * map and its marker views in a screen's view tree, and page fetches a loaded URL's body for text
 * checks.
 */
package com.valteno.creatuaplicacion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AbsGeocoder;
import com.valteno.creatuaplicacion.global.model.AndroidCustomAddress;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment;
import com.valteno.creatuaplicacion.ui.fragment.LegalTermsFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationLollipopFragment;
import com.valteno.creatuaplicacion.ui.fragment.WebViewFragment;
import com.valteno.creatuaplicacion.ui.presenter.LocationLollipopPresenter;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us, location, legal terms and web view: the company's own sections. */
public class CompanyTest extends AppTestCase {

    @Test
    public void aboutUsShowsTheCompanyAndOpensEachWayToReachIt() {
        MainActivity activity = openSection(R.id.menu_item_about_us, AboutUsFragment.class);
        View about = shownFragment(activity).getView();
        final TextView info = about.findViewById(R.id.about_us_tv_text);
        // The info text fills in after an asynchronous load, so the checks wait until it is
        // non-empty.
        waitUntil(() -> info.length() > 0);
        // The info joins the company's name, address and email with a blank line between each.
        assertEquals("AJE Granada\n\nCalle Gran Vía de Colón 1\n\ninfo@ajegranada.example", info.getText().toString());
        assertEquals("Asociación que reúne a jóvenes empresarios y emprendedores de Granada desde 1990.", text(about, R.id.about_us_tv_biography));
        assertEquals("958 000 001 - 958 000 002", text(about, R.id.about_us_tv_telephone));
        // With the sample company, the YouTube link is expected to be hidden.
        assertEquals(View.GONE, about.findViewById(R.id.about_us_tv_youtube).getVisibility());

        // Gallery → the image pager, on the tapped image.
        ViewPager gallery = about.findViewById(R.id.about_us_viewPager);
        assertEquals(2, gallery.getAdapter().getCount());
        // Tapping the first image starts the pager with the whole gallery list plus the tapped
        // index.
        tap(gallery.getChildAt(0));
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call
        // reads the next activity started.
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(server().rootUrl() + "images/foto.png", server().rootUrl() + "images/cabecera.png"),
                zoom.getStringArrayListExtra("images"));
        // The pager is built from that same intent, so its current page can be checked against the
        // index the intent carries.
        ViewPager pager = Robolectric.buildActivity(ShowImagesPagerActivity.class, zoom).setup().get()
                .findViewById(R.id.show_images_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(zoom.getIntExtra("clicked_index", -1), pager.getCurrentItem());

        tap(about.findViewById(R.id.about_us_btn_timetable));
        Dialog timetable = ShadowDialog.getLatestDialog();
        // The timetable is read from the latest dialog, which lists the day with its morning and
        // afternoon slots.
        assertTrue(texts(timetable).containsAll(Arrays.asList("Lunes", "09:00 - 14:00", "17:00 - 20:00")));
        timetable.dismiss();

        tap(about.findViewById(R.id.about_us_tv_telephone));
        // Only the first of the two numbers shown ends up in the tel: address.
        assertEquals("tel:958 000 001", shadowOf(activity).getNextStartedActivity().getData().toString());
        tap(about.findViewById(R.id.about_us_tv_email));
        // The started intent is a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@ajegranada.example", email.getData().toString());
        // The web and Facebook links go through a confirmation dialog before a browser is started;
        // confirmedBrowser accepts that dialog.
        assertEquals("https://www.ajegranada.example", confirmedBrowser(activity, about.findViewById(R.id.about_us_tv_web)));
        assertEquals("https://www.facebook.com/ajegranada.example", confirmedBrowser(activity, about.findViewById(R.id.about_us_tv_facebook)));

        // Share: the options dialog, then the other apps.
        tap(info);
        // Tapping the info text opens the share options. The other-apps choice starts a chooser
        // whose inner intent carries the name as subject and only the address as text.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_options_tv_other));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("AJE Granada", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Calle Gran Vía de Colón 1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTimetableAndShareDialogsCloseWhenAboutUsIsRecreated() {
        ActivityController<MainActivity> controller = launchApp();
        tapDrawerItem(controller.get(), R.id.menu_item_about_us);
        waitUntil(() -> shownFragment(controller.get()) instanceof AboutUsFragment);
        View about = shownFragment(controller.get()).getView();
        final TextView info = about.findViewById(R.id.about_us_tv_text);
        waitUntil(() -> info.length() > 0);
        tap(about.findViewById(R.id.about_us_btn_timetable));
        tap(info);
        // The timetable and share dialogs are both open as dialog fragments at this point.
        assertEquals(2, dialogFragments(controller.get()).size());

        // Rotated, the screen is built anew; the dialogs have lost what they showed and close.
        controller.recreate();
        // Idling the main looper lets the recreated activity run its pending work before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogFragments(controller.get()).isEmpty());
    }

    @Test
    public void locationShowsTheMarkersAndNavigatesToTheOneChosen() {
        MainActivity activity = openSection(R.id.menu_item_location, LocationLollipopFragment.class);
        final View screen = shownFragment(activity).getView();
        // Markers appear after the data loads: three of them, the company's and two locations'.
        waitUntil(() -> markers(screen).size() == 3);
        // markers keeps the map's child order, which puts the company first.
        assertEquals(Arrays.asList("AJE Granada", "Sede central", "Vivero de empresas"), new ArrayList<>(markers(screen).keySet()));

        // A marker's click opens its window with its address; that window opens the address box.
        MapView map = mapView(screen);
        tap(markers(screen).get("Vivero de empresas"));
        // The info window is expected to be the map's last child after the tap.
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals(Arrays.asList("Vivero de empresas", "Avenida de la Ciencia 4"), texts(window));
        View box = screen.findViewById(R.id.location_lyt_address);
        tap(window);
        // Tapping the window shows the address box, which the navigate button then uses.
        assertEquals(View.VISIBLE, box.getVisibility());

        tap(screen.findViewById(R.id.location_btn_navigate));
        // The destination is read from the daddr query parameter as latitude,longitude, and each
        // part is compared to within 1e-5.
        String[] destination = shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("daddr").split(",");
        assertEquals(37.1605, Double.parseDouble(destination[0]), 1e-5);
        assertEquals(-3.6042, Double.parseDouble(destination[1]), 1e-5);
    }

    @Test
    public void addressBoxAndNavigationFollowTheMarkerClicked() throws Exception {
        // With the company's marker alone, a click shows the box, a second one hides it.
        serveSampleDataWith(data -> data.add("ubicaciones", new JsonArray()));
        logIn("lucia@example.com", "clave123");
        Recorder view = new Recorder();
        LocationLollipopPresenter presenter = new LocationLollipopPresenter(RuntimeEnvironment.getApplication(), repository(), 35);
        presenter.setView(view);
        presenter.setNavigator(view);
        presenter.initialize();
        waitUntil(() -> view.calls.contains("company AJE Granada"));
        // Clearing after the company info has arrived leaves only the calls made below in the
        // list.
        view.calls.clear();
        // Before any marker is clicked, navigation is expected to go to 37.1773,-3.5986. After the
        // clicks it goes to the clicked point, 37.1605,-3.6042.
        presenter.onNavigateClicked();
        // Called with false and then true for the same point, the recorded calls expect the box to
        // be shown and then hidden.
        presenter.onMarkerClicked(false, 37.1605, -3.6042);
        presenter.onMarkerClicked(true, 37.1605, -3.6042);
        presenter.onNavigateClicked();
        assertEquals(Arrays.asList("navigate 37.1773,-3.5986", "show box", "hide box", "navigate 37.1605,-3.6042"), view.calls);

        // Once the other locations have come, their windows tell the address: a click hides the box.
        server().reset(SAMPLE_DATA);
        LocationLollipopPresenter withLocations = new LocationLollipopPresenter(RuntimeEnvironment.getApplication(), repository(), 35);
        withLocations.setView(view);
        withLocations.setNavigator(view);
        withLocations.initialize();
        // The click is repeated on each poll until it yields hide box, because it does so only
        // once the locations have loaded. calls is never empty here, since the first part left
        // four entries.
        waitUntil(() -> {
            withLocations.onMarkerClicked(false, 37.1605, -3.6042);
            return view.calls.get(view.calls.size() - 1).equals("hide box");
        });
    }

    @Test
    public void companyWithoutCoordinatesIsPlacedByItsAddress() throws Exception {
        serveSampleDataWith(data -> {
            // The company's coordinates are removed so that the presenter must geocode its
            // address. The first location gets its own colour and the second an empty one.
            JsonObject company = data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject().getAsJsonObject("empresa");
            company.remove("latitud");
            company.remove("longitud");
            JsonArray locations = data.getAsJsonArray("ubicaciones");
            locations.get(0).getAsJsonObject().addProperty("color", "#C62828");
            locations.get(1).getAsJsonObject().addProperty("color", "");
        });
        logIn("lucia@example.com", "clave123");
        final boolean[] designLoaded = {false};
        // The design is loaded before the map runs, since the expected marker colours come from
        // it.
        repository().getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) { designLoaded[0] = true; }
            @Override public void onError(Exception exception) { }
            @Override public void onNoInternetAvailable() { }
        });
        waitUntil(() -> designLoaded[0]);

        Recorder view = mapOf(address -> {
            Address found = new Address(Locale.getDefault());
            found.setLatitude(37.18);
            found.setLongitude(-3.6);
            // The stub geocoder places only this exact address string, so the presenter's query
            // must match it; any other query gets null. The placed point shows up as camera
            // 37.1800,-3.6000 through Recorder's four-decimal format.
            return address.equals("Calle Gran Vía de Colón 1, 18001, Granada, Granada") ? new AndroidCustomAddress(found) : null;
        });
        // The company's marker in the header colour; each location in its own colour, else the buttons'.
        assertTrue(view.calls.toString(), view.calls.containsAll(Arrays.asList("camera 37.1800,-3.6000",
                "marker AJE Granada 37.1800,-3.6000 #1B5E20", "marker Sede central 37.1773,-3.5986 #C62828",
                "marker Vivero de empresas 37.1605,-3.6042 #2E7D32")));

        // An address the geocoder can't place: no marker for the company, its info still shown.
        view = mapOf(address -> null);
        // mapOf's wait still ends without a company marker, since it needs only the last
        // location's marker and the company info.
        assertTrue(view.calls.contains("info AJE Granada / Calle Gran Vía de Colón 1"));
        assertFalse(view.calls.toString(), view.calls.toString().contains("marker AJE Granada"));
    }

    @Test
    public void legalTermsButtonsLoadTheirPages() throws Exception {
        MainActivity activity = openSection(R.id.menu_item_legal_terms, LegalTermsFragment.class);
        View legal = shownFragment(activity).getView();
        WebView web = legal.findViewById(R.id.legal_terms_webView);
        // Each button is expected to load its own page in the same web view; page fetches the last
        // loaded URL so its text can be checked.
        tap(legal.findViewById(R.id.legal_terms_btn_legal_notice));
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("es la titular de esta aplicación"));
        tap(legal.findViewById(R.id.legal_terms_btn_privacy_policy));
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("Tratamos tus datos solo para gestionar tu cuenta"));
        tap(legal.findViewById(R.id.legal_terms_btn_terms_of_use));
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("implica la aceptación de estas condiciones"));
    }

    @Test
    public void webViewSectionLoadsTheCompanysPage() throws Exception {
        MainActivity activity = openSection(R.id.menu_item_webview, WebViewFragment.class);
        final WebView web = shownFragment(activity).getView().findViewById(R.id.webView);
        // The page address is set asynchronously, so the check waits for a first loaded URL.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The expected address is built on the stub server's root URL.
        assertEquals(server().rootUrl() + "web/78/", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("Bienvenido a la web de AJE Granada"));
    }

    /** Taps a link of about us, accepts its dialog and returns the address given to the browser. */
    private static String confirmedBrowser(MainActivity activity, View link) {
        tap(link);
        // Accepting the positive button of the latest alert dialog is what starts the browser.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    /** The marker views of the screen's map, by title. */
    private static LinkedHashMap<String, View> markers(View screen) {
        // A LinkedHashMap keeps the map's child order. Only children with a content description
        // count as markers, keyed by that text.
        LinkedHashMap<String, View> markers = new java.util.LinkedHashMap<>();
        MapView map = mapView(screen);
        // A screen with no map gives an empty result rather than failing.
        for (int i = 0; map != null && i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                markers.put(map.getChildAt(i).getContentDescription().toString(), map.getChildAt(i));
            }
        }
        return markers;
    }

    private static MapView mapView(View view) {
        // Depth-first search that returns the first MapView found, or null when the tree has none.
        if (view instanceof MapView) {
            return (MapView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MapView map = mapView(((ViewGroup) view).getChildAt(i));
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    /** Runs the map's presenter on this geocoder until the company and both locations are done. */
    private static Recorder mapOf(AbsGeocoder geocoder) {
        final Recorder view = new Recorder();
        LocationPresenter presenter = new LocationPresenter(RuntimeEnvironment.getApplication(), repository(), geocoder, 35);
        presenter.setView(view);
        presenter.setNavigator(view);
        presenter.initialize();
        presenter.onMapReady(35, 1920);
        // The wait needs the last location's marker and the company info but not the company's
        // marker, so it also ends when the geocoder places nothing.
        waitUntil(() -> view.calls.contains("marker Vivero de empresas 37.1605,-3.6042 #2E7D32")
                && view.calls.toString().contains("info AJE Granada"));
        return view;
    }

    private static UserRepository repository() {
        // Each call asks MainModule for the repository on the test application.
        return MainModule.getUserRepository(RuntimeEnvironment.getApplication());
    }

    private static String page(String url) throws IOException {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token. An empty body makes next throw.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** The location screens' presenters' view and navigator, noting what they are told. */
    private static class Recorder implements LocationPresenter.MVPView, LocationPresenter.Navigator,
            LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator {
        /**
         * Holds the recorded strings in call order; the location tests compare or search them.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Calls with nothing to check are left empty and record nothing.
         */
        @Override public void loadGoogleMap() { }
        @Override public void configureGoogleMapSettings() { }
        @Override public void resizeMapView(int targetSize) { }
        @Override public void resizeBottomLayout(int screenHeight) { }
        @Override public void hideAddressAndScheduleBox() { calls.add("hide address and schedule"); }
        @Override public void showCompanyInfo(String title, String address) { calls.add("info " + title + " / " + address); }
        @Override public void showCompanySchedule(Schedule schedule) { }
        @Override public void showCompanySchedules(Schedule first, Schedule second) { }
        @Override public void showAddressNotAvailable() { calls.add("no address"); }
        @Override public void showNoSchedulesAvailable() { }
        @Override public void showError(String message) { calls.add("error " + message); }
        /**
         * Locale.ROOT keeps a dot as the decimal mark and %.4f rounds to four places, so 37.18
         * reads 37.1800 whatever the device locale.
         */
        @Override public void moveCamera(double lat, double lng, float zoom) { calls.add(String.format(Locale.ROOT, "camera %.4f,%.4f", lat, lng)); }
        @Override public void drawMarkerOnMap(double lat, double lng, String title, String description, String color) {
            calls.add(String.format(Locale.ROOT, "marker %s %.4f,%.4f %s", title, lat, lng, color));
        }
        @Override public void launchNavigationIntent(double lat, double lng) { calls.add(String.format(Locale.ROOT, "navigate %.4f,%.4f", lat, lng)); }
        @Override public void showAddressBox() { calls.add("show box"); }
        @Override public void notifyCompanyInfo(Company company) { calls.add("company " + company.getName()); }
        @Override public void fillAddressBox(String name, String address) { }
        @Override public void hideAddressBox() { calls.add("hide box"); }
        @Override public void attachMapFragment() { }
    }
}
