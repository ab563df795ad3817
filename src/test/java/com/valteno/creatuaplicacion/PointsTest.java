/*
 * Tests the points screens for a logged-in user. openPoints logs in, opens the profile section,
 * taps its points entry and builds PointsActivity from the intent that tap started, then waits for
 * the counter to fill. Adding and exchanging go through next, which taps a button, takes the
 * started screen and pauses the points screen. Resuming that controller afterwards is what lets
 * the tests re-read the counter. Forms are filled with type and submitted with send, and messages
 * are found by exact match among all texts under the window's decor view.
 */
package com.valteno.creatuaplicacion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.valteno.creatuaplicacion.ui.activity.AddPointsActivity;
import com.valteno.creatuaplicacion.ui.activity.ExchangePointsActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends AppTestCase {

    @Test
    public void pointsShowTheUsersTotalAndVouchers() {
        PointsActivity points = openPoints().get();

        // 120 is the sum of the two vouchers below: 50 + 70.
        assertEquals("120", counter(points));
        // listTexts yields, for each voucher, its title and then a "points · date" line.
        assertEquals(Arrays.asList("Bienvenida", "50 puntos · 10/01/2025 10:00",
                "Asistencia al taller de enero", "70 puntos · 25/01/2025 19:00"),
                listTexts(points.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aTypedCodeAddsItsPointsToTheTotalShownOnReturn() {
        // With the camera granted, AddPointsActivity shows the scanner, whose status text is
        // checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PointsActivity> points = openPoints();
        AddPointsActivity add = next(points, R.id.points_btn_add, AddPointsActivity.class);
        CompoundBarcodeView scanner = add.findViewById(R.id.code_read_barcode_scanner);
        assertEquals(add.getString(R.string.scan_code_text), scanner.getStatusView().getText().toString());

        // Spaces are typed around the code on purpose: the test passes only if the code is still
        // accepted with them.
        type(add, R.id.add_points_et_code, " ASAMBLEA2025 ");
        send(add, R.id.add_points_pbtn_send);
        passTimeUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Resuming after the add screen finished is what leads to the reload. 220 − 120 means this
        // code is worth 100 points.
        points.resume();
        waitUntil(() -> "220".equals(counter(points.get())));
        // Three vouchers now: the earlier two plus the one just added.
        assertEquals(3, voucherRows(points.get()));
    }

    @Test
    public void anExchangeTakesThePointsAndSaysSo() {
        ActivityController<PointsActivity> points = openPoints();
        ExchangePointsActivity exchange = next(points, R.id.points_btn_exchange, ExchangePointsActivity.class);

        type(exchange, R.id.exchange_points_et_exchange_code, "CANJE-SEDE");
        type(exchange, R.id.exchange_points_et_exchange_points, "20");
        send(exchange, R.id.exchange_points_pbtn_send);
        waitUntil(() -> shows(exchange, exchange.getString(R.string.points_exchanged_msg)));

        points.resume();
        // 100 = 120 − 20, the points exchanged.
        waitUntil(() -> "100".equals(counter(points.get())));
    }

    @Test
    public void withoutTheCameraACodeIsTypedAndAnEmptyOrUnknownOneAddsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<PointsActivity> points = openPoints();
        AddPointsActivity add = next(points, R.id.points_btn_add, AddPointsActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Feeds the denied answer back by hand, because the permission request is not answered on
        // its own here.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // A code of only spaces counts as empty.
        type(add, R.id.add_points_et_code, "   ");
        send(add, R.id.add_points_pbtn_send);
        waitUntil(() -> shows(add, add.getString(R.string.code_empty_error)));

        type(add, R.id.add_points_et_code, "NO-EXISTE");
        send(add, R.id.add_points_pbtn_send);
        View spinner = add.findViewById(R.id.progress_button_progressBar);
        // The spinner going back to GONE marks the end of the server round trip, so the refusal is
        // on screen by now.
        waitUntil(() -> spinner.getVisibility() == View.GONE);
        // The server's refusal is shown.
        assertTrue(shows(add, "El código no es válido"));
        // Three seconds of main-looper time pass with the screen still open: a refused code does
        // not close it, unlike the valid code sent next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(add.isFinishing());

        type(add, R.id.add_points_et_code, "ASAMBLEA2025");
        send(add, R.id.add_points_pbtn_send);
        passTimeUntil(add::isFinishing);
    }

    @Test
    public void anExchangeNeedsCodeAndPointsAndIsRefusedBeyondTheTotal() {
        ActivityController<PointsActivity> points = openPoints();
        ExchangePointsActivity exchange = next(points, R.id.points_btn_exchange, ExchangePointsActivity.class);

        send(exchange, R.id.exchange_points_pbtn_send);
        // With both fields empty, both errors appear as one message: the code error, a newline,
        // then the points error.
        waitUntil(() -> shows(exchange, exchange.getString(R.string.barcode_empty_error) + "\n"
                + exchange.getString(R.string.n_points_error)));

        type(exchange, R.id.exchange_points_et_exchange_code, "CANJE-SEDE");
        send(exchange, R.id.exchange_points_pbtn_send);
        waitUntil(() -> shows(exchange, exchange.getString(R.string.n_points_error)));

        type(exchange, R.id.exchange_points_et_exchange_code, "");
        type(exchange, R.id.exchange_points_et_exchange_points, "20");
        send(exchange, R.id.exchange_points_pbtn_send);
        waitUntil(() -> shows(exchange, exchange.getString(R.string.barcode_empty_error)));

        type(exchange, R.id.exchange_points_et_exchange_code, "CANJE-SEDE");
        type(exchange, R.id.exchange_points_et_exchange_points, "500");
        send(exchange, R.id.exchange_points_pbtn_send);
        // 500 is above the 120 available; the refusal quotes the current total.
        waitUntil(() -> shows(exchange, "No tienes puntos suficientes: tienes 120"));
    }

    /** Lucía logged in, the drawer's profile, then its points: the points screen, loaded. */
    private ActivityController<PointsActivity> openPoints() {
        logIn("lucia@example.com", "clave123");
        MainActivity main = openSection(R.id.menu_item_profile, UserProfileFragment.class);
        shownFragment(main).getView().findViewById(R.id.user_profile_tv_points).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PointsActivity> points = Robolectric.buildActivity(PointsActivity.class, intent).setup();
        // The counter's text stays empty until the user's points load.
        waitUntil(() -> counter(points.get()).length() > 0);
        return points;
    }

    /** Taps a button of the points screen, which goes to the background behind the screen it starts. */
    private static <T extends Activity> T next(ActivityController<PointsActivity> points, int button, Class<T> type) {
        points.get().findViewById(button).performClick();
        T next = nextActivity(points.get(), type);
        // Pausing puts the points screen in the lifecycle state a started child would leave it in,
        // so the later resume() is a valid transition.
        points.pause();
        return next;
    }

    private static String counter(PointsActivity points) {
        return text(points, R.id.points_tv_counter);
    }

    /** The rows the voucher list lays out on a 1080x1920 screen. */
    private static int voucherRows(PointsActivity points) {
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // Only children laid out within a height of 1920 px are counted.
        layOut(list, 1920);
        return list.getChildCount();
    }

    private static void send(Activity activity, int progressButton) {
        // The id given is the progress button's container; the clickable button is its inner
        // progress_button_btn view.
        activity.findViewById(progressButton).findViewById(R.id.progress_button_btn).performClick();
    }

    private static boolean shows(Activity activity, String text) {
        // contains matches a whole text exactly, not a substring of one.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
