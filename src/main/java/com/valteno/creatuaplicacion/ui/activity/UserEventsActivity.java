/*
 * Hosts an EventsFragment listing events for the current user. onCreate builds the fragment around
 * an events-for-user API source backed by the shared user repository, swaps it into the container
 * and tints the toolbar icon white. The toolbar title and layout come from the two overrides.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.GetEventsForUserApiImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.EventsFragment;

public class UserEventsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        EventsFragment fragment = new EventsFragment(new GetEventsForUserApiImpl(userRepository));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment the container already holds before adding this new one.
        transaction.replace(R.id.user_events_fragment_container, fragment);
        transaction.commit();
        // parseColor("#ffffff") gives 0xFFFFFFFF, which is opaque white.
        tintToolbarIcon(Color.parseColor("#ffffff"));
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.my_events);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_user_events;
    }
}
