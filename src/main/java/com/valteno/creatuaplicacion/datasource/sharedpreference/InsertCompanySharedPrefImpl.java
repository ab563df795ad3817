/*
 * Writes a Company into preferences under the keys that GetCompanySharedPrefImpl reads back. The
 * id, name, main image, description, coordinates and address are always overwritten, even with
 * empty values. The welcome texts, emails, web view URL and image set only replace stored values
 * when present, so a sparse Company keeps those earlier values. When a listener is given, it
 * receives the same instance after the writes are queued.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsertCompanySharedPrefImpl extends AbsCompanyDataSource implements InsertCompany {

    public InsertCompanySharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void insertCompany(Company company) {
        // Delegates with a null listener; the two-argument form checks for null before calling
        // back.
        insertCompany(company, null);
    }

    @Override
    public void insertCompany(Company company, Listener listener) {
        PreferenceHelper.putLong(context, "companyId", company.getId());
        PreferenceHelper.putString(context, "company", company.getName());
        PreferenceHelper.putString(context, "companyImage", company.getImagePath());
        PreferenceHelper.putString(context, "companyDescription", company.getDescription());
        // The narrowing casts drop double precision, and the reader gets these values back as
        // floats.
        PreferenceHelper.putFloat(context, "companyLat", (float) company.getLatitude());
        PreferenceHelper.putFloat(context, "companyLon", (float) company.getLongitude());
        PreferenceHelper.putString(context, "companyAddress", company.getAddress());
        // Null or empty strings are skipped here, so they cannot erase a previously stored welcome
        // text, email or URL.
        updateIfValid("companyWelcomeText", company.getWelcomeText());
        updateIfValid("companyWelcomeTitle", company.getWelcomeTitle());
        updateIfValid("companyReservationsEmail", company.getEmailForReservations());
        updateIfValid("companyBookingsEmail", company.getEmailForBookings());
        updateIfValid("companyWebview", company.getWebViewUrl());
        // A company without images leaves the earlier stored set untouched rather than clearing
        // it.
        if (company.hasImages()) {
            PreferenceHelper.putStringSet(context, "companyImages", getImagesAsSet(company.getImages()));
        }
        if (listener != null) listener.onSuccess(company);
    }

    private void updateIfValid(String key, String value) {
        if (value != null && !value.isEmpty()) {
            PreferenceHelper.putString(context, key, value);
        }
    }

    private Set<String> getImagesAsSet(List<CImage> images) {
        // Only paths are kept; duplicate paths collapse into one entry and list order is lost.
        Set<String> set = new HashSet<>();
        for (CImage image : images) {
            set.add(image.getPath());
        }
        return set;
    }
}
