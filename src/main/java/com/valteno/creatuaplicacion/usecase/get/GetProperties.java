/*
 * Fetches properties matching the given property filter. The listener gets the matching list on
 * success, with separate callbacks for errors and for no internet connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;

import java.util.List;

public interface GetProperties {

    void getProperties(PropertyFilter propertyFilter, Listener listener);

    interface Listener {
        void onSuccess(List<Property> properties);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
