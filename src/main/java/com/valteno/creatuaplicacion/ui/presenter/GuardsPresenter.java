/*
 * Lists guards fetched from the guard repository. The view either shows the list and hides the
 * empty state, or shows a "no guards" message and hides the list. A row click passes the chosen
 * guard to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.List;

public class GuardsPresenter extends Presenter<GuardsPresenter.MVPView, GuardsPresenter.Navigator> {

    Context context;
    GuardRepository guardRepository;

    public GuardsPresenter(Context context, GuardRepository guardRepository) {
        this.context = context;
        this.guardRepository = guardRepository;
    }

    public void onDataRequested() {
        guardRepository.getGuards(new GetGuards.Listener() {
            public void onSuccess(List<Guard> guards) {
                // Each branch shows one panel and hides the other, so the screen never shows both
                // the list and the empty message after a load.
                if (guards.isEmpty()) {
                    view.showEmptyCase(context.getString(R.string.no_guards));
                    view.hideGuards();
                } else {
                    view.showGuards(guards);
                    view.hideEmptyCase();
                }
            }

            // Errors and a missing connection only show a message; the current list or empty state
            // stays as it was.
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onRowClicked(Guard guard) {
        // The whole Guard object is handed on, not just an id.
        navigator.navigateToGuardDetailScreen(guard);
    }

    @Override public void initialize() {}
    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void destroy() {}

    public interface MVPView extends AbsMVPView {
        void showEmptyCase(String errorMessage);
        void showError(String errorMessage);
        void hideEmptyCase();
        void showGuards(List<Guard> guards);
        void hideGuards();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToGuardDetailScreen(Guard guard);
    }

}
