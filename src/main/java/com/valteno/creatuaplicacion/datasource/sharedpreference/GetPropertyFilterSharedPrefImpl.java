/*
 * Assembles a PropertyFilter from the "filter_"-prefixed preference keys. Text fields are read as
 * strings, price bounds as longs, and surface, room count and type codes as ints. Amenity switches
 * are read as booleans. The listener form and the direct form both call the same private builder,
 * so each call returns a new object that reflects the current preferences. Absent keys give empty
 * strings, 0 and false, so an untouched store gives a filter with no text, zero bounds and every
 * amenity flag off.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyFilter;

public class GetPropertyFilterSharedPrefImpl extends AbsPropertyFilterDataSource implements GetPropertyFilter {

    public GetPropertyFilterSharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void getPropertyFilter(Listener listener) {
        // The listener must be non-null; it is called directly on the caller's thread with a
        // freshly built filter.
        listener.onSuccess(getPropertyFilterFromPreferences());
    }

    @NonNull
    private PropertyFilter getPropertyFilterFromPreferences() {
        PropertyFilter filter = new PropertyFilter();
        filter.setTitle(PreferenceHelper.getString(context, "filter_title"));
        filter.setDescription(PreferenceHelper.getString(context, "filter_description"));
        filter.setLocality(PreferenceHelper.getString(context, "filter_locality"));
        filter.setProvince(PreferenceHelper.getString(context, "filter_province"));
        // Prices are read as longs while surfaces and room counts below are ints, so writers must
        // use putLong for the price keys and putInt for the others.
        filter.setMinPrice(PreferenceHelper.getLong(context, "filter_min_price"));
        filter.setMaxPrice(PreferenceHelper.getLong(context, "filter_max_price"));
        filter.setMinSurface(PreferenceHelper.getInt(context, "filter_min_surface"));
        filter.setMaxSurface(PreferenceHelper.getInt(context, "filter_max_surface"));
        // The certificate type and the certificate status come from two different keys,
        // "filter_certificate" and "filter_active_certificate".
        filter.setCertificateType(PreferenceHelper.getInt(context, "filter_certificate"));
        filter.setMinNumberOfRooms(PreferenceHelper.getInt(context, "filter_min_number_of_rooms"));
        filter.setMaxNumberOfRooms(PreferenceHelper.getInt(context, "filter_max_number_of_rooms"));
        filter.setNumberOfBathrooms(PreferenceHelper.getInt(context, "filter_number_of_bathrooms"));
        filter.setCertificateStatus(PreferenceHelper.getInt(context, "filter_active_certificate"));
        filter.setStatus(PreferenceHelper.getInt(context, "filter_status"));
        filter.setHomeType(PreferenceHelper.getInt(context, "filter_home_type"));
        filter.setBusinessType(PreferenceHelper.getInt(context, "filter_business_type"));
        filter.setOrderType(PreferenceHelper.getInt(context, "filter_order_type"));
        filter.setPropertyType(PreferenceHelper.getInt(context, "filter_property_type"));
        filter.setHasElevator(PreferenceHelper.getBoolean(context, "filter_elevator"));
        filter.setHasStorageRoom(PreferenceHelper.getBoolean(context, "filter_storage_room"));
        filter.setHasCommunityParking(PreferenceHelper.getBoolean(context, "filter_community_parking"));
        filter.setHasPrivateParking(PreferenceHelper.getBoolean(context, "filter_private_parking"));
        filter.setHasLaundry(PreferenceHelper.getBoolean(context, "filter_laundry"));
        filter.setHasHomeAppliances(PreferenceHelper.getBoolean(context, "filter_home_appliances"));
        // Furniture and no-furniture are independent flags read from separate keys, so both can be
        // true at the same time.
        filter.setHasFurniture(PreferenceHelper.getBoolean(context, "filter_furniture"));
        filter.setHasNoFurniture(PreferenceHelper.getBoolean(context, "filter_no_furniture"));
        filter.setHasHeating(PreferenceHelper.getBoolean(context, "filter_heating"));
        filter.setHasCooling(PreferenceHelper.getBoolean(context, "filter_cooling"));
        filter.setHasCourtyard(PreferenceHelper.getBoolean(context, "filter_courtyard"));
        filter.setHasBalcony(PreferenceHelper.getBoolean(context, "filter_balcony"));
        filter.setHasCommunityZone(PreferenceHelper.getBoolean(context, "filter_community_zone"));
        filter.setHasTerrace(PreferenceHelper.getBoolean(context, "filter_terrace"));
        filter.setHasCommunityPool(PreferenceHelper.getBoolean(context, "filter_community_pool"));
        filter.setHasPrivatePool(PreferenceHelper.getBoolean(context, "filter_private_pool"));
        filter.setHasGarden(PreferenceHelper.getBoolean(context, "filter_garden"));
        return filter;
    }

    @Override
    public PropertyFilter getPropertyFilter() {
        // Returns the same result the listener form delivers, without a callback.
        return getPropertyFilterFromPreferences();
    }
}
