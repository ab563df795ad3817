/*
 * Four-button home screen on the fragment_home_7 layout: it adds btnSection4 to the three
 * inherited section buttons. Sections passed to addSection cycle through all four buttons. Each
 * button gets an icon, the name, the tinted custom icon hook and a click listener back to the
 * presenter. paintButtons extends the inherited painting to the fourth button,
 * adjustBottomButtonsSize sizes all four itself, and the central logo is loaded with Picasso
 * scaled to its ImageView.
 */
package com.valteno.creatuaplicacion.ui.fragment;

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
import com.squareup.picasso.Picasso;

public class Home7Fragment extends Home5Fragment {

    /**
     * Set by Home7Fragment$$ViewBinder after the inherited views are bound, and set back to null
     * on unbind.
     */
    @Bind(R.id.btn_section_4) Button btnSection4;

    /**
     * The icon resource is resolved from the section id before the counter moves, so every branch
     * below can use it.
     */
    @Override public void addSection(final Section section) {
        int drawableResId = new DrawableForSection().getIconForSection(section.getId());
        // Example: a fifth section lands on btnSection1 again, because the counter was reset to 0
        // after the fourth.
        currentButton++;
        if (currentButton == 1) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            btnSection1.setText(section.getName());
            loadTintedCustomIconIfNecessary(section, btnSection1, drawableResId);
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
        } else if (currentButton == 3) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection3.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            btnSection3.setText(section.getName());
            loadTintedCustomIconIfNecessary(section, btnSection3, drawableResId);
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(drawableResId);
            btnSection4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            btnSection4.setText(section.getName());
            loadTintedCustomIconIfNecessary(section, btnSection4, drawableResId);
            btnSection4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onRowClicked(section);
                }
            });
        }
        // Reset only after the fourth button, so the cycle length matches the four buttons on this
        // screen.
        if (currentButton == 4) currentButton = 0;
    }

    @Override
    public void paintButtons(String color, String textColor) {
        // Super paints the inherited buttons; this override adds the same styling to the fourth
        // button only.
        super.paintButtons(color, textColor);
        // Color.parseColor takes forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, after super has already painted the other buttons.
        int buttonsColor = Color.parseColor(color);
        int textColorVal = Color.parseColor(textColor);
        // SRC_IN keeps the shape of the background and fills it with the tint colour. Both tint
        // setters exist only from API 21.
        btnSection4.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection4.setBackgroundTintList(ColorStateList.valueOf(buttonsColor));
        btnSection4.setTextColor(textColorVal);
    }

    /**
     * Does not call super; it sizes all four buttons itself, so they end up identical.
     */
    @Override protected void adjustBottomButtonsSize() {
        // Resize buttons
        int screenWidth = UIUtils.getScreenWidth(getContext());
        Button[] buttons = new Button[] {
                btnSection1, btnSection2, btnSection3, btnSection4
        };
        for (Button btn : buttons) {
            ViewGroup.LayoutParams layoutParams = btn.getLayoutParams();
            // Example: a 1080 px wide screen gives a width of (int)(1080 * 0.3) = 324 and a height
            // of 324 - 40 = 284, so each button is a little wider than tall.
            layoutParams.width = (int) (screenWidth * 0.3f);
            layoutParams.height = layoutParams.width - 40;
            // Reassigning the params makes the button request a new layout with the changed size.
            btn.setLayoutParams(layoutParams);
        }
    }

    @Override public void loadAppCentralLogo(String logoUrl) {
        // fit() makes Picasso wait until ivCentralLogo has been measured and then resize the image
        // to its bounds.
        Picasso.with(getContext()).load(logoUrl).fit().into(ivCentralLogo);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_7;
    }
}
