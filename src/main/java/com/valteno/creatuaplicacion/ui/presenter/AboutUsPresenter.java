/*
 * Presenter for the about-us screen: it loads the design first, then the company, and pushes each
 * present company field to the view, tinting icons when the SDK level is Lollipop or later.
 * initialize starts the chain, and getDesign's success, error and no-internet callbacks all go on
 * to requestCompanyInfo, passing null as the design on failure. The loaded company and design are
 * kept in fields so the later click handlers can open dialogs, the dialer, email or the browser
 * through the view and navigator. The share handlers forward the chosen ShareAppInfo to the
 * navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;
import java.util.List;

public class AboutUsPresenter extends Presenter<AboutUsPresenter.MVPView, AboutUsPresenter.Navigator> {

    /**
     * Starts as an empty Company, and the design as an empty Design, so click handlers get a
     * non-null object before loading ends; requestCompanyInfo replaces the company and
     * initialize's success callback replaces the design.
     */
    Company company = new Company();
    Design design = new Design();
    Context context;
    UserRepository userRepository;
    ResolveColor resolveColor;
    /**
     * Compared with Build.VERSION_CODES.LOLLIPOP by isLollipop and by the address check; set in
     * the constructor and replaceable through onSdkVersionReceived, which affects only checks made
     * after that call.
     */
    int sdkVersion;

    public AboutUsPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor, int sdkVersion) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void initialize() {
        // The company request is made only inside these callbacks, so company fields are never
        // shown before the design call has answered.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Stored before requestCompanyInfo so onTimetableClicked can later pass this
                // design to the schedule dialog.
                AboutUsPresenter.this.design = design;
                requestCompanyInfo(design);

                if (design.hasHeaderColor() && isLollipop()) {
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintOpeningSchedule(headerColor);
                }

                if (design.hasTitleFontName()) {
                    view.updateCompanyInfoFont(design.getTitleFontName());
                }

                if (design.hasDescriptionFontColor()) {
                    int color = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateCompanyInfoColor(color);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // On failure the company still loads, but with a null design, so showCompany and
                // showCompanyBiography get null and the icon tint falls back to black.
                requestCompanyInfo(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestCompanyInfo(null);
            }
        });
    }

    public void onSdkVersionReceived(int version) {
        this.sdkVersion = version;
    }

    @Override
    public void destroy() {
        // Closes both kinds of dialog so none is left open after the presenter is destroyed.
        view.closePendingDialogs();
        view.closeShareDialog();
    }

    /**
     * The design parameter may be null when the design request failed; only the colour choice
     * below checks for that, while showCompany and showCompanyBiography receive it as given.
     */
    protected void requestCompanyInfo(Design design) {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company com) {
                // Kept for the click handlers, which all read the last loaded company.
                company = com;

                if (company.hasImages()) {
                    view.showImages(com.getImages());
                } else {
                    view.hideImageGallery();
                }

                view.showCompany(com, design);

                // Schedule widgets are only ever shown here, never hidden, while the schedule
                // button below is shown or hidden on the same check.
                if (company.hasSchedules()) {
                    view.showScheduleWidgets();
                }

                if (com.hasSchedules()) {
                    view.showScheduleButton();
                } else {
                    view.hideScheduleButton();
                }

                if (com.hasBiography()) {
                    view.showCompanyBiography(company, design);
                    view.showBiographyLabel();
                } else {
                    view.hideBiographyLabel();
                }

                // Default tint for every icon below; with a design whose button background is,
                // say, "#3366ff", all icons take that string instead. It is passed as the raw
                // string, not resolved to an int like the header colour.
                String colorScheme = "#000000";
                if (design != null && design.hasButtonBackgroundColor()) {
                    colorScheme = design.getButtonsBackgroundColor();
                }

                if (com.hasInstagramUrl()) {
                    view.showInstagramField(com.getInstagramUrl());
                    if (isLollipop()) {
                        view.tintInstagramIcon(colorScheme);
                    }
                }

                if (com.hasTwitterUrl()) {
                    view.showTwitterField(com.getTwitterUrl());
                    if (isLollipop()) {
                        view.tintTwitterIcon(colorScheme);
                    }
                }

                if (com.hasFacebookUrl()) {
                    view.showFacebookField(com.getFacebookUrl());
                    if (isLollipop()) {
                        view.tintFacebookIcon(colorScheme);
                    }
                }

                if (com.hasGooglePlusUrl()) {
                    view.showGooglePlusField(com.getGooglePlusUrl());
                    if (isLollipop()) {
                        view.tintGooglePlusIcon(colorScheme);
                    }
                }

                // One tint covers both numbers because they share a single field.
                if ((com.hasTelephone() || com.hasTelephone2()) && isLollipop()) {
                    view.tintTelephoneIcon(colorScheme);
                }

                // With telephone "111" and telephone2 "222" the field reads "111 - 222"; with only
                // one of them that number alone is shown, and with neither the field is left
                // untouched.
                if (com.hasTelephone() && com.hasTelephone2()) {
                    String phoneNumber = String.format("%s - %s", com.getTelephone(), com.getTelephone2());
                    view.showTelephoneField(phoneNumber);
                } else if (com.hasTelephone2()) {
                    view.showTelephoneField(com.getTelephone2());
                } else if (com.hasTelephone()) {
                    view.showTelephoneField(com.getTelephone());
                }

                if (com.hasYouTubeUrl()) {
                    view.showYouTubeField(com.getYouTubeUrl());
                    if (isLollipop()) {
                        view.tintYouTubeIcon(colorScheme);
                    }
                }

                if (com.hasEmail()) {
                    view.showEmailField(com.getEmail());
                    if (isLollipop()) {
                        view.tintEmailIcon(colorScheme);
                    }
                }

                if (com.hasWebView()) {
                    view.showWebField(com.getWebsite());
                    if (isLollipop()) {
                        view.tintWebIcon(colorScheme);
                    }
                }

                // The address appears only when the SDK level is Lollipop or later; below that it
                // is not shown at all, unlike the other fields, which are shown untinted.
                if (com.hasAddress() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.showAddressField(com.getAddress());
                    if (isLollipop()) {
                        view.tintAddressIcon(colorScheme);
                    }
                }

                if (com.hasLinkedInUrl()) {
                    view.showLinkedInField(com.getLinkedInUrl());
                    if (isLollipop()) {
                        view.tintLinkedInIcon(colorScheme);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Read at each call, so a version set through onSdkVersionReceived takes effect for later
     * checks.
     */
    private boolean isLollipop() {
        return sdkVersion >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void onAboutUsTextClicked() {
        view.showShareAppDialog();
    }

    public void onShareWhatsAppSelected(ShareAppInfo shareAppInfo) {
        navigator.shareOnWhatsApp(shareAppInfo);
    }

    public void onShareFacebookSelected(ShareAppInfo shareAppInfo) {
        navigator.shareOnFacebook(shareAppInfo);
    }

    public void onShareTwitterSelected(ShareAppInfo shareAppInfo) {
        navigator.shareOnTwitter(shareAppInfo);
    }

    public void onShareDialogCanceled() {
        view.closeShareDialog();
    }

    public void onShareOtherSelected(ShareAppInfo shareAppInfo) {
        navigator.shareOnOthers(shareAppInfo);
    }

    /**
     * Ignored until a company with schedules has loaded.
     */
    public void onTimetableClicked() {
        if (company != null && company.hasSchedules()) {
            view.showScheduleDialogUsingDesign(company, design);
        }
    }

    /**
     * Builds the full list of remote URLs so the zoom screen can page through all images, opening
     * at the clicked one; clicking the third of five images passes position 2. indexOf matches by
     * equals and gives -1 if the image is not in the list.
     */
    public void onImageClicked(CImage image) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (CImage img : company.getImages()) {
            imageUrls.add(img.getRemoteUrl());
        }

        navigator.navigateToZoomableImageScreen(imageUrls, company.getImages().indexOf(image));
    }

    /**
     * Each social handler does nothing when its URL is absent; otherwise it asks for confirmation
     * through a dialog, and onSocialNetworkDialogAccepted opens the URL the dialog hands back.
     */
    public void onInstagramClicked() {
        if (company.hasInstagramUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.instagram),
                    context.getString(R.string.instagram_link_text), company.getInstagramUrl());
        }
    }

    public void onFacebookButtonClicked() {
        if (company.hasFacebookUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.facebook),
                    context.getString(R.string.facebook_link_text), company.getFacebookUrl());
        }
    }

    public void onTwitterButtonClicked() {
        if (company.hasTwitterUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.twitter),
                    context.getString(R.string.twitter_link_text), company.getTwitterUrl());
        }
    }

    public void onLinkedInButtonClicked() {
        if (company.hasLinkedInUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.linkedin),
                    context.getString(R.string.linkedin_link_text), company.getLinkedInUrl());
        }
    }

    public void onGooglePlusButtonClicked() {
        if (company.hasGooglePlusUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.google_plus),
                    context.getString(R.string.googleplus_link_text), company.getGooglePlusUrl());
        }
    }

    public void onYouTubeButtonClicked() {
        if (company.hasYouTubeUrl()) {
            view.showSocialNetworkDialog(context.getString(R.string.youtube),
                    context.getString(R.string.youtube_link_text), company.getYouTubeUrl());
        }
    }

    public void onSocialNetworkDialogAccepted(String url) {
        navigator.openBrowser(url);
    }

    /**
     * Only the first telephone is dialled, even when the field shows both numbers.
     */
    public void onTelephoneClicked() {
        if (company.hasTelephone()) {
            navigator.launchDialerWithTelephone(company.getTelephone());
        }
    }

    /**
     * The website is used both as the format argument of the dialog text and as the URL to open on
     * acceptance.
     */
    public void onWebTextClicked() {
        if (company.hasWebsite()) {
            view.showSocialNetworkDialog(context.getString(R.string.open_web_title),
                    context.getString(R.string.open_web_param, company.getWebsite()), company.getWebsite());
        }
    }

    /**
     * Email goes straight to the navigator, with no confirmation dialog.
     */
    public void onEmailClicked() {
        if (company.hasEmail()) {
            navigator.launchSendEmail(company.getEmail());
        }
    }

    /**
     * Callbacks the presenter drives; icon tints take colour strings as given, while the schedule
     * and description colours arrive already resolved to ints.
     */
    public interface MVPView extends AbsMVPView {
        void showCompany(Company company, Design design);

        void showCompanyBiography(Company company, Design design);

        void showNoInternetMessage();

        void tintOpeningSchedule(int color);

        void showImages(List<CImage> images);

        void hideImageGallery();

        void showShareAppDialog();

        void showBiographyLabel();

        void hideBiographyLabel();

        void tintTwitterIcon(String color);

        void tintFacebookIcon(String color);

        void tintYouTubeIcon(String color);

        void tintGooglePlusIcon(String color);

        void tintInstagramIcon(String color);

        void tintLinkedInIcon(String color);

        void tintWebIcon(String color);

        void tintEmailIcon(String colorPrimary);

        void tintTelephoneIcon(String color);

        void showInstagramField(String url);

        void showTwitterField(String url);

        void showFacebookField(String url);

        void showGooglePlusField(String url);

        void showLinkedInField(String url);

        void showWebField(String url);

        void showEmailField(String email);

        void showTelephoneField(String phoneNumber);

        void showYouTubeField(String url);

        void hideScheduleButton();

        void showScheduleButton();

        void showSocialNetworkDialog(String title, String desc, String url);

        void closeShareDialog();

        void showError(String message);

        void showScheduleDialogUsingDesign(Company company, Design design);

        void updateCompanyInfoFont(String fontName);

        void updateCompanyInfoColor(int color);

        void showAddressField(String address);

        void tintAddressIcon(String color);

        void closePendingDialogs();

        void showScheduleWidgets();
    }

    /**
     * Actions that leave this screen: sharing, image zoom, browser, dialer and email.
     */
    public interface Navigator extends AbsNavigator {
        void shareOnWhatsApp(ShareAppInfo shareAppInfo);

        void shareOnFacebook(ShareAppInfo shareAppInfo);

        void shareOnTwitter(ShareAppInfo shareAppInfo);

        void shareOnOthers(ShareAppInfo shareAppInfo);

        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int position);

        void openBrowser(String url);

        void launchDialerWithTelephone(String telephone);

        void launchSendEmail(String email);
    }
}
