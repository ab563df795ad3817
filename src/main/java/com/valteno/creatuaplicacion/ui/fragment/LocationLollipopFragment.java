/*
 * Shows the location screen by embedding a LocationMapFragment and sliding a name-and-address box
 * up from the bottom and back down, acting as view and navigator for LocationLollipopPresenter.
 * Map events travel from the child fragment through its Listener into the presenter, which answers
 * through this fragment's box and company-info methods. Both the navigate button and the navigator
 * path end in launchNavigationIntent.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationLollipopPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class LocationLollipopFragment extends BaseFragment implements LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator {

    @Bind(R.id.location_lyt_address)
    View lytAddress;
    @Bind(R.id.location_tv_name)
    TextView tvName;
    @Bind(R.id.location_tv_address)
    TextView tvAddress;

    // Constants
    private static final long ANIM_DURATION_MS = 900;

    /**
     * Created in attachMapFragment; it is the child fragment whose listener feeds this fragment's
     * presenter.
     */
    LocationMapFragment mapFragment;

    // Presenter
    LocationLollipopPresenter presenter;

    // Animations
    TranslateAnimation inAnimation;
    /**
     * Both animation fields are set only when a slide starts; onDestroy checks them to decide
     * whether lytAddress may still be animating.
     */
    TranslateAnimation outAnimation;

    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View v = super.onCreateView(inflater, container, savedState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new LocationLollipopPresenter(getContext(), userRepository, Build.VERSION.SDK_INT);
        presenter.setView(this);
        // View and navigator are set before initialize, so the presenter's calls during
        // initialization reach this fragment.
        presenter.setNavigator(this);
        presenter.initialize();

        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_lollipop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inAnimation != null) {
            // Stops any slide still running on lytAddress when the fragment is destroyed.
            lytAddress.clearAnimation();
        }
        if (outAnimation!= null) {
            lytAddress.clearAnimation();
        }
    }

    @OnClick(R.id.location_btn_navigate)
    public void onClickNavigate(View view) {
        // The presenter decides what happens next; navigation, if any, arrives through
        // launchNavigationIntent.
        presenter.onNavigateClicked();
    }

    // ---------------------------
    // ------ Main Presenter -----
    // ---------------------------

    @Override
    public void attachMapFragment() {
        mapFragment = LocationMapFragment.newInstance();
        // The listener is set before the transaction commits. Events raised while the child builds
        // its own presenter in onCreateView therefore reach this presenter, not the default
        // do-nothing listener.
        mapFragment.setListener(new LocationMapFragment.Listener() {
            @Override
            public void onMarkerClicked(Marker marker) {
                LatLng coordinates = marker.getPosition();
                // The presenter gets the box's current visibility along with the marker's
                // coordinates.
                presenter.onMarkerClicked(lytAddress.isShown(), coordinates.latitude, coordinates.longitude);
            }

            @Override
            public void onInfoWindowClosed() {
                presenter.onMarkerClosed();
            }

            @Override
            public void onMarkerInfoWindowClicked(Marker marker) {
                presenter.onMarkerInfoWindowClicked(marker);
            }

            @Override
            public void onCompanyInfoReceived(String name, String address) {
                presenter.onCompanyInfoReceived(name, address);
            }
        });
        // The child is added only when the host is an AppCompatActivity; otherwise mapFragment is
        // created but never shown. replace removes whatever fragment the container already holds,
        // and the class name is used as the tag.
        if (getActivity() instanceof AppCompatActivity) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.location_lollipop_rootView, mapFragment, LocationMapFragment.class.getCanonicalName());
            ft.commit();
        }
    }

    @Override
    public void showAddressBox() {
        int screenHeight = UIUtils.getScreenHeight(getContext());
        // The arguments are fromX, toX, fromY and toY, so the box starts one screen height below
        // its place and rises to it. On a 1920 px screen it moves 1920 px in 900 ms at constant
        // speed.
        inAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
        inAnimation.setDuration(ANIM_DURATION_MS);
        // Fill-after keeps the final transform once the animation ends instead of snapping back.
        inAnimation.setFillAfter(true);
        inAnimation.setFillEnabled(true);
        inAnimation.setInterpolator(new LinearInterpolator());
        lytAddress.startAnimation(inAnimation);
        lytAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddressBox() {
        int screenHeight = UIUtils.getScreenHeight(getContext());
        // The reverse of showAddressBox: the box moves down one screen height and stays there
        // through fill-after until the end listener makes it INVISIBLE.
        outAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        outAnimation.setDuration(ANIM_DURATION_MS);
        outAnimation.setFillAfter(true);
        outAnimation.setFillEnabled(true);
        outAnimation.setInterpolator(new LinearInterpolator());
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lytAddress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        lytAddress.startAnimation(outAnimation);
    }

    @Override
    public void fillAddressBox(String name, String address) {
        // Values are shown as given; unlike in notifyCompanyInfo, the address is not formatted.
        tvName.setText(name);
        tvAddress.setText(address);
    }

    @Override
    public void notifyCompanyInfo(Company company) {
        // getString needs an attached fragment, so company info that arrives after detaching is
        // dropped.
        if (!isAdded()) {
            return;
        }
        final String address = getString(R.string.location_address, company.getAddress());
        // A null or empty address shows the not-available text; the formatted string built above
        // is used only in the other case.
        if (company.getAddress() == null || company.getAddress().isEmpty()) {
            tvAddress.setText(getString(R.string.address_not_available));
        } else {
            tvAddress.setText(address);
        }
        tvName.setText(company.getName());
    }

    @Override
    public void launchNavigationIntent(double lat, double lng) {
        ActivityHelper.launchNavigationIntent(getContext(), null, new LatLng(lat, lng));
    }
}
