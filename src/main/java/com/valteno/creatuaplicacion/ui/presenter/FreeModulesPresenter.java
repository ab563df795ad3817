/*
 * Shows the free modules of one section, styled with the app's design. The section id comes from
 * the screen's extras. The design is loaded first, and only its success callback builds the
 * request and fetches the modules. Each module row is then added with that design. Clicks go to
 * the navigator with the same section id, and errors or a missing connection become messages on
 * the view.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.global.model.FreeModulesRequest;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetFreeModules;

import java.util.List;

public class FreeModulesPresenter extends Presenter<FreeModulesPresenter.MVPView, FreeModulesPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    /**
     * Set from the "sectionId" extra and reused both in the module request and when opening a
     * detail; it stays 0 if no such extra arrived.
     */
    long sectionUniqueId = 0;

    public FreeModulesPresenter(Context context, UserRepository userRepository) {
        this.context = context;
        this.userRepository = userRepository;
    }

    public void onExtrasReceived(Bundle extras) {
        // Does nothing unless the extras hold a "sectionId" key. Modules are requested only from
        // the design's success callback, so a design error or no connection shows a message and no
        // module request is sent.
        if (extras != null && extras.containsKey("sectionId")) {
            sectionUniqueId = extras.getLong("sectionId", 0);
            userRepository.getDesign(new GetDesign.Listener() {
                @Override
                public void onSuccess(Design design) {
                    FreeModulesRequest request = new FreeModulesRequest();
                    request.setSectionId(sectionUniqueId);
                    request.setAppId(userRepository.getAppId());
                    // Besides the section and app ids, the request carries the current time,
                    // formatted by DateUtil.
                    request.setDateStr(DateUtil.formatDate(System.currentTimeMillis()));

                    requestFreeModules(request, design);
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
    }

    public void onFreeModuleClicked(FreeModule freeModule) {
        // The detail screen gets the section id stored by onExtrasReceived, or 0 if that method
        // never saw a sectionId.
        navigator.navigateToFreeModuleDetail(freeModule, sectionUniqueId);
    }

    /**
     * Protected and given the design so each row can be styled with it; it does not fetch the
     * design itself.
     */
    protected void requestFreeModules(FreeModulesRequest request, final Design design) {
        userRepository.getFreeModulesForSection(request, new GetFreeModules.Listener() {
            @Override
            public void onSuccess(List<FreeModule> freeModules) {
                // Clearing before adding makes a repeated request replace the rows instead of
                // appending to them.
                view.clearList();
                for (FreeModule freeModule : freeModules) {
                    view.addFreeModuleUsingDesign(freeModule, design);
                }
                // An empty result still clears the rows above, then shows the no-results text in
                // place of the list.
                if (freeModules.isEmpty()) {
                    view.showEmptyCase(context.getString(R.string.no_results));
                } else {
                    view.hideEmptyCase();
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

    @Override public void initialize() {}
    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void destroy() {}

    public interface MVPView extends AbsMVPView {
        void showEmptyCase(String errorMessage);
        void showError(String errorMessage);
        void clearList();
        void addFreeModuleUsingDesign(FreeModule freeModule, Design design);
        void hideEmptyCase();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToFreeModuleDetail(FreeModule freeModule, long sectionId);
    }

}
