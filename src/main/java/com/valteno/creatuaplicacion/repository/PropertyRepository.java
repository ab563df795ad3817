/*
 * Loads properties through an injected data source using a PropertyFilter, keeps the result of the
 * most recent successful load in a static list that all instances share, and answers id lookups
 * from it. Because only the last filtered result is kept, getPropertyById finds a property only if
 * it matched the filter of the latest getProperties call.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyById;

import java.util.ArrayList;
import java.util.List;

public class PropertyRepository implements GetProperties, GetPropertyById {

    GetProperties getPropertiesApiDataSource;

    static List<Property> properties = new ArrayList<>();

    public PropertyRepository(GetProperties getPropertiesApiDataSource) {
        this.getPropertiesApiDataSource = getPropertiesApiDataSource;
    }

    @Override
    public void getProperties(PropertyFilter propertyFilter, final GetProperties.Listener listener) {
        this.getPropertiesApiDataSource.getProperties(propertyFilter, new GetProperties.Listener() {

            @Override
            public void onSuccess(List<Property> propertyList) {
                // Stores the data source's list object itself, so an earlier, broader result is
                // dropped.
                PropertyRepository.properties = propertyList;
                listener.onSuccess(propertyList);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getPropertyById(long propertyId, GetPropertyById.Listener listener) {
        boolean exists = false;
        // The first match wins; no match, including an empty list before any load, yields one
        // onError call.
        for (int index = 0; index < properties.size() && !exists; index++) {
            Property property = properties.get(index);
            if (property.getId() == propertyId) {
                listener.onSuccess(property);
                exists = true;
            }
        }

        if (!exists) {
            listener.onError(new Exception("Property not found: " + propertyId));
        }
    }
}
