/*
 * Builds the home screen from the app's design. It loads the logo, background, button colours and
 * a list of section buttons, then routes each section click to its own screen. onDataRequested
 * fetches the design, applies each optional style only when the design has it, and chooses the
 * button-painting call by Android API level. It then adds the sorted active sections, up to a
 * per-template limit. Every path ends with stopRefreshing, including errors and a design without
 * sections. The stored sdkVersion drives both the painting branch and which location screen a
 * click opens.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.SortSections;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends Presenter<HomePresenter.MVPView, HomePresenter.Navigator> {

    Context context;
    /**
     * Starts as the device's API level; onSdkVersionReceived can replace it, and both painting and
     * location routing read this field rather than Build directly.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    UserRepository userRepository;
    SortSections sortSections;

    public HomePresenter(Context context, UserRepository userRepository, SortSections sortSections) {
        this.context = context;
        this.userRepository = userRepository;
        this.sortSections = sortSections;
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            public void onSuccess(Design design) {
                if (design.hasIconPath()) {
                    view.loadAppCentralLogo(design.getIconUrl());
                }

                if (design.hasBackgroundImage()) {
                    view.loadAppBackground(design.getBackgroundImageUrl());
                }

                // Buttons are painted only when the template uses coloured buttons and a button
                // background colour is set; otherwise no paint call is made.
                if (design.hasTemplateWithColouredButtons() && design.hasButtonBackgroundColor()) {

                    // Three painting paths by API level: 21 and up, 16 to 20, and below 16.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21+, grid templates with white buttons get CT.WHITE instead of
                        // the configured colour. For example, a coloured-button design that is
                        // also a white-grid template is painted white, while any other keeps
                        // getButtonsBackgroundColor().
                        final String buttonsBackgroundColor = (design.hasTemplateWithWhiteButtonsDisplayedAsGrid()) ? CT.WHITE : design.getButtonsBackgroundColor();
                        view.paintButtons(buttonsBackgroundColor, design.getButtonTextColor());

                    } else if ((sdkVersion >= Build.VERSION_CODES.JELLY_BEAN)
                            && sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                        final String buttonsBackgroundColor = design.getButtonsBackgroundColor();
                        view.paintButtonsJellyBean(buttonsBackgroundColor, design.getButtonTextColor());

                    } else {
                        // Below API 16 the background is always CT.WHITE, whatever the design
                        // says; only the text colour comes from the design.
                        view.paintButtonsLegacy(CT.WHITE, design.getButtonTextColor());
                    }
                }

                if (design.hasTemplateWithColouredBackgroundBehindButtons() && design.hasBackgroundColor()) {
                    view.tintBackgroundBehindButtons(design.getBackgroundColor());
                }

                // With no sections the refresh indicator is stopped here, and the section list is
                // left untouched, without even clearing it.
                if (!design.hasSections()) {
                    view.stopRefreshing();
                    return;
                }

                // Sections are ordered by SortSections before the limit is applied, so the limit
                // keeps the first sections in sorted order.
                List<Section> sections = sortSections.sort(design.getSections());

                int limit = getSectionLimitForDesign(design);
                // Cleared right before re-adding, so a refresh replaces the buttons instead of
                // appending them.
                view.clearSections();

                // The limit counts positions in the sorted list, not added buttons. For example,
                // with limit 3 and sorted sections A active, B inactive, C active, D active, the
                // loop visits A, B and C and adds only A and C.
                for (int i = 0; i < sections.size() && i < limit; i++) {

                    Section section = sections.get(i);
                    if (section.isActive() && design != null) {
                        // Each active section gets the buttons' background colour as its icon
                        // colour before it is added with the design.
                        section.setIconColor(design.getButtonsBackgroundColor());
                        view.addSectionUsingDesign(section, design);

                    } else if (section.isActive()) {
                        view.addSection(section);
                    }
                }
                view.stopRefreshing();
            }
            public void onError(Exception e) {
                view.showError(e.getMessage());
                view.stopRefreshing();
            }
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                view.stopRefreshing();
            }
        });
    }

    // Some templates only have room for a fixed number of sections
    protected int getSectionLimitForDesign(Design design) {
        // Only templates 3, 5, 6, 7, 8 and 10 are capped. For example, template 7 returns 4, while
        // template 4 returns the full section count. The map is rebuilt on each call.
        Map<Integer, Integer> template2Limit = new HashMap<>();
        template2Limit.put(3, 2);
        template2Limit.put(5, 3);
        template2Limit.put(6, 3);
        template2Limit.put(7, 4);
        template2Limit.put(8, 4);
        template2Limit.put(10, 3);

        if (template2Limit.containsKey(design.getTemplate())) {
            return template2Limit.get(design.getTemplate());
        } else {
            // Using the full section count makes the loop limit never cut the list short.
            return design.getSections().size();
        }
    }

    public void onRefresh() {
        // The repository's design is cleared and the parent screen notified before the design is
        // requested again through onDataRequested.
        userRepository.clearDesign();
        view.notifyRefreshToParentScreen();
        onDataRequested();
    }

    public void onRowClicked(Section section) {
        // The checks run in order and the first match wins, so a section matching several types
        // opens the earliest one. A section matching none does nothing.
        if (section.isOffers()) {
            navigator.navigateToOffersScreen(section.getName());
        } else if (section.isEvents()) {
            navigator.navigateToEventsScreen(section.getName());
        } else if (section.isNotifications()) {
            navigator.navigateToNotificationsScreen(section.getName());
        } else if (section.isProducts()) {
            navigator.navigateToProductsScreen(section.getName());
        } else if (section.isCompanyInfo()) {
            navigator.navigateToAboutScreen(section.getName());
        } else if (section.isGuards()) {
            navigator.navigateToGuardsScreen(section.getName());
        } else if (section.isReservations()) {
            navigator.navigateToReservationsScreen(section.getName());
        } else if (section.isContact()) {
            navigator.navigateToContactScreen(section.getName());
        } else if (section.isNews()) {
            navigator.navigateToNewsScreen(section.getName());
        } else if (section.isAppointment()) {
            navigator.navigateToAppointmentScreen(section.getName());
        } else if (section.isBlog()) {
            navigator.navigateToBlogScreen(section.getName());
        } else if (section.isCoupons()) {
            navigator.navigateToCouponsScreen(section.getName());
        } else if (section.isWebView()) {
            navigator.navigateToWebViewScreen(section.getName());
        } else if (section.isSurveys()) {
            navigator.navigateToSurveysScreen(section.getName());
        } else if (section.isComments()) {
            navigator.navigateToCommentsScreen(section.getName());
        } else if (section.isLocation() && sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            navigator.navigateToLocationScreen(section.getName());
        } else if (section.isLocation() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            navigator.navigateToLocationLollipopScreen(section.getName());
        } else if (section.isProperties()) {
            navigator.navigateToPropertiesScreen(section.getName());
        } else if (section.isDocuments()) {
            navigator.navigateToDocumentsScreen(section.getName());
        } else if (section.isFreeModule()) {
            // Only free-module sections also pass their unique id, which the free-modules screen
            // needs to request its content.
            navigator.navigateToFreeModulesScreen(section.getName(), section.getUniqueId());
        }
    }

    @Override public void initialize() {}
    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void destroy() {}

    public interface MVPView extends AbsMVPView {
        void paintButtons(String buttonsBackgroundColor, String buttonTextColor);
        void paintButtonsJellyBean(String buttonsBackgroundColor, String buttonTextColor);
        void paintButtonsLegacy(String buttonsBackgroundColor, String buttonTextColor);
        void showError(String errorMessage);
        void addSection(Section section);
        void loadAppBackground(String backgroundUrl);
        void loadAppCentralLogo(String logoUrl);
        void addSectionUsingDesign(Section section, Design design);
        void stopRefreshing();
        void clearSections();
        void notifyRefreshToParentScreen();
        void tintBackgroundBehindButtons(String backgroundColor);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToNotificationsScreen(String title);
        void navigateToOffersScreen(String title);
        void navigateToEventsScreen(String title);
        void navigateToProductsScreen(String title);
        void navigateToAboutScreen(String title);
        void navigateToGuardsScreen(String title);
        void navigateToReservationsScreen(String title);
        void navigateToContactScreen(String title);
        void navigateToNewsScreen(String title);
        void navigateToAppointmentScreen(String title);
        void navigateToBlogScreen(String title);
        void navigateToCouponsScreen(String title);
        void navigateToWebViewScreen(String title);
        void navigateToSurveysScreen(String title);
        void navigateToCommentsScreen(String title);
        void navigateToLocationScreen(String title);
        void navigateToLocationLollipopScreen(String title);
        void navigateToPropertiesScreen(String title);
        void navigateToDocumentsScreen(String title);
        void navigateToFreeModulesScreen(String title, long sectionUniqueId);
    }

}
