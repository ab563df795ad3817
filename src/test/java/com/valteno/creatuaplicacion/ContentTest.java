/*
 * Walks each content section from the drawer on the sample data. A list is opened, a row clicked,
 * and the detail screen's fields checked once its asynchronous load has filled them. The event
 * tests also subscribe: first as a logged-in user whose profile then lists the event, then as a
 * visitor sent through registration and login before the subscription goes through. openEvent,
 * shownList and rows are the shared steps. shownList waits for the shown section's list to hold
 * rows, and rows lays the list out so its row views exist.
 */
package com.valteno.creatuaplicacion;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.FreeModuleDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** News, blog, events, coupons, offers and free modules, from the drawer, on the sample data. */
public class ContentTest extends AppTestCase {

    @Test
    public void newsListOpensTheDetailAndItsImagePager() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_news);
        RecyclerView list = shownList(main);
        // Three news items are expected in the list.
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows are clicked on their root view, which opens the detail.
        rows(list).get(0).findViewById(R.id.news_rootView).performClick();

        NewsDetailActivity detail = nextActivity(main, NewsDetailActivity.class);
        // The detail fills in after it starts, so the checks wait for the title.
        waitUntil(() -> text(detail, R.id.news_detail_tv_title).length() > 0);
        assertEquals("Abierta la inscripción a los Premios Jóvenes Empresarios", text(detail, R.id.news_detail_tv_title));
        // Publication dates show as day/month/year, with the time in 24-hour form.
        assertEquals("Publicado: el 02/05/2025 a las 10:30", text(detail, R.id.news_detail_tv_published_at));
        assertTrue(text(detail, R.id.news_detail_tv_text).startsWith("Hasta el 30 de junio puedes presentar"));

        detail.findViewById(R.id.news_detail_iv_image).performClick();
        // The detail's single image opens the pager with a one-item list.
        ShowImagesPagerActivity pager = nextActivity(detail, ShowImagesPagerActivity.class);
        assertEquals(Arrays.asList(server().rootUrl() + "images/foto.png"),
                pager.getIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void blogListOpensThePostsDetail() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_blog);
        RecyclerView list = shownList(main);
        // The second row is the post checked below.
        rows(list).get(1).findViewById(R.id.blog_post_rootView).performClick();

        BlogPostDetailActivity detail = nextActivity(main, BlogPostDetailActivity.class);
        waitUntil(() -> text(detail, R.id.blog_post_detail_tv_title).length() > 0);
        assertEquals("Ayudas para emprender en Andalucía", text(detail, R.id.blog_post_detail_tv_title));
        assertEquals("Repasamos las convocatorias abiertas este año.", text(detail, R.id.blog_post_detail_tv_text));
        assertEquals("Publicado: el 22/04/2025 a las 16:00", text(detail, R.id.blog_post_detail_tv_published_at));
    }

    @Test
    public void aLoggedUserSubscribesToAnEventThatThenShowsInMyEvents() {
        logIn("lucia@example.com", "clave123");
        MainActivity main = startApp();
        // Row 1 of the events list is the workshop she subscribes to.
        EventDetailActivity detail = openEvent(main, 1);
        assertEquals("Taller de financiación para startups", text(detail, R.id.event_detail_tv_name));
        assertEquals("19/06/2025", text(detail, R.id.event_detail_tv_date));
        Button subscribe = detail.findViewById(R.id.event_detail_btn_subscribe);
        assertEquals("Inscribirse", subscribe.getText().toString());

        // Subscribing asks for confirmation, and the positive button sends the request. The button
        // text changes only once the subscription succeeds, hence the wait.
        subscribe.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> subscribe.getText().toString().equals("Inscrito"));

        // The server keeps it: the profile's "my events" lists it beside the one she had.
        tapDrawerItem(main, R.id.menu_item_profile);
        // The profile view appears after the section switch, so the test waits for it before the
        // click.
        waitUntil(() -> main.findViewById(R.id.user_profile_tv_events) != null);
        main.findViewById(R.id.user_profile_tv_events).performClick();
        UserEventsActivity mine = nextActivity(main, UserEventsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Two events are expected: the one she already had plus the new one.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> texts = texts(list);
        assertTrue(texts.contains("Desayuno de networking"));
        assertTrue(texts.contains("Taller de financiación para startups"));

        // One Back leaves the list.
        mine.onBackPressed();
        // A single Back finishes the activity.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aVisitorRegistersFirstAndIsThenSubscribed() {
        MainActivity main = startApp();
        // A visitor's subscribe tap opens the register screen instead of subscribing.
        EventDetailActivity detail = openEvent(main, 0);
        Button subscribe = detail.findViewById(R.id.event_detail_btn_subscribe);
        subscribe.performClick();

        RegisterActivity register = nextActivity(detail, RegisterActivity.class);
        // The surname is typed here, before the helper's name, email and password.
        type(register, R.id.register_et_surname, "Ruiz");
        // Once registered, the register screen opens the login; logging in closes both with success.
        registerAndLogIn(register, detail, "Pablo", "pablo@example.com", "pablo123");

        // The subscription completes after login with no second tap.
        waitUntil(() -> subscribe.getText().toString().equals("Inscrito"));
    }

    @Test
    public void couponsListOnlyTheActiveOnesAndOpenTheirDetail() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_coupons);
        RecyclerView list = shownList(main);
        // Two active coupons are expected; the Christmas dinner one is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(texts(list).contains("2x1 en la cena de Navidad"));
        rows(list).get(0).findViewById(R.id.coupon_rootView).performClick();

        CouponDetailActivity detail = nextActivity(main, CouponDetailActivity.class);
        waitUntil(() -> text(detail, R.id.coupon_detail_tv_title).length() > 0);
        assertEquals("10% en asesoría fiscal", text(detail, R.id.coupon_detail_tv_title));
        assertEquals("Presenta este cupón en la primera consulta.", text(detail, R.id.coupon_detail_tv_content));
        // Prices show two decimals followed by the euro sign.
        assertEquals("54.00 €", text(detail, R.id.coupon_detail_tv_reduced_price));
    }

    @Test
    public void offersListOnlyTheActiveOnesAndOpenTheirDetail() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_offers);
        RecyclerView list = shownList(main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(texts(list).contains("Cuota anual reducida"));
        rows(list).get(1).findViewById(R.id.offer_rootView).performClick();

        OfferDetailActivity detail = nextActivity(main, OfferDetailActivity.class);
        waitUntil(() -> text(detail, R.id.offer_detail_tv_title).length() > 0);
        assertEquals("Alquiler de sala de reuniones", text(detail, R.id.offer_detail_tv_title));
        // The offer price and the normal price show apart: 35.00 € against 50.00 €.
        assertEquals("35.00 €", text(detail, R.id.offer_detail_tv_offer_number));
        assertEquals("50.00 €", text(detail, R.id.offer_detail_tv_price_number));
    }

    @Test
    public void freeModuleSectionListsItsModulesAndShowsOneWithItsImage() throws Exception {
        MainActivity main = startApp();
        tapDrawerItem(main, 118);
        RecyclerView list = shownList(main);
        // The modules are listed by name in this order.
        assertEquals(Arrays.asList("Asesoría gratuita", "Bolsa de empleo"), texts(list));
        // Free module rows are clicked on the row view itself.
        rows(list).get(0).performClick();

        FreeModuleDetailActivity detail = nextActivity(main, FreeModuleDetailActivity.class);
        waitUntil(() -> text(detail, R.id.free_module_detail_tv_name).length() > 0);
        assertEquals("Asesoría gratuita", text(detail, R.id.free_module_detail_tv_name));
        assertEquals("Los socios tienen una hora al mes de asesoría gratuita.", text(detail, R.id.free_module_detail_tv_text).trim());

        // The image's address (an encrypted code of app, section and module) serves the module's image.
        detail.findViewById(R.id.free_module_detail_iv_image).performClick();
        String url = nextActivity(detail, ShowImagesPagerActivity.class).getIntent().getStringArrayListExtra("images").get(0);
        try (InputStream image = new URL(url).openStream()) {
            // The fetched bytes must equal the stub server's file byte for byte;
            // InputStream.readAllBytes needs Java 9 or later.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/images/foto.png")), image.readAllBytes());
        }
    }

    /**
     * Opens the events section and clicks the given row. It then waits until the subscribe button
     * is visible, which marks the event as loaded.
     */
    private static EventDetailActivity openEvent(MainActivity main, int row) {
        tapDrawerItem(main, R.id.menu_item_events);
        rows(shownList(main)).get(row).findViewById(R.id.event_rootView).performClick();
        EventDetailActivity detail = nextActivity(main, EventDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.event_detail_btn_subscribe).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The list of the shown section, once it holds rows. */
    static RecyclerView shownList(MainActivity main) {
        RecyclerView list = shownFragment(main).getView().findViewById(R.id.recyclerView);
        // Lists fill in after their data arrives, so this waits for at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static List<View> rows(RecyclerView list) {
        // RecyclerView creates row views only during layout, so the list is laid out before its
        // children are read. Only rows placed in that layout are returned.
        layOut(list, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
