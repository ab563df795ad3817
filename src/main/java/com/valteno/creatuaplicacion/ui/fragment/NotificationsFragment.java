/*
 * Lists notifications from a NotificationsPresenter in the RecyclerFragment list and reacts to
 * push broadcasts while the fragment lives. onCreateView builds the presenter on the user
 * repository, attaches this fragment as its view and navigator, and initializes it. onViewCreated
 * registers an inner receiver for the "pushNotification" action, and onDestroy destroys the
 * presenter and unregisters that receiver. Results come back through showNotifications or
 * showNotificationsUsingDesign, which wrap each CNotification in a NotificationListEntity. A
 * tapped row is handed to the presenter, which may open the detail screen through
 * navigateToNotificationDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.fcm.PushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NotificationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends RecyclerFragment implements NotificationsPresenter.MVPView, NotificationsPresenter.Navigator {

    UserRepository userRepository;
    NotificationsPresenter presenter;
    /**
     * Created together with the fragment and set to null after unregistering, so null means it is
     * no longer registered.
     */
    BroadcastReceiver pushBroadcastReceiver = new PushBroadcastReceiver();
    /**
     * Starts empty; onViewCreated adds the single action the receiver listens for.
     */
    IntentFilter intentFilter = new IntentFilter();


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The application context is passed so the repository holds no reference to the activity.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new NotificationsPresenter(getContext(), userRepository);

        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return view;
    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intentFilter.addAction("pushNotification");
        // Registered on the activity, so matching broadcasts arrive from this point until
        // onDestroy removes the registration.
        getActivity().registerReceiver(pushBroadcastReceiver, intentFilter);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();

        // The null check and reset prevent a second unregister, which would throw
        // IllegalArgumentException for a receiver that is no longer registered.
        if (pushBroadcastReceiver != null) {
            getActivity().unregisterReceiver(pushBroadcastReceiver);
            pushBroadcastReceiver = null;
        }

    }

    /**
     * Hook called by RecyclerFragment when it needs content; the presenter does the loading.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onWidget1Clicked(ListEntity entity) {

    }

    @Override public void onWidget2Clicked(ListEntity entity) {

    }

    @Override public void onWidget3Clicked(ListEntity entity) {

    }

    @Override public void onWidget4Clicked(ListEntity entity) {

    }

    @Override public void onWidget5Clicked(ListEntity entity) {

    }

    @Override public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because the two show methods fill the list only with
        // NotificationListEntity objects.
        CNotification notification = ((NotificationListEntity) entity).getNotification();
        presenter.onNotificationClicked(notification);
    }

    @Override public void showError(String error) {
        showError.showError(error);
    }

    @Override public void showNotifications(List<CNotification> notificationList) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (CNotification notification : notificationList) {
            listEntities.add(new NotificationListEntity(notification));
        }

        this.populateList(listEntities);
    }

    @Override public void showNotificationsUsingDesign(List<CNotification> notificationList, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        // Each entity holds the design only weakly, so the rows alone do not keep the Design
        // alive.
        for(CNotification notification : notificationList)
            listEntities.add(new NotificationListEntity(notification, new WeakReference<>(design)));

        this.populateList(listEntities);
    }


    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }



    @Override public void navigateToNotificationDetail(CNotification notification) {

        Intent intent = new Intent(getContext(), NotificationDetailActivity.class);
        // Only the id is passed, under the key "notificationId".
        intent.putExtra("notificationId", notification.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animations apply to this launch.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }


    /**
     * Turns each "pushNotification" broadcast into a call on the presenter.
     */
    private class PushBroadcastReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {

            // The intent's extras are not read; a newly constructed PushMessage only tells the
            // presenter that a push arrived.
            PushMessage pushMessage = new PushMessage();
            presenter.onPushMessageReceived(pushMessage);
        }

    }
}
