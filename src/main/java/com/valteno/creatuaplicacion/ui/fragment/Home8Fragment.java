/*
 * Four-button home screen on the fragment_home_8 layout that adds btnSection4 to the inherited
 * three. addSection fills the buttons in a cycle of four, wiring each one to
 * presenter.onRowClicked with its section. Unlike the three-button variant, the tinted icon hook
 * runs before the text is set. paintButtons extends the inherited colour styling to the fourth
 * button, and adjustBottomButtonsSize gives all four buttons the same size derived from the screen
 * width.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.view.DrawableForSection;

public class Home8Fragment extends Home5Fragment {

    /**
     * Bound by Home8Fragment$$ViewBinder and set back to null on unbind.
     */
    @Bind(R.id.btn_section_4) Button btnSection4;

    @Override public void addSection(final Section section) {
        int drawableResId = new DrawableForSection().getIconForSection(section.getId());
        // The counter is shared across calls. Example: with six sections, the fifth and sixth
        // overwrite btnSection1 and btnSection2.
        currentButton++;
        if (currentButton == 1) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loadTintedCustomIconIfNecessary(section, btnSection1, drawableResId);
            btnSection1.setText(section.getName());
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else if (currentButton == 2) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loadTintedCustomIconIfNecessary(section, btnSection2, drawableResId);
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else if (currentButton == 3) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection3.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loadTintedCustomIconIfNecessary(section, btnSection3, drawableResId);
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loadTintedCustomIconIfNecessary(section, btnSection4, drawableResId);
            btnSection4.setText(section.getName());
            btnSection4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        }
        // Wraps after four so that the next section goes to the first button again.
        if (currentButton == 4) currentButton = 0;
    }

    /**
     * The annotation only silences lint. setBackgroundTintMode and setBackgroundTintList exist
     * from API 21, so this method must run only on such devices.
     */
    @SuppressLint("NewApi") @Override
    public void paintButtons(String color, String textColor) {
        super.paintButtons(color, textColor);
        // An unparseable colour string makes parseColor throw IllegalArgumentException, after
        // super has already painted the inherited buttons.
        int buttonsColor = Color.parseColor(color);
        int textColorVal = Color.parseColor(textColor);
        // SRC_IN fills the background's shape with the button colour.
        btnSection4.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection4.setBackgroundTintList(ColorStateList.valueOf(buttonsColor));
        btnSection4.setTextColor(textColorVal);
    }

    /**
     * Replaces the parent's sizing without calling super.
     */
    @Override protected void adjustBottomButtonsSize() {
        // Resize buttons
        int screenWidth = UIUtils.getScreenWidth(getContext());
        Button[] buttons = new Button[] {
                btnSection1, btnSection2, btnSection3, btnSection4
        };
        for (Button btn : buttons) {
            ViewGroup.LayoutParams layoutParams = btn.getLayoutParams();
            // Each button takes 30% of the screen width. For example, 720 px gives a width of 216
            // and a height of 176, since the height is always the width minus 40 px.
            layoutParams.width = (int) (screenWidth * 0.3f);
            layoutParams.height = layoutParams.width - 40;
            btn.setLayoutParams(layoutParams);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_8;
    }
}
