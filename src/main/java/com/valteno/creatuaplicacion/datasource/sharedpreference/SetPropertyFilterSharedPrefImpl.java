/*
 * Saves a PropertyFilter by writing each value read here to its own fixed key through
 * PreferenceHelper. It uses the context inherited from AbsPropertyFilterDataSource. Text values,
 * prices, counts and boolean amenity flags each go through the put call that matches their type.
 * Code that reads the filter back must therefore use the same keys with the same types. The whole
 * write is offered as the SetPropertyFilter use case.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.update.SetPropertyFilter;

public class SetPropertyFilterSharedPrefImpl extends AbsPropertyFilterDataSource implements SetPropertyFilter {

    public SetPropertyFilterSharedPrefImpl(Context context) {
        super(context);
    }

    /**
     * Writes one key per value, in order, with no batching and no return value. A null
     * propertyFilter throws NullPointerException at the first getter, before any key is written.
     * Each key is overwritten rather than merged, so the most recently saved filter replaces the
     * previous one key by key. Renaming a key here orphans any value already stored under the old
     * name.
     */
    @Override
    public void setPropertyFilter(PropertyFilter propertyFilter) {
        // Text fields come first; whatever the getters return is passed to putString unchanged.
        PreferenceHelper.putString(context, "filter_title", propertyFilter.getTitle());
        PreferenceHelper.putString(context, "filter_description", propertyFilter.getDescription());
        PreferenceHelper.putString(context, "filter_locality", propertyFilter.getLocality());
        PreferenceHelper.putString(context, "filter_province", propertyFilter.getProvince());
        // Prices go through putLong, while surfaces, counts and type codes go through putInt, so a
        // reader must ask for the same type under each key.
        PreferenceHelper.putLong(context, "filter_min_price", propertyFilter.getMinPrice());
        PreferenceHelper.putLong(context, "filter_max_price", propertyFilter.getMaxPrice());
        PreferenceHelper.putInt(context, "filter_min_surface", propertyFilter.getMinSurface());
        PreferenceHelper.putInt(context, "filter_max_surface", propertyFilter.getMaxSurface());
        PreferenceHelper.putInt(context, "filter_certificate", propertyFilter.getCertificateType());
        PreferenceHelper.putInt(context, "filter_min_number_of_rooms", propertyFilter.getMinNumberOfRooms());
        PreferenceHelper.putInt(context, "filter_max_number_of_rooms", propertyFilter.getMaxNumberOfRooms());
        PreferenceHelper.putInt(context, "filter_number_of_bathrooms", propertyFilter.getNumberOfBathrooms());
        // The certificate status is stored under filter_active_certificate, not under a key named
        // after its getter. The certificate type uses filter_certificate.
        PreferenceHelper.putInt(context, "filter_active_certificate", propertyFilter.getCertificateStatus());
        PreferenceHelper.putInt(context, "filter_status", propertyFilter.getStatus());
        PreferenceHelper.putInt(context, "filter_home_type", propertyFilter.getHomeType());
        PreferenceHelper.putInt(context, "filter_business_type", propertyFilter.getBusinessType());
        PreferenceHelper.putInt(context, "filter_order_type", propertyFilter.getOrderType());
        PreferenceHelper.putInt(context, "filter_property_type", propertyFilter.getPropertyType());
        // The seventeen boolean flags from here on follow the same order as the property option
        // codes ELEVATOR through GARDEN in CT, 0 to 16.
        PreferenceHelper.putBoolean(context, "filter_elevator", propertyFilter.hasElevator());
        PreferenceHelper.putBoolean(context, "filter_storage_room", propertyFilter.hasStorageRoom());
        PreferenceHelper.putBoolean(context, "filter_community_parking", propertyFilter.hasCommunityParking());
        PreferenceHelper.putBoolean(context, "filter_private_parking", propertyFilter.hasPrivateParking());
        PreferenceHelper.putBoolean(context, "filter_laundry", propertyFilter.hasLaundry());
        PreferenceHelper.putBoolean(context, "filter_home_appliances", propertyFilter.hasHomeAppliances());
        PreferenceHelper.putBoolean(context, "filter_furniture", propertyFilter.hasFurniture());
        PreferenceHelper.putBoolean(context, "filter_no_furniture", propertyFilter.hasNoFurniture());
        PreferenceHelper.putBoolean(context, "filter_heating", propertyFilter.hasHeating());
        PreferenceHelper.putBoolean(context, "filter_cooling", propertyFilter.hasCooling());
        PreferenceHelper.putBoolean(context, "filter_courtyard", propertyFilter.hasCourtyard());
        PreferenceHelper.putBoolean(context, "filter_balcony", propertyFilter.hasBalcony());
        PreferenceHelper.putBoolean(context, "filter_community_zone", propertyFilter.hasCommunityZone());
        PreferenceHelper.putBoolean(context, "filter_terrace", propertyFilter.hasTerrace());
        PreferenceHelper.putBoolean(context, "filter_community_pool", propertyFilter.hasCommunityPool());
        PreferenceHelper.putBoolean(context, "filter_private_pool", propertyFilter.hasPrivatePool());
        PreferenceHelper.putBoolean(context, "filter_garden", propertyFilter.hasGarden());
    }
}
