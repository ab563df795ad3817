/*
 * Shows a list of events and opens an event's detail screen when a row or any of its five widgets
 * is tapped. After the parent creates the view, onCreateView builds an EventsPresenter, registers
 * this fragment as both its view and its navigator, and calls initialize. onResume forwards to the
 * presenter's resume, and getData asks it for data. The presenter answers through showEvents or
 * showEventsUsingDesign, which wrap each event in a list entity and pass the whole list to
 * populateList. A data source given to the constructor takes the place of the one from MainModule.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortEventsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.EventsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends RecyclerFragment implements EventsPresenter.MVPView, EventsPresenter.Navigator {

    //region Fields
    UserRepository userRepository;
    EventsPresenter presenter;
    /**
     * Stays null unless the one-argument constructor sets it. onCreateView then falls back to
     * MainModule's event repository, so a source passed in always wins.
     */
    GetEvents getEventsDataSource = null;
    //endregion

    //region Constructors
    public EventsFragment() {
        super();
    }

    public EventsFragment(GetEvents dataSource) {
        this.getEventsDataSource = dataSource;
    }
    //endregion

    //region Lifecycle

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (getEventsDataSource == null) getEventsDataSource = MainModule.getEventRepository();

        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        // The presenter gets the fragment's own context here, while the user repository is built
        // from the application context.
        presenter = new EventsPresenter(getContext(), getEventsDataSource, userRepository, new SortEventsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        // Runs only after setView and setNavigator, so the presenter has both targets before it
        // starts.
        presenter.initialize();


        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // presenter is assigned in onCreateView, which the framework runs before onResume, so it
        // is set by this point.
        presenter.resume();
    }

    //endregion

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast relies on this fragment only ever adding EventListEntity rows, in showEvents
        // and showEventsUsingDesign.
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    /**
     * All five widget handlers do the same as a row tap: each passes the row's event to
     * onEventClicked.
     */
    @Override public void onWidget1Clicked(ListEntity entity) {
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    @Override public void onWidget2Clicked(ListEntity entity) {
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    @Override public void onWidget3Clicked(ListEntity entity) {
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    @Override public void onWidget4Clicked(ListEntity entity) {
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    @Override public void onWidget5Clicked(ListEntity entity) {
        EventListEntity eventListEntity = (EventListEntity) entity;
        Event event = eventListEntity.getEvent();
        presenter.onEventClicked(event);
    }

    //region MVP methods

    @Override public void showError(String errorMsg) {
        // The inherited showError field does the displaying. It is separate from this method of
        // the same name.
        showError.showError(errorMsg);
    }

    @Override public void showEvents(List<Event> events) {
        // A fresh list is built on every call, so populateList receives the full set. For example,
        // three events give three EventListEntity rows.
        List<ListEntity> listItems = new ArrayList<>();
        for (Event event : events) {
            listItems.add(new EventListEntity(event));
        }
        populateList(listItems);
    }

    @Override public void showEventsUsingDesign(List<Event> events, Design design) {
        List<ListEntity> listItems = new ArrayList<>();
        for (Event event : events) {
            // Each entity gets its own weak reference object, all pointing to the same design.
            listItems.add(new EventListEntity(event, new WeakReference<>(design)));
        }
        populateList(listItems);
    }

    //endregion

    //region Navigator methods

    @Override public void navigateToEventDetail(Event event) {
        Intent intent = new Intent(getContext(), EventDetailActivity.class);
        // Only the event id goes to the detail screen, under the key "eventId".
        intent.putExtra("eventId", event.getId());
        startActivity(intent);
        // This is called right after startActivity, so the slide animations apply to this
        // transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    //endregion
}
