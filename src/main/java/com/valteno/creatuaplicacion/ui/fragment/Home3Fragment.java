/*
 * A home screen that shows sections on two buttons under a central logo, driven by a
 * HomePresenter. onCreateView lets the parent inflate and bind the layout, then builds the error
 * display, repository and presenter, registers itself as both view and navigator, and asks for
 * data. The presenter answers through the MVPView callbacks, which fill the buttons, load the logo
 * and colour the buttons. onViewCreated then sets both buttons to 40% of the screen width. The
 * currentButton counter is shared by addSection and clearSections and decides which button the
 * next section goes to.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

public class Home3Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.iv_central_logo)
    ImageView ivCentralLogo;
    @Bind(R.id.btn_section_1)
    Button btnSection1;
    @Bind(R.id.btn_section_2)
    Button btnSection2;
    @Bind(R.id.recycler_root)
    View rootView;

    ShowError showError;
    HomePresenter presenter;
    UserRepository userRepository;
    /**
     * Count of buttons filled in the current cycle, from 0 to 2; addSection increments it before
     * choosing, so 0 means the next section goes to button 1.
     */
    int currentButton = 0;

    // --------------------------------------------
    // view lifecycle
    // --------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reads rootView, so it relies on super.onCreateView having bound the views already; the
        // snackbar display is anchored to that view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are registered before initialize and onDataRequested, so any callback
        // the presenter makes during those calls reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, when the buttons are bound and have layout params to change.
        adjustBottomButtonsWidth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_3;
    }


    // --------------------------------------------
    // MVPView
    // --------------------------------------------

    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void addSection(final Section section) {
        // Example with sections A, B, C: A makes the counter 1 and goes to button 1; B makes it 2,
        // goes to button 2 and the counter resets to 0; C makes it 1 again and replaces A's text
        // and listener on button 1.
        currentButton++;
        if (currentButton == 1) {
            btnSection1.setText(section.getName());
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this section, so a click reports the section last
                    // assigned to the button; a later setOnClickListener replaces it.
                    presenter.onRowClicked(section);
                }
            });
        } else {
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        // loop in a 2 buttons boundary
        if (currentButton == 2) {
            currentButton = 0;
        }
    }

    @Override
    public void addSectionUsingDesign(Section section, Design design) {
        // The design is ignored here; the section takes the same path as a plain addSection.
        addSection(section);
    }

    @Override
    public void stopRefreshing() {
        // nothing to do here
    }

    /**
     * The button counter is reset here, so after a reload the first section goes to button 1.
     */
    @Override
    public void clearSections() {
        currentButton = 0;
    }

    @Override
    public void loadAppCentralLogo(String logo) {
        // Picasso fetches the logo URL in the background and sets the result on the image view
        // when it arrives.
        Picasso.with(getContext()).load(logo).into(ivCentralLogo);
    }

    @Override
    public void tintBackgroundBehindButtons(String backgroundColor) {
        // style not available for this fragment
    }

    @SuppressLint("NewApi")
    @Override
    public void paintButtons(String bgColor, String textColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read; "#RRGGBB"
        // and "#AARRGGBB" are accepted, so "#FF0000" gives 0xFFFF0000.
        int backgroundColor = Color.parseColor(bgColor);
        int foregroundColor = Color.parseColor(textColor);
        // SRC_IN keeps the shape of the button background and replaces its colours with the tint.
        // These setters need API 21, which is why lint is suppressed for this method.
        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        btnSection1.setTextColor(foregroundColor);
        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        btnSection2.setTextColor(foregroundColor);
    }

    @SuppressLint("NewApi")
    @Override
    public void paintButtonsJellyBean(String bgColor, String textColor) {
        int backgroundColor = Color.parseColor(bgColor);
        int foregroundColor = Color.parseColor(textColor);
        // wrap returns a tintable drawable, which has to be set back as the background for the
        // tint to show.
        Drawable buttonDrawable = btnSection1.getBackground();
        buttonDrawable = DrawableCompat.wrap(buttonDrawable);
        DrawableCompat.setTintList(buttonDrawable, ColorStateList.valueOf(backgroundColor));
        // setBackground needs API 16, covered by the lint suppression on this method.
        btnSection1.setBackground(buttonDrawable);
        btnSection1.setTextColor(foregroundColor);
        // Each button gets its own tinted drawable instance.
        Drawable buttonDrawable2 = DrawableCompat.wrap(btnSection2.getBackground());
        DrawableCompat.setTintList(buttonDrawable2, ColorStateList.valueOf(backgroundColor));
        btnSection2.setBackground(buttonDrawable2);
        btnSection2.setTextColor(foregroundColor);
    }

    /**
     * Uses the support library compatible methods to tint the buttons.
     */
    @Override
    public void paintButtonsLegacy(String bgColor, String textColor) {
        int backgroundColor = Color.parseColor(bgColor);
        int foregroundColor = Color.parseColor(textColor);
        Drawable buttonDrawable = btnSection1.getBackground();
        buttonDrawable = DrawableCompat.wrap(buttonDrawable);
        DrawableCompat.setTintList(buttonDrawable, ColorStateList.valueOf(backgroundColor));
        // setBackgroundDrawable is the older form of setBackground and also works below API 16.
        btnSection1.setBackgroundDrawable(buttonDrawable);
        btnSection1.setTextColor(foregroundColor);
        Drawable buttonDrawable2 = DrawableCompat.wrap(btnSection2.getBackground());
        DrawableCompat.setTintList(buttonDrawable2, ColorStateList.valueOf(backgroundColor));
        btnSection2.setBackgroundDrawable(buttonDrawable2);
        btnSection2.setTextColor(foregroundColor);
    }

    // --------------------------------------------
    // Helpers
    // --------------------------------------------

    /**
     * Buttons' width must be 40% of screen width.
     */
    protected void adjustBottomButtonsWidth() {
        // Example: a 1080 px wide screen gives each button 432 px.
        int width = UIUtils.getScreenWidth(getContext());
        for (Button button : new Button[]{btnSection1, btnSection2}) {
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            // The cast truncates, so 1081 px gives 432.4 and then 432 px.
            layoutParams.width = (int) (width * 0.40f);
            button.setLayoutParams(layoutParams);
        }
    }
}
