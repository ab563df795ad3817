/*
 * A home screen with three section buttons over a colourable background strip and a central logo,
 * driven by a HomePresenter. onCreateView lets the parent inflate and bind, creates the error
 * display, repository and presenter, registers itself as view and navigator, and requests data.
 * The presenter's callbacks then place sections on the buttons in a cycle of three, load the logo,
 * and colour the buttons and the strip. onViewCreated sets the first two buttons to 40% of the
 * screen width. loadTintedCustomIconIfNecessary fetches a section's icon with Picasso and shows
 * it, tinted, above a button's text.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import com.valteno.creatuaplicacion.BuildConfig;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.valteno.creatuaplicacion.global.encrypt.SectionIconRequestParams;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Home using tintable icons.
 */
public class Home5Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.iv_central_logo)
    ImageView ivCentralLogo;
    @Bind(R.id.v_buttons_background)
    View vButtonsBackground;
    @Bind(R.id.btn_section_1)
    Button btnSection1;
    @Bind(R.id.btn_section_2)
    Button btnSection2;
    @Bind(R.id.btn_section_3)
    Button btnSection3;
    @Bind(R.id.recycler_root)
    View rootView;

    ShowError showError;
    HomePresenter presenter;
    UserRepository userRepository;
    /**
     * Count of buttons filled in the current cycle, from 0 to 3; addSection increments it before
     * choosing, so 0 means the next section goes to button 1.
     */
    int currentButton = 0;

    // --------------------------------------------
    // view lifecycle
    // --------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on super.onCreateView having bound rootView, which anchors the snackbar display.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are set before initialize and onDataRequested, so callbacks made
        // during those calls reach this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the buttons are bound and have layout params to change.
        adjustBottomButtonsSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_5;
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
        // Example with sections A to D: A, B and C make the counter 1, 2 and 3 and go to buttons
        // 1, 2 and 3; after C the counter resets to 0, so D makes it 1 and replaces A's text and
        // listener on button 1.
        currentButton++;
        if (currentButton == 1) {
            btnSection1.setText(section.getName());
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this section; a later setOnClickListener on the same
                    // button replaces it.
                    presenter.onRowClicked(section);
                }
            });
        } else if (currentButton == 2) {
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        // loop in a 3 buttons boundary
        if (currentButton == 3) {
            currentButton = 0;
        }
    }

    @Override
    public void addSectionUsingDesign(Section section, Design design) {
        // The design is ignored, so this works like a plain addSection.
        addSection(section);
    }

    @Override
    public void stopRefreshing() {
    }

    /**
     * Leaves currentButton unchanged, so sections added after this call continue the current cycle
     * of three.
     */
    @Override
    public void clearSections() {
    }

    @Override
    public void tintBackgroundBehindButtons(String bgColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as a
        // colour with five hex digits.
        vButtonsBackground.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public void loadAppCentralLogo(String logo) {
        // Picasso fetches the logo in the background and sets it on the image view when it
        // arrives.
        Picasso.with(getContext()).load(logo).into(ivCentralLogo);
    }

    @SuppressLint("NewApi")
    @Override
    public void paintButtons(String bgColor, String textColor) {
        int backgroundColor = Color.parseColor(bgColor);
        int foregroundColor = Color.parseColor(textColor);
        // SRC_IN keeps each button's background shape and replaces its colours with the tint;
        // these setters need API 21, which is why lint is suppressed here.
        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        btnSection1.setTextColor(foregroundColor);
        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        btnSection2.setTextColor(foregroundColor);
        btnSection3.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection3.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        btnSection3.setTextColor(foregroundColor);
    }

    @SuppressLint("NewApi")
    @Override
    public void paintButtonsJellyBean(String bgColor, String textColor) {
        int backgroundColor = Color.parseColor(bgColor);
        int foregroundColor = Color.parseColor(textColor);
        // Tints a wrapped copy of the first button's background and sets that single drawable on
        // all three buttons.
        Drawable buttonDrawable = btnSection1.getBackground();
        buttonDrawable = DrawableCompat.wrap(buttonDrawable);
        DrawableCompat.setTintList(buttonDrawable, ColorStateList.valueOf(backgroundColor));
        btnSection1.setBackground(buttonDrawable);
        btnSection1.setTextColor(foregroundColor);
        btnSection2.setBackground(buttonDrawable);
        btnSection2.setTextColor(foregroundColor);
        btnSection3.setBackground(buttonDrawable);
        btnSection3.setTextColor(foregroundColor);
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
        btnSection2.setBackgroundDrawable(buttonDrawable);
        btnSection2.setTextColor(foregroundColor);
        btnSection3.setBackgroundDrawable(buttonDrawable);
        btnSection3.setTextColor(foregroundColor);
    }


    // --------------------------------------------
    // Helpers
    // --------------------------------------------

    /**
     * Width of the first two buttons must be 40% of screen width.
     */
    protected void adjustBottomButtonsSize() {
        // Example: on a 1080 px screen the first two buttons get 432 px each; btnSection3 keeps
        // its layout width.
        int width = UIUtils.getScreenWidth(getContext());
        for (Button button : new Button[]{btnSection1, btnSection2}) {
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            // The cast truncates, so 1081 px gives 432.4 and then 432 px.
            layoutParams.width = (int) (width * 0.40f);
            button.setLayoutParams(layoutParams);
        }
    }

    /**
     * Load a custom icon if necessary. Add it as buttons compound drawable.
     */
    protected void loadTintedCustomIconIfNecessary(final Section section, final Button button, int placeHolderResId) {
        // Without a custom icon nothing is loaded, and the button keeps whatever compound drawable
        // it already has.
        if (section.hasCustomIcon()) {
            // Request parameters are built from the app id, the section and the formatted current
            // time, then encrypted into a string that getIconUrl combines with the images root
            // URL; now() is protected, so a subclass can override the time used.
            String encryptedData = new SectionIconRequestParams(BuildConfig.APP_ID, section, DateUtil.formatDate(now())).encrypt();
            String url = section.getIconUrl(BuildConfig.IMAGES_ROOT_URL, encryptedData);
            // The image is resized to the custom icon dimensions; placeholder and error both use
            // placeHolderResId, so a failed load shows the same image as one in progress.
            Picasso.with(getActivity())
                    .load(url)
                    .resizeDimen(R.dimen.custom_icon_w, R.dimen.custom_icon_h)
                    .placeholder(placeHolderResId)
                    .error(placeHolderResId)
                    .into(keepTarget(button, new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Each callback puts its drawable in the top compound slot, above the
                            // button's text.
                            Drawable drawable = getTintedIconForBitmapUsingSectionColor(bitmap, section);
                            button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            button.setCompoundDrawablesWithIntrinsicBounds(null, errorDrawable, null, null);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            button.setCompoundDrawablesWithIntrinsicBounds(null, placeHolderDrawable, null, null);
                        }
                    }));
        }
    }

    /**
     * Keeps the target strongly reachable from its button until the load completes.
     */
    private Target keepTarget(Button button, Target target) {
        // setTag replaces any earlier tag, so a second load for the same button drops this
        // fragment's reference to the previous target.
        button.setTag(target);
        return target;
    }

    @NonNull
    protected Drawable getTintedIconForBitmapUsingSectionColor(Bitmap bitmap, Section section) {
        // When bitmap is null, the drawable wraps no image and is returned untinted.
        Drawable drawable = new BitmapDrawable(bitmap);
        // Tinting needs both an icon colour on the section and a loaded bitmap; for example, an
        // icon colour of "#00FF00" gives a green icon.
        if (section.hasIconColor() && bitmap != null) {
            int tintColor = Color.parseColor(section.getIconColor());
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tintColor));
        }
        return drawable;
    }

    protected long now() {
        // Wall-clock milliseconds, which are formatted into the icon request parameters.
        return System.currentTimeMillis();
    }
}
