/*
 * Checks that every shown text stands out against what is drawn behind it, on two designs, across
 * section lists and details, the profile screens, points, filters, a product and the cart. Each
 * test serves sample data changed by startApp(design) and walks the screens with open and check;
 * check waits for a known text before measuring. Measuring draws the screen twice: once as shown,
 * to save a PNG, and once with every text transparent. It then takes the colour drawn most behind
 * each text's lines and the WCAG contrast ratio between that colour and the text colour. Failures
 * gather in the unreadable field over the whole walk and are compared with an empty list at the
 * end, so one run reports every failing text.
 */
package com.valteno.creatuaplicacion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.AddPointsActivity;
import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.DocumentDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.ExchangePointsActivity;
import com.valteno.creatuaplicacion.ui.activity.FreeModuleDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyFiltersActivity;
import com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text that the screens show can be read, on the sample's design and on one with other
 * light-on-dark pairs: each text's colour against the colour drawn behind it has a contrast ratio
 * (WCAG) of at least 2.5. Lists are checked with two rows or more.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadabilityTest extends AppTestCase {

    /**
     * Texts below this ratio are reported; exactly 2.5 passes, since the check is strictly less
     * than.
     */
    static final double READABLE = 2.5;

    /** The sample's design, then one that pairs white and a light yellow with dark blues and sorts the shop by family. */
    static final String[] DESIGNS = {"{}", "{colorBotones: '#0D47A1', colorTitulo: '#1A237E', colorCabecera: '#283593',"
            + " colorFuenteTitulo: '#FFF59D', colorFuenteBotones: '#FFFFFF', colorLetraCabecera: '#FFFFFF',"
            + " colorDescripcion: '#E3F2FD', colorFondo: '#E3F2FD', colorFuenteDescripcion: '#263238', productosPorFamilias: true}"};

    /**
     * Failures from every check in a test, each as "design-screen: text (ratio)"; JUnit makes a
     * new instance per test, so each test starts with it empty.
     */
    final List<String> unreadable = new ArrayList<>();
    /**
     * Index of the design now running, also the first part of each screen name; the test loops use
     * the field itself as their counter.
     */
    int design;

    /**
     * For each design, opens every section in the array and waits for its second row, so the list
     * has at least two rows. Where a detail class is given, it then opens the first row's detail.
     */
    @Test
    public void sectionListsAndTheirDetails() throws Exception {
        // The four arrays below are read by the same index, so an entry added to one needs its
        // match in the others.
        int[] sections = {R.id.menu_item_news, R.id.menu_item_blog, R.id.menu_item_events, R.id.menu_item_coupons,
                R.id.menu_item_offers, R.id.menu_item_products, R.id.menu_item_properties, R.id.menu_item_notifications,
                R.id.menu_item_comments, R.id.menu_item_surveys, R.id.menu_item_documents, R.id.menu_item_guards, 118};
        // Each list's second row, then the first row's detail and a text that it shows once loaded.
        String[] secondRows = {"Nuevo convenio con la Cámara de Comercio", "Ayudas para emprender en Andalucía",
                "Taller de financiación para startups", "Café gratis en el desayuno", "Alquiler de sala de reuniones",
                "Anuario de empresas", "Apartamento para estudiantes junto a Fuentenueva", "Circular de mayo",
                "Me gustaría más talleres por la tarde.", "Horario de los talleres", "Plano del vivero de empresas",
                "-", "Bolsa de empleo"};
        // A null entry means no detail screen is opened for that section; only its list is
        // checked.
        Class<?>[] details = {NewsDetailActivity.class, BlogPostDetailActivity.class, EventDetailActivity.class,
                CouponDetailActivity.class, OfferDetailActivity.class, ProductDetailActivity.class,
                PropertyDetailActivity.class, null, null, null, DocumentDetailActivity.class, GuardDetailActivity.class,
                FreeModuleDetailActivity.class};
        String[] detailTexts = {"Publicado: el 02/05/2025 a las 10:30", "Publicado: el 10/05/2025 a las 12:00", "Inscrito",
                "Presenta este cupón en la primera consulta.", "Veinte horas, en la sede, con certificado.",
                "Libro de 180 páginas con trámites y ayudas.", "Llamar", null, null, null, "Descargar", "600 000 001", "Asesoría gratuita"};
        for (design = 0; design < DESIGNS.length; design++) {
            MainActivity main = startApp(DESIGNS[design]);
            for (int i = 0; i < sections.length; i++) {
                tapDrawerItem(main, sections[i]);
                check(main, "section-" + i, secondRows[i]);
                if (details[i] != null) {
                    RecyclerView list = shownFragment(main).getView().findViewById(R.id.recyclerView);
                    // The first of the list's rows is tapped, and its detail is checked once it
                    // shows the text at the same index.
                    open(main, ContentTest.rows(list).get(0), details[i], detailTexts[i]);
                }
            }
        }
        // Comparing with an empty list, instead of asserting it empty, prints every unreadable
        // text when it fails.
        assertEquals(new ArrayList<String>(), unreadable);
    }

    /**
     * Walks the profile's screens in order, then the points actions, the properties filter, a
     * product's detail and the cart holding that product.
     */
    @Test
    public void theUsersScreensCartAndFilters() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] entries = {R.id.user_profile_tv_comments, R.id.user_profile_tv_events, R.id.user_profile_tv_reservations,
                R.id.user_profile_tv_appointments, R.id.user_profile_tv_points};
        Class<?>[] screens = {UserCommentsActivity.class, UserEventsActivity.class, UserReservationsActivity.class,
                UserAppointmentsActivity.class, PointsActivity.class};
        String[] secondRows = {"Muy buen taller de financiación.", "Taller de financiación para startups",
                "01/07/2025 18:00", "Renovación del certificado digital.", "Asistencia al taller de enero"};
        for (design = 0; design < DESIGNS.length; design++) {
            MainActivity main = startApp(DESIGNS[design]);
            tapDrawerItem(main, R.id.menu_item_profile);
            Activity screen = null;
            for (int i = 0; i < entries.length; i++) {
                // Each entry is opened from the main screen; screen keeps the last one, the points
                // screen, for its two buttons below.
                screen = open(main, main.findViewById(entries[i]), screens[i], secondRows[i]);
            }
            open(screen, screen.findViewById(R.id.points_btn_add), AddPointsActivity.class, "Enviar");
            open(screen, screen.findViewById(R.id.points_btn_exchange), ExchangePointsActivity.class, "Canjear");

            tapDrawerItem(main, R.id.menu_item_properties);
            // The properties list is waited on before the filter button is tapped.
            ContentTest.shownList(main);
            open(main, main.findViewById(R.id.ab_btn_filter), PropertyFiltersActivity.class, "Aplicar");
            tapDrawerItem(main, R.id.menu_item_products);
            Activity product = open(main, ContentTest.rows(ContentTest.shownList(main)).get(0), ProductDetailActivity.class,
                    "Libro de 180 páginas con trámites y ayudas.");
            // The add is accepted in its dialog, so the cart opened next shows one line of that
            // product.
            tap(product.findViewById(R.id.product_detail_ibtn_add_to_cart));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            open(main, main.findViewById(R.id.ab_btn_cart), ShoppingCartActivity.class, "1 x Guía del emprendedor 2025");
        }
        assertEquals(new ArrayList<String>(), unreadable);
    }

    /**
     * Starts the app on the sample data with these design values, the guards' section on and a
     * second row in each of Lucía's lists; Lucía is logged in.
     */
    static MainActivity startApp(String design) throws Exception {
        serveSampleDataWith(data -> {
            // "{}" parses to an empty object and leaves the design as served; each key given
            // replaces the same key in the first application's design.
            JsonObject values = new Gson().fromJson(design, JsonObject.class);
            JsonObject shown = data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject().getAsJsonObject("diseno");
            values.entrySet().forEach(value -> shown.add(value.getKey(), value.getValue()));
            // Sets activa on the section at index 19 of secciones.
            data.getAsJsonArray("secciones").get(19).getAsJsonObject().addProperty("activa", true);
            // The first user's eventos becomes the two-element array [1, 2], so that list gets two
            // entries.
            data.getAsJsonArray("usuarios").get(0).getAsJsonObject().add("eventos", new Gson().fromJson("[1, 2]", JsonArray.class));
            // Each record is appended to the end of its array, after the sample's own records.
            add(data, "comentarios", "{idApp: 78, idComentario: 5, autor: 'Lucía Fernández', email: 'lucia@example.com',"
                    + " fecha: '20/06/2025 20:00', comentario: 'Muy buen taller de financiación.', valoracion: 4, convaloracion: 1, visible: true}");
            add(data, "reservas", "{idApp: 78, id: 2, iduserapp: 1, fecha: '01/07/2025 18:00', nombre: 'Lucía Fernández',"
                    + " email: 'lucia@example.com', telefono: '600 123 456', textoreserva: 'Sala grande.', estado: 1}");
            add(data, "citas", "{idApp: 78, id: 2, iduserapp: 1, fecha: '25/06/2025 12:00', nombre: 'Lucía Fernández',"
                    + " email: 'lucia@example.com', telefono: '600 123 456', textocita: 'Renovación del certificado digital.', estado: 2}");
        });
        // Run after the served data is changed and before login and start.
        MainModule.forceClearAllCaches();
        logIn("lucia@example.com", "clave123");
        return startApp();
    }

    private static void add(JsonObject data, String kind, String record) {
        // Gson's fromJson reads unquoted keys and single-quoted strings, so the records can be
        // written as above.
        data.getAsJsonArray(kind).add(new Gson().fromJson(record, JsonObject.class));
    }

    /** Taps the view, checks the screen that it opens once it shows this text, and gives that screen. */
    Activity open(Activity from, View tapped, Class<?> type, String shown) {
        tap(tapped);
        // asSubclass throws ClassCastException when the class given is not an Activity.
        Activity screen = nextActivity(from, type.asSubclass(Activity.class));
        // The screen is named by its class's simple name, so a report line reads like
        // "1-PointsActivity: text (1.8)".
        check(screen, type.getSimpleName(), shown);
        return screen;
    }

    /** Checks the screen once it shows this text. */
    void check(Activity activity, String name, String shown) {
        waitUntil(() -> {
            // Layout is redone on each poll so texts that arrived since the last poll are laid out
            // and found.
            layOut(activity.getWindow().getDecorView(), 1920);
            return texts(activity.getWindow().getDecorView()).contains(shown);
        });
        // Measured only once the text shows, then appended to the test's failures.
        unreadable.addAll(unreadable(activity, design + "-" + name));
    }

    /**
     * The texts of the activity's screen that can't be read, each with its contrast ratio against the
     * colour drawn most behind its lines (the screen drawn with every text hidden). The screen is
     * saved to target/screens for a look.
     */
    static List<String> unreadable(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<>();
        // Hidden subtrees and texts with no layout are left out of the collection.
        collect(root, texts);
        // The saved picture is drawn before any text is hidden, so it shows the screen as seen.
        save(draw(root), name);
        Map<TextView, ColorStateList> colours = new HashMap<>();
        for (TextView text : texts) {
            // The whole ColorStateList is kept, not just the current colour, so restoring it keeps
            // every state's colour.
            colours.put(text, text.getTextColors());
            text.setTextColor(Color.TRANSPARENT);
        }
        // With every text transparent, the pixels under the texts hold only what is drawn behind
        // them.
        Bitmap behind = draw(root);
        for (TextView text : texts) {
            // Restored before measuring, so getCurrentTextColor below gives the shown colour and
            // the activity goes on as it was.
            text.setTextColor(colours.get(text));
        }
        List<String> unreadable = new ArrayList<>();
        for (TextView text : texts) {
            Integer background = mostDrawnBehind(text, behind);
            // A text with nothing on screen gets the threshold itself, which is not below it, so
            // it is not reported. Otherwise the text colour is first blended over the background
            // by its alpha.
            double ratio = background == null ? READABLE : contrast(over(text.getCurrentTextColor(), background), background);
            if (ratio < READABLE) {
                // Locale.ROOT keeps a dot as the decimal mark whatever the default locale, e.g.
                // "0-section-2: Inscrito (1.9)".
                unreadable.add(String.format(Locale.ROOT, "%s: %s (%.1f)", name, text.getText(), ratio));
            }
        }
        return unreadable;
    }

    /** The colour drawn most behind the text's lines, or null when none is on the screen. */
    private static Integer mostDrawnBehind(TextView text, Bitmap behind) {
        Layout layout = text.getLayout();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The height left for the layout between the extended top and bottom padding.
        int box = text.getHeight() - text.getExtendedPaddingTop() - text.getExtendedPaddingBottom();
        int gravity = text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // Vertical gravity moves the layout inside the box: a box of 100 and a layout of 60 give
        // 40 when bottom, 20 when centred and 0 otherwise. When the layout is taller the offset is
        // negative and is clamped to 0 below.
        int offset = gravity == Gravity.BOTTOM ? box - layout.getHeight()
                : gravity == Gravity.CENTER_VERTICAL ? (box - layout.getHeight()) / 2 : 0;
        // Window coordinates of the layout's origin: padding is added and the scroll subtracted,
        // since the view draws its text shifted by its scroll.
        int x = at[0] + text.getTotalPaddingLeft() - text.getScrollX();
        int y = at[1] + text.getExtendedPaddingTop() + Math.max(offset, 0) - text.getScrollY();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int line = 0; line < layout.getLineCount(); line++) {
            // Each line's box spans its left to its right edge, rounded up, and its top to its
            // bottom, so space beside short lines is not counted.
            Rect area = new Rect(x + (int) layout.getLineLeft(line), y + layout.getLineTop(line),
                    x + (int) Math.ceil(layout.getLineRight(line)), y + layout.getLineBottom(line));
            // intersect clips the box to the bitmap and returns false when it lies wholly outside,
            // so off-screen lines add no counts.
            if (area.intersect(0, 0, behind.getWidth(), behind.getHeight())) {
                for (int px = area.left; px < area.right; px++) {
                    for (int py = area.top; py < area.bottom; py++) {
                        // Each pixel adds one to the count of its exact ARGB value.
                        counts.merge(behind.getPixel(px, py), 1, Integer::sum);
                    }
                }
            }
        }
        // The colour with the highest count wins; with no pixel counted the result is null.
        return counts.isEmpty() ? null : Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /** The texts shown: visible, not empty, laid out. */
    private static void collect(View view, List<TextView> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so the recursion stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getLayout is null until the text view has been laid out, and without it the lines cannot
        // be located.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && ((TextView) view).getLayout() != null) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The screen laid out on a phone (1080 x 1920) and drawn. */
    private static Bitmap draw(View root) {
        layOut(root, 1920);
        // The bitmap takes the root's laid-out size; ARGB_8888 keeps alpha and eight bits per
        // channel. Drawing gives real pixels because the class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(Bitmap bitmap, String name) {
        // The result of mkdirs is not checked; an existing directory is fine, and any other
        // problem shows when the stream opens.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Write failures are rethrown unchecked, so the test stops with the cause.
            throw new RuntimeException(e);
        }
    }

    /** The colour seen where a colour, maybe translucent, is drawn over an opaque one. */
    static int over(int colour, int background) {
        // Alpha compositing: white at alpha 128 over black gives 128 in each channel (255 ×
        // 0.502). The result is opaque, and the background's own alpha is not used.
        float a = Color.alpha(colour) / 255f;
        return Color.rgb(Math.round(Color.red(colour) * a + Color.red(background) * (1 - a)),
                Math.round(Color.green(colour) * a + Color.green(background) * (1 - a)),
                Math.round(Color.blue(colour) * a + Color.blue(background) * (1 - a)));
    }

    /** The contrast ratio of two opaque colours, by the WCAG formula. */
    static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // The lighter luminance always goes on top, so the ratio runs from 1 for equal colours to
        // 21 for black against white, (1 + 0.05) / (0 + 0.05).
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        // Relative luminance is taken from linear channel values, weighting green most and blue
        // least.
        return 0.2126 * channel(Color.red(colour)) + 0.7152 * channel(Color.green(colour)) + 0.0722 * channel(Color.blue(colour));
    }

    private static double channel(int value) {
        double c = value / 255.0;
        // Turns an 8-bit sRGB channel into a linear value: small values scale linearly and the
        // rest follow the 2.4 power curve; 0 gives 0 and 255 gives 1.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
