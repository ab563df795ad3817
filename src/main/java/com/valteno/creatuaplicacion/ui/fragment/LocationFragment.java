/*
 * Shows the company location on an embedded MapView together with an address and timetable box,
 * acting as view and navigator for LocationPresenter. onCreateView builds the error snackbar and
 * the presenter, wires the presenter to this fragment, initializes it and then starts the MapView.
 * After that the presenter drives the screen through the view methods, and loadGoogleMap reports
 * back through onMapReady. Lifecycle callbacks are forwarded to both the presenter and the
 * MapView.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationFragment extends AbsLocationFragment implements LocationPresenter.MVPView, LocationPresenter.Navigator {

    @Bind(R.id.location_mapView)
    MapView mapView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.location_lyt_info)
    LinearLayout lytInfo;
    @Bind(R.id.location_tv_address)
    TextView tvAddress;
    @Bind(R.id.location_tv_timetable)
    TextView tvTimetable;
    @Bind(R.id.location_rootView)
    View rootView;

    /**
     * Set only in the onMapReady callback and null before it; moveCamera,
     * configureGoogleMapSettings and drawMarkerOnMap dereference it without a check.
     */
    GoogleMap map;

    // Presenter
    LocationPresenter presenter;

    ShowError showError;

    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // rootView is handed to the snackbar right after this call, so it has to be bound by then.
        View v = super.onCreateView(inflater, container, savedState);

        //Snackbar
        showError = new ShowErrorRedSnackbarImpl(rootView);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new LocationPresenter(getContext(), userRepository, new AndroidGeocoder(new Geocoder(getContext())), Build.VERSION.SDK_INT);
        // This fragment is set as both view and navigator before initialize, so any callback made
        // during initialization lands here.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        //googleMap (cargar el mapa despues del initialize, versioN)
        mapView.onCreate(savedState);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A MapView must receive the host's lifecycle calls itself, so each override forwards to
        // it after the presenter.
        presenter.resume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the same bundle that onCreateView later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.location_lyt_info)
    public void onClickInfo(View view) {
        // The click only notifies the presenter; any resulting action comes back through the view
        // or navigator methods.
        presenter.onInfoLayoutClicked();
    }

    // --------------------
    // -- View Interface --
    // --------------------


    @Override
    public void showError(String message) {
        showError.showError(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void loadGoogleMap() {
        // getMapAsync returns immediately. The map is stored, and the presenter is given the API
        // level and the screen height in pixels, only when the callback fires.
        mapView.getMapAsync(new OnMapReadyCallback() {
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
        // CameraPosition takes target, zoom, tilt and bearing, so tilt and bearing 0 give a flat,
        // north-up view. For example, (40.4, -3.7, 15f) centers on that point at zoom 15.
        CameraPosition cameraPosition = new CameraPosition(coordinates, zoom, 0, 0);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void configureGoogleMapSettings() {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        try {
            // Enabling the my-location layer throws SecurityException without location permission;
            // the presenter handles the report, and the listener setup below still runs.
            map.setMyLocationEnabled(true);
        } catch (SecurityException se) {
            presenter.onSecurityExceptionConfiguringMaps(se);
        }
        // These listeners do nothing. The marker-click one returns false, so the map's default
        // handling still applies: it centers on the marker and opens its info window.
        map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {
            }
        });
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }

    @Override
    public void drawMarkerOnMap(double latitude, double longitude, String title, String snippet, String markerIcon) {
        MarkerOptions markerOptions = MapUtils.generateMarkerForCoordinates(latitude, longitude, title, snippet, markerIcon);
        // Each call adds another marker and opens its info window at once, without waiting for a
        // tap.
        map.addMarker(markerOptions).showInfoWindow();
    }

    @Override
    public void resizeMapView(int height) {
        //Redimensionamos el mapa
        if (rootView instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
            layoutParams.height = height;
            mapView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void resizeBottomLayout(int height) {
        //Redimensionamos el layout inferior
        if (rootView instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = lytInfo.getLayoutParams();
            layoutParams.height = height;
            lytInfo.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showCompanyInfo(String name, String address) {
        // Only the address is displayed, formatted into the location_address string.
        tvAddress.setText(getActivity().getString(R.string.location_address, address));
    }

    @Override
    public void showAddressNotAvailable() {
        tvAddress.setText(R.string.address_not_available);
    }

    @Override
    public void showCompanySchedule(Schedule schedule) {
        // A single schedule fills opening_timetable_1; showCompanySchedules fills the two-argument
        // opening_timetable_2 with a first and a last day.
        tvTimetable.setText(getString(R.string.opening_timetable_1, schedule.getDaySchedule()));
    }

    @Override
    public void showNoSchedulesAvailable() {
        tvTimetable.setText(R.string.schedule_not_available);
    }

    @Override
    public void showCompanySchedules(Schedule firstDaySchedule, Schedule lastDaySchedule) {
        tvTimetable.setText(getString(R.string.opening_timetable_2, firstDaySchedule.getDaySchedule(), lastDaySchedule.getDaySchedule()));
    }

    @Override
    public void hideAddressAndScheduleBox() {
        // INVISIBLE hides the box but, unlike GONE, keeps its space in the layout.
        lytInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void launchNavigationIntent(double lat, double lng) {
        // The host activity starts the navigation, so the fragment must be attached when this is
        // called.
        ActivityHelper.launchNavigationIntent(getActivity(), null, new LatLng(lat, lng));
    }
}
