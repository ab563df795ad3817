/*
 * Provides a map-only fragment that reuses LocationPresenter. It loads, centers and configures the
 * GoogleMap and draws the marker, but passes marker clicks and company info to a Listener instead
 * of showing them. onCreateView sets up toast errors, then builds, wires and initializes the
 * presenter, whose view calls then arrive here. The map field is usable only after getMapAsync's
 * callback. Address, schedule and resize calls do nothing here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorToastImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationMapFragment extends SupportMapFragment implements LocationPresenter.MVPView, LocationPresenter.Navigator {
    /**
     * Null until the onMapReady callback; moveCamera, configureGoogleMapSettings and
     * drawMarkerOnMap use it without checking.
     */
    GoogleMap map;

    // Presenter
    LocationPresenter presenter;

    ShowError showError;

    UserRepository userRepository;

    // Listener
    Listener listener = new NullListener();

    /**
     * Replaces the do-nothing default. Set it before the fragment's view is created, as
     * LocationLollipopFragment does, or earlier events go to the NullListener.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The SupportMapFragment superclass creates the map's view, and the presenter is built
        // only after that view exists.
        View v = super.onCreateView(inflater, container, savedState);

        //Toast
        showError = new ShowErrorToastImpl(getContext());

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        ButterKnife.bind(this, v);

        presenter = new LocationPresenter(getContext(), userRepository, new AndroidGeocoder(new Geocoder(getContext())), Build.VERSION.SDK_INT);
        // This fragment is set as both view and navigator before initialize, so its callbacks land
        // here.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return v;
    }

    public static LocationMapFragment newInstance() {
        // An empty arguments bundle is attached; nothing here reads from it.
        Bundle args = new Bundle();
        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // --------------------
    // -- View Interface --
    // --------------------


    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    public void loadGoogleMap() {
        // The GoogleMap is stored before the presenter is told, so any map method called from
        // onMapReady finds it set.
        getMapAsync(new OnMapReadyCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                presenter.onMapReady(Build.VERSION.SDK_INT, UIUtils.getScreenHeight(getContext()));
            }
        });
    }

    @Override
    public void moveCamera(double lat, double lng, float zoom) {
        LatLng coordinates = new LatLng(lat, lng);
        // Tilt and bearing 0 give a flat, north-up camera at the given zoom.
        CameraPosition cameraPosition = new CameraPosition(coordinates, zoom, 0, 0);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void configureGoogleMapSettings() {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        try {
            // A SecurityException here means location permission is missing. It goes to the
            // presenter, and the earlier settings stay applied.
            map.setMyLocationEnabled(true);
        } catch (SecurityException se) {
            presenter.onSecurityExceptionConfiguringMaps(se);
        }
    }

    @Override
    public void drawMarkerOnMap(double latitude, double longitude, String title, String snippet, String markerIcon) {
        MarkerOptions markerOptions = MapUtils.generateMarkerForCoordinates(latitude, longitude, title, snippet, markerIcon);
        // The marker is added and its info window opened at once. The three listeners below are
        // set again on every call, each replacing the previous one, since a map holds one listener
        // of each kind.
        map.addMarker(markerOptions).showInfoWindow();

        map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {
                // The closed marker is not passed on; the listener learns only that a window
                // closed.
                listener.onInfoWindowClosed();
            }
        });
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                listener.onMarkerInfoWindowClicked(marker);
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                listener.onMarkerClicked(marker);
                // Returning false keeps the map's default handling after the listener is told: it
                // centers on the marker and opens its info window.
                return false;
            }
        });
    }

    @Override
    public void resizeMapView(int height) {
        //(No implementado)
    }

    @Override
    public void resizeBottomLayout(int height) {
        //(No implementado)
    }

    @Override
    public void showCompanyInfo(String name, String address) {
        // The presenter's company info is forwarded to the host instead of being displayed here.
        listener.onCompanyInfoReceived(name, address);
    }

    @Override
    public void showAddressNotAvailable() {
        //(No implementado)
    }

    @Override
    public void showCompanySchedule(Schedule schedule) {
        //(No implementado)
    }

    @Override
    public void showNoSchedulesAvailable() {
        //(No implementado)
    }

    @Override
    public void showCompanySchedules(Schedule firstDaySchedule, Schedule lastDaySchedule) {
        //(No implementado)
    }

    @Override
    public void hideAddressAndScheduleBox() {
        //(No implementado)
    }

    @Override
    public void launchNavigationIntent(double lat, double lng) {
        ActivityHelper.launchNavigationIntent(getActivity(), null, new LatLng(lat, lng));
    }

    /**
     * Default listener that ignores every event, so calls made before setListener do nothing
     * instead of hitting a null reference.
     */
    private class NullListener implements Listener {
        @Override
        public void onMarkerClicked(Marker marker) {
            //NO-OP
        }

        @Override
        public void onInfoWindowClosed() {
            //NO-OP
        }

        @Override
        public void onMarkerInfoWindowClicked(Marker marker) {
            //NO-OP
        }

        @Override
        public void onCompanyInfoReceived(String name, String address) {
            //NO-OP
        }
    }

    /**
     * Implemented by the host to receive map events; LocationLollipopFragment passes each one on
     * to its own presenter.
     */
    public interface Listener {
        void onMarkerClicked(Marker marker);
        void onInfoWindowClosed();
        void onMarkerInfoWindowClicked(Marker marker);
        void onCompanyInfoReceived(String name, String address);
    }
}
