/*
 * Drives the comments section through the UI on the app's test setup: listing comments from the
 * drawer, adding one through the add-comment screen, reaching a user's own comments from the
 * profile, and the form's validation messages. Each test starts the app, taps through to the
 * screen it needs and waits on asynchronous loads with waitUntil before asserting. fill and rate
 * enter the form the way a user does. shownError reads back the last snackbar text by walking the
 * activity's view tree.
 */
package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.fragment.CommentsFragment;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentsTest extends AppTestCase {

    @Test
    public void theListLeavesInactiveOutAndShowsANewCommentOnReturn() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_comments);
        assertTrue(shownFragment(main) instanceof CommentsFragment);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Three rows are expected here; the pending-moderation comment checked below is the one
        // the list leaves out.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        List<String> texts = listTexts(list);
        assertTrue(texts.contains("Gran ambiente en el último desayuno."));
        assertFalse(texts.contains("Comentario pendiente de moderación."));

        main.findViewById(R.id.comments_btn_add).performClick();
        AddCommentActivity add = nextActivity(main, AddCommentActivity.class);
        fill(add, "Marta", "marta@example.com", "Muy útil la charla de ayer.");
        rate(add, 4);
        add.findViewById(R.id.add_comment_btn_send).performClick();
        // Sending must close the form before the list is resumed; the wait ends only once the
        // activity is finishing.
        waitUntil(add::isFinishing);

        // Back on the list, as Android resumes it.
        backTo(main);
        // The list reloads on return, so the new comment takes the count from three to four.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        listTexts(list);
        // Child index 3 is the fourth row, so the new comment is expected last, with the four
        // stars that rate set.
        View row = list.getChildAt(3);
        assertEquals("Muy útil la charla de ayer.", text(row, R.id.comment_tv_title));
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.comment_ratingBar)).getRating(), 0f);
    }

    @Test
    public void myCommentsAreOpenedFromTheProfile() {
        logIn("lucia@example.com", "clave123");
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_profile);
        assertTrue(shownFragment(main) instanceof UserProfileFragment);
        main.findViewById(R.id.user_profile_tv_comments).performClick();

        UserCommentsActivity mine = nextActivity(main, UserCommentsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(listTexts(list).contains("Gran ambiente en el último desayuno."));
    }

    @Test
    public void eachEmptyFieldIsRefusedWithItsMessage() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_comments);
        main.findViewById(R.id.comments_btn_add).performClick();
        AddCommentActivity add = nextActivity(main, AddCommentActivity.class);

        // A name made of a single space is expected to be refused like an empty one. All four
        // errors come in one snackbar, one per line, in the order name, comment, email, rating.
        fill(add, " ", "", "");
        add.findViewById(R.id.add_comment_btn_send).performClick();
        assertEquals(String.join("\n", Arrays.asList(add.getString(R.string.name_empty_error),
                add.getString(R.string.comment_empty_error), add.getString(R.string.form_email_empty),
                add.getString(R.string.rating_empty_error))), shownError(add));

        // A rating set by the app, not by the user, does not count.
        fill(add, "Marta", "marta@example.com", "Muy útil la charla de ayer.");
        ((RatingBar) add.findViewById(R.id.add_comment_ratingBar)).setRating(3);
        add.findViewById(R.id.add_comment_btn_send).performClick();
        assertEquals(add.getString(R.string.rating_empty_error), shownError(add));
        // The refused send leaves the form open, so the activity is not finishing.
        assertFalse(add.isFinishing());
    }

    /**
     * Types into the three text fields in author, email, comment order; the rating bar is left to
     * rate.
     */
    static void fill(AddCommentActivity add, String author, String email, String comment) {
        type(add, R.id.add_comment_et_author, author);
        type(add, R.id.add_comment_et_email, email);
        type(add, R.id.add_comment_et_comment, comment);
    }

    /** Sets the stars as the user does, with the rating bar's keys. */
    static void rate(AddCommentActivity add, int stars) {
        RatingBar bar = add.findViewById(R.id.add_comment_ratingBar);
        // Each right-arrow key press is expected to add one star, so the loop makes one press per
        // star. For 4 that is four presses, which the first test reads back as a rating of 4 on
        // the new row.
        for (int i = 0; i < stars; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    /** The text of the error snackbar shown last on the activity. */
    static String shownError(Activity activity) {
        waitUntil(() -> true);
        String[] last = {null};
        // The one-element array lets the recursive search hand back its result; it stays null when
        // no snackbar text is found.
        find(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void find(View view, String[] last) {
        // A view is checked before its children, in depth-first order. A later match overwrites an
        // earlier one, so the last one found in the tree is returned.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            last[0] = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }
}
