/*
 * For each of the ten home templates, serves the sample data with its sections reversed and the
 * template number set. It then clears the app's caches, starts the app, and checks the home
 * fragment's class and which section titles the home shows. "Guardias" must never appear.
 */
package com.valteno.creatuaplicacion;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTemplatesTest extends AppTestCase {

    /** The sample's active sections in their order; Guardias, the last, is inactive. */
    static final List<String> SECTIONS = Arrays.asList("Noticias", "Eventos", "Tienda", "Ofertas", "Cupones");

    @Test
    public void eachTemplateShowsItsHomeWithTheSectionsItHasRoomFor() throws Exception {
        // Templates 3, 5, 6, 7, 8 and 10 have room for a few sections only, 9 for the logo alone.
        int[] room = {0, 19, 19, 2, 19, 3, 3, 4, 4, 0, 3};
        for (int template = 1; template <= 10; template++) {
            final int shownTemplate = template;
            serveSampleDataWith(data -> {
                // The server sends the sections last first: the app shows them in the design's order.
                JsonArray reversed = new JsonArray();
                JsonArray sections = data.getAsJsonArray("secciones");
                for (int i = sections.size() - 1; i >= 0; i--) {
                    reversed.add(sections.get(i));
                }
                data.add("secciones", reversed);
                data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject()
                        .getAsJsonObject("diseno").addProperty("plantilla", shownTemplate);
            });
            // Cleared in each round, after the served data changes and before startApp, so a round
            // does not start on caches the previous round left.
            MainModule.forceClearAllCaches();

            final MainActivity activity = startApp();
            assertEquals("Home" + template + "Fragment", shownFragment(activity).getClass().getSimpleName());
            final View home = shownFragment(activity).getView();
            final ImageView logo = home.findViewById(R.id.iv_central_logo);
            // The home is laid out 8000 high on every poll, so a tall home has placed all its
            // sections; polling stops when "Noticias" appears or, for a logo-only home, when the
            // logo has a drawable.
            waitUntil(() -> {
                layOut(home, 8000);
                return texts(home).contains("Noticias") || logo != null && logo.getDrawable() != null;
            });
            List<String> shown = texts(home);
            for (int i = 0; i < SECTIONS.size(); i++) {
                // Section i must be shown exactly when i < room[template]; for template 3, room is
                // 2, so only "Noticias" and "Eventos" appear.
                assertEquals("template " + template + ", " + SECTIONS.get(i), i < room[template], shown.contains(SECTIONS.get(i)));
            }
            assertEquals(room[template] == 19, shown.contains("Aviso legal"));
            assertFalse(shown.contains("Guardias"));
            // Each round's activity is finished before the next round starts its own.
            activity.finish();
        }
    }
}
