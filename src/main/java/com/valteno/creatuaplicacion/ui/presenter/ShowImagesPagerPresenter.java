/*
 * Themes the image pager with the design's header colour once the design loads. On Lollipop and
 * later it tints the back button and the status bar, and on older versions only the back button. A
 * design without a header colour leaves the view unchanged, load failures and lost connection are
 * reported to the view, and back clicks close the pager through the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class ShowImagesPagerPresenter
        extends Presenter<ShowImagesPagerPresenter.MVPView, ShowImagesPagerPresenter.Navigator> {

    /**
     * Starts as the device's version. onSdkVersionReceived can replace it before the design
     * arrives, which picks the tint branch: 21 tints the back button and status bar, while 19
     * tints only the back button.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    Context context;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public ShowImagesPagerPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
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
                    // The header colour string is turned into an int colour by the injected
                    // ResolveColor.
                    int color = resolveColor.resolveColor(design.getHeaderColor());
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.tintBackButtonLollipop(color);
                        view.tintStatusBar(color);
                    } else {
                        view.tintBackButton(color);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {

    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void onBackClicked() {
        navigator.closeImagesPager();
    }


    public interface MVPView extends AbsMVPView {

        void tintBackButtonLollipop(int color);

        void tintStatusBar(int color);

        void tintBackButton(int color);

        void showError(String message);

        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {

        void closeImagesPager();
    }
}
