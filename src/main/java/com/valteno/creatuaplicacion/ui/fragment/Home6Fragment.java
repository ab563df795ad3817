/*
 * Fills the first three section buttons of the Home5Fragment screen, on the fragment_home_6
 * layout, with sections handed over one at a time. addSection moves the inherited currentButton
 * counter through 1, 2 and 3. Each call gives the chosen button the section's name and a click
 * listener that passes that same section back to presenter.onRowClicked. The counter wraps after
 * the third call, so later sections reuse the buttons from the first one.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.view.DrawableForSection;

public class Home6Fragment extends Home5Fragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Override
    public void addSection(final Section section) {
        int drawableResId = new DrawableForSection().getIconForSection(section.getId());
        // Example: sections A, B, C and D arrive in order. The counter reads 1, 2 and 3 (then
        // resets to 0), then 1 again, so D replaces A on btnSection1.
        currentButton++;
        if (currentButton == 1) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            btnSection1.setText(section.getName());
            loadTintedCustomIconIfNecessary(section, btnSection1, drawableResId);
            // The anonymous listener captures the final section parameter, so each button reports
            // the section it was last filled with.
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else if (currentButton == 2) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            btnSection2.setText(section.getName());
            loadTintedCustomIconIfNecessary(section, btnSection2, drawableResId);
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        }
        // Reset after the third button so that the next call starts again at the first.
        if (currentButton == 3) currentButton = 0;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_6;
    }
}
