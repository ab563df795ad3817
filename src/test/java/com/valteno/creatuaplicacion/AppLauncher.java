package com.valteno.creatuaplicacion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test; `mvn test -Pstart` runs it alone): the server stand-in on a data file
 * (-Dstandin.data, the sample by default), then the app from its launcher intent as Android would
 * start it. Prints what the screen shows and writes it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {

    @Override
    protected File dataFile() {
        // With no standin.data property set, this falls back to the sample data file.
        return new File(System.getProperty("standin.data", SAMPLE_DATA.getPath()));
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Waits 3 s of wall time while the loopers run, so asynchronous loads can land; this stays
        // well within waitUntil's 20 s limit.
        final long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);

        View decor = activity.getWindow().getDecorView();
        // Layout happens at 1080 by 1920, matching the bitmap below, so the drawing fills it
        // exactly.
        layOut(decor, 1920);
        StringBuilder screen = new StringBuilder("Server: " + server().rootUrl() + "\nScreen:\n");
        describe(decor, screen);
        screen.append("Drawer:\n");
        Menu menu = ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu();
        // Only visible items are listed, so the drawer's contents reflect whether a user is logged
        // in.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                screen.append("  ").append(menu.getItem(i).getTitle()).append('\n');
            }
        }
        System.out.println(screen);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Skips INVISIBLE and GONE views together with their children, and prints non-empty TextView
     * texts in tree order, indented by two spaces.
     */
    private static void describe(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
