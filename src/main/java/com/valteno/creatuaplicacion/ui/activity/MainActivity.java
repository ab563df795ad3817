/*
 * Hosts the main screen: a navigation drawer whose taps are forwarded to MainPresenter, and one
 * fragment container whose content the presenter changes through the navigate methods. The
 * presenter also hides, renames or adds drawer entries, colours the toolbar and drawer, toggles
 * the logout, filter and cart buttons, and opens dialogs or other activities. Screens are picked
 * by index: section constants index fragments, home constants index homeFragments, and each swap
 * replaces whatever is in main_fragment_container. The presenter is created and wired in onCreate,
 * and every click, resume, result or drawer callback depends on it.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.ImageCacheExpiredSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment;
import com.valteno.creatuaplicacion.ui.fragment.AppointmentFragment;
import com.valteno.creatuaplicacion.ui.fragment.BaseFragment;
import com.valteno.creatuaplicacion.ui.fragment.BlogPostsFragment;
import com.valteno.creatuaplicacion.ui.fragment.CommentsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ContactFragment;
import com.valteno.creatuaplicacion.ui.fragment.CouponsFragment;
import com.valteno.creatuaplicacion.ui.fragment.EventsFragment;
import com.valteno.creatuaplicacion.ui.fragment.FreeModulesFragment;
import com.valteno.creatuaplicacion.ui.fragment.GuardsFragment;
import com.valteno.creatuaplicacion.ui.fragment.Home10Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home1Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home3Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home4Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home5Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home6Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home7Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home8Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home9Fragment;
import com.valteno.creatuaplicacion.ui.fragment.LegalTermsFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationLollipopFragment;
import com.valteno.creatuaplicacion.ui.fragment.NewsFragment;
import com.valteno.creatuaplicacion.ui.fragment.NotificationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.OffersFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductsFragment;
import com.valteno.creatuaplicacion.ui.fragment.PropertiesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ReservationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;
import com.valteno.creatuaplicacion.ui.fragment.WebViewFragment;
import com.valteno.creatuaplicacion.ui.presenter.MainPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class MainActivity extends AbsHomeActivity implements NavigationView.OnNavigationItemSelectedListener, MainPresenter.MVPView, MainPresenter.Navigator {

    //region Constants
    //Sections
    public final static int ABOUT_US = 1;
    /**
     * Like ABOUT_US, each section value is also the index of its class in fragments, so CONTACT
     * (9) makes selectItem build fragments[9], ContactFragment; both lists must change together
     * when a section is added.
     */
    public final static int PRODUCTS = 2;
    public final static int EVENTS = 3;
    public final static int BLOGPOSTS = 4;
    public final static int OFFERS = 5;
    public final static int NEWS = 6;
    public static final int LOCATION = 7;
    public static final int NOTIFICATIONS = 8;
    public static final int CONTACT = 9;
    public static final int RESERVATIONS = 10;
    public static final int APPOINTMENTS = 11;
    public static final int GUARDS = 12;
    public static final int COUPONS = 13;
    public static final int SURVEYS = 14;
    public static final int WEBVIEW = 15;
    public static final int COMMENTS = 16;
    public static final int PROFILE = 17;
    public static final int PROPERTIES = 18;
    public static final int DOCUMENTS = 19;
    public static final int FREE_MODULES = 20;
    public static final int LEGAL_TERMS = 21;
    //endregion

    //region Home Screens
    private static final int HOME1 = 0;
    /**
     * With HOME1, these are 0-based indexes into homeFragments, so HOME10 (9) selects the last
     * entry, Home10Fragment.
     */
    private static final int HOME2 = 1;
    private static final int HOME3 = 2;
    private static final int HOME4 = 3;
    private static final int HOME5 = 4;
    private static final int HOME6 = 5;
    private static final int HOME7 = 6;
    private static final int HOME8 = 7;
    private static final int HOME9 = 8;
    private static final int HOME10 = 9;
    //endregion

    //region Data
    protected final Class[] homeFragments = {
            Home1Fragment.class, Home2Fragment.class, Home3Fragment.class,
            Home4Fragment.class, Home5Fragment.class, Home6Fragment.class,
            Home7Fragment.class, Home8Fragment.class, Home9Fragment.class,
            Home10Fragment.class
    };

    /**
     * Read by selectItem and instantiateFragmentAt at the section constants' indexes; slot 0 holds
     * Home1Fragment and no section constant points to it. The contents are not fixed:
     * showProductsSortedByFamilies overwrites the PRODUCTS slot, and because the array is an
     * instance field that change lasts only for this activity instance.
     */
    protected final Class[] fragments = {
            // 0
            Home1Fragment.class,

            // 1
            AboutUsFragment.class,

            // 2
            ProductsFragment.class,

            // 3
            EventsFragment.class,

            // 4
            BlogPostsFragment.class,

            // 5
            OffersFragment.class,

            // 6
            NewsFragment.class,

            // 7
            LocationFragment.class,

            // 8
            NotificationsFragment.class,

            // 9
            ContactFragment.class,

            // 10
            ReservationsFragment.class,

            // 11
            AppointmentFragment.class,

            // 12
            GuardsFragment.class,

            // 13
            CouponsFragment.class,

            // 14
            SurveysFragment.class,

            // 15
            WebViewFragment.class,

            // 16
            CommentsFragment.class,

            // 17
            UserProfileFragment.class,

            // 18
            PropertiesFragment.class,

            // 19
            DocumentsFragment.class,

            // 20
            FreeModulesFragment.class,

            // 21
            LegalTermsFragment.class
    };
    //endregion

    //region Presentation
    MainPresenter presenter;
    /**
     * Both snackbar helpers are built in onCreate around drawerLayout, so they can only be created
     * after the view fields are bound.
     */
    ShowError showError;
    ShowSuccess showSuccess;
    //endregion

    //region Views
    @Bind(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;

    @Bind(R.id.main_navigationView)
    NavigationView navigationView;

    @Bind(R.id.ab_btn_logout)
    ImageButton ibtnLogout;

    @Bind(R.id.ab_btn_filter)
    ImageButton ibtnFilter;

    @Bind(R.id.ab_btn_cart)
    ImageButton ibtnShoppingCart;

    /**
     * Holds only the most recently built dialog, either logout or test-server warning; onDestroy
     * cancels that one.
     */
    AlertDialog dialog;

    // Picasso holds targets weakly, so each drawer item's latest icon target is kept here.
    private final Map<Integer, Target> drawerIconTargets = new HashMap<>();
    //endregion

    //region Methods
    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binder requires and also main_fragment_container,
        // which every fragment swap and the permission forwarding look up.
        return R.layout.activity_main;
    }

    @OnClick(R.id.ab_btn_cart)
    public void onClickCart(View v){
        // Toolbar handlers only report the click to the presenter, which decides what follows; the
        // binder wraps them in a debouncing listener.
        presenter.onShoppingCartButtonClicked();
    }

    @OnClick(R.id.ab_btn_logout)
    public void onClickLogout(View v){
        presenter.onLogoutButtonClicked();
    }

    @OnClick(R.id.ab_btn_filter)
    public void onClickFilter(View v){
        presenter.onFilterButtonClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first: drawerLayout is used just below as the snackbar anchor, so the
        // layout and view bindings must already be in place when it returns.
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(drawerLayout);
        showSuccess = new ShowSuccessSnackbarImpl(drawerLayout);

        // The presenter gets the user repository, a colour resolver and a shared-preferences
        // image-cache expiry store, all built here per activity instance.
        presenter = new MainPresenter(this, userRepository, new ResolveColorAndroidImpl(), new ImageCacheExpiredSharedPrefImpl(this));
        presenter.setView(this);
        presenter.setNavigator(this);
        // View and navigator are attached before initialize, so any calls initialize makes back
        // into this activity find both set.
        presenter.initialize();
        // Launch extras, then the device SDK level and the build's app id, are handed over only
        // after initialization.
        presenter.onExtrasReceived(getIntent());

        presenter.onSdkVersionReceived(Build.VERSION.SDK_INT);
        presenter.onAppIdReceived(BuildConfig.APP_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded after the base class resumes, so the views are already live when the
        // presenter reacts.
        presenter.resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including CT.REQUEST_CODE_REGISTER (registration) and
        // CT.REQUEST_CODE_PROPERTY_FILTER (property filters) started further down.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The shown section asked through this activity (the profile's gallery, code 48): it gets
        // the answer.
        getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first; then the last dialog is cancelled so it does not stay
        // attached to a finished window, and the reference is dropped.
        presenter.destroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void configureToolbar() {
        super.configureToolbar();
        // Routes drawer taps to onNavigationItemSelected and tints every item icon white,
        // including icons set later from Picasso targets or addFreeModuleSectionToDrawer.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void onToolbarIconClicked(View v) {
        // The toolbar's navigation icon opens the drawer directly, without going through the
        // presenter.
        this.openDrawer();
    }

    @SuppressWarnings("SameParameterValue")
    protected void hideNavDrawerSection(int menuItemId) {
        // Ids absent from the menu are ignored because findItem returns null. Hidden items stay in
        // the menu, so showNavDrawerSection can bring them back.
        MenuItem item = navigationView.getMenu().findItem(menuItemId);

        if (item != null) {
            item.setVisible(false);
        }
    }

    protected void showNavDrawerSection(int menuItemId) {
        // Counterpart of hideNavDrawerSection; used only for the profile and register entries,
        // which the presenter toggles with login state.
        MenuItem item = navigationView.getMenu().findItem(menuItemId);

        if (item != null) {
            item.setVisible(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each fixed menu id maps to one presenter callback; the register entry goes to
        // onDrawerRegistryClicked.
        switch (item.getItemId()) {
            case R.id.menu_item_home:
                presenter.onDrawerHomeClicked();
                break;
            case R.id.menu_item_about_us:
                presenter.onDrawerAboutUsClicked();
                break;
            case R.id.menu_item_products:
                presenter.onDrawerProductsClicked();
                break;
            case R.id.menu_item_events:
                presenter.onDrawerEventsClicked();
                break;
            case R.id.menu_item_blog:
                presenter.onDrawerBlogPostClicked();
                break;
            case R.id.menu_item_offers:
                presenter.onDrawerOffersClicked();
                break;
            case R.id.menu_item_news:
                presenter.onDrawerNewsClicked();
                break;
            case R.id.menu_item_location:
                presenter.onDrawerLocationlicked();
                break;
            case R.id.menu_item_notifications:
                presenter.onDrawerNotificationsClicked();
                break;
            case R.id.menu_item_contact:
                presenter.onDrawerContactClicked();
                break;
            case R.id.menu_item_reservations:
                presenter.onDrawerReservationsClicked();
                break;
            case R.id.menu_item_appointments:
                presenter.onDrawerAppointmentsClicked();
                break;
            case R.id.menu_item_coupons:
                presenter.onDrawerCouponsClicked();
                break;
            case R.id.menu_item_surveys:
                presenter.onDrawerSurveysClicked();
                break;
            case R.id.menu_item_webview:
                presenter.onDrawerWebViewClicked();
                break;
            case R.id.menu_item_guards:
                presenter.onDrawerGuardsClicked();
                break;
            case R.id.menu_item_properties:
                presenter.onDrawerPropertiesClicked();
                break;
            case R.id.menu_item_register:
                presenter.onDrawerRegistryClicked();
                break;
            case R.id.menu_item_profile:
                presenter.onDrawerProfileClicked();
                break;
            case R.id.menu_item_comments:
                presenter.onDrawerCommentsClicked();
                break;
            case R.id.menu_item_documents:
                presenter.onDrawerDocumentsClicked();
                break;
            case R.id.menu_item_legal_terms:
                presenter.onDrawerLegalTermsClicked();
                break;
            default:
                // Any other id, such as the ones addFreeModuleSectionToDrawer creates from section
                // unique ids, is passed raw to the presenter.
                presenter.onDrawerItemClicked(item.getItemId());
                break;

        }

        // Returning true marks the tapped item as selected in NavigationView, whichever branch
        // ran.
        return true;
    }

    private void selectItem(int position) {
        // Sections opened without arguments still get an empty Bundle, so their fragments always
        // receive an arguments object.
        this.selectItem(position, new Bundle());
    }

    private void selectItem(int position, Bundle args) {
        // Builds the class stored at fragments[position], for example PRODUCTS (2) gives
        // ProductsFragment unless showProductsSortedByFamilies swapped it; a position outside
        // 0..21 throws ArrayIndexOutOfBoundsException.
        BaseFragment fragment = instantiateFragmentAt(position, args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Listeners are hooked before the transaction, so they are set before the fragment is
        // attached.
        initFragmentListeners(fragment);
        // commitAllowingStateLoss lets a navigation requested after onSaveInstanceState go through
        // instead of throwing, but that change is not kept in the saved state.
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss();
    }

    private void selectHomeItem(int position) {
        // Same flow as selectItem, but indexed into homeFragments and always with empty arguments;
        // HOME3 (2) yields Home3Fragment.
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(MainActivity.this, homeFragments[position].getName(), new Bundle());
        FragmentManager fragmentManager = getSupportFragmentManager();
        initFragmentListeners(fragment);
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss();
    }

    private BaseFragment instantiateFragmentAt(int position, Bundle args) {
        // Fragment.instantiate creates the class by name through its no-argument constructor and
        // attaches args. The cast requires every listed class to extend BaseFragment, otherwise a
        // ClassCastException is thrown here.
        return (BaseFragment) Fragment.instantiate(MainActivity.this, fragments[position].getName(), args);
    }

    @SuppressWarnings("unchecked")
    private void initFragmentListeners(BaseFragment fragment) {
        // Only ContactFragment gets a callback here: when a contact succeeds, the presenter's
        // onContactSuccessDialogAccepted is called. The other fragments pass through unchanged.
        if (fragment instanceof ContactFragment) {
            ((ContactFragment) fragment).setCallbacks(new ContactFragment.Callbacks() {
                @Override
                public void onContactSuccess() {
                    MainActivity.this.presenter.onContactSuccessDialogAccepted();
                }
            });
        }
    }

    @Override
    public void showError(String error) {
        // Errors appear as a red snackbar anchored to drawerLayout.
        showError.showError(error);
    }

    @Override
    public void openDrawer() {
        // Opens the drawer attached to the left edge; DrawerLayout throws if the layout has no
        // drawer with that gravity.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void closeDrawer() {
        // Closes every open drawer, not just the left one.
        drawerLayout.closeDrawers();
    }

    @Override
    public void showToolbarTitle(String title) {
        // The base class applies the title; this only adapts the presenter's call.
        setToolbarTitle(title);
    }

    @Override
    public void showToolBarCartButton() {
        ibtnShoppingCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBarCartButton() {
        // GONE rather than INVISIBLE, so the button takes no toolbar space while hidden; the
        // logout and filter buttons behave the same way.
        ibtnShoppingCart.setVisibility(View.GONE);
    }

    @Override
    public void hideDrawerBlogSection() {
        // Every hideDrawer section method hides one fixed menu id through hideNavDrawerSection;
        // the item stays in the menu.
        this.hideNavDrawerSection(R.id.menu_item_blog);
    }

    @Override
    public void hideDrawerPropertiesSection() {
        this.hideNavDrawerSection(R.id.menu_item_properties);
    }

    @Override
    public void hideDrawerContactSection() {
        this.hideNavDrawerSection(R.id.menu_item_contact);
    }

    @Override
    public void hideDrawerProductsSection() {
        this.hideNavDrawerSection(R.id.menu_item_products);
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void showToolbarBackgroundColor(int color) {
        setToolbarBackgroundColor(color);
    }

    @Override
    public void showStatusBarColor(int color) {
        // Colour is passed unchanged to the base class; the presenter resolves it beforehand
        // through its colour resolver.
        setStatusBarColor(color);
    }

    @Override
    public void loadDrawerImage(String url) {

        // Only header slot 0 is handled; with no header, nothing is loaded. The existing header is
        // removed and a fresh view_drawer_header is inflated, so state set on the old one, such as
        // hideDrawerHeaderLogo's INVISIBLE, does not carry over.
        View drawerHeader = navigationView.getHeaderView(0);

        if (drawerHeader != null) {
            drawerHeader.setVisibility(View.VISIBLE);
            navigationView.removeHeaderView(drawerHeader);

            drawerHeader = navigationView.inflateHeaderView(R.layout.view_drawer_header);
            ImageView imageView = (ImageView) drawerHeader.findViewById(R.id.drawer_header_iv_photo);

            if (imageView != null) {
                // fit() scales the download to the ImageView's measured size, waiting for layout
                // if needed, and sample_breakfast shows until it arrives.
                Picasso.with(this)
                        .load(url)
                        .fit()
                        .placeholder(R.mipmap.sample_breakfast)
                        .into(imageView);
            }

            // The listener goes on the newly inflated header, because the old one and its listener
            // were discarded above.
            drawerHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.this.presenter.onDrawerHeaderClicked();
                }
            });
        }
    }

    @Override
    public void hideDrawerOffersSection() {
        this.hideNavDrawerSection(R.id.menu_item_offers);
    }

    @Override
    public void hideDrawerNotificationsSection() {
        this.hideNavDrawerSection(R.id.menu_item_notifications);
    }

    @Override
    public void hideDrawerCompanyInfoSection() {
        this.hideNavDrawerSection(R.id.menu_item_about_us);
    }

    @Override
    public void hideDrawerReservationsSection() {
        this.hideNavDrawerSection(R.id.menu_item_reservations);
    }

    @Override
    public void hideDrawerNewsSection() {
        this.hideNavDrawerSection(R.id.menu_item_news);
    }

    @Override
    public void hideDrawerEventsSection() {
        this.hideNavDrawerSection(R.id.menu_item_events);
    }

    @Override
    public void customizeDrawerSection(int sectionId, String sectionName) {
        // sectionId is a menu item id, not one of the section constants; unknown ids are ignored.
        MenuItem item = navigationView.getMenu().findItem(sectionId);

        if (item != null) {
            item.setTitle(sectionName);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void customizeDrawerSectionWithIcon(int sectionId, String sectionName, String iconUrl) {
        // The item is captured as final so the Target callbacks can set its icon later.
        final MenuItem sectionButton = navigationView.getMenu().findItem(sectionId);

        if (sectionButton != null) {
            sectionButton.setTitle(sectionName);

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The icon changes up to twice: first the ic_appointments placeholder in
                    // onPrepareLoad, then either the loaded bitmap or the ic_cancel error
                    // drawable.
                    sectionButton.setIcon(new BitmapDrawable(bitmap));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    sectionButton.setIcon(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    sectionButton.setIcon(placeHolderDrawable);
                }
            };
            // Keyed by item id, so customising the same item again replaces the earlier target in
            // the map.
            drawerIconTargets.put(sectionId, target);
            Picasso.with(MainActivity.this).load(iconUrl).error(R.mipmap.ic_cancel).placeholder(R.mipmap.ic_appointments).into(target);

        }
    }

    @Override
    public void showToolbarTextColor(int color) {
        setToolbarTextColor(color);
    }

    @Override
    public void showToolbarFont(String fontName) {
        setToolbarTextFont(fontName);
    }

    @Override
    public void hideDrawerAppointmentsSection() {
        this.hideNavDrawerSection(R.id.menu_item_appointments);
    }

    @Override
    public void hideDrawerGuardsSection() {
        this.hideNavDrawerSection(R.id.menu_item_guards);
    }

    @Override
    public void hideDrawerSurveysSection() {
        this.hideNavDrawerSection(R.id.menu_item_surveys);
    }

    @Override
    public void hideDrawerCouponsSection() {
        this.hideNavDrawerSection(R.id.menu_item_coupons);
    }

    @Override
    public void navigateToReservationsScreen() {
        // Each plain navigate method maps one section constant to selectItem, replacing the
        // container with the class at that index.
        selectItem(RESERVATIONS);
    }

    @Override
    public void navigateToCouponsScreen() {
        selectItem(COUPONS);
    }

    @Override
    public void navigateToSurveysScreen() {
        selectItem(SURVEYS);
    }

    @Override
    public void navigateToWebViewScreen() {
        selectItem(WEBVIEW);
    }

    @Override
    public void navigateToCommentsScreen() {
        selectItem(COMMENTS);
    }

    @Override
    public void navigateToProfileScreen() {
        selectItem(PROFILE);
    }

    @Override
    public void navigateToAppointmentScreen() {
        selectItem(APPOINTMENTS);
    }

    @Override
    public void navigateToGuardsScreen() {
        selectItem(GUARDS);
    }

    @Override
    public void navigateToLegalTermsScreen() {
        selectItem(LEGAL_TERMS);
    }

    @Override
    public void navigateToDocumentsScreen() {
        selectItem(DOCUMENTS);
    }

    @Override
    public void navigateToFreeModulesScreen(long sectionId) {
        // Free modules share one fragment class. The section to show travels as the "sectionId"
        // long argument, the only section navigation here that carries arguments; otherwise the
        // steps match selectItem.
        Bundle args = new Bundle();
        args.putLong("sectionId", sectionId);
        BaseFragment fragment = instantiateFragmentAt(FREE_MODULES, args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        initFragmentListeners(fragment);
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void navigateToPropertyFiltersActivity() {
        // CT.REQUEST_CODE_PROPERTY_FILTER comes back through onActivityResult to the presenter,
        // which must use the same number.
        startActivityForResult(new Intent(this, PropertyFiltersActivity.class), CT.REQUEST_CODE_PROPERTY_FILTER);
        // Called right after starting the activity so the slide animation applies to this
        // transition; the other launches here do the same.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void showProductsSortedByFamilies() {
        // Only affects later navigateToProductsScreen calls, which then build
        // ProductFamiliesFragment; a ProductsFragment already on screen stays until the next swap.
        fragments[PRODUCTS] = ProductFamiliesFragment.class;
    }

    @Override
    public void hideDrawerWebViewSection() {
        this.hideNavDrawerSection(R.id.menu_item_webview);
    }

    @Override
    public void hideDrawerCommentsSection() {
        this.hideNavDrawerSection(R.id.menu_item_comments);
    }

    @Override
    public void hideDrawerRegistrationSection() {
        this.hideNavDrawerSection(R.id.menu_item_register);
    }

    @Override
    public void hideDrawerProfileSection() {
        this.hideNavDrawerSection(R.id.menu_item_profile);
    }

    @Override
    public void showDrawerProfileSection() {
        this.showNavDrawerSection(R.id.menu_item_profile);
    }

    @Override
    public void showDrawerRegisterSection() {
        this.showNavDrawerSection(R.id.menu_item_register);
    }

    @Override
    public void showLogoutButton() {
        this.ibtnLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoutButton() {
        this.ibtnLogout.setVisibility(View.GONE);
    }


    @Override
    public void showFilterButton() {
        this.ibtnFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterButton() {
        this.ibtnFilter.setVisibility(View.GONE);
    }

    @Override
    public void showLogoutDialog(String title, String text) {
        // Stored in dialog so onDestroy can cancel it. Only the positive button acts, by
        // forwarding to the presenter; cancel and back dismiss it without a call.
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MainActivity.this.presenter.onLogoutDialogAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // do nothing
                    }
                }).create();

        // A second call builds another dialog and overwrites the reference, so onDestroy only
        // cancels the newest.
        dialog.show();
    }

    @Override
    public void launchRegistrationScreen() {
        // CT.REQUEST_CODE_REGISTER returns through onActivityResult to the presenter.
        startActivityForResult(new Intent(this, RegisterActivity.class), CT.REQUEST_CODE_REGISTER);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void navigateToNotificationDetailScreen(long notificationId) {
        // notificationId travels as a long extra under that key, so the detail screen must read
        // the same key and type.
        Intent intent = new Intent(this, NotificationDetailActivity.class);
        intent.putExtra("notificationId", notificationId);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void launchShoppingCartScreen() {
        startActivity(new Intent(this, ShoppingCartActivity.class));
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void hideDrawerHeaderLogo() {

        // INVISIBLE keeps the header's space in the drawer; a later loadDrawerImage replaces this
        // header with a fresh, visible one.
        View drawerHeader = navigationView.getHeaderView(0);

        if (drawerHeader != null) {
            drawerHeader.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void navigateToAboutScreen() {
        selectItem(ABOUT_US);
    }

    @Override
    public void navigateToContactScreen() {
        selectItem(CONTACT);
    }

    @Override
    public void navigateToProductsScreen() {
        selectItem(PRODUCTS);
    }

    @Override
    public void navigateToNotificationsScreen() {
        selectItem(NOTIFICATIONS);
    }

    @Override
    public void navigateToOffersScreen() {
        selectItem(OFFERS);
    }


    @Override
    public void navigateToNewsScreen() {
        selectItem(NEWS);
    }

    @Override
    public void navigateToEventsScreen() {
        selectItem(EVENTS);
    }

    @Override
    public void navigateToBlogPostsScreen() {
        selectItem(BLOGPOSTS);
    }

    @Override
    public void navigateToLocationScreen() {
        selectItem(LOCATION);
    }

    @Override
    public void navigateToHome2Screen() {
        // Each home navigation uses a HOME constant to index homeFragments through selectHomeItem.
        selectHomeItem(HOME2);
    }

    @Override
    public void navigateToHome4Screen() {
        selectHomeItem(HOME4);
    }

    @Override
    public void navigateToHome5Screen() {
        selectHomeItem(HOME5);
    }

    @Override
    public void navigateToHome6Screen() {
        selectHomeItem(HOME6);
    }

    @Override
    public void navigateToHome7Screen() {
        selectHomeItem(HOME7);
    }

    @Override
    public void navigateToHome8Screen() {
        selectHomeItem(HOME8);
    }

    @Override
    public void navigateToHome1Screen() {
        selectHomeItem(HOME1);
    }

    @Override
    public void navigateToHome3Screen() {
        selectHomeItem(HOME3);
    }

    @Override
    public void navigateToHome9Screen() {
        selectHomeItem(HOME9);
    }

    @Override
    public void navigateToHome10Screen() {
        selectHomeItem(HOME10);
    }

    @Override
    public void navigateToLocationLollipopScreen() {
        // Bypasses the fragments table and initFragmentListeners. Unlike the other swaps it uses
        // commit(), which throws IllegalStateException if the activity state has already been
        // saved.
        Fragment fragment = Fragment.instantiate(MainActivity.this, LocationLollipopFragment.class.getName(), new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, fragment).commit();
    }

    @Override
    public void navigateToPropertiesScreen() {
        selectItem(PROPERTIES);
    }

    @Override
    public void hideDrawerHomeSection() {
        hideNavDrawerSection(R.id.menu_item_home);
    }

    @Override
    @SuppressLint("NewApi")
    public void showNavigationDrawerBackgroundColor(int color) {
        // SRC_IN keeps the drawer background's shape and alpha but paints it in the given colour.
        navigationView.setBackgroundTintList(ColorStateList.valueOf(color));
        navigationView.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void hideDrawerLocationSection() {
        hideNavDrawerSection(R.id.menu_item_location);
    }

    @Override
    public void hideDrawerLegalTermsSection() {
        hideNavDrawerSection(R.id.menu_item_legal_terms);
    }

    @Override
    public void hideDrawerDocumentsSection() {
        hideNavDrawerSection(R.id.menu_item_documents);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void addFreeModuleSectionToDrawer(Section section, String iconUrl) {

        // Each call appends a new item titled with the section name. Its id is the section's
        // unique id cast to int, and that id is what onNavigationItemSelected's default branch
        // later forwards to onDrawerItemClicked.
        final MenuItem item = navigationView.getMenu().add(Menu.NONE, (int) section.getUniqueId(), Menu.NONE, section.getName());

        if (section.hasCustomIcon()) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    item.setIcon(new BitmapDrawable(bitmap));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    item.setIcon(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    item.setIcon(placeHolderDrawable);
                }
            };
            // Stored under the new item's id, so repeated icon loads for that id replace the
            // earlier target in the map.
            drawerIconTargets.put(item.getItemId(), target);
            Picasso.with(this).load(iconUrl).error(R.mipmap.ic_cancel).placeholder(R.mipmap.ic_appointments).into(target);
        } else {
            // Sections without a custom icon use the same ic_appointments drawable that serves as
            // the loading placeholder.
            item.setIcon(R.mipmap.ic_appointments);
        }
    }

    @Override
    public void showTestServerWarningDialog() {
        // OK has a null listener, so it only dismisses; like the logout dialog, this replaces
        // whatever dialog was stored before.
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.test_server_title)
                .setMessage(R.string.test_server_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .create();

        dialog.show();
    }
    //endregion

    //region Callbacks
    public void onChildLoginCanceled() {
        // Called by hosted fragments, not by the presenter; both methods only forward to the
        // presenter.
        presenter.onRequiredLoginCanceled();
    }

    public void onRefreshCalledFromChildFragment() {
        presenter.onRefreshCalledFromChildFragment();
    }
    //endregion
}
