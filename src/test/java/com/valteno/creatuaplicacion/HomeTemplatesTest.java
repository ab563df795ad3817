package com.valteno.creatuaplicacion;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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
        JsonObject data = new JsonParser().parse(new FileReader(SAMPLE_DATA)).getAsJsonObject();
        // The server sends the sections last first: the app shows them in the design's order.
        JsonArray reversed = new JsonArray();
        JsonArray sections = data.getAsJsonArray("secciones");
        for (int i = sections.size() - 1; i >= 0; i--) {
            reversed.add(sections.get(i));
        }
        data.add("secciones", reversed);
        // The data's images are found beside its file.
        File images = new File("target/templates/images");
        images.mkdirs();
        for (File image : new File(SAMPLE_DATA.getParentFile(), "images").listFiles()) {
            Files.copy(image.toPath(), new File(images, image.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File file = new File("target/templates/data.json");
        for (int template = 1; template <= 10; template++) {
            data.getAsJsonArray("aplicaciones").get(0).getAsJsonObject()
                    .getAsJsonObject("diseno").addProperty("plantilla", template);
            try (Writer out = new FileWriter(file)) {
                out.write(data.toString());
            }
            server().reset(file);
            MainModule.forceClearAllCaches();

            final MainActivity activity = startApp();
            assertEquals("Home" + template + "Fragment", shownFragment(activity).getClass().getSimpleName());
            final View home = shownFragment(activity).getView();
            final ImageView logo = home.findViewById(R.id.iv_central_logo);
            waitUntil(() -> {
                home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
                home.layout(0, 0, 1080, 8000);
                return StartTest.texts(home).contains("Noticias") || logo != null && logo.getDrawable() != null;
            });
            List<String> shown = StartTest.texts(home);
            for (int i = 0; i < SECTIONS.size(); i++) {
                assertEquals("template " + template + ", " + SECTIONS.get(i), i < room[template], shown.contains(SECTIONS.get(i)));
            }
            assertEquals(room[template] == 19, shown.contains("Aviso legal"));
            assertFalse(shown.contains("Guardias"));
            activity.finish();
        }
    }
}
