/*
 * Checks the products screen of a design grouped by family, served from its own data file. The
 * families fragment shows, and its spinner lists the families and narrows the rows. A narrowed row
 * drops the image of the row it replaces, and tapping a row opens its detail.
 */
package com.valteno.creatuaplicacion;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The products screen of a design that sorts them by family (its own small data file). */
public class ShopFamiliesTest extends AppTestCase {

    /**
     * Every test in the class is served this file in place of the default data.
     */
    @Override
    protected File dataFile() {
        return new File("src/test/resources/shop-families-data.json");
    }

    @Test
    public void theFamiliesSpinnerFiltersTheProducts() {
        MainActivity main = startApp();
        tapDrawerItem(main, R.id.menu_item_products);
        assertTrue(shownFragment(main) instanceof ProductFamiliesFragment);
        View screen = shownFragment(main).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The products arrive after the fragment shows, so the adapter is waited on before names
        // are read.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("[Guía del emprendedor 2025, Taza AJE Granada, Chapa del 35 aniversario]", names(list).toString());

        View spinner = screen.findViewById(R.id.spn_families);
        // The spinner's click opens a dialog; its list's adapter holds "Todas" first and then each
        // family.
        spinner.performClick();
        AlertDialog families = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = families.getListView().getAdapter();
        assertEquals("[Todas, Publicaciones, Merchandising]",
                "[" + items.getItem(0) + ", " + items.getItem(1) + ", " + items.getItem(2) + "]");
        assertNotNull(image(list, 0).getDrawable());
        // Picking the third item keeps only that family's products.
        shadowOf(families.getListView()).performItemClick(2);
        assertEquals("[Taza AJE Granada, Chapa del 35 aniversario]", names(list).toString());
        // The cup has no picture: its row doesn't keep the guide's.
        assertNull(image(list, 0).getDrawable());

        // Row 1 after narrowing is the second product of the picked family.
        list.getChildAt(1).performClick();
        ProductDetailActivity detail = nextActivity(main, ProductDetailActivity.class);
        assertEquals("Chapa metálica.", text(detail, R.id.product_detail_tv_text));
    }

    private static ImageView image(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.product_iv_image);
    }

    private static List<String> names(RecyclerView list) {
        // Lays the list out first, so rows the adapter changed are attached before being read;
        // only attached children are read.
        layOut(list, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.product_tv_name));
        }
        return names;
    }
}
