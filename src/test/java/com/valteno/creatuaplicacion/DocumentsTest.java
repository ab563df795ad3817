/*
 * Drives the documents section against the test server: the list, the detail screen for each kind
 * of document, downloads into the app's external "documents" folder, and the local store once the
 * server has withdrawn a document. Each test starts the app, opens the list with
 * NotificationsTest's openList, and taps a row through open to get the DocumentDetailActivity it
 * starts. download then taps "Descargar" and polls until the button shows the action that kind of
 * document offers. The whole class runs with NotificationsTest's NoPdfium shadow.
 */
package com.valteno.creatuaplicacion;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valteno.creatuaplicacion.datasource.api.GetDocumentsDBImpl;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.service.AudioService;
import com.valteno.creatuaplicacion.ui.activity.DocumentDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valteno.creatuaplicacion.NotificationsTest.openList;
import static com.valteno.creatuaplicacion.NotificationsTest.rows;
import static com.valteno.creatuaplicacion.NotificationsTest.serverFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs with this shadow; the PDF test checks the pager through
 * NotificationsTest.pdfPagerOpened.
 */
@Config(shadows = NotificationsTest.NoPdfium.class)
public class DocumentsTest extends AppTestCase {

    @Test
    public void aPdfDownloadsOpensInThePagerAndIsMarkedReadOnTheServer() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = openList(activity, R.id.menu_item_documents);
        // The withdrawn one is not listed; "Nuevo" marks those not read.
        assertEquals(Arrays.asList(
                Arrays.asList("Circular de socios de mayo", "Calendario de actividades del mes.", "03/05/2025 09:00", "Nuevo"),
                Arrays.asList("Plano del vivero de empresas", "Planta baja y primera.", "20/04/2025 12:00"),
                Arrays.asList("Estatutos de la asociación", "En la web de la asociación.", "01/01/2025 10:00", "Nuevo"),
                Arrays.asList("Saludo del presidente", "Mensaje de audio para los socios nuevos.", "15/04/2025 18:00", "Nuevo"),
                Arrays.asList("Cuotas de 2025", "Importes de las cuotas de socio.", "10/01/2025 09:00", "Nuevo")), rows(list));

        // Row 0 is "Circular de socios de mayo", a PDF, and its download must end with the button
        // reading "Ver".
        DocumentDetailActivity detail = open(activity, list, 0);
        final Button button = download(detail, "Ver");
        File file = new File(detail.getExternalFilesDir("documents"), "circular.pdf");
        // The stored file must equal the server's file byte for byte.
        assertArrayEquals(serverFile("documentos/circular.pdf"), Files.readAllBytes(file.toPath()));
        ViewPager pager = detail.findViewById(R.id.document_detail_pdfViewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The pager must have an adapter, and the downloaded file must be the one opened in it.
        assertTrue(pager.getAdapter() != null && NotificationsTest.pdfPagerOpened(file));
        // "Ver" hands the file to a PDF viewer.
        button.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        assertEquals("circular.pdf", viewer.getData().getLastPathSegment());

        // Ticked once the server has it; a new list then shows it read.
        waitUntil(() -> detail.findViewById(R.id.document_detail_iv_read).getVisibility() == View.VISIBLE);
        // The first row now has three texts and no "Nuevo", because the server has recorded the
        // read.
        assertEquals(Arrays.asList("Circular de socios de mayo", "Calendario de actividades del mes.", "03/05/2025 09:00"),
                rows(openList(activity, R.id.menu_item_documents)).get(0));
    }

    @Test
    public void anAudioDownloadsWithProgressThenPlaysAndStopsThroughAudioService() {
        MainActivity activity = startApp();
        // Row 3 is "Saludo del presidente", the audio document.
        DocumentDetailActivity detail = open(activity, openList(activity, R.id.menu_item_documents), 3);
        Button button = download(detail, "Reproducir");
        ProgressBar progress = detail.findViewById(R.id.document_detail_pbr_downloadProgress);
        // The bar's maximum must be 33644, and some progress must have been recorded by the time
        // the button reads "Reproducir".
        assertEquals(33644, progress.getMax());
        assertTrue(progress.getProgress() > 0);

        // The first tap starts AudioService with the file's absolute path in the "audioFile" extra
        // and turns the button into "Detener"; the second tap stops the service and turns it back
        // into "Reproducir".
        button.performClick();
        Intent play = shadowOf(detail).getNextStartedService();
        assertEquals(AudioService.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(detail.getExternalFilesDir("documents"), "saludo.wav").getAbsolutePath(), play.getStringExtra("audioFile"));
        assertEquals("Detener", button.getText().toString());
        button.performClick();
        assertEquals(AudioService.class.getName(), shadowOf(detail).getNextStoppedService().getComponent().getClassName());
        assertEquals("Reproducir", button.getText().toString());
    }

    @Test
    public void eachTypeOfDocumentOffersItsOwnAction() {
        MainActivity activity = startApp();
        RecyclerView list = openList(activity, R.id.menu_item_documents);

        // An image is shown, from the server, with nothing to download; a tap enlarges it.
        DocumentDetailActivity image = open(activity, list, 1);
        final ImageView picture = image.findViewById(R.id.document_detail_iv_image);
        // Polls until the drawable is a bitmap exactly 200 pixels wide, not merely until some
        // drawable is present.
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 200);
        assertNotEquals(View.VISIBLE, image.findViewById(R.id.document_detail_btn_download).getVisibility());
        picture.performClick();
        assertEquals(ShowImagesPagerActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());

        // A link opens in the browser once confirmed.
        DocumentDetailActivity link = open(activity, list, 2);
        Button button = link.findViewById(R.id.document_detail_btn_download);
        assertEquals("Ver enlace", button.getText().toString());
        button.performClick();
        // The browser starts only after the confirmation dialog's positive button is tapped.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://www.ajegranada.example/estatutos", shadowOf(link).getNextStartedActivity().getDataString());

        // Another file is downloaded, then handed to an app of its kind.
        DocumentDetailActivity sheet = open(activity, list, 4);
        download(sheet, "Ver").performClick();
        // The started activity carries the viewer intent in EXTRA_INTENT, as a chooser intent
        // does, so the type and data are checked on that inner intent.
        Intent viewer = shadowOf(sheet).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", viewer.getType());
        assertTrue(viewer.getDataString().endsWith("/documents/cuotas.csv"));
    }

    @Test
    public void documentsTheServerWithdrewLeaveTheDatabase() {
        MainActivity activity = startApp();
        // The list is opened first so that the app has loaded from the server before the local
        // read below.
        openList(activity, R.id.menu_item_documents);
        final List<Long> stored = new ArrayList<>();
        // There is no wait after this call, so onDocumentsCompleted must run before getDocuments
        // returns; otherwise stored stays empty and the assertion fails.
        new GetDocumentsDBImpl().getDocuments(null, new GetDocuments.Listener() {
            @Override
            public void onDocumentsCompleted(List<CDocument> documents, List<Long> ids) {
                stored.addAll(ids);
            }

            @Override
            public void onError(Exception exception) {
            }

            @Override
            public void onNoInternetAvailable() {
            }
        });
        Collections.sort(stored);
        // Five ids for the five listed documents, and 4 is not among them.
        assertEquals(Arrays.asList(1L, 2L, 3L, 5L, 6L), stored);
    }

    /**
     * Runs pending main-looper work, lays the list out through rows, taps the child view at the
     * given position and returns the DocumentDetailActivity it starts.
     */
    static DocumentDetailActivity open(MainActivity activity, RecyclerView list, int row) {
        // A tap after the last one's main-loop pass, on the list laid out on a phone.
        shadowOf(Looper.getMainLooper()).idle();
        rows(list);
        // getChildAt indexes laid-out child views, so every row used here, up to 4, must be laid
        // out after rows(list).
        list.getChildAt(row).performClick();
        return nextActivity(activity, DocumentDetailActivity.class);
    }

    /** Taps "Descargar" and waits for the button that follows the download. */
    static Button download(DocumentDetailActivity detail, final String next) {
        // The button must start as "Descargar", so a document that is already downloaded fails
        // here.
        final Button button = detail.findViewById(R.id.document_detail_btn_download);
        assertEquals("Descargar", button.getText().toString());
        button.performClick();
        // contentEquals compares the button's CharSequence directly, with no toString.
        waitUntil(() -> next.contentEquals(button.getText()));
        return button;
    }
}
