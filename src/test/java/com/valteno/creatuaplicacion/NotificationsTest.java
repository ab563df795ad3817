/*
 * Runs the notifications feature end to end under Robolectric. Each test starts the app, opens the
 * drawer's notifications list and reads each laid-out row as its visible texts. Pushes go in as
 * RemoteMessage data maps through FirebaseMessaging.deliver. The tests then read back four things:
 * the last notification posted to the NotificationManager shadow, which screen its content intent
 * names, whether a "pushNotification" broadcast went out, and what the user repository returns for
 * an id. A PDF detail is judged by the PDFPagerAdapter log line that NoPdfium causes, because no
 * page can be rendered on this host.
 */
package com.valteno.creatuaplicacion;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInPush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering the shadow on the class applies it to every test here, so any PdfRenderer built
 * while a test runs goes through NoPdfium.
 */
@Config(shadows = NotificationsTest.NoPdfium.class)
public class NotificationsTest extends AppTestCase {

    /**
     * Robolectric has no pdfium, so Android's PdfRenderer can't open a file here: it answers as a
     * device does for a file it can't open, and the PDF pager's adapter then logs the path it was
     * handed and shows no pages.
     */
    @Implements(PdfRenderer.class)
    public static class NoPdfium {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // Throwing from the shadowed constructor makes each new PdfRenderer fail with an
            // IOException. That failure is what makes the adapter write the "cannot open <path>"
            // line that pdfPagerOpened searches for.
            throw new IOException("no pdfium on this host");
        }
    }

    @Test
    public void serverNotificationsOpenTheirDetailByTypeAndAreMarkedRead() throws Exception {
        MainActivity activity = startApp();
        logIn("lucia@example.com", "clave123");
        // rows(list) gives one list per row, holding the title and then the date, in screen order.
        RecyclerView list = openList(activity, R.id.menu_item_notifications);
        // Newest first; Lucía's own one too; the deleted one is gone.
        assertEquals(Arrays.asList(
                Arrays.asList("Recordatorio: desayuno de networking", "11/06/2025 18:00"),
                Arrays.asList("Circular de mayo", "03/05/2025 09:05"),
                Arrays.asList("Fotos de la asamblea", "30/03/2025 12:00"),
                Arrays.asList("Tu cuota está al día", "10/01/2025 10:00")), rows(list));

        // A PDF: its own file is downloaded into the PDF folder and handed to the pager.
        list.getChildAt(1).performClick();
        // Child 1 is the second row asserted above, "Circular de mayo", so the detail opened here
        // is that notification's.
        NotificationDetailActivity pdf = nextActivity(activity, NotificationDetailActivity.class);
        assertEquals("Nueva circular para socios.", text(pdf, R.id.notification_detail_tv_text));
        assertEquals("03/05/2025 09:05", text(pdf, R.id.notification_detail_tv_date));
        final ViewPager pager = pdf.findViewById(R.id.notification_detail_pdfViewPager);
        // The file checks below run only after the pager has an adapter, so they see the screen
        // once it has been set up.
        waitUntil(() -> pager.getAdapter() != null);
        File file = new File(((App) pdf.getApplication()).getPdfDirectory(), "documentos/circular.pdf");
        // Compares byte for byte with the file at the same relative path in the served sample
        // data, so a partial or different download fails here.
        assertArrayEquals(serverFile("documentos/circular.pdf"), Files.readAllBytes(file.toPath()));
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertTrue(pdfPagerOpened(file));
        // Marked read once the server has taken it (CNotification keeps the flag without a getter).
        final Field read = CNotification.class.getDeclaredField("read");
        // getDeclaredField finds the field whatever its access; setAccessible is what lets
        // getBoolean read it.
        read.setAccessible(true);
        // Polls the repository's copy of notification 3 until its read flag is true, so the check
        // tolerates the server call finishing after the detail opened.
        waitUntil(() -> read.getBoolean(notification(3)));

        // An image: the notification's picture from the server.
        list.getChildAt(2).performClick();
        // Child 2 is the "Fotos de la asamblea" row from the order asserted above.
        final ImageView image = nextActivity(activity, NotificationDetailActivity.class).findViewById(R.id.notification_detail_imageView);
        // Checking the bitmap width, not just the drawable type, keeps the wait going while any
        // BitmapDrawable of another width is shown.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 320);
    }

    @Test
    public void withoutServerNotificationsTheListComesFromTheDatabase() throws Exception {
        // Removing the "notificaciones" key from the served sample JSON leaves the server with no
        // notifications to list.
        serveSampleDataWith(data -> data.remove("notificaciones"));
        MainActivity activity = startApp();
        // None stored yet: the company's welcome message.
        assertEquals("Bienvenido a AJE Granada", rows(openList(activity, R.id.menu_item_notifications)).get(0).get(0));

        // A pushed notification is stored, dated when it arrived: the list then holds both, newest
        // first, with one welcome.
        deviceRunsTheApp(activity);
        // Taken just before delivery. Shown dates carry only minutes, so the check allows 60000 ms
        // of slack below. For example, a push stored at 10:00:45 shows as 10:00, which is 45 s
        // before this value and still passes.
        long before = System.currentTimeMillis();
        // Type "1" with a null path, so the data map has no "path" key at all.
        FirebaseMessaging.deliver(activity, push("9", "Cambio de horario", "1", null));
        List<List<String>> rows = rows(openList(activity, R.id.menu_item_notifications));
        // Two rows: the pushed notification and a single welcome message, not one welcome per
        // load.
        assertEquals(2, rows.size());
        assertEquals("Cambio de horario", rows.get(0).get(0));
        long shown = DateUtil.parseDate(rows.get(0).get(1));
        assertTrue(rows.get(0).get(1), shown > before - 60000 && shown <= System.currentTimeMillis());
        assertEquals("Bienvenido a AJE Granada", rows.get(1).get(0));
    }

    @Test
    public void aPushIsShownOpensItsDetailAndRefreshesTheOpenList() throws Exception {
        MainActivity activity = startApp();
        deviceRunsTheApp(activity);
        final RecyclerView list = openList(activity, R.id.menu_item_notifications);
        // Three rows before the push, without logging in.
        assertEquals(3, rows(list).size());

        // The backend gets a new notification and pushes it.
        serveSampleDataWith(data -> data.getAsJsonArray("notificaciones").add(new Gson().fromJson(
                "{idApp: 78, id: 6, titulo: 'Fotos de la cena de Navidad', descripcion: 'Ya están aquí.',"
                        + " ruta: 'images/foto.png', tipo: 2, fecha: '20/12/2025 10:00', iduserapp: 0, eliminada: 0}", JsonObject.class)));
        // Asks the server to push notification 6 to this device; assertTrue requires the send to
        // report success.
        assertTrue(StandInPush.sendNotification(activity, server(), 6));

        // The list was opened before the push, so growing to four rows shows it refreshed while
        // open, without being reopened.
        waitUntil(() -> rows(list).size() == 4);
        assertEquals("Fotos de la cena de Navidad", rows(list).get(0).get(0));
        Notification shown = shownNotification(activity);
        assertEquals("Fotos de la cena de Navidad", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Builds the detail from the intent saved in the notification's PendingIntent, as a tap on
        // the notification would.
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Ya están aquí.", text(detail, R.id.notification_detail_tv_text));
    }

    @Test
    public void pushBranches() {
        MainActivity activity = startApp();
        deviceRunsTheApp(activity);

        // A document: opens its detail, and tells an open list.
        FirebaseMessaging.deliver(activity, push("7", "Acta de la asamblea", "3", "documentos/circular.pdf"));
        // getLongExtra defaults to 0, so a missing "notificationId" extra fails as 0 against 7.
        assertEquals(7, openedBy(activity, NotificationDetailActivity.class).getLongExtra("notificationId", 0));
        assertTrue(broadcastsToTheList());
        // Type "3" with a path: the stored notification keeps the pushed path.
        assertEquals("documentos/circular.pdf", notification(7).getPath());

        // An offer: opens the offer.
        Map<String, String> offer = new HashMap<>();
        offer.put("title", "Curso de marketing digital a 99 €");
        offer.put("idoferta", "1");
        // This map has neither "id" nor "type"; "idoferta" alone leads to the offer screen.
        FirebaseMessaging.deliver(activity, new RemoteMessage("stand-in-server", offer));
        assertEquals(1, openedBy(activity, OfferDetailActivity.class).getLongExtra("offerId", 0));

        // A text: opens its detail; stored, but no list is told.
        shadowOf(activity.getApplication()).clearBroadcastIntents();
        // Broadcasts were just cleared, so the false check below sees only what this text push
        // sends.
        FirebaseMessaging.deliver(activity, push("8", "Cambio de horario", "1", null));
        assertEquals(8, openedBy(activity, NotificationDetailActivity.class).getLongExtra("notificationId", 0));
        assertFalse(broadcastsToTheList());
        assertEquals("Cambio de horario", notification(8).getTitle());
    }

    /** A device always has the app's own task, which Robolectric's ActivityManager lacks. */
    static void deviceRunsTheApp(MainActivity activity) {
        // Sets exactly one running task, whose top activity is MainActivity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, MainActivity.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * Builds the data map of a push. The message body is the same for every push.
     */
    static RemoteMessage push(String id, String title, String type, String path) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("title", title);
        data.put("message", "Más información en la sede.");
        data.put("type", type);
        // With a null path the key is left out, rather than stored with a null value.
        if (path != null) {
            data.put("path", path);
        }
        return new RemoteMessage("stand-in-server", data);
    }

    static Notification shownNotification(Context context) {
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the most recently posted notification; if none was posted, get(-1) throws.
        return shown.get(shown.size() - 1);
    }

    static Intent openedBy(Context context, Class<?> screen) {
        // Asserts the target screen by class name and returns the intent so callers can read its
        // extras.
        Intent intent = shadowOf(shownNotification(context).contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static boolean broadcastsToTheList() {
        // Scans every broadcast since the last clear and matches on the action alone.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("pushNotification".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    static CNotification notification(long id) {
        // A one-element array lets the anonymous listener hand back its result. found[0] is read
        // right after the call, so only a result delivered before getNotificationById returns is
        // seen; otherwise this returns null.
        final CNotification[] found = new CNotification[1];
        MainModule.getUserRepository(RuntimeEnvironment.getApplication()).getNotificationById(id, new GetNotificationById.Listener() {
            @Override
            public void onSuccess(CNotification notification) {
                found[0] = notification;
            }

            @Override
            public void onError(Exception exception) {
                // Repository errors and missing connectivity surface as AssertionErrors thrown
                // from inside the callback.
                throw new AssertionError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                throw new AssertionError("no connection");
            }
        });
        return found[0];
    }

    static byte[] serverFile(String path) throws IOException {
        // Server files are resolved against the folder that holds SAMPLE_DATA.
        return Files.readAllBytes(new File(SAMPLE_DATA.getParentFile(), path).toPath());
    }

    /** Whether the PDF pager's adapter was handed this file (see NoPdfium). */
    static boolean pdfPagerOpened(File file) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFPagerAdapter")) {
            // Exact match on the absolute path: a file handed over under a different path does not
            // count.
            if (item.msg.equals("cannot open " + file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /** Taps a drawer item and waits for its list's first rows. */
    static RecyclerView openList(MainActivity activity, int menuItemId) {
        tapDrawerItem(activity, menuItemId);
        final RecyclerView list = shownFragment(activity).getView().findViewById(R.id.recyclerView);
        // Waits for at least one item, so opening a list with nothing in it times out here.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The texts of each row of a list, laid out on a phone's screen. */
    static List<List<String>> rows(RecyclerView list) {
        // Laying out at 1920 px high means getChildCount counts only the rows that fit on that
        // screen; rows below it are not returned.
        layOut(list, 1920);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(visibleTexts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The texts of the view and all below it whose own TextView is visible, empty ones too. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Recursion is depth-first with the parent before its children, so texts come in layout
        // order: a row's title comes before its date.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
