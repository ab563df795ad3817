/*
 * Backs a map screen that shows the company and its other locations and can start navigation to a
 * chosen marker. initialize attaches the map fragment first, then starts two independent requests:
 * one for company info, which goes to the view or null on failure, and one for the list of
 * locations, which is stored. Marker clicks record the clicked coordinates and decide whether the
 * address box is shown. A navigate click prefers those coordinates and falls back to the company's
 * own position.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CLocation;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetCompanyLocations;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class LocationLollipopPresenter extends Presenter<LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    /**
     * Starts as an empty Company and is replaced only when getCompany succeeds.
     */
    Company company = new Company();
    /**
     * Stays as an empty list until getCompanyLocations succeeds; a failure leaves it as it was.
     */
    List<CLocation> locations = new ArrayList<>();
    /**
     * A value of 0 means no marker has been clicked; onNavigateClicked relies on this.
     */
    double currentMarkerLat = 0;
    double currentMarkerLon = 0;
    int sdkVersion;

    public LocationLollipopPresenter(Context context, UserRepository userRepository, int sdkVersion) {
        this.context = context;
        this.userRepository = userRepository;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void initialize() {

        // The map fragment is attached before either request starts.
        view.attachMapFragment();

        userRepository.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(final Company company) {
                LocationLollipopPresenter.this.company = company;
                view.notifyCompanyInfo(company);
            }
            @Override public void onError(Exception e) {
                // Errors and a missing connection both send null, so the view gets exactly one
                // notifyCompanyInfo call for the company request in every case.
                view.notifyCompanyInfo(null);
            }
            @Override public void onNoInternetAvailable() {
                view.notifyCompanyInfo(null);
            }
        });

        userRepository.getCompanyLocations(new GetCompanyLocations.Listener() {
            @Override public void onSuccess(List<CLocation> locations) {
                LocationLollipopPresenter.this.locations = locations;
            }
            @Override public void onFailure(Exception e) {}
            @Override public void onNoInternetAvailable() {}
        });
    }

    public void onMarkerInfoWindowClicked(Marker marker) {
        view.showAddressBox();
    }

    public void onMarkerClosed() {
        view.hideAddressBox();
    }

    public void onCompanyInfoReceived(String companyAddr, String companyCity) {
        view.fillAddressBox(companyAddr, companyCity);
    }

    public void onNavigateClicked() {
        // A coordinate of exactly 0 on either axis counts as no selection, so such a marker falls
        // through to the company's position.
        if (currentMarkerLat != 0 && currentMarkerLon != 0) {
            navigator.launchNavigationIntent(currentMarkerLat, currentMarkerLon);

        } else if ((company != null && company.hasValidCoordinates())) {
            navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
        }
    }

    public void onMarkerClicked(boolean isCompany, double markerLat, double markerLon) {
        // Stored before the visibility check, so the next navigate click targets this marker
        // whether or not the box is shown.
        currentMarkerLat = markerLat;
        currentMarkerLon = markerLon;

        // The address box shows only for a non-company marker while no locations are stored. For
        // example, a non-company marker with an empty list shows it, and the same click after
        // locations have loaded hides it.
        if (!isCompany && locations.isEmpty()) {
            view.showAddressBox();
        } else {
            view.hideAddressBox();
        }
    }

    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void destroy() {}

    public interface MVPView extends AbsMVPView {
        void showAddressBox();
        void notifyCompanyInfo(Company company);
        void fillAddressBox(String companyAddr, String companyCity);
        void hideAddressBox();
        void attachMapFragment();
    }

    public interface Navigator extends AbsNavigator {
        void launchNavigationIntent(double latitude, double longitude);
    }

}
