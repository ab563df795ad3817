/*
 * Drives the free-module detail screen. initialize tints the text stripe, status bar and toolbar
 * from the design and picks the toolbar title. onExtrasReceived loads the module named by the
 * "freeModuleId" extra and shows its title, text and image. The loaded module and the "sectionId"
 * extra are kept in fields because the image URL is built from them both when showing the image
 * and when it is clicked. Each build packs the app id, section id, module id and the current
 * formatted time into FreeModuleImageRequestParams, encrypts them, and passes the result with
 * BuildConfig.IMAGES_ROOT_URL to getImageUrl.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.BuildConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.encrypt.FreeModuleImageRequestParams;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetFreeModuleById;

import java.util.ArrayList;

public class FreeModuleDetailPresenter extends Presenter<FreeModuleDetailPresenter.MVPView,
        FreeModuleDetailPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    ResolveColor resolveColor;

    /**
     * Starts empty and is replaced on a successful load; onImageClicked reads it and checks
     * hasImage before building a URL.
     */
    FreeModule freeModule = new FreeModule();
    /**
     * Section id taken from the intent, defaulting to 0; here it is used only inside the image
     * request parameters.
     */
    long sectionId = 0;

    int sdkVersion = Build.VERSION.SDK_INT;

    public interface MVPView extends AbsMVPView {

        void showFreeModuleTitle(String title);

        void showFreeModuleText(String text);

        void showFreeModuleTextAsHtml(String htmlCode);

        void showFreeModuleTextAsHtmlNougat(String htmlCode);

        void showFreeModuleImage(String urlImage, int originalWidth, int originalHeight);

        void showSampleImage();

        void showToolbarTitle(String title);

        void showError(String error);

        void tintTextStripe(int color);

        void tintStatusBar(int color);

        void tintToolbar(int color);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToZoomableImageScreen(ArrayList<String> images, int page);
    }

    public FreeModuleDetailPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    int colorHeader = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintTextStripe(colorHeader);
                    view.tintStatusBar(colorHeader);
                    view.tintToolbar(colorHeader);
                }
                // The toolbar title falls back to R.string.free_modules when the design has no
                // free-modules section.
                if (design.hasFreeModulesSection()) {
                    view.showToolbarTitle(design.getSectionById(Section.FREE_MODULE).getName());
                } else {
                    view.showToolbarTitle(context.getString(R.string.free_modules));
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

    public void onSdkVersionReceived(int version) {
        this.sdkVersion = version;
    }

    public void onExtrasReceived(Intent extras) {
        if (extras != null && extras.hasExtra("freeModuleId")) {
            long freeModuleId = extras.getLongExtra("freeModuleId", 0);
            // sectionId is read only when freeModuleId is present, so an intent carrying just a
            // section leaves the previous value in place.
            this.sectionId = extras.getLongExtra("sectionId", 0);

            userRepository.getFreeModuleById(freeModuleId, new GetFreeModuleById.Listener() {
                @Override
                public void onSuccess(FreeModule freeModuleParam) {
                    // Show freeModule info
                    freeModule = freeModuleParam;
                    view.showFreeModuleTitle(freeModule.getTitle());

                    // Branches are tried in order: HTML on API 24 (N) or higher, HTML on older
                    // levels, then plain text; a module without text triggers none of them.
                    if (freeModule.hasText() && freeModule.containsHtmlInText() && sdkVersion >= Build.VERSION_CODES.N) {
                        view.showFreeModuleTextAsHtmlNougat(freeModule.getText());
                    } else if (freeModule.hasText() && freeModule.containsHtmlInText()) {
                        view.showFreeModuleTextAsHtml(freeModule.getText());
                    } else if (freeModule.hasText()) {
                        view.showFreeModuleText(freeModule.getText());
                    }

                    if (freeModule.hasImage()) {
                        // The parameters include the time at this call; onImageClicked builds its
                        // own set with a newer time rather than reusing this URL.
                        String imageParams = new FreeModuleImageRequestParams(
                                userRepository.getAppId(),
                                sectionId,
                                freeModule.getId(),
                                DateUtil.formatDate(now())
                        ).encrypt();
                        String urlImage = freeModule.getImageUrl(BuildConfig.IMAGES_ROOT_URL, imageParams);

                        view.showFreeModuleImage(urlImage, freeModule.getWidth(), freeModule.getHeight());
                    } else {
                        // A module without an image gets the view's sample image instead.
                        view.showSampleImage();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }
            });
        }
    }

    /**
     * Wall-clock milliseconds, fed to DateUtil.formatDate for the image request parameters.
     */
    private long now() {
        return System.currentTimeMillis();
    }

    public void onImageClicked(int page) {
        // Nothing happens until a module with an image has loaded. The URL is then rebuilt with
        // the current time and wrapped as a one-element list for the zoom screen, with the page
        // index passed through.
        if (freeModule != null && freeModule.hasImage()) {
            String imageParams = new FreeModuleImageRequestParams(
                    userRepository.getAppId(),
                    sectionId,
                    freeModule.getId(),
                    DateUtil.formatDate(now())
            ).encrypt();
            String imageURL = freeModule.getImageUrl(BuildConfig.IMAGES_ROOT_URL, imageParams);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(imageURL);
            navigator.navigateToZoomableImageScreen(urls, page);
        }
    }

    @Override
    public void pause() {
        //noop
    }
    @Override
    public void resume() {
//noop
    }
    @Override
    public void destroy() {
//noop
    }
}
