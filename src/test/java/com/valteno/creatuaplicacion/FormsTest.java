/*
 * Tests the contact, reservation and appointment forms, opened from the drawer. fill types VALUES
 * into a form's four text fields and can leave one blank. send taps the button inside the progress
 * button and waits for the success dialog. refusal taps the same button, runs the main looper for
 * one second, requires that no dialog has opened and returns the snackbar's text. Reservations and
 * appointments share the appointment_* ids, so BOOKING_FIELDS and the book helper serve both: book
 * logs in, fills the form, picks 03/07/2025 17:30 in the date and time dialogs, sends, and then
 * opens the user's list from the profile.
 */
package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;
import com.valteno.creatuaplicacion.ui.fragment.AppointmentFragment;
import com.valteno.creatuaplicacion.ui.fragment.ContactFragment;
import com.valteno.creatuaplicacion.ui.fragment.Home1Fragment;
import com.valteno.creatuaplicacion.ui.fragment.ReservationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact, reservations and appointments: the forms, what the server stores, and their checks. */
public class FormsTest extends AppTestCase {

    /**
     * Index i of CONTACT_FIELDS, VALUES and EMPTY_MESSAGES refers to the same field, so the three
     * arrays must keep the same order.
     */
    private static final int[] CONTACT_FIELDS = {R.id.contact_et_name, R.id.contact_et_email, R.id.contact_et_phone, R.id.contact_et_message};
    /**
     * Both the reservation form and the appointment form use these ids.
     */
    private static final int[] BOOKING_FIELDS = {R.id.appointment_et_name, R.id.appointment_et_email, R.id.appointment_et_phone, R.id.appointment_et_message};
    private static final String[] VALUES = {"Ana Ruiz", "ana@example.com", "600 111 222", "Quisiera información."};
    private static final String[] EMPTY_MESSAGES = {"Introduzca su nombre", "Introduzca su correo electrónico",
            "Introduzca su teléfono", "Escriba un mensaje"};

    @Test
    public void contactFormIsSentThenHome() {
        MainActivity activity = openSection(R.id.menu_item_contact, ContactFragment.class);
        View form = shownFragment(activity).getView();
        // Passing -1 leaves no field empty.
        fill(form, CONTACT_FIELDS, -1);

        AlertDialog success = send(form.findViewById(R.id.contact_btn_send));
        assertEquals("Mensaje enviado", texts(success).get(0));
        tap(success.getButton(AlertDialog.BUTTON_POSITIVE));

        // The design's home (template 1), with its title.
        assertTrue(shownFragment(activity) instanceof Home1Fragment);
        assertEquals("AJE Granada", text(activity, R.id.toolbar_title));
    }

    @Test
    public void reservationIsStoredAndListedInMyReservations() {
        List<String> mine = book(R.id.menu_item_reservations, ReservationsFragment.class,
                R.id.user_profile_tv_reservations, UserReservationsActivity.class);
        // Passing the list's toString as the failure message shows every text in the list when the
        // check fails.
        assertTrue(mine.toString(), mine.contains("03/07/2025 17:30"));
        assertTrue(mine.toString(), mine.contains("Ana Ruiz - Pendiente"));
    }

    @Test
    public void appointmentIsStoredAndListedInMyAppointments() {
        List<String> mine = book(R.id.menu_item_appointments, AppointmentFragment.class,
                R.id.user_profile_tv_appointments, UserAppointmentsActivity.class);
        assertTrue(mine.toString(), mine.contains("Quisiera información."));
        // The date is looked for inside the joined string rather than as a whole entry, so it may
        // share a text view with other text.
        assertTrue(mine.toString(), mine.toString().contains("03/07/2025 17:30"));
    }

    @Test
    public void contactRefusesEachEmptyFieldWithItsMessage() {
        MainActivity activity = openSection(R.id.menu_item_contact, ContactFragment.class);
        View form = shownFragment(activity).getView();
        // Each round blanks exactly one field and refills all the others, so the refusal names
        // only that field's message.
        for (int empty = 0; empty < CONTACT_FIELDS.length; empty++) {
            fill(form, CONTACT_FIELDS, empty);
            assertEquals(EMPTY_MESSAGES[empty], refusal(activity, form.findViewById(R.id.contact_btn_send)));
        }
        fill(form, CONTACT_FIELDS, 0);
        ((EditText) form.findViewById(R.id.contact_et_message)).setText("   ");
        assertEquals(EMPTY_MESSAGES[0] + "\n" + EMPTY_MESSAGES[3], refusal(activity, form.findViewById(R.id.contact_btn_send)));
    }

    @Test
    public void bookingRefusesEachEmptyFieldAndTermsNotAccepted() {
        MainActivity activity = openSection(R.id.menu_item_reservations, ReservationsFragment.class);
        View form = shownFragment(activity).getView();
        for (int empty = 0; empty < BOOKING_FIELDS.length; empty++) {
            fill(form, BOOKING_FIELDS, empty);
            assertEquals(EMPTY_MESSAGES[empty], refusal(activity, form.findViewById(R.id.appointment_btn_send)));
        }
        // Every field is filled, so the terms error is the only one left; the tap must leave the
        // terms not accepted.
        fill(form, BOOKING_FIELDS, -1);
        tap(form.findViewById(R.id.appointment_sw_terms));
        assertEquals("Debe aceptar las condiciones de uso", refusal(activity, form.findViewById(R.id.appointment_btn_send)));
    }

    /** Books through a form for the logged-in user; returns the texts of the profile's list of them. */
    private List<String> book(int menuItem, Class<?> formType, int profileEntry, Class<? extends Activity> listType) {
        // The user logs in first, so the booking belongs to them and appears in their profile's
        // list.
        logIn("lucia@example.com", "clave123");
        MainActivity activity = openSection(menuItem, formType);
        View form = shownFragment(activity).getView();
        fill(form, BOOKING_FIELDS, -1);
        tap(form.findViewById(R.id.appointment_tv_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so Calendar.JULY is needed rather than 7.
        date.updateDate(2025, Calendar.JULY, 3);
        tap(date.getButton(Dialog.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.appointment_tv_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 30);
        tap(time.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("17:30", text(form, R.id.appointment_tv_time));

        AlertDialog success = send(form.findViewById(R.id.appointment_btn_send));
        assertEquals("Mensaje enviado", texts(success).get(0));
        tap(success.getButton(AlertDialog.BUTTON_POSITIVE));

        tapDrawerItem(activity, R.id.menu_item_profile);
        waitUntil(() -> shownFragment(activity) instanceof UserProfileFragment);
        tap(shownFragment(activity).getView().findViewById(profileEntry));
        final RecyclerView list = nextActivity(activity, listType).findViewById(R.id.recyclerView);
        // Waits until the list holds two items; the callers then check that this booking's texts
        // are among them.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return listTexts(list);
    }

    /** Types VALUES into the fields, leaving the one at index empty (none when -1). */
    private static void fill(View form, int[] fields, int empty) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(i == empty ? "" : VALUES[i]);
        }
    }

    /** Taps the send button (the button inside the progress button) and waits for the success dialog. */
    private static AlertDialog send(View progressButton) {
        tap(progressButton.findViewById(R.id.progress_button_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps send and returns the error the snackbar shows; nothing may have been sent. */
    private static String refusal(MainActivity activity, View progressButton) {
        tap(progressButton.findViewById(R.id.progress_button_btn));
        // One second of main-looper time lets delayed main-thread work run, so a dialog that was
        // going to open would exist before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
        return snackbar(activity);
    }
}
