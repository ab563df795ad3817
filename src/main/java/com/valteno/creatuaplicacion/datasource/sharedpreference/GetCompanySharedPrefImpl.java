/*
 * Rebuilds a Company from flat preference keys, one per field, that match the names written by
 * InsertCompanySharedPrefImpl, plus a string set of image paths. Absent keys come back as the
 * helper's defaults: empty strings, 0 for the id, 0f for the coordinates and an empty image list.
 * So reading before any insert still yields a non-null Company with blank fields.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Get the company from shared preferences.
 */
public class GetCompanySharedPrefImpl extends AbsCompanyDataSource implements GetCompany {

    public GetCompanySharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void getCompany(Listener listener) {
        Company company = getCompany();
        // The company is read even when no listener is given, and the listener is called on the
        // caller's thread before this method returns.
        if (listener != null) listener.onSuccess(company);
    }

    @Override
    public Company getCompany() {
        Company company = new Company();
        company.setId(PreferenceHelper.getLong(context, "companyId"));
        company.setName(PreferenceHelper.getString(context, "company"));
        company.setImagePath(PreferenceHelper.getString(context, "companyImage"));
        company.setDescription(PreferenceHelper.getString(context, "companyDescription"));
        // Coordinates are held as floats, so a double latitude or longitude comes back with only
        // float precision after the insert's narrowing cast.
        company.setLatitude(PreferenceHelper.getFloat(context, "companyLat"));
        company.setLongitude(PreferenceHelper.getFloat(context, "companyLon"));
        company.setAddress(PreferenceHelper.getString(context, "companyAddress"));
        company.setWelcomeTitle(PreferenceHelper.getString(context, "companyWelcomeTitle"));
        company.setWelcomeText(PreferenceHelper.getString(context, "companyWelcomeText"));
        company.setEmailForBookings(PreferenceHelper.getString(context, "companyBookingsEmail"));
        company.setEmailForReservations(PreferenceHelper.getString(context, "companyReservationsEmail"));
        company.setWebViewUrl(PreferenceHelper.getString(context, "companyWebview"));
        company.setImages(getImagesFromSet());
        return company;
    }

    /**
     * The stored set has no defined order, so image order can differ from the list that was
     * inserted, and duplicate paths were already merged when stored.
     */
    private List<CImage> getImagesFromSet() {
        List<CImage> images = new ArrayList<>();
        Set<String> paths = PreferenceHelper.getStringSet(context, "companyImages");
        for (String path : paths) {
            // Only the path is persisted, so every rebuilt image has id 0 and width and height 0.
            CImage image = createImage(0, path, 0, 0);
            images.add(image);
        }
        return images;
    }

    private CImage createImage(long id, String path, int width, int height) {
        CImage image = new CImage();
        image.setId(id);
        image.setPath(path);
        image.setWidth(width);
        image.setHeight(height);
        return image;
    }
}
