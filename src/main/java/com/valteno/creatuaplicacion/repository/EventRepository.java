/*
 * Loads events from the API source, keeps the last successful result in a static field shared by
 * every instance, and answers id lookups from it; subscribeToEvent forwards a user and event to
 * its own source and relays the outcome. Any lookup before a successful getEvents searches the
 * initial empty list and reports not found.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import java.util.ArrayList;
import java.util.List;

public class EventRepository implements GetEvents, GetEventById, SubscribeToEvent {

    GetEvents getEventsApiDataSource;
    GetEvents getEventsMockDataSource;
    SubscribeToEvent subscribeToEventDataSource;
    /**
     * Holds the exact list returned by the source; no filtering is applied, unlike the active-only
     * filtering in the coupon and comment repositories.
     */
    static List<Event> events = new ArrayList<>();

    public EventRepository(GetEvents getEventsApiDataSource, GetEvents getEventsMockDataSource, SubscribeToEvent subscribeToEventDataSource) {
        this.getEventsApiDataSource = getEventsApiDataSource;
        this.getEventsMockDataSource = getEventsMockDataSource;
        this.subscribeToEventDataSource = subscribeToEventDataSource;
    }

    @Override
    public void getEvents(final GetEvents.Listener listener) {
        GetEvents.Listener internalListener = new GetEvents.Listener() {
            @Override
            public void onSuccess(List<Event> result) {
                //Save all the events in memory for later use
                events = result;
                // The listener gets the same list object that lookups search, so changes the
                // caller makes to it are seen by getEventById.
                listener.onSuccess(events);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        };

        getEventsApiDataSource.getEvents(internalListener);
    }

    @Override
    public void getEventById(long id, GetEventById.Listener listener) {
        boolean eventFound = false;
        // Ends at the first event with a matching id; onError carries the id searched for, e.g.
        // "Event not found: 7".
        for (int i = 0; i < events.size() && !eventFound; i++) {
            Event event = events.get(i);
            if (event.getId() == id) {
                listener.onSuccess(event);
                eventFound = true;
            }
        }

        if(!eventFound) {
            listener.onError(new Exception("Event not found: " + id));
        }
    }

    @Override
    public void subscribeToEvent(User loggedUser, Event selectedEvent, final SubscribeToEvent.Listener listener) {
        // Each outcome, including onFailure, is relayed unchanged; the repository keeps no state
        // for subscriptions.
        subscribeToEventDataSource.subscribeToEvent(loggedUser, selectedEvent, new SubscribeToEvent.Listener() {
            @Override
            public void onSuccess(User user, Event event) {
                listener.onSuccess(user, event);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
