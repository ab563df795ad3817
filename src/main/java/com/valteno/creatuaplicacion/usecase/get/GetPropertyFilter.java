/*
 * Gives the property filter either at once through the plain getter or later through a
 * success-only listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;

public interface GetPropertyFilter {

    void getPropertyFilter(Listener listener);

    PropertyFilter getPropertyFilter();

    interface Listener {
        void onSuccess(PropertyFilter propertyFilter);
    }

}
