/*
 * Shows the events list. Every resume fetches the design, then the events, sorts them with
 * SortEvents and hands them to the view, styled with the design when it has a header color. A
 * failed or offline design lookup still loads events, only without a design. An empty sorted list
 * shows the design's empty-events text, or an empty string when there is no design. A click on an
 * event is forwarded to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.SortEvents;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.List;

public class EventsPresenter extends Presenter<EventsPresenter.MVPView, EventsPresenter.Navigator> {

    UserRepository userRepository;
    GetEvents getEventsDataSource;
    SortEvents sortEvents;

    Context context;

    public interface MVPView extends AbsMVPView {
        void showEvents(List<Event> events);

        void showEventsUsingDesign(List<Event> events, Design design);

        void showError(String error);

        void showEmptyCase(String message);

        void hideEmptyCase();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToEventDetail(Event event);
    }

    public EventsPresenter(Context context, GetEvents getEventsDataSource, UserRepository userRepository, SortEvents sortEvents) {
        this.context = context;
        this.getEventsDataSource = getEventsDataSource;
        this.userRepository = userRepository;
        this.sortEvents = sortEvents;
    }

    @Override
    public void initialize() {
        //noop
    }

    public void onDataRequested() {
        //noop
    }

    /**
     * Loading sits in resume rather than initialize, so the list is fetched again each time the
     * screen returns to the foreground.
     */
    @Override
    public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestEvents(design);
            }

            @Override
            public void onError(Exception e) {
                // The error path requests events before showing the error, while the offline path
                // shows the error first; in both cases the list request goes out with a null
                // design.
                requestEvents(null);
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestEvents(null);
            }
        });
    }
    protected void requestEvents(final Design design) {
        getEventsDataSource.getEvents(new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> events) {
                List<Event> sortedEvents = sortEvents.sort(events);

                // A design without a header color is treated like no design, and the plain
                // showEvents is used.
                if (design != null && design.hasHeaderColor()) {
                    view.showEventsUsingDesign(sortedEvents, design);
                } else {
                    view.showEvents(sortedEvents);
                }

                // For example, zero events with a null design calls showEmptyCase with an empty
                // string, and any non-empty list calls hideEmptyCase.
                if (sortedEvents.isEmpty()) {
                    view.showEmptyCase(design != null ? design.getEmptyEventsText() : "");
                } else {
                    view.hideEmptyCase();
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

    public void onEventClicked(Event event) {
        navigator.navigateToEventDetail(event);
    }

    @Override
    public void pause() {
        //noop
    }

    @Override
    public void destroy() {
//noop
    }
}
