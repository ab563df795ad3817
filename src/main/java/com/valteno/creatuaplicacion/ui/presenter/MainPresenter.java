/*
 * Drives the app's main screen: its toolbar, its navigation drawer and the choice of home screen
 * all follow a Design fetched from the user repository. On start, initialize asks for the design
 * and, when it arrives, styles the toolbar, shows or hides and renames drawer entries, adds
 * free-module entries and navigates home. It also clears an expired image cache, warns when the
 * build points at a test server, and fills in a missing user id and push registration. The loaded
 * design is kept in a field that the drawer click handlers read to set toolbar titles, so each
 * handler checks it for null. Taps, activity results, intent extras and refresh requests from
 * child screens are routed to the Navigator and MVPView interfaces declared at the end.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.encrypt.SectionIconRequestParams;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.RegisterAnonymousUserRequest;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;
import com.valteno.creatuaplicacion.usecase.insert.RegisterAnonymousUser;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the main activity, typed on its own view and navigator interfaces; most handlers
 * take their data from the design field once it has loaded.
 */
public class MainPresenter extends Presenter<MainPresenter.MVPView, MainPresenter.Navigator> {

    /**
     * Shared do-nothing callback passed when a missing user id is requested, so both the success
     * and failure outcomes are ignored by the presenter.
     */
    static final GetUserId.Listener NO_NEED_TO_OVERRIDE_THIS_LISTENER = new GetUserId.Listener() {
        @Override
        public void onSuccess(long userId) {
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    ResolveColor resolveColor;
    /**
     * Null until the first successful design load; every click handler that reads it guards
     * against null, and resume falls through to its logged-out drawer state while it is null.
     */
    Design design;
    Context context;
    UserRepository userRepository;
    ImageCacheExpired imageCacheExpired;
    /**
     * Defaults to the running platform's API level but can be replaced through
     * onSdkVersionReceived; it decides whether the drawer background is tinted and which location
     * screen opens.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Keeps the collaborators only; the view and navigator fields come from the base Presenter and
     * are used without null checks, so they have to be attached before initialize or any handler
     * runs.
     */
    public MainPresenter(Context context,
                         UserRepository userRepository,
                         ResolveColor resolveColor,
                         ImageCacheExpired imageCacheExpired) {
        super();
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.imageCacheExpired = imageCacheExpired;
    }

    @Override
    public void initialize() {
        // The design request is started first, but its callback may arrive later, so the cache,
        // test-server and user steps below need not wait for it.
        requestDesignAndConfigureScreen(true);
        // When the cached images are older than the allowed time they are cleared and the timer
        // restarts from now, so the next expiry is measured from this launch.
        if (imageCacheExpired.isExpired(System.currentTimeMillis())) {
            imageCacheExpired.clearImageCache();
            imageCacheExpired.setImageCachingTime(System.currentTimeMillis());
        }
        if (operatingInTestServer(BuildConfig.ROOT_URL)) {
            view.showTestServerWarningDialog();
        }

        // The logged flag is read once and reused, so the id check and the push registration below
        // both see the same state.
        boolean userAlreadyLogged = userRepository.isUserLogged();
        // The user is fetched even when nobody is logged in; updateUserIdIfNotFound checks the
        // flag first, so getId is never called in that case.
        updateUserIdIfNotFound(userAlreadyLogged, userRepository.getLoggedUser());
        if (userAlreadyLogged) {
            registerPushIfNotRegistered(userRepository.getLoggedUser());
        }
    }

    /**
     * Sends the device's push token to the server once a user is known, unless it was sent already.
     * Both outcomes are ignored: a failed registration is retried on the next start.
     */
    protected void registerPushIfNotRegistered(User user) {
        // Once the repository records a registration, the request is not repeated.
        if (userRepository.isPushRegistered()) {
            return;
        }
        userRepository.registerPush(user, new RegisterPush.Listener() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * Retrieves design using design use case and configures view depending on obtained data.
     *
     * @param navigateHome if true navigation to home screen will be done after configuring view.
     */
    private void requestDesignAndConfigureScreen(final boolean navigateHome) {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The design is stored before resume and the drawer helpers run below, because
                // resume reads this field rather than the callback argument.
                MainPresenter.this.design = design;
                // Every template except types 2 and 4 counts as this style; for those the toolbar
                // title is cleared instead of showing the company name.
                boolean designUsesSocialNetworkStyle = MainPresenter.this.design.hasTemplateType1() ||
                        MainPresenter.this.design.hasTemplateType3() ||
                        MainPresenter.this.design.hasTemplateType5() ||
                        MainPresenter.this.design.hasTemplateType6() ||
                        MainPresenter.this.design.hasTemplateType7() ||
                        MainPresenter.this.design.hasTemplateType8() ||
                        MainPresenter.this.design.hasTemplateType9() ||
                        MainPresenter.this.design.hasTemplateType10();

                // Runs on each design load, including refreshes, while nobody is logged in, so an
                // anonymous registration is retried until one succeeds.
                if (!userRepository.isUserLogged()) {
                    requestRegistrationAsAnonymousUser();
                }

                if (MainPresenter.this.design.hasHeaderColor()) {
                    view.showToolbarBackgroundColor(resolveColor.resolveColor(design.getHeaderColor()));
                    view.showStatusBarColor(resolveColor.resolveColor(design.getHeaderColor()));
                    // Compares against the stored sdkVersion field, so a value passed to
                    // onSdkVersionReceived overrides the device's own level here.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.showNavigationDrawerBackgroundColor(resolveColor.resolveColor(design.getHeaderColor()));
                    }
                }
                if (MainPresenter.this.design.hasHeaderFontColor()) {
                    view.showToolbarTextColor(resolveColor.resolveColor(design.getHeaderFontColor()));
                }
                if (designUsesSocialNetworkStyle) {
                    view.showToolbarTitle("");
                } else if (!designUsesSocialNetworkStyle && MainPresenter.this.design.hasCompanyName()) {
                    view.showToolbarTitle(MainPresenter.this.design.getCompanyName());
                }
                if (MainPresenter.this.design.hasHeaderFontName()) {
                    view.showToolbarFont(MainPresenter.this.design.getHeaderFontName());
                }
                if (MainPresenter.this.design.hasOnlineShop()) {
                    view.showToolBarCartButton();
                } else {
                    view.hideToolBarCartButton();
                }

                if (MainPresenter.this.design.hasProductsSortedByFamilies()) {
                    view.showProductsSortedByFamilies();
                }

                // The drawer's logged-in state (see resume) waits for the design.
                resume();
                // Runs after resume on purpose: when registration is disabled and no user is
                // logged in, resume shows the registration entry and this call then hides it
                // again.
                hideDisabledSections(MainPresenter.this.design, view);
                renameDrawerSections(MainPresenter.this.design, view);
                // Free-module entries are appended last, after the fixed entries have been hidden
                // and renamed.
                addFreeModuleSectionsToNavigationDrawer(MainPresenter.this.design, userRepository.getAppId(), view);

                // load drawer logo
                if (MainPresenter.this.design.hasHeaderImage()) {
                    // A header image takes precedence; with no image and an empty icon the logo is
                    // hidden, and with neither the header is left as it was.
                    view.loadDrawerImage(MainPresenter.this.design.getHeaderImageUrl());
                } else if (design.hasNullOrEmptyIcon()) {
                    view.hideDrawerHeaderLogo();
                }

                // Only initialize passes true; a refresh from a child fragment reapplies the
                // styling without leaving the current screen.
                if (navigateHome) {
                    MainPresenter.this.navigateHome(design);
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only reported; nothing retries the design request, and design stays
                // as it was.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {
        // There are three drawer states. A logged user with registration enabled sees profile and
        // logout. A logged user with registration disabled sees neither, nor registration. Anyone
        // else sees registration. When the design has not loaded yet, the last branch is taken
        // even for a logged user, until the design's load runs this again.
        if (userRepository.isUserLogged() && design != null && design.isRegistrationEnabled()) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        } else if (userRepository.isUserLogged() && design != null && !design.isRegistrationEnabled()) {
            view.hideDrawerRegistrationSection();
            view.hideDrawerProfileSection();
            view.hideLogoutButton();
        } else {
            view.hideDrawerProfileSection();
            view.showDrawerRegisterSection();
            view.hideLogoutButton();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the registration screen switches the drawer to its
        // logged-in entries; unlike resume, it does not consult the design's registration flag.
        boolean isRequestCodeFromRegisterActivity = (requestCode == CT.REQUEST_CODE_REGISTER);
        boolean isResultOk = (resultCode == Activity.RESULT_OK);
        if (isRequestCodeFromRegisterActivity && isResultOk) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        }
    }

    public void onSdkVersionReceived(int sdkVersion) {
        // Stored for later use only; the drawer colour and location checks read it the next time
        // they run.
        this.sdkVersion = sdkVersion;
    }

    public void onAppIdReceived(long appId) {
        // Zero or negative ids are ignored, so the previously stored app id stays in place.
        if (appId > 0) {
            userRepository.setAppId(appId);
        }
    }

    /**
     * If the user is logged but has no id (id is 0), a new user id is requested and stored.
     * @param isUserLogged indicates whether user is logged or not
     * @param user logged user
     */
    protected void updateUserIdIfNotFound(boolean isUserLogged, User user) {
        // A logged user with id 0 triggers a request for a new id; a non-zero id or a logged-out
        // state leaves everything unchanged.
        if (isUserLogged && user.getId() == 0) {
            userRepository.requestAndStoreNewUserId(user, NO_NEED_TO_OVERRIDE_THIS_LISTENER);
        }
    }

    /**
     * Renames only the sections the design includes; absent sections are left to
     * hideDisabledSections, which runs just before this in the design callback.
     */
    protected void renameDrawerSections(Design design, MVPView view) {
        if (design == null || view == null)
            return;

        if (design.hasBlogSection())
            renameDrawerSection(Section.BLOG, design);

        if (design.hasNewsSection())
            renameDrawerSection(Section.NEWS, design);

        if (design.hasProductsSection())
            renameDrawerSection(Section.PRODUCTS, design);

        if (design.hasEventsSection())
            renameDrawerSection(Section.EVENTS, design);

        if (design.hasOffersSection())
            renameDrawerSection(Section.OFFERS, design);

        if (design.hasCouponsSection())
            renameDrawerSection(Section.COUPONS, design);

        if (design.hasCompanyInfoSection())
            renameDrawerSection(Section.COMPANY_INFO, design);

        if (design.hasNotificationsSection())
            renameDrawerSection(Section.NOTIFICATIONS, design);

        if (design.hasContactSection())
            renameDrawerSection(Section.CONTACT, design);

        if (design.hasAppointmentsSection())
            renameDrawerSection(Section.APPOINTMENT, design);

        if (design.hasGuardsSection())
            renameDrawerSection(Section.GUARDS, design);

        if (design.hasReservationsSection())
            renameDrawerSection(Section.RESERVATIONS, design);

        if (design.hasSurveysSection())
            renameDrawerSection(Section.SURVEYS, design);

        if (design.hasWebViewSection())
            renameDrawerSection(Section.WEBVIEW, design);

        if (design.hasCommentsSection())
            renameDrawerSection(Section.COMMENTS, design);

        if (design.hasPropertiesSection())
            renameDrawerSection(Section.PROPERTIES, design);

        if (design.hasLocationSection())
            renameDrawerSection(Section.LOCATION, design);

        if (design.hasDocumentsSection())
            renameDrawerSection(Section.DOCUMENTS, design);
    }

    protected void renameDrawerSection(long section, Design design) {
        // Maps each renamable section id to its drawer menu item. The map is rebuilt on every
        // call; ids missing from it, such as free modules or legal terms, make this method do
        // nothing.
        Map<Long, Integer> map = new HashMap<>();
        map.put(Section.BLOG, R.id.menu_item_blog);
        map.put(Section.COMPANY_INFO, R.id.menu_item_about_us);
        map.put(Section.CONTACT, R.id.menu_item_contact);
        map.put(Section.EVENTS, R.id.menu_item_events);
        map.put(Section.NOTIFICATIONS, R.id.menu_item_notifications);
        map.put(Section.NEWS, R.id.menu_item_news);
        map.put(Section.OFFERS, R.id.menu_item_offers);
        map.put(Section.COUPONS, R.id.menu_item_coupons);
        map.put(Section.PRODUCTS, R.id.menu_item_products);
        map.put(Section.RESERVATIONS, R.id.menu_item_reservations);
        map.put(Section.APPOINTMENT, R.id.menu_item_appointments);
        map.put(Section.GUARDS, R.id.menu_item_guards);
        map.put(Section.SURVEYS, R.id.menu_item_surveys);
        map.put(Section.WEBVIEW, R.id.menu_item_webview);
        map.put(Section.COMMENTS, R.id.menu_item_comments);
        map.put(Section.PROPERTIES, R.id.menu_item_properties);
        map.put(Section.LOCATION, R.id.menu_item_location);
        map.put(Section.DOCUMENTS, R.id.menu_item_documents);

        // The section is looked up before the map check, and the shown code calls this only for
        // sections the design reports as present.
        Section designSection = design.getSectionById(section);
        if (map.containsKey(section)) {
            // Custom icons get an icon URL built from the images root and encrypted parameters
            // holding the app id, the section and today's formatted date; otherwise only the name
            // is set on the menu item.
            if (designSection.hasCustomIcon()) {
                SectionIconRequestParams params = new SectionIconRequestParams(
                        userRepository.getAppId(),
                        designSection,
                        DateUtil.formatDate(now())
                );
                String encryptedParams = params.encrypt();
                view.customizeDrawerSectionWithIcon(
                        map.get(section),
                        designSection.getName(),
                        designSection.getIconUrl(BuildConfig.IMAGES_ROOT_URL, encryptedParams)
                );
            } else {
                view.customizeDrawerSection(map.get(section), designSection.getName());
            }
        }
    }

    /**
     * Adds one drawer entry for every section whose id equals FREE_MODULE, so a design with three
     * such sections yields three entries, each with its own icon URL.
     */
    private void addFreeModuleSectionsToNavigationDrawer(Design design, long appId, MVPView view) {
        List<Section> sections = design.getSections();
        SectionIconRequestParams params;
        String encryptedParams;
        for (Section section : sections) {
            if (section.getId() == Section.FREE_MODULE) {
                // Parameters are rebuilt for each section because they embed the section itself as
                // well as the current date.
                params = new SectionIconRequestParams(appId, section, DateUtil.formatDate(now()));
                encryptedParams = params.encrypt();
                view.addFreeModuleSectionToDrawer(
                        section,
                        section.getIconUrl(BuildConfig.IMAGES_ROOT_URL, encryptedParams)
                );
            }
        }
    }

    /**
     * Protected so a subclass can supply a fixed time and the formatted date in icon parameters
     * stays predictable.
     */
    protected long now() {
        return System.currentTimeMillis();
    }

    /**
     * Hides each drawer entry whose section the design lacks; entries for present sections are not
     * shown again here, so they keep whatever visibility they already had.
     */
    protected void hideDisabledSections(Design design, MVPView view) {
        if (design == null || view == null)
            return;

        if (!design.hasBlogSection())
            view.hideDrawerBlogSection();

        if (!design.hasAppointmentsSection())
            view.hideDrawerAppointmentsSection();

        if (!design.hasGuardsSection())
            view.hideDrawerGuardsSection();

        if (!design.hasProductsSection())
            view.hideDrawerProductsSection();

        if (!design.hasEventsSection())
            view.hideDrawerEventsSection();

        if (!design.hasNewsSection())
            view.hideDrawerNewsSection();

        if (!design.hasReservationsSection())
            view.hideDrawerReservationsSection();

        if (!design.hasCompanyInfoSection())
            view.hideDrawerCompanyInfoSection();

        if (!design.hasNotificationsSection())
            view.hideDrawerNotificationsSection();

        if (!design.hasOffersSection())
            view.hideDrawerOffersSection();

        if (!design.hasCouponsSection())
            view.hideDrawerCouponsSection();

        if (!design.hasSurveysSection())
            view.hideDrawerSurveysSection();

        if (!design.hasWebViewSection())
            view.hideDrawerWebViewSection();

        if (!design.hasCommentsSection()) {
            view.hideDrawerCommentsSection();
        }

        if (!design.hasLocationSection()) {
            view.hideDrawerLocationSection();
        }

        if (!design.hasPropertiesSection()) {
            view.hideDrawerPropertiesSection();
        }

        if (!design.hasDocumentsSection()) {
            view.hideDrawerDocumentsSection();
        }

        if (!design.hasContactSection()) {
            view.hideDrawerContactSection();
        }

        // Disabling registration also removes the profile and legal-terms entries, whatever the
        // login state.
        if (!design.isRegistrationEnabled()) {
            view.hideDrawerRegistrationSection();
            view.hideDrawerProfileSection();
            view.hideDrawerLegalTermsSection();
        }
    }

    /**
     * The drawer header behaves exactly like the home entry.
     */
    public void onDrawerHeaderClicked() {
        onDrawerHomeClicked();
    }

    /**
     * Checks run in a fixed order: 2, 4, 5 through 10, then 3, with type 1 as the fallback. A
     * design reporting both types 3 and 5 therefore opens home 5, and one reporting none opens
     * home 1.
     */
    protected void navigateHome(Design design) {
        if (design == null)
            return;

        if (design.hasTemplateType2()) {
            navigator.navigateToHome2Screen();
        } else if (design.hasTemplateType4()) {
            navigator.navigateToHome4Screen();
        } else if (design.hasTemplateType5()) {
            navigator.navigateToHome5Screen();
        } else if (design.hasTemplateType6()) {
            navigator.navigateToHome6Screen();
        } else if (design.hasTemplateType7()) {
            navigator.navigateToHome7Screen();
        } else if (design.hasTemplateType8()) {
            navigator.navigateToHome8Screen();
        } else if (design.hasTemplateType9()) {
            navigator.navigateToHome9Screen();
        } else if (design.hasTemplateType10()) {
            navigator.navigateToHome10Screen();
        } else if (design.hasTemplateType3()) {
            navigator.navigateToHome3Screen();
        } else {
            navigator.navigateToHome1Screen();
        }
    }

    /**
     * The about title is not taken from the stored field; updateToolbarWithCompanyName fetches the
     * design again and falls back to the company record.
     */
    public void onDrawerAboutUsClicked() {
        navigator.navigateToAboutScreen();
        view.closeDrawer();
        view.hideFilterButton();
        updateToolbarWithCompanyName();
    }

    public void onDrawerLegalTermsClicked() {
        navigator.navigateToLegalTermsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        // Only a named legal-terms section changes the title; otherwise the previous title stays.
        if (design != null && design.hasLegalTermsSection() && design.getSectionById(Section.LEGAL_TERMS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.LEGAL_TERMS).getName());
        }
    }

    /**
     * Falls back to a company request when the design has no company name, so the title may be set
     * by a second asynchronous call.
     */
    protected void updateToolbarWithCompanyName() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasCompanyName()) {
                    view.showToolbarTitle(design.getCompanyName());
                } else {
                    requestCompanyName();
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Failures and lack of connection are ignored here, leaving the toolbar title unchanged.
     */
    protected void requestCompanyName() {
        userRepository.getCompany(new GetCompany.Listener() {

            @Override
            public void onSuccess(Company company) {
                if (company.hasName()) {
                    view.showToolbarTitle(company.getName());
                }
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public void onDrawerContactClicked() {
        navigator.navigateToContactScreen();
        view.closeDrawer();
        view.hideFilterButton();
        // Contact always uses the localized title and never a name from the design.
        view.showToolbarTitle(context.getString(R.string.contact_us));
    }

    public void onDrawerProductsClicked() {
        navigator.navigateToProductsScreen();
        view.closeDrawer();
        // The localized title is shown first and then replaced by the design's section name when
        // one exists; the same two-step pattern is used for notifications, offers, news, events
        // and blog.
        view.showToolbarTitle(context.getString(R.string.products));
        view.hideFilterButton();
        if (design != null && design.hasProductsSection() && design.getSectionById(Section.PRODUCTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.PRODUCTS).getName());
        }
    }

    public void onDrawerNotificationsClicked() {
        navigator.navigateToNotificationsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.notifications));
        view.hideFilterButton();
        if (design != null && design.hasNotificationsSection() && design.getSectionById(Section.NOTIFICATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NOTIFICATIONS).getName());
        }
    }

    public void onDrawerOffersClicked() {
        navigator.navigateToOffersScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.offers));
        view.hideFilterButton();
        if (design != null && design.hasOffersSection() && design.getSectionById(Section.OFFERS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.OFFERS).getName());
        }
    }

    public void onDrawerNewsClicked() {
        navigator.navigateToNewsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.news));
        view.hideFilterButton();
        if (design != null && design.hasNewsSection() && design.getSectionById(Section.NEWS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NEWS).getName());
        }
    }

    public void onDrawerEventsClicked() {
        navigator.navigateToEventsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.events));
        view.hideFilterButton();
        if (design != null && design.hasEventsSection()) {
            // Same rule as the other handlers, written with a local variable: a named events
            // section overrides the localized title.
            Section eventSection = design.getSectionById(Section.EVENTS);
            if (eventSection.hasName()) {
                view.showToolbarTitle(eventSection.getName());
            }
        }
    }

    public void onDrawerBlogPostClicked() {
        navigator.navigateToBlogPostsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.blog));
        view.hideFilterButton();
        if (design != null && design.hasBlogSection() && design.getSectionById(Section.BLOG).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.BLOG).getName());
        }
    }

    public void onDrawerLocationlicked() {
        view.hideFilterButton();
        // Below Lollipop, judged by the stored sdkVersion, the older location screen is opened; at
        // or above it, the newer one.
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            navigator.navigateToLocationScreen();
        } else {
            navigator.navigateToLocationLollipopScreen();
        }
        // The design's section name wins when present; otherwise the localized location title is
        // used. The drawer is closed last here, unlike most handlers.
        if (design != null && design.hasLocationSection() && design.getSectionById(Section.LOCATION).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.LOCATION).getName());
        } else {
            view.showToolbarTitle(context.getString(R.string.location_str));
        }
        view.closeDrawer();
    }

    public void onDrawerHomeClicked() {
        view.hideFilterButton();
        navigateHome(design);
        // The company name is applied only when the design has loaded; before that the title is
        // left unchanged, and navigateHome returns early on a null design.
        if(design != null && design.hasCompanyName()) {
            view.showToolbarTitle(design.getCompanyName());
        }
        view.closeDrawer();
    }

    public void onContactSuccessDialogAccepted() {
        // Accepting the contact success dialog returns to home exactly as the drawer's home entry
        // does.
        onDrawerHomeClicked();
    }

    public void onShoppingCartButtonClicked() {
        navigator.launchShoppingCartScreen();
    }

    public void onLogoutButtonClicked() {
        if (userRepository.isUserLogged()) {
            User loggedUser = userRepository.getLoggedUser();
            // The dialog appears only for a logged user with an email; any other case does
            // nothing.
            if (loggedUser.hasEmail()) {
                // The message embeds the user's email into a fixed question, and the title is the
                // same fixed phrase.
                final String message = String.format("Cerrar sesi\u00f3n: %s?", loggedUser.getEmail());
                view.showLogoutDialog("Cerrar sesi\u00f3n", message);
            }
        }
    }

    public void onFilterButtonClicked() {
        // The filter button is shown only by onDrawerPropertiesClicked, so this is normally
        // reached from the properties screen.
        navigator.navigateToPropertyFiltersActivity();
    }

    public void onDrawerAppointmentsClicked() {
        navigator.navigateToAppointmentScreen();
        view.closeDrawer();
        view.hideFilterButton();
        // Appointments, guards, reservations, coupons, surveys, web view, comments and documents
        // set no localized fallback, so without a named section the previous title remains.
        if (design != null && design.hasAppointmentsSection() && design.getSectionById(Section.APPOINTMENT).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.APPOINTMENT).getName());
        }
    }

    public void onDrawerGuardsClicked() {
        navigator.navigateToGuardsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasGuardsSection() && design.getSectionById(Section.GUARDS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.GUARDS).getName());
        }
    }

    public void onDrawerReservationsClicked() {
        navigator.navigateToReservationsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasReservationsSection() && design.getSectionById(Section.RESERVATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.RESERVATIONS).getName());
        }
    }

    public void onDrawerCouponsClicked() {
        navigator.navigateToCouponsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasCouponsSection() && design.getSectionById(Section.COUPONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COUPONS).getName());
        }
    }

    public void onDrawerSurveysClicked() {
        navigator.navigateToSurveysScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasSurveysSection() && design.getSectionById(Section.SURVEYS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.SURVEYS).getName());
        }
    }

    public void onDrawerWebViewClicked() {
        navigator.navigateToWebViewScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasWebViewSection() && design.getSectionById(Section.WEBVIEW).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.WEBVIEW).getName());
        }
    }

    public void onDrawerCommentsClicked() {
        navigator.navigateToCommentsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasCommentsSection() && design.getSectionById(Section.COMMENTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COMMENTS).getName());
        }
    }

    public void onDrawerRegistryClicked() {
        // The drawer is not closed here; when the registration screen returns RESULT_OK under the
        // register request code, onActivityResult switches the drawer entries.
        navigator.launchRegistrationScreen();
        view.hideFilterButton();
    }

    public void onDrawerProfileClicked() {
        navigator.navigateToProfileScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.profile));
        view.hideFilterButton();
    }

    public void onLogoutDialogAccepted() {
        // The stored user is deleted before the drawer is reset to the logged-out state, then the
        // design's home is shown, as from the drawer.
        userRepository.delete();
        view.hideLogoutButton();
        view.showDrawerRegisterSection();
        view.hideDrawerProfileSection();
        onDrawerHomeClicked();
    }

    public void onRequiredLoginCanceled() {
        // Returns to the design's home without closing the drawer or changing the title; with no
        // design loaded nothing happens.
        navigateHome(design);
    }

    public void onRefreshCalledFromChildFragment() {
        // Reloads the design and reapplies toolbar and drawer settings but passes false, so the
        // user stays on the current screen.
        requestDesignAndConfigureScreen(false);
    }

    public void onDrawerPropertiesClicked() {
        navigator.navigateToPropertiesScreen();
        // The only handler that shows the filter button; the other screens hide it.
        view.showToolbarTitle(context.getString(R.string.properties));
        view.showFilterButton();
        view.closeDrawer();
        if (design != null && design.hasPropertiesSection() && design.getSectionById(Section.PROPERTIES).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.PROPERTIES).getName());
        }
    }

    boolean operatingInTestServer(String apiUrl) {
        // Matches the substring anywhere in the URL, not just at the start of the host.
        return apiUrl.contains("test.");
    }

    /**
     * Sends a new anonymous user registration request to server containing user's app id, device id
     * and push token.
     */
    protected void requestRegistrationAsAnonymousUser() {
        RegisterAnonymousUserRequest request = new RegisterAnonymousUserRequest();
        request.setDeviceId(userRepository.getDeviceId());
        // A missing or empty push token is sent as the literal text null rather than left unset.
        String token = (userRepository.getFcmToken() == null || userRepository.getFcmToken().isEmpty())
                ? "null" : userRepository.getFcmToken();
        request.setToken(token);
        request.setAppId(userRepository.getAppId());
        // A failed registration is retried only by the next design load while still not logged in;
        // a successful one goes on to register the device for push.
        userRepository.registerAnonymousUser(request, new RegisterAnonymousUser.Listener() {
            @Override
            public void onSuccess(User user) {
                // Uses the repository's logged user rather than the callback's argument, so push
                // registration follows whatever the repository stored.
                registerPushIfNotRegistered(userRepository.getLoggedUser());
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void onDrawerDocumentsClicked() {
        navigator.navigateToDocumentsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null && design.hasDocumentsSection() && design.getSectionById(Section.DOCUMENTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.DOCUMENTS).getName());
        }
    }

    public void onDrawerItemClicked(int itemId) {
        // The drawer item id is widened to the long section id the navigator expects.
        navigator.navigateToFreeModulesScreen(itemId);
        view.closeDrawer();
    }

    public void onExtrasReceived(Intent intent) {
        // Only an "id" extra is handled. For example, "42" fetches notifications and then opens
        // detail 42, while "abc" or a null string makes parseLong throw and opens the list
        // instead.
        if (intent.hasExtra("id")) {
            try {
                final long notificationId = Long.parseLong(intent.getStringExtra("id"));
                populateNotificationsCacheAndNavigateToNextScreen(notificationId);
            } catch (NumberFormatException e) {
                navigator.navigateToNotificationsScreen();
            }
        }
    }

    /**
     * Populates notifications cache and navigates to notification detail screen. If an error is
     * received in the process it navigates to notifications list screen.
     *
     * @param notificationId of the notification whose detail screen must be populated
     */
    private void populateNotificationsCacheAndNavigateToNextScreen(final long notificationId) {
        // The fetched list itself is discarded; the call serves to fill the notifications cache
        // first. Success opens the detail, an error opens the list, and no connection leaves the
        // current screen.
        userRepository.getNotifications(userRepository.getLoggedUser(), new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {
                navigator.navigateToNotificationDetailScreen(notificationId);
            }

            @Override
            public void onError(Exception e) {
                navigator.navigateToNotificationsScreen();
            }

            @Override
            public void onDeletedNotificationIds(List<Long> deletedIds) {
                // Nothing to do here
            }

            @Override
            public void onNoInternetAvailable() {
                // Nothing to do here
            }
        });
    }

    /**
     * Screen operations the presenter drives: toolbar styling and title, visibility and renaming
     * of drawer entries, logout and filter buttons, drawer header logo, and error and warning
     * dialogs.
     */
    public interface MVPView extends AbsMVPView {

        void showToolbarTitle(String title);

        void showToolBarCartButton();

        void hideToolBarCartButton();

        void showNavigationDrawerBackgroundColor(int color);

        void closeDrawer();

        void openDrawer();

        void showToolbarBackgroundColor(int color);

        void showStatusBarColor(int color);

        void showToolbarTextColor(int color);

        void showToolbarFont(String fontTextFace);

        void hideDrawerBlogSection();

        void hideDrawerProductsSection();

        void hideDrawerEventsSection();

        void hideDrawerHomeSection();

        void hideDrawerNewsSection();

        void hideDrawerReservationsSection();

        void hideDrawerCompanyInfoSection();

        void hideDrawerNotificationsSection();

        void hideDrawerOffersSection();

        void hideDrawerProfileSection();

        void hideDrawerRegistrationSection();

        void showDrawerProfileSection();

        void showDrawerRegisterSection();

        void hideDrawerCouponsSection();

        void hideDrawerContactSection();

        void hideDrawerLegalTermsSection();

        void hideDrawerSurveysSection();

        void hideDrawerWebViewSection();

        void hideDrawerCommentsSection();

        void hideDrawerPropertiesSection();

        void hideDrawerAppointmentsSection();

        void hideDrawerGuardsSection();

        void hideDrawerLocationSection();

        void showError(String message);

        void showTestServerWarningDialog();

        void showLogoutDialog(String title, String message);

        void loadDrawerImage(String url);

        void showProductsSortedByFamilies();

        void showLogoutButton();

        void hideLogoutButton();

        void showFilterButton();

        void hideFilterButton();

        void customizeDrawerSection(int menuItemId, String sectionName);

        void hideDrawerDocumentsSection();

        void hideDrawerHeaderLogo();

        void customizeDrawerSectionWithIcon(int menuItemId, String sectionName, String sectionIconUrl);

        void addFreeModuleSectionToDrawer(Section section, String iconUrl);
    }

    /**
     * Destinations reachable from the main screen: one home screen per template type, one screen
     * per drawer section, plus registration, cart, property filters, free modules and notification
     * detail.
     */
    public interface Navigator extends AbsNavigator {

        void navigateToBlogPostsScreen();

        void navigateToDocumentsScreen();

        void navigateToAboutScreen();

        void navigateToPropertiesScreen();

        void navigateToLegalTermsScreen();

        void navigateToProfileScreen();

        void navigateToContactScreen();

        void navigateToPropertyFiltersActivity();

        void navigateToProductsScreen();

        void navigateToNotificationsScreen();

        void navigateToOffersScreen();

        void navigateToNewsScreen();

        void navigateToEventsScreen();

        void navigateToHome1Screen();

        void navigateToHome2Screen();

        void navigateToHome3Screen();

        void navigateToHome4Screen();

        void navigateToHome5Screen();

        void navigateToHome6Screen();

        void navigateToHome7Screen();

        void navigateToHome8Screen();

        void navigateToHome9Screen();

        void navigateToHome10Screen();

        void navigateToAppointmentScreen();

        void navigateToGuardsScreen();

        void launchRegistrationScreen();

        void navigateToCouponsScreen();

        void navigateToReservationsScreen();

        void navigateToSurveysScreen();

        void navigateToWebViewScreen();

        void navigateToCommentsScreen();

        void navigateToLocationScreen();

        void navigateToLocationLollipopScreen();

        void launchShoppingCartScreen();

        void navigateToFreeModulesScreen(long sectionId);

        void navigateToNotificationDetailScreen(long notificationId);
    }
}
