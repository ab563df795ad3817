/*
 * Shows the details of one guard and lets the user call its telephone number. initialize loads the
 * design and, if it has a header colour, resolves it through ResolveColor to tint the toolbar.
 * onExtrasReceived loads the guard named by the "guardId" extra. It stores the guard and splits
 * its start date into weekday, day-of-month and month texts for the view. The stored guard is what
 * onTelephoneClicked later reads, so that click depends on a successful load.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;

public class GuardDetailPresenter extends Presenter<GuardDetailPresenter.MVPView, GuardDetailPresenter.Navigator> {

    /**
     * Set only in the success callback of getGuardById; it is read by onTelephoneClicked.
     */
    Guard guard;
    Context context;
    UserRepository userRepository;
    GuardRepository guardRepository;
    ResolveColor resolveColor;

    public GuardDetailPresenter(Context context, GuardRepository guardRepository, UserRepository userRepository,
                                ResolveColor resolveColor) {
        this.context = context;
        this.guardRepository = guardRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                // Without a header colour the toolbar is left untouched, and no error is shown.
                if (design.hasHeaderColor()) {
                    // The design holds the colour in its own form; ResolveColor turns it into the
                    // int colour the view needs.
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(headerColor);
                }
            }
            @Override public void onError(Exception e) {
                view.showError(e.getMessage());
            }
            @Override public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onExtrasReceived(Intent intent) {
        // Nothing is loaded when the intent is null or lacks a "guardId" extra; the guard field
        // then keeps its previous value.
        if (intent != null && intent.hasExtra("guardId")) {

            long guardId = intent.getLongExtra("guardId", 0);
            guardRepository.getGuardById(guardId, new GetGuardById.Listener() {
                @Override public void onSuccess(Guard guard) {
                    // Kept on the presenter so a later telephone click can use the same guard.
                    GuardDetailPresenter.this.guard = guard;
                    // The start date text is parsed once to milliseconds, and the three date parts
                    // below are all derived from that single value.
                    long startDate = DateUtil.parseDateSimple(guard.getStartDate());
                    view.showDayOfWeek(DateUtil.getSpanishDayOfWeek(startDate));
                    view.showDayOfMonth(DateUtil.getDayOfMonth(startDate));
                    view.showMonth(DateUtil.getSpanishMonth(startDate));
                    view.showObservations(guard.getObservations());
                    view.showTelephoneNumber(guard.getTelephone());
                }

                // A lookup error is reported twice: as a general error and through the
                // guard-not-found view method, both with the same message.
                @Override public void onError(Exception e) {
                    view.showError(e.getMessage());
                    view.showGuardNotFoundError(e.getMessage());
                }

                // A missing connection only shows the general error, not the guard-not-found
                // state.
                @Override public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }
            });
        }
    }

    public void onTelephoneClicked() {
        // Reads the guard stored by the last successful load, so it needs getGuardById to have
        // succeeded first.
        view.launchDialerWithTelephone(guard.getTelephone());
    }

    @Override public void destroy() {}
    @Override public void resume() {}
    @Override public void pause() {}

    public interface MVPView extends AbsMVPView {
        void showGuardNotFoundError(String errorMessage);
        void showError(String errorMessage);
        void tintToolbar(int headerColor);
        void launchDialerWithTelephone(String telephone);
        void showTelephoneNumber(String telephone);
        void showObservations(String observations);
        void showMonth(String month);
        void showDayOfMonth(String dayOfMonth);
        void showDayOfWeek(String dayOfWeek);
    }

    public interface Navigator extends AbsNavigator {}

}
