/*
 * Drives the map screen, which shows the company's position, its address and schedule, and markers
 * for its other locations. initialize asks the view to load the map and stores the design when it
 * arrives. onMapReady then centres and sizes the map and requests the company and its locations.
 * Marker colours come from whatever design is stored when those callbacks run, and that design
 * starts as an empty new Design. The company kept from the callback is what onInfoLayoutClicked
 * uses to start navigation.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.AbsGeocoder;
import com.valteno.creatuaplicacion.global.model.CLocation;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetCompanyLocations;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Presenter class to control the logic behind the location screen.
 */
public class LocationPresenter extends Presenter<LocationPresenter.MVPView, LocationPresenter.Navigator> {

  /**
   * Marker colour used when the design has no header colour (company marker) or no button colour
   * (location markers).
   */
  private static final String DEFAULT_COLOR = "#0453d4";

  /**
   * Camera target for onMapReady. It counts only when it is non-null and both coordinates are
   * nonzero; otherwise the default centre is used.
   */
  LatLng mapCenter;
  /**
   * company and design start as empty objects so that clicks and callbacks have something to read
   * before the repository replies.
   */
  Company company = new Company();
  Design design = new Design();

  Context context;
  UserRepository userRepository;
  AbsGeocoder geocoder;
  int sdkVersion;

  public LocationPresenter(Context context, UserRepository userRepository, AbsGeocoder geocoder,
      int sdkVersion) {
    this.context = context;
    this.userRepository = userRepository;
    this.geocoder = geocoder;
    this.sdkVersion = sdkVersion;
  }


  @Override public void initialize() {
    view.loadGoogleMap();

    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design newDesign) {
        design = newDesign;
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showError(context.getString(R.string.no_internet));
      }
    });
  }

  public void onMapReady(int sdkVersion, int screenHeight) {

    // Center in granada by default.
    LatLng defaultCenter = new LatLng(CT.DEFAULT_LAT, CT.DEFAULT_LON);

    // A coordinate of exactly 0 on either axis counts as unset, so a centre of (0, 10) falls back
    // to the default centre.
    if (mapCenter != null && mapCenter.latitude != 0 && mapCenter.longitude != 0) {
      view.moveCamera(mapCenter.latitude, mapCenter.longitude, CT.DEFAULT_ZOOM);
    } else {
      view.moveCamera(defaultCenter.latitude, defaultCenter.longitude, CT.DEFAULT_ZOOM);
    }

    // Below API level 21 the map is resized to 75% of the screen height.
    if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
      // For example, a screen height of 1920 gives a map height of (int) 1440.0 = 1440.
      view.resizeMapView((int) (screenHeight * 0.75f));
    }

    view.configureGoogleMapSettings();

    userRepository.getCompany(new GetCompany.Listener() {
      @Override public void onSuccess(Company newCompany) {
        // company and newCompany are the same object from here on, so later writes through either
        // name are seen by onInfoLayoutClicked.
        company = newCompany;

        // ----- Company Info -----------------------------------------------------------
        if (company.hasAddress()) {
          view.showCompanyInfo(newCompany.getName(), newCompany.getAddress());
        } else {
          view.showAddressNotAvailable();
        }

        // ----- Company Schedule -----
        if (newCompany.hasTwoDifferentSchedules()) {
          view.showCompanySchedules(newCompany.getTimetableFirstDay(),
              newCompany.getTimetableLastDay());
        } else if (newCompany.hasSchedules()) {
          view.showCompanySchedule(newCompany.getTimetableFirstDay());
        } else {
          view.showNoSchedulesAvailable();
        }

        // Hide Address and Schedule layouts and resize the map layout.
        if (!company.hasAddress() && newCompany.getTimetableFirstDay().isEmpty()) {
          view.hideAddressAndScheduleBox();
          view.resizeMapView((int) (screenHeight * 0.87f));
        }

        // If the company has no valid coordinates, try to get them from its address.
        if (company.hasValidCoordinates()) {
          view.moveCamera(newCompany.getLatitude(), newCompany.getLongitude(), CT.DEFAULT_ZOOM);
        } else if (!company.hasValidCoordinates() && company.hasAddress()) {
          // The geocoder is called directly inside the callback and returns its result. If it
          // returns null, the coordinates stay invalid, so no company marker is drawn below.
          CustomAddress location = geocoder.getLocationFromAddress(company.getCompleteAddress());

          if (location != null) {
            // Writing the geocoded point into the company lets the marker check below and later
            // navigation use it.
            newCompany.setLatitude(location.getLatitude());
            newCompany.setLongitude(location.getLongitude());

            view.moveCamera(company.getLatitude(), company.getLongitude(), CT.DEFAULT_ZOOM);
          }
        }

        // ----- Map Markers -----
        if (design.hasHeaderColor() && newCompany.hasValidCoordinates()) {
          view.drawMarkerOnMap(newCompany.getLatitude(), newCompany.getLongitude(),
              newCompany.getName(), newCompany.getAddress(), design.getHeaderColor());
        } else if (newCompany.hasValidCoordinates()) {
          view.drawMarkerOnMap(newCompany.getLatitude(), newCompany.getLongitude(),
              newCompany.getName(), newCompany.getAddress(), DEFAULT_COLOR);
        }
      }

      @Override public void onError(Exception exception) {
        view.showError(exception.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showError(context.getString(R.string.no_internet));
      }
    });

    userRepository.getCompanyLocations(new GetCompanyLocations.Listener() {
      @Override public void onSuccess(List<CLocation> locationList) {
        // The button colour is resolved once per response. A location's own RGB colour then
        // overrides it for that location's marker only.
        String buttonColor = DEFAULT_COLOR;
        if (design.hasButtonBackgroundColor()) {
          buttonColor = design.getButtonsBackgroundColor();
        }

        String markerColor;

        for (CLocation loc : locationList) {
          markerColor = buttonColor;
          if (loc.hasColorRGB()) {
            markerColor = loc.getColorRGB();
          }

          view.drawMarkerOnMap(loc.getLatitude(), loc.getLongitude(), loc.getName(),
              loc.getAddress(), markerColor);
        }
      }

      // A failure or missing connection here shows nothing, which leaves only the company marker
      // on the map.
      @Override public void onFailure(Exception exception) {

      }

      @Override public void onNoInternetAvailable() {

      }
    });
  }

  /**
   * The click does nothing until the stored company has valid coordinates, whether they came from
   * the server or from the geocoder.
   */
  public void onInfoLayoutClicked() {
    if (company != null && company.hasValidCoordinates()) {
      navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
    }
  }

  public void onSecurityExceptionConfiguringMaps(SecurityException securityException) {
  }

  @Override public void pause() {

  }

  @Override public void resume() {

  }

  @Override public void destroy() {

  }

  /**
   * Interface representing the actions from the Presenter to the View.
   */
  public interface MVPView extends AbsMVPView {
    void loadGoogleMap();

    void configureGoogleMapSettings();

    void resizeMapView(int targetSize);

    void resizeBottomLayout(int screenHeight);

    void hideAddressAndScheduleBox();

    void showCompanyInfo(String title, String completeAddress);

    void showCompanySchedule(Schedule schedule);

    void showCompanySchedules(Schedule firstDaySchedule, Schedule lastDaySchedule);

    void showAddressNotAvailable();

    void showNoSchedulesAvailable();

    void showError(String errorMessage);

    void moveCamera(double latitude, double longitude, float cameraZoom);

    void drawMarkerOnMap(double latitude, double longitude, String title, String description,
        String colorHexCode);
  }

  /**
   * Interface representing the actions from the Presenter to the Navigator.
   */
  public interface Navigator extends AbsNavigator {
    void launchNavigationIntent(double latitude, double longitude);
  }
}
