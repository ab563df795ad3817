/*
 * Drives the event detail screen. initialize tints the text stripe, subscribe button, status bar
 * and toolbar from the design and picks the toolbar title. onExtrasReceived loads the event named
 * by the "eventId" extra and pushes its title, date, time, description, image and subscription
 * state to the view. The loaded event is kept in a field so later image clicks and subscriptions
 * act on it. Subscribing takes one of two routes: a logged user confirms a dialog, while anyone
 * else goes to the register screen, and a successful result from it subscribes straight away
 * through onActivityResult.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import java.util.ArrayList;

public class EventDetailPresenter extends Presenter<EventDetailPresenter.MVPView, EventDetailPresenter.Navigator> {

    /**
     * Starts as an empty Event and is replaced when getEventById succeeds; image clicks and
     * subscriptions read whatever is stored here at the moment they run.
     */
    Event event = new Event();

    Context context;
    EventRepository eventRepository;

    UserRepository userRepository;
    ResolveColor resolveColor;

    /**
     * Defaults to the running device's API level and can be overridden through
     * onSdkVersionReceived; it picks between the Nougat and pre-Nougat HTML rendering calls.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * The presenter decides which of showEventTextAsHtml and showEventTextAsHtmlNougat to call, so
     * the view only renders what it is given.
     */
    public interface MVPView extends AbsMVPView {

        void showEventTitle(String title);

        void showEventText(String text);

        void showEventTextAsHtml(String htmlCode);

        void showEventTextAsHtmlNougat(String htmlCode);

        void showEventDate(String date);

        void showEventTime(String time);

        void showEventImage(String urlImage, int originalWidth, int originalHeight);

        void showSubscriptionButton(String label, boolean clickeable);

        void showConfirmSubscriptionDialog(String title, String msg);

        void showToolbarTitle(String title);

        void showError(String error);

        void tintSubscribeButton(int color);

        void tintTextStripe(int color);

        void tintStatusBar(int color);

        void tintToolbar(int color);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToZoomableImageScreen(ArrayList<String> images, int page);

        void launchRegisterScreen();
    }

    public EventDetailPresenter(Context context, EventRepository eventRepository, UserRepository userRepository,
                                ResolveColor resolveColor) {
        this.context = context;
        this.eventRepository = eventRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        // Tinting happens only when the design has a header color, and the toolbar title falls
        // back to the R.string.events text when the design has no events section.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    int colorHeader = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintTextStripe(colorHeader);
                    view.tintSubscribeButton(colorHeader);
                    view.tintStatusBar(colorHeader);
                    view.tintToolbar(colorHeader);
                }
                if (design.hasEventsSection()) {
                    view.showToolbarTitle(design.getSectionById(Section.EVENTS).getName());
                } else {
                    view.showToolbarTitle(context.getString(R.string.events));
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for CT.REQUEST_CODE_REGISTER that came back RESULT_OK subscribes;
        // cancelling registration leaves the button as it was.
        boolean isRegisterActivityResult = requestCode == CT.REQUEST_CODE_REGISTER;
        boolean isRegisterOK = resultCode == Activity.RESULT_OK;

        if (isRegisterActivityResult && isRegisterOK) {
            // The user who just registered is read back as the logged user and subscribed without
            // the confirmation dialog that onSubscribeButtonClicked would show.
            User loggedUser = userRepository.getLoggedUser();
            performSubscription(loggedUser);
        }
    }

    /**
     * Shared by the dialog path and the post-registration path; it subscribes the given user to
     * the current event field and on success turns the button into a non-clickable "subscribed"
     * label, which blocks a second tap.
     */
    private void performSubscription(User loggedUser) {
        eventRepository.subscribeToEvent(loggedUser, event, new SubscribeToEvent.Listener() {
            @Override
            public void onSuccess(User user, Event event) {
                view.showSubscriptionButton(context.getString(R.string.subscribed), false);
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

    public void onSdkVersionReceived(int version) {
        this.sdkVersion = version;
    }

    public void onExtrasReceived(Intent extras) {
        // Nothing loads when the intent is null or has no "eventId"; Intent.getLongExtra returns
        // the default 0 if the extra is not a long.
        if (extras != null && extras.hasExtra("eventId")) {
            long eventId = extras.getLongExtra("eventId", 0);

            eventRepository.getEventById(eventId, new GetEventById.Listener() {
                @Override
                public void onSuccess(Event eventParam) {
                    event = eventParam;
                    // Show event info
                    view.showEventTitle(event.getTitle());
                    view.showEventDate(DateUtil.formatDateSimple(event.getDate()));
                    view.showEventTime(event.getTimeStr());

                    // Branches are tried in order: HTML on API 24 (N) or higher, HTML on older
                    // levels, then plain text. For example, sdkVersion 23 with an HTML description
                    // reaches showEventTextAsHtml. An event without a description triggers none of
                    // them.
                    if (event.hasDescription() && event.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
                        view.showEventTextAsHtmlNougat(event.getDescription());
                    } else if (event.hasDescription() && event.containsHtmlInDescription()) {
                        view.showEventTextAsHtml(event.getDescription());
                    } else if (event.hasDescription()) {
                        view.showEventText(event.getDescription());
                    }

                    if (event.hasImage()) {
                        view.showEventImage(event.getImageUrl(), event.getWidth(), event.getHeight());
                    }

                    // The button appears only for events that allow subscriptions: it is clickable
                    // with the subscribe label when the user is not subscribed, and not clickable
                    // with the subscribed label when they are.
                    if (event.isAllowsSubscriptions() && !event.isUserSubscribed()) {
                        String subscribe = context.getString(R.string.subscribe_text);
                        view.showSubscriptionButton(subscribe, true);
                    } else if (event.isAllowsSubscriptions() && event.isUserSubscribed()) {
                        String subscribe = context.getString(R.string.subscribed);
                        view.showSubscriptionButton(subscribe, false);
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
    }

    /**
     * The single image URL is wrapped in a one-element list for the zoom screen, and the page
     * index is passed through unchanged.
     */
    public void onImageClicked(int page) {
        if (event != null && event.hasImage()) {
            String imageURL = event.getImageUrl();
            ArrayList<String> urls = new ArrayList<>();
            urls.add(imageURL);
            navigator.navigateToZoomableImageScreen(urls, page);
        }
    }

    public void onSubscribeButtonClicked() {
        // A logged user gets a confirmation dialog, and accepting it leads to
        // onConfirmSubscribeDialogAccepted. Anyone else is sent to registration, and its outcome
        // returns through onActivityResult.
        if (userRepository.isUserLogged()) {
            view.showConfirmSubscriptionDialog(context.getString(R.string.subscribe_dialog_title),
                    context.getString(R.string.subscribe_dialog_msg));
        } else {
            navigator.launchRegisterScreen();
        }
    }

    public void onConfirmSubscribeDialogAccepted() {
        User loggedUser = userRepository.getLoggedUser();
        performSubscription(loggedUser);
    }

    /**
     * The lifecycle hooks do nothing; all loading is started from initialize and onExtrasReceived.
     */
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
